/*
 * Connects a layout of six mapped views to three string variables: title and subtitle text go
 * through BindingAdapters.commonText, and the image string goes through
 * BindingAdapters.loadImagePH. Each string setter stores its value, sets its own bit in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * lock, then rewrites only the views whose bit, or the invalidate-all bit, is set. The activity
 * variable is only stored. It has no bit and no view reads it, so setting it never schedules a
 * rebind.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;

public class ActivityDevSeTransSubBinding extends DevSETransSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id get the slots after the tagged ones. The tagged container,
        // image and two text views take slots 0 to 3, and these two take 4 and 5 in the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devSeSubArea, 4);
        sViewsWithIds.put(R.id.devSeSubImg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.ImageView image;

    public ActivityDevSeTransSubBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must cover every index used in sViewsWithIds and in the private
        // constructor, which casts each slot by its position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDevSeTransSubBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags on the bound views are cleared once mapping is done, and setRootTag
        // then attaches this binding to the root view.
        this.editorRecSubtitle.setTag(null);
        this.editorRecTitle.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings write all three views even
        // while the values are still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of or-ing into them is enough, because 0x10 is part of
            // every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setDataTitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDataImg((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setDataSubTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActivity((com.alvobex.handset.dev.DevSETransSubActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataTitle(@Nullable java.lang.String DataTitle) {
        this.mDataTitle = DataTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDataImg(@Nullable java.lang.String DataImg) {
        this.mDataImg = DataImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDataSubTitle(@Nullable java.lang.String DataSubTitle) {
        this.mDataSubTitle = DataSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.alvobex.handset.dev.DevSETransSubActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together inside the lock means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = mDataTitle;
        java.lang.String dataImg = mDataImg;
        java.lang.String dataSubTitle = mDataSubTitle;
        // Each mask pairs one variable bit with 0x10. For example, after only setDataTitle the
        // flags are 0x1, so 0x1 & 0x14 is 0 and 0x1 & 0x11 is 1. Only the title view is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.commonText(this.editorRecSubtitle, dataSubTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.commonText(this.editorRecTitle, dataTitle);
        }
        // Mask 0x12 means a title or subtitle change never reloads the image, and the two strings
        // are passed to loadImagePH unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.loadImagePH(this.image, dataImg, "670", "300");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataTitle
        flag 1 (0x2L): dataImg
        flag 2 (0x4L): dataSubTitle
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
