/*
 * Builds template "17" by passing the XML model, the site directory and the click listener to
 * WMCommonUtil.setDisplayTemplate17, which fills the layout with id 1 that templateInit installed.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template17 extends BaseTemplate {

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		WMCommonUtil.setDisplayTemplate17(BaseTemplate.baseContext, topLayout,
				getBaseInstance().getXmlModel(), getBaseInstance().getSiteDir(),
				mClickListener);
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("17");
	}

}
