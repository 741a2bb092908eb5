/*
 * Binds one ProductItem into a product row. Brand and name go to text views through
 * BindingAdapters.commonText, and the image path goes to an ImageView through
 * BindingAdapters.loadImagePH. setItem sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under the lock, then applies all three
 * values when either bit is set (mask 0x3).
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.classes.main.community.viewing.ProductItem;

public class ViewingPrdtItemBinding extends ViewingProductItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 6 are id-only views; the root and the three bound views sit in slots 0 to 3.
    sViewsWithIds.put(R.id.viewingPrdtItemEmpty, 4);
    sViewsWithIds.put(R.id.viewingPrdtItem, 5);
    sViewsWithIds.put(R.id.viewingPrdtItemDelete, 6);
  }
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Stores the item, marks bit 0x1 and notifies property 12; the row updates on the next pass.
   */
  @Override
  public void setItem(ProductItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(12);
    super.requestRebind();
  }
  /**
   * Only id 12 is accepted; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setItem((ProductItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public ViewingPrdtItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 7 slots, 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewingPrdtItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[2]
        , (ImageView) bindings[6]
        , (View) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewingPrdtItemBrand.setTag(null);
    this.viewingPrdtItemImage.setTag(null);
    this.viewingPrdtItemName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With one variable, bit 0x2 is the full-invalidate bit, and the 0x3 mask in executeBindings
      // includes it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.brand
    java.lang.String itemBrand = null;
    // item.imagePath
    java.lang.String itemImagePath = null;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.name
    java.lang.String itemName = null;
    // item
    ProductItem item = mItem;

    itemJavaLangObjectNull = (item) != (null);
    // With a null item all three values stay null and the adapters are still called with them, for
    // example after setItem(null).
    if (((dirtyFlags & 0x3L) != 0) && itemJavaLangObjectNull) {

      itemBrand = item.getBrand();
      itemImagePath = item.getImagePath();
      itemName = item.getName();
    }
    // Brand, image and name are always set together, so any setItem rebinds all three views.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.commonText(this.viewingPrdtItemBrand, itemBrand);
      BindingAdapters.loadImagePH(this.viewingPrdtItemImage, itemImagePath, "300", "300");
      BindingAdapters.commonText(this.viewingPrdtItemName, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
