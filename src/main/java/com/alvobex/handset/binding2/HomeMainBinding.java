/*
 * Binds the fragment_main_home layout. Its final fields are a nested BarcodeBinding2, a
 * ConstraintLayout, a module LinearLayout, a RefreshLayoutExIntercepter and a NestedScrollView,
 * and its variable is a MainHomeFragment. Every inflate and bind overload ends in ViewDataBinding
 * with this layout id, and setFragment is the abstract way to supply the fragment.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.mainhome.MainHomeFragment;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public abstract class HomeMainBinding extends ViewDataBinding {

  /**
   * Typed as another binding, not a View, so the views of that nested layout are reached through
   * this field's own members.
   */
  @NonNull
  public final BarcodeBinding2 homeBarcode;

  @NonNull
  public final ConstraintLayout homeEmpty;

  @NonNull
  public final LinearLayout homeModuleArea;

  @NonNull
  public final RefreshLayoutExIntercepter mainHomeSwipe;

  @NonNull
  public final NestedScrollView mainScrollview;

  /**
   * Backing field for getFragment. It stays null until the implementing subclass stores the
   * fragment passed to setFragment.
   */
  protected MainHomeFragment mFragment;

  protected HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeBinding2 homeBarcode, ConstraintLayout homeEmpty, LinearLayout homeModuleArea,
      RefreshLayoutExIntercepter mainHomeSwipe, NestedScrollView mainScrollview) {
    // The base class gets the component, root and local field count before the five final fields,
    // including the nested binding, are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBarcode = homeBarcode;
    this.homeEmpty = homeEmpty;
    this.homeModuleArea = homeModuleArea;
    this.mainHomeSwipe = mainHomeSwipe;
    this.mainScrollview = mainScrollview;
  }

  /**
   * Abstract; null is allowed, and what the fragment drives is left to the implementing subclass.
   */
  public abstract void setFragment(@Nullable MainHomeFragment fragment);

  @Nullable
  public MainHomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, container, false) goes through the component overload to
    // inflateInternal(inflater, R.layout.fragment_main_home, container, false, default component).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.fragment_main_home is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMainBinding>inflateInternal(inflater, R.layout.fragment_main_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMainBinding>inflateInternal(inflater, R.layout.fragment_main_home, null, false, component);
  }

  public static HomeMainBinding bind(@NonNull View view) {
    // Wraps an existing fragment_main_home view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeMainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_home);
  }
}
