/*
 * Abstract data-binding base for the activity_login_web_view layout. It exposes a header
 * FrameLayout, a CustomWebView, four ConstraintLayouts for the header and its close areas, and a
 * close-title TextView, all as final fields, plus the bound LoginWebViewActivity. Callers get an
 * instance through inflate or bind: each overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the shorter overloads fill in
 * DataBindingUtil's default component. setActivity is abstract, so storing the activity and any
 * rebinding belong to the concrete class, while getActivity just reads mActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class LoginWebViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout headerLine;
    @androidx.annotation.NonNull
    public final com.alvobex.handset.utils.CustomWebView loginWebview;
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
     * Only read here, by getActivity, and never assigned in this class, so it is null until the
     * concrete setActivity sets it.
     */
    protected com.alvobex.handset.classes.login.LoginWebViewActivity mActivity;

    protected LoginWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout headerLine,
        com.alvobex.handset.utils.CustomWebView loginWebview,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewClose,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewHaaderClose,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewHeader,
        androidx.constraintlayout.widget.ConstraintLayout subWebviewHeaderArea,
        android.widget.TextView subWebviewTitleClose) {
        // The base class gets the root and the count of observed fields; the seven view references
        // are then fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLine = headerLine;
        this.loginWebview = loginWebview;
        this.subWebviewClose = subWebviewClose;
        this.subWebviewHaaderClose = subWebviewHaaderClose;
        this.subWebviewHeader = subWebviewHeader;
        this.subWebviewHeaderArea = subWebviewHeaderArea;
        this.subWebviewTitleClose = subWebviewTitleClose;
    }
    public abstract void setActivity(@androidx.annotation.Nullable com.alvobex.handset.classes.login.LoginWebViewActivity Activity);
    @androidx.annotation.Nullable
    public com.alvobex.handset.classes.login.LoginWebViewActivity getActivity() {
        return mActivity;
    }
    @androidx.annotation.NonNull
    public static LoginWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LoginWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static LoginWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object _bindingComponent) {
        // Because the parent is null and attachToRoot is false, the caller must attach the
        // returned root itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_web_view, null, false, _bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static LoginWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object _bindingComponent) {
        // With attachToRoot true, inflateInternal adds the layout to root; the binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_web_view, root, attachToRoot, _bindingComponent);
    }
    public static LoginWebViewBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginWebViewBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object _bindingComponent) {
        // The cast holds only if view is the root of an inflated activity_login_web_view layout,
        // the layout id passed to ViewDataBinding.bind.
        return (LoginWebViewBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_login_web_view);
    }
}
