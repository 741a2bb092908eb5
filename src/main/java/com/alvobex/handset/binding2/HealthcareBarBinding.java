/*
 * Abstract binding for the healthcare_weekely_bar layout that holds its box, day text and image
 * views and a WeeklyStepsFragment variable named bar. The static inflate and bind methods build or
 * attach an instance through ViewDataBinding with that layout id. A concrete subclass supplies
 * setBar, and getBar returns whatever is stored in mBar.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.healthcare.fit.WeeklyStepsFragment;

public abstract class HealthcareBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout healthcareBarBox;

  @NonNull
  public final TextView healthcareBarDay;

  @NonNull
  public final ImageView healthcareBarImg;

  @Bindable
  protected WeeklyStepsFragment mBar;

  protected HealthcareBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout healthcareBarBox, TextView healthcareBarDay, ImageView healthcareBarImg) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.healthcareBarBox = healthcareBarBox;
    this.healthcareBarDay = healthcareBarDay;
    this.healthcareBarImg = healthcareBarImg;
  }

  public abstract void setBar(@Nullable WeeklyStepsFragment bar);

  @Nullable
  public WeeklyStepsFragment getBar() {
    return mBar;
  }

  @NonNull
  public static HealthcareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HealthcareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.healthcare_weekely_bar, root, attachToRoot, component);
  }

  @NonNull
  public static HealthcareBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HealthcareBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no layout params from a container until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.healthcare_weekely_bar, null, false, component);
  }

  public static HealthcareBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HealthcareBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a HealthcareBarBinding for this layout id.
    return (HealthcareBarBinding)ViewDataBinding.bind(component, view, R.layout.healthcare_weekely_bar);
  }
}
