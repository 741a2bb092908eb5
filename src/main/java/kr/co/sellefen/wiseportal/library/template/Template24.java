/*
 * Runs a template screen whose layout, data updates, address lookup and stop handling are all
 * delegated to a WMInterface object created in templateInit. Data messages from the service update
 * the base data first and then pass the new list, model and flag on to that object. The
 * location-driven step runs only while the location flag is set, and the flag is then cleared.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.widget.LinearLayout;

import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

public class Template24 extends BaseTemplate {
	
	private static final String TAG = "wisemobile [ Template24 ] class";
	private WMInterface mInterface;
	
	/**
	 * Per-instance flag so the location-and-dial request is passed as true to template24Init at
	 * most once.
	 */
	private boolean dialFlg = true;
	
	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("24");
        
        try {
			// The interface object is created reflectively here, so later calls depend on this
			// step having run.
			mInterface = (WMInterface)WMExecuteObject.class.newInstance(); 
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} 
        
        mInterface.template24Init( this, getBaseInstance().getXmlModel(), (getBaseInstance().isLocationFlg() && dialFlg), getBaseInstance().getPhoneNumber(), 
									getBaseInstance().getAppState(), getBaseInstance().getServiceCode(), getBaseInstance().getSocket() );
        
		// After the first init with the location flag set, dialFlg turns false and later inits
		// pass false.
		if( getBaseInstance().isLocationFlg() && dialFlg ) {
			dialFlg = false;
		}
	}
	
	@Override
	public void displayTempalte() {
		LinearLayout contentLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		
		mInterface.displayTemplate24(this, contentLayout, getBaseInstance().getSiteDir(), mClickListener, getBaseInstance().isDataXmlFlg(), 
									 getBaseInstance().getDataList(), getBaseInstance().getDataModel() );

	}

	@Override
	protected void onStop() {
		WiseLog.v(TAG, "=============== Tempalte"+24+" onStop() 호출 : " + getBaseInstance().getRequestFileName() + " // finishFlg : " + getBaseInstance().isFinishFlg() );
		
		// 서비스가 대기모드가 아니고 finishFlg가 설정된 경우 finish()를 실행함.
		if( getBaseInstance().getXmlModel() != null && !getBaseInstance().getAppState().equals("STANDALONE") && getBaseInstance().isFinishFlg() ) {
			WiseLog.i(TAG, "onStop() : finish()실행");
			finish();
		}
		
		mInterface.onStopTemplate24();
		
		super.onStop();
	}

	@Override
	protected void receiveForServiceMessage(String code) {
		WiseLog.d( TAG, "receiveForServiceMessage : " + code );
		
		if( WMPCommon.isNotEmpty(code) ) {
			// A code ending in ".xml" names a data file, which is parsed and then pushed to the
			// interface object; any non-empty code marks data as loaded.
			if( code.endsWith(".xml") ) {
				// 데이터 xml 파일명을 저장해 놓음...
				getBaseInstance().setDataFileName(code);
				
				// xml 파싱 하여 멤버 변수에 저장 
				getBaseInstance().dataParsing();
				
				mInterface.setDataList24( getBaseInstance().getDataList() );
				mInterface.setDataModel24( getBaseInstance().getDataModel() );
			}
			getBaseInstance().setDataXmlFlg(true);	
			mInterface.setDataXmlFlg24(true);
		}
		
		if( !getBaseInstance().isLocationFlg() )
			return; 
		
		mInterface.receiveForServiceMessage();

		// Clearing the flag means the location step runs once per time the flag is set.
		getBaseInstance().setLocationFlg(false);
	}

	@Override
	public void setSendDataValue() {
		// The value is reset before the address lookup, so an earlier value is not kept.
		getBaseInstance().setSendDataValue( "" );
		getBaseInstance().setSendDataValue( mInterface.findAddressTemplate24() );
		WiseLog.i( TAG, "sendDataValue : " + getBaseInstance().getSendDataValue() );
	}
}
