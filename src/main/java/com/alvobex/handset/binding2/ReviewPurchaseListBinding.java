/*
 * Gives typed access to the views of activity_review_purchase_list and holds one
 * ReviewPurchaseListActivity variable for its expressions. Besides plain views it keeps header, a
 * HeaderNavBinding for an included layout, so the header's views are reached through that nested
 * binding rather than as fields here. Instances come from inflate or bind, and the short overloads
 * add DataBindingUtil's default component and forward.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.review.activity.ReviewPurchaseListActivity;

public abstract class ReviewPurchaseListBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout2;

  /**
   * Nested binding for the included header; its views are fields of HeaderNavBinding, not of this
   * class.
   */
  @NonNull
  public final HeaderNavBinding header;

  @NonNull
  public final RecyclerView rvPurchase;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final View view;

  /**
   * Null until setActivity stores the activity; getActivity returns the field as stored.
   */
  @Bindable
  protected ReviewPurchaseListActivity mActivity;

  protected ReviewPurchaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, HeaderNavBinding header, RecyclerView rvPurchase,
      TextView textView14, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.header = header;
    this.rvPurchase = rvPurchase;
    this.textView14 = textView14;
    this.view = view;
  }

  public abstract void setActivity(@Nullable ReviewPurchaseListActivity activity);

  @Nullable
  public ReviewPurchaseListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ReviewPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root gets no container layout params until the caller
    // places it.
    return ViewDataBinding.<ReviewPurchaseListBinding>inflateInternal(inflater, R.layout.activity_review_purchase_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ReviewPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewPurchaseListBinding>inflateInternal(inflater, R.layout.activity_review_purchase_list, root, attachToRoot, component);
  }

  public static ReviewPurchaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewPurchaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from activity_review_purchase_list; the cast relies on that layout's
    // registered binding.
    return (ReviewPurchaseListBinding)bind(component, view, R.layout.activity_review_purchase_list);
  }
}
