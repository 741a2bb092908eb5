package kr.co.sellefen.wiseportal.library.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Function : 템플릿별 기능(초기화, 화면 표시, 결과 처리)을 모은 Interface
 * 
 */
public interface WMInterface {

	/**
	 * Function : 14번 기능에 대한 초기화 Method
	 * 
	 */
	public void template14Init(Activity activity,
			final OnFlagListener onFlagListener, TemplateXMLModel xmlModel,
			boolean backCk);

	/**
	 * Function : 14번 템플릿 화면 세팅
	 */
	public void displayTemplate14(Context context, LinearLayout centerLayout,
			String recvMsg, View.OnClickListener onBackListener,
			boolean selFinishFlg, boolean locationFlg,
			ArrayList<String> templateList, DataXMLModel dataModel);

	/**
	 * Function : 24번 기능에 대한 초기화 Method
	 * 
	 */
	public void template24Init(Activity activity, TemplateXMLModel xmlModel,
			boolean backCk, String phoneNumber, String serviceCode,
			String functionName, Socket socket);

	/**
	 * Template 24's counterpart of findAddressTemplate14. Both return the address as a String.
	 */
	public String findAddressTemplate24();

	/**
	 * Template 24 gets its own setters for data model, data list and data-XML flag, mirroring the
	 * same-named setters in WMBaseTemplateInterface.
	 */
	public void setDataModel24(DataXMLModel dataModel);

	public void setDataList24(ArrayList<String> dataList);

	/**
	 * Same contract as Activity.onKeyDown: true means the key was handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event);

	/**
	 * Teardown hooks are per template: 14 has both stop and destroy, while 24 has only stop.
	 */
	public void onDestroyTemplate14();

	public void onStopTemplate24();

	public void onStopTemplate14();

	public void setDataXmlFlg24(boolean dataXmlFlg);

	/**
	 * Function : 25번 기능에 대한 초기화 Method
	 * 
	 */
	public void template25Init(OnApplyDataListener onApplyDataListener);

	/**
	 * Function : 25번 템플릿 이미지 세팅.
	 */
	public void displayTemplate25(Context context, LinearLayout centerLayout,
			String recvMsg, String title,
			View.OnClickListener gridviewOnClickListener, TemplateXMLModel xmlModel);

	/**
	 * Function : 25번 ActivityResult 함수
	 */
	public void onActivityResult25(int requestCode, int resultCode,
			Intent data, Uri imageUri);

	// 27
	public void template27Init(OnApplyDataListener onApplyDataListener);

	/**
	 * Template 24's display call. Unlike displayTemplate14, it takes no locationFlg.
	 */
	public void displayTemplate24(Context context, LinearLayout centerLayout,
			String recvMsg, View.OnClickListener onBackListener,
			boolean selFinishFlg, ArrayList<String> templateList,
			DataXMLModel dataModel);

	/**
	 * Returns the ImageView it works with, just as displayTemplate28 returns a WebView, while the
	 * other display calls return nothing.
	 */
	public ImageView displayTemplate27(Context context, LinearLayout centerLayout,
			String recvMsg, View.OnClickListener onBackListener,
			TemplateXMLModel xmlModel, DataXMLModel dataModel, boolean inputMinumCk);

	public WebView displayTemplate28(Context context, LinearLayout centerLayout, String recvMsg,
								  TemplateXMLModel xmlModel,
								  DataXMLModel dataModel,
								  View.OnClickListener buttonOnClickListener,
								  View.OnTouchListener webViewOnTouchListener,
								  boolean locationFlg);
	/*
	 * Function : 28번 기능에 대한 초기화 Method
	 */
	public void tempalte28Init(OnApplyDataListener onApplyDataListener, 
								OnFlagListener onFlagListener);
	
	/*
     * Function : 28번 ActivityResult 함수
     */
	public void onActivityResult28(int requestCode, int resultCode, Intent data);
	
	/**
	 * Function : 전송 데이터 값 설정
	 */
	public void setSendDataValue();
	
	/*
     * Function : 서비스 메시지 수신 처리
     */
	public void receiveForServiceMessage();
	
	  /*
     * Function : 템플릿14 위치(주소) 값 가져오기
     */
	public String findAddressTemplate14();
	
	/*
     * Function : Http 파일 업로드용 AsyncTask생성 및 실행
     */
	public AsyncTask<String, String, String> startUploadFileTask(
			Context context, //
			Socket socket, //
			OnUploadListener onUploadListener, //
			String serverUrl, //
			String filePath, //
			String mtype, //
			String req_type, //
			String filesize);
	
	/**
	 * Function : 파일 다운로드 실행
	 */
	public void startDownLoadFileTask(
			final Context context, //
			final OnDownLoadListener downLoadListener, //
			final String url, //
			final String version, //
			final String saveFileName, //
			String dirName, //
			final ArrayList<String> codeDateList);
	
	/**
	 * Function : Clear WiseMoa offscreen 
	 */
	public void clearOverlayHere();
	
	/**
	 * Function : GCM / Call 수신 처리
	 */
	public void GCMReceiver(Context context, Intent intent);
	/**
	 * Takes the same Context and Intent pair a BroadcastReceiver receives.
	 */
	public void CallReceiver(Context context, Intent intent);
}
