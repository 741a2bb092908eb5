/*
 * Typed view holder for the activity_intro layout, with one ConstraintLayout, four ImageViews, one
 * TextView and a bindable IntroActivity variable. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The object returned is a
 * concrete subclass that supplies the views to the constructor and implements setActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.intro.IntroActivity;

public abstract class IntroActivityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout introArea;

  @NonNull
  public final ImageView ivCircleHalfImg;

  @NonNull
  public final ImageView ivCircleQuarterImg;

  @NonNull
  public final ImageView ivIntroImg;

  /**
   * Despite the Txt suffix this field is an ImageView, so it shows a drawable; the text view of
   * this layout is tvIntroTxt.
   */
  @NonNull
  public final ImageView ivIntroTxt;

  @NonNull
  public final TextView tvIntroTxt;

  @Bindable
  protected IntroActivity activity;

  /**
   * Views arrive in field order and are stored once; the final fields keep the same references for
   * the life of the binding.
   */
  protected IntroActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout introArea, ImageView ivCircleHalfImg, ImageView ivCircleQuarterImg, ImageView ivIntroImg, ImageView ivIntroTxt, TextView tvIntroTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introArea = introArea;
    this.ivCircleHalfImg = ivCircleHalfImg;
    this.ivCircleQuarterImg = ivCircleQuarterImg;
    this.ivIntroImg = ivIntroImg;
    this.ivIntroTxt = ivIntroTxt;
    this.tvIntroTxt = tvIntroTxt;
  }

  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static IntroActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result, so view should be the root of a tree inflated
    // from activity_intro.
    return (IntroActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_intro);
  }

  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is attached to root during inflation and root must be
    // non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @Nullable
  public IntroActivity getActivity() {
    // Plain field read; null until an activity has been stored.
    return this.activity;
  }

  public abstract void setActivity(@Nullable IntroActivity introActivity);
}
