/*
 * Binds a section header with a tab strip and pager to a WeekBestCategoryFragment, attaching click
 * handlers to the title area and the more button. Setting the fragment sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings rebuilds and attaches both listeners when either bit is
 * present. The two listener objects are reused and re-pointed at the current fragment. A null
 * fragment leaves both locals null, so both views lose their click handlers.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FragmentWeekBestPrdtBinding extends BestPickTabBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {

		// The title, tab strip and pager have ids but no bindings; they go to slots 3 to 5 of the
		// six-slot array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvWbpTitle, 3);
		sViewsWithIds.put(R.id.wbpTab, 4);
		sViewsWithIds.put(R.id.wbpPager, 5);
	}
	// views
	private final ConstraintLayout root;
	// listeners
	private MoreClickListener moreClickListener;
	private TitleClickListener titleClickListener;

	// dirty flag
	private long mDirtyFlags = -1;

	public FragmentWeekBestPrdtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private FragmentWeekBestPrdtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[3]
				, (ConstraintLayout) bindings[2]
				, (ViewPager) bindings[5]
				, (SmartTabLayout) bindings[4]
				, (ConstraintLayout) bindings[1]
		);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.wbpMoreBtn.setTag(null);
		this.wbpTitleArea.setTag(null);
		setRootTag(root);
		invalidateAll();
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
			// 0x2 is part of the 0x3 mask, so a full refresh reattaches both listeners.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock, so a setFragment call during this
			// pass triggers a new pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.alvobex.handset.weekbest.WeekBestCategoryFragment fragment = this.mFragment;

		TitleClickListener fragmentClickTitle = null;
		MoreClickListener fragmentClickMoreBtn = null;

		// Example: setFragment sets 0x1, and 0x1 & 0x3 is non-zero, so both listeners are
		// re-pointed at the new fragment.
		if ((dirtyFlags & 0x3L) != 0) {
			if (fragment != null) {
				// read fragment::clickTitle

				if (titleClickListener == null) {
					titleClickListener = new TitleClickListener();
				}
				fragmentClickTitle = titleClickListener.setValue(fragment);

				// read fragment::clickMoreBtn

				if (moreClickListener == null) {
					moreClickListener = new MoreClickListener();
				}
				fragmentClickMoreBtn = moreClickListener.setValue(fragment);
			}
		}
		// This block sits outside the null check, so a null fragment pushes null listeners and
		// removes both click handlers.
		if ((dirtyFlags & 0x3L) != 0) {
			this.wbpMoreBtn.setOnClickListener(fragmentClickMoreBtn);
			this.wbpTitleArea.setOnClickListener(fragmentClickTitle);
		}
	}

	// setters
	@Override
	public void setFragment(com.alvobex.handset.weekbest.WeekBestCategoryFragment Fragment) {
		this.mFragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Uses the same id that setVariable accepts for the fragment.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Any id other than the fragment's leaves the binding untouched and returns false.
		boolean variableSet = true;
		if (10 == variableId) {
			setFragment((com.alvobex.handset.weekbest.WeekBestCategoryFragment) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public static class TitleClickListener implements android.view.View.OnClickListener {
		private com.alvobex.handset.weekbest.WeekBestCategoryFragment viewModel;

		public TitleClickListener setValue(com.alvobex.handset.weekbest.WeekBestCategoryFragment viewModel) {
			this.viewModel = viewModel;
			// Returns null for a null fragment, so the result can be passed straight to
			// setOnClickListener to clear it.
			return (viewModel == null) ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.viewModel.clickTitle(arg0);
		}
	}

	public static class MoreClickListener implements android.view.View.OnClickListener {
		private com.alvobex.handset.weekbest.WeekBestCategoryFragment viewModel;

		public MoreClickListener setValue(com.alvobex.handset.weekbest.WeekBestCategoryFragment viewModel) {
			this.viewModel = viewModel;
			// Same null rule as TitleClickListener.setValue.
			return (viewModel == null) ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.viewModel.clickMoreBtn(arg0);
		}
	}
}
