/*
 * Renders template "2" by handing the container found by id 1 to
 * WMCommonUtil.setDisplayTemplate02, together with the XML model, site folder and base click
 * listener; templateInit installs that layout and must run first.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template02 extends BaseTemplate {

	
	@Override
	public void displayTempalte() {
		LinearLayout totalLayout = (LinearLayout) getBaseInstance().getTotalLayout().findViewById(1);
		WMCommonUtil.setDisplayTemplate02(baseContext, totalLayout,
				getBaseInstance().getXmlModel(), getBaseInstance().getSiteDir(), mClickListener);
		
	}
	
	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("2");
	}

}
