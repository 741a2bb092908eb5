package com.alvobex.handset.binding2;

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

/**
 * Binding for the week-best setting screen. It holds twelve view references and the activity
 * variable.
 */
public abstract class WeekBestSettingActivityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout wbsCloseBtn;

  @NonNull
  public final ConstraintLayout wbsHeader;

  @NonNull
  public final View wbsHeaderLine;

  @NonNull
  public final ConstraintLayout wbsInitArea;

  @NonNull
  public final ConstraintLayout wbsInitBtn;

  @NonNull
  public final TextView wbsInitTxt;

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

  /**
   * Stays null until setActivity runs, which is why getActivity is marked Nullable.
   */
  @Bindable
  protected WeekBestSettingActivity activity;

  /**
   * Order is positional and types repeat. wbsHeaderLine is the 3rd argument and wbsListLine the
   * 8th, both plain View. The ConstraintLayouts are 1st, 2nd, 4th and 5th. The last three
   * TextViews fill wbsRefreshTxt, wbsSaveBtn and wbsTitleTxt.
   */
  protected WeekBestSettingActivityBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, RecyclerView recyclerView, View view3, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
    super(obj, view, i);
    this.wbsCloseBtn = constraintLayout;
    this.wbsHeader = constraintLayout2;
    this.wbsHeaderLine = view2;
    this.wbsInitArea = constraintLayout3;
    this.wbsInitBtn = constraintLayout4;
    this.wbsInitTxt = textView;
    this.wbsList = recyclerView;
    this.wbsListLine = view3;
    this.wbsRefreshImg = imageView;
    this.wbsRefreshTxt = textView2;
    this.wbsSaveBtn = textView3;
    this.wbsTitleTxt = textView4;
  }

  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    // Null parent with attach false returns an unattached root for the caller to place.
    return (WeekBestSettingActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558495, null, false, obj);
  }

  public static WeekBestSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestSettingActivityBinding bind(@NonNull View view, @Nullable Object obj) {
    // The layout id here must equal the inflate one, or the returned binding is not this type and
    // the cast fails.
    return (WeekBestSettingActivityBinding) ViewDataBinding.bind(obj, view, 2131558495);
  }

  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    // With z true the root joins viewGroup immediately, so viewGroup must be non-null in that
    // case.
    return (WeekBestSettingActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558495, viewGroup, z, obj);
  }

  @Nullable
  public WeekBestSettingActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable WeekBestSettingActivity weekBestSettingActivity);
}
