/*
 * Exposes the three views of activity_new_user, a VideoEnabledWebView, a FrameLayout and a
 * ConstraintLayout, plus a bindable NewUserActivity variable, through static bind and inflate
 * factories. Overloads without a component add DataBindingUtil.getDefaultComponent() and hand off
 * to deprecated Object-component variants, which pass the layout id to ViewDataBinding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.NewUserActivity;
import com.alvobex.handset.utils.VideoEnabledWebView;

public abstract class NewUserActivityBinding extends ViewDataBinding {
  /**
   * Nothing here assigns it; it stays null until a subclass's setActivity stores a value.
   */
  protected NewUserActivity activity;

  public final VideoEnabledWebView newUserWebview;

  public final FrameLayout webviewVideoFull;

  public final ConstraintLayout webviewVideoNon;

  /**
   * The three view fields are final and set only here, so they keep pointing at the views found
   * when the binding was created.
   */
  protected NewUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoEnabledWebView newUserWebview, FrameLayout webviewVideoFull,
      ConstraintLayout webviewVideoNon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newUserWebview = newUserWebview;
    this.webviewVideoFull = webviewVideoFull;
    this.webviewVideoNon = webviewVideoNon;
  }

  /**
   * The view must come from activity_new_user, since the lookup uses that layout id and the result
   * is cast to this type.
   */
  public static NewUserActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public NewUserActivity getActivity() {
    return activity;
  }

  /**
   * Left to the concrete subclass, which decides how assigning the activity affects the views.
   */
  public abstract void setActivity(@Nullable NewUserActivity activity);

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NewUserActivityBinding bind(@NonNull View view, Object component) {
    // The component is typed as Object and handed to ViewDataBinding unchanged.
    return (NewUserActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_new_user);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NewUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_user, root, attachToRoot, component);
  }

  @NonNull
  public static NewUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static NewUserActivityBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false means inflation applies no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_user, null, false, component);
  }
}
