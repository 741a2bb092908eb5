/*
 * Gives typed access to the views of activity_sub_webview, which include a DrawerLayout, a
 * VideoEnabledWebView, two Guidelines, a FrameLayout, several ConstraintLayouts with TextViews and
 * ImageViews, and a bindable SubWebViewActivity variable. The factories form one chain: overloads
 * without a component add DataBindingUtil.getDefaultComponent() and hand off to deprecated
 * Object-component overloads. Those overloads pass the layout id to ViewDataBinding.bind or
 * inflateInternal. The constructor is protected and setActivity is abstract, so instances come
 * only from a concrete subclass created through these factories.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.utils.VideoEnabledWebView;

public abstract class SubWebViewActivityBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns it, so it is null until a subclass's setActivity stores a value;
   * getActivity returns it unchanged.
   */
  protected SubWebViewActivity activity;

  public final ImageView btnNavCloseDot;

  public final ImageView btnNavMenuDotNew;

  /**
   * Guideline references let code read or move the layout's constraint anchors from outside.
   */
  public final Guideline guidelineH;

  public final Guideline guidelineV;

  public final FrameLayout headerLine;

  public final ConstraintLayout navigation;

  /**
   * Typed as DrawerLayout, so callers can open or close its drawer through this field without a
   * cast.
   */
  public final DrawerLayout subWebDrawer;

  /**
   * Typed as VideoEnabledWebView rather than plain WebView, so its own methods are reachable
   * directly.
   */
  public final VideoEnabledWebView subWebview;

  public final ConstraintLayout subWebviewBack;

  public final ConstraintLayout subWebviewBackHome;

  public final ConstraintLayout subWebviewClose;

  /**
   * The Haader spelling matches the field names the layout produces, so code must use these names
   * as written.
   */
  public final ConstraintLayout subWebviewHaaderBack;

  public final ConstraintLayout subWebviewHaaderClose;

  public final ConstraintLayout subWebviewHaaderHome;

  public final ConstraintLayout subWebviewHeader;

  public final ConstraintLayout subWebviewHeaderArea;

  public final ConstraintLayout subWebviewHome;

  public final TextView subWebviewTitleBack;

  public final TextView subWebviewTitleClose;

  public final TextView subWebviewTitleHome;

  public final FrameLayout webviewVideoFull;

  public final ConstraintLayout webviewVideoNon;

  /**
   * Every argument is stored in a final field, so the references stay fixed for the life of the
   * binding.
   */
  protected SubWebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNavCloseDot, ImageView btnNavMenuDotNew, Guideline guidelineH,
      Guideline guidelineV, FrameLayout headerLine, ConstraintLayout navigation,
      DrawerLayout subWebDrawer, VideoEnabledWebView subWebview,
      ConstraintLayout subWebviewBack, ConstraintLayout subWebviewBackHome,
      ConstraintLayout subWebviewClose, ConstraintLayout subWebviewHaaderBack,
      ConstraintLayout subWebviewHaaderClose, ConstraintLayout subWebviewHaaderHome,
      ConstraintLayout subWebviewHeader, ConstraintLayout subWebviewHeaderArea,
      ConstraintLayout subWebviewHome, TextView subWebviewTitleBack, TextView subWebviewTitleClose,
      TextView subWebviewTitleHome, FrameLayout webviewVideoFull,
      ConstraintLayout webviewVideoNon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.headerLine = headerLine;
    this.navigation = navigation;
    this.subWebDrawer = subWebDrawer;
    this.subWebview = subWebview;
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
   * The view must belong to activity_sub_webview, since the lookup uses that layout id and the
   * result is cast to this type.
   */
  public static SubWebViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public SubWebViewActivity getActivity() {
    return activity;
  }

  /**
   * Abstract: the concrete subclass decides what assigning the activity does to the views.
   */
  public abstract void setActivity(@Nullable SubWebViewActivity activity);

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SubWebViewActivityBinding bind(@NonNull View view, Object component) {
    // The component is typed as Object and passed to ViewDataBinding unchanged.
    return (SubWebViewActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_sub_webview);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SubWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_webview, root, attachToRoot, component);
  }

  @NonNull
  public static SubWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached, for example ready to pass to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SubWebViewActivityBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false means layout_ attributes on the layout's root element
    // are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sub_webview, null, false, component);
  }
}
