/*
 * Gives typed access to the views of the fragment_health_care layout. The static bind and inflate
 * methods pass that layout id to ViewDataBinding's helpers, which build a concrete subclass and
 * hand the image view and three text views to the constructor. A caller then supplies the
 * HealthStepFragment through the abstract setFragment, and getFragment reads back the stored
 * field. Each overload without a component argument delegates to a deprecated overload, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.e.a.d.c.health.HealthStepFragment;

public abstract class HealthCareInfoBinding extends ViewDataBinding {
  public final ImageView ivHealthCareInfo;

  public final TextView tvHealthCareBeta;

  public final TextView tvHealthCareInfo1;

  public final TextView tvHealthCareInfo2;

  /**
   * The constructor does not set this field, so getFragment returns null until a subclass stores a
   * value.
   */
  protected HealthStepFragment fragment;

  protected HealthCareInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHealthCareInfo, TextView tvHealthCareBeta, TextView tvHealthCareInfo1,
      TextView tvHealthCareInfo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHealthCareInfo = ivHealthCareInfo;
    this.tvHealthCareBeta = tvHealthCareBeta;
    this.tvHealthCareInfo1 = tvHealthCareInfo1;
    this.tvHealthCareInfo2 = tvHealthCareInfo2;
  }

  public abstract void setFragment(HealthStepFragment fragment);

  public HealthStepFragment getFragment() {
    return fragment;
  }

  /**
   * Wraps a view that was already inflated from fragment_health_care. The cast in the next
   * overload assumes the helper returns this type for that layout id.
   */
  public static HealthCareInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareInfoBinding bind(View view, Object component) {
    return (HealthCareInfoBinding)bind(component, view, R.layout.fragment_health_care);
  }

  public static HealthCareInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HealthCareInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthCareInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_health_care, root, attachToRoot, component);
  }

  @Deprecated
  public static HealthCareInfoBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a hierarchy.
    return inflateInternal(inflater, R.layout.fragment_health_care, null, false, component);
  }
}
