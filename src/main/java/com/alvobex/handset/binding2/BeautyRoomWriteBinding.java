/*
 * Exposes the views of the activity_beauty_room_write layout as final, non-null fields, together
 * with the BeautyRoomWriteActivity bound to that layout. A caller first gets an instance from one
 * of the static inflate or bind methods. It then reaches views directly by field and hands over
 * the activity through setActivity, whose storing and any rebinding happen in a subclass. The
 * fields are assigned once in the constructor and, being final, never change. A view later removed
 * from or replaced in the hierarchy is therefore not reflected here.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity;

public abstract class BeautyRoomWriteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout brwAllArea;

  @NonNull
  public final View brwBoldLine0;

  @NonNull
  public final View brwBoldLine2;

  @NonNull
  public final View brwBoldLine3;

  @NonNull
  public final TextView brwEmptySaveBtn;

  @NonNull
  public final TextView brwHashtag1;

  /**
   * Typed LinearLayout, so its children take LinearLayout.LayoutParams rather than the
   * ConstraintLayout params used by most of the groups here.
   */
  @NonNull
  public final LinearLayout brwHashtagArea;

  @NonNull
  public final View brwHashtagAreaGuideline;

  /**
   * One of three EditText fields, with brwInput and btroomNpInput. None of their text is bound by
   * this class, so reading or setting it is up to the caller.
   */
  @NonNull
  public final EditText brwHashtagEt;

  @NonNull
  public final TextView brwHashtagHint;

  @NonNull
  public final ConstraintLayout brwHashtagInput;

  /**
   * No adapter or layout manager is attached to this or to the other two RecyclerViews,
   * brwMediaGroupList and btroomUsertagList. A RecyclerView shows nothing until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView brwHashtagList;

  @NonNull
  public final TextView brwHashtagTitle;

  @NonNull
  public final TextView brwHashtagTv;

  @NonNull
  public final View brwHeaderLine;

  @NonNull
  public final EditText brwInput;

  @NonNull
  public final ConstraintLayout brwInputArea;

  @NonNull
  public final TextView brwInputCount;

  @NonNull
  public final TextView brwInputCountAll;

  @NonNull
  public final TextView brwInputTitle;

  @NonNull
  public final ImageView brwInputTitleIv;

  @NonNull
  public final ConstraintLayout brwMediaArea;

  @NonNull
  public final View brwMediaBottom;

  @NonNull
  public final ConstraintLayout brwMediaGroup;

  @NonNull
  public final View brwMediaGroupLine1;

  @NonNull
  public final View brwMediaGroupLine2;

  @NonNull
  public final RecyclerView brwMediaGroupList;

  @NonNull
  public final TextView brwMediaInfo;

  @NonNull
  public final TextView brwMediaInfo2;

  @NonNull
  public final TextView brwMediaTitle;

  @NonNull
  public final ConstraintLayout brwPictureBtn;

  @NonNull
  public final ImageView brwPictureIv;

  @NonNull
  public final TextView brwPictureTv;

  @NonNull
  public final ConstraintLayout brwSave;

  @NonNull
  public final TextView brwSaveBtn;

  /**
   * A ScrollView accepts a single direct child, so any content added at run time has to go inside
   * that child, not into the ScrollView itself.
   */
  @NonNull
  public final ScrollView brwScrollview;

  @NonNull
  public final ConstraintLayout brwSvContent;

  @NonNull
  public final ConstraintLayout brwVideoBtn;

  @NonNull
  public final ImageView brwVideoIv;

  @NonNull
  public final TextView brwVideoTv;

  @NonNull
  public final ConstraintLayout brwYoutubeBtn;

  @NonNull
  public final ImageView brwYoutubeIv;

  @NonNull
  public final TextView brwYoutubeTv;

  @NonNull
  public final ConstraintLayout btroomInputArea;

  @NonNull
  public final ConstraintLayout btroomNpCancelBtn;

  @NonNull
  public final EditText btroomNpInput;

  @NonNull
  public final ConstraintLayout btroomNpInputDel;

  @NonNull
  public final ConstraintLayout btroomNpSearchBtn;

  @NonNull
  public final ConstraintLayout btroomPolicyGuide;

  @NonNull
  public final ImageView btroomPolicyGuideIv;

  @NonNull
  public final TextView btroomPolicyGuideTv;

  @NonNull
  public final ConstraintLayout btroomUsertag;

  @NonNull
  public final ConstraintLayout btroomUsertagContent;

  @NonNull
  public final ConstraintLayout btroomUsertagDim;

  @NonNull
  public final ConstraintLayout btroomUsertagHeader;

  @NonNull
  public final RecyclerView btroomUsertagList;

  @NonNull
  public final TextView btroomUsertagNolist;

  @NonNull
  public final View emptyMargin;

  /**
   * Typed HeaderNavBinding rather than View, so the views of that part are reached through that
   * binding's own members instead of through fields of this class.
   */
  @NonNull
  public final HeaderNavBinding header;

  @NonNull
  public final View roomEmptyLine;

  @NonNull
  public final ConstraintLayout roomEmptySaveArea;

  @NonNull
  public final ConstraintLayout roomEmptySaveGet;

  @NonNull
  public final ImageView roomEmptySaveIcon;

  @NonNull
  public final TextView roomEmptySaveTitle;

  /**
   * Protected so the subclass's setActivity can store into it. It stays null until then, and
   * getActivity returns it as is.
   */
  protected BeautyRoomWriteActivity mActivity;

  /**
   * Parameters are positional: a subclass must pass the looked-up views in exactly this order.
   * Many share a type (View, TextView, ConstraintLayout, ImageView, EditText), so swapping two
   * still compiles yet puts the wrong view in a field. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected BeautyRoomWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout brwAllArea, View brwBoldLine0, View brwBoldLine2, View brwBoldLine3,
      TextView brwEmptySaveBtn, TextView brwHashtag1, LinearLayout brwHashtagArea,
      View brwHashtagAreaGuideline, EditText brwHashtagEt, TextView brwHashtagHint,
      ConstraintLayout brwHashtagInput, RecyclerView brwHashtagList, TextView brwHashtagTitle,
      TextView brwHashtagTv, View brwHeaderLine, EditText brwInput,
      ConstraintLayout brwInputArea, TextView brwInputCount, TextView brwInputCountAll,
      TextView brwInputTitle, ImageView brwInputTitleIv, ConstraintLayout brwMediaArea,
      View brwMediaBottom, ConstraintLayout brwMediaGroup, View brwMediaGroupLine1,
      View brwMediaGroupLine2, RecyclerView brwMediaGroupList, TextView brwMediaInfo,
      TextView brwMediaInfo2, TextView brwMediaTitle, ConstraintLayout brwPictureBtn,
      ImageView brwPictureIv, TextView brwPictureTv, ConstraintLayout brwSave,
      TextView brwSaveBtn, ScrollView brwScrollview, ConstraintLayout brwSvContent,
      ConstraintLayout brwVideoBtn, ImageView brwVideoIv, TextView brwVideoTv,
      ConstraintLayout brwYoutubeBtn, ImageView brwYoutubeIv, TextView brwYoutubeTv,
      ConstraintLayout btroomInputArea, ConstraintLayout btroomNpCancelBtn, EditText btroomNpInput,
      ConstraintLayout btroomNpInputDel, ConstraintLayout btroomNpSearchBtn,
      ConstraintLayout btroomPolicyGuide, ImageView btroomPolicyGuideIv,
      TextView btroomPolicyGuideTv, ConstraintLayout btroomUsertag,
      ConstraintLayout btroomUsertagContent, ConstraintLayout btroomUsertagDim,
      ConstraintLayout btroomUsertagHeader, RecyclerView btroomUsertagList,
      TextView btroomUsertagNolist, View emptyMargin, HeaderNavBinding header, View roomEmptyLine,
      ConstraintLayout roomEmptySaveArea, ConstraintLayout roomEmptySaveGet,
      ImageView roomEmptySaveIcon, TextView roomEmptySaveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brwAllArea = brwAllArea;
    this.brwBoldLine0 = brwBoldLine0;
    this.brwBoldLine2 = brwBoldLine2;
    this.brwBoldLine3 = brwBoldLine3;
    this.brwEmptySaveBtn = brwEmptySaveBtn;
    this.brwHashtag1 = brwHashtag1;
    this.brwHashtagArea = brwHashtagArea;
    this.brwHashtagAreaGuideline = brwHashtagAreaGuideline;
    this.brwHashtagEt = brwHashtagEt;
    this.brwHashtagHint = brwHashtagHint;
    this.brwHashtagInput = brwHashtagInput;
    this.brwHashtagList = brwHashtagList;
    this.brwHashtagTitle = brwHashtagTitle;
    this.brwHashtagTv = brwHashtagTv;
    this.brwHeaderLine = brwHeaderLine;
    this.brwInput = brwInput;
    this.brwInputArea = brwInputArea;
    this.brwInputCount = brwInputCount;
    this.brwInputCountAll = brwInputCountAll;
    this.brwInputTitle = brwInputTitle;
    this.brwInputTitleIv = brwInputTitleIv;
    this.brwMediaArea = brwMediaArea;
    this.brwMediaBottom = brwMediaBottom;
    this.brwMediaGroup = brwMediaGroup;
    this.brwMediaGroupLine1 = brwMediaGroupLine1;
    this.brwMediaGroupLine2 = brwMediaGroupLine2;
    this.brwMediaGroupList = brwMediaGroupList;
    this.brwMediaInfo = brwMediaInfo;
    this.brwMediaInfo2 = brwMediaInfo2;
    this.brwMediaTitle = brwMediaTitle;
    this.brwPictureBtn = brwPictureBtn;
    this.brwPictureIv = brwPictureIv;
    this.brwPictureTv = brwPictureTv;
    this.brwSave = brwSave;
    this.brwSaveBtn = brwSaveBtn;
    this.brwScrollview = brwScrollview;
    this.brwSvContent = brwSvContent;
    this.brwVideoBtn = brwVideoBtn;
    this.brwVideoIv = brwVideoIv;
    this.brwVideoTv = brwVideoTv;
    this.brwYoutubeBtn = brwYoutubeBtn;
    this.brwYoutubeIv = brwYoutubeIv;
    this.brwYoutubeTv = brwYoutubeTv;
    this.btroomInputArea = btroomInputArea;
    this.btroomNpCancelBtn = btroomNpCancelBtn;
    this.btroomNpInput = btroomNpInput;
    this.btroomNpInputDel = btroomNpInputDel;
    this.btroomNpSearchBtn = btroomNpSearchBtn;
    this.btroomPolicyGuide = btroomPolicyGuide;
    this.btroomPolicyGuideIv = btroomPolicyGuideIv;
    this.btroomPolicyGuideTv = btroomPolicyGuideTv;
    this.btroomUsertag = btroomUsertag;
    this.btroomUsertagContent = btroomUsertagContent;
    this.btroomUsertagDim = btroomUsertagDim;
    this.btroomUsertagHeader = btroomUsertagHeader;
    this.btroomUsertagList = btroomUsertagList;
    this.btroomUsertagNolist = btroomUsertagNolist;
    this.emptyMargin = emptyMargin;
    this.header = header;
    this.roomEmptyLine = roomEmptyLine;
    this.roomEmptySaveArea = roomEmptySaveArea;
    this.roomEmptySaveGet = roomEmptySaveGet;
    this.roomEmptySaveIcon = roomEmptySaveIcon;
    this.roomEmptySaveTitle = roomEmptySaveTitle;
  }

  /**
   * Abstract. The implementing subclass decides whether a new activity marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setActivity(@Nullable BeautyRoomWriteActivity Activity);

  @Nullable
  public BeautyRoomWriteActivity getActivity() {
    return mActivity;
  }

  /**
   * Usual LayoutInflater rules apply: root supplies layout params, and the new view is added to
   * root only when attachToRoot is true.
   */
  public static BeautyRoomWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to act on until
   * the view is added somewhere.
   */
  public static BeautyRoomWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from activity_beauty_room_write instead of inflating a new
   * one.
   */
  public static BeautyRoomWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beauty_room_write, null, false, component);
  }

  /**
   * Takes an explicit binding component. The non-deprecated overloads reach this with
   * DataBindingUtil's default component.
   */
  @Deprecated
  public static BeautyRoomWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beauty_room_write, root, attachToRoot, component);
  }

  @Deprecated
  public static BeautyRoomWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_beauty_room_write.
    return (BeautyRoomWriteBinding)ViewDataBinding.bind(component, view, R.layout.activity_beauty_room_write);
  }
}
