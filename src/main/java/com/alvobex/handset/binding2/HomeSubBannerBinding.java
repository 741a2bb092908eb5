package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.banner.BannerFragment;
import com.alvobex.handset.utils.CustomIndicator;
import com.alvobex.handset.utils.LoopViewPager;

/**
 * Data binding for the home sub banner layout and its fragment variable.
 */
public abstract class HomeSubBannerBinding extends ViewDataBinding {

    // variables
    protected BannerFragment fragment;
    // views
    public final ConstraintLayout homeSubBanner;
    public final View subBannerClick;
    public final CustomIndicator subBannerIndicator;
    public final LoopViewPager subBannerPager;

    /**
     * Stores the bound views of the layout.
     * @param bindingComponent Binding Component class that provides the custom data binding bridge
     * @param root The root View associated with the layout
     */
    protected HomeSubBannerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout homeSubBanner, View subBannerClick, CustomIndicator subBannerIndicator, LoopViewPager subBannerPager  ) {
        // The base class receives localFieldCount unchanged. The view fields below are final, so
        // they are assigned here once and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.homeSubBanner = homeSubBanner;
        this.subBannerClick = subBannerClick;
        this.subBannerIndicator = subBannerIndicator;
        this.subBannerPager = subBannerPager;
    }
    /**
     * The abstract setter leaves the subclass to record and apply the value. getFragment returns
     * the protected field, which is null until something assigns it.
     */
    public abstract void setFragment(BannerFragment fragment);
    public BannerFragment getFragment() {
        return fragment;
    }
    @Deprecated
    public static HomeSubBannerBinding bind(View root, Object bindingComponent){
        // Every bind and inflate overload in this class passes the same id. Change it in all of
        // them together, or bind and inflate stop agreeing on one layout.
        return (HomeSubBannerBinding)bind(bindingComponent, root, R.layout.fragment_sub_banner);
    }
    /**
     * Converts the given View into ViewDataBinding instance.
     *
     * @param root The view whose root is set to this binding's layout
     * @return ViewDataBinding instance for the View.
     */
    public static HomeSubBannerBinding bind(View root){
        // This delegates to the two-argument bind using DataBindingUtil's default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a new ViewDataBinding instance to the View instance.
     *
     * @return Newly created ViewDataBinding instance.
     */
    @Deprecated
    public static HomeSubBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // Each call inflates a fresh view tree and returns a new binding. With attachToRoot false,
        // the caller must add the root view to a parent itself.
        return inflateInternal(inflater, R.layout.fragment_sub_banner, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates and binds a new ViewDataBinding instance to the View instance and attach it to
     * the {@code ViewGroup}.
     *
     * @param inflater Layout inflater that will be used to inflate the view
     * @param root The view group that the inflated view will be attached to.
     * @param attachToRoot {@code true} if the inflated view should be attached to the given
     *                                  {@code ViewGroup}, {@code false} otherwise.
     * @return The newly inflated and bound ViewDataBinding instance.    */
    public static HomeSubBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // Same as the deprecated overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout.
     *
     * @param inflater inflater that will be used to inflate the view
     * @return The newly inflated and bound ViewDataBinding instance    */
    public static HomeSubBannerBinding inflate(LayoutInflater inflater){
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout using given Binding Component.
     *
     * @param inflater inflater that will be used to inflate the view
     * @param bindingComponent Data binding bridge class that will be used to bind listeners and expressions
     * @return The newly inflated and bound ViewDataBinding instance    */
    @Deprecated
    public static HomeSubBannerBinding inflate(LayoutInflater inflater, Object bindingComponent){
        // With a null parent and attachToRoot false, the returned root is unattached.
        // LayoutInflater has no parent to resolve its layout params against.
        return inflateInternal(inflater, R.layout.fragment_sub_banner, null, false, bindingComponent);
    }
}
