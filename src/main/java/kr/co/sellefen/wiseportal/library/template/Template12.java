/*
 * Builds template "12", which shows a radio group, and turns the user's choice into the value to
 * send. templateInit marks the screen as an input screen. displayTempalte keeps the RadioGroup it
 * gets back, and setSendDataValue later reads the checked button's id from it and stores that id
 * before the base class handles the send.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template12 extends BaseTemplate {

	private static final String TAG = "wisemobile [ Template12 ] class";

	/**
	 * Set by displayTempalte, which must run before setSendDataValue reads the checked id.
	 */
	RadioGroup radioGroup;

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);


		if (getBaseInstance().getDataList() == null) {
			getBaseInstance().setDataList(new ArrayList<String>());
		}
		radioGroup = WMCommonUtil.setDisplayTemplate12(BaseTemplate.baseContext, topLayout,
				getBaseInstance().getXmlModel(), getBaseInstance().getSiteDir(),
				mClickListener, getBaseInstance().getDataList(), getBaseInstance().isDataXmlFlg());
	}

	@Override
	public void setSendDataValue() {
		StringBuffer sb = new StringBuffer("");

		int checkedId = radioGroup.getCheckedRadioButtonId();
		// getCheckedRadioButtonId returns -1 when no button is selected.
		if (checkedId != -1) {
			// An empty current value gives just the id, e.g. "3". A non-empty one keeps it and appends "#3".
			if (WMPCommon.isEmpty(getBaseInstance().getSendDataValue())) {
				sb.append(checkedId);
			} else {
				sb.append(getBaseInstance().getSendDataValue()).append("#").append(checkedId);
			}
		} else {
			sb.append("");
			// With no selection, the value sent is the empty string and the input-check flag is
			// raised.
			getBaseInstance().setInputCk(true);
		}
		getBaseInstance().setSendDataValue(sb.toString());
		WiseLog.i(TAG, "sendDataValue : " + getBaseInstance().getSendDataValue());
		// The base implementation runs only after the new value has been stored.
		super.setSendDataValue();
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("12");
		// Marks this template as one that collects user input.
		getBaseInstance().setInputFlg(true);
	}

}
