/*
 * Builds template "10" by handing the XML model, the site directory, the click listener and a
 * string data list to WMCommonUtil.setDisplayTemplate10, which fills the layout with id 1 that
 * templateInit installed.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template10 extends BaseTemplate {

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		if (getBaseInstance().getDataList() == null) {
			// Replaces a missing list with an empty one, so the helper always receives a list even
			// when no data was loaded.
			getBaseInstance().setDataList(new ArrayList<String>());
		}
		WMCommonUtil.setDisplayTemplate10(BaseTemplate.baseContext, topLayout,
				getBaseInstance().getXmlModel(), getBaseInstance().getSiteDir(),
				mClickListener, getBaseInstance().getDataList(), getBaseInstance().isDataXmlFlg());
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("10");
	}

}
