/*
 * Holds the views of a review page built around a swipe-refresh layout and a custom WebView. It
 * accepts a MainReviewFragment variable but binds no data to any view: executeBindings only clears
 * the pending-change flag. The constructor keeps the root LinearLayout from slot 0 of a five-slot
 * mapBindings array. It hands slots 1 to 4, which are found by id through sViewsWithIds, to the
 * superclass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.review.main.MainReviewFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public class RefreshWebViewBinding extends MainReviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviewEmpty, 1);
        sViewsWithIds.put(R.id.reviewEmptyArea, 2);
        sViewsWithIds.put(R.id.mainReviewSwipe, 3);
        sViewsWithIds.put(R.id.mainReviewWebview, 4);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Nonzero while a pass is pending. invalidateAll sets it to 0x2 and executeBindings resets it
     * to 0.
     */
    private long dirtyFlags = -1L;

    public RefreshWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 4, 1, 2 to follow the superclass's parameter order.
        super(bindingComponent, root, 0, (RefreshLayoutExIntercepter) bindings[3], (CustomWebView) bindings[4], (ConstraintLayout) bindings[1], (View) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted. Other ids return false.
        if (10 == variableId) {
            setFragment((MainReviewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(MainReviewFragment Fragment) {
        // Only stores the fragment. It sets no dirty bit and requests no rebind, which fits
        // executeBindings reading nothing from it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views. Resetting the flag to 0 is what makes hasPendingBindings
        // return false after the first pass that invalidateAll schedules.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
