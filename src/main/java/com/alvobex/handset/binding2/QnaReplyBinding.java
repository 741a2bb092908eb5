/*
 * Gives typed access to the activity_qna_reply screen: a scroll area, an edit text with count
 * labels, a RecyclerView, a save area and a nested header. It also holds the QnaReplyActivity the
 * screen is bound to. inflate builds the screen from the layout id and bind wraps one already
 * built, each with a default or supplied component. The concrete subclass passes all nineteen
 * fields to the constructor and implements setActivity, and getActivity reads mActivity.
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
import com.alvobex.handset.classes.qna.activity.QnaReplyActivity;

/**
 * Typed handle to the activity_qna_reply layout. Its fields are the views with matching ids, filled once by
 * the concrete subclass, which also implements setActivity.
 */
public abstract class QnaReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnQnaReplySave;

  /**
   * A HeaderNavBinding rather than a View, so the header's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final HeaderNavBinding header;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout qnaReplyAll;

  @NonNull
  public final LinearLayout qnaReplyContent;

  /**
   * qnaReplyDetailCount and qnaReplyDetailTotalcount are plain TextViews. Nothing here links them
   * to qnaReplyDetailEdt, so any count they show must be set by the caller.
   */
  @NonNull
  public final TextView qnaReplyDetailCount;

  @NonNull
  public final EditText qnaReplyDetailEdt;

  @NonNull
  public final TextView qnaReplyDetailTitle;

  @NonNull
  public final TextView qnaReplyDetailTotalcount;

  @NonNull
  public final ScrollView qnaReplyScroll;

  @NonNull
  public final TextView qnaReplySelec;

  @NonNull
  public final ConstraintLayout qnaReplySelectItem;

  /**
   * No adapter or layout manager is set on this RecyclerView here. Without both it shows no items.
   */
  @NonNull
  public final RecyclerView qnaReplySelectItemRv;

  @NonNull
  public final TextView qnaReplyTitle;

  @NonNull
  public final View splitBar1;

  @NonNull
  public final View splitBar2;

  @NonNull
  public final View splitBar3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * Bindable, so it gets an id for change notification. It is null until assigned.
   */
  @Bindable
  protected QnaReplyActivity mActivity;

  protected QnaReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnQnaReplySave, HeaderNavBinding header, ImageView imageView3,
      ConstraintLayout qnaReplyAll, LinearLayout qnaReplyContent, TextView qnaReplyDetailCount,
      EditText qnaReplyDetailEdt, TextView qnaReplyDetailTitle, TextView qnaReplyDetailTotalcount,
      ScrollView qnaReplyScroll, TextView qnaReplySelec, ConstraintLayout qnaReplySelectItem,
      RecyclerView qnaReplySelectItemRv, TextView qnaReplyTitle, View splitBar1, View splitBar2,
      View splitBar3, TextView textView3, TextView textView5) {
    // Sizes the base class's table of observed local fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQnaReplySave = btnQnaReplySave;
    this.header = header;
    this.imageView3 = imageView3;
    this.qnaReplyAll = qnaReplyAll;
    this.qnaReplyContent = qnaReplyContent;
    this.qnaReplyDetailCount = qnaReplyDetailCount;
    this.qnaReplyDetailEdt = qnaReplyDetailEdt;
    this.qnaReplyDetailTitle = qnaReplyDetailTitle;
    this.qnaReplyDetailTotalcount = qnaReplyDetailTotalcount;
    this.qnaReplyScroll = qnaReplyScroll;
    this.qnaReplySelec = qnaReplySelec;
    this.qnaReplySelectItem = qnaReplySelectItem;
    this.qnaReplySelectItemRv = qnaReplySelectItemRv;
    this.qnaReplyTitle = qnaReplyTitle;
    this.splitBar1 = splitBar1;
    this.splitBar2 = splitBar2;
    this.splitBar3 = splitBar3;
    this.textView3 = textView3;
    this.textView5 = textView5;
  }

  @NonNull
  public static QnaReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QnaReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the screen's root element.
    return ViewDataBinding.<QnaReplyBinding>inflateInternal(inflater, R.layout.activity_qna_reply, null, false, component);
  }

  @NonNull
  public static QnaReplyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QnaReplyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. The binding still refers to the activity_qna_reply
    // root, not to root.
    return ViewDataBinding.<QnaReplyBinding>inflateInternal(inflater, R.layout.activity_qna_reply, root, attachToRoot, component);
  }

  public static QnaReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QnaReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_qna_reply layout.
    return (QnaReplyBinding)bind(component, view, R.layout.activity_qna_reply);
  }

  /**
   * Implemented by the concrete subclass, and getActivity returns whatever mActivity then holds.
   */
  public abstract void setActivity(@Nullable QnaReplyActivity activity);

  @Nullable
  public QnaReplyActivity getActivity() {
    return mActivity;
  }
}
