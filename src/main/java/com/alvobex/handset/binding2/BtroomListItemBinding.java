/*
 * Exposes the views of the item_btroom_rec_list layout as final typed fields and carries one
 * RoomListResult.RecommendRoom as its bound item. The static inflate overloads build the view tree
 * from that layout, and bind wraps an existing tree. Both paths end in ViewDataBinding, which runs
 * the constructor so every view field is filled before the caller gets the binding. An item is
 * then supplied through setItem, and getItem reads back the protected mItem field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.beauty.response.RoomListResult;

public abstract class BtroomListItemBinding extends ViewDataBinding {

  @NonNull
  public final View btroomCountLine;

  @NonNull
  public final TextView btroomEnterBtn;

  @NonNull
  public final TextView btroomInfo;

  @NonNull
  public final ImageView btroomMasterBadge;

  @NonNull
  public final ImageView btroomMasterImg;

  @NonNull
  public final TextView btroomMasterName;

  @NonNull
  public final TextView btroomName;

  @NonNull
  public final TextView btroomUserCount;

  @NonNull
  public final ImageView btroomUserCountIv;

  @NonNull
  public final TextView btroomWriteCount;

  @NonNull
  public final ImageView btroomWriteCountIv;

  /**
   * The two Guideline fields are ConstraintLayout positioning anchors. They are not drawn, so they
   * have no content to set.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ConstraintLayout itemBtroomObjectArea;

  @NonNull
  public final ImageView itemBtroomRecListImg;

  @NonNull
  public final ImageView itemBtroomRecListPh;

  @NonNull
  public final ImageView itemBtroomRecListShadow;

  /**
   * Null until an item is bound. getItem returns exactly this field, so it shows a setItem call
   * only if the implementing subclass writes the argument here.
   */
  protected RoomListResult.RecommendRoom mItem;

  protected BtroomListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btroomCountLine, TextView btroomEnterBtn, TextView btroomInfo,
      ImageView btroomMasterBadge, ImageView btroomMasterImg, TextView btroomMasterName,
      TextView btroomName, TextView btroomUserCount, ImageView btroomUserCountIv,
      TextView btroomWriteCount, ImageView btroomWriteCountIv, Guideline guide1, Guideline guide2,
      ConstraintLayout itemBtroomObjectArea, ImageView itemBtroomRecListImg,
      ImageView itemBtroomRecListPh, ImageView itemBtroomRecListShadow) {
    // The base class is set up first. The seventeen view arguments are then stored in the order
    // the constructor declares them, and each final field can be assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btroomCountLine = btroomCountLine;
    this.btroomEnterBtn = btroomEnterBtn;
    this.btroomInfo = btroomInfo;
    this.btroomMasterBadge = btroomMasterBadge;
    this.btroomMasterImg = btroomMasterImg;
    this.btroomMasterName = btroomMasterName;
    this.btroomName = btroomName;
    this.btroomUserCount = btroomUserCount;
    this.btroomUserCountIv = btroomUserCountIv;
    this.btroomWriteCount = btroomWriteCount;
    this.btroomWriteCountIv = btroomWriteCountIv;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.itemBtroomObjectArea = itemBtroomObjectArea;
    this.itemBtroomRecListImg = itemBtroomRecListImg;
    this.itemBtroomRecListPh = itemBtroomRecListPh;
    this.itemBtroomRecListShadow = itemBtroomRecListShadow;
  }

  /**
   * Abstract; the implementing subclass decides how the item is stored and which views refresh.
   * The annotation allows null.
   */
  public abstract void setItem(@Nullable RoomListResult.RecommendRoom item);

  @Nullable
  public RoomListResult.RecommendRoom getItem() {
    return mItem;
  }

  @NonNull
  public static BtroomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload. When attachToRoot
    // is true, the inflated row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BtroomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) becomes inflate(inflater, default component), then
    // inflateInternal(inflater, R.layout.item_btroom_rec_list, null, false, component), which
    // gives a row with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.item_btroom_rec_list is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static BtroomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtroomListItemBinding>inflateInternal(inflater, R.layout.item_btroom_rec_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BtroomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BtroomListItemBinding>inflateInternal(inflater, R.layout.item_btroom_rec_list, null, false, component);
  }

  public static BtroomListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_btroom_rec_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtroomListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type. The layout id given to the base
    // class is item_btroom_rec_list, so the view passed in is expected to be the root of that
    // layout.
    return (BtroomListItemBinding) ViewDataBinding.bind(component, view, R.layout.item_btroom_rec_list);
  }
}
