/*
 * Declares the typed view holder for the activity_beauty_room_req layout. A concrete subclass
 * takes the inflated views and passes each one to the constructor, which stores them in public
 * final fields. The only bindable variable is the BeautyRoomReqActivity in activity: subclasses
 * set it through setActivity, and callers read it back through getActivity. The static inflate and
 * bind factories are the entry points. Each one resolves to the same layout resource through
 * ViewDataBinding and returns the result typed as this class.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomReqActivity;

public abstract class BeautyRoomReqActivityBinding extends ViewDataBinding {
  /**
   * Views are exposed as public final fields, assigned once in the constructor, so callers reach
   * them directly without a view lookup.
   */
  public final ImageView beautyRoomReqCancel;

  public final ImageView beautyRoomReqImg;

  public final ConstraintLayout beautyRoomReqImgBtn;

  public final TextView beautyRoomReqImgInfo;

  public final ConstraintLayout brAllArea;

  public final ConstraintLayout brrBannerUpload;

  public final TextView brrBannerUploadTitle;

  /**
   * The six brrBoldLine views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  public final View brrBoldLine1;

  public final View brrBoldLine2;

  public final View brrBoldLine3;

  public final View brrBoldLine4;

  public final View brrBoldLine5;

  public final View brrBoldLine6;

  public final ConstraintLayout brrBottomInfo;

  public final TextView brrBottomInfo1;

  public final TextView brrBottomInfo2;

  public final TextView brrBottomInfo3;

  public final TextView brrBottomInfo4;

  public final TextView brrBottomInfo8;

  public final TextView brrBottomInfo9;

  public final ConstraintLayout brrCategory;

  public final ConstraintLayout brrCategorySelect;

  public final TextView brrCategorySelectNm;

  public final TextView brrCategoryTitle;

  public final ImageView brrCategoryTitleIv;

  public final ConstraintLayout brrCommit;

  public final ConstraintLayout brrContent;

  public final TextView brrContentCount;

  public final TextView brrContentCountAll;

  /**
   * One of the layout's two EditText fields, along with brrNameInput.
   */
  public final EditText brrContentInput;

  public final TextView brrContentTitle;

  public final ImageView brrContentTitleIv;

  public final View brrHeaderLine;

  /**
   * The only CheckBox in the layout.
   */
  public final CheckBox brrMasterCheck;

  public final ConstraintLayout brrNameArea;

  public final EditText brrNameInput;

  public final View brrNameInputLine;

  public final TextView brrNameTitle;

  public final ImageView brrNameTitleIv;

  public final ScrollView brrScrollview;

  public final ConstraintLayout brrSvContent;

  public final ConstraintLayout brrTopInfo;

  public final TextView brrTopInfo1;

  public final TextView brrTopInfo2;

  public final TextView brrTopInfoTitle;

  /**
   * header is the binding of an included layout rather than a View, so its own views are reached
   * through it.
   */
  public final HeaderNavBinding header;

  public final TextView reviewDoneText;

  /**
   * Protected so the concrete subclass can store it in setActivity; it stays null until that
   * happens.
   */
  protected BeautyRoomReqActivity activity;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass tracks.
   * Each remaining argument is copied into the field of the same name, so callers must pass the
   * views in this order.
   */
  protected BeautyRoomReqActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView beautyRoomReqCancel, ImageView beautyRoomReqImg,
      ConstraintLayout beautyRoomReqImgBtn, TextView beautyRoomReqImgInfo,
      ConstraintLayout brAllArea, ConstraintLayout brrBannerUpload, TextView brrBannerUploadTitle,
      View brrBoldLine1, View brrBoldLine2, View brrBoldLine3, View brrBoldLine4,
      View brrBoldLine5, View brrBoldLine6, ConstraintLayout brrBottomInfo, TextView brrBottomInfo1,
      TextView brrBottomInfo2, TextView brrBottomInfo3, TextView brrBottomInfo4,
      TextView brrBottomInfo8, TextView brrBottomInfo9, ConstraintLayout brrCategory,
      ConstraintLayout brrCategorySelect, TextView brrCategorySelectNm,
      TextView brrCategoryTitle, ImageView brrCategoryTitleIv, ConstraintLayout brrCommit,
      ConstraintLayout brrContent, TextView brrContentCount, TextView brrContentCountAll,
      EditText brrContentInput, TextView brrContentTitle, ImageView brrContentTitleIv,
      View brrHeaderLine, CheckBox brrMasterCheck, ConstraintLayout brrNameArea,
      EditText brrNameInput, View brrNameInputLine, TextView brrNameTitle,
      ImageView brrNameTitleIv, ScrollView brrScrollview, ConstraintLayout brrSvContent,
      ConstraintLayout brrTopInfo, TextView brrTopInfo1, TextView brrTopInfo2,
      TextView brrTopInfoTitle, HeaderNavBinding header, TextView reviewDoneText) {
    // The superclass is set up first. The assignments after it only copy references and check
    // nothing, so a null view passed in stays null.
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyRoomReqCancel = beautyRoomReqCancel;
    this.beautyRoomReqImg = beautyRoomReqImg;
    this.beautyRoomReqImgBtn = beautyRoomReqImgBtn;
    this.beautyRoomReqImgInfo = beautyRoomReqImgInfo;
    this.brAllArea = brAllArea;
    this.brrBannerUpload = brrBannerUpload;
    this.brrBannerUploadTitle = brrBannerUploadTitle;
    this.brrBoldLine1 = brrBoldLine1;
    this.brrBoldLine2 = brrBoldLine2;
    this.brrBoldLine3 = brrBoldLine3;
    this.brrBoldLine4 = brrBoldLine4;
    this.brrBoldLine5 = brrBoldLine5;
    this.brrBoldLine6 = brrBoldLine6;
    this.brrBottomInfo = brrBottomInfo;
    this.brrBottomInfo1 = brrBottomInfo1;
    this.brrBottomInfo2 = brrBottomInfo2;
    this.brrBottomInfo3 = brrBottomInfo3;
    this.brrBottomInfo4 = brrBottomInfo4;
    this.brrBottomInfo8 = brrBottomInfo8;
    this.brrBottomInfo9 = brrBottomInfo9;
    this.brrCategory = brrCategory;
    this.brrCategorySelect = brrCategorySelect;
    this.brrCategorySelectNm = brrCategorySelectNm;
    this.brrCategoryTitle = brrCategoryTitle;
    this.brrCategoryTitleIv = brrCategoryTitleIv;
    this.brrCommit = brrCommit;
    this.brrContent = brrContent;
    this.brrContentCount = brrContentCount;
    this.brrContentCountAll = brrContentCountAll;
    this.brrContentInput = brrContentInput;
    this.brrContentTitle = brrContentTitle;
    this.brrContentTitleIv = brrContentTitleIv;
    this.brrHeaderLine = brrHeaderLine;
    this.brrMasterCheck = brrMasterCheck;
    this.brrNameArea = brrNameArea;
    this.brrNameInput = brrNameInput;
    this.brrNameInputLine = brrNameInputLine;
    this.brrNameTitle = brrNameTitle;
    this.brrNameTitleIv = brrNameTitleIv;
    this.brrScrollview = brrScrollview;
    this.brrSvContent = brrSvContent;
    this.brrTopInfo = brrTopInfo;
    this.brrTopInfo1 = brrTopInfo1;
    this.brrTopInfo2 = brrTopInfo2;
    this.brrTopInfoTitle = brrTopInfoTitle;
    this.header = header;
    this.reviewDoneText = reviewDoneText;
  }

  /**
   * Implemented by the concrete subclass; callers hold this abstract type and set the activity
   * through it.
   */
  public abstract void setActivity(BeautyRoomReqActivity activity);

  /**
   * Returns the activity last stored by the subclass, or null before any setActivity.
   */
  public BeautyRoomReqActivity getActivity() {
    return activity;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
   * root.
   */
  public static BeautyRoomReqActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomReqActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and builds its binding, returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beauty_room_req, root, attachToRoot, component);
  }

  /**
   * Passes no component of its own, so the default one is used as in the other overloads.
   */
  public static BeautyRoomReqActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomReqActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beauty_room_req, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static BeautyRoomReqActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomReqActivityBinding bind(View view, Object component) {
    // The cast relies on view being the root of an activity_beauty_room_req layout.
    return (BeautyRoomReqActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_beauty_room_req);
  }
}
