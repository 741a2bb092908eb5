/*
 * Gives typed access to the views of the navigation layout and carries two binding variables, a
 * MemberProfile and the NavigationFragment, on top of the androidx data binding base class. The
 * constructor copies 97 view references into final fields in the same order as its parameters. A
 * concrete subclass supplies the two abstract setters, and the getters read the protected fields.
 * The static factories either inflate the layout or bind an existing view. Each short overload
 * gets the default binding component from DataBindingUtil and forwards to a deprecated overload
 * that passes the layout id to ViewDataBinding. Most fields come in groups of a ConstraintLayout
 * followed by its ImageView and TextView.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.model.MemberProfile;
import com.alvobex.handset.navigation.NavigationFragment;

public abstract class NavigationBinding2 extends ViewDataBinding {

    /**
     * The container, icon and label of one entry sit next to each other, and that grouping repeats
     * down the list. Keep any new field in the same place in the field list, the constructor
     * parameters and the assignments, so the wiring can be checked by eye.
     */
    public final ConstraintLayout navActInfoBtn;

    public final ImageView navActInfoIcon;

    public final TextView navActInfoTxt;

    /**
     * The login and logout entries each have their own container, icon and label fields, and none
     * of them is shared. A listener or style set on one entry does not reach the other.
     */
    public final ConstraintLayout navBottomLoginBtn;

    public final ImageView navBottomLoginIcon;

    public final TextView navBottomLoginTxt;

    public final ConstraintLayout navBottomLogoutBtn;

    public final ImageView navBottomLogoutIcon;

    public final TextView navBottomLogoutTxt;

    public final ConstraintLayout navBpMembershipMore;

    public final ImageView navBpMembershipMoreIcon;

    public final TextView navBpMembershipMoreText;

    /**
     * navBpMembershipTitle and navBpTheZoomTitle are plain TextViews and are not part of any
     * container group.
     */
    public final TextView navBpMembershipTitle;

    public final ConstraintLayout navBpTheZoomMore;

    public final TextView navBpTheZoomTitle;

    public final ConstraintLayout navFaqBtn;

    public final ImageView navFaqIcon;

    public final TextView navFaqTxt;

    /**
     * navLoginArea and the navNoLogin fields further down are distinct views with separate close
     * button fields. A listener set on navLoginCloseBtn has no effect on navNoLoginCloseBtn.
     */
    public final ConstraintLayout navLoginArea;

    public final TextView navLoginBtnTxt;

    public final ConstraintLayout navLoginCloseBtn;

    public final ConstraintLayout navLoginInboxBtn;

    public final ConstraintLayout navLoginInfo;

    public final ConstraintLayout navLoginInfoBottom;

    /**
     * navLoginInfoBottomLine is typed only as View, so without a cast only View methods such as
     * visibility or background are available on it.
     */
    public final View navLoginInfoBottomLine;

    public final TextView navLoginProfileId;

    /**
     * navLoginProfileImg is a ConstraintLayout, not an ImageView, so ImageView methods for setting
     * an image cannot be called on this field.
     */
    public final ConstraintLayout navLoginProfileImg;

    public final TextView navLoginProfileNickname;

    public final LinearLayout navLoginProfileTxtArea;

    public final ConstraintLayout navMyBeautyActBtn;

    public final ImageView navMyBeautyActEnter;

    public final TextView navMyBeautyActTitle;

    /**
     * navMyBeautyLevel and navMyBeautyPoint are TextViews with no container field of their own.
     * navMyBeautyLine, like navLoginInfoBottomLine, is a plain View.
     */
    public final TextView navMyBeautyLevel;

    public final View navMyBeautyLine;

    public final TextView navMyBeautyPoint;

    public final ConstraintLayout navMyBeautyPointArea;

    public final ConstraintLayout navMyBeautyPointBtn;

    public final ImageView navMyBeautyPointEnter;

    public final TextView navMyBeautyPointTitle;

    /**
     * The five navNewBp groups and the four navNew groups that follow each keep the container,
     * icon, text order, and the constructor takes them in that same order.
     */
    public final ConstraintLayout navNewBpBuyList;

    public final ImageView navNewBpBuyListIcon;

    public final TextView navNewBpBuyListText;

    public final ConstraintLayout navNewBpDelivery;

    public final ImageView navNewBpDeliveryIcon;

    public final TextView navNewBpDeliveryText;

    public final ConstraintLayout navNewBpDetailPoint;

    public final ImageView navNewBpDetailPointIcon;

    public final TextView navNewBpDetailPointText;

    public final ConstraintLayout navNewBpGrade;

    public final ImageView navNewBpGradeIcon;

    public final TextView navNewBpGradeText;

    public final ConstraintLayout navNewBpRecom;

    public final ImageView navNewBpRecomIcon;

    public final TextView navNewBpRecomText;

    public final ConstraintLayout navNewEvent;

    public final ImageView navNewEventIcon;

    public final TextView navNewEventText;

    public final ConstraintLayout navNewNotice;

    public final ImageView navNewNoticeIcon;

    public final TextView navNewNoticeText;

    public final ConstraintLayout navNewReview;

    public final ImageView navNewReviewIcon;

    public final TextView navNewReviewText;

    public final ConstraintLayout navNewSurvey;

    public final ImageView navNewSurveyIcon;

    public final TextView navNewSurveyText;

    /**
     * The navNoLogin fields belong to the second area, separate from navLoginArea.
     */
    public final ConstraintLayout navNoLoginArea;

    public final ConstraintLayout navNoLoginBtn;

    public final ConstraintLayout navNoLoginCloseBtn;

    public final ConstraintLayout navNoLoginInfo;

    public final ImageView navNoLoginLogo;

    /**
     * navNoLoginTxt is declared as an ImageView, while navNoLoginTxt2 is the TextView, so setText
     * is only available on the second one.
     */
    public final ImageView navNoLoginTxt;

    public final TextView navNoLoginTxt2;

    /**
     * navNoticeIcon, navNoticeTxt, navQuestionIcon and navQuestionTxt have no ConstraintLayout
     * field with a matching name in this class.
     */
    public final ImageView navNoticeIcon;

    public final TextView navNoticeTxt;

    public final ConstraintLayout navPointGuideBtn;

    public final ImageView navPointGuideIcon;

    public final TextView navPointGuideTxt;

    public final ImageView navQuestionIcon;

    public final TextView navQuestionTxt;

    public final ConstraintLayout navSettingBtn;

    public final ImageView navSettingIcon;

    public final TextView navSettingTxt;

    /**
     * navSingleQuestionBtn and navSuggestBtn are containers with no icon or label fields of their
     * own here.
     */
    public final ConstraintLayout navSingleQuestionBtn;

    public final ConstraintLayout navSuggestBtn;

    public final ConstraintLayout navTheZoomChange;

    public final ImageView navTheZoomChangeIcon;

    public final TextView navTheZoomChangeText;

    public final ConstraintLayout navTheZoomDelivery;

    public final ImageView navTheZoomDeliveryIcon;

    public final TextView navTheZoomDeliveryText;

    public final ConstraintLayout navTheZoomIntro;

    public final ImageView navTheZoomIntroIcon;

    public final TextView navTheZoomIntroText;

    /**
     * navTheZoomMoreIcon and navThezoomMoreText are declared after the navTheZoom groups, not next
     * to navBpTheZoomMore. The parameter position decides which argument lands in each field, not
     * the name.
     */
    public final ImageView navTheZoomMoreIcon;

    public final TextView navThezoomMoreText;

    /**
     * svNavigation is the only ScrollView and is the last constructor argument.
     */
    public final ScrollView svNavigation;

    /**
     * getData returns null until a subclass assigns this field.
     */
    protected MemberProfile data;

    /**
     * getFragment returns null until a subclass assigns this field.
     */
    protected NavigationFragment fragment;

    /**
     * The 97 view arguments are stored one to one in the fields of the same name. Many neighbours
     * share a type, so a swapped pair such as two ImageViews or two TextViews would still compile
     * and wire the wrong view. Any added view must go at the same position in both the parameter
     * list and the assignments.
     */
    protected NavigationBinding2(Object bindingComponent, View root, int localFieldCount,  ConstraintLayout navActInfoBtn,  ImageView navActInfoIcon,  TextView navActInfoTxt,  ConstraintLayout navBottomLoginBtn,  ImageView navBottomLoginIcon,  TextView navBottomLoginTxt,  ConstraintLayout navBottomLogoutBtn,  ImageView navBottomLogoutIcon,  TextView navBottomLogoutTxt,  ConstraintLayout navBpMembershipMore,  ImageView navBpMembershipMoreIcon,  TextView navBpMembershipMoreText,  TextView navBpMembershipTitle,  ConstraintLayout navBpTheZoomMore,  TextView navBpTheZoomTitle,  ConstraintLayout navFaqBtn,  ImageView navFaqIcon,  TextView navFaqTxt,  ConstraintLayout navLoginArea,  TextView navLoginBtnTxt,  ConstraintLayout navLoginCloseBtn,  ConstraintLayout navLoginInboxBtn,  ConstraintLayout navLoginInfo,  ConstraintLayout navLoginInfoBottom,  View navLoginInfoBottomLine,  TextView navLoginProfileId,  ConstraintLayout navLoginProfileImg,  TextView navLoginProfileNickname,  LinearLayout navLoginProfileTxtArea,  ConstraintLayout navMyBeautyActBtn,  ImageView navMyBeautyActEnter,  TextView navMyBeautyActTitle,  TextView navMyBeautyLevel,  View navMyBeautyLine,  TextView navMyBeautyPoint,  ConstraintLayout navMyBeautyPointArea,  ConstraintLayout navMyBeautyPointBtn,  ImageView navMyBeautyPointEnter,  TextView navMyBeautyPointTitle,  ConstraintLayout navNewBpBuyList,  ImageView navNewBpBuyListIcon,  TextView navNewBpBuyListText,  ConstraintLayout navNewBpDelivery,  ImageView navNewBpDeliveryIcon,  TextView navNewBpDeliveryText,  ConstraintLayout navNewBpDetailPoint,  ImageView navNewBpDetailPointIcon,  TextView navNewBpDetailPointText,  ConstraintLayout navNewBpGrade,  ImageView navNewBpGradeIcon,  TextView navNewBpGradeText,  ConstraintLayout navNewBpRecom,  ImageView navNewBpRecomIcon,  TextView navNewBpRecomText,  ConstraintLayout navNewEvent,  ImageView navNewEventIcon,  TextView navNewEventText,  ConstraintLayout navNewNotice,  ImageView navNewNoticeIcon,  TextView navNewNoticeText,  ConstraintLayout navNewReview,  ImageView navNewReviewIcon,  TextView navNewReviewText,  ConstraintLayout navNewSurvey,  ImageView navNewSurveyIcon,  TextView navNewSurveyText,  ConstraintLayout navNoLoginArea,  ConstraintLayout navNoLoginBtn,  ConstraintLayout navNoLoginCloseBtn,  ConstraintLayout navNoLoginInfo,  ImageView navNoLoginLogo,  ImageView navNoLoginTxt,  TextView navNoLoginTxt2,  ImageView navNoticeIcon,  TextView navNoticeTxt,  ConstraintLayout navPointGuideBtn,  ImageView navPointGuideIcon,  TextView navPointGuideTxt,  ImageView navQuestionIcon,  TextView navQuestionTxt,  ConstraintLayout navSettingBtn,  ImageView navSettingIcon,  TextView navSettingTxt,  ConstraintLayout navSingleQuestionBtn,  ConstraintLayout navSuggestBtn,  ConstraintLayout navTheZoomChange,  ImageView navTheZoomChangeIcon,  TextView navTheZoomChangeText,  ConstraintLayout navTheZoomDelivery,  ImageView navTheZoomDeliveryIcon,  TextView navTheZoomDeliveryText,  ConstraintLayout navTheZoomIntro,  ImageView navTheZoomIntroIcon,  TextView navTheZoomIntroText,  ImageView navTheZoomMoreIcon,  TextView navThezoomMoreText,  ScrollView svNavigation) 
    {
        super(bindingComponent, root, localFieldCount);
        this.navActInfoBtn = navActInfoBtn;
        this.navActInfoIcon = navActInfoIcon;
        this.navActInfoTxt = navActInfoTxt;
        this.navBottomLoginBtn = navBottomLoginBtn;
        this.navBottomLoginIcon = navBottomLoginIcon;
        this.navBottomLoginTxt = navBottomLoginTxt;
        this.navBottomLogoutBtn = navBottomLogoutBtn;
        this.navBottomLogoutIcon = navBottomLogoutIcon;
        this.navBottomLogoutTxt = navBottomLogoutTxt;
        this.navBpMembershipMore = navBpMembershipMore;
        this.navBpMembershipMoreIcon = navBpMembershipMoreIcon;
        this.navBpMembershipMoreText = navBpMembershipMoreText;
        this.navBpMembershipTitle = navBpMembershipTitle;
        this.navBpTheZoomMore = navBpTheZoomMore;
        this.navBpTheZoomTitle = navBpTheZoomTitle;
        this.navFaqBtn = navFaqBtn;
        this.navFaqIcon = navFaqIcon;
        this.navFaqTxt = navFaqTxt;
        this.navLoginArea = navLoginArea;
        this.navLoginBtnTxt = navLoginBtnTxt;
        this.navLoginCloseBtn = navLoginCloseBtn;
        this.navLoginInboxBtn = navLoginInboxBtn;
        this.navLoginInfo = navLoginInfo;
        this.navLoginInfoBottom = navLoginInfoBottom;
        this.navLoginInfoBottomLine = navLoginInfoBottomLine;
        this.navLoginProfileId = navLoginProfileId;
        this.navLoginProfileImg = navLoginProfileImg;
        this.navLoginProfileNickname = navLoginProfileNickname;
        this.navLoginProfileTxtArea = navLoginProfileTxtArea;
        this.navMyBeautyActBtn = navMyBeautyActBtn;
        this.navMyBeautyActEnter = navMyBeautyActEnter;
        this.navMyBeautyActTitle = navMyBeautyActTitle;
        this.navMyBeautyLevel = navMyBeautyLevel;
        this.navMyBeautyLine = navMyBeautyLine;
        this.navMyBeautyPoint = navMyBeautyPoint;
        this.navMyBeautyPointArea = navMyBeautyPointArea;
        this.navMyBeautyPointBtn = navMyBeautyPointBtn;
        this.navMyBeautyPointEnter = navMyBeautyPointEnter;
        this.navMyBeautyPointTitle = navMyBeautyPointTitle;
        this.navNewBpBuyList = navNewBpBuyList;
        this.navNewBpBuyListIcon = navNewBpBuyListIcon;
        this.navNewBpBuyListText = navNewBpBuyListText;
        this.navNewBpDelivery = navNewBpDelivery;
        this.navNewBpDeliveryIcon = navNewBpDeliveryIcon;
        this.navNewBpDeliveryText = navNewBpDeliveryText;
        this.navNewBpDetailPoint = navNewBpDetailPoint;
        this.navNewBpDetailPointIcon = navNewBpDetailPointIcon;
        this.navNewBpDetailPointText = navNewBpDetailPointText;
        this.navNewBpGrade = navNewBpGrade;
        this.navNewBpGradeIcon = navNewBpGradeIcon;
        this.navNewBpGradeText = navNewBpGradeText;
        this.navNewBpRecom = navNewBpRecom;
        this.navNewBpRecomIcon = navNewBpRecomIcon;
        this.navNewBpRecomText = navNewBpRecomText;
        this.navNewEvent = navNewEvent;
        this.navNewEventIcon = navNewEventIcon;
        this.navNewEventText = navNewEventText;
        this.navNewNotice = navNewNotice;
        this.navNewNoticeIcon = navNewNoticeIcon;
        this.navNewNoticeText = navNewNoticeText;
        this.navNewReview = navNewReview;
        this.navNewReviewIcon = navNewReviewIcon;
        this.navNewReviewText = navNewReviewText;
        this.navNewSurvey = navNewSurvey;
        this.navNewSurveyIcon = navNewSurveyIcon;
        this.navNewSurveyText = navNewSurveyText;
        this.navNoLoginArea = navNoLoginArea;
        this.navNoLoginBtn = navNoLoginBtn;
        this.navNoLoginCloseBtn = navNoLoginCloseBtn;
        this.navNoLoginInfo = navNoLoginInfo;
        this.navNoLoginLogo = navNoLoginLogo;
        this.navNoLoginTxt = navNoLoginTxt;
        this.navNoLoginTxt2 = navNoLoginTxt2;
        this.navNoticeIcon = navNoticeIcon;
        this.navNoticeTxt = navNoticeTxt;
        this.navPointGuideBtn = navPointGuideBtn;
        this.navPointGuideIcon = navPointGuideIcon;
        this.navPointGuideTxt = navPointGuideTxt;
        this.navQuestionIcon = navQuestionIcon;
        this.navQuestionTxt = navQuestionTxt;
        this.navSettingBtn = navSettingBtn;
        this.navSettingIcon = navSettingIcon;
        this.navSettingTxt = navSettingTxt;
        this.navSingleQuestionBtn = navSingleQuestionBtn;
        this.navSuggestBtn = navSuggestBtn;
        this.navTheZoomChange = navTheZoomChange;
        this.navTheZoomChangeIcon = navTheZoomChangeIcon;
        this.navTheZoomChangeText = navTheZoomChangeText;
        this.navTheZoomDelivery = navTheZoomDelivery;
        this.navTheZoomDeliveryIcon = navTheZoomDeliveryIcon;
        this.navTheZoomDeliveryText = navTheZoomDeliveryText;
        this.navTheZoomIntro = navTheZoomIntro;
        this.navTheZoomIntroIcon = navTheZoomIntroIcon;
        this.navTheZoomIntroText = navTheZoomIntroText;
        this.navTheZoomMoreIcon = navTheZoomMoreIcon;
        this.navThezoomMoreText = navThezoomMoreText;
        this.svNavigation = svNavigation;
    }

    /**
     * Abstract, so the concrete binding decides how a new profile is stored and applied to the
     * views. getData only reads the protected field.
     */
    public abstract void setData( MemberProfile data);

    public MemberProfile getData() {
        return this.data;
    }

    /**
     * Implemented by the concrete binding. getFragment reads back the protected field.
     */
    public abstract void setFragment( NavigationFragment fragment);

    public NavigationFragment getFragment() {
        return this.fragment;
    }

    /**
     * Inflates with no parent. It forwards to the deprecated overload, which passes null and false
     * to inflateInternal, so the root comes back detached and without parent layout params.
     */
    public static NavigationBinding2 inflate( LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NavigationBinding2 inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // getDefaultComponent returns the component last set with
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static NavigationBinding2 bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // R.layout.fragment_navigation_new is the layout resource id of the navigation layout
    @Deprecated
    public static NavigationBinding2 bind( View view, Object bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the result needs this cast.
        // inflateInternal in the overloads below is generic, so their return statements need none.
        return (NavigationBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_navigation_new);
    }

    @Deprecated
    public static NavigationBinding2 inflate( LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation_new, null, false, bindingComponent);
    }

    @Deprecated
    public static NavigationBinding2 inflate( LayoutInflater inflater, ViewGroup parent, boolean attachToRoot,  Object bindingComponent) {
        // If attachToRoot is true, the inflated layout is added to parent during this call.
        // Passing parent with false still applies the parent's layout params to the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation_new, parent, attachToRoot, bindingComponent);
    }
}
