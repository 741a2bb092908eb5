/*
 * Abstract data-binding base for the activity_review_select_web_view layout. It exposes a header
 * FrameLayout, a CustomWebView, four ConstraintLayouts for the header and its close areas, and a
 * close-title TextView as final fields, plus the bound ReviewSelectWebViewActivity. Instances come
 * from the inflate and bind overloads, which all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id; the shorter overloads supply DataBindingUtil's default
 * component. setActivity is abstract, so keeping the activity and rebinding are up to the concrete
 * class, and getActivity simply returns mActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewSelectWebViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout headerLine;
    @androidx.annotation.NonNull
    public final com.alvobex.handset.utils.CustomWebView reviewSelectWebview;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subWebviewClose;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subWebviewHaaderClose;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subWebviewHeader;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subWebviewHeaderArea;
    @androidx.annotation.NonNull
    public final android.widget.TextView subWebviewTitleClose;
    /**
     * Only read, by getActivity. This class never assigns it, so it stays null until the concrete
     * setActivity sets it.
     */
    protected com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity mActivity;

    protected ReviewSelectWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout headerLine,
        com.alvobex.handset.utils.CustomWebView reviewSelectWebview,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewClose,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewHaaderClose,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewHeader,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewHeaderArea,
        android.widget.TextView subWebviewTitleClose) {
        // The base class receives the root and the count of observed fields, and the seven view
        // references below are fixed from then on.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLine = headerLine;
        this.reviewSelectWebview = reviewSelectWebview;
        this.subWebviewClose = subWebviewClose;
        this.subWebviewHaaderClose = subWebviewHaaderClose;
        this.subWebviewHeader = subWebviewHeader;
        this.subWebviewHeaderArea = subWebviewHeaderArea;
        this.subWebviewTitleClose = subWebviewTitleClose;
    }
    public abstract void setActivity(@androidx.annotation.Nullable com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity Activity);
    @androidx.annotation.Nullable
    public com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity getActivity() {
        return mActivity;
    }
    @androidx.annotation.NonNull
    public static ReviewSelectWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and hands off to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static ReviewSelectWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Hands off to the overload that inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ReviewSelectWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the caller must place the returned root into
        // a view group.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_select_web_view, null, false, _bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ReviewSelectWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        // With attachToRoot true, the layout is added to root, and its binding is still returned
        // for access to the views.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_select_web_view, root, attachToRoot, _bindingComponent);
    }
    public static ReviewSelectWebViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReviewSelectWebViewBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast is valid only when view is the root of an inflated
        // activity_review_select_web_view layout, the id passed to ViewDataBinding.bind.
        return (ReviewSelectWebViewBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_review_select_web_view);
    }
}
