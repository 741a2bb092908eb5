package com.alvobex.handset.binding2;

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

/**
 * Binding for the intro screen. The activity variable stays null until setActivity is called, so
 * getActivity may return null.
 */
public abstract class IntroActivityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout introArea;

  @NonNull
  public final ImageView ivCircleHalfImg;

  @NonNull
  public final ImageView ivCircleQuarterImg;

  @NonNull
  public final ImageView ivIntroImg;

  @NonNull
  public final ImageView ivIntroTxt;

  @NonNull
  public final TextView tvIntroTxt;

  @Bindable
  protected IntroActivity activity;

  /**
   * Four ImageView arguments come in a row. Their order alone decides which view becomes
   * ivCircleHalfImg, ivCircleQuarterImg, ivIntroImg and ivIntroTxt, and a swap compiles without
   * error.
   */
  protected IntroActivityBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
    super(obj, view, i);
    this.introArea = constraintLayout;
    this.ivCircleHalfImg = imageView;
    this.ivCircleQuarterImg = imageView2;
    this.ivIntroImg = imageView3;
    this.ivIntroTxt = imageView4;
    this.tvIntroTxt = textView;
  }

  public static IntroActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    // With a null parent, the root's XML layout params are not resolved against any container at
    // inflate time.
    return (IntroActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558456, null, false, obj);
  }

  public static IntroActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding bind(@NonNull View view, @Nullable Object obj) {
    // Layout id must match the one used by inflate, otherwise the cast fails.
    return (IntroActivityBinding) ViewDataBinding.bind(obj, view, 2131558456);
  }

  public static IntroActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    // When z is true, the root is attached to viewGroup during inflation and viewGroup must be
    // non-null.
    return (IntroActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558456, viewGroup, z, obj);
  }

  @Nullable
  public IntroActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable IntroActivity introActivity);
}
