/*
 * Binds one recommended-room list row to a RoomListResult.RecommendRoom. Unlike plain variables,
 * the item is registered for change callbacks, so edits inside it refresh the row. setItem and a
 * callback with fieldId 0 set bit 0x1, fieldId 19 sets 0x2, fieldId 18 sets 0x4, and invalidateAll
 * sets 0x8. executeBindings uses these bits so the join count depends on 0x1, 0x4 and 0x8, the
 * post count on 0x1, 0x2 and 0x8, and the other texts and images on 0x1 and 0x8.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class ItemBtroomRecListBinding extends BtroomListItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {

		// Nine views that have ids but no bindings fill slots 9 to 17 of the eighteen-slot array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.itemBtroomRecListShadow, 9);
		sViewsWithIds.put(R.id.itemBtroomRecListPh, 10);
		sViewsWithIds.put(R.id.itemBtroomObjectArea, 11);
		sViewsWithIds.put(R.id.guide1, 12);
		sViewsWithIds.put(R.id.guide2, 13);
		sViewsWithIds.put(R.id.btroomEnterBtn, 14);
		sViewsWithIds.put(R.id.btroomWriteCountIv, 15);
		sViewsWithIds.put(R.id.btroomCountLine, 16);
		sViewsWithIds.put(R.id.btroomUserCountIv, 17);
	}
	// views
	private final ConstraintLayout root;

	// dirty flag
	private long mDirtyFlags = -1;

	public ItemBtroomRecListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private ItemBtroomRecListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field: slot 0 holds the observed item registered in setItem.
		super(bindingComponent, root, 1
				, (View) bindings[16]
				, (TextView) bindings[14]
				, (TextView) bindings[3]
				, (ImageView) bindings[8]
				, (ImageView) bindings[6]
				, (TextView) bindings[7]
				, (TextView) bindings[2]
				, (TextView) bindings[5]
				, (ImageView) bindings[17]
				, (TextView) bindings[4]
				, (ImageView) bindings[15]
				, (Guideline) bindings[12]
				, (Guideline) bindings[13]
				, (ConstraintLayout) bindings[11]
				, (ImageView) bindings[1]
				, (ImageView) bindings[10]
				, (ImageView) bindings[9]
		);
		this.btroomInfo.setTag(null);
		this.btroomMasterBadge.setTag(null);
		this.btroomMasterImg.setTag(null);
		this.btroomMasterName.setTag(null);
		this.btroomName.setTag(null);
		this.btroomUserCount.setTag(null);
		this.btroomWriteCount.setTag(null);
		this.itemBtroomRecListImg.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * fieldId 0 is data binding's id for all properties at once, so it marks the whole row, just
	 * as setItem does.
	 */
	private boolean onItemChanged(com.alvobex.handset.beauty.response.RoomListResult.RecommendRoom Item, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// Example: a change with fieldId 19 sets 0x2. In executeBindings, 0x2 & 0xb is non-zero
		// while 0x2 & 0x9 and 0x2 & 0xd are zero, so only the post count is read and written.
		if (fieldId == 19) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 18) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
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
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onItemChanged((com.alvobex.handset.beauty.response.RoomListResult.RecommendRoom) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.alvobex.handset.beauty.response.RoomListResult.RecommendRoom item = this.mItem;
		String itemJoinCnt = null;
		String itemManagerNickName = null;
		String itemPostCnt = null;
		String itemGroupNm = null;
		String itemBadgeImgUrl = null;
		String itemManagerImgUrl = null;
		String itemThumbnailPath = null;
		String itemDescription = null;

		// 0xf covers every bit, so this only skips reading when nothing is dirty.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0x9L) != 0) {
				if (item != null) {
					// read item.getBadgeImgUrl()
					itemBadgeImgUrl = item.getBadgeImgUrl();
					// read item.getGroupNm()
					itemGroupNm = item.getGroupNm();
					// read item.getManagerNickName()
					itemManagerNickName = item.getManagerNickName();
					// read item.getManagerImgUrl()
					itemManagerImgUrl = item.getManagerImgUrl();
					// read item.getThumbnailPath()
					itemThumbnailPath = item.getThumbnailPath();
					// read item.getDescription()
					itemDescription = item.getDescription();
				}
			}
			// Example: fieldId 18 sets 0x4. 0x4 & 0xd is non-zero, but 0x4 & 0x9 and 0x4 & 0xb are
			// zero, so only getJoinCnt runs and only btroomUserCount is updated.
			if ((dirtyFlags & 0xdL) != 0) {
				if (item != null) {
					// read item.getJoinCnt()
					itemJoinCnt = item.getJoinCnt();
				}
			}
			if ((dirtyFlags & 0xbL) != 0) {
				if (item != null) {
					// read item.getPostCnt()
					itemPostCnt = item.getPostCnt();
				}
			}
		}
		if ((dirtyFlags & 0x9L) != 0) {
			// A null item reaches here with every string null, so the row's texts and images are
			// all passed nulls.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btroomInfo, itemDescription);
			com.alvobex.handset.binding.BindingAdapters.loadImage(this.btroomMasterBadge, itemBadgeImgUrl);
			com.alvobex.handset.binding.BindingAdapters.loadCircleImage(this.btroomMasterImg, itemManagerImgUrl);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btroomMasterName, itemManagerNickName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btroomName, itemGroupNm);
			com.alvobex.handset.binding.BindingAdapters.loadImageTrans(this.itemBtroomRecListImg, itemThumbnailPath);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			com.alvobex.handset.binding.BindingAdapters.btRoomCnt(this.btroomUserCount, itemJoinCnt);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			com.alvobex.handset.binding.BindingAdapters.btRoomCnt(this.btroomWriteCount, itemPostCnt);
		}
	}

	// setters
	@Override
	public void setItem(com.alvobex.handset.beauty.response.RoomListResult.RecommendRoom Item) {
		// updateRegistration comes first and moves the observation from the old item to the new
		// one, so later field changes report through localFieldId 0.
		updateRegistration(0, Item);
		this.mItem = Item;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Only the item's id is accepted; any other id returns false and changes nothing.
		if (12 == variableId) {
			setItem((com.alvobex.handset.beauty.response.RoomListResult.RecommendRoom) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
