/*
 * Holds every view of the weekly steps chart layout and one WeeklyStepsFragment variable, and
 * offers static inflate and bind entry points for R.layout.fragment_health_care_chart. The fields
 * include seven HealthcareBarBinding day bars, seven each of date, distance and steps labels, and
 * eight FrameLayout and eight TextView background views. inflate builds a fresh hierarchy, while
 * bind wraps an existing one. The abstract setFragment is left to a concrete subclass, which
 * reaches the views through these final fields.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.healthcare.fit.WeeklyStepsFragment;

/**
 * Abstract binding for R.layout.fragment_health_care_chart. Each final field is a view from that layout,
 * and all are non-null once built. Only the fragment variable changes later, through the
 * subclass's setFragment.
 */
public abstract class HealthWeeklyChartBinding extends ViewDataBinding {
  /**
   * The day bars are typed as HealthcareBarBinding, not as views, so their inner views are reached
   * through that binding. There are seven, declared in alphabetical order rather than weekday
   * order.
   */
  @NonNull
  public final HealthcareBarBinding fridayBar;

  @NonNull
  public final TextView healthDate;

  @NonNull
  public final LinearLayout healthDateSelectTop;

  @NonNull
  public final LinearLayout healthWeekelyChartBarBox;

  @NonNull
  public final LinearLayout healthWeekelyChartBgBox;

  /**
   * G1 to G8 and L1 to L8 have eight entries each, while the date, distance and steps labels have
   * seven each. Code that loops over both groups cannot share one bound.
   */
  @NonNull
  public final FrameLayout healthWeekelyChartBgG1;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG2;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG3;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG4;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG5;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG6;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG7;

  @NonNull
  public final FrameLayout healthWeekelyChartBgG8;

  @NonNull
  public final TextView healthWeekelyChartBgL1;

  @NonNull
  public final TextView healthWeekelyChartBgL2;

  @NonNull
  public final TextView healthWeekelyChartBgL3;

  @NonNull
  public final TextView healthWeekelyChartBgL4;

  @NonNull
  public final TextView healthWeekelyChartBgL5;

  @NonNull
  public final TextView healthWeekelyChartBgL6;

  @NonNull
  public final TextView healthWeekelyChartBgL7;

  @NonNull
  public final TextView healthWeekelyChartBgL8;

  @NonNull
  public final FrameLayout healthWeekelyChartBox;

  @NonNull
  public final RelativeLayout healthWeekelyChartLayout;

  @NonNull
  public final LinearLayout healthWeekelyMsgBox;

  @NonNull
  public final HealthcareBarBinding mondayBar;

  @NonNull
  public final HealthcareBarBinding saturdayBar;

  @NonNull
  public final HealthcareBarBinding sundayBar;

  @NonNull
  public final HealthcareBarBinding thirsdayBar;

  @NonNull
  public final HealthcareBarBinding tuesdayBar;

  /**
   * The numeric suffix 1 to 7 is the only link between a date label and its distance and steps
   * labels. Nothing in this class ties a suffix to a particular weekday bar.
   */
  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDate5;

  @NonNull
  public final TextView tvDate6;

  @NonNull
  public final TextView tvDate7;

  @NonNull
  public final TextView tvDistance1;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvDistance3;

  @NonNull
  public final TextView tvDistance4;

  @NonNull
  public final TextView tvDistance5;

  @NonNull
  public final TextView tvDistance6;

  @NonNull
  public final TextView tvDistance7;

  @NonNull
  public final TextView tvSteps1;

  @NonNull
  public final TextView tvSteps2;

  @NonNull
  public final TextView tvSteps3;

  @NonNull
  public final TextView tvSteps4;

  @NonNull
  public final TextView tvSteps5;

  @NonNull
  public final TextView tvSteps6;

  @NonNull
  public final TextView tvSteps7;

  @NonNull
  public final HealthcareBarBinding wednesdayBar;

  @Bindable
  protected WeeklyStepsFragment fragment;

  /**
   * Fifty-one objects follow _localFieldCount, in field declaration order. Many share a type, so
   * swapping two TextView arguments, such as tvDistance3 and tvSteps3, compiles without error and
   * shows each value in the other label.
   */
  protected HealthWeeklyChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HealthcareBarBinding fridayBar, TextView healthDate, LinearLayout healthDateSelectTop,
      LinearLayout healthWeekelyChartBarBox, LinearLayout healthWeekelyChartBgBox,
      FrameLayout healthWeekelyChartBgG1, FrameLayout healthWeekelyChartBgG2,
      FrameLayout healthWeekelyChartBgG3, FrameLayout healthWeekelyChartBgG4,
      FrameLayout healthWeekelyChartBgG5, FrameLayout healthWeekelyChartBgG6,
      FrameLayout healthWeekelyChartBgG7, FrameLayout healthWeekelyChartBgG8,
      TextView healthWeekelyChartBgL1, TextView healthWeekelyChartBgL2, TextView healthWeekelyChartBgL3,
      TextView healthWeekelyChartBgL4, TextView healthWeekelyChartBgL5, TextView healthWeekelyChartBgL6,
      TextView healthWeekelyChartBgL7, TextView healthWeekelyChartBgL8, FrameLayout healthWeekelyChartBox,
      RelativeLayout healthWeekelyChartLayout, LinearLayout healthWeekelyMsgBox, HealthcareBarBinding mondayBar,
      HealthcareBarBinding saturdayBar, HealthcareBarBinding sundayBar, HealthcareBarBinding thirsdayBar,
      HealthcareBarBinding tuesdayBar, TextView tvDate1, TextView tvDate2, TextView tvDate3,
      TextView tvDate4, TextView tvDate5, TextView tvDate6, TextView tvDate7, TextView tvDistance1,
      TextView tvDistance2, TextView tvDistance3, TextView tvDistance4, TextView tvDistance5,
      TextView tvDistance6, TextView tvDistance7, TextView tvSteps1, TextView tvSteps2, TextView tvSteps3,
      TextView tvSteps4, TextView tvSteps5, TextView tvSteps6, TextView tvSteps7,
      HealthcareBarBinding wednesdayBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fridayBar = fridayBar;
    this.healthDate = healthDate;
    this.healthDateSelectTop = healthDateSelectTop;
    this.healthWeekelyChartBarBox = healthWeekelyChartBarBox;
    this.healthWeekelyChartBgBox = healthWeekelyChartBgBox;
    this.healthWeekelyChartBgG1 = healthWeekelyChartBgG1;
    this.healthWeekelyChartBgG2 = healthWeekelyChartBgG2;
    this.healthWeekelyChartBgG3 = healthWeekelyChartBgG3;
    this.healthWeekelyChartBgG4 = healthWeekelyChartBgG4;
    this.healthWeekelyChartBgG5 = healthWeekelyChartBgG5;
    this.healthWeekelyChartBgG6 = healthWeekelyChartBgG6;
    this.healthWeekelyChartBgG7 = healthWeekelyChartBgG7;
    this.healthWeekelyChartBgG8 = healthWeekelyChartBgG8;
    this.healthWeekelyChartBgL1 = healthWeekelyChartBgL1;
    this.healthWeekelyChartBgL2 = healthWeekelyChartBgL2;
    this.healthWeekelyChartBgL3 = healthWeekelyChartBgL3;
    this.healthWeekelyChartBgL4 = healthWeekelyChartBgL4;
    this.healthWeekelyChartBgL5 = healthWeekelyChartBgL5;
    this.healthWeekelyChartBgL6 = healthWeekelyChartBgL6;
    this.healthWeekelyChartBgL7 = healthWeekelyChartBgL7;
    this.healthWeekelyChartBgL8 = healthWeekelyChartBgL8;
    this.healthWeekelyChartBox = healthWeekelyChartBox;
    this.healthWeekelyChartLayout = healthWeekelyChartLayout;
    this.healthWeekelyMsgBox = healthWeekelyMsgBox;
    this.mondayBar = mondayBar;
    this.saturdayBar = saturdayBar;
    this.sundayBar = sundayBar;
    this.thirsdayBar = thirsdayBar;
    this.tuesdayBar = tuesdayBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvDate7 = tvDate7;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvDistance4 = tvDistance4;
    this.tvDistance5 = tvDistance5;
    this.tvDistance6 = tvDistance6;
    this.tvDistance7 = tvDistance7;
    this.tvSteps1 = tvSteps1;
    this.tvSteps2 = tvSteps2;
    this.tvSteps3 = tvSteps3;
    this.tvSteps4 = tvSteps4;
    this.tvSteps5 = tvSteps5;
    this.tvSteps6 = tvSteps6;
    this.tvSteps7 = tvSteps7;
    this.wednesdayBar = wednesdayBar;
  }

  public abstract void setFragment(@Nullable WeeklyStepsFragment fragment);

  @Nullable
  public WeeklyStepsFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static HealthWeeklyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true, the new root is
    // added to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthWeeklyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the data binding library creates for this layout id. The declared return
    // type relies on that binding extending this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health_care_chart, root, attachToRoot, component);
  }

  @NonNull
  public static HealthWeeklyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthWeeklyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false builds the hierarchy detached, so the caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health_care_chart, null, false, component);
  }

  /**
   * The view must already come from R.layout.fragment_health_care_chart. A view from any other layout
   * fails the cast.
   */
  public static HealthWeeklyChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthWeeklyChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. For a view from this layout, the concrete subclass comes back.
    return (HealthWeeklyChartBinding)bind(component, view, R.layout.fragment_health_care_chart);
  }
}
