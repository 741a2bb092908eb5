/*
 * Concrete QnaWebBinding for a layout with a refresh layout and a CustomWebView. It accepts one
 * variable, a BeautyQnaPageFragment under id 10, but no view reads it, so executeBindings only
 * clears the pending flags. Construction maps the views, clears the root tag and requests a first
 * pass.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class FragmentWebViewBindingImpl extends QnaWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Root is slot 0, the refresh layout slot 1 and the web view slot 2; the constructor reads
        // these slots by number.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }

    private final ConstraintLayout root;

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    public FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Size 3 matches the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The web view from slot 2 comes before the refresh layout from slot 1, following the
        // superclass parameter order rather than slot order.
        super(bindingComponent, root, 0

                , (com.alvobex.handset.utils.CustomWebView) bindings[2]
                , (com.alvobex.handset.utils.RefreshLayoutExIntercepter) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings
            // runs.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment Fragment) {
        // No dirty bit and no rebind request: no expression depends on the fragment, so storing it
        // is all that is needed.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock hasPendingBindings also takes makes that method report false
            // from here on.
            dirtyFlags = 0;
        }
    }
}
