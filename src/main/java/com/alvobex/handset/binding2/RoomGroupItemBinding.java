/*
 * Binds a room list row to a RoomListResult.MyRoom item: it shows the item's group name as text
 * and loads its icon through BindingAdapters.loadImagePH. The row root and the icon ImageView are
 * kept as fields here, while the text view and the image area are passed to the superclass.
 * setItem sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings refreshes both views when
 * either bit is set.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;

public class RoomGroupItemBinding extends BeautyRoomItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slot 3 is located by id; slots 0 to 2 are found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btrMyImgArea, 3);
  }


  private final ConstraintLayout rootLayout;

  private final ImageView iconView;

  public RoomGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 4 is one more than the highest slot used, 3.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RoomGroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
    );
    this.btrMyTv.setTag(null);
    // Slots 0 and 1 are not handed to the superclass, so this class keeps them and clears their
    // tags itself.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 12 is accepted; other ids return false.
    if (12 == variableId) {
      setItem((com.alvobex.handset.beauty.response.RoomListResult.MyRoom) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(
      com.alvobex.handset.beauty.response.RoomListResult.MyRoom Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemJavaLangStringIconImgURLJavaLangString300300300300 = null;
    java.lang.String itemGroupNm = null;
    com.alvobex.handset.beauty.response.RoomListResult.MyRoom item = this.mItem;

    // Mask 0x3 covers the item bit 0x1 and the invalidate bit 0x2. Both values stay null when no
    // item is set.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemJavaLangStringIconImgURLJavaLangString300300300300 = item.getIconImgUrl();
        // read item.groupNm
        itemGroupNm = item.getGroupNm();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item still reaches both calls, with null text and a null URL, and the fixed strings
      // "300" and "300" are passed as given.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btrMyTv, itemGroupNm);
      BindingAdapters
          .loadImagePH(this.iconView, itemJavaLangStringIconImgURLJavaLangString300300300300, "300",
              "300");
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
