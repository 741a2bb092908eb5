/*
 * Shows a Google map inside a layout built from a template model, with a column of template
 * buttons beneath it. It marks the device position and, in "chain" mode, one marker per data row
 * geocoded from its address. displayTemplate builds the views and commits a SupportMapFragment,
 * whose onActivityCreated leads to setUpMapIfNeeded; the map callback wires the listeners, adds a
 * search button and places the here-marker, polling through mHandler once a second until a fix
 * exists. Data marker options stay in mLocationMap, and every redraw clears the map and re-adds
 * the here-marker plus all of them. lat/lng hold the last marked point, which findAddress turns
 * into "address#lat#lng" via the platform Geocoder, with LocationAsync querying Google's geocoding
 * JSON service in the background as a fallback.
 */
package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Template14Execute {
	private static final String TAG                      = "wisemobile [ Template14 ] class";
	/**
	 * Id given to maproot so the fragment transaction can place the map fragment into that
	 * container by id.
	 */
	private static final int    MAP_ROOT_ID              = 0x1004;
	private String              mapType                  = "";
	private RelativeLayout      maproot;
	/**
	 * Last accepted my-location fix; null until the first change event, and that first event is
	 * the only one that also moves the camera.
	 */
	Location                    currentLocation          = null;
	int                         loadCnt                  = 0;
	int                         currentLat               = 0;
	int                         currentLng               = 0;
	/**
	 * Coordinates of the point the here-marker was last drawn at, written by addMarker and by a
	 * long press and read by findAddress().
	 */
	double                      lat                      = 0;
	double                      lng                      = 0;
	private Activity            context;
	private GoogleMap           mGoogleMap;
	private OnFlagListener      flgListener;
	/**
	 * Set by a long press and cleared by the my-location button; while set, location change events
	 * are ignored so the point the user picked is not replaced.
	 */
	private boolean             doubleTapFlg             = false;
	private TemplateXMLModel    xmlModel;
	private String              siteDir;
	private Bitmap              hereMarker;
	private Bitmap              searchMarker;
	private String              currentLocationAddress   = "";
	/**
	 * Data marker options keyed by title; a later row with the same NAME overwrites the earlier
	 * one, so only one marker per title survives.
	 */
	private HashMap<String, MarkerOptions> mLocationMap
	                                                     = new HashMap<String, MarkerOptions>();
	private ArrayList<String>   dataList;
	private boolean				dataXmlFlg;
	private DataXMLModel 		dataModel; 
	
	private TransparentProgressDialog progress;
	private SupportMapFragment mMapFragment;
	
	private View           mSearchButton;
	/**
	 * Last coordinate found by LocationAsync.findGeoPoint; the IOException branch of the outer
	 * findGeoPoint returns it.
	 */
	private LatLng  	   mLatLng;
	private AlertDialog    mDialog; 
	/**
	 * Keys in the order they are listed in the choice dialog, so a tapped position maps back to a
	 * mLocationMap key.
	 */
	private ArrayList<String> mKeyList             = new ArrayList<String>();
	/**
	 * Message 0 is a one-second poll: it keeps rescheduling itself until getMyLocation returns a
	 * fix, then draws the here-marker and moves the camera; location change events and
	 * onStop/onDestroy remove pending polls.
	 */
	private Handler mHandler               = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Location currentLocation = mGoogleMap.getMyLocation();
			if(currentLocation == null) {
				mHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				addMarker(currentLocation, true);
			}
		}
	};
	
	/**
	 * With one data marker the camera goes straight to it; with several a dialog lists their
	 * titles, in HashMap iteration order rather than insertion order.
	 */
	private OnClickListener mSearchButtonListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if(mSearchButton != null) {
				if(mLocationMap.size() > 0) {
					Iterator<String> iterator = mLocationMap.keySet().iterator();
					if(mLocationMap.size() == 1) {
						String key = iterator.next();
						moveCameraSearchMarker(key);
					} else {
						mKeyList.clear();
						while(iterator.hasNext()) {
							String key = iterator.next();
							mKeyList.add(key);
						}
						
						ArrayAdapter<String> adapter = new ArrayAdapter<String> (context, android.R.layout.select_dialog_item, mKeyList) ;
						AlertDialog.Builder builder = new AlertDialog.Builder (context) ;
						  
						builder.setTitle("\uc774\ub3d9 \uc704\uce58 \uc120\ud0dd") ;        
						builder.setAdapter(adapter, mSearchListListener) ;
						mDialog = builder.create() ;
						mDialog.show() ;
					}
				}
			}
		}
	};
	
	/**
	 * Positions at or beyond mKeyList's size are ignored, so a stale dialog cannot index past the
	 * list.
	 */
	private DialogInterface.OnClickListener mSearchListListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int pos) {
			if(mKeyList.size() <= pos) {
				return ;
			}
			String key = mKeyList.get(pos);
			moveCameraSearchMarker(key);
		}
	} ;

	public Template14Execute(Activity context, OnFlagListener listener, TemplateXMLModel xmlModel) {
		this.context = context;
		this.flgListener = listener;
		this.xmlModel = xmlModel;
		
		// GoogleMap 생성하기 전에 필요한 초기화 작업들을 처리한다.
		GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.context) ;
		// Maps initialisation uses the application context and happens before any map fragment is
		// created in displayTemplate.
		MapsInitializer.initialize(this.context.getApplicationContext()) ;
		
	}

	/**
	 * Stores the data inputs for initialiseOverlays, then builds the map container above a
	 * vertical column of buttons, one per template button, and adds the map fragment.
	 */
	public void displayTemplate(Context context, LinearLayout layout, String siteDir,
			OnClickListener listener, boolean drawChainFlg, boolean xmlFlg,
			ArrayList<String> dataList, DataXMLModel dataModel) {
		this.siteDir = siteDir;
		this.dataList = dataList;
		this.dataXmlFlg = xmlFlg;
		this.dataModel = dataModel;
		
		// Map height is what remains of 470dp after the buttons, at 61dp each, and a 13dp gap; for
		// 2 buttons that is 470 - 122 - 13 = 335dp, converted to pixels piece by piece.
		int mainHeight = WMCommonUtil.dipToPixel(context, 470);
		int buttonCnt = xmlModel.getButtonCount();
		int buttonHeight = WMCommonUtil.dipToPixel(context, 61);

		int buttonLayoutHeight = mainHeight;

		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		// Each button's id is its index i, the same index used to read its text, colours and
		// on/off images from xmlModel.
		for (int i = 0; i < buttonCnt; i++) {
			Button btnTemplate = new Button(context);
			int width = WMCommonUtil.dipToPixel(context, 293);
			int height = WMCommonUtil.dipToPixel(context, 47);
			LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(width, height, 0);
			ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(recyclerViewParams);
			int marginLeft = WMCommonUtil.dipToPixel(context, 0);
			int marginTop = WMCommonUtil.dipToPixel(context, 0);
			int marginRight = WMCommonUtil.dipToPixel(context, 0);
			int marginBottom = WMCommonUtil.dipToPixel(context, 15);
			// Only the first button gets a 13dp top margin; every button gets a 15dp bottom
			// margin.
			if (i == 0) {
				marginTop = WMCommonUtil.dipToPixel(context, 13);
			}
			marginParams.setMargins(marginLeft, marginTop, marginRight,
					marginBottom);
			btnTemplate.setLayoutParams(new LayoutParams(marginParams));
			btnTemplate.setId(i);
			String on = xmlModel.getButtonOnImge(i);
			String off = xmlModel.getButtonOffImge(i);

			// Both the on and off image must be given; with either missing the button keeps its
			// default background.
			if (WMCommonUtil.isNotEmpty(on) && WMCommonUtil.isNotEmpty(off)) {
				WMCommonUtil.setBackground(btnTemplate, WMCommonUtil.changeDrawable(
						WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), on, context.getResources()),
						WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), off, context.getResources())));
			}
			btnTemplate.setText(xmlModel.getButtonText(i));
			btnTemplate.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(i)));
			if(WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(i))) {
				// The size string is parsed as an integer, so a non-numeric value throws
				// NumberFormatException here.
				btnTemplate.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(i)));
			}
			buttonLayout.addView(btnTemplate);
		}

		buttonLayoutHeight -= buttonHeight * buttonCnt;
		buttonLayoutHeight -= WMCommonUtil.dipToPixel(context, 13);

		int marginLeft = WMCommonUtil.dipToPixel(context, 0);
		int marginTop = WMCommonUtil.dipToPixel(context, 13);
		int marginRight = WMCommonUtil.dipToPixel(context, 0);
		int marginBottom = WMCommonUtil.dipToPixel(context, 0);

		maproot = new RelativeLayout(context);
		RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonLayoutHeight);
		maproot.setLayoutParams(recyclerViewParams);
		maproot.setGravity(Gravity.CENTER_HORIZONTAL);
		maproot.setId(MAP_ROOT_ID);
		maproot.setPadding(marginLeft, marginTop, marginRight, marginBottom);

		// The map is set up only once the fragment's activity is created, which happens after the
		// committed transaction runs, not during this call.
		mMapFragment = new SupportMapFragment() {
			@Override
			public void onActivityCreated(Bundle savedInstanceState) {
				super.onActivityCreated(savedInstanceState);
				setUpMapIfNeeded();
			}
		};

		// The Activity passed to the constructor must be a FragmentActivity, or this cast throws
		// ClassCastException.
		FragmentManager mFragmentManager = ((FragmentActivity)this.context).getSupportFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		// maproot carries MAP_ROOT_ID and is attached to layout below, before the committed
		// transaction runs later on the main thread.
		mFragmentTransaction.add(MAP_ROOT_ID, mMapFragment);
		mFragmentTransaction.commit();

		layout.addView(maproot); 
		layout.addView(buttonLayout);

		WMCommonUtil.setOnclickListener(buttonLayout, listener);

		// Marker bitmaps and data marker options are prepared here, before the map exists;
		// addSearchMarker draws them once the first here-marker is placed.
		if (drawChainFlg) {
			initialiseOverlays();
			flgListener.changeFlag(false);
		}

	}

	/**
	 * Requests the map asynchronously once; the callback configures listeners, adds the search
	 * button and draws or starts polling for the here-marker.
	 */
	private void setUpMapIfNeeded() {
		// Do a null check to confirm that we have not already instantiated the map.
		if (mGoogleMap == null) {
			mMapFragment.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					mGoogleMap = googleMap;
					WiseLog.v(TAG, "-------- googleMap = " + (mGoogleMap != null));
					// Check if we were successful in obtaining the map.
					if (mGoogleMap != null) {
						WiseLog.v(TAG, "=====setUpMap=====");
						mGoogleMap.setMyLocationEnabled(true);
						mGoogleMap.setOnMyLocationChangeListener(locationChangeListener);
						mGoogleMap.setOnMapLongClickListener(mapLongClickListener);
						mGoogleMap.setOnMyLocationButtonClickListener(locationButtonClickListener);
						mGoogleMap.setOnMarkerClickListener(markerClickListener);	
						
						//My Location button 아래에 위치시킨다                                                        
						View locationButton = ((View) mMapFragment.getView().findViewById(0x2));

						// The search button is placed directly beneath that view with the same
						// size and right margin: at a density where 3dp is 3px, a top margin of 10
						// and height 40 give 10 + 40 + 3 = 53.
						if (locationButton != null) {
						    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
						    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
						    layoutParams2.setMargins(0, layoutParams.topMargin + layoutParams.height + WMCommonUtil.dipToPixel(context, 3), layoutParams.rightMargin, 0);
						    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
							
							// Pressed and normal images form a state drawable; if a resource is
							// missing the exception is caught and no search button is added.
							try {
								Drawable disabled = context.getResources().getDrawable(WMCommonUtil.getResourseIdByName(
										context.getPackageName(), "drawable", "ico_local_list_p"));
								Drawable enabled = context.getResources().getDrawable(WMCommonUtil.getResourseIdByName(
										context.getPackageName(), "drawable", "ico_local_list"));
								StateListDrawable drawable = WMCommonUtil.changeDrawable(disabled, enabled);
								
								mSearchButton = new View(context);
								WMCommonUtil.setBackground(mSearchButton, drawable);

								maproot.addView(mSearchButton, layoutParams2);
								setSearchButton();
								
							} catch (Resources.NotFoundException e) {
								e.printStackTrace();
							}
						}
						
						// Without a fix yet, polling through mHandler takes over until one
						// appears.
						Location currentLocation = mGoogleMap.getMyLocation();
						if(currentLocation == null) {
							mHandler.sendEmptyMessageDelayed(0, 1000);
						} else {
							addMarker(currentLocation, true);
						}
					}
				}
			});
		}
	}

	
	/**
	 * Shown only when at least one data marker exists; INVISIBLE keeps the button's space in the
	 * layout.
	 */
	private void setSearchButton() {
		if(mSearchButton != null) {
			if(mLocationMap.size() > 0) {
				mSearchButton.setVisibility(View.VISIBLE);
				mSearchButton.setOnClickListener(mSearchButtonListener);
			} else {
				mSearchButton.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Uses the first of up to five platform geocoder matches, or null when none match.
	 */
	private LatLng findGeoPoint(String address) {
		LatLng getLatLng = null;
		Geocoder geoCoder = new Geocoder(context);
		List<Address> list = null;
		try {
			list = geoCoder.getFromLocationName(address, 5);
			WiseLog.d(TAG, "listAddress = " + (list != null ? list.size() : 0));
			if (list != null && list.size() > 0) {
				Address addr = list.get(0);
				getLatLng = new LatLng(addr.getLatitude(), addr.getLongitude());
				WiseLog.d(TAG, "\uc8fc\uc18c\ub85c \ubf51\uc740 \uc704\ub3c4 : " + addr.getLatitude() + ", \uacbd\ub3c4 : " + addr.getLongitude());
			}
		} catch (IOException e) {
			e.printStackTrace();
			// On IOException a background lookup is started and whatever mLatLng holds now is
			// returned: the coordinate of an earlier completed lookup, or null; the new lookup
			// writes mLatLng only when it finishes.
			new LocationAsync(context).execute(new String[] {address});
			getLatLng = mLatLng;
		}
		return getLatLng;
	}
	
	/**
	 * Returns "address#lat#lng" for the current lat/lng from the platform geocoder.
	 */
	public String findAddress() {
		String addressString = findAddress(lat, lng);

		// When the geocoder gives nothing, a background lookup is started and the result uses the
		// address already cached in currentLocationAddress, for example "#37.5#127.0" when none
		// has been found yet.
		if (WMPCommon.isEmpty(addressString)) {
			// 기존의 방법으로 주소 값을 구하지 못했을 때, 새로운 API로 주소를 검색한다
			new LocationAsync(context).execute(new String[]{String.valueOf(lat), String.valueOf(lng)});
			StringBuffer buffer = new StringBuffer();
			buffer.append(currentLocationAddress);
			buffer.append("#");
			buffer.append(lat);
			buffer.append("#");
			buffer.append(lng);
			addressString = buffer.toString();
		}

		return addressString;
	}

	/**
	 * Dismisses any progress dialog, wipes all markers, records the fix in lat/lng and draws the
	 * here-marker followed by every data marker.
	 */
	private void addMarker(Location fromLocation, boolean isMoveCamera) {
		if(progress != null) {
			if(progress.isShowing()) {
				progress.dismiss();
			}
		}
		// clear removes data markers too, which is why addSearchMarker runs right after the
		// here-marker is added.
		mGoogleMap.clear();
		LatLng myLatLng = new LatLng(fromLocation.getLatitude(), fromLocation.getLongitude());

		lat = fromLocation.getLatitude();
		lng = fromLocation.getLongitude();

		MarkerOptions marker = new MarkerOptions().position(myLatLng);
		marker.icon(BitmapDescriptorFactory.fromBitmap(hereMarker));
		mGoogleMap.addMarker(marker);
		addSearchMarker(); 

		// Camera jumps to zoom 16 only when asked; later better fixes redraw markers without
		// moving the view.
		if(isMoveCamera) {
			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(myLatLng)                       // 현위치Sets the center of the map to location user
			.zoom(16)                               // Sets the zoom
			.build();                               // Creates a CameraPosition from the builder
			mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
	}

	/**
	 * Re-adds every stored data marker and refreshes the search button; nothing happens when the
	 * map of options is empty.
	 */
	private void addSearchMarker() {
		if(mLocationMap.size() > 0) {
			Iterator<String> iterator = mLocationMap.keySet().iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				MarkerOptions options = mLocationMap.get(key);
				mGoogleMap.addMarker(options);
			}
			setSearchButton();
		}
	}

	/**
	 * Loads default marker bitmaps from drawables, replaces them with template images when given,
	 * and in "chain" mode builds marker options for each data row.
	 */
	private void initialiseOverlays() {
		WiseLog.w(TAG, "=====> \uc624\ubc84\ub808\uc774 \ub4f1\ub85d <=====");

		mLocationMap.clear();
		hereMarker = BitmapFactory.decodeResource(context.getResources(),
				WMCommonUtil.getResourseIdByName(context.getPackageName(), "drawable", "pin_1"));
		searchMarker = BitmapFactory.decodeResource(context.getResources(), 
				WMCommonUtil.getResourseIdByName(context.getPackageName(), "drawable", "pin_2"));
		
		//마커가 있을 경우, 있는 것으로 셋팅함
		String markerMy = xmlModel.getMapMarkerMy();
		// Template images, when present, override the pin_1/pin_2 drawables loaded just above.
		String markerChain = xmlModel.getMapMarkerChain();

		if(WMCommonUtil.isNotEmpty(markerMy)) {
			hereMarker = WMCommonUtil.setUserImgBitmap(siteDir, context.getContentResolver(), markerMy);
		}
		if(WMCommonUtil.isNotEmpty(markerChain)) {
			searchMarker = WMCommonUtil.setUserImgBitmap(siteDir, context.getContentResolver(), markerChain);
		}

		// Only the value "chain" produces data markers; any other type leaves mLocationMap empty.
		mapType = xmlModel.getMapLocationType();
		WiseLog.i(TAG, "mapType : " + mapType);

		if (mapType.equals("chain")) {
			WiseLog.i(TAG, "\uac00\ub9f9\uc810 \ud45c\uc2dc");
			// dataList only gates this step; the rows themselves come from dataModel's cell data.
			if (dataXmlFlg && dataList != null && dataList.size()!= 0) {
				ArrayList<ArrayList<String>> dataXmlList = dataModel.getCellDataList();

				int locationCnt = dataXmlList.size();
				WiseLog.d(TAG,"\uc9c0\uc810 \uac1c\uc218 : " + locationCnt);
				
				if (locationCnt > 0 && !dataXmlList.isEmpty()) {
					for (int i = 0; i < locationCnt; i++) {
						ArrayList<String> listData = dataXmlList.get(i);
						StringBuffer buffer = new StringBuffer();
						String title = "";
						LatLng latLng = null;


						// Each cell is "ELEMENT;value": rows "NAME;Store A", "ADDRESS;Main St 1",
						// "TEL;555" give title "Store A" and snippet "Main St 1;555", which the
						// marker click listener splits back apart.
						for (int j = 0; j < listData.size(); j++) {
							WiseLog.d(TAG, listData.get(j));
							// The -1 limit keeps empty trailing values, so "TEL;" yields an empty
							// value; a cell with no ';' also gets an empty value.
							String [] tagData = listData.get(j).split(";", -1);

							String element = tagData[0];
							String data = "";
							if(tagData.length > 1) {
								data = tagData[1];
							}
							// Geocoding the address runs synchronously in the calling thread, once
							// per ADDRESS cell.
							if (element.equals("NAME")) {
								title = data;
								continue;
							}
							// 지역표기
							if (element.equals("ADDRESS")) {
								buffer.append(data);
								latLng = findGeoPoint(data);
								continue;
							}
							// TEL is appended after a ';', so ADDRESS has to come before TEL in a
							// row for the address to end up at index 0 of the snippet.
							if (element.equals("TEL")) {
								buffer.append(";");
								buffer.append(data);
								continue;
							}
						}

						// 좌표를 구하지 못한 지점은 건너뛴다
						if (latLng == null) {
							// Rows whose address could not be resolved get no marker.
							continue;
						}

						MarkerOptions options = null;
						LatLng latLng2 = new LatLng(latLng.latitude, latLng.longitude);
						options = new MarkerOptions().position(latLng2);
						options.icon(BitmapDescriptorFactory.fromBitmap(searchMarker));
						options.snippet(buffer.toString());
						options.title(title);
						mLocationMap.put(title, options);
					}
				}

			}
		}
	}

	/**
	 * The key must be present in mLocationMap; the camera animates to that marker at zoom 16.
	 */
	private void moveCameraSearchMarker(String key) {
		MarkerOptions options = mLocationMap.get(key);
		LatLng latLng = options.getPosition();
		CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16).build();
		mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}
	
	/**
	 * First fix draws the here-marker and moves the camera; later fixes redraw only when
	 * isBetterLocation prefers them over the stored one.
	 */
	private GoogleMap.OnMyLocationChangeListener locationChangeListener =
		new GoogleMap.OnMyLocationChangeListener() {

			public void onMyLocationChange(Location location) {
				WiseLog.v(TAG, "=======onMyLocationChange=======");
				// After a long press automatic updates stop, and any pending poll is cancelled so
				// it cannot redraw over the new fix.
				if(doubleTapFlg) return;
				if(mHandler.hasMessages(0)) {
					mHandler.removeMessages(0);
				}

				if (currentLocation == null) {
					WiseLog.v(TAG, "======= currentLocation = null =======");
					currentLocation = location;

					addMarker(location, true);
				} else {
					//베스트 업데이트
					if(!WMCommonUtil.isBetterLocation(location, currentLocation)) {
						return;
					}
					currentLocation = location;

					addMarker(location, false);
				}

			}
	};

	
	/**
	 * A long press moves the here-marker to the pressed point, keeps the data markers, updates
	 * lat/lng for findAddress and freezes automatic updates.
	 */
	private GoogleMap.OnMapLongClickListener mapLongClickListener =
		new GoogleMap.OnMapLongClickListener() {

			public void onMapLongClick(LatLng latLng) {
				mGoogleMap.clear();
				MarkerOptions options = new MarkerOptions().position(latLng);
				options.icon(BitmapDescriptorFactory.fromBitmap(hereMarker));
				mGoogleMap.addMarker(options);
				addSearchMarker();
				lat = latLng.latitude;
				lng = latLng.longitude;

				doubleTapFlg  = true;
			}
		};
	/**
	 * Clears the long-press freeze and redraws at the current fix when one exists.
	 */
	private GoogleMap.OnMyLocationButtonClickListener  locationButtonClickListener = new GoogleMap.OnMyLocationButtonClickListener() {
		@Override
		public boolean onMyLocationButtonClick() {
			doubleTapFlg = false;
			Location myLoc = mGoogleMap.getMyLocation();
			if(myLoc != null) {
				addMarker(myLoc, true);
			}
			// Returning false lets the map also run its default behaviour of centring on the
			// user's location.
			return false;
		}
	};
	

	private GoogleMap.OnMarkerClickListener markerClickListener =
		new GoogleMap.OnMarkerClickListener() {
		// Held on the listener so the call button's handler reads the phone number of the marker
		// clicked last.
		String tel = "";

		@Override
		public boolean onMarkerClick(Marker marker) {
			String title = marker.getTitle();
			String snippet = marker.getSnippet();
			// The here-marker has no title or snippet, so it falls through to the map's default
			// click handling.
			if(WMCommonUtil.isEmpty(title) || WMCommonUtil.isEmpty(snippet)) {
				return false;
			}
			// Index 0 is the address and index 1, when present, the phone number, matching how
			// initialiseOverlays builds the snippet.
			String [] ary = snippet.split(";",-1);
			String address = ary[0];
			tel = "";
			if(ary.length > 1) {
				tel = ary[1];
			}
			String msg = String.format("%s\n\nTel : %s", address, tel);

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setMessage(msg);

			// The call button appears only when a number exists; ACTION_CALL dials directly and
			// needs the CALL_PHONE permission.
			if (WMCommonUtil.isNotEmpty(tel)) {
				builder.setNeutralButton("\uc804\ud654\uac78\uae30", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
							if(WMCommonUtil.isNotEmpty(tel)) {
								Uri uri = Uri.parse("tel:"+tel);
								Intent intent = new Intent(Intent.ACTION_CALL,uri);
								intent.putExtra("RETURN_FLG", false);
								intent.putExtra("APP_STATE", "IVR");
								context.startActivity(intent);
							}
						}
					});
			}
			// Returning true consumes the click, so the map's default info window is not shown.
			builder.show();
			return true;
		}
	};

	
	/**
	 * Returns true when the allowed location providers include "gps"; otherwise it shows a dialog
	 * and returns false at once, without waiting for the user's choice.
	 */
	public boolean checkGpsService() {
		AlertDialog.Builder gsDialog;
		String gps = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		WiseLog.w(TAG, "## Check gps service ##");
		if (gps.indexOf("gps", 0) < 0) {
			WiseLog.w(TAG, "========> GPS status : OFF");
			gsDialog = new AlertDialog.Builder(context);
			gsDialog.setTitle("GPS \uc124\uc815 \ubcc0\uacbd");
			gsDialog.setMessage("GPS\uc124\uc815\uc774 \uc0ac\uc6a9 \uc548\ud568\uc73c\ub85c \ub418\uc5b4\uc788\uc2b5\ub2c8\ub2e4. \uc124\uc815\uc744 \ubcc0\uacbd \ud558\uc2dc\ub824\uba74 \ud655\uc778\uc744 \ub20c\ub7ec\uc8fc\uc138\uc694.");
			gsDialog.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
				// Confirming opens the system location settings screen.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// GPS설정 화면으로 이동
					Intent intent1 = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					intent1.addCategory(Intent.CATEGORY_DEFAULT);
					context.startActivity(intent1);
				}
			}).setNegativeButton("\ucde8\uc18c",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancelling closes the dialog and finishes the hosting Activity.
					dialog.cancel();
					context.finish();
				}
			}).create().show();
			return false;
		}
		WiseLog.w(TAG, "========> GPS status : ON");
		return true;
	}

	
	/**
	 * Shows a progress dialog and runs one lookup chosen by argument count: one argument is an
	 * address to resolve, two are latitude and longitude to reverse; results land in mLatLng or
	 * currentLocationAddress, and the task result is always null.
	 */
	class LocationAsync extends AsyncTask<String, String, String> {
		private TransparentProgressDialog mProgress;
		private Context mContext;

		public LocationAsync(Context ctx) {
			mContext = ctx;
		}

		@Override
		protected void onPreExecute() {
			mProgress = TransparentProgressDialog.show(mContext, "", "", true, true, null);
		}

		@Override
		protected String doInBackground(String... params) {
			WiseLog.v(TAG, "params = " + params.length);
			if(params.length == 1) {
				findGeoPoint(params[0]);
			} else if(params.length == 2) {
				findAddress(Double.parseDouble(params[0]), Double.parseDouble(params[1]));
			}
			return null;
		}

		/**
		 * Reverse geocodes over HTTP in the default locale's language and takes the first result's
		 * formatted_address; any network or parse failure leaves it null.
		 */
		private String findAddress(double lat, double lng) {
			String address = null;

			// google api 사용해서 주소 구하기 start
			Locale loc = Locale.getDefault();
			String ISO = loc.getLanguage();
			String urlString = "https://maps.google.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=false&language=" + ISO;
			HttpGet httpget = new HttpGet(urlString);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response;
			StringBuilder stringBuilder = new StringBuilder();
			InputStream stream = null;

			try {
				response = client.execute(httpget);
				HttpEntity entity = response.getEntity();
				stream = entity.getContent();
				InputStreamReader reader = new InputStreamReader(stream, "utf-8"); 
				int b;
				// The UTF-8 reader is consumed one character at a time into the builder; on an
				// exception the builder keeps whatever was read so far.
				while ((b = reader.read()) != -1) {
					stringBuilder.append((char) b);
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				client.getConnectionManager().shutdown();
			}

			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(stringBuilder.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// An empty or malformed body fails to parse and ends the lookup with null.
			if (jsonObject == null) {
				return address;
			}

			try {
				// An empty results array throws JSONException here, leaving currentLocationAddress
				// unchanged.
				address = ((JSONArray)jsonObject.get("results")).getJSONObject(0).getString("formatted_address");
				WiseLog.v(TAG, "address = " + address);
				currentLocationAddress = address;

			} catch (JSONException e) {
				e.printStackTrace();
			}
			// google api 사용해서 주소 구하기 end

			return address;
		}

		private LatLng findGeoPoint(String address) {
			LatLng getLatLng = null;
			String ISO = "";

			Locale loc = mContext.getResources().getConfiguration().locale;

			ISO = loc.getLanguage();

			// google api 사용해서 좌표 구하기 start
			String urlString2 = "https://maps.google.com/maps/api/geocode/json?address=" + Uri.encode(address) + "&sensor=false&language=" + ISO;
			// The address is URI-encoded into the query, and the language comes from the
			// resources' configuration locale.
			HttpGet httpget = new HttpGet(urlString2);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response;
			StringBuilder stringBuilder = new StringBuilder();
			InputStream stream = null;

			try {
				response = client.execute(httpget);
				HttpEntity entity = response.getEntity();
				stream = entity.getContent();
				InputStreamReader reader = new InputStreamReader(stream, "utf-8"); 
				int b;
				while ((b = reader.read()) != -1) {
					stringBuilder.append((char) b);
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				client.getConnectionManager().shutdown();
			}

			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(stringBuilder.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (jsonObject == null) {
				return getLatLng;
			}

			try {
				// Latitude and longitude come from results[0].geometry.location; a missing field
				// leaves getLatLng null and mLatLng unchanged.
				double lat = ((JSONArray)jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
				double lng = ((JSONArray)jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");

				WiseLog.v(TAG, "lat = " + lat + " || lng = " + lng);

				getLatLng = new LatLng(lat, lng);
				mLatLng = getLatLng;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// google api 사용해서 좌표 구하기 end

			return getLatLng;
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismisses only the dialog this task showed in onPreExecute.
			if(mProgress != null) {
				if(mProgress.isShowing()) {
					mProgress.dismiss();
				}
			}
		}
	}
	/**
	 * Builds "address#telephone" with an empty telephone part, or returns "" when nothing is
	 * found.
	 */
	private String getAddressTelnum(double lat, double lng) {
		return getAddressTelnum(lat, lng, "");
	}
	
	@SuppressWarnings("deprecation")
	private String getAddressTelnum(double lat, double lng, String telephone) {
		WiseLog.w(TAG, "getAddressTelnum() \ud638\ucd9c~~~");
		StringBuffer buffer = new StringBuffer();
		Geocoder geocoder = new Geocoder(context, context.getResources().getConfiguration().locale);
		List<Address> listAddress = null;
		try {
			listAddress = geocoder.getFromLocation(lat, lng, 1);
			for(int i = 0; i < listAddress.size(); i++) {
				WiseLog.e(TAG, listAddress.get(i).toString());
			}
			if (listAddress != null && listAddress.size() > 0) {

				currentLocationAddress = listAddress.get(0).getAddressLine(0).toString();

				buffer.append(listAddress.get(0).getAddressLine(0).toString());
				buffer.append("#");
				buffer.append(telephone);
			}

		} catch (IOException e) {
			e.printStackTrace();

		}
		return buffer.toString();
	}

	/**
	 * Dismisses open dialogs and cancels pending location polls so the handler stops touching the
	 * map.
	 */
	public void onStop() {
		if(progress != null) {
			progress.dismiss();
		}
		if(mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if(mHandler != null) {
			if(mHandler.hasMessages(0)) {
				mHandler.removeMessages(0);
			}
		}
	}

	/**
	 * Performs the same cleanup as onStop.
	 */
	public void onDestroy() {
		if(progress != null) {
			progress.dismiss();
		}
		if(mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if(mHandler != null) {
			if(mHandler.hasMessages(0)) {
				mHandler.removeMessages(0);
			}
		}
	}

	/**
	 * Looks up one address with the platform geocoder in the resources' locale and returns
	 * "line0#lat#lng", for example "Main St 1#37.5#127.0", or "" when nothing is found or on
	 * IOException.
	 */
	@SuppressWarnings("deprecation")
	public String findAddress(double lat, double lng) {
		WiseLog.w(TAG, "findAddress() \ud638\ucd9c~~~");
		StringBuffer buffer = new StringBuffer();
		Geocoder geocoder = new Geocoder(context, context.getResources().getConfiguration().locale);
		List<Address> listAddress = null;
		try {
			WiseLog.d(TAG, "lat = " + lat + " || lng = " + lng);
			listAddress = geocoder.getFromLocation(lat, lng, 1);
			for(int i = 0; listAddress != null && i < listAddress.size(); i++) {
				WiseLog.e(TAG, listAddress.get(i).toString());
			}
			if (listAddress != null && listAddress.size() > 0) {

				// Cached so findAddress() can still return an address when a later lookup comes
				// back empty.
				currentLocationAddress = listAddress.get(0).getAddressLine(0).toString();

				buffer.append(listAddress.get(0).getAddressLine(0).toString());
				buffer.append("#");
				buffer.append(lat);
				buffer.append("#");
				buffer.append(lng);
			}

		} catch (IOException e) {
			e.printStackTrace();

		}
		return buffer.toString();
	}
}
