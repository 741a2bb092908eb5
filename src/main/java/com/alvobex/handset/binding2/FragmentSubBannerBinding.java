/*
 * Holds a banner container's views: a main layout, a LoopViewPager, a CustomIndicator and a bottom
 * divider, all found by id. It also stores a BannerFragment passed in through setVariable. The
 * binding pass sets no view state; it only clears the dirty flags.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class FragmentSubBannerBinding extends HomeSubBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 4; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.viewContainer, 2);
        sViewsWithIds.put(R.id.customIndicator, 3);
        sViewsWithIds.put(R.id.divBottom, 4);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1;

    public FragmentSubBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 alone, which makes hasPendingBindings true until the next pass.
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears under the lock; no view is touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setFragment(@Nullable com.alvobex.handset.banner.BannerFragment Fragment) {
        // Writes the superclass field without setting a dirty bit or requesting a rebind, so
        // setting it never schedules a pass.
        this.fragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; other ids return false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.banner.BannerFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentSubBannerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the main layout, slot 4 the divider, cast only to View, slot 3 the indicator
        // and slot 2 the pager.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.alvobex.handset.utils.CustomIndicator) bindings[3]
            , (com.alvobex.handset.utils.LoopViewPager) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
