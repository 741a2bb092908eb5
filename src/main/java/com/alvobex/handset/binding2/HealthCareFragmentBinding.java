/*
 * Holds typed references to the 43 views of the fragment_health_care_circle layout and a bindable
 * HealthCareCircleFragment variable. Creation runs through the static inflate and bind factories:
 * the short overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which ask ViewDataBinding to inflate or bind that layout and return the concrete binding.
 * That concrete subclass passes the located views into the constructor, which stores each one in a
 * final field. The healthCareDonation part is exposed as its own DonationBinding rather than a
 * plain view, so its children are reached through that object.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;
import com.triggertrap.seekarc.SeekArc;

public abstract class HealthCareFragmentBinding extends ViewDataBinding {

  /**
   * Two Lottie animation views, kept as separate left and right fields, so each has to be started,
   * stopped or changed on its own.
   */
  @NonNull
  public final LottieAnimationView animationViewLeft;

  @NonNull
  public final LottieAnimationView animationViewRight;

  @NonNull
  public final Button btHealthWeekGoal1;

  @NonNull
  public final Button btHealthWeekGoal2;

  @NonNull
  public final ConstraintLayout healthCameraBtn;

  @NonNull
  public final ImageView healthCameraCommentPopImg;

  @NonNull
  public final TextView healthCameraCommentPopTxt;

  @NonNull
  public final ImageView healthCameraImg;

  @NonNull
  public final TextView healthCameraTxt;

  @NonNull
  public final ConstraintLayout healthCameraTxtContainer;

  /**
   * Binding of a nested layout rather than a single view; the views inside it are reached through
   * this object's own fields.
   */
  @NonNull
  public final DonationBinding healthCareDonation;

  @NonNull
  public final ConstraintLayout healthDailyBtn;

  @NonNull
  public final ImageView healthDailyImg;

  @NonNull
  public final TextView healthDailyMessageBox;

  @NonNull
  public final TextView healthDailyTxt;

  @NonNull
  public final TextView healthDate;

  @NonNull
  public final ConstraintLayout healthDateSelectTop;

  @NonNull
  public final TextView healthDistanceText;

  @NonNull
  public final TextView healthDistanceValue;

  /**
   * Eight notice TextViews and, further down, eight dot TextViews are separate numbered fields
   * with no array over them, so code that updates them in a loop has to map each index to its
   * field by hand.
   */
  @NonNull
  public final TextView healthNotice1;

  @NonNull
  public final TextView healthNotice2;

  @NonNull
  public final TextView healthNotice3;

  @NonNull
  public final TextView healthNotice4;

  @NonNull
  public final TextView healthNotice5;

  @NonNull
  public final TextView healthNotice6;

  @NonNull
  public final TextView healthNotice7;

  @NonNull
  public final TextView healthNotice8;

  @NonNull
  public final TextView healthNoticeDot1;

  @NonNull
  public final TextView healthNoticeDot2;

  @NonNull
  public final TextView healthNoticeDot3;

  @NonNull
  public final TextView healthNoticeDot4;

  @NonNull
  public final TextView healthNoticeDot5;

  @NonNull
  public final TextView healthNoticeDot6;

  @NonNull
  public final TextView healthNoticeDot7;

  @NonNull
  public final TextView healthNoticeDot8;

  @NonNull
  public final TextView healthNoticeTitle;

  /**
   * A ConstraintLayout Guideline is an invisible positioning aid; holding it lets code shift the
   * views constrained to it, for example by changing its percent or offset.
   */
  @NonNull
  public final Guideline healthStepGuide;

  @NonNull
  public final TextView healthStepValue;

  @NonNull
  public final TextView healthWeekNotice;

  @NonNull
  public final ConstraintLayout healthWeekValueBox;

  /**
   * Arc-shaped seek control from the com.triggertrap.seekarc library; its progress and listener
   * are set outside this class.
   */
  @NonNull
  public final SeekArc healthcareSeekArc;

  @NonNull
  public final TextView tvHealthWeekGoal1;

  @NonNull
  public final TextView tvHealthWeekGoal2;

  /**
   * Backing store for the bindable fragment variable; getFragment returns it as is, and it is null
   * until something assigns it.
   */
  @Bindable
  protected HealthCareCircleFragment fragment;

  /**
   * Takes the 43 views in the same order as the fields above and stores each once; because every
   * field is final, the references cannot be swapped after construction, even if a view is later
   * removed from the tree.
   */
  protected HealthCareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationViewLeft, LottieAnimationView animationViewRight, Button btHealthWeekGoal1, Button btHealthWeekGoal2, ConstraintLayout healthCameraBtn, ImageView healthCameraCommentPopImg, TextView healthCameraCommentPopTxt, ImageView healthCameraImg, TextView healthCameraTxt, ConstraintLayout healthCameraTxtContainer, DonationBinding healthCareDonation, ConstraintLayout healthDailyBtn, ImageView healthDailyImg, TextView healthDailyMessageBox, TextView healthDailyTxt, TextView healthDate, ConstraintLayout healthDateSelectTop, TextView healthDistanceText, TextView healthDistanceValue, TextView healthNotice1, TextView healthNotice2, TextView healthNotice3, TextView healthNotice4, TextView healthNotice5, TextView healthNotice6, TextView healthNotice7, TextView healthNotice8, TextView healthNoticeDot1, TextView healthNoticeDot2, TextView healthNoticeDot3, TextView healthNoticeDot4, TextView healthNoticeDot5, TextView healthNoticeDot6, TextView healthNoticeDot7, TextView healthNoticeDot8, TextView healthNoticeTitle, Guideline healthStepGuide, TextView healthStepValue, TextView healthWeekNotice, ConstraintLayout healthWeekValueBox, SeekArc healthcareSeekArc, TextView tvHealthWeekGoal1, TextView tvHealthWeekGoal2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewLeft = animationViewLeft;
    this.animationViewRight = animationViewRight;
    this.btHealthWeekGoal1 = btHealthWeekGoal1;
    this.btHealthWeekGoal2 = btHealthWeekGoal2;
    this.healthCameraBtn = healthCameraBtn;
    this.healthCameraCommentPopImg = healthCameraCommentPopImg;
    this.healthCameraCommentPopTxt = healthCameraCommentPopTxt;
    this.healthCameraImg = healthCameraImg;
    this.healthCameraTxt = healthCameraTxt;
    this.healthCameraTxtContainer = healthCameraTxtContainer;
    this.healthCareDonation = healthCareDonation;
    this.healthDailyBtn = healthDailyBtn;
    this.healthDailyImg = healthDailyImg;
    this.healthDailyMessageBox = healthDailyMessageBox;
    this.healthDailyTxt = healthDailyTxt;
    this.healthDate = healthDate;
    this.healthDateSelectTop = healthDateSelectTop;
    this.healthDistanceText = healthDistanceText;
    this.healthDistanceValue = healthDistanceValue;
    this.healthNotice1 = healthNotice1;
    this.healthNotice2 = healthNotice2;
    this.healthNotice3 = healthNotice3;
    this.healthNotice4 = healthNotice4;
    this.healthNotice5 = healthNotice5;
    this.healthNotice6 = healthNotice6;
    this.healthNotice7 = healthNotice7;
    this.healthNotice8 = healthNotice8;
    this.healthNoticeDot1 = healthNoticeDot1;
    this.healthNoticeDot2 = healthNoticeDot2;
    this.healthNoticeDot3 = healthNoticeDot3;
    this.healthNoticeDot4 = healthNoticeDot4;
    this.healthNoticeDot5 = healthNoticeDot5;
    this.healthNoticeDot6 = healthNoticeDot6;
    this.healthNoticeDot7 = healthNoticeDot7;
    this.healthNoticeDot8 = healthNoticeDot8;
    this.healthNoticeTitle = healthNoticeTitle;
    this.healthStepGuide = healthStepGuide;
    this.healthStepValue = healthStepValue;
    this.healthWeekNotice = healthWeekNotice;
    this.healthWeekValueBox = healthWeekValueBox;
    this.healthcareSeekArc = healthcareSeekArc;
    this.tvHealthWeekGoal1 = tvHealthWeekGoal1;
    this.tvHealthWeekGoal2 = tvHealthWeekGoal2;
  }

  /**
   * Shortest form: inflates with no parent and the default binding component, by way of the
   * two-argument overload.
   */
  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health_care_circle, null, false, component);
  }

  public static HealthCareFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating a new one; the cast narrows
    // ViewDataBinding's result to this type, so the view should be the root of a
    // fragment_health_care_circle tree.
    return (HealthCareFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_health_care_circle);
  }

  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root during inflation. Fragments usually pass false
    // and let the framework attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health_care_circle, root, attachToRoot, component);
  }

  /**
   * Returns whatever fragment was last stored, or null if none was; nothing is looked up from the
   * view tree.
   */
  @Nullable
  public HealthCareCircleFragment getFragment() {
    return this.fragment;
  }

  /**
   * Abstract, so the concrete binding decides how a new fragment value is stored and applied to
   * the views.
   */
  public abstract void setFragment(@Nullable HealthCareCircleFragment healthCareCircleFragment);
}
