/*
 * Binds the activity_review_middle_layout layout to a ReviewActivity and keeps twelve views as
 * final fields. These are three EditTexts, four title TextViews, a tag hint, the tag RecyclerView,
 * two LinearLayout containers and an ImageView. The activity is the only bindable variable:
 * setActivity is implemented by a concrete subclass and getActivity reads mActivity. Every inflate
 * and bind path resolves through ViewDataBinding with the one layout id.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.review.activity.ReviewActivity;

/**
 * Binding for layout activity_review_middle_layout. It holds the edit fields, their titles, and the tag list
 * area.
 */
public abstract class ReviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  /**
   * There are four title views but three edit fields, so titles can't be matched to edit fields by
   * index alone.
   */
  @NonNull
  public final EditText reviewMiddleEdt1;

  @NonNull
  public final EditText reviewMiddleEdt2;

  @NonNull
  public final EditText reviewMiddleEdt3;

  @NonNull
  public final LinearLayout reviewMiddleLayout;

  @NonNull
  public final TextView reviewMiddleTitle1;

  @NonNull
  public final TextView reviewMiddleTitle2;

  @NonNull
  public final TextView reviewMiddleTitle3;

  @NonNull
  public final TextView reviewMiddleTitle4;

  @NonNull
  public final TextView reviewTagHint;

  @NonNull
  public final LinearLayout reviewTagLayout;

  @NonNull
  public final RecyclerView reviewTagRecycler;

  /**
   * Null until setActivity runs on the concrete subclass.
   */
  @Bindable
  protected ReviewActivity mActivity;

  /**
   * The twelve views are passed in field order, already resolved from _root, and each is assigned
   * once after the required super call.
   */
  protected ReviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, EditText reviewMiddleEdt1, EditText reviewMiddleEdt2,
      EditText reviewMiddleEdt3, LinearLayout reviewMiddleLayout, TextView reviewMiddleTitle1,
      TextView reviewMiddleTitle2, TextView reviewMiddleTitle3, TextView reviewMiddleTitle4,
      TextView reviewTagHint, LinearLayout reviewTagLayout, RecyclerView reviewTagRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.reviewMiddleEdt1 = reviewMiddleEdt1;
    this.reviewMiddleEdt2 = reviewMiddleEdt2;
    this.reviewMiddleEdt3 = reviewMiddleEdt3;
    this.reviewMiddleLayout = reviewMiddleLayout;
    this.reviewMiddleTitle1 = reviewMiddleTitle1;
    this.reviewMiddleTitle2 = reviewMiddleTitle2;
    this.reviewMiddleTitle3 = reviewMiddleTitle3;
    this.reviewMiddleTitle4 = reviewMiddleTitle4;
    this.reviewTagHint = reviewTagHint;
    this.reviewTagLayout = reviewTagLayout;
    this.reviewTagRecycler = reviewTagRecycler;
  }

  public abstract void setActivity(ReviewActivity activity);

  @Nullable
  public ReviewActivity getActivity() {
    return mActivity;
  }

  /**
   * Hands DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the caller must place
   * the root itself.
   */
  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewActivityBinding bind(@NonNull View view) {
    // Expects the root view of a activity_review_middle_layout layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_middle_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_middle_layout, null, false, component);
  }

  /**
   * Resolves the binding by the layout id and casts it; the one-argument bind returns it
   * unchanged.
   */
  @Nullable
  @Deprecated
  public static ReviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewActivityBinding)bind(component, view, R.layout.activity_review_middle_layout);
  }
}
