/*
 * Exposes the views of the activity_qna layout as final typed fields and holds a QnaActivity for
 * binding expressions. The views include a title field, a detail text field with count labels, a
 * hashtag entry with a tag RecyclerView, upload buttons with an upload-items RecyclerView, and an
 * empty-save area. The header is held as a HeaderNavBinding rather than a plain view, so the views
 * inside it are reached through that nested binding. Instances come from inflate, which builds the
 * tree from the layout, or from bind on an existing tree. Both go through ViewDataBinding helpers
 * that create the concrete subclass, which supplies every view to the constructor.
 */
package com.alvobex.handset.binding2;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.qna.activity.QnaActivity;

/**
 * Typed view holder for R.layout.activity_qna. Each final field is a view from that layout; the
 * concrete subclass implements setActivity.
 */
public abstract class QnaBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView btnQnaEmptySave;

  @NonNull
  public final TextView btnQnaSave;

  @NonNull
  public final EditText etCustomQnaHashtag;

  /**
   * Typed as a binding rather than a View; callers go through header to reach the views it holds,
   * and like the other fields it is fixed once the constructor runs.
   */
  @NonNull
  public final HeaderNavBinding header;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout liCustomQnaHashtag;

  /**
   * Named nestedScrollView but typed as a plain ScrollView, so only ScrollView methods are
   * available through this field.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout qnaAll;

  @NonNull
  public final ConstraintLayout qnaBtnUploadImage;

  @NonNull
  public final ConstraintLayout qnaBtnUploadLink;

  @NonNull
  public final TextView qnaDetailCount;

  @NonNull
  public final EditText qnaDetailEdt;

  @NonNull
  public final TextView qnaDetailTitle;

  @NonNull
  public final TextView qnaDetailTotalcount;

  @NonNull
  public final View qnaEmptyLine;

  @NonNull
  public final ConstraintLayout qnaEmptySaveGet;

  @NonNull
  public final ImageView qnaEmptySaveIcon;

  @NonNull
  public final TextView qnaEmptySaveTitle;

  @NonNull
  public final LinearLayout qnaFullLayout;

  @NonNull
  public final ConstraintLayout qnaInfo;

  @NonNull
  public final ImageView qnaNoticeIcon;

  @NonNull
  public final TextView qnaNoticeTitle;

  @NonNull
  public final TextView qnaTagHint;

  @NonNull
  public final LinearLayout qnaTagLayout;

  /**
   * One of two RecyclerViews in this binding, the other being qnaUploadItemsRV; each keeps its own
   * adapter and state.
   */
  @NonNull
  public final RecyclerView qnaTagRecycler;

  @NonNull
  public final TextView qnaTagTitle;

  /**
   * qnaTitle is the EditText and qnaTitleText a separate TextView; the near-identical names are
   * easy to confuse when editing this list.
   */
  @NonNull
  public final EditText qnaTitle;

  @NonNull
  public final TextView qnaTitleText;

  @NonNull
  public final TextView qnaUpload;

  @NonNull
  public final RecyclerView qnaUploadItemsRV;

  @NonNull
  public final TextView qnaUploadMsg;

  @NonNull
  public final TextView qnaUploadMsg2;

  @NonNull
  public final ConstraintLayout reviewObjectSelectLayout;

  @NonNull
  public final View splitBar1;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCustomQnaHashtag;

  @NonNull
  public final LinearLayout uploadBtnLayout;

  @Bindable
  protected QnaActivity mActivity;

  /**
   * Parameters are in sorted name order, and many are TextView or ConstraintLayout; an EditText
   * also fits any TextView parameter, so a misordered call can compile while wiring the wrong
   * views.
   */
  protected QnaBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnQnaEmptySave, TextView btnQnaSave, EditText etCustomQnaHashtag,
      HeaderNavBinding header, ImageView imageView3, ConstraintLayout liCustomQnaHashtag,
      ScrollView nestedScrollView, ConstraintLayout qnaAll, ConstraintLayout qnaBtnUploadImage,
      ConstraintLayout qnaBtnUploadLink, TextView qnaDetailCount, EditText qnaDetailEdt,
      TextView qnaDetailTitle, TextView qnaDetailTotalcount, View qnaEmptyLine,
      ConstraintLayout qnaEmptySaveGet, ImageView qnaEmptySaveIcon, TextView qnaEmptySaveTitle,
      LinearLayout qnaFullLayout, ConstraintLayout qnaInfo, ImageView qnaNoticeIcon,
      TextView qnaNoticeTitle, TextView qnaTagHint, LinearLayout qnaTagLayout,
      RecyclerView qnaTagRecycler, TextView qnaTagTitle, EditText qnaTitle,
      TextView qnaTitleText, TextView qnaUpload, RecyclerView qnaUploadItemsRV,
      TextView qnaUploadMsg, TextView qnaUploadMsg2, ConstraintLayout reviewObjectSelectLayout,
      View splitBar1, TextView textView13, TextView textView5, TextView tvCustomQnaHashtag,
      LinearLayout uploadBtnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQnaEmptySave = btnQnaEmptySave;
    this.btnQnaSave = btnQnaSave;
    this.etCustomQnaHashtag = etCustomQnaHashtag;
    this.header = header;
    this.imageView3 = imageView3;
    this.liCustomQnaHashtag = liCustomQnaHashtag;
    this.nestedScrollView = nestedScrollView;
    this.qnaAll = qnaAll;
    this.qnaBtnUploadImage = qnaBtnUploadImage;
    this.qnaBtnUploadLink = qnaBtnUploadLink;
    this.qnaDetailCount = qnaDetailCount;
    this.qnaDetailEdt = qnaDetailEdt;
    this.qnaDetailTitle = qnaDetailTitle;
    this.qnaDetailTotalcount = qnaDetailTotalcount;
    this.qnaEmptyLine = qnaEmptyLine;
    this.qnaEmptySaveGet = qnaEmptySaveGet;
    this.qnaEmptySaveIcon = qnaEmptySaveIcon;
    this.qnaEmptySaveTitle = qnaEmptySaveTitle;
    this.qnaFullLayout = qnaFullLayout;
    this.qnaInfo = qnaInfo;
    this.qnaNoticeIcon = qnaNoticeIcon;
    this.qnaNoticeTitle = qnaNoticeTitle;
    this.qnaTagHint = qnaTagHint;
    this.qnaTagLayout = qnaTagLayout;
    this.qnaTagRecycler = qnaTagRecycler;
    this.qnaTagTitle = qnaTagTitle;
    this.qnaTitle = qnaTitle;
    this.qnaTitleText = qnaTitleText;
    this.qnaUpload = qnaUpload;
    this.qnaUploadItemsRV = qnaUploadItemsRV;
    this.qnaUploadMsg = qnaUploadMsg;
    this.qnaUploadMsg2 = qnaUploadMsg2;
    this.reviewObjectSelectLayout = reviewObjectSelectLayout;
    this.splitBar1 = splitBar1;
    this.textView13 = textView13;
    this.textView5 = textView5;
    this.tvCustomQnaHashtag = tvCustomQnaHashtag;
    this.uploadBtnLayout = uploadBtnLayout;
  }

  /**
   * Returns mActivity as is, null when no activity has been set.
   */
  @Nullable
  public QnaActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable QnaActivity activity);

  /**
   * Inflates activity_qna with no parent and without attaching, so the root view carries no parent
   * layout params.
   */
  @NonNull
  public static QnaBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object; the overloads without it use
   * DataBindingUtil.getDefaultComponent(), which is null unless the app installed one.
   */
  @Deprecated
  @NonNull
  public static QnaBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<QnaBinding2>inflateInternal(inflater, R.layout.activity_qna, null, false, component);
  }

  /**
   * attachToRoot true adds the new tree to root; false uses a non-null root only for layout
   * params.
   */
  @NonNull
  public static QnaBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static QnaBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<QnaBinding2>inflateInternal(inflater, R.layout.activity_qna, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated activity_qna tree with the default component, without inflating new
   * views.
   */
  public static QnaBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QnaBinding2 bind(@NonNull View view, Object component) {
    // The view must come from activity_qna, because the cast assumes the binding found for it is
    // this type.
    return (QnaBinding2)bind(component, view, R.layout.activity_qna);
  }
}
