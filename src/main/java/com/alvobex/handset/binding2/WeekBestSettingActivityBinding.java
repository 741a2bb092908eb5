/*
 * Typed view holder for the activity_week_best_setting layout: ConstraintLayout containers, a
 * RecyclerView, several TextViews, an ImageView and two plain Views, plus a bindable
 * WeekBestSettingActivity variable. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call ViewDataBinding to
 * inflate or bind the layout and return the concrete subclass. That subclass hands the views to
 * the constructor and implements setActivity; getActivity returns the stored field.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity;

public abstract class WeekBestSettingActivityBinding extends ViewDataBinding {

  /**
   * The close and init buttons are ConstraintLayout containers, while wbsSaveBtn further down is a
   * TextView; click handling attaches to whatever view type each field has.
   */
  @NonNull
  public final ConstraintLayout wbsCloseBtn;

  @NonNull
  public final ConstraintLayout wbsHeader;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast; the same holds for wbsListLine.
   */
  @NonNull
  public final View wbsHeaderLine;

  @NonNull
  public final ConstraintLayout wbsInitArea;

  @NonNull
  public final ConstraintLayout wbsInitBtn;

  @NonNull
  public final TextView wbsInitTxt;

  /**
   * Shows nothing until code outside the binding attaches a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView wbsList;

  @NonNull
  public final View wbsListLine;

  @NonNull
  public final ImageView wbsRefreshImg;

  @NonNull
  public final TextView wbsRefreshTxt;

  @NonNull
  public final TextView wbsSaveBtn;

  @NonNull
  public final TextView wbsTitleTxt;

  @Bindable
  protected WeekBestSettingActivity activity;

  /**
   * Takes the twelve views in field order and stores each in a final field, so the references stay
   * fixed for the life of the binding.
   */
  protected WeekBestSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout wbsCloseBtn, ConstraintLayout wbsHeader, View wbsHeaderLine, ConstraintLayout wbsInitArea, ConstraintLayout wbsInitBtn, TextView wbsInitTxt, RecyclerView wbsList, View wbsListLine, ImageView wbsRefreshImg, TextView wbsRefreshTxt, TextView wbsSaveBtn, TextView wbsTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wbsCloseBtn = wbsCloseBtn;
    this.wbsHeader = wbsHeader;
    this.wbsHeaderLine = wbsHeaderLine;
    this.wbsInitArea = wbsInitArea;
    this.wbsInitBtn = wbsInitBtn;
    this.wbsInitTxt = wbsInitTxt;
    this.wbsList = wbsList;
    this.wbsListLine = wbsListLine;
    this.wbsRefreshImg = wbsRefreshImg;
    this.wbsRefreshTxt = wbsRefreshTxt;
    this.wbsSaveBtn = wbsSaveBtn;
    this.wbsTitleTxt = wbsTitleTxt;
  }

  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_week_best_setting, null, false, component);
  }

  public static WeekBestSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a tree inflated from
    // activity_week_best_setting.
    return (WeekBestSettingActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_week_best_setting);
  }

  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root immediately, so root must be non-null in that
    // case.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_week_best_setting, root, attachToRoot, component);
  }

  @Nullable
  public WeekBestSettingActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable WeekBestSettingActivity weekBestSettingActivity);
}
