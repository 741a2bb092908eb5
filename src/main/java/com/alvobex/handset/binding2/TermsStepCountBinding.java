/*
 * Gives typed access to the views of R.layout.activity_terms_step_count and carries one bindable
 * TermsStepCountActivity variable. The views include a step ImageView, a step text, and back,
 * confirm and home containers. The constructor stores each view once in a public final field.
 * Instances come from an inflate overload or from bind on the inflated root, and setActivity
 * supplies the activity afterwards.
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

import com.alvobex.handset.classes.setting.TermsStepCountActivity;

public abstract class TermsStepCountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ConstraintLayout btnTermsOk;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ConstraintLayout settingHome;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvStepTerms;

  /**
   * getActivity returns this field as it is, so it is null until setActivity stores a value.
   */
  @Bindable
  protected TermsStepCountActivity mActivity;

  protected TermsStepCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavBack, ConstraintLayout btnTermsOk, ConstraintLayout constraintLayout5,
      ImageView ivStep, ConstraintLayout settingHome, TextView textView3, TextView tvHeaderTitle,
      TextView tvStepTerms) {
    // _localFieldCount sizes the base class's table of observed local fields. The eight views
    // follow in the same order as the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavBack = btnNavBack;
    this.btnTermsOk = btnTermsOk;
    this.constraintLayout5 = constraintLayout5;
    this.ivStep = ivStep;
    this.settingHome = settingHome;
    this.textView3 = textView3;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvStepTerms = tvStepTerms;
  }

  /**
   * This setter is abstract, so storing the activity and refreshing dependent views are left to
   * the concrete binding.
   */
  public abstract void setActivity(@Nullable TermsStepCountActivity activity);

  @Nullable
  public TermsStepCountActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static TermsStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is also added to root.
    return ViewDataBinding.<TermsStepCountBinding>inflateInternal(inflater, R.layout.activity_terms_step_count, root, attachToRoot, component);
  }

  @NonNull
  public static TermsStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root comes back unattached, and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<TermsStepCountBinding>inflateInternal(inflater, R.layout.activity_terms_step_count, null, false, component);
  }

  public static TermsStepCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsStepCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_terms_step_count for the cast to hold.
    return (TermsStepCountBinding)bind(component, view, R.layout.activity_terms_step_count);
  }
}
