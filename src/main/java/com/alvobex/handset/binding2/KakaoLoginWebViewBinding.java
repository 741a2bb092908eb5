/*
 * Binds its layout and keeps, as final fields, a CustomWebView for login together with a header
 * line, a header area, a title text and the close controls. The owning activity is the single
 * bindable variable: its setter is implemented by a concrete subclass and its getter reads
 * mActivity. Every inflate and bind entry point resolves through ViewDataBinding using the one
 * layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.KakaoLoginWebViewActivity;
import com.alvobex.handset.utils.CustomWebView;

/**
 * Binding for layout activity_kakao_login_web_view. It holds the login web view and the header and close
 * controls.
 */
public abstract class KakaoLoginWebViewBinding extends ViewDataBinding {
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
   * Stays null until setActivity is called on the concrete subclass.
   */
  @Bindable
  protected KakaoLoginWebViewActivity mActivity;

  /**
   * Seven views arrive already resolved from _root, in the same order as the final fields. Each is
   * stored once and can't be replaced later.
   */
  protected KakaoLoginWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerLine, CustomWebView loginWebview, ConstraintLayout subWebviewClose,
      ConstraintLayout subWebviewHaaderClose, ConstraintLayout subWebviewHeader,
      ConstraintLayout subWebviewHeaderArea, TextView subWebviewTitleClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLine = headerLine;
    this.loginWebview = loginWebview;
    this.subWebviewClose = subWebviewClose;
    this.subWebviewHaaderClose = subWebviewHaaderClose;
    this.subWebviewHeader = subWebviewHeader;
    this.subWebviewHeaderArea = subWebviewHeaderArea;
    this.subWebviewTitleClose = subWebviewTitleClose;
  }

  public abstract void setActivity(KakaoLoginWebViewActivity activity);

  @Nullable
  public KakaoLoginWebViewActivity getActivity() {
    return mActivity;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static KakaoLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, leaving the caller to set the returned root as content or
   * add it to a container.
   */
  @NonNull
  public static KakaoLoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KakaoLoginWebViewBinding bind(@NonNull View view) {
    // The view must be the root of a activity_kakao_login_web_view layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KakaoLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kakao_login_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KakaoLoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kakao_login_web_view, null, false, component);
  }

  /**
   * Resolves the binding for the view against the layout id and casts it; the one-argument bind
   * returns this result as is.
   */
  @Nullable
  @Deprecated
  public static KakaoLoginWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (KakaoLoginWebViewBinding)bind(component, view, R.layout.activity_kakao_login_web_view);
  }
}
