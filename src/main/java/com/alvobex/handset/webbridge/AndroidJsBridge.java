/*
 * Receives analytics payloads from web pages through GA_DATA and turns them into Google Analytics
 * hits on the main thread. Each payload is URL-decoded and parsed as JSON; type "P" builds a
 * screen view and anything else builds an event. Both paths overwrite custom dimensions 1, 2, 4, 5
 * and 9 with values derived from login state and preferences, and copy the other dimension keys
 * from the JSON. They send the hit through the shared tracker instance and add a product hit when
 * productType is "Y". A Firebase log event follows when appsFlyerType is "Y".
 */
package com.alvobex.handset.webbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.net.URLDecoder;

import org.json.JSONObject;

public class AndroidJsBridge {
	/**
	 * Receives the screen name and the currency setting; the hits themselves are sent through the
	 * shared tracker singleton, not through this field.
	 */
	private Tracker tracker;
	private Context context;
	/**
	 * Bound to the main looper so that work posted from the WebView's JavaScript thread runs on
	 * the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	
	public AndroidJsBridge(Tracker t, Context context) {
		this.tracker = t;
		this.context = context;
	}
	
	/**
	 * Returns at once, since parsing and sending happen later on the main thread. Exceptions there
	 * are only logged, so the page never receives a result.
	 */
	@JavascriptInterface
	public void GA_DATA(final String webJsonData) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// custom dimension 값 세팅
				// 회원번호 암호화 및 인증여부는 셋팅 전에 정제 작업을 하도록 한다.

				try {
					//urldecode 시 '+'가 공백으로 바뀌지 않도록 먼저 replace
					String repData = webJsonData;
					try {
						// URLDecoder.decode would turn a literal '+' into a space, so it is
						// escaped first: "a+b" becomes "a%2bb" and decodes back to "a+b".
						repData = repData.replaceAll("\\+","%2b");
					} catch (Exception ex) {
						SLog.e(ex.toString());
					}


					String decodeData = URLDecoder.decode(repData, "UTF-8");

					SLog.i("GA:::webJsonData:::" + decodeData);
					JSONObject json = new JSONObject(decodeData);
					String GAType = "";
					String mbslID = "";
					String mbrsrlNo = "";

					if (json.has("type") == true) {
						GAType = json.getString("type");
					}

					// Unlike the other keys these are read with getString. A payload missing
					// dimension1 or dimension2 therefore throws into the outer catch, and nothing
					// is sent, not even the Firebase event.
					mbslID = json.getString("dimension1");
					mbrsrlNo = json.getString("dimension2");

					
					// Only an exact, case-sensitive "P" selects a screen view; a missing type
					// leaves GAType empty and falls through to the event branch.
					if (GAType.equals("P")) {//screenview
						String authCertYn = "N";				//인증여부(Y/N/U)) 로그인 정보 있으면 Y
						String authLvalCode = "U";				//회원 등급 정보
						String GALoginType = "NORMAL";			//로그인타입(AUTO:자동, NORMAL:일반, KAKAO:카카오, MOBILE:간편, U:Unknown)
						String snsID = "";


						HitBuilders.HitBuilder screenView = new HitBuilders.ScreenViewBuilder();

						if(json.has("dimension14") == true) {
							// The screen name is set on the tracker field, where it stays for
							// later hits sent through that tracker.
							tracker.setScreenName(json.getString("dimension14"));
						}
						
						SLog.i("GA:::ScreenName:::" + json.optString("dimension14"));

						//인증여부값 세팅
						if (AppUtils.isAppLogin(context)) {

							String autoYn = AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN();
							String loginType = AppPreferences.getInstance(context).getPREF_GA_LOGIN_TYPE();

							// Only identifiers of at most 20 characters are encrypted, so a
							// 21-character one passes through unchanged. If encryption fails, the
							// ID is blanked.
							if( !("").equals(mbslID) && mbslID != null){
								snsID = mbslID;
								//회원번호 20자리 이하 경우 암호화

								if( mbslID.length() <= 20 ){
									try {
										snsID = StringUtils.encrypt( mbslID );
									} catch (Exception e) {
										SLog.e(e.toString());
										snsID = "";
									}
								}
							}else{
								snsID = "";
							}

							if( !("").equals(mbrsrlNo) && mbrsrlNo != null){
								//회원번호 20자리 이하 경우 암호화
								if( mbrsrlNo.length() <= 20 ){
									try {
										mbrsrlNo = StringUtils.encrypt( mbrsrlNo );
									} catch (Exception e) {
										SLog.e(e.toString());
										// On failure mbrsrlNo falls back to "U", not to the empty
										// string used for snsID.
										mbrsrlNo = "U";
									}
								}
							}else{
								mbrsrlNo = "U";
							}


							// Screen-view mapping: with auto-login "Y", the codes NO, MO and KA
							// give NORMAL, MOBILE and KAKAO, and any other code gives AUTO. With
							// any other auto-login value the same codes apply, but unknown codes
							// give NORMAL. A null or empty flag gives U.
							if (autoYn != null && !("").equals(autoYn)) {
								if ("Y".equals(autoYn) == true) {
									//True 인 경우
									if( "NO".equals(loginType) ){
										GALoginType = "NORMAL";
									}else if( "MO".equals(loginType) ){
										GALoginType = "MOBILE";
									}else if( "KA".equals(loginType) ){
										GALoginType = "KAKAO";
									}else{
										GALoginType = "AUTO";
									}
									
								} else {
									//autoYn 값이 not true 인경우

									if( "NO".equals(loginType) ){
										GALoginType = "NORMAL";
									}else if( "MO".equals(loginType) ){
										GALoginType = "MOBILE";
									}else if( "KA".equals(loginType) ){
										GALoginType = "KAKAO";
									}else{
										GALoginType = "NORMAL";
									}
								}
							} else {
								GALoginType = "U";
							}

							authCertYn = "Y";
							// The grade code comes from preferences, and a null or empty value is
							// reported as "U".
							authLvalCode = AppPreferences.getInstance(context).getPREF_APP_GRADECD();
							if (authLvalCode == null || "".equals(authLvalCode)) {
								authLvalCode = "U";
							}

						} else {
							// When logged out, all five derived dimensions are reset, so JSON
							// values for those slots are never sent.
							authCertYn = "N";
							snsID = "";
							GALoginType = "U";
							authLvalCode = "U";
							mbrsrlNo = "U";
						}
						
						//커스텀 dimension 값 셋팅
						for (int i = 1; i < 61; i++) {
							// i runs over 1..60. Slots 1, 2, 4, 5 and 9 always take the derived
							// values and ignore the JSON. Every other slot is copied only if the
							// JSON has the matching key, so "dimension3" goes to slot 3 while a
							// "dimension61" key is ignored.
							String dimensionNo = "";
							try {
								dimensionNo = "dimension" + String.valueOf(i);
							} catch (Exception ex) {
								SLog.e(ex.toString());
							}


							if (!("").equals(dimensionNo)) {
								if (i == 1) {	//회원 ID
									screenView.setCustomDimension(1, snsID);
								} else if (i == 2) {
									screenView.setCustomDimension(2, mbrsrlNo);
								} else if (i == 4) {//인증여부
									screenView.setCustomDimension(4, authCertYn);
								} else if (i == 5) {//로그인타입
									screenView.setCustomDimension(5, GALoginType);
								} else if (i == 9) {//등급
									screenView.setCustomDimension(9, authLvalCode);
								} else {
									if (json.has(dimensionNo) == true) {
										screenView.setCustomDimension(i, json.getString(dimensionNo));
									}
								}
							}
						}
						
						//GA Screenview 전송
						try {
							// This build is only for logging and has its own catch, so a logging
							// failure does not stop the send below, which builds the hit again.
							SLog.d("GA:::Screenview_Builder:::" + screenView.build().toString());
						} catch (Exception ex) {
							SLog.e(ex.toString());
						}

						// Sent through the shared tracker singleton rather than the tracker field.
						AmoreTracker.getInstance().sendTrackingData(screenView.build());

						//상품디테일 데이터일 경우 추가로 전송
						if (json.has("productType")) {
							try {
								// A string "Y" marks a product detail view, and product fields
								// missing from the JSON are sent as empty strings inside an event
								// that carries a detail product action.
								if ("Y".equals(json.getString("productType")) == true) {
									String id = "";    //상품코드
									String name = "";    //상품명
									String brand = "";    //브랜드명
									String category = "";    //카테고리명

									if (json.has("productId")) {
										id = json.getString("productId");
									}
									if (json.has("productName")) {
										name = json.getString("productName");
									}
									if (json.has("productBrand")) {
										brand = json.getString("productBrand");
									}
									if (json.has("productCategory")) {
										category = json.getString("productCategory");
									}
									// build product object.
									Product product = new Product();
									product.setId(id);
									product.setName(name);
									product.setBrand(brand);
									product.setCategory(category);
									ProductAction productAction = new ProductAction("detail");

									HitBuilders.HitBuilder build = new HitBuilders.EventBuilder().setCategory("Ecommerce").setAction("Detail").addProduct(product).setProductAction(productAction);
									// Sets the currency code parameter on the tracker field to
									// KRW.
									tracker.set("&cu", "KRW");

									// GA EventBuilder 를 이용한 상품 데이터 전송
									AmoreTracker.getInstance().sendTrackingData(build.build());
								}
							} catch (Exception ex) {
								SLog.e(ex.toString());
							}
						}
					} else {
						//event
						String authCertYn = "N";				//인증여부(Y/N/U)) 로그인 정보 있으면 Y
						String authLvalCode = "U";				//회원 등급 정보
						String GALoginType = "NORMAL";			//로그인타입(AUTO:자동, NORMAL:일반, KAKAO:카카오, MOBILE:간편, U:Unknown)
						String snsID = "";

						// Category, action and label are copied only when present in the JSON;
						// absent keys stay unset on the builder.
						HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();

						if(json.has("dimension14") == true) {
							tracker.setScreenName(json.getString("dimension14"));
						}

						//event세팅
						if (json.has("category")) {
							event.setCategory(json.getString("category"));
						}
						if (json.has("action")) {
							event.setAction(json.getString("action"));
						}
						if (json.has("label")) {
							event.setLabel(json.getString("label"));
						}

						if (AppUtils.isAppLogin(context)) {

							String autoYn = AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN();
							String loginType = AppPreferences.getInstance(context).getPREF_GA_LOGIN_TYPE();

							if( !("").equals(mbslID) && mbslID != null){
								snsID = mbslID;
								//회원번호 20자리 이하 경우 암호화

								if( mbslID.length() <= 20 ){
									try {
										snsID = StringUtils.encrypt( mbslID );
									} catch (Exception e) {
										SLog.e(e.toString());
										snsID = "";
									}
								}
							}else{
								snsID = "";
							}

							if( !("").equals(mbrsrlNo) && mbrsrlNo != null){
								//회원번호 20자리 이하 경우 암호화
								if( mbrsrlNo.length() <= 20 ){
									try {
										mbrsrlNo = StringUtils.encrypt( mbrsrlNo );
									} catch (Exception e) {
										SLog.e(e.toString());
										mbrsrlNo = "U";
									}
								}
							}else{
								mbrsrlNo = "U";
							}


							// Event mapping differs from the screen-view one because KA has no
							// case of its own. With auto-login "Y", MO gives MOBILE, NO keeps the
							// default NORMAL and every other code gives AUTO. With any other value
							// only MO changes the default. A null or empty flag gives U.
							if (autoYn != null && !("").equals(autoYn)) {
								if ("Y".equals(autoYn) == true) {
									//True 인 경우
									if( !( "NO".equals(loginType) ) ){

										if( "MO".equals(loginType) ){
											GALoginType = "MOBILE";
									    }else{
											GALoginType = "AUTO";
										}

									}
								} else {
									//autoYn 값이 not true 인경우
									if( !( "NO".equals(loginType)) ){
										if( "MO".equals(loginType) ){
											GALoginType = "MOBILE";
										}
									}
								}
							} else {
								GALoginType = "U";
							}

							authCertYn = "Y";

							authLvalCode = AppPreferences.getInstance(context).getPREF_APP_GRADECD();
							if (authLvalCode == null || "".equals(authLvalCode) ) {
								authLvalCode = "U";
							}

						} else {

							authCertYn = "N";

							GALoginType = "U";
							authLvalCode = "U";

							snsID = "";
							mbrsrlNo = "U";
						}

						//커스텀 dimension 값 셋팅
						for (int i = 1; i < 61; i++) {
							// Uses the same slot rules as the screen-view loop: derived values for
							// 1, 2, 4, 5 and 9, and JSON keys for the rest up to 60.
							String dimensionNo = "";
							try {
								dimensionNo = "dimension" + String.valueOf(i);
							} catch (Exception ex) {
								SLog.e(ex.toString());
							}
							if (!("").equals(dimensionNo)) {
								if (i == 1) {	//회원 ID
									event.setCustomDimension(1, snsID);
								} else if (i == 2) {
									event.setCustomDimension(2, mbrsrlNo);
								} else if (i == 4) {//인증여부
									event.setCustomDimension(4, authCertYn);
								} else if (i == 5) {
									event.setCustomDimension(5, GALoginType);
								} else if (i == 9) {//등급
									event.setCustomDimension(9, authLvalCode);
								} else {
									if (json.has(dimensionNo) == true) {
										event.setCustomDimension(i, json.getString(dimensionNo));
									}
								}
							}
						}

						// This is diagnostic logging only, and its own catch keeps a logging
						// failure from skipping the send.
						try {
							SLog.i("GA:::all@:::" + json.toString());
							if(json.has("dimension14") == true) {
								SLog.i("GA:::ScreenName@:::" + json.getString("dimension14"));
							}

							if (json.has("category")) {
								SLog.i("GA:::Event@:::" + json.getString("category"));
							}
							if (json.has("action")) {
								SLog.i("GA:::Event@:::" + json.getString("action"));
							}
							if (json.has("label")) {
								SLog.i("GA:::Event@:::" + json.getString("label"));
							}

							if (json.has("category") && json.has("action") && json.has("label") ) {
								SLog.i("GA:::Event@:::" + json.getString("category") + "/" + json.getString("action") + "/" + json.getString("label"));
							}
						}catch (Exception ex) {
							SLog.e(ex.toString());
						}

						//GA event 전송
						try {
							SLog.d("GA:::event_builder:::" + event.build().toString());
						} catch (Exception ex) {
							SLog.e(ex.toString());
						}

						AmoreTracker.getInstance().sendTrackingData(event.build());

						//상품디테일 데이터일 경우 추가로 전송
						if (json.has("productType")) {
							try {
								if ("Y".equals(json.getString("productType")) == true) {
									String id = "";		//상품코드
									String name = "";	//상품명
									String brand = "";	//브랜드명
									String category = "";	//카테고리명

									if (json.has("productId")) {
										id = json.getString("productId");
									}
									if (json.has("productName")) {
										name = json.getString("productName");
									}
									if (json.has("productBrand")) {
										brand = json.getString("productBrand");
									}
									if (json.has("productCategory")) {
										category = json.getString("productCategory");
									}
									// build product object.
									Product product = new Product();
									product.setId(id);
									product.setName(name);
									product.setBrand(brand);
									product.setCategory(category);
									// Same as the screen-view product hit, but with a click action
									// and an empty product action list.
									ProductAction productAction = new ProductAction("click").setProductActionList("");

									HitBuilders.HitBuilder build = new HitBuilders.EventBuilder().setCategory("Ecommerce").setAction("Click").addProduct(product).setProductAction(productAction);
									tracker.set("&cu", "KRW");

									// GA EventBuilder 를 이용한 상품 데이터 전송
									AmoreTracker.getInstance().sendTrackingData(build.build());
								}
							} catch (Exception ex) {
								SLog.e(ex.toString());
							}
						}

					}


					//AppsFlyer
					try {
						String appsFlyerType = "";
						String appsFlyerEvent = "";
						// The Firebase event fires after either hit type, but only when
						// appsFlyerType is exactly "Y"; a missing appsFlyerEvent sends an empty
						// event name.
						if (json.has("appsFlyerType")) {
							appsFlyerType = json.getString("appsFlyerType");
						}

						if (("Y").equals(appsFlyerType)) {
							//apps flyer 이벤트 전송
							if (json.has("appsFlyerEvent")) {
								appsFlyerEvent = json.getString("appsFlyerEvent");
							}
							FirebaseHelper helper = new FirebaseHelper(context);
							helper.sendLogEvent(appsFlyerEvent);

						}
					} catch (Exception ex) {
						// Caught separately, so a failure here is logged without affecting the
						// hits already sent.
						Log.i("GA_Exception", ex.getMessage());
					}

				} catch (Exception ex) {
					// Catches decoding, JSON and sending errors from the whole handler and logs
					// the message; nothing is retried.
					Log.i("GA_Exception", ex.getMessage());
				}
			}
		});

	}
}
