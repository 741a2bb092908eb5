package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.MainActivity;

/**
 * Data binding for the footer layout and its activity variable.
 */
public abstract class FooterBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout btnChannel;
    public final ConstraintLayout btnCommunity;
    public final ConstraintLayout btnHome;
    public final ConstraintLayout btnMy;
    public final ConstraintLayout btnReview;
    public final ConstraintLayout footerArea;
    public final ConstraintLayout footerBtnArea;
    public final FrameLayout footerLine;
    public final ImageView ivFooterChannel;
    public final ImageView ivFooterCommunity;
    public final ImageView ivFooterHome;
    public final ImageView ivFooterMy;
    public final ImageView ivFooterReview;
    public final TextView tvFooterChannel;
    public final TextView tvFooterCommunity;
    public final TextView tvFooterHome;
    public final TextView tvFooterMy;
    public final TextView tvFooterReview;
    // variables
    protected MainActivity footer;

    /**
     * Stores the bound views of the layout.
     * @param bindingComponent Binding Component class that provides the custom data binding bridge
     * @param root The root View associated with the layout
     */
    protected FooterBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout btnChannel, ConstraintLayout btnCommunity, ConstraintLayout btnHome, ConstraintLayout btnMy, ConstraintLayout btnReview, ConstraintLayout footerArea, ConstraintLayout footerBtnArea, FrameLayout footerLine, ImageView ivFooterChannel, ImageView ivFooterCommunity, ImageView ivFooterHome, ImageView ivFooterMy, ImageView ivFooterReview, TextView tvFooterChannel, TextView tvFooterCommunity, TextView tvFooterHome, TextView tvFooterMy, TextView tvFooterReview  ) {
        // All eighteen views are final fields, set only here. Callers may keep references to them
        // for the binding's lifetime. The constructor parameters must stay in the same order as
        // the arguments a subclass passes.
        super(bindingComponent, root, localFieldCount);
        this.btnChannel = btnChannel;
        this.btnCommunity = btnCommunity;
        this.btnHome = btnHome;
        this.btnMy = btnMy;
        this.btnReview = btnReview;
        this.footerArea = footerArea;
        this.footerBtnArea = footerBtnArea;
        this.footerLine = footerLine;
        this.ivFooterChannel = ivFooterChannel;
        this.ivFooterCommunity = ivFooterCommunity;
        this.ivFooterHome = ivFooterHome;
        this.ivFooterMy = ivFooterMy;
        this.ivFooterReview = ivFooterReview;
        this.tvFooterChannel = tvFooterChannel;
        this.tvFooterCommunity = tvFooterCommunity;
        this.tvFooterHome = tvFooterHome;
        this.tvFooterMy = tvFooterMy;
        this.tvFooterReview = tvFooterReview;
    }
    /**
     * The subclass implements this setter. getFooter just returns the protected field, which stays
     * null until something assigns it.
     */
    public abstract void setFooter(MainActivity footer);
    public MainActivity getFooter() {
        return footer;
    }
    @Deprecated
    public static FooterBinding bind(View root, Object bindingComponent){
        // The cast assumes the view was built from the layout with this id. The same id appears in
        // every bind and inflate overload here and must be changed in all of them at once.
        return (FooterBinding)bind(bindingComponent, root, R.layout.include_main_footer);
    }
    /**
     * Converts the given View into ViewDataBinding instance.
     *
     * @param root The view whose root is set to this binding's layout
     * @return ViewDataBinding instance for the View.
     */
    public static FooterBinding bind(View root){
        // This fills in DataBindingUtil's default component and defers to the deprecated overload.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a new ViewDataBinding instance to the View instance.
     *
     * @return Newly created ViewDataBinding instance.
     */
    @Deprecated
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent){
        // The inflated tree is new on each call. When attachToRoot is false, the caller still has
        // to add the root to a parent.
        return inflateInternal(inflater, R.layout.include_main_footer, root, attachToRoot, bindingComponent);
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
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
        // This forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout.
     *
     * @param inflater inflater that will be used to inflate the view
     * @return The newly inflated and bound ViewDataBinding instance    */
    public static FooterBinding inflate(LayoutInflater inflater){
        // No parent and no attachment, so the result must be added to a hierarchy by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new ViewDataBinding instance from this binding's layout using given Binding Component.
     *
     * @param inflater inflater that will be used to inflate the view
     * @param bindingComponent Data binding bridge class that will be used to bind listeners and expressions
     * @return The newly inflated and bound ViewDataBinding instance    */
    @Deprecated
    public static FooterBinding inflate(LayoutInflater inflater, Object bindingComponent){
        // A null parent means LayoutInflater cannot resolve the root's layout params against a
        // container.
        return inflateInternal(inflater, R.layout.include_main_footer, null, false, bindingComponent);
    }
}
