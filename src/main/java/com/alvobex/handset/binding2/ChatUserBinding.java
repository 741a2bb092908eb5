/*
 * Gives code typed access to the three views of one item_btroom_user_search row and a slot for the
 * Member shown in that row. Callers get an instance in one of two ways: inflate builds the row
 * from the layout, and bind wraps a row that already exists. Both go through the data binding
 * library, using either the default component or one passed in. The concrete subclass fills the
 * final view fields through the constructor and implements setItem, and getItem reads mItem back.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.beauty.response.MemberListResponse.Member;

/**
 * Typed handle to the item_btroom_user_search layout, with one binding per inflated view, each holding its own
 * Member.
 */
public abstract class ChatUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btroomUserId;

  @NonNull
  public final ImageView btroomUserImg;

  @NonNull
  public final TextView btroomUserInfo;

  /**
   * Marked bindable so the library can give this property an id for change notification. The
   * language leaves it null until something assigns it.
   */
  @Bindable
  protected Member mItem;

  protected ChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btroomUserId, ImageView btroomUserImg, TextView btroomUserInfo) {
    // The local field count passed up sizes the base class's table of observed fields before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btroomUserId = btroomUserId;
    this.btroomUserImg = btroomUserImg;
    this.btroomUserInfo = btroomUserInfo;
  }

  @NonNull
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater applies none of the row root's
    // layout_ attributes. The row has no layout params until it is added to a parent.
    return ViewDataBinding.<ChatUserBinding>inflateInternal(inflater, R.layout.item_btroom_user_search, null, false, component);
  }

  @NonNull
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatUserBinding>inflateInternal(inflater, R.layout.item_btroom_user_search, root, attachToRoot, component);
  }

  public static ChatUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view is the root of a item_btroom_user_search layout.
    return (ChatUserBinding)bind(component, view, R.layout.item_btroom_user_search);
  }

  public abstract void setItem(@Nullable Member item);

  @Nullable
  public Member getItem() {
    // Returns mItem as it stands, which is null before any assignment.
    return mItem;
  }
}
