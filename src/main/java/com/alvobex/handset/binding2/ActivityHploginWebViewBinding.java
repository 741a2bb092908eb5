/*
 * Binds the login web-view layout to an HPLoginWebViewActivity. Eight views are resolved into the
 * superclass fields, and the single click target subWebviewClose is wired to the activity's
 * clickFinishBtn. setActivity and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits and installs the listener, or removes it when the activity is
 * null. The LoginWebViewClickListener instance is created once and retargeted on each pass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHploginWebViewBinding extends LoginWebViewBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are looked up by view ID; slots 0 and 1 have no entry here and are found
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subWebviewHeader, 2);
        sViewsWithIds.put(R.id.subWebviewHeaderArea, 3);
        sViewsWithIds.put(R.id.subWebviewHaaderClose, 4);
        sViewsWithIds.put(R.id.subWebviewTitleClose, 5);
        sViewsWithIds.put(R.id.headerLine, 6);
        sViewsWithIds.put(R.id.loginWebview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.alvobex.handset.binding2.ActivityHploginWebViewBinding.LoginWebViewClickListener mActivityClickListener;

    public ActivityHploginWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHploginWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable local fields, onFieldChange has nothing to handle. A view whose type
        // does not match its cast fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.alvobex.handset.utils.CustomWebView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tag that identified this view during mapping.
        this.subWebviewClose.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, to queue the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with the invalidate bit 0x2. The 0x3 mask in executeBindings
                // covers both bits, so a pending activity bit need not be kept.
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
        // Only variable id 1, the activity, is accepted; other ids report false.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.login.HPLoginWebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.login.HPLoginWebViewActivity Activity) {
        // A null activity is accepted and causes the next bind to detach the close listener.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set during this pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvobex.handset.classes.login.HPLoginWebViewActivity activity = this.activity;
        android.view.View.OnClickListener activityClickFinishBtnAndroidViewViewOnClickListener = null;
        // Example: setActivity(null) sets 0x1, so the mask test passes but the null check skips
        // this block. The listener stays null, and the following block removes subWebviewClose's
        // click handler.
        if (((dirtyFlags & 0x3L) != 0) && (activity) != null) {
            // read activity::clickFinishBtn
            activityClickFinishBtnAndroidViewViewOnClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new com.alvobex.handset.binding2.ActivityHploginWebViewBinding.LoginWebViewClickListener()) : mActivityClickListener).setValue(activity));
        }
        // a null activity clears the listener
        if ((dirtyFlags & 0x3L) != 0) {
            this.subWebviewClose.setOnClickListener(activityClickFinishBtnAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginWebViewClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.login.HPLoginWebViewActivity mActivity;

        /**
         * Returns null for a null activity; the binding then passes that null on as the listener,
         * which clears it.
         */
        public LoginWebViewClickListener setValue(com.alvobex.handset.classes.login.HPLoginWebViewActivity value) {
            mActivity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's clickFinishBtn.
            mActivity.clickFinishBtn(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
