/*
 * Gives typed access to activity_terms_marketing views, among them back and confirm buttons, one
 * CheckBox and two text views, and holds a TermsMarketingActivity for binding expressions. An
 * instance is made by inflate, which builds the tree from the layout, or by bind, which adopts a
 * tree that already exists. Both go through ViewDataBinding helpers that create the concrete
 * subclass, which passes each view to the constructor.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.setting.TermsMarketingActivity;

/**
 * Typed view holder for R.layout.activity_terms_marketing; the concrete subclass implements setActivity.
 */
public abstract class TermsMarketingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ConstraintLayout btnTermsOk;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A CheckBox toggles its own checked state on click, so reading isChecked gives the user's
   * current choice without extra click handling.
   */
  @NonNull
  public final CheckBox termsAppCheck1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHeaderTitle;

  @Bindable
  protected TermsMarketingActivity mActivity;

  /**
   * Three ConstraintLayout parameters come first in sorted order, so swapping any two compiles but
   * attaches the wrong view to btnNavBack, btnTermsOk or constraintLayout5; textView3 and
   * tvHeaderTitle share the same risk.
   */
  protected TermsMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavBack, ConstraintLayout btnTermsOk,
      ConstraintLayout constraintLayout5, CheckBox termsAppCheck1, TextView textView3,
      TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavBack = btnNavBack;
    this.btnTermsOk = btnTermsOk;
    this.constraintLayout5 = constraintLayout5;
    this.termsAppCheck1 = termsAppCheck1;
    this.textView3 = textView3;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Returns the stored activity unchanged, null before one is set.
   */
  @Nullable
  public TermsMarketingActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable TermsMarketingActivity activity);

  /**
   * No parent and no attach, so the root view gets no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static TermsMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component is an untyped Object; the other overloads pass
   * DataBindingUtil.getDefaultComponent(), which is null unless the app set a default.
   */
  @Deprecated
  @NonNull
  public static TermsMarketingBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<TermsMarketingBinding>inflateInternal(inflater, R.layout.activity_terms_marketing, null, false, component);
  }

  /**
   * attachToRoot true adds the new tree to root; false lets a non-null root supply only layout
   * params.
   */
  @NonNull
  public static TermsMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TermsMarketingBinding>inflateInternal(inflater, R.layout.activity_terms_marketing, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated activity_terms_marketing tree with the default component.
   */
  public static TermsMarketingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsMarketingBinding bind(@NonNull View view, Object component) {
    // The view must come from activity_terms_marketing, because the cast assumes the binding found for it
    // is this type.
    return (TermsMarketingBinding)bind(component, view, R.layout.activity_terms_marketing);
  }
}
