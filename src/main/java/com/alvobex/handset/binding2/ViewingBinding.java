/*
 * Gives typed access to the two views of R.layout.fragment_viewing_page, a
 * RefreshLayoutExIntercepter and a CustomWebView, plus one ViewingPageFragment binding variable.
 * inflate and bind route through ViewDataBinding with that layout id, using DataBindingUtil's
 * default component unless one is passed. setFragment belongs to a concrete subclass, and
 * getFragment reads the stored field.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.main.community.viewing.ViewingPageFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public abstract class ViewingBinding extends ViewDataBinding {
  @NonNull
  public final RefreshLayoutExIntercepter tabViewingSwipe;

  @NonNull
  public final CustomWebView viewingWebview;

  @Bindable
  protected ViewingPageFragment mFragment;

  /**
   * Stores both resolved views once in final fields; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ViewingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutExIntercepter tabViewingSwipe, CustomWebView viewingWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabViewingSwipe = tabViewingSwipe;
    this.viewingWebview = viewingWebview;
  }

  /**
   * getFragment returns mFragment as it was stored, so it is null before any value is assigned.
   */
  public abstract void setFragment(@Nullable ViewingPageFragment fragment);

  @Nullable
  public ViewingPageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ViewingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the returned root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewingBinding>inflateInternal(inflater, R.layout.fragment_viewing_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewingBinding>inflateInternal(inflater, R.layout.fragment_viewing_page, null, false, component);
  }

  public static ViewingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id must match both deprecated inflate overloads for the
    // cast to hold.
    return (ViewingBinding)bind(component, view, R.layout.fragment_viewing_page);
  }
}
