/*
 * Gives typed access to the views of R.layout.activity_qna_web_view and carries one bindable
 * QnaWebViewActivity variable. The views include a VideoEnabledWebView, a header area with back,
 * home and close controls and their title TextViews, and two video containers. The constructor
 * stores each looked-up view once in a public final field. An instance comes from an inflate
 * overload or from bind on the inflated root, after which setActivity supplies the activity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.qna.activity.QnaWebViewActivity;
import com.alvobex.handset.utils.VideoEnabledWebView;

public abstract class QnaWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerLine;

  /**
   * Typed as VideoEnabledWebView, so its own members are reachable without a cast.
   */
  @NonNull
  public final VideoEnabledWebView qnaMainWebview;

  @NonNull
  public final ConstraintLayout subWebviewBack;

  @NonNull
  public final ConstraintLayout subWebviewBackHome;

  @NonNull
  public final ConstraintLayout subWebviewClose;

  /**
   * Callers must use the Haader spelling exactly. subWebviewHaaderBack and subWebviewBack are
   * separate fields, each set from its own constructor argument.
   */
  @NonNull
  public final ConstraintLayout subWebviewHaaderBack;

  @NonNull
  public final ConstraintLayout subWebviewHaaderClose;

  @NonNull
  public final ConstraintLayout subWebviewHaaderHome;

  @NonNull
  public final ConstraintLayout subWebviewHeader;

  @NonNull
  public final ConstraintLayout subWebviewHeaderArea;

  @NonNull
  public final ConstraintLayout subWebviewHome;

  @NonNull
  public final TextView subWebviewTitleBack;

  @NonNull
  public final TextView subWebviewTitleClose;

  @NonNull
  public final TextView subWebviewTitleHome;

  @NonNull
  public final FrameLayout webviewVideoFull;

  /**
   * Unlike the MainHomeFragmentBinding field of the same name, webviewVideoNon here is a
   * ConstraintLayout rather than a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout webviewVideoNon;

  /**
   * getActivity returns this field, and it is null until setActivity has stored an activity.
   */
  @Bindable
  protected QnaWebViewActivity mActivity;

  protected QnaWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerLine, VideoEnabledWebView qnaMainWebview, ConstraintLayout subWebviewBack,
      ConstraintLayout subWebviewBackHome, ConstraintLayout subWebviewClose,
      ConstraintLayout subWebviewHaaderBack, ConstraintLayout subWebviewHaaderClose,
      ConstraintLayout subWebviewHaaderHome, ConstraintLayout subWebviewHeader,
      ConstraintLayout subWebviewHeaderArea, ConstraintLayout subWebviewHome,
      TextView subWebviewTitleBack, TextView subWebviewTitleClose, TextView subWebviewTitleHome,
      FrameLayout webviewVideoFull, ConstraintLayout webviewVideoNon) {
    // _localFieldCount sizes the base class's table of observed local fields. The sixteen view
    // arguments are then stored, each in its own field.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLine = headerLine;
    this.qnaMainWebview = qnaMainWebview;
    this.subWebviewBack = subWebviewBack;
    this.subWebviewBackHome = subWebviewBackHome;
    this.subWebviewClose = subWebviewClose;
    this.subWebviewHaaderBack = subWebviewHaaderBack;
    this.subWebviewHaaderClose = subWebviewHaaderClose;
    this.subWebviewHaaderHome = subWebviewHaaderHome;
    this.subWebviewHeader = subWebviewHeader;
    this.subWebviewHeaderArea = subWebviewHeaderArea;
    this.subWebviewHome = subWebviewHome;
    this.subWebviewTitleBack = subWebviewTitleBack;
    this.subWebviewTitleClose = subWebviewTitleClose;
    this.subWebviewTitleHome = subWebviewTitleHome;
    this.webviewVideoFull = webviewVideoFull;
    this.webviewVideoNon = webviewVideoNon;
  }

  /**
   * This setter is abstract, so the concrete binding decides how the activity is kept and when
   * dependent expressions are re-evaluated.
   */
  public abstract void setActivity(@Nullable QnaWebViewActivity activity);

  @Nullable
  public QnaWebViewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static QnaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QnaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QnaWebViewBinding>inflateInternal(inflater, R.layout.activity_qna_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static QnaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QnaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout's root comes back unattached, with its XML
    // layout parameters not resolved against a parent.
    return ViewDataBinding.<QnaWebViewBinding>inflateInternal(inflater, R.layout.activity_qna_web_view, null, false, component);
  }

  public static QnaWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QnaWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_qna_web_view for the cast to hold.
    return (QnaWebViewBinding)bind(component, view, R.layout.activity_qna_web_view);
  }
}
