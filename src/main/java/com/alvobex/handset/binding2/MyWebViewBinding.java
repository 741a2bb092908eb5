/*
 * Holds typed references to the views of the fragment_main_my layout: a
 * RefreshLayoutExIntercepter, a CustomWebView, and the myEmpty layout with its myEmptyArea view,
 * plus a MyPageFragment for binding expressions. An instance is made either by inflate, which
 * builds the tree from the layout, or by bind, which adopts a tree that already exists. Both
 * routes run through ViewDataBinding helpers that create the concrete subclass, and it passes the
 * four views to the constructor.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.mypage.MyPageFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

/**
 * 마이페이지
 */
public abstract class MyWebViewBinding extends ViewDataBinding {
  /**
   * Typed views from R.layout.fragment_main_my, fixed for the life of the binding; the bound
   * fragment is set through setFragment.
   */
  @NonNull
  public final RefreshLayoutExIntercepter mainMySwipe;

  @NonNull
  public final CustomWebView mainMyWebview;

  @NonNull
  public final ConstraintLayout myEmpty;

  @NonNull
  public final View myEmptyArea;

  @Bindable
  protected MyPageFragment mFragment;

  /**
   * myEmptyArea accepts any View, including the ConstraintLayout meant for myEmpty, so those two
   * arguments can be swapped without a compile error.
   */
  protected MyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutExIntercepter mainMySwipe, CustomWebView mainMyWebview,
      ConstraintLayout myEmpty, View myEmptyArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMySwipe = mainMySwipe;
    this.mainMyWebview = mainMyWebview;
    this.myEmpty = myEmpty;
    this.myEmptyArea = myEmptyArea;
  }

  /**
   * Returns the stored fragment as is, so callers see null before one is set.
   */
  @Nullable
  public MyPageFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable MyPageFragment fragment);

  /**
   * Inflates fragment_main_my with no parent and without attaching, leaving the root without
   * parent layout params.
   */
  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object; the other overloads supply
   * DataBindingUtil.getDefaultComponent() in its place.
   */
  @Deprecated
  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MyWebViewBinding>inflateInternal(inflater, R.layout.fragment_main_my, null, false, component);
  }

  /**
   * attachToRoot true adds the tree to root; false lets a non-null root supply only layout params.
   */
  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MyWebViewBinding>inflateInternal(inflater, R.layout.fragment_main_my, root, attachToRoot, component);
  }

  /**
   * Adopts an already inflated tree using the default component, which is null unless the app set
   * one.
   */
  public static MyWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWebViewBinding bind(@NonNull View view, Object component) {
    // The view must come from fragment_main_my, because the cast assumes the binding found for it
    // is this type.
    return (MyWebViewBinding)bind(component, view, R.layout.fragment_main_my);
  }
}
