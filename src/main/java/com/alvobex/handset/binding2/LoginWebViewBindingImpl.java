/*
 * Connects the login web view layout to a LoginWebViewActivity, so that a tap on subWebviewClose
 * calls clickFinishBtn. setActivity stores the activity, sets dirty bit 0 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock. When bit 0 or bit 1 was set, it
 * attaches a reused listener aimed at the activity, or null when none is set. The web view,
 * loading frame and the other views are only exposed as fields, with no bound values.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class LoginWebViewBindingImpl extends LoginWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 7 are located by id. Slot 0 is the root, and slot 1, the close control, is
        // missing here, so mapBindings finds it by its binding tag.
        sViewsWithIds.put(R.id.sub_bg, 2);
        sViewsWithIds.put(R.id.sub_system_bar, 3);
        sViewsWithIds.put(R.id.sub_webview, 4);
        sViewsWithIds.put(R.id.sub_prg, 5);
        sViewsWithIds.put(R.id.webviewLoading, 6);
        sViewsWithIds.put(R.id.loginWebview, 7);
    }

    private final ConstraintLayout root;

    // bit 0: activity changed, bit 1: everything invalidated
    private long dirtyFlags = -1;

    /**
     * Built lazily on the first bind with an activity, then reused so rebinding only changes its
     * target.
     */
    private LoginWebViewClickListener clickListener;

    public LoginWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Eight slots: the root, the tagged close control and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed as 6, 7, 1, 4, 2, 3, 5, matching the superclass parameter order, not
        // the slot order.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[6]
                , (com.alvobex.handset.utils.CustomWebView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Removes the tag that let mapBindings find the close control, as is done for the root.
        this.subWebviewClose.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listener state is set even if no activity is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone passes the 0x3 test in executeBindings, forcing a full rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; a wrong object type at that id fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.login.LoginWebViewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(
            com.alvobex.handset.classes.login.LoginWebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of id 1 are told about the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent setActivity from
        // being lost; it just causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alvobex.handset.classes.login.LoginWebViewActivity activity = this.mActivity;
        LoginWebViewClickListener activityJavaLangObjectNullLoginWebViewClickListener = null;
        // Example: flags 2 after construction become 3 after setActivity, and 3 & 3 is non-zero,
        // so the listener is prepared; with no activity the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                activityJavaLangObjectNullLoginWebViewClickListener = ((clickListener == null) ? (clickListener = new LoginWebViewClickListener()) : clickListener).setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting null clears any earlier listener, so removing the activity also stops the
            // close tap from reaching it.
            this.subWebviewClose.setOnClickListener(activityJavaLangObjectNullLoginWebViewClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginWebViewClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.classes.login.LoginWebViewActivity activity;

        /**
         * Null in gives null out, so the caller can pass the result directly to
         * setOnClickListener.
         */
        public LoginWebViewClickListener setValue(com.alvobex.handset.classes.login.LoginWebViewActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Runs only through a listener installed with a non-null activity, and forwards the
            // tapped view unchanged.
            activity.clickFinishBtn(arg0);
        }
    }

}
