/*
 * Pushes a title, a subtitle, an image URL and the activity's click handler into the views of this
 * layout. Each setter stores its value, sets one bit in mDirtyFlags, announces the change and
 * requests a rebind. executeBindings then snapshots and clears the flags and updates only the
 * views whose bits are set, where bit 0x10 forces a full refresh. Clicks reach the activity
 * through one DevSETransClickListener that is created once and reused.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dev.DevSETransActivity;

/**
 * Binding implementation that pushes title, subtitle, image and click handler into the views.
 */
public class DevSETransBindingImpl extends DevSeTransBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only devSeImg is looked up by id, landing in slot 5 of the six-slot array that
        // mapBindings builds; slots 0 to 4 are the other views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devSeImg, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView editorRecImage;
    // variables
    private DevSETransClickListener listener;
    // state
    private long mDirtyFlags = -1L;

    public DevSETransBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DevSETransBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 go to the two ConstraintLayout parameters and slots 4 and 3 to the
        // TextViews, while slot 0 is kept here as the root and slot 2 as the image.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.devSeArea.setTag(null);
        this.editorRecSubtitle.setTag(null);
        this.editorRecTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editorRecImage = (ImageView) bindings[2];
        this.editorRecImage.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x10, so the first executeBindings pass applies
        // every binding once.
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(DevSETransActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDataImg(String dataImg) {
        this.mDataImg = dataImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setDataSubTitle(String dataSubTitle) {
        this.mDataSubTitle = dataSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDataTitle(String dataTitle) {
        this.mDataTitle = dataTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 7, 5, 6 and 1 select title, image, subtitle and activity; any other id returns
        // false, and a value of the wrong type fails the cast.
        if (7 == variableId) {
            setDataTitle((String) variable);
        }
        else if (5 == variableId) {
            setDataImg((String) variable);
        }
        else if (6 == variableId) {
            setDataSubTitle((String) variable);
        }
        else if (1 == variableId) {
            setActivity((DevSETransActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = this.mDataTitle;
        java.lang.String dataImg = this.mDataImg;
        java.lang.String dataSubTitle = this.mDataSubTitle;
        com.alvobex.handset.dev.DevSETransActivity activity = this.mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // 0x18 is the activity bit 0x8 plus the refresh bit 0x10. For example, after setDataTitle
        // alone the flags are 0x1, so only the 0x11 branch below runs and the other views keep
        // their state.
        if ((dirtyFlags & 0x18L) != 0) {



                // A null activity leaves the listener variable null, which removes any click
                // handler from devSeArea; otherwise the cached listener is repointed at the new
                // activity.
                if (activity != null) {
                    // read activity::onClicks
                    activityOnClickAndroidViewViewOnClickListener = (((listener == null) ? (listener = new DevSETransClickListener()) : listener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.devSeArea.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.commonText(this.editorRecSubtitle, dataSubTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapters.commonText(this.editorRecTitle, dataTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs only when the image bit 0x2 or the refresh bit is set, passing two fixed
            // strings to loadImagePH.
            BindingAdapters.loadImagePH(this.editorRecImage, dataImg, "670", "300");
        }
    }
    // Listener Stub Implementations
    public static class DevSETransClickListener implements android.view.View.OnClickListener{
        private DevSETransActivity activity;

        public DevSETransClickListener setValue(DevSETransActivity value) {
            this.activity = value;
            // Returning null for a null value lets the caller install no handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClicks on the activity last given to setValue, passing the clicked view.
            this.activity.onClicks(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataTitle
        flag 1 (0x2L): dataImg
        flag 2 (0x4L): dataSubTitle
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
