/*
 * Binds the activity_health_care_main layout. Its final fields include a DrawerLayout, several
 * ConstraintLayout containers, two Guidelines, image views and a header TextView, and it carries a
 * HealthCareMainActivity as its variable. All static inflate and bind overloads end in
 * ViewDataBinding with this layout id, which builds the subclass and fills the view fields.
 * setActivity then supplies the activity, and getActivity reads back the protected field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.healthcare.HealthCareMainActivity;

public abstract class HealthCareMainBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ImageView btnNavCloseDot;

  @NonNull
  public final ImageView btnNavMenuDotNew;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ConstraintLayout healthClose;

  /**
   * Typed as DrawerLayout, so drawer calls such as opening and closing can be made on this field
   * directly without a cast.
   */
  @NonNull
  public final DrawerLayout healthDrawer;

  @NonNull
  public final ConstraintLayout healthHome;

  @NonNull
  public final ConstraintLayout healthMainFragment;

  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Null until the implementing subclass stores the activity passed to setActivity.
   */
  protected HealthCareMainActivity mActivity;

  protected HealthCareMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavBack, ImageView btnNavCloseDot, ImageView btnNavMenuDotNew,
      ConstraintLayout constraintLayout5, ImageView eventImage, Guideline guidelineH,
      Guideline guidelineV, ConstraintLayout healthClose, DrawerLayout healthDrawer,
      ConstraintLayout healthHome, ConstraintLayout healthMainFragment,
      ConstraintLayout navigation, TextView tvHeaderTitle) {
    // ViewDataBinding gets the component, root and local field count before the thirteen final
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavBack = btnNavBack;
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.constraintLayout5 = constraintLayout5;
    this.eventImage = eventImage;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.healthClose = healthClose;
    this.healthDrawer = healthDrawer;
    this.healthHome = healthHome;
    this.healthMainFragment = healthMainFragment;
    this.navigation = navigation;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Abstract and accepts null. The implementing subclass decides what a new activity updates.
   */
  public abstract void setActivity(@Nullable HealthCareMainActivity activity);

  @Nullable
  public HealthCareMainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static HealthCareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, null, false) becomes inflate(inflater, null, false, default
    // component), then inflateInternal with R.layout.activity_health_care_main, which gives a root
    // with no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthCareMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form fixes root to null and attachToRoot to false through the component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.activity_health_care_main is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static HealthCareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HealthCareMainBinding>inflateInternal(inflater, R.layout.activity_health_care_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HealthCareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HealthCareMainBinding>inflateInternal(inflater, R.layout.activity_health_care_main, null, false, component);
  }

  public static HealthCareMainBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_health_care_main, using the default
    // component instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Tells ViewDataBinding.bind to treat the view as activity_health_care_main, and casts the
    // result to this type.
    return (HealthCareMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_health_care_main);
  }
}
