/*
 * Fragment base that inflates the getLayoutId layout with data binding and keeps the generated
 * binding under two field names, binding and viewBinding, which point to the same object.
 */
package com.alvobex.handset.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingFragment<B extends ViewDataBinding> extends BaseFragment {

	protected B binding;
	/** The same binding under the name some fragments use. */
	protected B viewBinding;

	protected abstract int getLayoutId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToParent is false because the fragment manager adds the returned root view to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		viewBinding = binding;

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
