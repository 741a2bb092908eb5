/*
 * Gives typed access to the views of the activity_review layout and to a ReviewActivity variable.
 * The static inflate overloads create the view tree from that layout, while bind attaches to a
 * view tree that already exists. Each shorter overload supplies DataBindingUtil's default
 * component and forwards to a longer one until the call reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The constructor stores every view once into final fields. Two of those
 * fields, header and reviewMiddle, hold nested binding objects rather than views. The activity
 * reference is read through getActivity, and storing it depends on a subclass's setActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.utils.CircleAnimIndicator;
import com.alvobex.handset.utils.HeightWrappingViewPager;

/**
 * Being abstract, this class cannot be created directly, so any object returned by inflate or bind
 * is an instance of a subclass that implements setActivity.
 */
public abstract class ReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReviewEmptySave;

  @NonNull
  public final TextView btnReviewSave;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's CircleAnimIndicator rather than a framework view, so code using this field
   * can call that class's own methods without a cast.
   */
  @NonNull
  public final CircleAnimIndicator circleAnimIndicator;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText etCustomReviewHashtag;

  /**
   * Holds a HeaderNavBinding rather than a view, so the views of that nested layout are reached
   * through header's own fields instead of directly on this object.
   */
  @NonNull
  public final HeaderNavBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout liCustomReviewHashtag;

  @NonNull
  public final ImageView navBpMembershipMoreIcon;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final RatingBar ratingBarStar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final LinearLayout reviewAll;

  @NonNull
  public final ImageView reviewBtnObjectPlace;

  @NonNull
  public final ImageView reviewBtnObjectSelect;

  @NonNull
  public final ConstraintLayout reviewBtnUploadImage;

  @NonNull
  public final ConstraintLayout reviewBtnUploadLink;

  @NonNull
  public final ConstraintLayout reviewBtnUploadVideo;

  /**
   * Declared only as View, so callers get the generic View API and would need a cast for anything
   * more specific.
   */
  @NonNull
  public final View reviewEmptyLine;

  @NonNull
  public final ConstraintLayout reviewEmptySaveGet;

  @NonNull
  public final ImageView reviewEmptySaveIcon;

  @NonNull
  public final TextView reviewEmptySaveTitle;

  @NonNull
  public final LinearLayout reviewFullLayout;

  /**
   * Like header, this is a nested binding of type ReviewActivityBinding, so its views are one
   * level further down, reached through reviewMiddle.
   */
  @NonNull
  public final ReviewActivityBinding reviewMiddle;

  @NonNull
  public final ConstraintLayout reviewObjectPlaceLayout;

  @NonNull
  public final ConstraintLayout reviewObjectSelectLayout;

  @NonNull
  public final TextView reviewObjectTitle1;

  @NonNull
  public final TextView reviewObjectTitle2;

  @NonNull
  public final ImageView reviewPlaceSelectIB;

  @NonNull
  public final ConstraintLayout reviewPlaceSelectLayout;

  @NonNull
  public final TextView reviewPlaceSelectTitle;

  @NonNull
  public final ConstraintLayout reviewPolicyGuide;

  @NonNull
  public final TextView reviewProductBrand;

  @NonNull
  public final ImageView reviewProductChangeIcon;

  @NonNull
  public final ImageView reviewProductImage;

  @NonNull
  public final ConstraintLayout reviewProductImageArea;

  @NonNull
  public final TextView reviewProductName;

  @NonNull
  public final ConstraintLayout reviewRatingDetailLayout;

  @NonNull
  public final ConstraintLayout reviewSelectDetail;

  @NonNull
  public final TextView reviewTextMoveNotice;

  @NonNull
  public final RecyclerView reviewUploadItemsRV;

  /**
   * The names spilit2, spilit3, splitBar1 and splitBar4 are field names callers depend on, so
   * renaming any of them changes every reference to it.
   */
  @NonNull
  public final View spilit2;

  @NonNull
  public final View spilit3;

  @NonNull
  public final View splitBar1;

  @NonNull
  public final FrameLayout splitBar4;

  /**
   * Typed as HeightWrappingViewPager, so methods specific to that class are reachable here without
   * casting.
   */
  @NonNull
  public final HeightWrappingViewPager testViewPager;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCustomReviewHashtag;

  @NonNull
  public final TextView tvReviewCnt;

  @NonNull
  public final LinearLayout uploadBtnLayout;

  /**
   * Starts as null. No code in this class writes it, so its value depends entirely on a subclass.
   */
  protected ReviewActivity activity;

  protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReviewEmptySave, TextView btnReviewSave, CardView cardView,
      CircleAnimIndicator circleAnimIndicator, ConstraintLayout constraintLayout4,
      EditText etCustomReviewHashtag, HeaderNavBinding header, ImageView imageView,
      ImageView imageView2, ImageView imageView4, ImageView imageView5,
      ConstraintLayout liCustomReviewHashtag, ImageView navBpMembershipMoreIcon,
      ScrollView nestedScrollView, RatingBar ratingBarStar, LinearLayout ratingLayout,
      TextView ratingNumber, LinearLayout reviewAll, ImageView reviewBtnObjectPlace,
      ImageView reviewBtnObjectSelect, ConstraintLayout reviewBtnUploadImage,
      ConstraintLayout reviewBtnUploadLink, ConstraintLayout reviewBtnUploadVideo,
      View reviewEmptyLine, ConstraintLayout reviewEmptySaveGet, ImageView reviewEmptySaveIcon,
      TextView reviewEmptySaveTitle, LinearLayout reviewFullLayout,
      ReviewActivityBinding reviewMiddle, ConstraintLayout reviewObjectPlaceLayout,
      ConstraintLayout reviewObjectSelectLayout, TextView reviewObjectTitle1,
      TextView reviewObjectTitle2, ImageView reviewPlaceSelectIB,
      ConstraintLayout reviewPlaceSelectLayout, TextView reviewPlaceSelectTitle,
      ConstraintLayout reviewPolicyGuide, TextView reviewProductBrand,
      ImageView reviewProductChangeIcon, ImageView reviewProductImage,
      ConstraintLayout reviewProductImageArea, TextView reviewProductName,
      ConstraintLayout reviewRatingDetailLayout, ConstraintLayout reviewSelectDetail,
      TextView reviewTextMoveNotice, RecyclerView reviewUploadItemsRV, View spilit2, View spilit3,
      View splitBar1, FrameLayout splitBar4, HeightWrappingViewPager testViewPager,
      TextView textView, TextView textView1, TextView textView13, TextView textView2,
      TextView textView6, TextView textView7, TextView tvCustomReviewHashtag, TextView tvReviewCnt,
      LinearLayout uploadBtnLayout) {
    // Passes the binding component, root view and count of observed local fields to
    // ViewDataBinding first. Only after this call are the many view and nested-binding references
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReviewEmptySave = btnReviewEmptySave;
    this.btnReviewSave = btnReviewSave;
    this.cardView = cardView;
    this.circleAnimIndicator = circleAnimIndicator;
    this.constraintLayout4 = constraintLayout4;
    this.etCustomReviewHashtag = etCustomReviewHashtag;
    // Stores a binding object, not a view. Callers use it as a second level of access, for example
    // header followed by one of HeaderNavBinding's fields.
    this.header = header;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.liCustomReviewHashtag = liCustomReviewHashtag;
    this.navBpMembershipMoreIcon = navBpMembershipMoreIcon;
    this.nestedScrollView = nestedScrollView;
    this.ratingBarStar = ratingBarStar;
    this.ratingLayout = ratingLayout;
    this.ratingNumber = ratingNumber;
    this.reviewAll = reviewAll;
    this.reviewBtnObjectPlace = reviewBtnObjectPlace;
    this.reviewBtnObjectSelect = reviewBtnObjectSelect;
    this.reviewBtnUploadImage = reviewBtnUploadImage;
    this.reviewBtnUploadLink = reviewBtnUploadLink;
    this.reviewBtnUploadVideo = reviewBtnUploadVideo;
    this.reviewEmptyLine = reviewEmptyLine;
    this.reviewEmptySaveGet = reviewEmptySaveGet;
    this.reviewEmptySaveIcon = reviewEmptySaveIcon;
    this.reviewEmptySaveTitle = reviewEmptySaveTitle;
    this.reviewFullLayout = reviewFullLayout;
    // Same pattern as header: the nested ReviewActivityBinding is kept whole, so its fields stay
    // grouped under reviewMiddle.
    this.reviewMiddle = reviewMiddle;
    this.reviewObjectPlaceLayout = reviewObjectPlaceLayout;
    this.reviewObjectSelectLayout = reviewObjectSelectLayout;
    this.reviewObjectTitle1 = reviewObjectTitle1;
    this.reviewObjectTitle2 = reviewObjectTitle2;
    this.reviewPlaceSelectIB = reviewPlaceSelectIB;
    this.reviewPlaceSelectLayout = reviewPlaceSelectLayout;
    this.reviewPlaceSelectTitle = reviewPlaceSelectTitle;
    this.reviewPolicyGuide = reviewPolicyGuide;
    this.reviewProductBrand = reviewProductBrand;
    this.reviewProductChangeIcon = reviewProductChangeIcon;
    this.reviewProductImage = reviewProductImage;
    this.reviewProductImageArea = reviewProductImageArea;
    this.reviewProductName = reviewProductName;
    this.reviewRatingDetailLayout = reviewRatingDetailLayout;
    this.reviewSelectDetail = reviewSelectDetail;
    this.reviewTextMoveNotice = reviewTextMoveNotice;
    this.reviewUploadItemsRV = reviewUploadItemsRV;
    this.spilit2 = spilit2;
    this.spilit3 = spilit3;
    this.splitBar1 = splitBar1;
    this.splitBar4 = splitBar4;
    this.testViewPager = testViewPager;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvCustomReviewHashtag = tvCustomReviewHashtag;
    this.tvReviewCnt = tvReviewCnt;
    this.uploadBtnLayout = uploadBtnLayout;
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload with the default component. That overload inflates with a
    // null parent and attachToRoot false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so the caller's
    // root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that do real work name R.layout.activity_review, which keeps every
    // overload producing the same view tree for this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a container or set it as content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View view) {
    // Attaches to an existing view rather than inflating a new one, passing the default component
    // to the two-argument version.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding found for this view and layout to be a ReviewBinding, so the
    // view should come from activity_review.
    return (ReviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_review);
  }

  @Nullable
  public ReviewActivity getActivity() {
    // Returns null unless a subclass has assigned the field, because nothing in this class sets
    // it.
    return activity;
  }

  /**
   * The subclass defines how the activity is stored. A null argument is permitted by the
   * annotation.
   */
  public abstract void setActivity(@Nullable ReviewActivity activity);
}
