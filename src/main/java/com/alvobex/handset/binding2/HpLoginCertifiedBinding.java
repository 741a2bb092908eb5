/*
 * Gives typed access to the twelve views of the activity_hplogin_certified screen and holds the
 * HPLoginCertifiedActivity the layout is bound to. Among the views are the hploginAuth EditText,
 * the btnReSend and timerTv text views, the btnAuthOk area and the back controls. inflate builds
 * the screen from the layout id, and bind wraps a screen already built. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.HPLoginCertifiedActivity;

/**
 * Typed handle to the activity_hplogin_certified layout. Each final field is the view with the matching
 * id, fixed at construction. The concrete subclass supplies the views and implements setActivity.
 */
public abstract class HpLoginCertifiedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAuthOk;

  @NonNull
  public final ConstraintLayout btnNavBack;

  /**
   * A TextView rather than a Button despite its prefix, while btnAuthOk and btnNavBack are
   * ConstraintLayouts.
   */
  @NonNull
  public final TextView btnReSend;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * The only editable field here. Nothing in this class reads its text, so reading it is up to the
   * caller.
   */
  @NonNull
  public final EditText hploginAuth;

  @NonNull
  public final ConstraintLayout hploginLayout;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final View splitBar1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Bindable, so it gets an id for change notification. It is null until assigned.
   */
  @Bindable
  protected HPLoginCertifiedActivity mActivity;

  protected HpLoginCertifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnAuthOk, ConstraintLayout btnNavBack, TextView btnReSend,
      ConstraintLayout constraintLayout5, EditText hploginAuth, ConstraintLayout hploginLayout,
      LinearLayout layoutBack, View splitBar1, TextView textView3, TextView textView4,
      TextView timerTv, TextView tvHeaderTitle) {
    // The local field count sizes the base class's table of observed fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthOk = btnAuthOk;
    this.btnNavBack = btnNavBack;
    this.btnReSend = btnReSend;
    this.constraintLayout5 = constraintLayout5;
    this.hploginAuth = hploginAuth;
    this.hploginLayout = hploginLayout;
    this.layoutBack = layoutBack;
    this.splitBar1 = splitBar1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.timerTv = timerTv;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static HpLoginCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null if none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HpLoginCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the inflated screen comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<HpLoginCertifiedBinding>inflateInternal(inflater, R.layout.activity_hplogin_certified, null, false, component);
  }

  @NonNull
  public static HpLoginCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HpLoginCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HpLoginCertifiedBinding>inflateInternal(inflater, R.layout.activity_hplogin_certified, root, attachToRoot, component);
  }

  public static HpLoginCertifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HpLoginCertifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view is the root of an activity_hplogin_certified layout.
    return (HpLoginCertifiedBinding)bind(component, view, R.layout.activity_hplogin_certified);
  }

  /**
   * The concrete subclass implements this, and getActivity then returns whatever mActivity holds.
   */
  public abstract void setActivity(@Nullable HPLoginCertifiedActivity activity);

  @Nullable
  public HPLoginCertifiedActivity getActivity() {
    return mActivity;
  }
}
