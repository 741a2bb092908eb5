/*
 * Gives typed access to the fragment_week_best_review layout: a title area, a SmartTabLayout
 * strip, a ViewPager and two button areas. It also holds the WeekBestReviewFragment2 bound to the
 * layout. inflate creates the views from the layout id, and bind wraps views that already exist.
 * The forms without a component pass DataBindingUtil's default one. The concrete subclass provides
 * the seven views and implements setFragment.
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
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Typed handle to the fragment_week_best_review layout. wbrTab and wbrPager are separate fields and nothing here
 * connects them, so linking the tab strip to the pager is up to the caller.
 */
public abstract class ReviewTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWbrTitle;

  /**
   * Both button fields, wbrMoreBtn and wbrReviewBtn, are ConstraintLayouts rather than Buttons.
   */
  @NonNull
  public final ConstraintLayout wbrMoreBtn;

  /**
   * No adapter is set on the pager here, so it shows no pages until a caller gives it one.
   */
  @NonNull
  public final ViewPager wbrPager;

  @NonNull
  public final ConstraintLayout wbrReviewBtn;

  @NonNull
  public final TextView wbrReviewBtnTxt;

  @NonNull
  public final SmartTabLayout wbrTab;

  @NonNull
  public final ConstraintLayout wbrTitleArea;

  /**
   * Bindable, so the library assigns it an id for change notification. It is null until assigned.
   */
  @Bindable
  protected WeekBestReviewFragment2 mFragment;

  protected ReviewTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWbrTitle, ConstraintLayout wbrMoreBtn, ViewPager wbrPager,
      ConstraintLayout wbrReviewBtn, TextView wbrReviewBtnTxt, SmartTabLayout wbrTab,
      ConstraintLayout wbrTitleArea) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWbrTitle = tvWbrTitle;
    this.wbrMoreBtn = wbrMoreBtn;
    this.wbrPager = wbrPager;
    this.wbrReviewBtn = wbrReviewBtn;
    this.wbrReviewBtnTxt = wbrReviewBtnTxt;
    this.wbrTab = wbrTab;
    this.wbrTitleArea = wbrTitleArea;
  }

  @NonNull
  public static ReviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ReviewTabBinding>inflateInternal(inflater, R.layout.fragment_week_best_review, null, false, component);
  }

  @NonNull
  public static ReviewTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view joins root immediately, and the binding still points at
    // the fragment_week_best_review root.
    return ViewDataBinding.<ReviewTabBinding>inflateInternal(inflater, R.layout.fragment_week_best_review, root, attachToRoot, component);
  }

  public static ReviewTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_week_best_review layout.
    return (ReviewTabBinding)bind(component, view, R.layout.fragment_week_best_review);
  }

  /**
   * Implemented by the concrete subclass, and getFragment returns mFragment as it then stands.
   */
  public abstract void setFragment(@Nullable WeekBestReviewFragment2 fragment);

  @Nullable
  public WeekBestReviewFragment2 getFragment() {
    return mFragment;
  }
}
