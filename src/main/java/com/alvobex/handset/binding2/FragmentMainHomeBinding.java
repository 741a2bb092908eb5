/*
 * Binds the home layout, which wraps an included barcode binding inside a swipe-refresh container;
 * binding work is limited to running the included binding. The included binding's change callbacks
 * set bit 0x1, and invalidateAll sets 0x4. Either bit keeps hasPendingBindings true until
 * executeBindings clears it. setFragment only stores the fragment; it sets no bit and requests no
 * rebind.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public class FragmentMainHomeBinding extends HomeMainBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		
		// Six slots. The LinearLayout at slot 1 includes include_home_barcode, and that layout's
		// binding is stored at slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(1, new String[]{"include_home_barcode"}, new int[]{2}, new int[]{R.layout.include_home_barcode});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mainScrollview, 3);
		sViewsWithIds.put(R.id.homeEmpty, 4);
		sViewsWithIds.put(R.id.homeModuleArea, 5);
	}
	// views
	private final LinearLayout root;

	// dirty flag
	private long mDirtyFlags = -1;

	public FragmentMainHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
				bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private FragmentMainHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field: slot 0 observes the included barcode binding, whose changes arrive in
		// onFieldChange with localFieldId 0.
		super(bindingComponent, root, 1
				, (BarcodeBinding2) bindings[2]
				, (ConstraintLayout) bindings[4]
				, (LinearLayout) bindings[5]
				, (RefreshLayoutExIntercepter) bindings[0]
				, (NestedScrollView) bindings[3]
		);
		// Links the child binding to this one, so the child's rebinds are run from this binding's
		// passes.
		this.setContainedBinding(homeBarcode);
		this.mainHomeSwipe.setTag(null);
		this.root = (LinearLayout) bindings[1];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	private boolean onHomeBarcodeChanged(BarcodeBinding2 HomeBarcode, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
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
		// Work pending in the included binding also counts, even when this binding's own bits are
		// clear.
		if (homeBarcode.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		// Invalidates the child as well, so a full refresh also reaches the included views.
		homeBarcode.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onHomeBarcodeChanged((BarcodeBinding2) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Runs the child's pending bindings as part of this pass; no views are bound directly
		// here.
		ViewDataBinding.executeBindingsOn(homeBarcode);
	}

	// setters
	@Override
	public void setFragment(com.alvobex.handset.mainhome.MainHomeFragment Fragment) {
		this.mFragment = Fragment;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the lifecycle owner on to the included binding as well.
		homeBarcode.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (10 == variableId) {
			setFragment((com.alvobex.handset.mainhome.MainHomeFragment) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
