/*
 * Gives typed access to the check box, page indicator and pager of the activity_walk_throuh
 * layout, plus a WalkThroughActivity variable. The inflate overloads and the bind overloads each
 * forward to a longer overload with DataBindingUtil's default component, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The constructor
 * fixes the three view references, and the activity field is exposed through getActivity while
 * setActivity is left to a subclass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.classes.walkthrough.WalkThroughActivity;
import com.viewpagerindicator.UnderlinePageIndicator;

public abstract class WalkThroughBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox wtCheckBox;

  @NonNull
  public final UnderlinePageIndicator wtIndicator;

  @NonNull
  public final ViewPager wtPager;

  protected WalkThroughActivity activity;

  protected WalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox wtCheckBox, UnderlinePageIndicator wtIndicator, ViewPager wtPager) {
    // The base class receives the component, root and local field count before the three final
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.wtCheckBox = wtCheckBox;
    this.wtIndicator = wtIndicator;
    this.wtPager = wtPager;
  }

  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with a null parent and attachToRoot false, so the
    // root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_walk_throuh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path ends in a call naming R.layout.activity_walk_throuh, so all overloads
    // produce the same view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_walk_throuh, null, false, component);
  }

  @NonNull
  public static WalkThroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkThroughBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a WalkThroughBinding, so the view passed in should belong to the
    // activity_walk_throuh layout.
    return (WalkThroughBinding) ViewDataBinding.bind(component, view, R.layout.activity_walk_throuh);
  }

  @Nullable
  public WalkThroughActivity getActivity() {
    // Nothing here assigns the field, so this returns null unless a subclass has written it.
    return activity;
  }

  public abstract void setActivity(@Nullable WalkThroughActivity activity);
}
