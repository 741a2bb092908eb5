/*
 * Gives typed access to the views of the fragment_walk_through_page layout, a ConstraintLayout, a
 * background ImageView and five title ImageViews. It also carries the WalkThroughPageFragment
 * bound to that layout. The static inflate and bind methods create an instance, the component-less
 * forms passing DataBindingUtil's default component to the deprecated forms that inflate or bind
 * through ViewDataBinding. Storing the fragment is left to a subclass's setFragment.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.walkthrough.WalkThroughPageFragment;

public abstract class WalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout wtArea;

  @NonNull
  public final ImageView wtBg;

  /**
   * The five title images are separate fields rather than an array, so code that walks them in
   * order has to name each one.
   */
  @NonNull
  public final ImageView wtTitle1;

  @NonNull
  public final ImageView wtTitle2;

  @NonNull
  public final ImageView wtTitle3;

  @NonNull
  public final ImageView wtTitle4;

  @NonNull
  public final ImageView wtTitle5;

  /**
   * Null until a subclass's setFragment stores a fragment; getFragment returns it unchanged.
   */
  protected WalkThroughPageFragment mFragment;

  /**
   * Views are positional: with six ImageView parameters in a row, swapping two compiles yet puts
   * the wrong image in a field.
   */
  protected WalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout wtArea, ImageView wtBg, ImageView wtTitle1, ImageView wtTitle2,
      ImageView wtTitle3, ImageView wtTitle4, ImageView wtTitle5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wtArea = wtArea;
    this.wtBg = wtBg;
    this.wtTitle1 = wtTitle1;
    this.wtTitle2 = wtTitle2;
    this.wtTitle3 = wtTitle3;
    this.wtTitle4 = wtTitle4;
    this.wtTitle5 = wtTitle5;
  }

  public abstract void setFragment(@Nullable WalkThroughPageFragment Fragment);

  @Nullable
  public WalkThroughPageFragment getFragment() {
    return mFragment;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the view
   * later.
   */
  public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WalkthroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walk_through_page, null, false, component);
  }

  @Deprecated
  public static WalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walk_through_page, root, attachToRoot, component);
  }

  @Deprecated
  public static WalkthroughBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_walk_through_page layout.
    return (WalkthroughBinding)ViewDataBinding.bind(component, view, R.layout.fragment_walk_through_page);
  }
}
