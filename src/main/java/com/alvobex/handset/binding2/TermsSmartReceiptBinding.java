/*
 * Gives typed access to the activity_terms_smart_receipt screen's six views, among them a back
 * area, an OK area and a CheckBox. It also holds the TermsSmartReceiptActivity bound to the
 * screen. inflate builds the views from the layout id, and bind wraps an existing tree. Both use
 * the default component unless one is passed. The concrete subclass supplies the views and
 * implements setActivity.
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
import com.alvobex.handset.classes.setting.TermsSmartReceiptActivity;

/**
 * Typed handle to the activity_terms_smart_receipt layout. termsSmartReceiptCheck is the only checkable
 * input held here, and every view field is final.
 */
public abstract class TermsSmartReceiptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnNavBack;

  /**
   * A ConstraintLayout. Nothing in this class reads the CheckBox's checked state when this area is
   * used.
   */
  @NonNull
  public final ConstraintLayout btnTermsOk;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final CheckBox termsSmartReceiptCheck;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Bindable, so it gets an id for change notification. It is null until assigned.
   */
  @Bindable
  protected TermsSmartReceiptActivity mActivity;

  protected TermsSmartReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavBack, ConstraintLayout btnTermsOk, ConstraintLayout constraintLayout5,
      CheckBox termsSmartReceiptCheck, TextView textView3, TextView tvHeaderTitle) {
    // The local field count is handed up first so the base class can size its observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavBack = btnNavBack;
    this.btnTermsOk = btnTermsOk;
    this.constraintLayout5 = constraintLayout5;
    this.termsSmartReceiptCheck = termsSmartReceiptCheck;
    this.textView3 = textView3;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static TermsSmartReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsSmartReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the screen comes back unattached, with no parent layout
    // params.
    return ViewDataBinding.<TermsSmartReceiptBinding>inflateInternal(inflater, R.layout.activity_terms_smart_receipt, null, false, component);
  }

  @NonNull
  public static TermsSmartReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsSmartReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, LayoutInflater adds the view to root during inflation.
    return ViewDataBinding.<TermsSmartReceiptBinding>inflateInternal(inflater, R.layout.activity_terms_smart_receipt, root, attachToRoot, component);
  }

  public static TermsSmartReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsSmartReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a activity_terms_smart_receipt layout.
    return (TermsSmartReceiptBinding)bind(component, view, R.layout.activity_terms_smart_receipt);
  }

  /**
   * Implemented by the concrete subclass, and getActivity returns mActivity as it then stands.
   */
  public abstract void setActivity(@Nullable TermsSmartReceiptActivity activity);

  @Nullable
  public TermsSmartReceiptActivity getActivity() {
    return mActivity;
  }
}
