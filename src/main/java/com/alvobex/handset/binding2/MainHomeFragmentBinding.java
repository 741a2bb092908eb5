/*
 * Gives typed access to the views of R.layout.fragment_main_web_home and carries one bindable
 * MainWebHomeFragment variable. The views are a swipe container, a VideoEnabledWebView, an
 * empty-state area and two video containers. The protected constructor stores each view once in a
 * public final field. Instances come from an inflate overload or from bind on an inflated root,
 * and setFragment supplies the fragment afterwards.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.mainhome.MainWebHomeFragment;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.alvobex.handset.utils.VideoEnabledWebView;

public abstract class MainHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainEmpty;

  @NonNull
  public final View mainEmptyArea;

  @NonNull
  public final RefreshLayoutExIntercepter mainHomeSwipe;

  /**
   * Declared with the VideoEnabledWebView type, so callers can use its own members without a cast.
   */
  @NonNull
  public final VideoEnabledWebView mainHomeWebview;

  @NonNull
  public final FrameLayout webviewVideoFull;

  @NonNull
  public final LinearLayout webviewVideoNon;

  /**
   * getFragment returns this field as it is, so it is null until setFragment stores a fragment.
   */
  @Bindable
  protected MainWebHomeFragment mFragment;

  protected MainHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainEmpty, View mainEmptyArea, RefreshLayoutExIntercepter mainHomeSwipe,
      VideoEnabledWebView mainHomeWebview, FrameLayout webviewVideoFull,
      LinearLayout webviewVideoNon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainEmpty = mainEmpty;
    this.mainEmptyArea = mainEmptyArea;
    this.mainHomeSwipe = mainHomeSwipe;
    this.mainHomeWebview = mainHomeWebview;
    this.webviewVideoFull = webviewVideoFull;
    this.webviewVideoNon = webviewVideoNon;
  }

  /**
   * This setter is abstract, so the concrete binding controls how the fragment variable is stored
   * and refreshed.
   */
  public abstract void setFragment(@Nullable MainWebHomeFragment fragment);

  @Nullable
  public MainWebHomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The deprecated overload also accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as well as
    // being returned wrapped in the binding.
    return ViewDataBinding.<MainHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_main_web_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainHomeFragmentBinding>inflateInternal(inflater, R.layout.fragment_main_web_home, null, false, component);
  }

  public static MainHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_main_web_home, otherwise the cast to this binding type
    // does not hold.
    return (MainHomeFragmentBinding)bind(component, view, R.layout.fragment_main_web_home);
  }
}
