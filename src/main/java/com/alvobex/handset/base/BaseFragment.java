/*
 * Fragment base that keeps the host Context and, when the host is an Activity, the Activity from
 * onAttach, and logs view and lifecycle events under the subclass's simple name.
 */
package com.alvobex.handset.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvobex.handset.utils.SLog;

public abstract class BaseFragment extends Fragment {
	protected final String tag = this.getClass().getSimpleName();
	protected Context context;
	protected Activity activity;


	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.context = context;
		// activity stays null when the host context is not an Activity.
		if (context instanceof Activity) {
			this.activity = (Activity) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		SLog.lc(tag, "onCreateView");
		// The Fragment base call is used here, so a subclass that does not override this gets no
		// view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		SLog.lc(tag, "onDestroyView");
	}

	@Override
	public void onPause() {
		super.onPause();
		SLog.lc(tag, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		SLog.lc(tag, "onResume");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		SLog.lc(tag, "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}
}
