/*
 * Abstract binding for the item_home_viewing layout that exposes its image, text and container
 * views as final fields and a BeautyProfile variable named item. A subclass implements setItem,
 * and getItem only reads mItem. The static inflate overloads build the hierarchy from the layout
 * id, passing DataBindingUtil's default component when none is given. bind attaches to a view
 * already inflated from that layout.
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

import com.alvobex.handset.dto.BeautyProfile;

public abstract class ViewingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemViewingImg;

  @NonNull
  public final ConstraintLayout itemViewingInfoArea;

  @NonNull
  public final ConstraintLayout itemViewingPhoto;

  @NonNull
  public final TextView itemViewingTv;

  @NonNull
  public final ConstraintLayout itemViewingVideo;

  @NonNull
  public final ImageView viewingInfoUserImg;

  @NonNull
  public final TextView viewingInfoUserName;

  /**
   * Null until a subclass stores a profile through setItem; getItem returns it as is.
   */
  @Bindable
  protected BeautyProfile mItem;

  /**
   * Parameters follow alphabetical field order. Three of them share ConstraintLayout, so swapping
   * them still compiles but binds the wrong container.
   */
  protected ViewingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemViewingImg, ConstraintLayout itemViewingInfoArea,
      ConstraintLayout itemViewingPhoto, TextView itemViewingTv, ConstraintLayout itemViewingVideo,
      ImageView viewingInfoUserImg, TextView viewingInfoUserName) {
    // Only the component, root and local field count go to the base class; the views are kept in
    // this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewingImg = itemViewingImg;
    this.itemViewingInfoArea = itemViewingInfoArea;
    this.itemViewingPhoto = itemViewingPhoto;
    this.itemViewingTv = itemViewingTv;
    this.itemViewingVideo = itemViewingVideo;
    this.viewingInfoUserImg = viewingInfoUserImg;
    this.viewingInfoUserName = viewingInfoUserName;
  }

  /**
   * Abstract and accepts null, which getItem then returns.
   */
  public abstract void setItem(@Nullable BeautyProfile item);

  @Nullable
  public BeautyProfile getItem() {
    return mItem;
  }

  @NonNull
  public static ViewingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given parent for layout params and adds the view to it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_viewing, root, attachToRoot, component);
  }

  @NonNull
  public static ViewingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_viewing, null, false, component);
  }

  public static ViewingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a ViewingItemBinding for this layout id.
    return (ViewingItemBinding)ViewDataBinding.bind(component, view, R.layout.item_home_viewing);
  }
}
