/*
 * Gives typed access to the views of the activity_review_add_link layout that
 * ReviewAddLinkActivity works with. bind wraps an already inflated view and inflate creates a new
 * one. Both pass the activity_review_add_link id to ViewDataBinding's helpers, which produce the
 * concrete subclass whose constructor fills the final view fields below. The activity is handed
 * over through the abstract setActivity and read back from the protected field by getActivity.
 * Overloads without a component argument delegate to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity;

public abstract class ReviewAddLinkBinding extends ViewDataBinding {
  public final ConstraintLayout btnReviewLinkSave;

  /**
   * This is a nested binding rather than a plain View, so views inside the header are reached
   * through header's own fields.
   */
  public final HeaderNavBinding header;

  public final LinearLayout reviewAddLinkLayout;

  public final EditText reviewMiddleEdt1;

  public final View spilit2;

  public final TextView textView16;

  public final TextView textView3;

  /**
   * The constructor leaves this null, so getActivity returns null until a subclass stores the
   * activity.
   */
  protected ReviewAddLinkActivity activity;

  /**
   * Arguments are taken by position. Swapping two of the same type, such as the two TextViews,
   * still compiles but points each field at the wrong view.
   */
  protected ReviewAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnReviewLinkSave, HeaderNavBinding header, LinearLayout reviewAddLinkLayout,
      EditText reviewMiddleEdt1, View spilit2, TextView textView16, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReviewLinkSave = btnReviewLinkSave;
    this.header = header;
    this.reviewAddLinkLayout = reviewAddLinkLayout;
    this.reviewMiddleEdt1 = reviewMiddleEdt1;
    this.spilit2 = spilit2;
    this.textView16 = textView16;
    this.textView3 = textView3;
  }

  public abstract void setActivity(ReviewAddLinkActivity activity);

  public ReviewAddLinkActivity getActivity() {
    return activity;
  }

  public static ReviewAddLinkBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewAddLinkBinding bind(View view, Object component) {
    // The cast relies on the helper mapping activity_review_add_link to a subclass of this type.
    return (ReviewAddLinkBinding)bind(component, view, R.layout.activity_review_add_link);
  }

  public static ReviewAddLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReviewAddLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewAddLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters for the detached new view.
    return inflateInternal(inflater, R.layout.activity_review_add_link, root, attachToRoot, component);
  }

  @Deprecated
  public static ReviewAddLinkBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root element's layout_ attributes are not turned into layout
    // parameters until the view is added somewhere.
    return inflateInternal(inflater, R.layout.activity_review_add_link, null, false, component);
  }
}
