/*
 * Gives typed access to the six views of the item_viewing_product layout, plus a bindable
 * ProductItem that a concrete subclass writes into them. The static inflate and bind methods
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with the layout id. setItem is abstract, and getItem returns the stored
 * mItem.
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

import com.alvobex.handset.classes.main.community.viewing.ProductItem;

public abstract class ViewingProductItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is assigned once, in the constructor, from the
   * subclass's arguments.
   */
  @NonNull
  public final ConstraintLayout viewingPrdtItem;

  @NonNull
  public final TextView viewingPrdtItemBrand;

  @NonNull
  public final ImageView viewingPrdtItemDelete;

  @NonNull
  public final View viewingPrdtItemEmpty;

  @NonNull
  public final ImageView viewingPrdtItemImage;

  @NonNull
  public final TextView viewingPrdtItemName;

  /**
   * Read by getItem. It is left null unless the subclass stores an item.
   */
  @Bindable
  protected ProductItem mItem;

  /**
   * ViewDataBinding must be constructed first. The six view references then arrive from the
   * subclass already cast to their declared types.
   */
  protected ViewingProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewingPrdtItem, TextView viewingPrdtItemBrand, ImageView viewingPrdtItemDelete,
      View viewingPrdtItemEmpty, ImageView viewingPrdtItemImage, TextView viewingPrdtItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewingPrdtItem = viewingPrdtItem;
    this.viewingPrdtItemBrand = viewingPrdtItemBrand;
    this.viewingPrdtItemDelete = viewingPrdtItemDelete;
    this.viewingPrdtItemEmpty = viewingPrdtItemEmpty;
    this.viewingPrdtItemImage = viewingPrdtItemImage;
    this.viewingPrdtItemName = viewingPrdtItemName;
  }

  /**
   * Accepts null. How the views show a missing item is up to the subclass.
   */
  public abstract void setItem(@Nullable ProductItem item);

  @Nullable
  public ProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the caller attaches
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewingProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewingProductItemBinding bind(@NonNull View view) {
    // Expects a view inflated from item_viewing_product. The cast in the component overload relies
    // on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewingProductItemBinding>inflateInternal(inflater, R.layout.item_viewing_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewingProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewingProductItemBinding>inflateInternal(inflater, R.layout.item_viewing_product, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewingProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewingProductItemBinding)ViewDataBinding.bind(component, view, R.layout.item_viewing_product);
  }
}
