/*
 * Gives typed access to the fragment_main_review layout's four views and the MainReviewFragment
 * bound to it. inflate builds the layout from its id, either unattached or with a parent, and bind
 * wraps a view tree that already exists. Both reach the data binding library with the default
 * component or a supplied one. The concrete subclass supplies the views and implements
 * setFragment, and getFragment returns mFragment.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.review.main.MainReviewFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

/**
 * Typed handle to the fragment_main_review layout. It holds the swipe layout, the web view and the
 * reviewEmpty and reviewEmptyArea views, all fixed at construction.
 */
public abstract class MainReviewBinding extends ViewDataBinding {
  /**
   * Typed as RefreshLayoutExIntercepter, so its own methods are reachable without a cast.
   */
  @NonNull
  public final RefreshLayoutExIntercepter mainReviewSwipe;

  @NonNull
  public final CustomWebView mainReviewWebview;

  @NonNull
  public final ConstraintLayout reviewEmpty;

  /**
   * A plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View reviewEmptyArea;

  /**
   * Bindable, so the library gives it an id for change notification. It is null until assigned.
   */
  @Bindable
  protected MainReviewFragment mFragment;

  protected MainReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshLayoutExIntercepter mainReviewSwipe, CustomWebView mainReviewWebview,
      ConstraintLayout reviewEmpty, View reviewEmptyArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainReviewSwipe = mainReviewSwipe;
    this.mainReviewWebview = mainReviewWebview;
    this.reviewEmpty = reviewEmpty;
    this.reviewEmptyArea = reviewEmptyArea;
  }

  @NonNull
  public static MainReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view gets no parent layout params. The root overload below supplies
    // them.
    return ViewDataBinding.<MainReviewBinding>inflateInternal(inflater, R.layout.fragment_main_review, null, false, component);
  }

  @NonNull
  public static MainReviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainReviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the view to root during inflation.
    return ViewDataBinding.<MainReviewBinding>inflateInternal(inflater, R.layout.fragment_main_review, root, attachToRoot, component);
  }

  public static MainReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view is the root of a fragment_main_review layout.
    return (MainReviewBinding)bind(component, view, R.layout.fragment_main_review);
  }

  public abstract void setFragment(@Nullable MainReviewFragment fragment);

  @Nullable
  public MainReviewFragment getFragment() {
    return mFragment;
  }
}
