/*
 * Gives typed access to the views of R.layout.fragment_beauty_room: a title area with its title
 * text, an item area, and three numbered sets of item container, inner container and text view. It
 * also carries four binding variables: a BeautyRoomListFragment and three CommunityRoom values.
 * Callers get an instance from inflate or bind, which both hand the layout id and a binding
 * component to ViewDataBinding, and then pass values to the abstract setters that a concrete
 * subclass implements. The getters read the protected fields directly, so each returns null until
 * a value has been stored.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.CommunityRoom;
import com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment;

public abstract class BeautyRoomItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btroomItem1;

  @NonNull
  public final ConstraintLayout btroomItem2;

  @NonNull
  public final ConstraintLayout btroomItem3;

  @NonNull
  public final LinearLayout btroomItemArea;

  @NonNull
  public final ConstraintLayout btroomTitleArea;

  @NonNull
  public final ConstraintLayout ivBtroomItem1;

  @NonNull
  public final ConstraintLayout ivBtroomItem2;

  @NonNull
  public final ConstraintLayout ivBtroomItem3;

  @NonNull
  public final TextView tvBtroomPnm1;

  @NonNull
  public final TextView tvBtroomPnm2;

  @NonNull
  public final TextView tvBtroomPnm3;

  @NonNull
  public final TextView tvBtroomTitle;

  @Bindable
  protected BeautyRoomListFragment mFragment;

  @Bindable
  protected CommunityRoom mItem1;

  @Bindable
  protected CommunityRoom mItem2;

  @Bindable
  protected CommunityRoom mItem3;

  /**
   * Views arrive already resolved and are stored once in final fields. Most parameters share the
   * type ConstraintLayout or TextView, so two swapped arguments still compile but leave fields
   * pointing at the wrong views. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected BeautyRoomItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btroomItem1, ConstraintLayout btroomItem2, ConstraintLayout btroomItem3,
      LinearLayout btroomItemArea, ConstraintLayout btroomTitleArea,
      ConstraintLayout ivBtroomItem1, ConstraintLayout ivBtroomItem2,
      ConstraintLayout ivBtroomItem3, TextView tvBtroomPnm1, TextView tvBtroomPnm2,
      TextView tvBtroomPnm3, TextView tvBtroomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btroomItem1 = btroomItem1;
    this.btroomItem2 = btroomItem2;
    this.btroomItem3 = btroomItem3;
    this.btroomItemArea = btroomItemArea;
    this.btroomTitleArea = btroomTitleArea;
    this.ivBtroomItem1 = ivBtroomItem1;
    this.ivBtroomItem2 = ivBtroomItem2;
    this.ivBtroomItem3 = ivBtroomItem3;
    this.tvBtroomPnm1 = tvBtroomPnm1;
    this.tvBtroomPnm2 = tvBtroomPnm2;
    this.tvBtroomPnm3 = tvBtroomPnm3;
    this.tvBtroomTitle = tvBtroomTitle;
  }

  public abstract void setFragment(@Nullable BeautyRoomListFragment fragment);

  @Nullable
  public BeautyRoomListFragment getFragment() {
    return mFragment;
  }

  /**
   * Each of the three item slots is set separately, and each setter accepts null.
   */
  public abstract void setItem1(@Nullable CommunityRoom item1);

  @Nullable
  public CommunityRoom getItem1() {
    return mItem1;
  }

  public abstract void setItem2(@Nullable CommunityRoom item2);

  @Nullable
  public CommunityRoom getItem2() {
    return mItem2;
  }

  public abstract void setItem3(@Nullable CommunityRoom item3);

  @Nullable
  public CommunityRoom getItem3() {
    return mItem3;
  }

  @NonNull
  public static BeautyRoomItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not choose one; root and
    // attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeautyRoomItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (null root, attachToRoot false), so the caller must add the returned
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeautyRoomItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must stay the same as in the other deprecated inflate and in bind, or the
    // inflate and bind routes would build bindings for different layouts.
    return ViewDataBinding.<BeautyRoomItemsBinding>inflateInternal(inflater, R.layout.fragment_beauty_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeautyRoomItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyRoomItemsBinding>inflateInternal(inflater, R.layout.fragment_beauty_room, null, false, component);
  }

  public static BeautyRoomItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the cast assumes that the binding
    // ViewDataBinding returns for R.layout.fragment_beauty_room is this class.
    return (BeautyRoomItemsBinding)bind(component, view, R.layout.fragment_beauty_room);
  }
}
