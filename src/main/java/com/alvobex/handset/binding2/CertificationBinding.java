/*
 * Declares the abstract data-binding base for the certification screen layout: it exposes that
 * layout's views as final fields and offers static factories that inflate or bind the layout
 * through the data binding runtime. The factories return whatever concrete subclass the runtime
 * maps to R.layout.activity_certification, and that subclass fills these fields through the
 * protected constructor. Callers reach the CertificationActivity variable only through setActivity
 * and getActivity. Because setActivity is abstract, the subclass decides how a new value triggers
 * rebinding.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.feed.CertificationActivity;

/**
 * Base binding for R.layout.activity_certification. It holds the views subclasses receive from
 * their bindings array and the activity variable. Subclasses must implement setActivity.
 */
public abstract class CertificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFeedSave;

  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ImageView btnNavCloseDot;

  @NonNull
  public final ImageView btnNavMenuDotNew;

  @NonNull
  public final ConstraintLayout certificationClose;

  @NonNull
  public final DrawerLayout certificationDrawer;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ConstraintLayout healthHome;

  @NonNull
  public final CertificationBinding2 include;

  @NonNull
  public final ConstraintLayout layoutFeed;

  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Protected so that a subclass's setActivity can store the value here. getActivity returns it
   * unchanged, so it reads null until something assigns it.
   */
  protected CertificationActivity mActivity;

  /**
   * The view fields are final, so this is their only assignment. A subclass must pass its bindings
   * entries in exactly this parameter order, because arguments of the same type, such as the
   * several ConstraintLayout ones, would otherwise swap without any error.
   */
  protected CertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFeedSave, ConstraintLayout btnNavBack, ImageView btnNavCloseDot,
      ImageView btnNavMenuDotNew, ConstraintLayout certificationClose,
      DrawerLayout certificationDrawer, ConstraintLayout constraintLayout5, Guideline guidelineH,
      Guideline guidelineV, ConstraintLayout healthHome, CertificationBinding2 include,
      ConstraintLayout layoutFeed, ConstraintLayout navigation, ScrollView scrollView,
      TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedSave = btnFeedSave;
    this.btnNavBack = btnNavBack;
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.certificationClose = certificationClose;
    this.certificationDrawer = certificationDrawer;
    this.constraintLayout5 = constraintLayout5;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.healthHome = healthHome;
    this.include = include;
    this.layoutFeed = layoutFeed;
    this.navigation = navigation;
    this.scrollView = scrollView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  public abstract void setActivity(@Nullable CertificationActivity activity);

  @Nullable
  public CertificationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true, the
    // inflated layout is added to root; a non-null root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because activity_certification binds to a CertificationBinding subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification, root, attachToRoot, component);
  }

  @NonNull
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_certification, null, false, component);
  }

  public static CertificationBinding bind(@NonNull View view) {
    // The view must be the root of a activity_certification layout for the cast in the overload to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast to CertificationBinding
    // depends on the layout id passed here matching the layout the view came from.
    return (CertificationBinding)bind(component, view, R.layout.activity_certification);
  }
}
