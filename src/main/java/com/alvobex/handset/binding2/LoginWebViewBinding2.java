/*
 * Abstract data-binding base for the activity_hplogin_web_view layout: it exposes the header
 * container, close controls, title text and CustomWebView as public final fields, and holds a
 * nullable HPLoginWebViewActivity variable. The static inflate and bind factories pass this layout
 * resource and a binding component to ViewDataBinding. Since the class is abstract, what they
 * return is a concrete subclass that implements setActivity, and getActivity reads back whatever
 * that subclass stored.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.HPLoginWebViewActivity;
import com.alvobex.handset.utils.CustomWebView;

/**
 * Base binding for activity_hplogin_web_view. It holds the header, close controls and
 * CustomWebView, plus the HPLoginWebViewActivity variable that a subclass sets.
 */
public abstract class LoginWebViewBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerLine;
    @NonNull
    public final CustomWebView loginWebview;
    @NonNull
    public final ConstraintLayout subWebviewClose;
    @NonNull
    public final ConstraintLayout subWebviewHaaderClose;
    @NonNull
    public final ConstraintLayout subWebviewHeader;
    @NonNull
    public final ConstraintLayout subWebviewHeaderArea;
    @NonNull
    public final TextView subWebviewTitleClose;
    /**
     * Protected so the concrete subclass can write it; getActivity returns it unchanged, so
     * callers must handle null.
     */
    @Nullable
    protected HPLoginWebViewActivity activity;
    /**
     * Stores each view as given; a subclass must keep this parameter order, since four consecutive
     * ConstraintLayout parameters would accept swapped arguments without a compile error.
     */
    protected LoginWebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout headerLine,
                                   CustomWebView loginWebview,
                                   ConstraintLayout subWebviewClose,
                                   ConstraintLayout subWebviewHaaderClose,
                                   ConstraintLayout subWebviewHeader,
                                   ConstraintLayout subWebviewHeaderArea,
                                   TextView subWebviewTitleClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLine = headerLine;
        this.loginWebview = loginWebview;
        this.subWebviewClose = subWebviewClose;
        this.subWebviewHaaderClose = subWebviewHaaderClose;
        this.subWebviewHeader = subWebviewHeader;
        this.subWebviewHeaderArea = subWebviewHeaderArea;
        this.subWebviewTitleClose = subWebviewTitleClose;
    }
    /**
     * getActivity only reads the activity field, so an implementation must write the value there.
     */
    public abstract void setActivity(@Nullable HPLoginWebViewActivity Activity);

    @Nullable
    public HPLoginWebViewActivity getActivity() {
        return activity;
    }

    /**
     * Routes through the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static LoginWebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginWebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory here uses activity_hplogin_web_view, so renaming the layout means changing
        // each of them.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_hplogin_web_view, root, attachToRoot, component);
    }
    @NonNull
    public static LoginWebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoginWebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false the root stays unattached; the caller adds
        // getRoot() to the hierarchy.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_hplogin_web_view, null, false, component);
    }
    /**
     * Uses the default component, and the view must be the root of an activity_hplogin_web_view
     * layout.
     */
    public static LoginWebViewBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast throws ClassCastException if the binding found for the view is of another class.
     */
    @Deprecated
    public static LoginWebViewBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (LoginWebViewBinding2)ViewDataBinding.bind(component, view, R.layout.activity_hplogin_web_view);
    }
}
