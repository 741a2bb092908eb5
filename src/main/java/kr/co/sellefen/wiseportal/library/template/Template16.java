/*
 * Builds template "16" by passing the activity itself, the XML model, the site directory, the
 * click listener and the data model to WMCommonUtil.setDisplayTemplate16, which fills the layout
 * with id 1.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;

public class Template16 extends BaseTemplate {

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		// Unlike most templates here, it passes this activity rather than
		// BaseTemplate.baseContext.
		WMCommonUtil.setDisplayTemplate16(this, topLayout, getBaseInstance().getXmlModel(),
				getBaseInstance().getSiteDir(), mClickListener,
				getBaseInstance().getDataModel());
	}

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("16");
	}

}
