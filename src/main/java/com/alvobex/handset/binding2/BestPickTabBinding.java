/*
 * Binds the fragment_week_best_prdt layout to typed view fields and to one
 * WeekBestCategoryFragment variable. Callers get an instance from the static inflate or bind
 * factories. Each factory ends in ViewDataBinding with this layout id, which builds the binding so
 * that the title, tab strip, pager and container views are stored once in final fields.
 * setFragment then supplies the variable, and getFragment reads back the protected field.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.weekbest.WeekBestCategoryFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class BestPickTabBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvWbpTitle;

  @NonNull
  public final ConstraintLayout wbpMoreBtn;

  @NonNull
  public final ViewPager wbpPager;

  @NonNull
  public final SmartTabLayout wbpTab;

  @NonNull
  public final ConstraintLayout wbpTitleArea;

  /**
   * Backing field for getFragment. It stays null until the subclass that implements setFragment
   * stores its argument here.
   */
  protected WeekBestCategoryFragment mFragment;

  protected BestPickTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWbpTitle, ConstraintLayout wbpMoreBtn, ViewPager wbpPager, SmartTabLayout wbpTab,
      ConstraintLayout wbpTitleArea) {
    // ViewDataBinding gets the component, root view and local field count before any view field is
    // set. Each final field can be assigned only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWbpTitle = tvWbpTitle;
    this.wbpMoreBtn = wbpMoreBtn;
    this.wbpPager = wbpPager;
    this.wbpTab = wbpTab;
    this.wbpTitleArea = wbpTitleArea;
  }

  /**
   * Abstract, so the implementing subclass decides how the fragment is stored and which views
   * refresh. Null is allowed.
   */
  public abstract void setFragment(@Nullable WeekBestCategoryFragment fragment);

  @Nullable
  public WeekBestCategoryFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static BestPickTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // default component), then inflateInternal with R.layout.fragment_week_best_prdt. The new view
    // is not added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BestPickTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Fixes root to null and attachToRoot to false through the component overload, so the result
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.fragment_week_best_prdt is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static BestPickTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BestPickTabBinding>inflateInternal(inflater, R.layout.fragment_week_best_prdt, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BestPickTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BestPickTabBinding>inflateInternal(inflater, R.layout.fragment_week_best_prdt, null, false, component);
  }

  public static BestPickTabBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BestPickTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (BestPickTabBinding) ViewDataBinding.bind(component, view, R.layout.fragment_week_best_prdt);
  }
}
