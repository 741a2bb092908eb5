/*
 * Holds typed references to the views of the activity_viewing_write layout, so
 * ViewingWriteActivity code can reach them without lookups by id. The static bind and inflate
 * overloads route the activity_viewing_write id through ViewDataBinding's helpers, which construct
 * the concrete subclass and pass each view into the long positional constructor. The activity is
 * supplied afterwards through the abstract setActivity and read back from the protected field by
 * getActivity. Overloads without a component argument delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;

public abstract class ViewingWriteBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a View. Views of the included header are reached as header's
   * fields, and header.getRoot() returns its own root view.
   */
  public final HeaderNavBinding header;

  public final ConstraintLayout viewingAllArea;

  /**
   * Fields, constructor parameters and assignments all follow the same alphabetical order of
   * names. Keeping a new view in its sorted slot in all three places makes the positional
   * constructor easy to check.
   */
  public final View viewingBoldLine1;

  public final View viewingBoldLine3;

  public final View viewingBoldLine4;

  public final View viewingBoldLine5;

  public final View viewingEmptyLine;

  public final ConstraintLayout viewingEmptySaveArea;

  public final ConstraintLayout viewingEmptySaveGet;

  public final ImageView viewingEmptySaveIcon;

  public final TextView viewingEmptySaveTitle;

  public final View viewingHeaderLine;

  public final ConstraintLayout viewingPolicyGuide;

  public final ImageView viewingPolicyGuideIv;

  public final TextView viewingPolicyGuideTv;

  public final ScrollView viewingScrollview;

  public final ConstraintLayout viewingSvContent;

  public final TextView vwEmptySaveBtn;

  public final TextView vwHashtag1;

  public final LinearLayout vwHashtagArea;

  public final View vwHashtagAreaGuideline;

  /**
   * vwHashtagEt is one of two EditText fields, along with vwInput. Text read from either is live
   * user input and may be empty.
   */
  public final EditText vwHashtagEt;

  public final TextView vwHashtagHint;

  public final ConstraintLayout vwHashtagInput;

  /**
   * This class only holds the RecyclerView reference and sets no adapter on it. The same holds for
   * vwMediaGroupList and vwUsePrdtInfoList.
   */
  public final RecyclerView vwHashtagList;

  public final TextView vwHashtagTitle;

  public final TextView vwHashtagTv;

  public final EditText vwInput;

  public final ConstraintLayout vwInputArea;

  public final TextView vwInputCount;

  public final TextView vwInputCountAll;

  public final TextView vwInputTitle;

  public final ConstraintLayout vwMediaArea;

  /**
   * It is typed only as View, so without a cast just generic View operations such as visibility or
   * layout parameters are available. The same applies to the Line and Guideline fields.
   */
  public final View vwMediaBottom;

  public final ConstraintLayout vwMediaGroup;

  public final View vwMediaGroupLine1;

  public final View vwMediaGroupLine2;

  public final RecyclerView vwMediaGroupList;

  public final TextView vwMediaInfo;

  public final TextView vwMediaInfo2;

  public final TextView vwMediaTitle;

  public final ImageView vwMediaTitleIv;

  public final ConstraintLayout vwPictureBtn;

  public final ImageView vwPictureIv;

  public final TextView vwPictureTv;

  public final ConstraintLayout vwSave;

  public final TextView vwSaveBtn;

  public final ConstraintLayout vwUsePrdtArea;

  public final TextView vwUsePrdtInfo;

  public final ConstraintLayout vwUsePrdtInfoArea;

  public final RecyclerView vwUsePrdtInfoList;

  public final ImageView vwUsePrdtIv;

  public final View vwUsePrdtLine1;

  public final View vwUsePrdtLine2;

  public final TextView vwUsePrdtTitle;

  public final ImageView vwUsePrdtTitleIv;

  public final ConstraintLayout vwVideoBtn;

  public final ImageView vwVideoIv;

  public final TextView vwVideoTv;

  public final ConstraintLayout vwYoutubeBtn;

  public final ImageView vwYoutubeIv;

  public final TextView vwYoutubeTv;

  /**
   * The constructor does not set this, so getActivity returns null until a subclass stores the
   * activity.
   */
  protected ViewingWriteActivity activity;

  /**
   * Parameters are positional and many share a type (View, TextView, ImageView, ConstraintLayout).
   * An argument out of order still compiles and silently binds a field to the wrong view, so each
   * argument must line up with the field of the same name.
   */
  protected ViewingWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderNavBinding header, ConstraintLayout viewingAllArea, View viewingBoldLine1,
      View viewingBoldLine3, View viewingBoldLine4, View viewingBoldLine5, View viewingEmptyLine,
      ConstraintLayout viewingEmptySaveArea, ConstraintLayout viewingEmptySaveGet,
      ImageView viewingEmptySaveIcon, TextView viewingEmptySaveTitle, View viewingHeaderLine,
      ConstraintLayout viewingPolicyGuide, ImageView viewingPolicyGuideIv,
      TextView viewingPolicyGuideTv, ScrollView viewingScrollview,
      ConstraintLayout viewingSvContent, TextView vwEmptySaveBtn, TextView vwHashtag1,
      LinearLayout vwHashtagArea, View vwHashtagAreaGuideline, EditText vwHashtagEt,
      TextView vwHashtagHint, ConstraintLayout vwHashtagInput, RecyclerView vwHashtagList,
      TextView vwHashtagTitle, TextView vwHashtagTv, EditText vwInput,
      ConstraintLayout vwInputArea, TextView vwInputCount, TextView vwInputCountAll,
      TextView vwInputTitle, ConstraintLayout vwMediaArea, View vwMediaBottom,
      ConstraintLayout vwMediaGroup, View vwMediaGroupLine1, View vwMediaGroupLine2,
      RecyclerView vwMediaGroupList, TextView vwMediaInfo, TextView vwMediaInfo2,
      TextView vwMediaTitle, ImageView vwMediaTitleIv, ConstraintLayout vwPictureBtn,
      ImageView vwPictureIv, TextView vwPictureTv, ConstraintLayout vwSave, TextView vwSaveBtn,
      ConstraintLayout vwUsePrdtArea, TextView vwUsePrdtInfo, ConstraintLayout vwUsePrdtInfoArea,
      RecyclerView vwUsePrdtInfoList, ImageView vwUsePrdtIv, View vwUsePrdtLine1,
      View vwUsePrdtLine2, TextView vwUsePrdtTitle, ImageView vwUsePrdtTitleIv,
      ConstraintLayout vwVideoBtn, ImageView vwVideoIv, TextView vwVideoTv,
      ConstraintLayout vwYoutubeBtn, ImageView vwYoutubeIv, TextView vwYoutubeTv) {
    // _localFieldCount sizes ViewDataBinding's table of observed values. It counts observables the
    // binding watches, not views, so it is unrelated to how many fields follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.viewingAllArea = viewingAllArea;
    this.viewingBoldLine1 = viewingBoldLine1;
    this.viewingBoldLine3 = viewingBoldLine3;
    this.viewingBoldLine4 = viewingBoldLine4;
    this.viewingBoldLine5 = viewingBoldLine5;
    this.viewingEmptyLine = viewingEmptyLine;
    this.viewingEmptySaveArea = viewingEmptySaveArea;
    this.viewingEmptySaveGet = viewingEmptySaveGet;
    this.viewingEmptySaveIcon = viewingEmptySaveIcon;
    this.viewingEmptySaveTitle = viewingEmptySaveTitle;
    this.viewingHeaderLine = viewingHeaderLine;
    this.viewingPolicyGuide = viewingPolicyGuide;
    this.viewingPolicyGuideIv = viewingPolicyGuideIv;
    this.viewingPolicyGuideTv = viewingPolicyGuideTv;
    this.viewingScrollview = viewingScrollview;
    this.viewingSvContent = viewingSvContent;
    this.vwEmptySaveBtn = vwEmptySaveBtn;
    this.vwHashtag1 = vwHashtag1;
    this.vwHashtagArea = vwHashtagArea;
    this.vwHashtagAreaGuideline = vwHashtagAreaGuideline;
    this.vwHashtagEt = vwHashtagEt;
    this.vwHashtagHint = vwHashtagHint;
    this.vwHashtagInput = vwHashtagInput;
    this.vwHashtagList = vwHashtagList;
    this.vwHashtagTitle = vwHashtagTitle;
    this.vwHashtagTv = vwHashtagTv;
    this.vwInput = vwInput;
    this.vwInputArea = vwInputArea;
    this.vwInputCount = vwInputCount;
    this.vwInputCountAll = vwInputCountAll;
    this.vwInputTitle = vwInputTitle;
    this.vwMediaArea = vwMediaArea;
    this.vwMediaBottom = vwMediaBottom;
    this.vwMediaGroup = vwMediaGroup;
    this.vwMediaGroupLine1 = vwMediaGroupLine1;
    this.vwMediaGroupLine2 = vwMediaGroupLine2;
    this.vwMediaGroupList = vwMediaGroupList;
    this.vwMediaInfo = vwMediaInfo;
    this.vwMediaInfo2 = vwMediaInfo2;
    this.vwMediaTitle = vwMediaTitle;
    this.vwMediaTitleIv = vwMediaTitleIv;
    this.vwPictureBtn = vwPictureBtn;
    this.vwPictureIv = vwPictureIv;
    this.vwPictureTv = vwPictureTv;
    this.vwSave = vwSave;
    this.vwSaveBtn = vwSaveBtn;
    this.vwUsePrdtArea = vwUsePrdtArea;
    this.vwUsePrdtInfo = vwUsePrdtInfo;
    this.vwUsePrdtInfoArea = vwUsePrdtInfoArea;
    this.vwUsePrdtInfoList = vwUsePrdtInfoList;
    this.vwUsePrdtIv = vwUsePrdtIv;
    this.vwUsePrdtLine1 = vwUsePrdtLine1;
    this.vwUsePrdtLine2 = vwUsePrdtLine2;
    this.vwUsePrdtTitle = vwUsePrdtTitle;
    this.vwUsePrdtTitleIv = vwUsePrdtTitleIv;
    this.vwVideoBtn = vwVideoBtn;
    this.vwVideoIv = vwVideoIv;
    this.vwVideoTv = vwVideoTv;
    this.vwYoutubeBtn = vwYoutubeBtn;
    this.vwYoutubeIv = vwYoutubeIv;
    this.vwYoutubeTv = vwYoutubeTv;
  }

  /**
   * Implemented by the concrete subclass, which is where the activity gets stored in the protected
   * field.
   */
  public abstract void setActivity(ViewingWriteActivity activity);

  public ViewingWriteActivity getActivity() {
    return activity;
  }

  /**
   * Expects a view inflated from activity_viewing_write. Passing a view from another layout makes
   * the cast in the next overload fail.
   */
  public static ViewingWriteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewingWriteBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id, so the subclass chosen
    // depends only on activity_viewing_write.
    return (ViewingWriteBinding)bind(component, view, R.layout.activity_viewing_write);
  }

  /**
   * With attachToRoot true, the new hierarchy is added to root. With false, it stays detached and
   * root only supplies layout parameters.
   */
  public static ViewingWriteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewingWriteBinding inflate(LayoutInflater inflater) {
    // This form passes no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewingWriteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component argument is forwarded unchanged. With the non-deprecated overloads it is
    // whatever DataBindingUtil.getDefaultComponent() returns, which may be null if none was set.
    return inflateInternal(inflater, R.layout.activity_viewing_write, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewingWriteBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root element's layout_width and layout_height are not turned into layout
    // parameters until the view is added to a parent.
    return inflateInternal(inflater, R.layout.activity_viewing_write, null, false, component);
  }
}
