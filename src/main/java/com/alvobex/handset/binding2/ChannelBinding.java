/*
 * Gives typed access to the views of R.layout.fragment_main_channel: an empty-state container and
 * view, a RefreshLayoutExIntercepter and a CustomWebView. It also holds one ChannelFragment
 * binding variable. inflate and bind both route through ViewDataBinding with that layout id, using
 * DataBindingUtil's default component unless a component is passed. The concrete subclass
 * implements setFragment, and getFragment reads the stored field.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.main.channel.ChannelFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public abstract class ChannelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelEmpty;

  @NonNull
  public final View channelEmptyArea;

  @NonNull
  public final RefreshLayoutExIntercepter mainChannelSwipe;

  @NonNull
  public final CustomWebView mainChannelWebview;

  @Bindable
  protected ChannelFragment mFragment;

  /**
   * channelEmptyArea is typed as a plain View, so only View methods apply to it without a cast;
   * the other three fields keep their specific types.
   */
  protected ChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout channelEmpty, View channelEmptyArea,
      RefreshLayoutExIntercepter mainChannelSwipe, CustomWebView mainChannelWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelEmpty = channelEmpty;
    this.channelEmptyArea = channelEmptyArea;
    this.mainChannelSwipe = mainChannelSwipe;
    this.mainChannelWebview = mainChannelWebview;
  }

  /**
   * getFragment below returns mFragment as it was stored, which is null before any assignment.
   */
  public abstract void setFragment(@Nullable ChannelFragment fragment);

  @Nullable
  public ChannelFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the returned root is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelBinding>inflateInternal(inflater, R.layout.fragment_main_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChannelBinding>inflateInternal(inflater, R.layout.fragment_main_channel, null, false, component);
  }

  public static ChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The cast assumes ViewDataBinding yields this class for the
    // fragment_main_channel layout id, which must match the id used in both deprecated inflate
    // overloads.
    return (ChannelBinding)bind(component, view, R.layout.fragment_main_channel);
  }
}
