/*
 * Lets the user pick a province and district from two spinners, choose a search mode (address,
 * road or building), type a word, and send the query as a packet over the socket held by
 * WiseSingleton. onCreate reads the intent extras, syncs the address data with the singleton, and
 * wires the spinners and buttons. It then reads the site info to decide which parts of the layout
 * to hide. Choosing a province rebuilds the district spinner, and both spinner listeners set
 * stateSelectFlg, which gates the search button. A failed send opens ConnectErrorActivity; the
 * back key asks before closing, and onStop always finishes the screen.
 */
package kr.co.sellefen.wiseportal.library.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.net.Socket;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * The activity is its own OnClickListener only for the three search-mode buttons, which onClick
 * tells apart by the ids that onCreate assigns to them.
 */
public class AddressMainActivity extends Activity implements View.OnClickListener {

	/**
	 ********************************************************* 
	 * 로그용 상수 선언
	 ********************************************************* 
	 */    
	private static final String TAG = "wisemobile [ AddressMainActivity ] class";

	/**
	 ********************************************************* 
	 * Layout
	 ********************************************************* 
	 */    
	AddressMainLayout addressMain;

	/**
	 * Kept as a field so onStop can dismiss the back-key confirmation if it is still showing.
	 */
	AlertDialog mAlertDialog;

	/**
	 ********************************************************* 
	 * 주소검색을 위한 내부 멤버 변수 및 상수 선언
	 ********************************************************* 
	 */        
	final int HOME = 0;
	/**
	 * HIDE and CLOSE double as option-menu item ids, added in onCreateOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	final int HIDE = 1;
	final int CLOSE = 2;
	final int SET = 3;

	/* 레이아웃 요소 */
	private Spinner state_spinner;
	ArrayAdapter<CharSequence> stateAdapSpin;

	private Spinner city_spinner;
	/**
	 * Replaced with a new adapter every time a province is chosen, so the district list always
	 * matches the current province.
	 */
	ArrayAdapter<CharSequence> cityAdapSpin;


	Button buildingBtn;
	Button cityBtn;
	Button roadBtn;

	private Button addrSearchBtn;
	EditText addrSearchText;

	SharedPreferences prefs;

	ImageView searchEx;
	
	/**
	 * Shown when a search is sent, and dismissed on a send exception and in onPause and onStop.
	 */
	private TransparentProgressDialog progress;

	/* 상태정보 및 상수 */
	String stateText = "";
	String cityText = "";
	/**
	 * Starts as "0", the same value as SEARCH_CITY, so address search is the mode even before any
	 * mode button is tapped.
	 */
	private String searchFilter = "0";

	/**
	 * The chosen value goes into the query string and also into the next template name, e.g.
	 * "address`2" for a building search.
	 */
	final String SEARCH_CITY = "0";
	final String SEARCH_ROAD = "1";
	final String SEARCH_BUILDING = "2";

	/**
	 * Layout modes read from the site info and applied by addressLayoutFilter; any other value
	 * leaves the full layout in place.
	 */
	public static final int ADDRESS_SEARCH_WORD_NO_BUTTON = 1;
	public static final int ADDRESS_SEARCH_WORD_BUTTON = 2;
	public static final int ALL_ADDRESS_SEARCH_NO_SEARCH_WORD_BUTTON = 3;
	public static final int ALL_ADDRESS_SEARCH = 0;


	/**
	 * Used as view ids for the mode buttons, so onClick can switch on getId.
	 */
	public static final int CITY_BUTTON = 0;
	public static final int ROAD_BUTTON = 1;
	public static final int BUILDING_BUTTON = 2;

	/**
	 * Match positions in the province spinner, because onItemSelected passes the position straight
	 * to changeCitySpinner; the order of the addr_state array must follow these values.
	 */
	final int ALL = 0;
	final int GANGWON = 1;
	final int GYEONGGI = 2;
	final int GYEONGNAM = 3;
	final int GYEONGBUK = 4;
	final int GWANGJU = 5;
	final int DAEGU = 6;
	final int DAEJEON = 7;
	final int BUSAN = 8;
	final int SEOUL = 9;
	final int ULSAN = 10;
	final int INCHEON = 11;
	final int JEONNAM = 12;
	final int JEONBUK = 13;
	final int JEJU = 14;
	final int CHUNGNAM = 15;
	final int CHUNGBUK = 16;

	/**
	 * addressData comes from the intent or, if empty, from the singleton; searchData holds the
	 * last query built by the search button.
	 */
	String addressData = "";  
	String searchData = "";  

	/* 소켓 작업이 필요한 변수 선언 */
	private WiseSingleton wiseInstance;

	/**
	 * The shared connection taken from the singleton in onCreate and checked with WVsock before
	 * each send.
	 */
	Socket socket;
	String phoneNumber = "";
	String templateXml = "";
	String appState = "";
	String siteDir = "";
	String submitData = "";

	/**
	 * True means no province or district is chosen, and it blocks the search. Both spinner
	 * listeners write it, so whichever callback runs last decides.
	 */
	boolean stateSelectFlg = false;

	/**
	 * 상태에 따라 시/군/구(읍/면/동) 스피너를 구성하는 배열 변경
	 * 
	 * @param addrState
	 * 			스피너에 보여줄 배열의 번호
	 */
	private void changeCitySpinner(int addrState) {

		int resourceId;

		// Maps a province position to its district array, e.g. position 9 (SEOUL) loads
		// addr_seoul; 0 and any unmatched position load addr_nothing.
		switch (addrState) 
		{
		case ALL:// 전국
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_nothing");
			break;
		case SEOUL:// 서울
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_seoul");
			break;
		case BUSAN:// 부산
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_busan");
			break;
		case DAEGU:// 대구
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_daegu");
			break;
		case INCHEON:// 인천
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_incheon");
			break;
		case GWANGJU:// 광주
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_gwangju");
			break;
		case DAEJEON:// 대전
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_daejeon");
			break;
		case ULSAN:// 울산
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_ulsan");
			break;
		case GYEONGGI:// 경기
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_gyeonggi");
			break;
		case GANGWON:// 강원
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_gangwon");
			break;
		case CHUNGBUK:// 충북
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_chungbuk");
			break;
		case CHUNGNAM:// 충남
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_chungnam");
			break;
		case JEONBUK:// 전북
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_jeonbuk");
			break;
		case JEONNAM:// 전남
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_jeonnam");
			break;
		case GYEONGBUK:// 경북
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_gyeongbuk");
			break;
		case GYEONGNAM:// 경남
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_gyeongnam");
			break;
		case JEJU:// 제주
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_jeju");
			break;
		default:
			resourceId = WMPCommon.getResourseIdByName(this.getPackageName(), "array", "addr_nothing");
			break;
		}

		// Setting a fresh adapter resets the district spinner to its first item, which in turn
		// fires the district listener and updates cityText and stateSelectFlg.
		cityAdapSpin = ArrayAdapter.createFromResource(this, resourceId, WMPCommon.getResourseIdByName(this.getPackageName(), "layout", "spinner_state_layout"));
		cityAdapSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		city_spinner.setAdapter(cityAdapSpin);


	}

	/**
	 * Shapes the screen from the site's address mode. 2 hides the area container and narrows the
	 * search box to 260dp with a 23dp top margin. 1 does the same and also hides the search button
	 * row. 3 hides the button row and gives the same size to the area container. 0 leaves
	 * everything.
	 */
	public void addressLayoutFilter(int addrState)
	{
	
		switch (addrState) {
		case ALL_ADDRESS_SEARCH:
			break;

		case ADDRESS_SEARCH_WORD_BUTTON:
			addressMain.getAddressAreaContainer().setVisibility(View.GONE);
			// Margins are set on MarginLayoutParams and then copied into
			// LinearLayout.LayoutParams, so the parent LinearLayout receives both the size and the
			// margin.
			ViewGroup.MarginLayoutParams searchParams = new ViewGroup.MarginLayoutParams(new
					LinearLayout.LayoutParams(DisplayUtil.dipToPixel(this, 260), ViewGroup.LayoutParams.WRAP_CONTENT));
			searchParams.setMargins(0, DisplayUtil.dipToPixel(this, 23), 0, 0);
			addressMain.getAddressSearchContainer().setLayoutParams(new LinearLayout.LayoutParams(searchParams));

			break;

		case ADDRESS_SEARCH_WORD_NO_BUTTON:
			addressMain.getAddressAreaContainer().setVisibility(View.GONE);
			addressMain.getAddressSearchButtonContainer().setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams searchParam1 = new ViewGroup.MarginLayoutParams(
					new LinearLayout.LayoutParams(DisplayUtil.dipToPixel(this, 260), ViewGroup.LayoutParams.WRAP_CONTENT));
			searchParam1.setMargins(0, DisplayUtil.dipToPixel(this, 23), 0, 0);
			addressMain.getAddressSearchContainer().setLayoutParams(new LinearLayout.LayoutParams(searchParam1));

			break;

		case ALL_ADDRESS_SEARCH_NO_SEARCH_WORD_BUTTON:
			addressMain.getAddressSearchButtonContainer().setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams areaParams = new ViewGroup.MarginLayoutParams(
					new LinearLayout.LayoutParams(DisplayUtil.dipToPixel(this, 260), ViewGroup.LayoutParams.WRAP_CONTENT));
			areaParams.setMargins(0, DisplayUtil.dipToPixel(this, 23), 0, 0);
			addressMain.getAddressAreaContainer().setLayoutParams(new LinearLayout.LayoutParams(areaParams));

			break;

		default:
			break;
		}

	}

	/**
	 * Each case sets searchFilter, shows the tapped button in its pressed image and the other two
	 * in normal images, and swaps the example image. E.g. tapping the road button sets filter "1",
	 * shows condition2_p and address_ex_input_road.
	 */
	@Override
	public void onClick(View v) {

		WiseLog.d(TAG, "id = "+v.getId());
		switch (v.getId()) 
		{
		case CITY_BUTTON:

			searchFilter = SEARCH_CITY;

			// The ON/OFF tags mark the active mode on the views themselves; this class only writes
			// them.
			v.setTag("ON");
			v.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition1_p"));

			roadBtn.setTag("OFF");
			roadBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition2_n"));

			buildingBtn.setTag("OFF");
			buildingBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition3_n"));

			searchEx.setImageResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_ex_input"));

			break;

		case ROAD_BUTTON:
			searchFilter = SEARCH_ROAD;

			v.setTag("ON");
			v.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition2_p"));

			cityBtn.setTag("OFF");
			cityBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition1_n"));

			buildingBtn.setTag("OFF");
			buildingBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition3_n"));

			searchEx.setImageResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_ex_input_road"));

			break;

		case BUILDING_BUTTON:

			searchFilter = SEARCH_BUILDING;

			v.setTag("ON");
			v.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition3_p"));

			cityBtn.setTag("OFF");
			cityBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition1_n"));

			roadBtn.setTag("OFF");
			roadBtn.setBackgroundResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_search_condition2_n"));

			searchEx.setImageResource(WMPCommon.getResourseIdByName(getPackageName(), "drawable", "address_ex_input_building"));

			break;

		default: 

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		/********************************************************* 
		 * View 작업
		 ********************************************************* 
		 */   
		addressMain = new AddressMainLayout(this);
		// On XGA screens the window is narrowed to three fifths of the height. E.g. a height of
		// 1024 gives 1024/5 = 204, then 204*3 = 612; the division comes first, so the remainder is
		// dropped.
		if (DisplayUtil.isXGAResolution(this)) {
			int height = DisplayUtil.displayHeight(this);
			int width = (height / 5) * 3;
			getWindow().setLayout(width, height);
		}
		setContentView(addressMain);
		/********************************************************* 
		 * Wise Portal Inital
		 ********************************************************* 
		 */      
		wiseInstance = WiseSingleton.getInstance(getApplicationContext());

		socket = wiseInstance.getWiseSocket();


		/********************************************************* 
		 * getIntent Information
		 ********************************************************* 
		 */    
		Intent intent = getIntent();
		// Any extra missing from the intent leaves its field null rather than "".
		phoneNumber = intent.getStringExtra("PHONE_NUMBER");
		appState = intent.getStringExtra("APP_STATE");
		siteDir = intent.getStringExtra("SITE_DIR");
		addressData = intent.getStringExtra("ADDRESS_DATA");
		submitData = intent.getStringExtra("SUBMIT_DATA"); 

		
		// An empty address from the intent falls back to the singleton's copy, and the result is
		// written back so both hold the same value.
		if( WMPCommon.isEmpty( addressData ) )
		{
			addressData = wiseInstance.getAddressData();	
		}

		wiseInstance.setAddressData(addressData);

		// The mode is read from the singleton's app state, not from the APP_STATE extra stored in
		// appState.
		if (((WiseSingleton) wiseInstance).getAppState().equals(
				"STANDALONE")) {
			// STANDALONE에서는 전송 데이터를 유지한다.
		}
		else
		{
			// local이 아닌 submit일 경우 이전에 보낸 전체 전송 데이터를 초기화
			if (WMPCommon.isNotEmpty(submitData) && !submitData.equals("local")) {
				wiseInstance.initTotalSendData();
			}			
		}

		/********************************************************* 
		 * 주소 검색 전용 Code ( 스피너 UI 및 스피너에 값 주입 )
		 **********************************************************        
		 */  

		// 스피너 - 시/도 설정

		state_spinner = addressMain.getAddrStateSpinner();		

		state_spinner.setPrompt("시/군을 선택해주세요");

		// Province names come from the addr_state array, shown with the spinner_state_layout row.
		stateAdapSpin = ArrayAdapter.createFromResource(this, 
				WMPCommon.getResourseIdByName(getPackageName(), "array", "addr_state"), 
				WMPCommon.getResourseIdByName(getPackageName(), "layout", "spinner_state_layout"));

		stateAdapSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		state_spinner.setAdapter(stateAdapSpin);

		state_spinner
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				// The display text, not the index, is kept, so the province name is what goes into
				// the query.
				String stateName = (String) parent
						.getItemAtPosition(position);
				stateText = stateName;

				if (position == 0) {
					stateSelectFlg = true; // 지역선택 안했음
				} else {
					stateSelectFlg = false; // 지역선택 했음
				}

				changeCitySpinner(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 스피너 - 시/군/구(읍/면/동) 설정

		city_spinner = addressMain.getAddrCitySpinner();		

		city_spinner.setPrompt("시/군/구를 선택해주세요");

		city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String cityName = (String) parent.getItemAtPosition(position);
				cityText = cityName;

				// The district header is recognised by its exact text, so the first item of each
				// district array must read exactly "시/군/구" for it to block the search.
				if (cityName.equals("시/군/구")) {
					stateSelectFlg = true;
				} else {
					stateSelectFlg = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		cityBtn = addressMain.getCityBtn();
		// These ids are the values onClick switches on; changing them requires changing the
		// constants together.
		cityBtn.setId(CITY_BUTTON); 

		roadBtn = addressMain.getRoadBtn();
		roadBtn.setId(ROAD_BUTTON); 
		buildingBtn = addressMain.getBuildingBtn();
		buildingBtn.setId(BUILDING_BUTTON);


		cityBtn.setOnClickListener(this);
		roadBtn.setOnClickListener(this);
		buildingBtn.setOnClickListener(this);

		/* 주소 검색 screen UI 설정 */
		searchEx = addressMain.getAddressSearchImage();

		addrSearchText = addressMain.getAddressEditView();

		addrSearchBtn = addressMain.getAddressSearchBtn();

		addrSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String searchWord = addrSearchText.getText().toString();

				// A search runs only when a region is chosen and the word is not empty; otherwise
				// the toast says which one is missing, checking the region first.
				if (!stateSelectFlg && !WMPCommon.isEmpty(searchWord)) 
				{
					progress = TransparentProgressDialog.show(AddressMainActivity.this, "", "", true, true, null);

					// Builds "province#district#filter#word", e.g. a road search for "X" gives
					// "서울#<district>#1#X". The '#' separator is not escaped inside the typed word.
					searchData = String.format("%s#%s#%s#%s", stateText,
							cityText, searchFilter, searchWord);

					// Tells the singleton which template to use next; the filter digit selects the
					// address, road or building variant.
					String nextTemplate = String.format("address`%s", searchFilter);

					wiseInstance.setNextTemplateXml(nextTemplate);

					// The packet carries the phone number and the query; the remaining arguments
					// are fixed literals.
					String sendData = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "C", "1", "999999999", "empty", searchData));

					WiseLog.i(TAG, "sendData ===> "+sendData);

					WMSocketInterface wmsi = null;
					try {
						// The socket helper is created reflectively from WiseMobileSocket's class
						// object and used only through the WMSocketInterface methods.
						wmsi = (WMSocketInterface) WiseMobileSocket.class.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}

					// When WVsock reports false, nothing is sent and the error screen opens
					// instead.
					Boolean sockState = wmsi.WVsock(socket);

					if(sockState)
					{
						try {
							// Any exception from the send dismisses the progress dialog and opens
							// the connection error screen.
							wmsi.TCP_Send(AddressMainActivity.this, sendData);

						} catch (Exception e) {
							e.printStackTrace();
							if (progress != null) {
								progress.dismiss();
							}
							Intent intent2 = new Intent(getApplicationContext(), ConnectErrorActivity.class);
							// CLEAR_TOP removes activities above an existing ConnectErrorActivity
							// instead of stacking a new one on top.
							intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent2);
						}
					}
					else
					{
						Intent intent2 = new Intent(getApplicationContext(), ConnectErrorActivity.class);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent2);
					}

				} else {
					if(stateSelectFlg)
						Toast.makeText(getApplicationContext(), "검색 지역을 선택해 주세요.",
								Toast.LENGTH_SHORT).show();
					else
						Toast.makeText(getApplicationContext(), "검색 데이터를 입력해 주세요.",
								Toast.LENGTH_SHORT).show();
				}
			}
		});

		/* 주소검색, 도로명검색, 건물명검색 버튼 세팅 */ 
		int addrState = 0;
		// The site's address mode is parsed as an integer. A missing model keeps 0, and a null or
		// non-numeric value throws NumberFormatException, which is logged and also keeps 0, so the
		// full layout is shown.
		SiteInfoXMLModel siteInfoXmlModel = WMCommon.getSiteInfoXmlModel(this, siteDir);
		if ( siteInfoXmlModel != null ) 
		{
			try
			{
				addrState = Integer.parseInt(siteInfoXmlModel.getSiteAddressState());
			}
			catch(NumberFormatException e)
			{
				WiseLog.e(TAG, "===== AddressState null =====");
			}
		}
		addressLayoutFilter(addrState); 

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The HIDE and CLOSE menu items exist only when the intent's APP_STATE is "IVR".
		if(this.appState.equals("IVR")) {
			menu.add(0, HIDE, 0, "HIDE");
			menu.add(0, CLOSE, 0, "CLOSE");
		}

		return super.onCreateOptionsMenu(menu);
	}  

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 

		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:	

			// Back always shows a non-cancelable confirmation; only the OK button finishes the
			// activity.
			AlertDialog.Builder alterBuilder = new AlertDialog.Builder(this);
			alterBuilder.setTitle("화면 닫기")
			.setMessage("현재 화면을 닫으시겠습니까?")
			.setCancelable(false)
			.setPositiveButton("확인", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					AddressMainActivity.this.finish();
				}
			})
			.setNegativeButton("취소", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return;

				}
			});

			mAlertDialog = alterBuilder.create();
			mAlertDialog.show();

			break;	
		}

		// Returns false for every key, including back, and never calls super.
		return false;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case HIDE:
			// HIDE just finishes this screen and leaves the service and the collected send data
			// intact.
			finish();
			return true;

		case CLOSE:



			// CLOSE stops the service whose action is the package name plus ".WMSERVICE", clears
			// the collected send data, sends the task to the back and finishes.
			Intent intent = new Intent(
					getPackageName() + ".WMSERVICE");
			intent.setPackage(getPackageName());
			stopService(intent);
			wiseInstance.initTotalSendData();
			moveTaskToBack(true);
			finish();

			return true;

		default:



			return false;
		}
	}  

	/**
	 ********************************************************* 
	 * Pause / Stop Method
	 ********************************************************* 
	 */      
	@Override
	protected void onPause() {
		/* roateScreen 방어 코드 */
		if(progress != null)
		{
			// Dismissed here so the progress dialog does not outlive the window when the screen
			// pauses or rotates.
			progress.dismiss();
		}
		super.onPause();		
	}	

	@Override
	protected void onStop() {

		/* roateScreen 방어 코드 */
		if(progress != null)
		{
			progress.dismiss();
		}

		/* 화면회전 dialog 방어 코드 */
		if (mAlertDialog != null && mAlertDialog.isShowing()) 
		{
			// Closes the back-key confirmation so it is not left attached to a window that is
			// going away.
			mAlertDialog.dismiss();
		}

		// Finishing on every stop means that leaving this screen, even briefly, ends it, and
		// returning needs a new launch with fresh extras.
		finish();
		super.onStop();
	}
}
