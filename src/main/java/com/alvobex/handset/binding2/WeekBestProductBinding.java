/*
 * Abstract binding for the weekly best product page layout, holding eighteen views, most in sets
 * of three numbered 1 to 3, plus the page, its no-data view and an outer LinearLayout. It also
 * carries four variables, three ProductItem values and the WeekBestProductFragment; the setters
 * are abstract for a subclass to implement, while the getters return the protected fields the
 * subclass writes. Static factories inflate the page layout or bind an already inflated view, with
 * the default-component overloads delegating to the deprecated ones.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.ProductItem;
import com.alvobex.handset.weekbest.WeekBestProductFragment;

public abstract class WeekBestProductBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRank1;
    @NonNull
    public final ImageView ivRank2;
    @NonNull
    public final ImageView ivRank3;
    @NonNull
    public final ConstraintLayout ivWeekBestPrdtItem1;
    @NonNull
    public final ConstraintLayout ivWeekBestPrdtItem2;
    @NonNull
    public final ConstraintLayout ivWeekBestPrdtItem3;
    @NonNull
    public final TextView tvWeekBestPrdtItemBnm1;
    @NonNull
    public final TextView tvWeekBestPrdtItemBnm2;
    @NonNull
    public final TextView tvWeekBestPrdtItemBnm3;
    @NonNull
    public final TextView tvWeekBestPrdtItemPnm1;
    @NonNull
    public final TextView tvWeekBestPrdtItemPnm2;
    @NonNull
    public final TextView tvWeekBestPrdtItemPnm3;
    @NonNull
    public final LinearLayout weekBestPrdt;
    @NonNull
    public final ConstraintLayout weekBestPrdtItem1;
    @NonNull
    public final ConstraintLayout weekBestPrdtItem2;
    @NonNull
    public final ConstraintLayout weekBestPrdtItem3;
    @NonNull
    public final ConstraintLayout weekBestPrdtPage;
    @NonNull
    public final ConstraintLayout weekBestPrdtPageNoData;
    /**
     * Protected so a subclass can write them; getItem1 to getItem3 and getFragment return them
     * unchanged.
     */
    protected ProductItem mItem1;
    protected ProductItem mItem2;
    protected ProductItem mItem3;
    protected WeekBestProductFragment mFragment;

    /**
     * Receives the views already resolved by the subclass and stores them in the final fields; the
     * local field count goes to ViewDataBinding unchanged.
     */
    protected WeekBestProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivRank1, ImageView ivRank2, ImageView ivRank3, ConstraintLayout ivWeekBestPrdtItem1,
        ConstraintLayout ivWeekBestPrdtItem2, ConstraintLayout ivWeekBestPrdtItem3,
        TextView tvWeekBestPrdtItemBnm1, TextView tvWeekBestPrdtItemBnm2,
        TextView tvWeekBestPrdtItemBnm3, TextView tvWeekBestPrdtItemPnm1,
        TextView tvWeekBestPrdtItemPnm2, TextView tvWeekBestPrdtItemPnm3, LinearLayout weekBestPrdt,
        ConstraintLayout weekBestPrdtItem1, ConstraintLayout weekBestPrdtItem2,
        ConstraintLayout weekBestPrdtItem3, ConstraintLayout weekBestPrdtPage,
        ConstraintLayout weekBestPrdtPageNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRank1 = ivRank1;
        this.ivRank2 = ivRank2;
        this.ivRank3 = ivRank3;
        this.ivWeekBestPrdtItem1 = ivWeekBestPrdtItem1;
        this.ivWeekBestPrdtItem2 = ivWeekBestPrdtItem2;
        this.ivWeekBestPrdtItem3 = ivWeekBestPrdtItem3;
        this.tvWeekBestPrdtItemBnm1 = tvWeekBestPrdtItemBnm1;
        this.tvWeekBestPrdtItemBnm2 = tvWeekBestPrdtItemBnm2;
        this.tvWeekBestPrdtItemBnm3 = tvWeekBestPrdtItemBnm3;
        this.tvWeekBestPrdtItemPnm1 = tvWeekBestPrdtItemPnm1;
        this.tvWeekBestPrdtItemPnm2 = tvWeekBestPrdtItemPnm2;
        this.tvWeekBestPrdtItemPnm3 = tvWeekBestPrdtItemPnm3;
        this.weekBestPrdt = weekBestPrdt;
        this.weekBestPrdtItem1 = weekBestPrdtItem1;
        this.weekBestPrdtItem2 = weekBestPrdtItem2;
        this.weekBestPrdtItem3 = weekBestPrdtItem3;
        this.weekBestPrdtPage = weekBestPrdtPage;
        this.weekBestPrdtPageNoData = weekBestPrdtPageNoData;
    }

    /**
     * Only declared here; what setting an item triggers is up to the subclass.
     */
    public abstract void setItem1(ProductItem item1);

    public abstract void setItem2(ProductItem item2);

    public abstract void setItem3(ProductItem item3);

    public abstract void setFragment(WeekBestProductFragment fragment);

    /**
     * Returns whatever the subclass last stored in mItem1; it does not read the views.
     */
    public ProductItem getItem1() {
        return mItem1;
    }

    public ProductItem getItem2() {
        return mItem2;
    }

    public ProductItem getItem3() {
        return mItem3;
    }

    public WeekBestProductFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static WeekBestProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches DataBindingUtil's default component and delegates to the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeekBestProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the view is inflated with no parent and not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate paths and bind use R.layout.fragment_week_best_prdt_page. Keep them equal, or one type would
     * wrap bindings of different layouts.
     */
    @NonNull
    @Deprecated
    public static WeekBestProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_week_best_prdt_page, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static WeekBestProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false returns a detached root with no parent layout
        // params applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_week_best_prdt_page, null, false, _bindingComponent);
    }

    public static WeekBestProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeekBestProductBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The cast relies on ViewDataBinding.bind returning, for this layout id, a binding that is
        // a subtype of this class.
        return (WeekBestProductBinding) bind(_bindingComponent, view, R.layout.fragment_week_best_prdt_page);
    }
}
