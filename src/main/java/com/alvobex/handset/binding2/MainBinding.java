/*
 * Declares the binding for the activity_main layout. It has fourteen public fields: views such as
 * a drawer, floating buttons, a comment popup and a top banner, plus a nested MainHeaderBinding. A
 * concrete subclass sets the activity variable. The static bind and inflate methods create the
 * binding through ViewDataBinding with the activity_main layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setActivity, so getActivity returns null until that has run.
     */
    protected MainActivity activity;
    public final ConstraintLayout btnBannerTopClose;
    public final FloatingActionButton btnReviewWrtie;
    public final FloatingActionButton fabBarcode;
    public final ImageView imgCommentPop;
    public final ConstraintLayout layoutCommentPop;
    public final ConstraintLayout mainArea;
    public final ConstraintLayout mainBannerTop;
    public final DrawerLayout mainDrawer;
    public final ConstraintLayout mainFragment;
    /**
     * A binding object for a nested layout rather than a view, so the header's own views are
     * reached through it.
     */
    public final MainHeaderBinding mainHeader;
    public final ConstraintLayout navigation;
    public final TextView tvCommentPop;
    public final TextView tvTopBanner1;
    public final TextView tvTopBanner2;

    /**
     * Arguments are assigned one to one in the order the subclass passes them. Swapping two
     * arguments of the same type would tie fields to the wrong views without any error.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout btnBannerTopClose
        , FloatingActionButton btnReviewWrtie
        , FloatingActionButton fabBarcode
        , ImageView imgCommentPop
        , ConstraintLayout layoutCommentPop
        , ConstraintLayout mainArea
        , ConstraintLayout mainBannerTop
        , DrawerLayout mainDrawer
        , ConstraintLayout mainFragment
        , MainHeaderBinding mainHeader
        , ConstraintLayout navigation
        , TextView tvCommentPop
        , TextView tvTopBanner1
        , TextView tvTopBanner2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBannerTopClose = btnBannerTopClose;
        this.btnReviewWrtie = btnReviewWrtie;
        this.fabBarcode = fabBarcode;
        this.imgCommentPop = imgCommentPop;
        this.layoutCommentPop = layoutCommentPop;
        this.mainArea = mainArea;
        this.mainBannerTop = mainBannerTop;
        this.mainDrawer = mainDrawer;
        this.mainFragment = mainFragment;
        this.mainHeader = mainHeader;
        this.navigation = navigation;
        this.tvCommentPop = tvCommentPop;
        this.tvTopBanner1 = tvTopBanner1;
        this.tvTopBanner2 = tvTopBanner2;
    }
    public abstract void setActivity(MainActivity Activity);
    public MainActivity getActivity() {
        return activity;
    }
    /**
     * Binds an already inflated root, which must come from activity_main for the cast in the
     * overload below to hold.
     */
    public static MainBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainBinding bind(View root, Object bindingComponent) {
        return (MainBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_main);
    }
    /**
     * attachToRoot decides whether the inflated layout is added to root; the binding is returned
     * in both cases.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the caller must place the root view itself.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    @Deprecated
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
}
