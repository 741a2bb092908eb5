/*
 * Shows a list screen built from the template XML and turns a tapped row into actions.
 * displayTempalte passes the content layout, XML model and data list to a shared renderer and
 * attaches the item listener. The listener reads the tapped row's action and submit columns and
 * records the current template, next template and data XML names on wiseInstance. It then builds
 * the send data and may send a packet to the server. Last, it opens another template, dials, opens
 * the camera or starts a barcode scan. The activity-hold flag on wiseInstance is how the submit
 * step can block the move step.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.barcode.integration.IntentIntegrator;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

public class Template21 extends BaseTemplate{
	
	private static final String TAG = "wisemobile [ Template21 ] class";
	/**
	 * Rows of the list item contents from the XML model, filled in displayTempalte; the listener
	 * reads column 5 as a DTMF value, 6 as the action, 7 as the submit rule and 8 as the data XML
	 * name.
	 */
	private ArrayList<String[]> listResult;
	/**
	 * Both this field and act hold this activity, set in templateInit so the inner listener can
	 * reach them.
	 */
	private Context context;
	private Activity act;
	
	@Override
	public void templateInit() {
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
        setContentView(getBaseInstance().getTotalLayout());
        getBaseInstance().setTemplateId("21");
        context = this;
        act = this;
	}
	
	@Override
	public void displayTempalte() {
		// The content area is found by view id 1 inside the default template layout.
		LinearLayout contentLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		listResult = getBaseInstance().getXmlModel().getListItemArrayContentsList();
		
		// The renderer is always given a non-null data list, so an absent list becomes an empty
		// one here.
		if( getBaseInstance().getDataList() == null ) {
			getBaseInstance().setDataList( new ArrayList<>() );
		}
		
		// The renderer returns the list view it built, and row taps are routed to
		// ListViewItemClickListener.
		WMCommonUtil.setDisplayTemplate21(baseContext, contentLayout, getBaseInstance().getXmlModel(), 
				getBaseInstance().getSiteDir(), mClickListener, getBaseInstance().getDataList(), getBaseInstance().isDataXmlFlg())
				.setOnItemClickListener( new ListViewItemClickListener() );
	}
	
	/**
	 * 리스트뷰 아이템 선택시 해당값을 가지고 있는 액션 처리
	 *  
	 */
	private class ListViewItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// With a data XML loaded, every tap uses this first row whatever the position;
			// otherwise the tapped row is used.
			String[] firstRow = listResult.get(0); // 데이터가 있는건 하나의 row만 가져옴
			
			String[] rowData;
			if( !getBaseInstance().isDataXmlFlg() )
				rowData = listResult.get(position);
			else
				rowData = firstRow;
			
			String clickActionData = rowData[6];
			
			WiseLog.i( TAG, "list 템플릿 action 데이터 : " + clickActionData );
			
			
			// 서비스가 종료가 되었는지 여부 체크
			boolean isService = WMCommonUtil.getService(context);
			// This turns the boolean into a string and back, so it has the same value as
			// isService; when the service has stopped, the click flag is reset and nothing else
			// runs.
			if( !Boolean.parseBoolean(String.valueOf(isService)) ) {
				getBaseInstance().setButtonClickCk(false);
				return;
			}
			
			// 액션데이터값을 받아서 처리
			String actionClick = rowData[6];
			String submitClick = rowData[7];
			String submitTarget = ""; // : server, local
			String submitData = ""; // : data, file, dtmf

			WiseLog.i( TAG, "action 데이터 : " + actionClick + " submit 데이터 : " + submitClick );
			
				
			// An action that starts with "close" or "empty" is not split and stays whole as
			// actionKind.
			String actionKind = actionClick; // : move, tel, camera, barcode
			String actionData = "";
			if( WMPCommon.isNotEmpty(actionClick) 
					&& !(actionClick.substring(0,5).equals("close") || actionClick.substring(0,5).equals("empty")) ) {
				// The -1 limit keeps trailing empty fields, so "move`Next.xml" gives kind "move"
				// and data "Next.xml", and "move`" gives data "".
				String [] separatedAction = actionClick.split("`",-1);
				actionKind = separatedAction[0];
				actionData = separatedAction[1];
				WiseLog.i( TAG, "actionKind : " + actionKind + " // actionData : " + actionData );
			}
			
			
			// A submit rule such as "server`data" gives target "server" and data "data"; "empty"
			// leaves both as "".
			if( WMPCommon.isNotEmpty(submitClick) && !(submitClick.substring(0,5).equals("empty")) ) {
				String [] separatedTarget = submitClick.split("`",-1);			
				submitTarget = separatedTarget[0];
				submitData = separatedTarget[1];				
				WiseLog.i( TAG, "submitTarget : " + submitTarget + " // submitData : " + submitData );
			}			
			
			// 현재 템플릿명  
			wiseInstance.setNowTemplateXml(getBaseInstance().getRequestFileName());
			
			// actionKind가 empty인 경우는 다음템플릿명을 사용하지 않는다.
			if( actionKind.equals("empty") ) {
				actionData = "";
			}
			// The next template name is cleared for an "empty" action before it is stored.
			wiseInstance.setNextTemplateXml(actionData);
			
			
			// dataXml명 
			String dataXmlFileName = rowData[8];
			// Every "Data" in the name is replaced; for example "Data_01.xml" with phone number
			// "01012345678" becomes "01012345678_01.xml".
			dataXmlFileName = dataXmlFileName.replace("Data", getBaseInstance().getPhoneNumber());
			wiseInstance.setDataXml(dataXmlFileName);
			
			WiseLog.i( TAG, "nowTemplateXml :" + getBaseInstance().getRequestFileName()  + " // nextTemplateXml :" + actionData + " // dataXml : " + dataXmlFileName  );
			
			
			// The subclass fills the send value first, and getSendDataValue then reads it.
			setSendDataValue();
			
			String clickData = getSendDataValue();
						
			// 보낼 값이 없으면 선택한 위치를 사용 (IVR은 1부터)
			if( WMPCommon.isNull(clickData) ) {
				// Without a send value the row index is sent; position 2 becomes "2", or "3" in
				// IVR state, where counting starts at 1.
				clickData = String.valueOf( position );
				if( getBaseInstance().getAppState().equals("IVR") ) {
					clickData = String.valueOf( position + 1);
				}
			}
			
			String sendData = clickData;

			if( WMPCommon.isNotNull(clickData) ) {
				WiseLog.i( TAG, "=================> 데이터 처리 : " + clickData);
				// The value is added under the service code, and sendData then becomes the total
				// built up on wiseInstance.
				appendData( getBaseInstance().getServiceCode(), clickData );
				sendData = wiseInstance.getTotalSendData();
			}
			
			WiseLog.i( TAG, "inputCk : " + getBaseInstance().isInputCk() + " // Template ID : " + getBaseInstance().getXmlModel().getTemplateId() + " // appState : " + getBaseInstance().getAppState() );
			
			if( submitTarget.equals("server") ) {
				if( submitData.equals("data") && WMPCommon.isNotEmpty(sendData) ) {
					// Hold is set whenever server data is sent, so the move step below is skipped
					// for this tap.
					wiseInstance.setActivityHold(true);
					if( getBaseInstance().isInputFlg() && getBaseInstance().isInputCk() ) {
						Toast.makeText(getApplicationContext(), "값을 입력해 주십시오.", Toast.LENGTH_SHORT).show();
					} else {			
						WiseLog.i( TAG, "보낼 데이터 값 : " + sendData );
						String packet = "";
						
						// 대기 상태인 경우
						if( getBaseInstance().getAppState().equals("STANDALONE") ) {						
							packet = String.valueOf( WMCommonUtil.makePacket( getBaseInstance().getPhoneNumber(), "1", "C", "1", getBaseInstance().getServiceCode() , dataXmlFileName , sendData ) );
							
							// 수신된 데이터가 IVR인 경우
						} else if( getBaseInstance().getAppState().equals("IVR") ) {
							packet = String.valueOf( WMCommonUtil.makePacket( getBaseInstance().getPhoneNumber(), "1", "B", "2", sendData ) );
							
							// 수신된 데이터가 Agent인 경우
						} else if( getBaseInstance().getAppState().equals("AGENT") ) {
							packet = String.valueOf( WMCommonUtil.makePacket( getBaseInstance().getPhoneNumber(), "1", "D", "1", sendData ) );
						}
						
						sendPacketMsg( packet );
					}				
				} else if( submitData.equals("dtmf") ){
					// DTMF uses column 5, or the 1-based row number when that column is empty.
					clickActionData = rowData[5];			
					if( WMPCommon.isEmpty(clickActionData) ) {
						clickActionData = String.valueOf( position + 1 );
					}
					WiseLog.w( TAG, " ==========> 서버에 보낼 DTMF 값 : " + clickActionData );

					String packet = String.valueOf( WMCommonUtil.makePacket( getBaseInstance().getPhoneNumber(), "1", "B", "1", clickActionData ) );
					sendPacketMsg( packet );						
				} 
				else if( submitData.equals("sd") ) {
					// 별도 처리 없음
				}
				if( submitData.equals("data") || submitData.equals("file") ) {
					// The progress dialog is shown for both data and file submits to the server,
					// including the case where the input toast was shown.
					getBaseInstance().setProgress(TransparentProgressDialog.show(Template21.this, "", "", true, true, null));
				}
			} else if( submitTarget.equals("local") ) {
				// For local data, hold is set only when required input is missing, so the move
				// step is blocked in that case alone.
				if( submitData.equals("data") && getBaseInstance().isInputFlg() && getBaseInstance().isInputCk() ) {
					Toast.makeText(getApplicationContext(), "값을 입력해 주십시오.", Toast.LENGTH_SHORT).show();
					wiseInstance.setActivityHold(true);
				}
			}
					
			if( !wiseInstance.getActivityHold() && actionKind.equals("move") ) {
				// The next template must exist as a file under the site's work path, or the move
				// stops with a message.
				boolean existFileFlg = WMCommonUtil.isExistFile(actionData, String.valueOf(WMCommonUtil.workPath(getBaseInstance().getSiteDir())));
				if( !Boolean.parseBoolean(String.valueOf(existFileFlg)) ) {						
					Toast.makeText(getApplicationContext(), "해당페이지가 존재하지않습니다. \n종료후 업데이트파일을 다시 받아 주세요." , Toast.LENGTH_LONG).show();
					return; 
				}
				
				SiteInfoXMLModel siteModel = getSiteInfoXmlModel(getBaseInstance().getSiteDir());
				if( siteModel == null ) {
					return;
				}					

			    // The next template opens through a service, with the action name formed from the
			    // package name and the screen state passed as extras.
			    Intent i = new Intent(getPackageName()+".TEMPLATE_SERVICE");
				i.putExtra("PHONE_NUMBER", getBaseInstance().getPhoneNumber());
				i.putExtra("REQUEST_FILE_NAME", actionData);
				i.putExtra("APP_STATE", getBaseInstance().getAppState());
				i.putExtra("SITE_DIR", getBaseInstance().getSiteDir());
				i.putExtra("DATA_FLG", getBaseInstance().isDataXmlFlg());
				i.putExtra("DATA_FILE_NAME", getBaseInstance().getDataFileName());
				i.putExtra("SITE_IP", siteModel.getSiteIp());
				i.putExtra("SITE_UPDATE_PORT", siteModel.getSiteUpdatePort());
		   	    WMCommonUtil.startService(baseContext, i);
		    	
				wiseInstance.setActivityHold(false);
			} else if( actionKind.equals("tel") ) {
				// Dialing is only allowed in STANDALONE state; the call intent marks the new state
				// as IVR.
				if( getBaseInstance().getAppState().equals("STANDALONE") ) {
					Uri uri = Uri.parse("tel:"+actionData);
					Intent dial = new Intent(Intent.ACTION_CALL, uri);
					dial.putExtra("RETURN_FLG", false);
					dial.putExtra("APP_STATE", "IVR");
					
					startActivity(dial);
				} else {
					// 통화모드로 들어가면 전화연결을 하지 않는다.
					Toast.makeText(getApplicationContext(), "죄송합니다. 통화중 전화연결은 할 수 없습니다.", Toast.LENGTH_LONG).show();
				}		
			} else if( actionKind.equals("camera") ) { 
				// 내장카메라가 지원되지않는 단말에서는 동작을 하지 않는다.
				try {
					// 카메라 클래스가 있는지 확인한다.
					getClassLoader().loadClass( "kr.co.sellefen.wiseportal.library.camera.WiseCamera" );
				} catch (ClassNotFoundException e) {
					return;
				}
				
				// The photo is named from the current time, for example photo_ plus yyyyMMddHHmmss
				// plus .jpg, and saved under the root path.
				String mImgName = "photo_" + WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss") + ".jpg";
				getBaseInstance().setPhotoImgName(mImgName);
				getBaseInstance().setImageUri( Uri.fromFile(new File( String.valueOf(WMCommonUtil.rootPath()), getBaseInstance().getPhotoImgName() )) );						
				
				// 넘겨줄 action name
				// ex) 패키지명.CAMERA
		    	Intent i = new Intent();
		    	i.setAction(getPackageName()+".CAMERA");
		    	i.putExtra("OUT_PUT", getBaseInstance().getImageUri());
		        // The camera activity is found by an action formed from the package name; its
		        // result comes back with request code 0xFFDF.
		        startActivityForResult(i, 0xFFDF);					
			}  else if( actionKind.equals("barcode") ) { 
				IntentIntegrator.initiateScan(act);
			} else if( actionKind.equals("address") ) {
				// 별도 동작 없음
			} else if( actionKind.equals("empty") ) {
				// 별도 동작 없음
			}
			
			// This line runs only when no earlier return fired; the returns for a missing page,
			// missing site info or missing camera class leave the click flag as it was.
			getBaseInstance().setButtonClickCk(false);		
		}	
	}

}
