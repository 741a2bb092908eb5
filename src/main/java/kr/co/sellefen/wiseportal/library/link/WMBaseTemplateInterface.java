/*
 * Declares the contract for a template host object: Activity-style callbacks (create, resume,
 * pause, stop, destroy, activity result, key, touch, menu and click events) plus getter and setter
 * pairs for the state a template works with. That state includes the parsed template, data and
 * site-info XML models, the screen layouts, a WebView, a java.net.Socket, a progress dialog,
 * SharedPreferences and many boolean flags. Only signatures are fixed here; call order and
 * defaults belong to the implementing class.
 */
package kr.co.sellefen.wiseportal.library.link;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

public interface WMBaseTemplateInterface {

	public boolean onTouch(View v, MotionEvent event);

	/**
	 * The OnApplyDataListener passed here receives a result string and an integer template ID
	 * through onApplyData.
	 */
	public void onCreate(Context context,
			OnApplyDataListener onApplyDataListener);

	public boolean onOptionsItemSelected(MenuItem item);

	public boolean onKeyDown(int keyCode, KeyEvent event);

	public void onResume();

	public void onDestroy();

	public void onPause();

	public void onStop();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onClick(View v);

	public String getSiteDir();

	public void setSiteDir(String siteDir);

	public String getResultActValue();

	public void setResultActValue(String resultActValue);

	/**
	 * The boolean is/set pairs below are plain flags that callers can check and flip; this
	 * interface gives them no default values.
	 */
	public void setBackCk(boolean backCk);

	public boolean isBackCk();

	public boolean isButtonClickCk();

	public void setButtonClickCk(boolean buttonClickCk);

	public TemplateXMLModel getXmlModel();

	public void setXmlModel(TemplateXMLModel xmlModel);

	public boolean getCancel();

	public void setSendDataValue(String sendDataValue);

	public String getSendDataValue();

	public boolean isInputFlg();

	public void setInputFlg(boolean inputFlg);

	public boolean isInputCk();

	public void setInputCk(boolean inputCk);

	public boolean isInputMinCk();

	public void setInputMinCk(boolean inputMinCk);

	public boolean isLocationFlg();

	public void setLocationFlg(boolean locationFlg);

	public boolean isEncDataCk();

	public void setEncDataCk(boolean encDataCk);

	public ArrayList<String> getDataList();

	public void setDataList(ArrayList<String> dataList);

	public DataXMLModel getDataModel();

	public void setDataModel(DataXMLModel dataModel);

	public LinearLayout getTopLayout();

	public Button getTemplateButton();

	public LinearLayout getCenterLayout();

	public void setTopLayout(LinearLayout topLayout);

	public void setCenterLayout(LinearLayout centerLayout);

	public TransparentProgressDialog getProgress();

	public void setProgress(TransparentProgressDialog progress);

	public String getServiceCode();

	public void setServiceCode(String serviceCode);

	/**
	 * DefalutTemplateLayout builds a vertical column holding a top row with ID TOP_LINEAR_LAYOUT
	 * and a center column with ID CENTER_LINEAR_LAYOUT, both LinearLayouts, the same type returned
	 * by getTopLayout and getCenterLayout.
	 */
	public DefalutTemplateLayout getTotalLayout();

	public void setTotalLayout(DefalutTemplateLayout totalLayout);

	public WebView getWeb();

	public void setWeb(WebView web);

	public boolean isFinishFlg();

	public void setFinishFlg(boolean b);

	/**
	 * A Socket is passed by reference, so a holder closing it ends the connection for every code
	 * path using the same object.
	 */
	public Socket getSocket();

	public void setSocket(Socket socket);

	public String getRequestFileName();

	public void setRequestFileName(String requestFileName);

	public String getDataFileName();

	public void setDataFileName(String dataFileName);

	public ArrayList<String> getCodeDateList();

	public void setCodeDateList(ArrayList<String> codeDateList);

	public boolean isDataXmlFlg();

	public void setDataXmlFlg(boolean dataXmlFlg);

	public boolean dataParsing();

	public boolean checkGpsService();

	public String getPhoneNumber();

	public void setPhoneNumber(String phoneNumber);

	public String getPhotoImgName();

	public void setPhotoImgName(String photoImgName);

	public Uri getImageUri();

	public void setImageUri(Uri imageUri);

	public void goBarcode();

	public void goCamera();

	public String getPhotoImgPath();

	public void setPhotoImgPath(String photoImgPath);

	public String getVideoThumbnail();

	public void setVideoThumbnail(String videoThumbnail);

	public void setCloseSmartARs();

	/**
	 * The template ID is a String here, while OnApplyDataListener.onApplyData takes it as an int.
	 */
	public String getTemplateId();

	public void setTemplateId(String templateId);

	public void appendData(String receiveMsg, String functionName);

	public SharedPreferences getPrefs();

	public void setPrefs(SharedPreferences prefs);

	public void sendPacketMsg(String packetMsg);

	/**
	 * Looks up a SiteInfoXMLModel by a site code string; the signature fixes no result for an
	 * unknown code.
	 */
	public SiteInfoXMLModel getSiteInfoXmlModel(String siteCode);

	public String getAppState();

	public void setAppState(String appState);

}
