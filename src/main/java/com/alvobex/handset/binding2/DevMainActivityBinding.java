/*
 * Gives typed access to the views of the activity_dev_main layout: two Button fields and a
 * bindable DevMainActivity variable. Each static factory without a component argument forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin asks ViewDataBinding
 * to inflate the layout or attach to an existing view, and returns the concrete subclass. The
 * activity variable is read through getActivity, while writes go through setActivity, which this
 * abstract class leaves to that subclass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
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

public abstract class DevMainActivityBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSeTrans;

  @NonNull
  public final Button btnUsertag;

  @Bindable
  protected DevMainActivity activity;

  /**
   * Subclass constructors pass in views already looked up in the inflated tree; _bindingComponent
   * and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected DevMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSeTrans, Button btnUsertag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeTrans = btnSeTrans;
    this.btnUsertag = btnUsertag;
  }

  public static DevMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree, so the caller has to place it
    // in a window or parent itself, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_main, null, false, component);
  }

  public static DevMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevMainActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_dev_main);
  }

  public static DevMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_main, root, attachToRoot, component);
  }

  @Nullable
  public DevMainActivity getActivity() {
    return this.activity;
  }

  public abstract void setActivity(@Nullable DevMainActivity devMainActivity);
}
