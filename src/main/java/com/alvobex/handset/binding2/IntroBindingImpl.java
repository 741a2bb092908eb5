/*
 * Binds the intro layout without any data expressions. Views are located once and exposed through
 * the superclass fields, and the IntroActivity variable is only stored. mapBindings fills six
 * slots: the root through its layout tag, and slots 1 to 5 through the resource ids in
 * sViewsWithIds. executeBindings only clears the dirty flags, so invalidateAll and any rebind
 * leave the views unchanged.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class IntroBindingImpl extends IntroActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by resource id get their slot here. For example, R.id.txt_CopyRight lands
        // in slot 5, which is passed to the superclass as the final TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_intro_eventsTitle, 1);
        sViewsWithIds.put(R.id.ic_intro_events, 2);
        sViewsWithIds.put(R.id.intro_Title_1, 3);
        sViewsWithIds.put(R.id.intro_Title_2, 4);
        sViewsWithIds.put(R.id.txt_CopyRight, 5);
    }

    public IntroBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull android.view.View _root) {
         this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Superclass arguments follow the superclass's own parameter order, not slot order: slot 2 is
     * passed before slot 1.
     */
    private IntroBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]
            , (android.widget.ImageView) _bindings[2]
            , (android.widget.ImageView) _bindings[1]
            , (android.widget.ImageView) _bindings[3]
            , (android.widget.ImageView) _bindings[4]
            , (android.widget.TextView) _bindings[5]
            );
        // Clears the tag that mapBindings read to find this view.
        this.introArea.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the activity
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.intro.IntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.intro.IntroActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then reports false until
            // invalidateAll sets bit 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
