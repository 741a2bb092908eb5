/*
 * Gives typed access to the views of R.layout.activity_setting, a settings screen made of a
 * navigation header, a DrawerLayout, LinearLayout groups of ConstraintLayout rows, SwitchButton
 * toggles, arrow ImageViews, and version and login texts. It also carries three binding variables:
 * the SettingActivity, an AgreementSettings value and a String. The constructor receives every
 * view already resolved and stores each one in a final field. The static inflate and bind methods
 * produce instances by handing the layout id and a binding component to ViewDataBinding. Setters
 * are abstract and belong to a concrete subclass, while getters read the protected fields and
 * return null until a value is stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.classes.setting.SettingActivity;
import com.alvobex.handset.model.AgreementSettings;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Fields are public and final, so code reaches the views directly through the binding instead of
 * looking them up by id, and no field can be reassigned after construction.
 */
public abstract class SettingBinding extends ViewDataBinding {
  /**
   * Arrow icons are numbered with gaps (there is no arrow3 or arrow7), so the number cannot serve
   * as an index.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow10;

  @NonNull
  public final ImageView arrow11;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow5;

  @NonNull
  public final ImageView arrow6;

  @NonNull
  public final ImageView arrow8;

  @NonNull
  public final ImageView arrow9;

  @NonNull
  public final ImageView arrowSmartReceipt;

  /**
   * btnNavBack is a container, not an image, so a click listener for it attaches to the whole
   * ConstraintLayout area.
   */
  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ImageView btnNavCloseDot;

  @NonNull
  public final ImageView btnNavMenuDotNew;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Guideline views draw nothing and only anchor constraints. Moving one means changing its
   * ConstraintLayout.LayoutParams, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ConstraintLayout navigation;

  /**
   * settingAgreeMarketing pairs its row with a TextView (settingAgreeMarketingTv), whereas
   * settingAgreePush pairs its row with a SwitchButton.
   */
  @NonNull
  public final ConstraintLayout settingAgreeMarketing;

  @NonNull
  public final TextView settingAgreeMarketingTv;

  @NonNull
  public final ConstraintLayout settingAgreePush;

  /**
   * SwitchButton comes from the com.kyleduo.switchbutton library, not android.widget, so its
   * checked-state and listener methods are that library's.
   */
  @NonNull
  public final SwitchButton settingAgreePushSwitch;

  @NonNull
  public final TextView settingAppIsNewVersion;

  @NonNull
  public final TextView settingAppVersion;

  @NonNull
  public final ConstraintLayout settingAutoLogin;

  @NonNull
  public final SwitchButton settingAutoLoginSwitch;

  /**
   * A DrawerLayout opens and closes its drawer child through calls such as openDrawer and
   * closeDrawer, which take the drawer's gravity.
   */
  @NonNull
  public final DrawerLayout settingDrawer;

  @NonNull
  public final ConstraintLayout settingHome;

  /**
   * The settingLayout fields are LinearLayout groups; hiding one with setVisibility hides all of
   * its children along with it.
   */
  @NonNull
  public final LinearLayout settingLayoutAlertSet;

  @NonNull
  public final LinearLayout settingLayoutLogin;

  @NonNull
  public final LinearLayout settingLayoutPublic;

  @NonNull
  public final LinearLayout settingLayoutRecommendFriend;

  @NonNull
  public final LinearLayout settingLayoutServiceUse;

  @NonNull
  public final LinearLayout settingLayoutTermsUse;

  @NonNull
  public final LinearLayout settingLayoutUserInfo;

  @NonNull
  public final ConstraintLayout settingLogin;

  @NonNull
  public final TextView settingLoginIdTv;

  @NonNull
  public final ConstraintLayout settingLogout;

  @NonNull
  public final ConstraintLayout settingNoticeUserInfo;

  @NonNull
  public final ConstraintLayout settingPublicBeautyProfile;

  @NonNull
  public final SwitchButton settingPublicBeautyProfileSwitch;

  @NonNull
  public final ConstraintLayout settingPublicDefaultProfile;

  @NonNull
  public final SwitchButton settingPublicDefaultProfileSwitch;

  @NonNull
  public final ConstraintLayout settingPublicMyActive;

  @NonNull
  public final SwitchButton settingPublicMyActiveSwitch;

  @NonNull
  public final ConstraintLayout settingRecommendCode;

  @NonNull
  public final ConstraintLayout settingRecommendFriend;

  @NonNull
  public final ConstraintLayout settingSmartArs;

  @NonNull
  public final SwitchButton settingSmartArsSwitch;

  @NonNull
  public final ConstraintLayout settingSmartReceipt;

  @NonNull
  public final ConstraintLayout settingTermsApp;

  @NonNull
  public final ConstraintLayout settingTermsMembership;

  @NonNull
  public final ConstraintLayout settingUserinfoUpdate;

  /**
   * settingVersionArrow, settingVersionText and settingVersionUpdate are separate fields, so
   * showing or hiding the arrow leaves the text and the row untouched.
   */
  @NonNull
  public final ImageView settingVersionArrow;

  @NonNull
  public final TextView settingVersionText;

  @NonNull
  public final ConstraintLayout settingVersionUpdate;

  /**
   * textView181, textView191 and textView201 are views distinct from textView18, textView19 and
   * textView20, and each has its own field.
   */
  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView tvHeaderTitle;

  @Bindable
  protected SettingActivity mActivity;

  @Bindable
  protected AgreementSettings mData;

  /**
   * mVideo is a plain String, which is immutable, so any change means a new value that must go
   * through setVideo again.
   */
  @Bindable
  protected String mVideo;

  /**
   * Parameters arrive in the same order as the fields. Long runs share a type (ten ImageView
   * parameters open the list), so two swapped arguments still compile and silently point fields at
   * the wrong views.
   */
  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow1, ImageView arrow10, ImageView arrow11, ImageView arrow2, ImageView arrow4,
      ImageView arrow5, ImageView arrow6, ImageView arrow8, ImageView arrow9,
      ImageView arrowSmartReceipt, ConstraintLayout btnNavBack, ImageView btnNavCloseDot,
      ImageView btnNavMenuDotNew, ConstraintLayout constraintLayout5, Guideline guidelineH,
      Guideline guidelineV, ConstraintLayout navigation, ConstraintLayout settingAgreeMarketing,
      TextView settingAgreeMarketingTv, ConstraintLayout settingAgreePush,
      SwitchButton settingAgreePushSwitch, TextView settingAppIsNewVersion,
      TextView settingAppVersion, ConstraintLayout settingAutoLogin,
      SwitchButton settingAutoLoginSwitch, DrawerLayout settingDrawer, ConstraintLayout settingHome,
      LinearLayout settingLayoutAlertSet, LinearLayout settingLayoutLogin,
      LinearLayout settingLayoutPublic, LinearLayout settingLayoutRecommendFriend,
      LinearLayout settingLayoutServiceUse, LinearLayout settingLayoutTermsUse,
      LinearLayout settingLayoutUserInfo, ConstraintLayout settingLogin, TextView settingLoginIdTv,
      ConstraintLayout settingLogout, ConstraintLayout settingNoticeUserInfo,
      ConstraintLayout settingPublicBeautyProfile, SwitchButton settingPublicBeautyProfileSwitch,
      ConstraintLayout settingPublicDefaultProfile, SwitchButton settingPublicDefaultProfileSwitch,
      ConstraintLayout settingPublicMyActive, SwitchButton settingPublicMyActiveSwitch,
      ConstraintLayout settingRecommendCode, ConstraintLayout settingRecommendFriend,
      ConstraintLayout settingSmartArs, SwitchButton settingSmartArsSwitch,
      ConstraintLayout settingSmartReceipt, ConstraintLayout settingTermsApp,
      ConstraintLayout settingTermsMembership, ConstraintLayout settingUserinfoUpdate,
      ImageView settingVersionArrow, TextView settingVersionText,
      ConstraintLayout settingVersionUpdate, TextView textView18, TextView textView181,
      TextView textView19, TextView textView191, TextView textView20, TextView textView201,
      TextView tvHeaderTitle) {
    // _localFieldCount goes to ViewDataBinding before any field is set, because Java requires the
    // superclass constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow10 = arrow10;
    this.arrow11 = arrow11;
    this.arrow2 = arrow2;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.arrow6 = arrow6;
    this.arrow8 = arrow8;
    this.arrow9 = arrow9;
    this.arrowSmartReceipt = arrowSmartReceipt;
    this.btnNavBack = btnNavBack;
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.constraintLayout5 = constraintLayout5;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.navigation = navigation;
    this.settingAgreeMarketing = settingAgreeMarketing;
    this.settingAgreeMarketingTv = settingAgreeMarketingTv;
    this.settingAgreePush = settingAgreePush;
    this.settingAgreePushSwitch = settingAgreePushSwitch;
    this.settingAppIsNewVersion = settingAppIsNewVersion;
    this.settingAppVersion = settingAppVersion;
    this.settingAutoLogin = settingAutoLogin;
    this.settingAutoLoginSwitch = settingAutoLoginSwitch;
    this.settingDrawer = settingDrawer;
    this.settingHome = settingHome;
    this.settingLayoutAlertSet = settingLayoutAlertSet;
    this.settingLayoutLogin = settingLayoutLogin;
    this.settingLayoutPublic = settingLayoutPublic;
    this.settingLayoutRecommendFriend = settingLayoutRecommendFriend;
    this.settingLayoutServiceUse = settingLayoutServiceUse;
    this.settingLayoutTermsUse = settingLayoutTermsUse;
    this.settingLayoutUserInfo = settingLayoutUserInfo;
    this.settingLogin = settingLogin;
    this.settingLoginIdTv = settingLoginIdTv;
    this.settingLogout = settingLogout;
    this.settingNoticeUserInfo = settingNoticeUserInfo;
    this.settingPublicBeautyProfile = settingPublicBeautyProfile;
    this.settingPublicBeautyProfileSwitch = settingPublicBeautyProfileSwitch;
    this.settingPublicDefaultProfile = settingPublicDefaultProfile;
    this.settingPublicDefaultProfileSwitch = settingPublicDefaultProfileSwitch;
    this.settingPublicMyActive = settingPublicMyActive;
    this.settingPublicMyActiveSwitch = settingPublicMyActiveSwitch;
    this.settingRecommendCode = settingRecommendCode;
    this.settingRecommendFriend = settingRecommendFriend;
    this.settingSmartArs = settingSmartArs;
    this.settingSmartArsSwitch = settingSmartArsSwitch;
    this.settingSmartReceipt = settingSmartReceipt;
    this.settingTermsApp = settingTermsApp;
    this.settingTermsMembership = settingTermsMembership;
    this.settingUserinfoUpdate = settingUserinfoUpdate;
    this.settingVersionArrow = settingVersionArrow;
    this.settingVersionText = settingVersionText;
    this.settingVersionUpdate = settingVersionUpdate;
    this.textView18 = textView18;
    this.textView181 = textView181;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView20 = textView20;
    this.textView201 = textView201;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * The three setters are abstract, so this class holds no update logic; the getters only return
   * the fields, which stay null until assigned.
   */
  public abstract void setActivity(@Nullable SettingActivity activity);

  @Nullable
  public SettingActivity getActivity() {
    return mActivity;
  }

  public abstract void setData(@Nullable AgreementSettings data);

  @Nullable
  public AgreementSettings getData() {
    return mData;
  }

  public abstract void setVideo(@Nullable String video);

  @Nullable
  public String getVideo() {
    return mVideo;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot follow
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: null root and attachToRoot false, so the caller must place the root view itself,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The R.layout.activity_setting id here must match the other deprecated inflate and bind, or
    // the routes would disagree on the layout.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists, such as one set by setContentView; the cast assumes
    // ViewDataBinding builds this class for activity_setting.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
