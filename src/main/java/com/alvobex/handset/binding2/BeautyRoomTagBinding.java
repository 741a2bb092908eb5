/*
 * Gives typed access to the views of R.layout.item_bt_room_hashtag, a text view plus a close
 * container holding an image view, together with one HashTag binding variable. Instances come from
 * inflate or bind, which route through ViewDataBinding with that layout id. setItem is left to a
 * concrete subclass, and getItem only reads the stored field, so it returns null until a value is
 * stored.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.main.community.beautyroom.HashTag;

public abstract class BeautyRoomTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btroomTagClose;

  @NonNull
  public final ImageView btroomTagCloseIv;

  @NonNull
  public final TextView btroomTagText;

  @Bindable
  protected HashTag mItem;

  /**
   * Stores the three already-resolved views in final fields; _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected BeautyRoomTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btroomTagClose, ImageView btroomTagCloseIv, TextView btroomTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btroomTagClose = btroomTagClose;
    this.btroomTagCloseIv = btroomTagCloseIv;
    this.btroomTagText = btroomTagText;
  }

  public abstract void setItem(@Nullable HashTag item);

  @Nullable
  public HashTag getItem() {
    return mItem;
  }

  @NonNull
  public static BeautyRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeautyRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeautyRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyRoomTagBinding>inflateInternal(inflater, R.layout.item_bt_room_hashtag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeautyRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other deprecated inflate and bind; all three must agree.
    return ViewDataBinding.<BeautyRoomTagBinding>inflateInternal(inflater, R.layout.item_bt_room_hashtag, null, false, component);
  }

  public static BeautyRoomTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for the item_bt_room_hashtag layout when
    // wrapping a view that has already been inflated.
    return (BeautyRoomTagBinding)bind(component, view, R.layout.item_bt_room_hashtag);
  }
}
