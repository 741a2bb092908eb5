/*
 * Binds the main banner layout: a pager, an indicator, a click view and their container, placed by
 * id into slots 1 to 4, with the root in slot 0. Its one variable is a BannerFragment, accepted
 * under id 10. The fragment is stored without raising a dirty bit, notifying or rebinding, since
 * no view here reads it. Binding passes therefore only clear the flag that invalidateAll sets.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.e.a.d.c.banner.BannerFragment;
import com.alvobex.handset.utils.CustomIndicator;
import com.alvobex.handset.utils.LoopViewPager;

public class IndicatorPagerBinding extends HomeMainBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.homeMainBanner, 1);
        viewsWithIds.put(R.id.mainBannerPager, 2);
        viewsWithIds.put(R.id.mainBannerIndicator, 3);
        viewsWithIds.put(R.id.mainBannerClick, 4);
    }
    /**
     * invalidateAll uses bit 0x2, and no other bit is ever raised because the fragment setter
     * marks nothing.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public IndicatorPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void setFragment(@Nullable BannerFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Id 10 is the only one accepted; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((BannerFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The superclass receives the container, click view, indicator and pager from slots 1, 4, 3
     * and 2, in that parameter order.
     */
    private IndicatorPagerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[4]
            , (CustomIndicator) bindings[3]
            , (LoopViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
