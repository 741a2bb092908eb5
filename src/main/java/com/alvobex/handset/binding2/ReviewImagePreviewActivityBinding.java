/*
 * Typed view holder for the activity_review_image_preview layout: an ImageView, a RecyclerView,
 * three TextViews, a SquareFrameLayout and four ConstraintLayout containers, plus a bindable
 * ReviewImagePreviewActivity variable. The factories that take no component add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call
 * ViewDataBinding to inflate or bind the layout. The concrete subclass passes the views to the
 * constructor and implements setActivity, while getActivity reads the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.review.SquareFrameLayout;
import com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity;

public abstract class ReviewImagePreviewActivityBinding extends ViewDataBinding {

  /**
   * The three btn fields are ConstraintLayout containers rather than Button widgets, so click
   * listeners and pressed states belong on the container itself.
   */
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

  /**
   * The maximum and selected counts sit in two separate TextViews; whatever numbers they show are
   * set as text from outside this class.
   */
  @NonNull
  public final TextView previewMaxImageCount;

  @NonNull
  public final TextView previewSelectImageCount;

  /**
   * As with any RecyclerView, nothing appears until a LayoutManager and an adapter are attached;
   * the binding supplies neither.
   */
  @NonNull
  public final RecyclerView reviewImagePreviewItemsRV;

  /**
   * Typed as the app's own SquareFrameLayout, so its extra methods are reachable without a cast.
   */
  @NonNull
  public final SquareFrameLayout squareFrameLayout;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected ReviewImagePreviewActivity activity;

  /**
   * Stores the ten views passed by the subclass, in field order; the references are final and
   * fixed for the life of the binding.
   */
  protected ReviewImagePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout btnDone, ConstraintLayout btnNavBack, ConstraintLayout btnNavRotate, ConstraintLayout constraintLayout5, ImageView previewImageview, TextView previewMaxImageCount, TextView previewSelectImageCount, RecyclerView reviewImagePreviewItemsRV, SquareFrameLayout squareFrameLayout, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnNavBack = btnNavBack;
    this.btnNavRotate = btnNavRotate;
    this.constraintLayout5 = constraintLayout5;
    this.previewImageview = previewImageview;
    this.previewMaxImageCount = previewMaxImageCount;
    this.previewSelectImageCount = previewSelectImageCount;
    this.reviewImagePreviewItemsRV = reviewImagePreviewItemsRV;
    this.squareFrameLayout = squareFrameLayout;
    this.textView3 = textView3;
  }

  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_image_preview, null, false, component);
  }

  public static ReviewImagePreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewImagePreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_review_image_preview tree, since the result is
    // cast to this type.
    return (ReviewImagePreviewActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_review_image_preview);
  }

  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is the binding component; passing null means no custom component is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_image_preview, root, attachToRoot, component);
  }

  @Nullable
  public ReviewImagePreviewActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable ReviewImagePreviewActivity reviewImagePreviewActivity);
}
