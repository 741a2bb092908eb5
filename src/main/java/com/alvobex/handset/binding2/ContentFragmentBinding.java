/*
 * Wraps the view tree of R.layout.fragment_empty_line in a data-binding object with one bindable
 * variable, a BeautyRoomIntroFragment. Callers get an instance from an inflate overload, or from
 * bind on a root that is already inflated, and then call setFragment. Each shorter overload
 * forwards to a deprecated one, passing DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.beautyroom.info.BeautyRoomIntroFragment;

public abstract class ContentFragmentBinding extends ViewDataBinding {
  @Bindable
  protected BeautyRoomIntroFragment mFragment;

  protected ContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable BeautyRoomIntroFragment fragment);

  @Nullable
  public BeautyRoomIntroFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated root view is also added to
    // root.
    return ViewDataBinding.<ContentFragmentBinding>inflateInternal(inflater, R.layout.fragment_empty_line, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentFragmentBinding>inflateInternal(inflater, R.layout.fragment_empty_line, null, false, component);
  }

  public static ContentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_empty_line, because the cast assumes the binding made
    // for it is of this type.
    return (ContentFragmentBinding)bind(component, view, R.layout.fragment_empty_line);
  }
}
