/*
 * Binds a layout with a CustomWebView and a RefreshLayoutExIntercepter under a root
 * ConstraintLayout, and takes a SurveyPageFragment as its one variable. No view depends on that
 * variable: setFragment only stores it, and executeBindings only clears the dirty bits, so a
 * rebind changes nothing on screen. The constructor's invalidateAll sets a bit, so
 * hasPendingBindings is true from construction until the first pass runs.
 */
package com.alvobex.handset.binding2;

import android.view.View;

public class QnaWebBindingImpl extends SurveyBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slots 1 and 2 are found by id; slot 0 is the root, located by its tag.
        sViewsWithIds.put(com.alvobex.handset.R.id.layout_qna_inner_webview, 1);
        sViewsWithIds.put(com.alvobex.handset.R.id.tab_qna_swipe, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QnaWebBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the highest slot index, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QnaWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two views are passed in the base constructor's parameter order, and that order
        // decides which field gets which slot.
        super(bindingComponent, root, 0
            , (com.alvobex.handset.utils.CustomWebView) bindings[2]
            , (com.alvobex.handset.utils.RefreshLayoutExIntercepter) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so one binding pass is owed right after construction.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable accepted. A value that is not a SurveyPageFragment fails the
        // cast with ClassCastException.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.survey.SurveyPageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.alvobex.handset.survey.SurveyPageFragment Fragment) {
        // There is no dirty bit and no rebind request here, because executeBindings reads nothing
        // from the fragment.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including the initial all-ones value, so hasPendingBindings turns
            // false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
