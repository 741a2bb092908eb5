/*
 * Declares the view fields and bindable variables for the activity_dev_se_trans_sub layout. It
 * also provides static entry points that inflate that layout or bind an existing view and return
 * the binding object the data binding library builds for it. Getters return the stored variables
 * directly, and writing them is left to the abstract setters.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.dev.DevSETransSubActivity;

/**
 * Abstract holder for the activity_dev_se_trans_sub views. Subclasses implement the four setters.
 */
public abstract class DevSETransSubBinding extends ViewDataBinding {
  /**
   * These four view fields are final and set once in the constructor, so they stay fixed for the
   * life of this binding.
   */
  @NonNull
  public final ConstraintLayout devSeSubArea;

  @NonNull
  public final ConstraintLayout devSeSubImg;

  @NonNull
  public final TextView editorRecSubtitle;

  @NonNull
  public final TextView editorRecTitle;

  /**
   * The variables are protected so that a subclass's setters can write them; the getters below
   * read them without locking.
   */
  @Bindable
  protected DevSETransSubActivity mActivity;

  @Bindable
  protected String mDataImg;

  @Bindable
  protected String mDataSubTitle;

  @Bindable
  protected String mDataTitle;

  /**
   * The views arrive already located. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected DevSETransSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout devSeSubArea, ConstraintLayout devSeSubImg, TextView editorRecSubtitle,
      TextView editorRecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devSeSubArea = devSeSubArea;
    this.devSeSubImg = devSeSubImg;
    this.editorRecSubtitle = editorRecSubtitle;
    this.editorRecTitle = editorRecTitle;
  }

  @NonNull
  public static DevSETransSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevSETransSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevSETransSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library associates with it,
    // typed here as this class.
    return ViewDataBinding.<DevSETransSubBinding>inflateInternal(inflater, R.layout.activity_dev_se_trans_sub, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DevSETransSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the new view is not attached to any parent.
    return ViewDataBinding.<DevSETransSubBinding>inflateInternal(inflater, R.layout.activity_dev_se_trans_sub, null, false, component);
  }

  public static DevSETransSubBinding bind(@NonNull View view) {
    // The view must be the root of a activity_dev_se_trans_sub layout for the cast in the overload below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevSETransSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's layout has a binding of another type.
    return (DevSETransSubBinding)bind(component, view, R.layout.activity_dev_se_trans_sub);
  }

  /**
   * Returns whatever the last setter stored, or null if none has run.
   */
  @Nullable
  public DevSETransSubActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public String getDataImg() {
    return mDataImg;
  }

  @Nullable
  public String getDataSubTitle() {
    return mDataSubTitle;
  }

  @Nullable
  public String getDataTitle() {
    return mDataTitle;
  }

  public abstract void setActivity(@Nullable DevSETransSubActivity activity);

  public abstract void setDataImg(@Nullable String dataImg);

  public abstract void setDataSubTitle(@Nullable String dataSubTitle);

  public abstract void setDataTitle(@Nullable String dataTitle);
}
