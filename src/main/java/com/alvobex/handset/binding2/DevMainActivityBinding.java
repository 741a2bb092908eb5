package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dev.DevMainActivity;

/**
 * Holds typed references to this layout's views plus the activity variable. Subclasses implement
 * setActivity to push changes into the views.
 */
public abstract class DevMainActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSeTrans;

  @NonNull
  public final Button btnUsertag;

  @Bindable
  protected DevMainActivity activity;

  /**
   * Views arrive by position. Both are Buttons, so swapping the two arguments still compiles but
   * puts each button in the other's field.
   */
  protected DevMainActivityBinding(Object obj, View view, int i, Button button, Button button2) {
    super(obj, view, i);
    this.btnSeTrans = button;
    this.btnUsertag = button2;
  }

  public static DevMainActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevMainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    // Inflates with a null parent and attach false, so the caller must add the returned root to a
    // container itself.
    return (DevMainActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558442, null, false, obj);
  }

  public static DevMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevMainActivityBinding bind(@NonNull View view, @Nullable Object obj) {
    // Must use the same layout id as inflate. A view from another layout makes the cast fail.
    return (DevMainActivityBinding) ViewDataBinding.bind(obj, view, 2131558442);
  }

  public static DevMainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevMainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    return (DevMainActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558442, viewGroup, z, obj);
  }

  @Nullable
  public DevMainActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable DevMainActivity devMainActivity);
}
