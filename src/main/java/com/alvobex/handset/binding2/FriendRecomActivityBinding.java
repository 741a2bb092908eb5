/*
 * Holds view references for the activity_friend_recom layout, namely two ConstraintLayouts, a
 * divider View, a title TextView and a CustomWebView, plus a bindable FriendRecomActivity
 * variable. The bind and inflate overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and hand off to deprecated Object-component overloads,
 * which pass the layout id to ViewDataBinding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.setting.FriendRecomActivity;
import com.alvobex.handset.utils.CustomWebView;

public abstract class FriendRecomActivityBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns it, so it is null until a subclass's setActivity stores a value;
   * getActivity returns it unchanged.
   */
  protected FriendRecomActivity activity;

  public final ConstraintLayout frBack;

  public final ConstraintLayout frHeaderArea;

  public final View frLine;

  public final TextView frTitle;

  /**
   * Typed as CustomWebView, so callers can reach its own methods without a cast.
   */
  public final CustomWebView frWebview;

  protected FriendRecomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frBack, ConstraintLayout frHeaderArea, View frLine, TextView frTitle,
      CustomWebView frWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBack = frBack;
    this.frHeaderArea = frHeaderArea;
    this.frLine = frLine;
    this.frTitle = frTitle;
    this.frWebview = frWebview;
  }

  /**
   * The view must belong to activity_friend_recom, because the lookup uses that layout id and
   * casts the result.
   */
  public static FriendRecomActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendRecomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public FriendRecomActivity getActivity() {
    return activity;
  }

  /**
   * Abstract: the concrete subclass decides what assigning the activity does to the views.
   */
  public abstract void setActivity(@Nullable FriendRecomActivity activity);

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FriendRecomActivityBinding bind(@NonNull View view, Object component) {
    // The component travels as Object and is passed through unchanged.
    return (FriendRecomActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_friend_recom);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FriendRecomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_recom, root, attachToRoot, component);
  }

  @NonNull
  public static FriendRecomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and the caller must attach it,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FriendRecomActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Because the root is null, layout_ attributes on the layout's root element are not applied
    // during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_recom, null, false, component);
  }
}
