/*
 * Wires the close view of the login web view screen to the activity's clickFinishBtn method, the
 * only variable this binding handles. setActivity stores the activity, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears both bits and, if
 * either was set, installs or removes the click listener. The listener object is created once and
 * reused, with only its activity replaced.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.KakaoLoginWebViewActivity;
import com.alvobex.handset.utils.CustomWebView;

/**
 * Binding implementation that wires the close button of the Kakao login web view.
 */
public class KakaoLoginWebViewBindingImpl extends KakaoLoginWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six ids fill slots 2 to 7 of the eight-slot array built by mapBindings; slots 0
        // and 1 are the root and the other ConstraintLayout cast in the private constructor.
        sViewsWithIds.put(R.id.subWebviewHeader, 2);
        sViewsWithIds.put(R.id.subWebviewHeaderArea, 3);
        sViewsWithIds.put(R.id.subWebviewHaaderClose, 4);
        sViewsWithIds.put(R.id.subWebviewTitleClose, 5);
        sViewsWithIds.put(R.id.headerLine, 6);
        sViewsWithIds.put(R.id.loginWebview, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // variables
    private KakaoLoginWebViewClickListener listener;
    // state
    private long mDirtyFlags = -1L;

    public KakaoLoginWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private KakaoLoginWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is passed as the FrameLayout, slot 7 as the CustomWebView and slot 5 as the
        // TextView, so the order must match the superclass constructor's parameters.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (CustomWebView) bindings[7], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subWebviewClose.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs the listener branch even if setActivity is
        // never called, leaving no handler while the activity is null.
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(KakaoLoginWebViewActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the flags
        // unchanged.
        if (1 == variableId) {
            setActivity((KakaoLoginWebViewActivity) variable);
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
        // Snapshot and clear under the lock so a setActivity call made during this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.classes.login.KakaoLoginWebViewActivity activity = this.mActivity;
        android.view.View.OnClickListener activityClickFinishBtnAndroidViewViewOnClickListener = null;

        // 0x3 covers both the activity bit and the refresh bit, so either one reinstalls the
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the handler variable stays null, and the close view loses
                // its click listener.
                if (activity != null) {
                    // read activity::clickFinishBtn
                    activityClickFinishBtnAndroidViewViewOnClickListener = (((listener == null) ? (listener = new KakaoLoginWebViewClickListener()) : listener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.subWebviewClose.setOnClickListener(activityClickFinishBtnAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class KakaoLoginWebViewClickListener implements android.view.View.OnClickListener{
        private KakaoLoginWebViewActivity activity;

        public KakaoLoginWebViewClickListener setValue(KakaoLoginWebViewActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to clickFinishBtn on the activity set last through setValue.
            this.activity.clickFinishBtn(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
