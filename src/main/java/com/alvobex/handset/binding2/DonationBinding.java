/*
 * Declares the views and the one variable of the donation layout, plus static entry points that
 * create or attach a binding for it. inflate builds a new hierarchy from
 * R.layout.include_health_care_donation, while bind wraps a hierarchy that already exists. The
 * overloads without a component argument delegate to the deprecated ones and pass
 * DataBindingUtil's default component. A concrete subclass supplies setDonation and fills the
 * fields through the protected constructor.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;

/**
 * Binding for R.layout.include_health_care_donation. Its only variable is named donation but holds a
 * HealthCareCircleFragment. Layout expressions refer to it by that name, so renaming the setter or
 * getter alone does not rename the variable.
 */
public abstract class DonationBinding extends ViewDataBinding {
  /**
   * There are nineteen view fields, one for each view parameter of the constructor. Each is
   * assigned once there and is final after that.
   */
  @NonNull
  public final ImageView imgBtnRefresh;

  @NonNull
  public final ImageView imgCheckbox;

  @NonNull
  public final ImageView imgDonationRanking;

  @NonNull
  public final ImageView imgFriendInvite;

  @NonNull
  public final LinearLayout layoutAutoDonationCheck;

  @NonNull
  public final LinearLayout layoutDonationCampaign;

  @NonNull
  public final ConstraintLayout layoutDonationRanking;

  @NonNull
  public final ConstraintLayout layoutFriendInvite;

  @NonNull
  public final ConstraintLayout layoutInnerFriendInvite;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvBtnDonationTxt;

  @NonNull
  public final TextView tvBtnGoToUrl;

  @NonNull
  public final TextView tvDonationPercent;

  @NonNull
  public final TextView tvDonationPossibleWalk;

  @NonNull
  public final TextView tvDonationRanking;

  @NonNull
  public final TextView tvDonationTotalNum;

  @NonNull
  public final TextView tvDonationUserName;

  @NonNull
  public final TextView tvFriendInvite;

  @Bindable
  protected HealthCareCircleFragment donation;

  /**
   * Arguments must follow field order. Many share a type, so swapping two TextView arguments, such
   * as tvDonationPercent and tvDonationTotalNum, still compiles but puts the wrong view behind
   * each field.
   */
  protected DonationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBtnRefresh, ImageView imgCheckbox, ImageView imgDonationRanking,
      ImageView imgFriendInvite, LinearLayout layoutAutoDonationCheck,
      LinearLayout layoutDonationCampaign, ConstraintLayout layoutDonationRanking,
      ConstraintLayout layoutFriendInvite, ConstraintLayout layoutInnerFriendInvite,
      LinearLayout linearLayout, TextView textView7, TextView tvBtnDonationTxt,
      TextView tvBtnGoToUrl, TextView tvDonationPercent, TextView tvDonationPossibleWalk,
      TextView tvDonationRanking, TextView tvDonationTotalNum, TextView tvDonationUserName,
      TextView tvFriendInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnRefresh = imgBtnRefresh;
    this.imgCheckbox = imgCheckbox;
    this.imgDonationRanking = imgDonationRanking;
    this.imgFriendInvite = imgFriendInvite;
    this.layoutAutoDonationCheck = layoutAutoDonationCheck;
    this.layoutDonationCampaign = layoutDonationCampaign;
    this.layoutDonationRanking = layoutDonationRanking;
    this.layoutFriendInvite = layoutFriendInvite;
    this.layoutInnerFriendInvite = layoutInnerFriendInvite;
    this.linearLayout = linearLayout;
    this.textView7 = textView7;
    this.tvBtnDonationTxt = tvBtnDonationTxt;
    this.tvBtnGoToUrl = tvBtnGoToUrl;
    this.tvDonationPercent = tvDonationPercent;
    this.tvDonationPossibleWalk = tvDonationPossibleWalk;
    this.tvDonationRanking = tvDonationRanking;
    this.tvDonationTotalNum = tvDonationTotalNum;
    this.tvDonationUserName = tvDonationUserName;
    this.tvFriendInvite = tvFriendInvite;
  }

  /**
   * Layout expressions read the fragment through this variable. A null argument is allowed by the
   * annotation.
   */
  public abstract void setDonation(@Nullable HealthCareCircleFragment donation);

  @Nullable
  public HealthCareCircleFragment getDonation() {
    return donation;
  }

  @NonNull
  public static DonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.include_health_care_donation producing this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_health_care_donation, root, attachToRoot, component);
  }

  @NonNull
  public static DonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_health_care_donation, null, false, component);
  }

  public static DonationBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.include_health_care_donation, or the cast fails at run time.
    return (DonationBinding)bind(component, view, R.layout.include_health_care_donation);
  }
}
