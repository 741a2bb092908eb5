/*
 * Renders template "1" either as a list of image rows built from data-model cells or, when the
 * data model has no cells, as a column of buttons described by the template XML model. Before
 * showing rows it checks each cell's image on disk. Missing images are downloaded in batches, and
 * the screen is rebuilt when the pending-download counter falls back to zero. Tapping a row sends
 * a packet built from the row's tag over the shared socket. templateInit must run first, because
 * displayTempalte finds its container by id 1 inside the layout templateInit installs;
 * templateInit also registers this instance for data-change callbacks, which rebuild the screen
 * too.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.DownLoadFileTask;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Both listener roles feed back into displayTempalte: data changes arrive through onChangeData and
 * finished downloads through onSuccess.
 */
public class Template01 extends BaseTemplate implements DownLoadFileTaskDataXML.ChangeDataListener,
		OnDownLoadListener {
	private static final String TAG = Template01.class.getSimpleName();
	DataXMLModel dataModel;
	TemplateXMLModel xmlModel;
	/**
	 * Count of DownLoadFileTask instances started and not yet reported through onSuccess; reaching
	 * zero triggers the rebuild.
	 */
	private int mDownLoadCnt = 0;

	/**
	 * Site folder re-read on each displayTempalte call and used to resolve image files on disk.
	 */
	String siteDir;

	/**
	 * Views that displayTempalte last added to the total layout.
	 */
	private final ArrayList<View> mAddedViews = new ArrayList<View>();

	/**
	 * Called again after downloads finish and on data change, so each call replaces the views it
	 * added to the total layout before with a fresh set.
	 */
	@Override
	public void displayTempalte() {
		// Id 1 names the container inside the DefalutTemplateLayout installed by templateInit, so
		// templateInit has to run before this lookup.
		LinearLayout totalLayout = (LinearLayout) getBaseInstance()
				.getTotalLayout().findViewById(1);
		// Removing the previous pass's views stops repeated calls from onSuccess and onChangeData
		// from stacking duplicate lists.
		for (View addedView : mAddedViews) {
			totalLayout.removeView(addedView);
		}
		mAddedViews.clear();
		// The models are re-read on every call, so a rebuild after a data change sees the latest
		// data.
		xmlModel = getBaseInstance().getXmlModel();
		siteDir = getBaseInstance().getSiteDir();
		dataModel = getBaseInstance().getDataModel();
		// Caps the number of download tasks started when ten or more images are missing.
		final int DOWN_RETRY_CNT = 10;
		ArrayList<String> dataCellList = new ArrayList<String>();
		dataCellList.addAll(dataModel.getDataList());
		// Non-empty data selects the list-of-rows layout; empty data falls through to the
		// XML-described buttons.
		if (dataCellList.size() > 0) {
			ArrayList<String> dataCodeList = new ArrayList<String>();
			dataCodeList.addAll(dataModel.getCodeDataList());
			if (dataCodeList.size() > 0) {
				for (int i = 0; i < dataCodeList.size(); i++) {
					Log.e("123", "dataCodeList.get(i) " + dataCodeList.get(i));
				}

			}

			if (dataCellList.size() > 0) {
				for (int i = 0; i < dataCellList.size(); i++) {
					Log.e("123", "dataCellList.get(i) " + dataCellList.get(i));
				}
			}
			ArrayList<String> imgNames = new ArrayList<String>();
			Log.e("123", "1111111");
			for (int i = 0; i < dataCellList.size(); i++) {
				// Field 0 of each semicolon-separated cell is the row image name; a cell without
				// ';' yields the whole string.
				String mainImgName = dataCellList.get(i).split(";")[0];
				Log.e("123", "1111111" + mainImgName);
				String pathMainBackImg = String.valueOf(WMCommonUtil.resourcePath(siteDir,
						mainImgName));
				File file = new File(pathMainBackImg);
				// Only images absent from the resolved site path are queued for download.
				if (!file.exists()) {
					imgNames.add(mainImgName);
					WiseLog.i(TAG, "[" + mainImgName + "] 파일 없음 파일 요청");
				}
			}

			// The HashSet removes duplicate names, so two rows sharing one image start a single
			// download; the set does not keep the original order.
			HashSet<String> listToSet = new HashSet<String>(imgNames);
			ArrayList<String> result = new ArrayList<String>(listToSet);
			String phoneNumber = getBaseInstance().getPhoneNumber();
			// 사이트 정보 가져오기
			SiteInfoXMLModel mySiteInfoXMLModel = getSiteInfoXmlModel(getBaseInstance().getSiteDir());

			// Any missing image defers the list: the dialog is shown and the rows are built only
			// after the downloads come back.
			if (result.size() > 0) {
				BaseTemplateExecute.showDialog();
				WiseLog.d(TAG, "===== DATA_XML 없는 이미지 개수 : " + result.size());

				int remain = result.size() % DOWN_RETRY_CNT;

				// With q = size/10 at least 1, ten tasks are started; each takes q names in order
				// from index, and while remain is not zero each inner step also takes one name
				// from the tail, counting down from the last. Example: 23 names give q = 2 and
				// remain = 3; batch 0 gets 0, 22, 1, 21; batch 1 gets 2, 20, 3; batches 2 to 9 get
				// two each, covering all 23.
				if (result.size() / DOWN_RETRY_CNT > 0) {
					int index = 0;
					for (int i = 0; i < DOWN_RETRY_CNT; i++) {
						ArrayList<String> imgSet = new ArrayList<String>();
						if (result.size() / DOWN_RETRY_CNT > 0) {
							for (int j = 0; j < result.size() / DOWN_RETRY_CNT; j++) {
								WiseLog.e(TAG, "dd2 " + result.get((result.size()/DOWN_RETRY_CNT)*DOWN_RETRY_CNT + remain-1));
								imgSet.add(result.get(index));
								index += 1;
								if (remain != 0) {
									int other = (result.size() / DOWN_RETRY_CNT)
											* DOWN_RETRY_CNT + remain;
									WiseLog.d(TAG, "otherCnt = " + other);
									WiseLog.e(TAG, "dd " + result.get((result.size()/DOWN_RETRY_CNT)*DOWN_RETRY_CNT + remain-1));
									imgSet.add(result
											.get((result.size() / DOWN_RETRY_CNT)
													* DOWN_RETRY_CNT + remain-1));
									remain -= 1;
								}
							}
						}
						DownLoadFileTask xml = new DownLoadFileTask(
								this, this, phoneNumber,
								mySiteInfoXMLModel.getSiteIp(),
								mySiteInfoXMLModel.getSiteUpdatePort(),
								siteDir, imgSet, "1");
						xml.executor();
						// Raised once per task started, so onSuccess can tell when the last one
						// has come back.
						mDownLoadCnt++;
					}
				} else if (result.size() > 0) {
					for (int i = 0; i < result.size(); i++) {
						ArrayList<String> imgSet = new ArrayList<String>();
							imgSet.add(result.get(i));
						WiseLog.e(TAG, "ss " + result.get(i));
						DownLoadFileTask xml = new DownLoadFileTask(
								this, this, phoneNumber,
								mySiteInfoXMLModel.getSiteIp(),
								mySiteInfoXMLModel.getSiteUpdatePort(),
								siteDir, imgSet, "1");
						xml.executor();
						mDownLoadCnt++;
					}

				}
			} else {
				// All images are present, so one inflated list_item row is built per cell inside a
				// vertical container.
				int rowNum = dataCellList.size();
				LinearLayout buttonLayout = new LinearLayout(baseContext);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				layoutParams.weight = 0.0f;
				buttonLayout.setLayoutParams(layoutParams);
				buttonLayout.setOrientation(LinearLayout.VERTICAL);
				buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);


				for (int i = 0; i < rowNum; i++) {
					LinearLayout rowlayout = (LinearLayout) ((LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(WMPCommon.getResourseIdByName(baseContext.getApplicationContext().getPackageName(), "layout", "list_item"), null);
					// Rows are fixed at 293x83 dp with 5 dp above and below, converted to pixels
					// for this device.
					int width = WMCommonUtil.dipToPixel(baseContext, 293);
					int height = WMCommonUtil.dipToPixel(baseContext, 83);
					LinearLayout.LayoutParams mLayoutParam = new LinearLayout.LayoutParams(width,
							height);
					mLayoutParam.weight = 0.0f;
					ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(mLayoutParam);
					p.setMargins(WMCommonUtil.dipToPixel(baseContext, 0), WMCommonUtil.dipToPixel(baseContext, 5), 
							WMCommonUtil.dipToPixel(baseContext, 0), WMCommonUtil.dipToPixel(baseContext, 5));
					rowlayout.setLayoutParams(new LinearLayout.LayoutParams(p));
					
					String bgStr = dataCellList.get(i).split(";")[0];
					if (WMCommonUtil.isNotEmpty("") && WMCommonUtil.isNotEmpty(bgStr)) {
						Drawable mBackOn = WMCommonUtil.changeDrawable(WMCommonUtil.setUserImg(siteDir,
								baseContext.getContentResolver(), "", baseContext.getResources()),	
								WMCommonUtil.setUserImg(siteDir,
										baseContext.getContentResolver(), bgStr, baseContext.getResources()));
						WMCommonUtil.setBackground(rowlayout, mBackOn);
					} else if(WMCommonUtil.isNotEmpty(bgStr)){
						Drawable mBackOn = WMCommonUtil.setUserImg(siteDir,
								baseContext.getContentResolver(), bgStr, baseContext.getResources());
						mBackOn.setColorFilter(0xff959595, PorterDuff.Mode.MULTIPLY);
						WMCommonUtil.setBackground(rowlayout, WMCommonUtil.changeDrawable(mBackOn, 
								WMCommonUtil.setUserImg(siteDir,
										baseContext.getContentResolver(), bgStr, baseContext.getResources())));
					}
					// Fields 1, 2 and 3 fill tv_1, tv_2 and tv_3, so each cell must hold at least
					// five fields; split drops trailing empty strings, so an empty last field also
					// counts as missing and throws ArrayIndexOutOfBoundsException.
					TextView mListTitle = (TextView) rowlayout.findViewById(WMPCommon.getResourseIdByName(baseContext.getApplicationContext().getPackageName(), "id", "tv_1"));
					mListTitle.setText(dataCellList.get(i).split(";")[1]);
					// The title colour comes from the first button's text colour in the template
					// XML.
					mListTitle.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(0)));
					
					TextView mListDate = (TextView) rowlayout.findViewById(WMPCommon.getResourseIdByName(baseContext.getApplicationContext().getPackageName(), "id", "tv_2"));
					mListDate.setText(dataCellList.get(i).split(";")[2]);
					
					TextView mListTime = (TextView) rowlayout.findViewById(WMPCommon.getResourseIdByName(baseContext.getApplicationContext().getPackageName(), "id", "tv_3"));
					mListTime.setText(dataCellList.get(i).split(";")[3]);
										
					// Field 4 becomes the row tag and is the payload sent when the row is tapped.
					rowlayout.setTag(dataCellList.get(i).split(";")[4]);
					buttonLayout.addView(rowlayout);	
					rowlayout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							WiseLog.e(TAG, "packetStr= " +v.getTag().toString());
							BaseTemplateExecute.showDialog();
							// Each '|' in the tag becomes '#' before the packet is built, so "A|B"
							// is sent as "A#B".
							String btnData = String.valueOf(v.getTag()
									.toString().replaceAll("\\|", "#"));
							// WISE MOBILE 공통 패킷
							String packetStr = WMCommonUtil.makePacket(
									WMCommonUtil
											.getPhoneInfo(getApplicationContext()),
									"1", "B", "2", btnData);
						
							WiseLog.e(TAG, "packetStr replace=" +packetStr);
							sendPacketMsg(packetStr);
						}
					});
				}
				// A header strip above the list, 277x27 dp, backed by the first button's off image
				// when one is named.
				TextView tv1 = new TextView(baseContext);
				String imgName = xmlModel.getButtonOffImge(0);
				int width = WMCommonUtil.dipToPixel(baseContext, 277);
				int height = WMCommonUtil.dipToPixel(baseContext, 27);
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(width, height);
				layoutParam.weight = 0.0f;
				ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(layoutParam);
				p.setMargins(WMCommonUtil.dipToPixel(baseContext, 15), WMCommonUtil.dipToPixel(baseContext, 23), 
						WMCommonUtil.dipToPixel(baseContext, 15), WMCommonUtil.dipToPixel(baseContext, 0));
				if(WMCommonUtil.isNotEmpty(imgName)){
					WMCommonUtil.setBackground(tv1, WMCommonUtil.setUserImg(siteDir,
							baseContext.getContentResolver(), imgName, baseContext.getResources()));
				}
				tv1.setLayoutParams(new LinearLayout.LayoutParams(p));
				tv1.setGravity(Gravity.CENTER);
				totalLayout.addView(tv1);
				mAddedViews.add(tv1);
				
				// The row container is wrapped in a ScrollView inflated from activity_scrollview,
				// with its scrollbar kept visible.
				View scrollView = (ScrollView) ((LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(WMCommonUtil.getResourseIdByName(baseContext.getPackageName(),	"layout", "activity_scrollview"), null);
				((ScrollView) scrollView).setScrollbarFadingEnabled(false);
				LinearLayout.LayoutParams mParam1 = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
				mParam1.weight = 0.0f;
				((ScrollView) scrollView).setLayoutParams(mParam1);
				((ScrollView) scrollView).addView(buttonLayout);
				totalLayout.addView(scrollView);
				mAddedViews.add(scrollView);

				WMCommonUtil.setOnclickListener(totalLayout, mClickListener);
			}
		} else {
			// No data cells: one Button is built per entry counted by getButtonCount.
			int buttonRowNum = xmlModel.getButtonCount();
			LinearLayout buttonLayout = new LinearLayout(baseContext);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layoutParams.weight = 0.0f;
			buttonLayout.setLayoutParams(layoutParams);
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			for (int i = 0; i < buttonRowNum; i++) {
				Button button = new Button(baseContext);
				int width = WMCommonUtil.dipToPixel(baseContext, 293);
				// Addons containing "bigbutton" in any letter case raise the height from 53 to 83
				// dp; only the first button gets a 20 dp top margin, and every button gets 13 dp
				// below.
				int height = xmlModel.getAddons().toLowerCase().contains("bigbutton") ? WMCommonUtil.dipToPixel(baseContext, 83)
						: WMCommonUtil.dipToPixel(baseContext, 53);
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(width, height);
				layoutParam.weight = 0.0f;
				ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(layoutParam);
				p.setMargins(WMCommonUtil.dipToPixel(baseContext, 0), i == 0 ? WMCommonUtil.dipToPixel(baseContext, 20) : WMCommonUtil
						.dipToPixel(baseContext, 0), WMCommonUtil.dipToPixel(baseContext, 0), WMCommonUtil.dipToPixel(baseContext, 13));
				button.setLayoutParams(new LinearLayout.LayoutParams(p));

				String onImge = xmlModel.getButtonOnImge(i);
				String offImge = xmlModel.getButtonOffImge(i);
				// With both images, on and off are paired; with only off, a gray-darkened copy
				// stands in for the second state; with neither, the default button background
				// stays.
				if(WMCommonUtil.isNotEmpty(onImge) && WMCommonUtil.isNotEmpty(offImge)){
					WMCommonUtil.setBackground(button,
							WMCommonUtil.changeDrawable(WMCommonUtil.setUserImg(siteDir,
									baseContext.getContentResolver(), onImge, baseContext.getResources()), 
									WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImge, baseContext.getResources())));
				} else if(WMCommonUtil.isNotEmpty(offImge)){
					Drawable mBackOn = WMCommonUtil.setUserImg(siteDir,
							baseContext.getContentResolver(), offImge, baseContext.getResources());
					mBackOn.setColorFilter(0xff959595, PorterDuff.Mode.MULTIPLY);
					WMCommonUtil.setBackground(button, WMCommonUtil.changeDrawable(mBackOn, 
							WMCommonUtil.setUserImg(siteDir,
									baseContext.getContentResolver(), offImge, baseContext.getResources())));
				}
				// The id is the index i and the tag the XML action; a text size, when given, must
				// parse as an int, or parseInt throws NumberFormatException.
				button.setId(i);
				button.setTag(xmlModel.getButtonAction(i));
				button.setText(xmlModel.getButtonText(i));
				button.setTextColor(WMCommonUtil.convertColorResource(xmlModel
						.getButtonTextColor(i)));
				if (WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(i))) {
					button.setTextSize((float) Integer.parseInt(xmlModel
							.getButtonTextSize(i)));
				}
				buttonLayout.addView(button);
			}

			View scrollView = (ScrollView) ((LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(WMCommonUtil
					.getResourseIdByName(baseContext.getPackageName(), "layout", "activity_scrollview"), null);
			((ScrollView) scrollView).setScrollbarFadingEnabled(false);
			LinearLayout.LayoutParams mParam1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			mParam1.weight = 0.0f;
			((ScrollView) scrollView).setLayoutParams(mParam1);
			((ScrollView) scrollView).addView(buttonLayout);

			totalLayout.addView(scrollView);
			mAddedViews.add(scrollView);

			WMCommonUtil.setOnclickListener(totalLayout, mClickListener);
		}
	}

	/**
	 * Called through the listener registered in templateInit; rebuilds with the new data and
	 * closes the loading dialog.
	 */
	@Override
	public void onChangeData() {
		WiseLog.e(TAG, "onChangeData()onChangeData()onChangeData()");
		displayTempalte();
		BaseTemplateExecute.dismissDialog();
	}

	/**
	 * Each finished task lowers the counter; only the one that brings it to zero re-runs
	 * displayTempalte, which repeats the disk check and then draws the rows.
	 */
	@Override
	public void onSuccess(int flag, int templateId) {
		mDownLoadCnt--;
		WiseLog.d(TAG, "====== downLoad count = " + mDownLoadCnt);
		if(mDownLoadCnt == 0){
			displayTempalte();
			BaseTemplateExecute.dismissDialog();
		}
	}

	@Override
	public void onFail(int flag, int templateId) {
	}

	/**
	 * If WVsock rejects the shared socket from BaseTemplateExecute.wiseInstance,
	 * ConnectErrorActivity is opened as a new task with clear-top instead of sending; otherwise
	 * TCP_Send is used and any exception is only printed, so the caller sees no failure.
	 */
	@Override
	public void sendPacketMsg(String packetStr) {
		WiseMobileSocket mSocket = new WiseMobileSocket();
		if (!mSocket.WVsock(BaseTemplateExecute.wiseInstance.getWiseSocket())) {
			Intent intent = new Intent(getApplicationContext(),
					ConnectErrorActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			try {
				WiseLog.e(TAG, "sendPacketMsg " + packetStr);
				mSocket.TCP_Send(getApplicationContext(),
						packetStr);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Must run before displayTempalte: it makes sure a data model exists, installs the total
	 * layout as the content view, sets template id "1", and registers this instance as the static
	 * data-change listener.
	 */
	@Override
	public void templateInit() {
		if (getBaseInstance().getDataModel() == null) {
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("1");

		// 데이터 변경 리스너 설정
		DownLoadFileTaskDataXML.setOnChangeDataListener(this);
	}

}
