/*
 * Gives typed access to the two views of the item_btroom_my_list layout, a ConstraintLayout and a
 * TextView, and carries the RoomListResult.MyRoom item bound to them. Instances come from the
 * static inflate and bind methods. The forms without a component argument pass DataBindingUtil's
 * default component on to the deprecated forms, which inflate or attach through ViewDataBinding.
 * Storing the item is left to a subclass's setItem.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.beauty.response.RoomListResult;

public abstract class BeautyRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btrMyImgArea;

  @NonNull
  public final TextView btrMyTv;

  protected RoomListResult.MyRoom mItem;

  /**
   * Both views are found before construction and assigned once. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected BeautyRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btrMyImgArea, TextView btrMyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btrMyImgArea = btrMyImgArea;
    this.btrMyTv = btrMyTv;
  }

  public abstract void setItem(@Nullable RoomListResult.MyRoom Item);

  /**
   * Returns null until a subclass's setItem has stored an item in mItem.
   */
  @Nullable
  public RoomListResult.MyRoom getItem() {
    return mItem;
  }

  public static BeautyRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * container.
   */
  public static BeautyRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BeautyRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_btroom_my_list, null, false, component);
  }

  @Deprecated
  public static BeautyRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_btroom_my_list, root, attachToRoot, component);
  }

  /**
   * The cast assumes view is the root of an item_btroom_my_list layout.
   */
  @Deprecated
  public static BeautyRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeautyRoomItemBinding)ViewDataBinding.bind(component, view, R.layout.item_btroom_my_list);
  }
}
