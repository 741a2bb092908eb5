/*
 * Gives typed access to the views of R.layout.activity_hplogin_simple and carries one bindable
 * variable, an HPLoginSimpleActivity. The constructor receives every view already looked up and
 * stores each in a public final field, so callers reach the name input, the phone parts and the
 * header controls without findViewById. Instances come from the static inflate overloads when the
 * layout is not yet inflated, or from bind when it is. setActivity is then called to supply the
 * activity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.HPLoginSimpleActivity;

public abstract class HpLoginSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final View headerHpSimpeLine;

  @NonNull
  public final ConstraintLayout headerHpSimple;

  @NonNull
  public final ConstraintLayout hpSimpleArea;

  @NonNull
  public final ConstraintLayout hpSimpleLogin;

  /**
   * This is the name input. hpSimplePhone2 and hpSimplePhone3 are declared as EditText, while
   * hpSimplePhone1 is declared as a plain TextView.
   */
  @NonNull
  public final EditText hpSimpleName;

  @NonNull
  public final TextView hpSimpleNmTitle;

  @NonNull
  public final TextView hpSimplePhTitle;

  @NonNull
  public final TextView hpSimplePhone1;

  @NonNull
  public final EditText hpSimplePhone2;

  @NonNull
  public final EditText hpSimplePhone3;

  @NonNull
  public final ConstraintLayout hpSimplePhoneArea;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * getActivity reads this field back, and it stays null until setActivity assigns it.
   */
  @Bindable
  protected HPLoginSimpleActivity mActivity;

  protected HpLoginSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavBack, View headerHpSimpeLine, ConstraintLayout headerHpSimple,
      ConstraintLayout hpSimpleArea, ConstraintLayout hpSimpleLogin, EditText hpSimpleName,
      TextView hpSimpleNmTitle, TextView hpSimplePhTitle, TextView hpSimplePhone1,
      EditText hpSimplePhone2, EditText hpSimplePhone3, ConstraintLayout hpSimplePhoneArea,
      TextView textView3, TextView tvHeaderTitle) {
    // _localFieldCount sizes the base class's table of observed local fields. After that call,
    // each view argument is stored unchanged in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavBack = btnNavBack;
    this.headerHpSimpeLine = headerHpSimpeLine;
    this.headerHpSimple = headerHpSimple;
    this.hpSimpleArea = hpSimpleArea;
    this.hpSimpleLogin = hpSimpleLogin;
    this.hpSimpleName = hpSimpleName;
    this.hpSimpleNmTitle = hpSimpleNmTitle;
    this.hpSimplePhTitle = hpSimplePhTitle;
    this.hpSimplePhone1 = hpSimplePhone1;
    this.hpSimplePhone2 = hpSimplePhone2;
    this.hpSimplePhone3 = hpSimplePhone3;
    this.hpSimplePhoneArea = hpSimplePhoneArea;
    this.textView3 = textView3;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * This setter is abstract, so the concrete binding decides how the activity is stored and when
   * expressions that refer to it are re-evaluated.
   */
  public abstract void setActivity(@Nullable HPLoginSimpleActivity activity);

  @Nullable
  public HPLoginSimpleActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static HpLoginSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLoginSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpLoginSimpleBinding>inflateInternal(inflater, R.layout.activity_hplogin_simple, root, attachToRoot, component);
  }

  @NonNull
  public static HpLoginSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HpLoginSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is unattached, and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<HpLoginSimpleBinding>inflateInternal(inflater, R.layout.activity_hplogin_simple, null, false, component);
  }

  public static HpLoginSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpLoginSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_hplogin_simple for the cast to this binding type to
    // hold.
    return (HpLoginSimpleBinding)bind(component, view, R.layout.activity_hplogin_simple);
  }
}
