/*
 * Binds a channel-pick layout to up to four ChannelPick items and a ChannelPickFragment. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings later
 * uses the collected bits to refresh only the views those bits cover. Bits 0x1, 0x2, 0x4, 0x8 and
 * 0x10 mark the fragment, item2, item3, item4 and item1, and invalidateAll sets 0x20, which is
 * part of every mask, so a full pass touches every view. No item is registered for change
 * callbacks, so edits inside an item appear only after its setter is called again.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentChannelPickBinding extends ChannelPickBinding {

	/**
	 * No included layouts, so mapBindings only resolves views within this layout.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {

		// These views have an id but no binding expression; mapBindings places the title, the two
		// pick areas, the four item images and the empty view at slots 18 to 25 of the array the
		// constructor reads.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvChnPickTitle, 18);
		sViewsWithIds.put(R.id.chnPickArea1, 19);
		sViewsWithIds.put(R.id.ivChnPickItem1, 20);
		sViewsWithIds.put(R.id.ivChnPickItem2, 21);
		sViewsWithIds.put(R.id.chnPickArea2, 22);
		sViewsWithIds.put(R.id.ivChnPickItem3, 23);
		sViewsWithIds.put(R.id.ivChnPickItem4, 24);
		sViewsWithIds.put(R.id.chnPickEmpty, 25);
	}
	// views
	private final ConstraintLayout root;
	private final ImageView thumbnail1;
	private final TextView runningTime1;
	private final ImageView thumbnail2;
	private final TextView runningTime2;
	private final ImageView thumbnail3;
	private final TextView runningTime3;

	private final TextView runningTime4;

	/**
	 * One listener instance per kind is created lazily and then re-pointed at the current fragment
	 * on each rebind, rather than allocated on every pass.
	 */
	private ContentsItemClickListener contentsItemClickListener;
	private TitleClickListener titleClickListener;

	private final ImageView thumbnail4;

	// dirty flag
	private long mDirtyFlags = -1;

	public FragmentChannelPickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// 26 is the length of the bindings array, so every slot index used below must fall between
		// 0 and 25.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 26, sIncludes, sViewsWithIds));
	}

	private FragmentChannelPickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no object is registered for change callbacks, which is
		// why onFieldChange has nothing to handle.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[19]
				, (LinearLayout) bindings[22]
				, (View) bindings[25]
				, (ConstraintLayout) bindings[2]
				, (ConstraintLayout) bindings[6]
				, (ConstraintLayout) bindings[10]
				, (ConstraintLayout) bindings[14]
				, (ConstraintLayout) bindings[1]
				, (ConstraintLayout) bindings[20]
				, (ConstraintLayout) bindings[21]
				, (ConstraintLayout) bindings[23]
				, (ConstraintLayout) bindings[24]
				, (TextView) bindings[5]
				, (TextView) bindings[9]
				, (TextView) bindings[13]
				, (TextView) bindings[17]
				, (TextView) bindings[18]
		);
		// Clearing the tags removes the binding markers that mapBindings used to find these views,
		// leaving the tags free for other use.
		this.chnPickItem1.setTag(null);
		this.chnPickItem2.setTag(null);
		this.chnPickItem3.setTag(null);
		this.chnPickItem4.setTag(null);
		this.chnPickTitleArea.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.thumbnail1 = (ImageView) bindings[11];
		this.thumbnail1.setTag(null);
		this.runningTime1 = (TextView) bindings[12];
		this.runningTime1.setTag(null);
		this.thumbnail2 = (ImageView) bindings[15];
		this.thumbnail2.setTag(null);
		this.runningTime2 = (TextView) bindings[16];
		this.runningTime2.setTag(null);
		this.thumbnail3 = (ImageView) bindings[3];
		this.thumbnail3.setTag(null);
		this.runningTime3 = (TextView) bindings[4];
		this.runningTime3.setTag(null);
		this.thumbnail4 = (ImageView) bindings[7];
		this.thumbnail4.setTag(null);
		this.runningTime4 = (TextView) bindings[8];
		this.runningTime4.setTag(null);
		this.tvChnPickItemNm1.setTag(null);
		this.tvChnPickItemNm2.setTag(null);
		this.tvChnPickItemNm3.setTag(null);
		this.tvChnPickItemNm4.setTag(null);
		// Stores this binding on the root view so the binding can later be looked up from that
		// view.
		setRootTag(root);
		// Schedules the first full bind, so every view is filled even if no setter is ever called.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// The dirty bits are shared between setters and executeBindings, so each read or write of
		// them takes this lock.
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
			// Plain assignment, not OR, is enough here, because 0x20 is in every mask and already
			// forces every block to run.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed here, so no field change ever marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared in one locked step, so a setter that runs during
			// this pass sets a fresh bit and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.alvobex.handset.ui.channelpick.ChannelPickFragment fragment = this.mFragment;
		com.alvobex.handset.dto.ChannelPick item2 = this.mItem2;
		com.alvobex.handset.dto.ChannelPick item3 = this.mItem3;
		com.alvobex.handset.dto.ChannelPick item4 = this.mItem4;
		com.alvobex.handset.dto.ChannelPick item1 = this.mItem1;
		ContentsItemClickListener fragmentClickContensItem = null;
		TitleClickListener fragmentClickTitle = null;
		String item2ContentTitle = null;
		String item2SiriesNm = null;
		String item2RunningTime = null;
		String item2ThumbnailPath = null;
		String item3ContentTitle = null;
		String item3SiriesNm = null;
		String item3RunningTime = null;
		String item3ThumbnailPath = null;
		String item4ContentTitle = null;
		String item4SiriesNm = null;
		String item4RunningTime = null;
		String item4ThumbnailPath = null;
		String item1ContentTitle = null;
		String item1SiriesNm = null;
		String item1RunningTime = null;
		String item1ThumbnailPath = null;

		// Example: setFragment alone leaves bits 0x1; 0x1 & 0x21 is non-zero, so the listeners are
		// rebuilt, while 0x1 & 0x22, 0x24, 0x28 and 0x30 are all zero, so no item is read.
		if ((dirtyFlags & 0x21L) != 0) {
			if (fragment != null) {
				// read fragment::clickContensItem
				if (contentsItemClickListener == null) {
					contentsItemClickListener = new ContentsItemClickListener();
				}
				// Inside this null check setValue always returns the listener. When the fragment
				// is null, both locals stay null, and the write phase below then clears the click
				// handlers.
				fragmentClickContensItem = contentsItemClickListener.setValue(fragment);
				// read fragment::clickTitle
				if (titleClickListener == null) {
					titleClickListener = new TitleClickListener();
				}
				fragmentClickTitle = titleClickListener.setValue(fragment);
			}
		}
		// Example: setItem2 sets 0x2, and 0x2 & 0x22 is non-zero, so only item2's getters run in
		// the read phase.
		if ((dirtyFlags & 0x22L) != 0) {
			// A null item leaves its four strings null, and those nulls are still handed to the
			// adapters in the write phase below.
			if (item2 != null) {
				// read item2.getContentTitle()
				item2ContentTitle = item2.getContentTitle();
				// read item2.getSiriesNm()
				item2SiriesNm = item2.getSiriesNm();
				// read item2.getRunningTime()
				item2RunningTime = item2.getRunningTime();
				// read item2.getThumbnailPath()
				item2ThumbnailPath = item2.getThumbnailPath();
			}
		}

		if ((dirtyFlags & 0x24L) != 0) {
			if (item3 != null) {
				// read item3.getContentTitle()
				item3ContentTitle = item3.getContentTitle();
				// read item3.getSiriesNm()
				item3SiriesNm = item3.getSiriesNm();
				// read item3.getRunningTime()
				item3RunningTime = item3.getRunningTime();
				// read item3.getThumbnailPath()
				item3ThumbnailPath = item3.getThumbnailPath();
			}
		}

		if ((dirtyFlags & 0x28L) != 0) {
			if (item4 != null) {
				// read item4.getSiriesNm()
				item4SiriesNm = item4.getSiriesNm();
				// read item4.getRunningTime()
				item4RunningTime = item4.getRunningTime();
				// read item4.getThumbnailPath()
				item4ThumbnailPath = item4.getThumbnailPath();
				// read item4.getContentTitle()
				item4ContentTitle = item4.getContentTitle();
			}
		}

		if ((dirtyFlags & 0x30L) != 0) {
			if (item1 != null) {
				// read item1.getContentTitle()
				item1ContentTitle = item1.getContentTitle();
				// read item1.getRunningTime()
				item1RunningTime = item1.getRunningTime();
				// read item1.getThumbnailPath()
				item1ThumbnailPath = item1.getThumbnailPath();
				// read item1.getSiriesNm()
				item1SiriesNm = item1.getSiriesNm();
			}
		}

		// All four item areas share one listener, so the fragment receives the clicked view and
		// must tell the items apart from it.
		if ((dirtyFlags & 0x21L) != 0) {
			this.chnPickItem1.setOnClickListener(fragmentClickContensItem);
			this.chnPickItem2.setOnClickListener(fragmentClickContensItem);
			this.chnPickItem3.setOnClickListener(fragmentClickContensItem);
			this.chnPickItem4.setOnClickListener(fragmentClickContensItem);
			this.chnPickTitleArea.setOnClickListener(fragmentClickTitle);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.thumbnail1, item3ThumbnailPath, "328", "186");
			com.alvobex.handset.binding.BindingAdapters.chncTime(this.runningTime1, item3RunningTime);
			com.alvobex.handset.binding.BindingAdapters.chncTitle(this.tvChnPickItemNm3, item3SiriesNm, item3ContentTitle);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.thumbnail2, item4ThumbnailPath, "328", "186");
			com.alvobex.handset.binding.BindingAdapters.chncTime(this.runningTime2, item4RunningTime);
			com.alvobex.handset.binding.BindingAdapters.chncTitle(this.tvChnPickItemNm4, item4SiriesNm, item4ContentTitle);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.thumbnail3, item1ThumbnailPath, "328", "186");
			com.alvobex.handset.binding.BindingAdapters.chncTime(this.runningTime3, item1RunningTime);
			com.alvobex.handset.binding.BindingAdapters.chncTitle(this.tvChnPickItemNm1, item1SiriesNm, item1ContentTitle);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.thumbnail4, item2ThumbnailPath, "328", "186");
			com.alvobex.handset.binding.BindingAdapters.chncTime(this.runningTime4, item2RunningTime);
			com.alvobex.handset.binding.BindingAdapters.chncTitle(this.tvChnPickItemNm2, item2SiriesNm, item2ContentTitle);
		}
	}

	// setters
	@Override
	public void setFragment(com.alvobex.handset.ui.channelpick.ChannelPickFragment Fragment) {
		// The field is stored before the dirty bit is set, so the pass that requestRebind
		// schedules reads the new fragment.
		this.mFragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies with the same id that setVariable maps to setFragment.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void setItem1(com.alvobex.handset.dto.ChannelPick Item) {
		this.mItem1 = Item;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	@Override
	public void setItem2(com.alvobex.handset.dto.ChannelPick Item) {
		this.mItem2 = Item;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setItem3(com.alvobex.handset.dto.ChannelPick Item) {
		this.mItem3 = Item;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	public void setItem4(com.alvobex.handset.dto.ChannelPick Item) {
		this.mItem4 = Item;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	/**
	 * Dispatches a variable id to its setter and returns false for any id it does not know; a
	 * value of the wrong type fails at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (10 == variableId) {
			setFragment((com.alvobex.handset.ui.channelpick.ChannelPickFragment) value);
		} else if (14 == variableId) {
			setItem2((com.alvobex.handset.dto.ChannelPick) value);
		} else if (15 == variableId) {
			setItem3((com.alvobex.handset.dto.ChannelPick) value);
		} else if (16 == variableId) {
			setItem4((com.alvobex.handset.dto.ChannelPick) value);
		} else if (13 == variableId) {
			setItem1((com.alvobex.handset.dto.ChannelPick) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Forwards a click on any item area to the fragment's clickContensItem, passing along the
	 * clicked view.
	 */
	public static class ContentsItemClickListener implements android.view.View.OnClickListener {
		private com.alvobex.handset.ui.channelpick.ChannelPickFragment viewModel;

		public ContentsItemClickListener setValue(com.alvobex.handset.ui.channelpick.ChannelPickFragment viewModel) {
			this.viewModel = viewModel;
			// Returning null for a null fragment lets the caller pass the result straight to
			// setOnClickListener, which then removes the handler.
			return (viewModel == null) ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.viewModel.clickContensItem(arg0);
		}
	}

	/**
	 * Forwards a click on the title area to the fragment's clickTitle, passing along the clicked
	 * view.
	 */
	public static class TitleClickListener implements android.view.View.OnClickListener {
		private com.alvobex.handset.ui.channelpick.ChannelPickFragment viewModel;

		public TitleClickListener setValue(com.alvobex.handset.ui.channelpick.ChannelPickFragment viewModel) {
			this.viewModel = viewModel;
			return (viewModel == null) ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.viewModel.clickTitle(arg0);
		}
	}
}
