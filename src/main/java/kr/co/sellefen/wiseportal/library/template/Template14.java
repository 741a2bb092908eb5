/*
 * Builds template "14" through a WMInterface created from WMExecuteObject, which draws the screen,
 * supplies the address that gets sent, and is told when the screen stops or is destroyed.
 * templateInit must run first, because it creates the interface that displayTempalte,
 * setSendDataValue and both lifecycle methods use. The interface reports a location flag change
 * back through changeFlag, which stores the flag on the shared base instance.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

public class Template14 extends BaseTemplate implements OnFlagListener{
	
	private static final String TAG = "wisemobile [ Template14 ] class";
	
	/* Interface 객체 */
	private WMInterface mInterface;
	
	/*
	 * 콜백을 한번만 태우기위한 플래그
	 */
	private boolean dialFlg = true;

	
	@Override
	public void displayTempalte() {
		
		LinearLayout topLayout = (LinearLayout) getBaseInstance().getTotalLayout().findViewById(1);
		
		// Passes the stored location flag and data, so the interface draws with the state that
		// changeFlag last set.
		mInterface.displayTemplate14(this, topLayout, getBaseInstance().getSiteDir(), 
									 mClickListener, getBaseInstance().isLocationFlg(), getBaseInstance().isDataXmlFlg(), 
									 getBaseInstance().getDataList(), getBaseInstance().getDataModel());
	}
	
	@Override
	public void changeFlag(boolean flag) {
		// Called back by the interface; the new flag is read again the next time the template is
		// displayed or initialized.
		getBaseInstance().setLocationFlg(flag);
	}
	
	@Override
	protected void onDestroy() {
		WiseLog.v(TAG, "=============== Tempalte14 onDestroy() : " 
		+ getBaseInstance().getRequestFileName() + " // finishFlg : " + getBaseInstance().isFinishFlg());
		/*
		 * 매핑 인터페이스 해제
		 */
		if (mInterface != null) {
			mInterface.onDestroyTemplate14();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		WiseLog.v(TAG, "=============== Tempalte14 onStop() : " 
		+ getBaseInstance().getRequestFileName() + " // finishFlg : " + getBaseInstance().isFinishFlg());

		// The activity finishes itself on stop only when an XML model exists, the app state is not
		// "STANDALONE", the finish flag is set, and getCancel is true. Otherwise it only logs.
		if (getBaseInstance().getXmlModel() != null){
			//standalone이 아니고,
			if(!getBaseInstance().getAppState().equals("STANDALONE") 
			&& getBaseInstance().isFinishFlg()){
				if(getBaseInstance().getCancel()){
					WiseLog.i(TAG, "onStop() : finish()  getBaseInstance().getCancel() "
					+ getBaseInstance().getCancel());

					finish();
				}
				else{
					WiseLog.i(TAG, "onStop() : finish()  getBaseInstance().getCancel() "
					+ getBaseInstance().getCancel());	
				}
			}
		}
		/*
		 * 매핑 인터페이스 해제
		 */
		if (mInterface != null) {
			// The interface's stop hook runs before super.onStop, whatever happened with finishing
			// above.
			mInterface.onStopTemplate14();
		}
		
		super.onStop();
	}
	
	
	
	@Override
	public void setSendDataValue() {
		getBaseInstance().setSendDataValue("");
		// The empty value set just before is overwritten by whatever address the interface finds.
		getBaseInstance().setSendDataValue(mInterface.findAddressTemplate14());
		WiseLog.i(TAG, "sendDataValue : " + getBaseInstance().getSendDataValue());
	}
	
	
	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("14");
		try {
			// Creates the interface through reflection on WMExecuteObject. If that fails, only the
			// stack trace is printed.
			mInterface = (WMInterface) WMExecuteObject.class.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		/*
		 * dialFlg : 콜백 한번만 태우기위한 플래그
		 */
		mInterface.template14Init(this, this, getBaseInstance().getXmlModel(), getBaseInstance().isLocationFlg() && dialFlg);
		
		/*
		 * 위 조건 만족할시 콜백 태우고 더이상 안태우기위해 플래그 변경
		 */
		if (getBaseInstance().isLocationFlg()&& dialFlg) {
			dialFlg = false;
		}
	}
	
}
