/*
 * Builds template "18", an input screen drawn by WMCommonUtil.setDisplayTemplate18. It receives a
 * listener that writes the entered text straight into the base instance's send value. templateInit
 * makes sure a data model exists and sets the window to pan when the soft keyboard opens.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.view.WindowManager;
import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;

public class Template18 extends BaseTemplate {

	/**
	 * The helper calls this with the current text. Only the text is kept; the count is ignored.
	 */
	OnApplyDataListener applyListener = new OnApplyDataListener() {

		@Override
		public void onApplyData(String sendTextData, int count) {
			// Overwrites the send value on each call, so the last applied text is what gets sent.
			getBaseInstance().setSendDataValue(sendTextData);
		}
	};

	@Override
	public void displayTempalte() {
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout()
				.findViewById(1);
		WMCommonUtil.setDisplayTemplate18(this, getBaseInstance().getXmlModel(),
				getBaseInstance().getDataModel(), topLayout, getBaseInstance().getSiteDir(),
				mClickListener, mTouchListener, applyListener,
				getBaseInstance().isDataXmlFlg());
	}

	@Override
	public void templateInit() {
		// Runs before displayTempalte reads the model, so the helper never receives null.
		if (getBaseInstance().getDataModel() == null) {
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("18");

		/*
		 * 키보드가 올라오면 입력 중인 뷰가 가려지지 않도록 화면을 밀어 올린다.
		 */
		getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

}
