/*
 * Gives typed access to the views of R.layout.fragment_week_best_review_page and carries seven
 * bindable variables: a WeekBestReviewFragment, a ReviewItem named data, and five ReviewItem slots
 * named item1 to item5. The views include numbered containers and divider lines for five entries,
 * a no-data container, weekBestReviewImgMore, and image and text views for one review's rating,
 * text and user id, image, badge and info. The constructor stores each of the thirty-five views
 * once in a public final field. An instance comes from an inflate overload or from bind, after
 * which the setters fill the variables.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.ReviewItem;
import com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment;

public abstract class WeekBestReviewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottomWbr;

  /**
   * ivWeekBestReviewItem1 to ivWeekBestReviewItem5 are ConstraintLayout fields separate from
   * weekBestReviewItem1 to weekBestReviewItem5, and each is set from its own constructor argument.
   */
  @NonNull
  public final ConstraintLayout ivWeekBestReviewItem1;

  @NonNull
  public final ConstraintLayout ivWeekBestReviewItem2;

  @NonNull
  public final ConstraintLayout ivWeekBestReviewItem3;

  @NonNull
  public final ConstraintLayout ivWeekBestReviewItem4;

  @NonNull
  public final ConstraintLayout ivWeekBestReviewItem5;

  /**
   * Typed as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View ivWeekBestReviewItemLine1;

  @NonNull
  public final View ivWeekBestReviewItemLine2;

  @NonNull
  public final View ivWeekBestReviewItemLine3;

  @NonNull
  public final View ivWeekBestReviewItemLine4;

  @NonNull
  public final View ivWeekBestReviewItemLine5;

  @NonNull
  public final ConstraintLayout wbrBottomArea;

  @NonNull
  public final ConstraintLayout weekBestReview;

  @NonNull
  public final ConstraintLayout weekBestReviewArea1;

  @NonNull
  public final LinearLayout weekBestReviewArea2;

  @NonNull
  public final ImageView weekBestReviewBg;

  @NonNull
  public final TextView weekBestReviewBnd;

  @NonNull
  public final ImageView weekBestReviewImg;

  @NonNull
  public final ConstraintLayout weekBestReviewImgMore;

  @NonNull
  public final ConstraintLayout weekBestReviewItem1;

  @NonNull
  public final ConstraintLayout weekBestReviewItem2;

  @NonNull
  public final ConstraintLayout weekBestReviewItem3;

  @NonNull
  public final ConstraintLayout weekBestReviewItem4;

  @NonNull
  public final ConstraintLayout weekBestReviewItem5;

  @NonNull
  public final View weekBestReviewLine;

  /**
   * weekBestReviewList is a LinearLayout, as is weekBestReviewArea2, while the other containers
   * here are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout weekBestReviewList;

  @NonNull
  public final ConstraintLayout weekBestReviewNoData;

  @NonNull
  public final ConstraintLayout weekBestReviewPage;

  @NonNull
  public final TextView weekBestReviewPnm;

  @NonNull
  public final ImageView weekBestReviewRating;

  @NonNull
  public final TextView weekBestReviewTxt;

  @NonNull
  public final ImageView weekBestReviewUserBadge;

  @NonNull
  public final TextView weekBestReviewUserId;

  @NonNull
  public final ImageView weekBestReviewUserImg;

  @NonNull
  public final TextView weekBestReviewUserInfo;

  /**
   * mData is separate from mItem1 to mItem5 though it has the same type. Each of the six
   * ReviewItem variables has its own field, setter and getter.
   */
  @Bindable
  protected ReviewItem mData;

  @Bindable
  protected WeekBestReviewFragment mFragment;

  /**
   * Each slot is null until its setter stores a value. getItem1 to getItem5 return their fields
   * directly, with no fallback to mData.
   */
  @Bindable
  protected ReviewItem mItem1;

  @Bindable
  protected ReviewItem mItem2;

  @Bindable
  protected ReviewItem mItem3;

  @Bindable
  protected ReviewItem mItem4;

  @Bindable
  protected ReviewItem mItem5;

  protected WeekBestReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBottomWbr, ConstraintLayout ivWeekBestReviewItem1,
      ConstraintLayout ivWeekBestReviewItem2, ConstraintLayout ivWeekBestReviewItem3,
      ConstraintLayout ivWeekBestReviewItem4, ConstraintLayout ivWeekBestReviewItem5,
      View ivWeekBestReviewItemLine1, View ivWeekBestReviewItemLine2,
      View ivWeekBestReviewItemLine3, View ivWeekBestReviewItemLine4,
      View ivWeekBestReviewItemLine5, ConstraintLayout wbrBottomArea,
      ConstraintLayout weekBestReview, ConstraintLayout weekBestReviewArea1,
      LinearLayout weekBestReviewArea2, ImageView weekBestReviewBg, TextView weekBestReviewBnd,
      ImageView weekBestReviewImg, ConstraintLayout weekBestReviewImgMore,
      ConstraintLayout weekBestReviewItem1, ConstraintLayout weekBestReviewItem2,
      ConstraintLayout weekBestReviewItem3, ConstraintLayout weekBestReviewItem4,
      ConstraintLayout weekBestReviewItem5, View weekBestReviewLine, LinearLayout weekBestReviewList,
      ConstraintLayout weekBestReviewNoData, ConstraintLayout weekBestReviewPage,
      TextView weekBestReviewPnm, ImageView weekBestReviewRating, TextView weekBestReviewTxt,
      ImageView weekBestReviewUserBadge, TextView weekBestReviewUserId,
      ImageView weekBestReviewUserImg, TextView weekBestReviewUserInfo) {
    // _localFieldCount sizes the base class's table of observed local fields. Callers pass the
    // thirty-five views in this parameter order, which is alphabetical by field name, and each is
    // stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottomWbr = guideBottomWbr;
    this.ivWeekBestReviewItem1 = ivWeekBestReviewItem1;
    this.ivWeekBestReviewItem2 = ivWeekBestReviewItem2;
    this.ivWeekBestReviewItem3 = ivWeekBestReviewItem3;
    this.ivWeekBestReviewItem4 = ivWeekBestReviewItem4;
    this.ivWeekBestReviewItem5 = ivWeekBestReviewItem5;
    this.ivWeekBestReviewItemLine1 = ivWeekBestReviewItemLine1;
    this.ivWeekBestReviewItemLine2 = ivWeekBestReviewItemLine2;
    this.ivWeekBestReviewItemLine3 = ivWeekBestReviewItemLine3;
    this.ivWeekBestReviewItemLine4 = ivWeekBestReviewItemLine4;
    this.ivWeekBestReviewItemLine5 = ivWeekBestReviewItemLine5;
    this.wbrBottomArea = wbrBottomArea;
    this.weekBestReview = weekBestReview;
    this.weekBestReviewArea1 = weekBestReviewArea1;
    this.weekBestReviewArea2 = weekBestReviewArea2;
    this.weekBestReviewBg = weekBestReviewBg;
    this.weekBestReviewBnd = weekBestReviewBnd;
    this.weekBestReviewImg = weekBestReviewImg;
    this.weekBestReviewImgMore = weekBestReviewImgMore;
    this.weekBestReviewItem1 = weekBestReviewItem1;
    this.weekBestReviewItem2 = weekBestReviewItem2;
    this.weekBestReviewItem3 = weekBestReviewItem3;
    this.weekBestReviewItem4 = weekBestReviewItem4;
    this.weekBestReviewItem5 = weekBestReviewItem5;
    this.weekBestReviewLine = weekBestReviewLine;
    this.weekBestReviewList = weekBestReviewList;
    this.weekBestReviewNoData = weekBestReviewNoData;
    this.weekBestReviewPage = weekBestReviewPage;
    this.weekBestReviewPnm = weekBestReviewPnm;
    this.weekBestReviewRating = weekBestReviewRating;
    this.weekBestReviewTxt = weekBestReviewTxt;
    this.weekBestReviewUserBadge = weekBestReviewUserBadge;
    this.weekBestReviewUserId = weekBestReviewUserId;
    this.weekBestReviewUserImg = weekBestReviewUserImg;
    this.weekBestReviewUserInfo = weekBestReviewUserInfo;
  }

  /**
   * This setter is abstract, like every setter in this class, so the concrete binding decides how
   * data is stored and which views it refreshes.
   */
  public abstract void setData(@Nullable ReviewItem data);

  @Nullable
  public ReviewItem getData() {
    return mData;
  }

  /**
   * getFragment returns null until this setter has stored a fragment.
   */
  public abstract void setFragment(@Nullable WeekBestReviewFragment fragment);

  @Nullable
  public WeekBestReviewFragment getFragment() {
    return mFragment;
  }

  /**
   * This setter is abstract, like setItem2 to setItem5. The slots are separate fields, so each one
   * needs its own call.
   */
  public abstract void setItem1(@Nullable ReviewItem item1);

  @Nullable
  public ReviewItem getItem1() {
    return mItem1;
  }

  public abstract void setItem2(@Nullable ReviewItem item2);

  @Nullable
  public ReviewItem getItem2() {
    return mItem2;
  }

  public abstract void setItem3(@Nullable ReviewItem item3);

  @Nullable
  public ReviewItem getItem3() {
    return mItem3;
  }

  public abstract void setItem4(@Nullable ReviewItem item4);

  @Nullable
  public ReviewItem getItem4() {
    return mItem4;
  }

  public abstract void setItem5(@Nullable ReviewItem item5);

  @Nullable
  public ReviewItem getItem5() {
    return mItem5;
  }

  @NonNull
  public static WeekBestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(). The deprecated overload also accepts a
    // null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekBestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root as well as
    // being wrapped in the returned binding.
    return ViewDataBinding.<WeekBestReviewBinding>inflateInternal(inflater, R.layout.fragment_week_best_review_page, root, attachToRoot, component);
  }

  @NonNull
  public static WeekBestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekBestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root comes back unattached, and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<WeekBestReviewBinding>inflateInternal(inflater, R.layout.fragment_week_best_review_page, null, false, component);
  }

  public static WeekBestReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekBestReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_week_best_review_page for the cast to this type to
    // hold.
    return (WeekBestReviewBinding)bind(component, view, R.layout.fragment_week_best_review_page);
  }
}
