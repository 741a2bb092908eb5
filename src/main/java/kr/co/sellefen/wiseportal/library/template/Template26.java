/*
 * Shows a template screen by ensuring a data model exists, creating an empty one if none is set,
 * then handing the layout, XML model, data model, site directory and click listener to the shared
 * Template26 renderer.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;

public class Template26 extends BaseTemplate {

	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("26");
	}
	
	@Override
	public void displayTempalte() {
		LinearLayout contentLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		
		// The renderer always gets a non-null data model; an empty one stands in when none has
		// been parsed.
		if( getBaseInstance().getDataModel() == null ) {
			getBaseInstance().setDataModel( new DataXMLModel() );
		}
		
		WMCommonUtil.setDisplayTemplate26(this, contentLayout, getBaseInstance().getXmlModel(),  
				getBaseInstance().getDataModel(),getBaseInstance().getSiteDir(), mClickListener, getBaseInstance().isDataXmlFlg());
	}

}
