/*
 * Abstract binding for the fragment_navigation layout that exposes each view as a final public
 * field, plus two variables: a MemberProfile named data and a NavigationFragment named fragment.
 * Subclasses pass the views into the constructor and implement setData and setFragment; the
 * getters only read mData and mFragment. Instances come from the static inflate methods, which
 * build the layout, or from bind, which attaches to a view already inflated from it. The overloads
 * without a component argument forward DataBindingUtil's default component.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.model.MemberProfile;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.utils.CustomExpandableListView;

public abstract class NavigationBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters follow alphabetical order by name, not the order of views in
   * the layout, so the buttons come first.
   */
  @NonNull
  public final Button buttonLogoutLogin;

  @NonNull
  public final Button buttonPrivate;

  @NonNull
  public final Button buttonTerms;

  /**
   * Declared with the project's CustomExpandableListView type, so the view passed in must be an
   * instance of it.
   */
  @NonNull
  public final CustomExpandableListView expandableListView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout layoutBenefitTitle;

  @NonNull
  public final LinearLayout layoutLoginVisibleTop;

  @NonNull
  public final ConstraintLayout layoutLogoutVisibleTop;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View lineView;

  /**
   * Many nav containers below share the ConstraintLayout type, so the compiler cannot tell them
   * apart when they are passed to the constructor.
   */
  @NonNull
  public final ConstraintLayout navBenefitCoupon;

  @NonNull
  public final ConstraintLayout navBenefitJoin;

  @NonNull
  public final ConstraintLayout navBenefitVideo;

  @NonNull
  public final ConstraintLayout navBpQuiz;

  @NonNull
  public final ImageView navBpQuizIcon;

  @NonNull
  public final TextView navBpQuizText;

  @NonNull
  public final ConstraintLayout navEvent;

  @NonNull
  public final ImageView navEventIcon;

  @NonNull
  public final TextView navEventText;

  @NonNull
  public final ConstraintLayout navExchangeBtn;

  @NonNull
  public final ImageView navExchangeIcon;

  @NonNull
  public final TextView navExchangeTxt;

  @NonNull
  public final ConstraintLayout navHomeTesting;

  @NonNull
  public final ImageView navHomeTestingIcon;

  @NonNull
  public final TextView navHomeTestingText;

  @NonNull
  public final ConstraintLayout navIdBtn;

  @NonNull
  public final ConstraintLayout navInfluencer;

  @NonNull
  public final ImageView navInfluencerIcon;

  @NonNull
  public final TextView navInfluencerText;

  @NonNull
  public final ConstraintLayout navLetsWalk;

  @NonNull
  public final ImageView navLetsWalkIcon;

  @NonNull
  public final TextView navLetsWalkText;

  @NonNull
  public final ConstraintLayout navLoginExchangeBtn;

  @NonNull
  public final ImageView navLoginExchangeIcon;

  @NonNull
  public final TextView navLoginExchangeTxt;

  @NonNull
  public final ConstraintLayout navLoginPresentBtn;

  @NonNull
  public final ImageView navLoginPresentIcon;

  @NonNull
  public final TextView navLoginPresentTxt;

  /**
   * navLoginView and navNoLoginView are separate containers, and nothing in this class sets the
   * visibility of either.
   */
  @NonNull
  public final ConstraintLayout navLoginView;

  @NonNull
  public final TextView navNoLoginTv1;

  @NonNull
  public final TextView navNoLoginTv2;

  @NonNull
  public final TextView navNoLoginTv3;

  @NonNull
  public final ConstraintLayout navNoLoginView;

  @NonNull
  public final ConstraintLayout navNoLoginViewBtn;

  @NonNull
  public final LinearLayout navPointBtn;

  @NonNull
  public final ConstraintLayout navPresentBtn;

  @NonNull
  public final ImageView navPresentIcon;

  @NonNull
  public final TextView navPresentTxt;

  @NonNull
  public final ConstraintLayout navReview;

  @NonNull
  public final ImageView navReviewIcon;

  @NonNull
  public final TextView navReviewText;

  @NonNull
  public final ConstraintLayout navSmartReceipt;

  @NonNull
  public final ImageView navSmartReceiptIcon;

  @NonNull
  public final TextView navSmartReceiptText;

  @NonNull
  public final ConstraintLayout navSurvey;

  @NonNull
  public final ImageView navSurveyIcon;

  @NonNull
  public final TextView navSurveyText;

  @NonNull
  public final ConstraintLayout navTopAlarmBtn;

  @NonNull
  public final ImageView navTopAlarmBtnIv;

  @NonNull
  public final ImageView navTopAlarmDot;

  @NonNull
  public final ConstraintLayout navTopCloseBtn;

  @NonNull
  public final ConstraintLayout navTopHomeBtn;

  @NonNull
  public final ConstraintLayout navTopSettingBtn;

  @NonNull
  public final ScrollView svNavigation;

  /**
   * Coupon, join and video each have a number and a title text view; this class keeps them as
   * independent fields with no link between the pairs.
   */
  @NonNull
  public final TextView tvBenefitCouponNum;

  @NonNull
  public final TextView tvBenefitCouponTitle;

  @NonNull
  public final TextView tvBenefitJoinNum;

  @NonNull
  public final TextView tvBenefitJoinTitle;

  @NonNull
  public final TextView tvBenefitVideoNum;

  @NonNull
  public final TextView tvBenefitVideoTitle;

  @NonNull
  public final TextView tvBpBenefitTitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPoint;

  /**
   * Bindable and protected: a subclass's setData stores it, getData returns it unchanged, and it
   * is null until set.
   */
  @Bindable
  protected MemberProfile mData;

  /**
   * Same pattern for the fragment variable; getFragment returns whatever was last stored, or null.
   */
  @Bindable
  protected NavigationFragment mFragment;

  /**
   * Parameters follow alphabetical field order. Many share ConstraintLayout, ImageView or
   * TextView, so passing two in the wrong order still compiles but wires a field to the wrong
   * view.
   */
  protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogoutLogin, Button buttonPrivate, Button buttonTerms,
      CustomExpandableListView expandableListView, ImageView ivPoint,
      LinearLayout layoutBenefitTitle, LinearLayout layoutLoginVisibleTop,
      ConstraintLayout layoutLogoutVisibleTop, View lineView, ConstraintLayout navBenefitCoupon,
      ConstraintLayout navBenefitJoin, ConstraintLayout navBenefitVideo,
      ConstraintLayout navBpQuiz, ImageView navBpQuizIcon, TextView navBpQuizText,
      ConstraintLayout navEvent, ImageView navEventIcon, TextView navEventText,
      ConstraintLayout navExchangeBtn, ImageView navExchangeIcon, TextView navExchangeTxt,
      ConstraintLayout navHomeTesting, ImageView navHomeTestingIcon, TextView navHomeTestingText,
      ConstraintLayout navIdBtn, ConstraintLayout navInfluencer, ImageView navInfluencerIcon,
      TextView navInfluencerText, ConstraintLayout navLetsWalk, ImageView navLetsWalkIcon,
      TextView navLetsWalkText, ConstraintLayout navLoginExchangeBtn,
      ImageView navLoginExchangeIcon, TextView navLoginExchangeTxt, ConstraintLayout navLoginPresentBtn,
      ImageView navLoginPresentIcon, TextView navLoginPresentTxt, ConstraintLayout navLoginView,
      TextView navNoLoginTv1, TextView navNoLoginTv2, TextView navNoLoginTv3,
      ConstraintLayout navNoLoginView, ConstraintLayout navNoLoginViewBtn,
      LinearLayout navPointBtn, ConstraintLayout navPresentBtn, ImageView navPresentIcon,
      TextView navPresentTxt, ConstraintLayout navReview, ImageView navReviewIcon,
      TextView navReviewText, ConstraintLayout navSmartReceipt, ImageView navSmartReceiptIcon,
      TextView navSmartReceiptText, ConstraintLayout navSurvey, ImageView navSurveyIcon,
      TextView navSurveyText, ConstraintLayout navTopAlarmBtn, ImageView navTopAlarmBtnIv,
      ImageView navTopAlarmDot, ConstraintLayout navTopCloseBtn, ConstraintLayout navTopHomeBtn,
      ConstraintLayout navTopSettingBtn, ScrollView svNavigation, TextView tvBenefitCouponNum,
      TextView tvBenefitCouponTitle, TextView tvBenefitJoinNum, TextView tvBenefitJoinTitle,
      TextView tvBenefitVideoNum, TextView tvBenefitVideoTitle, TextView tvBpBenefitTitle,
      TextView tvGrade, TextView tvId, TextView tvPoint) {
    // Passes only the component, root and local field count up; the views are kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    // The NonNull marks are not checked at runtime, so callers must pass real views for every
    // parameter.
    this.buttonLogoutLogin = buttonLogoutLogin;
    this.buttonPrivate = buttonPrivate;
    this.buttonTerms = buttonTerms;
    this.expandableListView = expandableListView;
    this.ivPoint = ivPoint;
    this.layoutBenefitTitle = layoutBenefitTitle;
    this.layoutLoginVisibleTop = layoutLoginVisibleTop;
    this.layoutLogoutVisibleTop = layoutLogoutVisibleTop;
    this.lineView = lineView;
    this.navBenefitCoupon = navBenefitCoupon;
    this.navBenefitJoin = navBenefitJoin;
    this.navBenefitVideo = navBenefitVideo;
    this.navBpQuiz = navBpQuiz;
    this.navBpQuizIcon = navBpQuizIcon;
    this.navBpQuizText = navBpQuizText;
    this.navEvent = navEvent;
    this.navEventIcon = navEventIcon;
    this.navEventText = navEventText;
    this.navExchangeBtn = navExchangeBtn;
    this.navExchangeIcon = navExchangeIcon;
    this.navExchangeTxt = navExchangeTxt;
    this.navHomeTesting = navHomeTesting;
    this.navHomeTestingIcon = navHomeTestingIcon;
    this.navHomeTestingText = navHomeTestingText;
    this.navIdBtn = navIdBtn;
    this.navInfluencer = navInfluencer;
    this.navInfluencerIcon = navInfluencerIcon;
    this.navInfluencerText = navInfluencerText;
    this.navLetsWalk = navLetsWalk;
    this.navLetsWalkIcon = navLetsWalkIcon;
    this.navLetsWalkText = navLetsWalkText;
    this.navLoginExchangeBtn = navLoginExchangeBtn;
    this.navLoginExchangeIcon = navLoginExchangeIcon;
    this.navLoginExchangeTxt = navLoginExchangeTxt;
    this.navLoginPresentBtn = navLoginPresentBtn;
    this.navLoginPresentIcon = navLoginPresentIcon;
    this.navLoginPresentTxt = navLoginPresentTxt;
    this.navLoginView = navLoginView;
    this.navNoLoginTv1 = navNoLoginTv1;
    this.navNoLoginTv2 = navNoLoginTv2;
    this.navNoLoginTv3 = navNoLoginTv3;
    this.navNoLoginView = navNoLoginView;
    this.navNoLoginViewBtn = navNoLoginViewBtn;
    this.navPointBtn = navPointBtn;
    this.navPresentBtn = navPresentBtn;
    this.navPresentIcon = navPresentIcon;
    this.navPresentTxt = navPresentTxt;
    this.navReview = navReview;
    this.navReviewIcon = navReviewIcon;
    this.navReviewText = navReviewText;
    this.navSmartReceipt = navSmartReceipt;
    this.navSmartReceiptIcon = navSmartReceiptIcon;
    this.navSmartReceiptText = navSmartReceiptText;
    this.navSurvey = navSurvey;
    this.navSurveyIcon = navSurveyIcon;
    this.navSurveyText = navSurveyText;
    this.navTopAlarmBtn = navTopAlarmBtn;
    this.navTopAlarmBtnIv = navTopAlarmBtnIv;
    this.navTopAlarmDot = navTopAlarmDot;
    this.navTopCloseBtn = navTopCloseBtn;
    this.navTopHomeBtn = navTopHomeBtn;
    this.navTopSettingBtn = navTopSettingBtn;
    this.svNavigation = svNavigation;
    this.tvBenefitCouponNum = tvBenefitCouponNum;
    this.tvBenefitCouponTitle = tvBenefitCouponTitle;
    this.tvBenefitJoinNum = tvBenefitJoinNum;
    this.tvBenefitJoinTitle = tvBenefitJoinTitle;
    this.tvBenefitVideoNum = tvBenefitVideoNum;
    this.tvBenefitVideoTitle = tvBenefitVideoTitle;
    this.tvBpBenefitTitle = tvBpBenefitTitle;
    this.tvGrade = tvGrade;
    this.tvId = tvId;
    this.tvPoint = tvPoint;
  }

  /**
   * Abstract; the concrete binding decides how the profile reaches the views and whether to
   * request a rebind.
   */
  public abstract void setData(@Nullable MemberProfile data);

  @Nullable
  public MemberProfile getData() {
    // Returns the stored reference itself, or null if no profile has been set.
    return mData;
  }

  /**
   * Abstract like setData and accepts null.
   */
  public abstract void setFragment(@Nullable NavigationFragment fragment);

  @Nullable
  public NavigationFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) inflates fragment_navigation using container
    // for layout params without adding the view to it, and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated hierarchy to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation, null, false, component);
  }

  public static NavigationBinding bind(@NonNull View view) {
    // Default-component form of bind for a view already inflated from fragment_navigation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a NavigationBinding for this layout id.
    return (NavigationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_navigation);
  }
}
