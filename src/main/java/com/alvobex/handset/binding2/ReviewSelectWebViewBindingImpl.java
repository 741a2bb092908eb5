/*
 * Connects the review selection web view layout to a ReviewSelectWebViewActivity, so that a tap on
 * subWebviewClose calls clickFinishBtn. setActivity records the activity, sets dirty bit 0 and
 * requests a rebind. executeBindings copies and clears the flags under the lock. When either of
 * the two bits was set, it attaches a reused listener, or null without an activity. The dirtyFlags
 * field is declared at the end of the class, but it is shared by every method exactly as in the
 * other bindings.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class ReviewSelectWebViewBindingImpl extends ReviewSelectWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 2 to 7. Slot 0 is the root, and slot 1, the close control, is found by
        // its binding tag because it has no entry here.
        sViewsWithIds.put(R.id.sub_bg,2);
        sViewsWithIds.put(R.id.sub_system_bar,3);
        sViewsWithIds.put(R.id.sub_webview,4);
        sViewsWithIds.put(R.id.sub_prg,5);
        sViewsWithIds.put(R.id.webviewLoading,6);
        sViewsWithIds.put(R.id.reviewWebview,7);
    }
    // views
    private final ConstraintLayout root;
    // listeners
    private ReviewSelectWebViewClickListener clickListener;

    public ReviewSelectWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots for the root, the tagged close control and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewSelectWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7, 1, 4, 2, 3, 5 are passed in the superclass's parameter order.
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
        // Clears the binding tag on the close control after mapping, matching the root.
        this.subWebviewClose.setTag(null);
        setRootTag(root);
        // Java runs field initialisers before this constructor body wherever they are declared, so
        // dirtyFlags is all ones here and invalidateAll narrows it to 2.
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
            // Overwriting with bit 1 guarantees the 0x3 test in executeBindings passes on the next
            // pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change reports false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 maps to the activity; a value of another type there fails the cast.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of id 1 before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen in one locked step, so a later setActivity sets new bits rather
        // than being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity activity = this.mActivity;
        ReviewSelectWebViewBindingImpl.ReviewSelectWebViewClickListener activityOnClickKotlinJvmFunctionsFunction1ViewUnitNullReviewSelectWebViewBindingImplReviewSelectWebViewClickListener = null;

        // Example: 2 after construction, ORed with 1 by setActivity, gives 3, and 3 & 3 is
        // non-zero. A null activity leaves the local listener null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    activityOnClickKotlinJvmFunctionsFunction1ViewUnitNullReviewSelectWebViewBindingImplReviewSelectWebViewClickListener = ((clickListener == null) ? (clickListener = new ReviewSelectWebViewBindingImpl.ReviewSelectWebViewClickListener()) : clickListener).setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null detaches any previous listener when the activity has been cleared.
            this.subWebviewClose.setOnClickListener(activityOnClickKotlinJvmFunctionsFunction1ViewUnitNullReviewSelectWebViewBindingImplReviewSelectWebViewClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReviewSelectWebViewClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity activity;

        /**
         * Returns null for a null activity so executeBindings can hand the result straight to
         * setOnClickListener.
         */
        public ReviewSelectWebViewClickListener setValue(com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view; this listener is only installed while its activity is
            // non-null.
            activity.clickFinishBtn(arg0);
        }
    }
    // dirty flag (bit 0: activity changed, bit 1: everything invalidated)
    private  long dirtyFlags = 0xffffffffffffffffL;
}
