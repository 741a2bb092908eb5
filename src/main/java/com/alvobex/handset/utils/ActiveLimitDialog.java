/*
 * Shows a modal popup with an activity-limit date and reason and closes when the OK button is
 * pressed. The constructor only stores the two texts; onCreate inflates the layout, binds the
 * views and fills them.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;

public class ActiveLimitDialog extends AppCompatDialog implements View.OnClickListener {
	private Context mContext;
	private TextView tvDate;		//활동 제한일
	private TextView tvReason;		//제한사유
	private String date;
	private String reason;
	private ConstraintLayout btnOk;
	
	/**
	 * date and reason may be null or empty; onCreate then leaves the layout's own text in those
	 * views.
	 */
	public ActiveLimitDialog(Context context, String date, String reason) {
		super(context, R.style.CustomDialog_Popup_Base);
		mContext = context;
		this.date = date;
		this.reason = reason;
	}
	
	// 확인
	@Override
	public void onClick(View v) {
		// Only the btnOk id is handled; clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.btnOk:
			try {
				this.dismiss();
			} catch (Exception e) {
				SLog.e(e.toString());
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_active_limit);
		
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvReason = (TextView) findViewById(R.id.tvReason);
		btnOk = (ConstraintLayout) findViewById(R.id.btnOk);
		// The click listener must be attached after findViewById; before setContentView the button
		// would not be found.
		btnOk.setOnClickListener(this);
		
    	if (date != null && !"".equals(date)) {
    		tvDate.setText(date);
    	}
		if (reason != null && !"".equals(reason)) {
    		tvReason.setText(reason);
    	}
    	    	
	}
}
