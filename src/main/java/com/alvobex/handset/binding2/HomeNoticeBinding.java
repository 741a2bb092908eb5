/*
 * Declares the five views of the notice layout and two variables, a Notice and a NoticeFragment,
 * plus static inflate and bind entry points for R.layout.fragment_notice. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
 */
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

import com.alvobex.handset.R;
import com.alvobex.handset.dto.Notice;
import com.alvobex.handset.notice.NoticeFragment;

/**
 * Binding for R.layout.fragment_notice with two variables, data and fragment. Both are nullable, and
 * both are set only through the abstract setters.
 */
public abstract class HomeNoticeBinding extends ViewDataBinding {
  /**
   * Five view fields, each assigned once in the constructor and final after that.
   */
  @NonNull
  public final ConstraintLayout homeNotice;

  @NonNull
  public final ConstraintLayout homeNoticeEmpty;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeDate;

  /**
   * data and fragment are independent. Setting one leaves the other as it was, and both start
   * null.
   */
  @Bindable
  protected Notice data;

  @Bindable
  protected NoticeFragment fragment;

  /**
   * Arguments follow field order. The two ConstraintLayouts share a type, and so do the two
   * TextViews, so swapping either pair still compiles but binds the wrong view.
   */
  protected HomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout homeNotice, ConstraintLayout homeNoticeEmpty, ImageView ivNotice,
      TextView tvNotice, TextView tvNoticeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNotice = homeNotice;
    this.homeNoticeEmpty = homeNoticeEmpty;
    this.ivNotice = ivNotice;
    this.tvNotice = tvNotice;
    this.tvNoticeDate = tvNoticeDate;
  }

  public abstract void setData(@Nullable Notice data);

  @Nullable
  public Notice getData() {
    return data;
  }

  public abstract void setFragment(@Nullable NoticeFragment fragment);

  @Nullable
  public NoticeFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static HomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on R.layout.fragment_notice mapping to this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static HomeNoticeBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.fragment_notice, or the cast fails.
    return (HomeNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
