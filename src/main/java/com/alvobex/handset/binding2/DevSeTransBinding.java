/*
 * Binds the activity_dev_se_trans layout to a DevSETransActivity and to three strings for an
 * image, a title and a subtitle. Every static inflate and bind method ends in ViewDataBinding with
 * that layout id. The four abstract setters are implemented by a concrete subclass, and the
 * getters only read back the matching protected fields. The views are fixed at construction and
 * held in final fields.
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
import com.alvobex.handset.dev.DevSETransActivity;

/**
 * Binding for layout activity_dev_se_trans. A concrete subclass implements the setters and pushes values
 * into the views.
 */
public abstract class DevSeTransBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout devSeArea;

  @NonNull
  public final ConstraintLayout devSeImg;

  @NonNull
  public final TextView editorRecSubtitle;

  @NonNull
  public final TextView editorRecTitle;

  /**
   * Bound variables start as null, so each getter returns null until its setter has been called.
   */
  @Bindable
  protected DevSETransActivity mActivity;

  @Bindable
  protected String mDataImg;

  @Bindable
  protected String mDataSubTitle;

  @Bindable
  protected String mDataTitle;

  /**
   * The subclass passes in views already looked up from the root. Java requires the super call to
   * come first, so the final view fields are assigned after it.
   */
  protected DevSeTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout devSeArea, ConstraintLayout devSeImg, TextView editorRecSubtitle,
      TextView editorRecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devSeArea = devSeArea;
    this.devSeImg = devSeImg;
    this.editorRecSubtitle = editorRecSubtitle;
    this.editorRecTitle = editorRecTitle;
  }

  public abstract void setActivity(DevSETransActivity activity);

  public abstract void setDataImg(String dataImg);

  public abstract void setDataSubTitle(String dataSubTitle);

  public abstract void setDataTitle(String dataTitle);

  @Nullable
  public DevSETransActivity getActivity() {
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

  /**
   * Delegates to the four-argument overload, passing DataBindingUtil's default component; with
   * attachToRoot false the returned root is not added to root.
   */
  @NonNull
  public static DevSeTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload, so no layout
   * params from a parent are applied.
   */
  @NonNull
  public static DevSeTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevSeTransBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_dev_se_trans layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevSeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_se_trans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DevSeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_se_trans, null, false, component);
  }

  /**
   * Looks up the binding for the view against the activity_dev_se_trans id and casts it; the
   * one-argument bind above returns this result unchanged.
   */
  @Nullable
  @Deprecated
  public static DevSeTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevSeTransBinding)bind(component, view, R.layout.activity_dev_se_trans);
  }
}
