/*
 * Typed view holder for the fragment_review_wrt_banner layout, exposing five views and two
 * bindable variables: a PurchaseInfo data object and a PurchaseHistoryFragment. The static
 * factories route through ViewDataBinding, using the default binding component when none is given.
 * Getters read the stored fields directly, while both setters are abstract and left to the
 * concrete subclass, so each variable is supplied through its own call.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.PurchaseInfo;
import com.alvobex.handset.purchase.PurchaseHistoryFragment;

public abstract class ReviewWrtBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivReviewWrt;

  @NonNull
  public final ImageView reviewWrtBg;

  @NonNull
  public final TextView reviewWrtInfo;

  @NonNull
  public final LinearLayout reviewWrtInfoArea;

  @NonNull
  public final TextView reviewWrtNickname;

  /**
   * Stored PurchaseInfo for the layout's bound values; null until one is set.
   */
  @Bindable
  protected PurchaseInfo data;

  /**
   * Kept beside data, so one binding carries both the purchase record and the fragment reference;
   * getFragment returns it unchanged.
   */
  @Bindable
  protected PurchaseHistoryFragment fragment;

  /**
   * Stores the five views passed in by the subclass; neither bindable variable is set by this
   * constructor.
   */
  protected ReviewWrtBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivReviewWrt, ImageView reviewWrtBg, TextView reviewWrtInfo, LinearLayout reviewWrtInfoArea, TextView reviewWrtNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReviewWrt = ivReviewWrt;
    this.reviewWrtBg = reviewWrtBg;
    this.reviewWrtInfo = reviewWrtInfo;
    this.reviewWrtInfoArea = reviewWrtInfoArea;
    this.reviewWrtNickname = reviewWrtNickname;
  }

  public static ReviewWrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewWrtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_review_wrt_banner, null, false, component);
  }

  public static ReviewWrtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewWrtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewWrtBinding) ViewDataBinding.bind(component, view, R.layout.fragment_review_wrt_banner);
  }

  public static ReviewWrtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewWrtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_review_wrt_banner, root, attachToRoot, component);
  }

  /**
   * Returns the stored PurchaseInfo reference itself, so changes made through the returned object
   * are seen through this binding too.
   */
  @Nullable
  public PurchaseInfo getData() {
    return this.data;
  }

  @Nullable
  public PurchaseHistoryFragment getFragment() {
    return this.fragment;
  }

  public abstract void setData(@Nullable PurchaseInfo purchaseInfo);

  /**
   * Declared abstract like setData; the concrete binding decides how each new value is applied to
   * the views.
   */
  public abstract void setFragment(@Nullable PurchaseHistoryFragment purchaseHistoryFragment);
}
