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
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.review.SquareFrameLayout;
import com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity;

/**
 * Binding for the review image preview screen. Fields are final and set once in the constructor,
 * so the same views live as long as this binding.
 */
public abstract class ReviewImagePreviewActivityBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout btnDone;

  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ConstraintLayout btnNavRotate;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView previewImageview;

  @NonNull
  public final TextView previewMaxImageCount;

  @NonNull
  public final TextView previewSelectImageCount;

  @NonNull
  public final RecyclerView reviewImagePreviewItemsRV;

  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Written only through the subclass setter. It is null until then, so callers of getActivity
   * must handle null.
   */
  @Bindable
  protected ReviewImagePreviewActivity activity;

  /**
   * Arguments map by position: the four ConstraintLayouts fill btnDone, btnNavBack, btnNavRotate
   * and constraintLayout5 in that order. Then previewMaxImageCount comes before
   * previewSelectImageCount, and textView3 is last. Same-typed swaps compile silently.
   */
  protected ReviewImagePreviewActivityBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, TextView textView, TextView textView2, RecyclerView recyclerView, SquareFrameLayout squareFrameLayout, TextView textView3) {
    super(obj, view, i);
    this.btnDone = constraintLayout;
    this.btnNavBack = constraintLayout2;
    this.btnNavRotate = constraintLayout3;
    this.constraintLayout5 = constraintLayout4;
    this.previewImageview = imageView;
    this.previewMaxImageCount = textView;
    this.previewSelectImageCount = textView2;
    this.reviewImagePreviewItemsRV = recyclerView;
    this.squareFrameLayout = squareFrameLayout;
    this.textView3 = textView3;
  }

  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    // Detached inflate: no parent and no attach, so the root's layout params stay unresolved until
    // it is added somewhere.
    return (ReviewImagePreviewActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558473, null, false, obj);
  }

  public static ReviewImagePreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewImagePreviewActivityBinding bind(@NonNull View view, @Nullable Object obj) {
    // Uses the same layout id as every inflate overload here. A mismatch makes the cast throw.
    return (ReviewImagePreviewActivityBinding) ViewDataBinding.bind(obj, view, 2131558473);
  }

  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    // The obj argument is the binding component; passing null means no custom component is used.
    return (ReviewImagePreviewActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558473, viewGroup, z, obj);
  }

  @Nullable
  public ReviewImagePreviewActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable ReviewImagePreviewActivity reviewImagePreviewActivity);
}
