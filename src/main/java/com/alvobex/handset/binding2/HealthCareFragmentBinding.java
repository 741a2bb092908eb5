package com.alvobex.handset.binding2;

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

/**
 * Binding for the health care fragment layout. Its variable is named fragment, so the setter is
 * setFragment rather than setActivity.
 */
public abstract class HealthCareFragmentBinding extends ViewDataBinding {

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
   * Nested binding for an included layout. Its views are reached through this field, not as direct
   * fields here.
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
   * A Guideline positions other views but draws nothing itself.
   */
  @NonNull
  public final Guideline healthStepGuide;

  @NonNull
  public final TextView healthStepValue;

  @NonNull
  public final TextView healthWeekNotice;

  @NonNull
  public final ConstraintLayout healthWeekValueBox;

  @NonNull
  public final SeekArc healthcareSeekArc;

  @NonNull
  public final TextView tvHealthWeekGoal1;

  @NonNull
  public final TextView tvHealthWeekGoal2;

  /**
   * Null until setFragment is called, so getFragment can return null.
   */
  @Bindable
  protected HealthCareCircleFragment fragment;

  /**
   * Forty-three views map purely by position, and many share TextView. For example, textView8 to
   * textView15 fill healthNotice1 to healthNotice8, then textView16 to textView23 fill
   * healthNoticeDot1 to healthNoticeDot8. Shifting one argument moves every later notice or dot
   * into the wrong field without a compile error.
   */
  protected HealthCareFragmentBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, Button button, Button button2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, ConstraintLayout constraintLayout2, DonationBinding donationBinding, ConstraintLayout constraintLayout3, ImageView imageView3, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout4, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, Guideline guideline, TextView textView25, TextView textView26, ConstraintLayout constraintLayout5, SeekArc seekArc, TextView textView27, TextView textView28) {
    super(obj, view, i);
    this.animationViewLeft = lottieAnimationView;
    this.animationViewRight = lottieAnimationView2;
    this.btHealthWeekGoal1 = button;
    this.btHealthWeekGoal2 = button2;
    this.healthCameraBtn = constraintLayout;
    this.healthCameraCommentPopImg = imageView;
    this.healthCameraCommentPopTxt = textView;
    this.healthCameraImg = imageView2;
    this.healthCameraTxt = textView2;
    this.healthCameraTxtContainer = constraintLayout2;
    this.healthCareDonation = donationBinding;
    this.healthDailyBtn = constraintLayout3;
    this.healthDailyImg = imageView3;
    this.healthDailyMessageBox = textView3;
    this.healthDailyTxt = textView4;
    this.healthDate = textView5;
    this.healthDateSelectTop = constraintLayout4;
    this.healthDistanceText = textView6;
    this.healthDistanceValue = textView7;
    this.healthNotice1 = textView8;
    this.healthNotice2 = textView9;
    this.healthNotice3 = textView10;
    this.healthNotice4 = textView11;
    this.healthNotice5 = textView12;
    this.healthNotice6 = textView13;
    this.healthNotice7 = textView14;
    this.healthNotice8 = textView15;
    this.healthNoticeDot1 = textView16;
    this.healthNoticeDot2 = textView17;
    this.healthNoticeDot3 = textView18;
    this.healthNoticeDot4 = textView19;
    this.healthNoticeDot5 = textView20;
    this.healthNoticeDot6 = textView21;
    this.healthNoticeDot7 = textView22;
    this.healthNoticeDot8 = textView23;
    this.healthNoticeTitle = textView24;
    this.healthStepGuide = guideline;
    this.healthStepValue = textView25;
    this.healthWeekNotice = textView26;
    this.healthWeekValueBox = constraintLayout5;
    this.healthcareSeekArc = seekArc;
    this.tvHealthWeekGoal1 = textView27;
    this.tvHealthWeekGoal2 = textView28;
  }

  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    // Inflates with no parent and no attach, so the caller places the root, typically returning it
    // from the fragment's view creation.
    return (HealthCareFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558564, null, false, obj);
  }

  public static HealthCareFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
    // Layout id must match inflate. Binding a view from another layout makes the cast throw.
    return (HealthCareFragmentBinding) ViewDataBinding.bind(obj, view, 2131558564);
  }

  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    // When z is true the root is added to viewGroup during inflation. Fragments usually pass false
    // and let the framework attach it.
    return (HealthCareFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558564, viewGroup, z, obj);
  }

  @Nullable
  public HealthCareCircleFragment getFragment() {
    return this.fragment;
  }

  public abstract void setFragment(@Nullable HealthCareCircleFragment healthCareCircleFragment);
}
