/*
 * Binds the activity_terms_bpapp layout. Its final fields are four CheckBoxes, two
 * termsAppFullShow TextViews, two ConstraintLayouts and five more TextViews, and its variable is a
 * TermsBPAppActivity. The factories create or wrap the view tree through ViewDataBinding with this
 * layout id. The constructor stores all thirteen view references, and setActivity supplies the
 * activity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.TermsBPAppActivity;

public abstract class TermsBPAppBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout btnTermsOk;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * The four CheckBox fields are independent and this class keeps no combined checked state, so
   * each box is read on its own.
   */
  @NonNull
  public final CheckBox termsAppCheck1;

  @NonNull
  public final CheckBox termsAppCheck2;

  @NonNull
  public final CheckBox termsAppCheck3;

  @NonNull
  public final CheckBox termsAppCheck4;

  /**
   * Only TextViews with no click wiring in this class, so any handler for them is attached
   * elsewhere.
   */
  @NonNull
  public final TextView termsAppFullShow1;

  @NonNull
  public final TextView termsAppFullShow2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Null until the implementing subclass stores the activity passed to setActivity.
   */
  protected TermsBPAppActivity mActivity;

  protected TermsBPAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnTermsOk, ConstraintLayout constraintLayout5, CheckBox termsAppCheck1,
      CheckBox termsAppCheck2, CheckBox termsAppCheck3, CheckBox termsAppCheck4,
      TextView termsAppFullShow1, TextView termsAppFullShow2, TextView textView3, TextView textView7,
      TextView textView8, TextView textView9, TextView tvHeaderTitle) {
    // The component, root and local field count go to ViewDataBinding first. The thirteen final
    // fields are then each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTermsOk = btnTermsOk;
    this.constraintLayout5 = constraintLayout5;
    this.termsAppCheck1 = termsAppCheck1;
    this.termsAppCheck2 = termsAppCheck2;
    this.termsAppCheck3 = termsAppCheck3;
    this.termsAppCheck4 = termsAppCheck4;
    this.termsAppFullShow1 = termsAppFullShow1;
    this.termsAppFullShow2 = termsAppFullShow2;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Abstract; null is accepted, and which views respond is left to the implementing subclass.
   */
  public abstract void setActivity(@Nullable TermsBPAppActivity activity);

  @Nullable
  public TermsBPAppActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static TermsBPAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // default component), then inflateInternal with R.layout.activity_terms_bpapp, which gives an
    // unattached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsBPAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Root null and attachToRoot false are fixed through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.activity_terms_bpapp is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static TermsBPAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsBPAppBinding>inflateInternal(inflater, R.layout.activity_terms_bpapp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TermsBPAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsBPAppBinding>inflateInternal(inflater, R.layout.activity_terms_bpapp, null, false, component);
  }

  public static TermsBPAppBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_terms_bpapp, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsBPAppBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
    return (TermsBPAppBinding) ViewDataBinding.bind(component, view, R.layout.activity_terms_bpapp);
  }
}
