/*
 * Holds typed references to the views of the activity_coupon layout and provides static factories
 * that inflate or attach that layout through the androidx data binding library. Each inflate
 * overload without a component argument forwards to its sibling with DataBindingUtil's default
 * component, and those siblings call ViewDataBinding.inflateInternal with
 * R.layout.activity_coupon. bind wraps a view tree that was already inflated. A concrete subclass
 * implements setActivity, and getActivity returns whatever that subclass stored in mActivity, or
 * null if nothing was stored.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.coupon.CouponActivity;

/**
 * Abstract because the variable setter is left to a subclass; each public final view field is
 * assigned once in the constructor and then stays fixed.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ConstraintLayout btnCouponSave;
    @NonNull
    public final ConstraintLayout btnNavBack;
    @NonNull
    public final EditText couponEdit;
    @NonNull
    public final LinearLayout couponEditLl;
    @NonNull
    public final TextView couponEditTitle;
    @NonNull
    public final ConstraintLayout couponHome;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final TextView couponSubTitle;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ConstraintLayout iconLl;
    @NonNull
    public final View line1;
    @NonNull
    public final ConstraintLayout mainConstaint;
    @NonNull
    public final ImageView monitorIcon;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvHeaderTitle;
    /**
     * Backing field for the activity variable; this class only reads it, and subclasses are
     * expected to write it.
     */
    protected CouponActivity mActivity;

    /**
     * Views arrive in a fixed positional order. Several share a type, such as the
     * ConstraintLayouts and the TextViews, so a caller that swaps two arguments compiles but binds
     * the wrong views. _localFieldCount is passed straight to ViewDataBinding.
     */
    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIcon, ConstraintLayout btnCouponSave, ConstraintLayout btnNavBack, EditText couponEdit, LinearLayout couponEditLl, TextView couponEditTitle, ConstraintLayout couponHome, ImageView couponIcon, TextView couponSubTitle, ConstraintLayout header, ConstraintLayout iconLl, View line1, ConstraintLayout mainConstaint, ImageView monitorIcon, TextView textView3, TextView tvHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.btnCouponSave = btnCouponSave;
        this.btnNavBack = btnNavBack;
        this.couponEdit = couponEdit;
        this.couponEditLl = couponEditLl;
        this.couponEditTitle = couponEditTitle;
        this.couponHome = couponHome;
        this.couponIcon = couponIcon;
        this.couponSubTitle = couponSubTitle;
        this.header = header;
        this.iconLl = iconLl;
        this.line1 = line1;
        this.mainConstaint = mainConstaint;
        this.monitorIcon = monitorIcon;
        this.textView3 = textView3;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    /**
     * Implemented by the subclass, which is also where any rebinding triggered by the new activity
     * would happen.
     */
    public abstract void setActivity(@Nullable CouponActivity activity);

    @Nullable
    public CouponActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null root and false means the layout's root view gets no layout
        // parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
    }

    public static ActivityCouponBinding bind(@NonNull View view) {
        // Attaches a binding to a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from R.layout.activity_coupon. A view from
        // another layout would produce another binding type.
        return (ActivityCouponBinding)ViewDataBinding.bind(component, view, R.layout.activity_coupon);
    }
}
