/*
 * Activity base that sets the layout from getLayoutId through data binding and keeps the generated
 * binding in the binding field.
 */
package com.alvobex.handset.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseActivity {

	protected B binding;

	protected abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// binding is only set after BaseActivity.onCreate returns, so subclasses can use it only
		// after calling super.onCreate.
		binding = DataBindingUtil.setContentView(this, getLayoutId());
	}
}
