/*
 * Gives typed access to four views from the fragment_ctgr_brand layout and holds a
 * CategoryMenuFragment for binding expressions. Creation goes through inflate, which builds the
 * views from the layout, or bind, which adopts an existing view tree. Both end in ViewDataBinding
 * helpers that build the concrete subclass, which passes the views to the constructor and
 * implements setFragment.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.ui.categorymenu.CategoryMenuFragment;

/**
 * Typed view holder for R.layout.fragment_ctgr_brand. It binds a fragment rather than an
 * activity, through setFragment.
 */
public abstract class HomeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout homeCtgrBrandArea;

  @NonNull
  public final View homeCtgrBrandLine;

  @NonNull
  public final TextView tvHomeBrand;

  @NonNull
  public final TextView tvHomeCtgr;

  @Bindable
  protected CategoryMenuFragment mFragment;

  /**
   * Arguments follow the field names in sorted order; tvHomeBrand and tvHomeCtgr are both
   * TextViews, so swapping them compiles but exchanges the brand and category views.
   */
  protected HomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout homeCtgrBrandArea, View homeCtgrBrandLine, TextView tvHomeBrand,
      TextView tvHomeCtgr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCtgrBrandArea = homeCtgrBrandArea;
    this.homeCtgrBrandLine = homeCtgrBrandLine;
    this.tvHomeBrand = tvHomeBrand;
    this.tvHomeCtgr = tvHomeCtgr;
  }

  /**
   * Returns the stored fragment unchanged, null if none has been set.
   */
  @Nullable
  public CategoryMenuFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable CategoryMenuFragment fragment);

  /**
   * No parent and no attach, so the root view has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static HomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCategoryBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<HomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_ctgr_brand, null, false, component);
  }

  /**
   * attachToRoot true adds the new tree to root; false uses a non-null root only for layout
   * params.
   */
  @NonNull
  public static HomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_ctgr_brand, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated fragment_ctgr_brand tree with the default component, which is null
   * unless the app installed one.
   */
  public static HomeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryBinding bind(@NonNull View view, Object component) {
    // The view must come from fragment_ctgr_brand, because the cast assumes the binding found
    // for it is this type.
    return (HomeCategoryBinding)bind(component, view, R.layout.fragment_ctgr_brand);
  }
}
