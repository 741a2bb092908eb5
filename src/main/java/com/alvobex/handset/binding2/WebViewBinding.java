/*
 * Binds a web view page layout for MyWebViewBinding: it maps the root and four id-located views
 * and accepts a MyPageFragment variable, but binds no expressions. The fragment is only stored in
 * the inherited field. executeBindings does nothing except clear the dirty flags that
 * invalidateAll sets.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.mypage.MyPageFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public class WebViewBinding extends MyWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_refresh_layout, 1);
        sViewsWithIds.put(R.id.main_web_view, 2);
        sViewsWithIds.put(R.id.btn_shopping, 3);
        sViewsWithIds.put(R.id.navigation_divider, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id entries at 1 to 4. Only slot 0 is kept here;
        // the others go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RefreshLayoutExIntercepter) bindings[3]
            , (CustomWebView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2L and requests a pass, so hasPendingBindings stays true until
                // executeBindings clears it.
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
        // Id 10 returns true, so assigning the fragment through the generic setVariable path is
        // accepted; every other id returns false.
        if (10 == variableId) {
            setFragment((MyPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the fragment is not used by any expression, so no rebind is requested
    @Override
    public void setFragment(@Nullable MyPageFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass only resets the flags. setFragment never sets a bit, so a
        // new fragment does not change what hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
