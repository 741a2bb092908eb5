/*
 * Abstract data-binding base for the fragment_main_banner layout. It keeps final references to the
 * banner's ConstraintLayout, a click view, a CustomIndicator and a LoopViewPager, plus the bound
 * BannerFragment. The inflate and bind overloads all reduce to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, and the shorter forms supply DataBindingUtil's
 * default component. setFragment is abstract, so how the fragment reaches mFragment and the views
 * is left to the concrete binding; getFragment only returns mFragment.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class HomeMainBannerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout homeMainBanner;
    @androidx.annotation.NonNull
    public final android.view.View mainBannerClick;
    @androidx.annotation.NonNull
    public final com.alvobex.handset.utils.CustomIndicator mainBannerIndicator;
    @androidx.annotation.NonNull
    public final com.alvobex.handset.utils.LoopViewPager mainBannerPager;
    /**
     * Returned by getFragment. This class never assigns it, so it is null until the concrete
     * setFragment stores a value.
     */
    protected com.alvobex.handset.e.a.d.c.banner.BannerFragment mFragment;

    protected HomeMainBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout homeMainBanner, android.view.View mainBannerClick,
        com.alvobex.handset.utils.CustomIndicator mainBannerIndicator,
        com.alvobex.handset.utils.LoopViewPager mainBannerPager) {
        // The four view references are final and given once here, in the order the constructor
        // declares them.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeMainBanner = homeMainBanner;
        this.mainBannerClick = mainBannerClick;
        this.mainBannerIndicator = mainBannerIndicator;
        this.mainBannerPager = mainBannerPager;
    }
    public abstract void setFragment(@androidx.annotation.Nullable com.alvobex.handset.e.a.d.c.banner.BannerFragment Fragment);
    @androidx.annotation.Nullable
    public com.alvobex.handset.e.a.d.c.banner.BannerFragment getFragment() {
        return mFragment;
    }
    @androidx.annotation.NonNull
    public static HomeMainBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the deprecated
        // four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static HomeMainBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Forwards to the form that inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static HomeMainBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the caller is responsible for adding the
        // returned root to a view group.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_banner, null, false, _bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static HomeMainBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        // With attachToRoot true the layout is added to root, and the binding for its views is
        // still returned.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_banner, root, attachToRoot, _bindingComponent);
    }
    public static HomeMainBannerBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeMainBannerBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast relies on view being the root of a fragment_main_banner layout, the id handed
        // to ViewDataBinding.bind.
        return (HomeMainBannerBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_main_banner);
    }
}
