/*
 * Keeps app settings and per-user values in the private SharedPreferences file "main", behind one
 * shared instance that callers get from getInstance(context). Each accessor pair reads and writes
 * one fixed key through the PreferenceStore base helpers for strings, booleans, ints, longs, lists
 * and JSON objects. Every caller works on the same file, so a value written in one place is seen
 * by all. Two setters do more than a plain write: the coupon count setter raises a "new" flag when
 * the count grows, and the recent-search methods keep a capped, duplicate-free history list.
 */
package com.alvobex.handset.prefs;

import android.content.Context;

import com.alvobex.handset.model.VersionCheckResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * App Preference 관리
 */
public class AppPreferences extends PreferenceStore {

	/**
	 * The one shared instance. It is built on the first getInstance call and keeps the Context
	 * from that call for as long as the process lives.
	 */
	private static AppPreferences instance;

	protected AppPreferences(Context context) {
		super(context);
		// These fields are assigned after super(context) returns, so the file opened here is the
		// one all helpers use, whatever the base constructor set up.
		this.context = context;
		// Mode 0 is Context.MODE_PRIVATE. All the key strings below live in this one file, so
		// renaming a key string makes values already stored under the old spelling unreachable.
		this.sharedPreferences = context.getSharedPreferences("main", 0);

	}

	/**
	 * The method is synchronized on the class, so only one thread can run the null check and the
	 * construction at a time. Later calls return the existing instance and ignore the Context they
	 * pass.
	 */
	public static synchronized AppPreferences getInstance(Context context) {
		
		if(instance == null){
			// This inner block locks the same class monitor that the synchronized method already
			// holds, so it adds no exclusion of its own.
			synchronized(AppPreferences.class) {
				instance = new AppPreferences(context);
			}	
		}
		return instance;
	}

	/**
	 * Reads a key named "main", which is an entry inside the file of the same name. This class has
	 * no setter for it.
	 */
	public String getPREF_MAIN() {
		return getString("main");	
	}
	public String getPREF_APP_SXCLCD() {
		return getString("sxclCd");	
	}
	public void setPREF_APP_SXCLCD(String value) {
		putString("sxclCd", value);
	}
	public String getPREF_APP_AB_TEST() {
		return getString("appABTest");	
	}
	public void setPREF_APP_AB_TEST(String value) {
		putString("appABTest", value);
	}
	public String getPREF_APP_UCSTMID() {
		return getString("ucstmID");	
	}
	public void setPREF_APP_UCSTMID(String value) {
		putString("ucstmID", value);
	}
	
	/**
	 * Reads the same "ucstmID" entry that setPREF_APP_UCSTMID writes, but through the base
	 * getStringEnc instead of getString. There is no matching Enc setter here.
	 */
	public String getPREF_ENC_UCSTMID() {
		return getStringEnc("ucstmID");	
	}
	
	public String getPREF_APP_CSTMID() {
		return getString("cstmID");	
	}
	public void setPREF_APP_CSTMID(String value) {
		putString("cstmID", value);
	}
	public String getPREF_APP_CSTMNM() {
		return getString("cstmNm");	
	}
	public void setPREF_APP_CSTMNM(String value) {
		putString("cstmNm", value);
	}
	public String getPREF_APP_FIRST_LAUNCH() {
		return getString("firstLaunch");	
	}
	public void setPREF_APP_FIRST_LAUNCH(String value) {
		putString("firstLaunch", value);
	}
	public String getPREF_APP_FIRSTLOGIN() {
		return getString("firstLogin");	
	}
	public void setPREF_APP_FIRSTLOGIN(String value) {
		putString("firstLogin", value);
	}
	public String getPREF_APP_EVENTCHK() {
		return getString("eventChk");	
	}
	public void setPREF_APP_EVENTCHK(String value) {
		putString("eventChk", value);
	}
	public String getPREF_APP_EVENTMSG() {
		return getString("eventMsg");	
	}
	public void setPREF_APP_EVENTMSG(String value) {
		putString("eventMsg", value);
	}
	public String getPREF_APP_PUSH() {
		return getString("push");	
	}
	public void setPREF_APP_PUSH(String value) {
		putString("push", value);
	}
	public String getPREF_APP_PUSH_MARKETING() {
		return getString("pushMarketing");	
	}
	public void setPREF_APP_PUSH_MARKETING(String value) {
		putString("pushMarketing", value);
	}
	public String getPREF_APP_FIRSTLOGIN_FLOW_FLAG() {
		return getString("firstLoginFlowFlag");	
	}
	public void setPREF_APP_FIRSTLOGIN_FLOW_FLAG(String value) {
		putString("firstLoginFlowFlag", value);
	}
	public String getPREF_APP_PUSH_DATE() {
		return getString("pushDate");	
	}
	public void setPREF_APP_PUSH_DATE(String value) {
		putString("pushDate", value);
	}
	public String getPREF_APP_PUSH_MARKETING_DATE() {
		return getString("pushMarketingDate");	
	}
	public void setPREF_APP_PUSH_MARKETING_DATE(String value) {
		putString("pushMarketingDate", value);
	}
	
	public String getPREF_APP_VISIBLE_ARS_YN() {
		return getString("visibleArsYN");	
	}
	public void setPREF_APP_VISIBLE_ARS_YN(String value) {
		putString("visibleArsYN", value);
	}
	
	public String getPREF_APP_GRADENM() {
		return getString("gradeNm");	
	}
	public void setPREF_APP_GRADENM(String value) {
		putString("gradeNm", value);
	}
	public String getPREF_APP_SESSIONKEY() {
		// All of these are plain string entries. Nothing in this class checks or transforms their
		// values before storage.
		return getString("sessionKey");	
	}
	public void setPREF_APP_SESSIONKEY(String value) {
		putString("sessionKey", value);
	}
	public String getPREF_APP_IPINAUTHCI() {
		return getString("inputAuthCi");	
	}
	public void setPREF_APP_IPINAUTHCI(String value) {
		putString("inputAuthCi", value);
	}
	public String getPREF_APP_BEAUTYLV() {
		return getString("beautyLv");	
	}
	public void setPREF_APP_BEAUTYLV(String value) {
		putString("beautyLv", value);
	}
	public String getPREF_APP_BRTHDATE() {
		// The key is spelled "brithDate" and must stay exactly that way, or birth dates saved
		// earlier can no longer be read.
		return getString("brithDate");	
	}
	public void setPREF_APP_BRTHDATE(String value) {
		putString("brithDate", value);
	}
	public String getPREF_APP_AGE() {
		return getString("age");	
	}
	
	public void setPREF_APP_AGE(String value) {
		putString("age", value);
	}
	
	public String getPREF_APP_GRADECD() {
		return getString("gradeCd");	
	}
	public void setPREF_APP_GRADECD(String value) {
		putString("gradeCd", value);
	}
	
	public String getPREF_APP_CARDNO() {
		return getString("cardNo");	
	}
	public void setPREF_APP_CARDNO(String value) {
		putString("cardNo", value);
	}
	
	public String getPREF_APP_FRIENDEVENTYN() {
		return getString("friendEvent");	
	}
	public void setPREF_APP_FRIENDEVENTYN(String value) {
		putString("friendEvent", value);
	}
	public String getPREF_APP_BEAUTY_SCORE() {
		return getString("beautyScore");
	}
	public void setPREF_APP_BEAUTY_SCORE(String value) {
		putString("beautyScore", value);
	}
	public String getPREF_APP_SKIN_TYPE() {
		// Its setter, setPREF_APP_SKIN_TYPE, comes after the native update list pair below and
		// writes the same "skinType" key.
		return getString("skinType");
	}
	
	/**
	 * JSON형태로 저장된 VersionCheckResponse.NativeUpdate 리스트 값
	 */
	public List<VersionCheckResponse.NativeUpdate> getPREF_APP_NATIVE_UPDATE_LIST() {
		// The anonymous TypeToken subclass records the full generic type
		// List<VersionCheckResponse.NativeUpdate>, which erasure would otherwise drop. Gson can
		// then build NativeUpdate elements rather than untyped maps.
		return getObjectJson("nativeUpdateList", new com.google.gson.reflect.TypeToken<List<VersionCheckResponse.NativeUpdate>>(){}.getType());
	}

	/**
	 * JSON형태로 VersionCheckResponse.NativeUpdate 리스트 값을 저장한다.
	 * @param value
	 */
	public void setPREF_APP_NATIVE_UPDATE_LIST(List<VersionCheckResponse.NativeUpdate> value) {
		// Must use the same "nativeUpdateList" key as the getter, since the getter parses whatever
		// putObject stored there.
		putObject("nativeUpdateList", value);
	}

	public void setPREF_APP_SKIN_TYPE(String value) {
		putString("skinType", value);
	}
	public String getPREF_APP_SKIN_TROUBLE() {
		return getString("skinTrouble");
	}
	public void setPREF_APP_SKIN_TROUBLE(String value) {
		putString("skinTrouble", value);
	}
	public String getPREF_APP_SKIN_TONE() {
		return getString("skinTone");
	}
	public void setPREF_APP_SKIN_TONE(String value) {
		putString("skinTone", value);
	}
	public String getPREF_APP_SKIN_BRIGHT() {
		return getString("skinBright");
	}
	public void setPREF_APP_SKIN_BRIGHT(String value) {
		putString("skinBright", value);
	}
	public String getPREF_APP_MY_POINT() {
		return getString("myPoint");
	}
	public void setPREF_APP_MY_POINT(String value) {
		putString("myPoint", value);
	}
	public String getPREF_APP_MY_LEVEL() {
		return getString("myLevel");
	}
	public void setPREF_APP_MY_LEVEL(String value) {
		putString("myLevel", value);
	}
	public String getPREF_APP_INFOAGREEYN() {
		return getString("infoAgreeYN");
	}
	public void setPREF_APP_INFOAGREEYN(String value) {
		putString("infoAgreeYN", value);
	}
	public String getPREF_APP_BEAUTY_QNA_LINK() {
		return getString("beautyQnaLink");
	}
	public void setPREF_APP_BEAUTY_QNA_LINK(String value) {
		putString("beautyQnaLink", value);
	}
	public String getPREF_APP_AUTO_LOGIN_YN() {
		return getString("autoLoginYN");
	}
	public void setPREF_APP_AUTO_LOGIN_YN(String value) {
		putString("autoLoginYN", value);
	}
	public String getPREF_APP_LOGIN_YN() {
		return getString("loginYN");
	}
	public void setPREF_APP_LOGIN_YN(String value) {
		putString("loginYN", value);
	}
	public String getPREF_APP_FIRST_UMS_INFO_YN() {
		return getString("firstUMSInfoYN");
	}
	public void setPREF_APP_FIRST_UMS_INFO_YN(String value) {
		putString("firstUMSInfoYN", value);
	}
	public String getPREF_APP_NEW_VERSION_YN() {
		return getString("newVersionYN");
	}
	public void setPREF_APP_NEW_VERSION_YN(String value) {
		putString("newVersionYN", value);
	}

	public String getPREF_APP_INFLUE_POPUP_CLOSE_DATE() {
		return getString("influePopUpDate");
	}

	public void setPREF_APP_INFLUE_POPUP_CLOSE_DATE(String value) {
		putString("influePopUpDate", value);
	}

	public String getPREF_APP_MAIN_POPUP_CLOSE_DATE() {
		return getString("mainPopUpDate");
	}

	public void setPREF_APP_MAIN_POPUP_CLOSE_DATE(String value) {
		putString("mainPopUpDate", value);
	}
	
	public boolean getPREF_APP_BEAUTY_ZONE_COUPON() {
		// Boolean entries go through getBoolean/putBoolean, so this key must not also be written
		// as a string elsewhere.
		return getBoolean("beautyZoneCoupon");
	}
	public void setPREF_APP_BEAUTY_ZONE_COUPON(boolean value) {
		putBoolean("beautyZoneCoupon", value);
	}
	public String getPREF_APP_TMS_LOGIN_YN() {
		return getString("tmsLoginYN");
	}
	public void setPREF_APP_TMS_LOGIN_YN(String value) {
		putString("tmsLoginYN", value);
	}
	public String getPREF_APP_INBOX_PUSH_FIRST_YN() {
		return getString("inboxFirstYN");
	}
	public void setPREF_APP_INBOX_PUSH_FIRST_YN(String value) {
		putString("inboxFirstYN", value);
	}
	/** APP 권한 안내 팝업 비노출 [s] **/
	public String getPREF_APP_PERMISSION_NOTICE_YN() {
		return getString("appPermissionYN");
	}
	public void setPREF_APP_PERMISSION_NOTICE_YN(String value) {
		putString("appPermissionYN", value);
	}
	/** APP 권한 안내 팝업 비노출 [e] **/

	/** 민감정보 동의 저장 [s] **/
	public String getPREF_APP_SENSI_AGREE() {
		return getString("appSensiAgreeYn");
	}
	public void setPREF_APP_SENSI_AGREE(String value) {
		putString("appSensiAgreeYn", value);
	}
	/** 민감정보 동의 저장 [e] **/

	/** 위치 약관 동의 저장 [s] **/
	public String getPREF_APP_LOCATION_AGREE_YN() {
		return getString("appLocationAgreeYN");
	}
	public void setPREF_APP_LOCATION_AGREE_YN(String value) {
		putString("appLocationAgreeYN", value);
	}
	/** 위치 약관 동의 저장 [e] **/

	/** 스마트 영수증 약관 동의 저장 [s] **/
	public String getPREF_APP_SMART_RECEIPT_AGREE_YN() {
		return getString("appSmarReceiptAgreeYN");
	}
	public void setPREF_APP_SMART_RECEIPT_AGREE_YN(String value) {
		putString("appSmarReceiptAgreeYN", value);
	}
	/** 스마트 영수증 약관 동의 저장 [e] **/
	/** BEACON 동의 여부 [s] **/
	public String getPREF_BEACON_YN() {
		return getString("beaconYN");
	}
	public void setPREF_BEACON_YN(String value) {
		putString("beaconYN", value);
	}
	/** BEACON 동의 여부 [e] **/
	
	public long getPREF_APP_VM_COUPON_EXIST() {
		// Stored as a long through getLong/putLong, unlike the string flags above.
		return getLong("vmCouponExist");	
	}
	public void setPREF_APP_VM_COUPON_EXIST(long value) {
		putLong("vmCouponExist", value);
	}
	public long getPREF_APP_VM_COUPON_COUNT() {
		return getLong("vmCouponCount");
	}
	public void setPREF_APP_VM_COUPON_COUNT(long value) {
		// The old count is read before any write so it can be compared with the new value.
		long prevValue = getPREF_APP_VM_COUPON_COUNT();
		// Writes only when the count actually changes, so repeating the same count leaves the file
		// untouched.
		if( prevValue != value) {
			putLong("vmCouponCount", value);
		}
		// A rise in the count turns on the new-coupon flag. For example, stored 2 and value 3
		// writes 3 and sets vmCouponNewShow to true. Value 1 writes 1 and leaves the flag as it
		// was, and value 2 does nothing at all. The flag is never turned off here.
		if(value > prevValue) {
			setPREF_APP_VM_COUPON_NEW_SHOW(true);
		}
	}
	public boolean getPREF_APP_VM_COUPON_NEW_SHOW() {
		// Set to true by setPREF_APP_VM_COUPON_COUNT when the count grows. Only an explicit
		// setPREF_APP_VM_COUPON_NEW_SHOW(false) turns it off.
		return getBoolean("vmCouponNewShow");	
	}
	public void setPREF_APP_VM_COUPON_NEW_SHOW(boolean value) {
		putBoolean("vmCouponNewShow", value);
	}

	public boolean getPREF_APP_OLD_PASSWORD_ALERT() {
		return getBoolean("oldPassword");
	}
	public void setPREF_APP_OLD_PASSWORD_ALERT(boolean value) {
		putBoolean("oldPassword", value);
	}
	
	public String getPREF_APP_JAVASCRIPT_FUC_NAME() {
		return getString("javascriptFucName");
	}
	public void setPREF_APP_JAVASCRIPT_FUC_NAME(String value) {
		putString("javascriptFucName", value);
	}
	
	public String getPREF_APP_JAVASCRIPT_FUC_PARAMETER() {
		return getString("javascriptFucParameter");
	}
	public void setPREF_APP_JAVASCRIPT_FUC_PARAMETER(String value) {
		putString("javascriptFucParameter", value);
	}

	/** 리뷰 쓰기 나의 이전 작성리뷰 조회 팝업 닫기 날짜 [s] **/
	public String getPREF_APP_REVIEW_WRITE_POPUP_CLOSE_DATE() {
		return getString("reviewWritePopupCloseDate");
	}
	public void setPREF_APP_REVIEW_WRITE_POPUP_CLOSE_DATE(String value) {
		putString("reviewWritePopupCloseDate", value);
	}
	/** 리뷰 쓰기 나의 이전 작성리뷰 조회 팝업 닫기 날짜 [e] **/

	/** 헬스케어 기부하기 팝업 닫기 날짜 [s] **/
	public String getPREF_APP_HEALTH_CARE_DONATION_POPUP_CLOSE_DATE() {
		return getString("donationPopUpDate");
	}
	public void setPREF_APP_HEALTH_CARE_DONATION_POPUP_CLOSE_DATE(String value) {
		putString("donationPopUpDate", value);
	}
	/** 헬스케어 기부하기 팝업 닫기 날짜 [e] **/
	
	/** 렛츠워크 종료 유도 팝업 닫기 날짜 [s] **/
	public String getPREF_APP_LETS_WALK_TERMINATE_POPUP_CLOSE_DATE() {
		return getString("letsWalkTerminatePopUpDate");
	}
	public void setPREF_APP_LETS_WALK_TERMINATE_POPUP_CLOSE_DATE(String value) {
		putString("letsWalkTerminatePopUpDate", value);
	}
	/** 렛츠워크 종료 유도 팝업 닫기 날짜 [e] **/

	public String getPREF_RECEIPT_YN() {
		// The four receipt entries are separate keys, and each setter changes only its own key.
		return getString("receiptYN");
	}
	public void setPREF_RECEIPT_YN(String value) {
		putString("receiptYN", value);
	}	
	public String getPREF_RECEIPT_KEY() {
		return getString("receiptKey");	
	}
	public void setPREF_RECEIPT_KEY(String value) {
		putString("receiptKey", value);
	}
	public String getPREF_RECEIPT_KEY_YN() {
		return getString("receiptKeyYN");	
	}
	public void setPREF_RECEIPT_KEY_YN(String value) {
		putString("receiptKeyYN", value);
	}
	public String getPREF_RECEIPT_URL() {
		return getString("receiptURL");	
	}
	public void setPREF_RECEIPT_URL(String value) {
		putString("receiptURL", value);
	}
	
	public long getPREF_WRITE_TIME_ROOM() {
		return  getLong("writeRoomTime");
	}
	public void setPREF_WRITE_TIME_ROOM(long value) {
		putLong("writeRoomTime", value);
	}
	public long getPREF_WRITE_TIME_REVIEW() {
		return  getLong("writeReviewTime");
	}
	public void setPREF_WRITE_TIME_REVIEW(long value) {
		putLong("writeReviewTime", value);
	}
	
	public long getPREF_WRITE_TIME_QNA() {
		return  getLong("writeQnATime");
	}
	public void setPREF_WRITE_TIME_QNA(long value) {
		putLong("writeQnATime", value);
	}
	
	public long getPREF_WRITE_TIME_VIEWING() {
		return  getLong("writeViewingTime");
	}
	public void setPREF_WRITE_TIME_VIEWING(long value) {
		putLong("writeViewingTime", value);
	}
	
	public long getPREF_RE_FOREGROUND_TIME() {
		return  getLong("reForegroundTime");
	}
	public void setPREF_RE_FOREGROUND_TIME(long value) {
		putLong("reForegroundTime", value);
	}

	public String getPREF_GA_LOGIN_TYPE() {
		return  getString("gaLoginType");
	}
	public void setPREF_GA_LOGIN_TYPE(String value) {
		putString("gaLoginType", value);
	}	
	
	public String getPREF_NAV_INBOX_TIME() {
		return getString("inboxTime");
	}
	public void setPREF_NAV_INBOX_TIME(String value) {
		putString("inboxTime", value);
	}
	public String getPREF_NAV_INBOX_PUSH_TIME() {
		return getString("inboxPushTime");
	}
	public void setPREF_NAV_INBOX_PUSH_TIME(String value) {
		putString("inboxPushTime", value);
	}
	
	public int getPREF_PERSONAL_POPUP_ORDER(String key) {
		// The key comes from the caller, so each popup can keep its own order number in this file.
		// Caller keys must not match any fixed key used elsewhere in this class, or they will
		// overwrite each other.
		return  getInt(key,0);
	}
	public void setPREF_PERSONAL_POPUP_ORDER(String key, int value) {
		putInt(key, value);
	}
	
	public boolean getPREF_APP_STEP_COUNT_YN() {
		return getBoolean("stepCountYN");	
	}
	public void setPREF_APP_STEP_COUNT_YN(boolean value) {
		putBoolean("stepCountYN", value);
	}
	public long getPREF_APP_START_STEP_COUNT_SAVE() {
		return getLong("stepCountSave");
	}
	public void setPREF_APP_START_STEP_COUNT_SAVE(long value) {
		putLong("stepCountSave", value);
	}
	
	public void setPREF_VIDEO_AUTO_SETTING(String value) {
		putString("videoAuto", value);
	}
	public String getPREF_VIDEO_AUTO_SETTING() {
		return getString("videoAuto");
	}
	
	public String getPREF_APP_WALK_THROUGH_YN() {
		return getString("walkThroughNew");	
	}
	public void setPREF_APP_WALK_THROUGH_YN(String value) {
		putString("walkThroughNew", value);
	}

	/** 카카오톡 로그인 **/
	public String getPREF_KAKAOLOGIN_YN() {
		// The key is spelled "kakaotLogin" and must keep that spelling to reach stored values.
		return getString("kakaotLogin");
	}
	public void setPREF_KAKAOLOGIN_YN(String value) {
		putString("kakaotLogin", value);
	}

	public String getPREF_CUSTOMER_ID() {
		// "customerID" is a different entry from "cstmID" used by getPREF_APP_CSTMID, so writing
		// one never changes the other.
		return getString("customerID");	
	}
	public void setPREF_CUSTOMER_ID(String value) {
		putString("customerID", value);
	}	

	/**
	 *  메인화면 배너
	 */
	public String getPREF_MAIN_BANNER_TOP() {
		return getString("mainBannerTop");
	}
	public void setPREF_MAIN_BANNER_TOP(String value) {
		putString("mainBannerTop", value);
	}	

	/** 최근 검색어 개수 **/
	private static final int RECENT_SEARCH_COUNT = 5;

	/** 최근 검색어 리스트 **/
	public ArrayList<String> getPREF_RECENT_SEARCH_LIST() {
		// addRecentSearch and both removeRecentSearch overloads call methods on this list
		// directly, so getList must return a list, not null, for this key.
		return getList("recentSearch");
	}
	public void setPREF_RECENT_SEARCH_LIST(ArrayList<String> set) {
		putList("recentSearch", set);
	}

	/** 최근 검색어 추가 **/
	public void addRecentSearch(String searchWord) {
		// Loads the stored history, returns early without writing if the word is already present,
		// and otherwise appends the word and saves the list. The history holds at most
		// RECENT_SEARCH_COUNT (5) words.
		ArrayList<String> searchList = getPREF_RECENT_SEARCH_LIST();
		Boolean isCheck = false;
		for (int i = 0; i < searchList.size(); i++) {
			// The match is exact and case-sensitive. A word already in the list is not moved to
			// the end, so it keeps its old position. searchWord must not be null once the list has
			// entries, because equals is called on it.
			if (searchWord.equals(searchList.get(i))) {
				isCheck = true;
				break;
			}
		}
		if (!isCheck) {
			// 최대 개수를 넘으면 가장 오래된 검색어를 제거
			if (searchList.size() >= RECENT_SEARCH_COUNT) {
				// Index 0 holds the oldest word because new words always go to the end. With
				// [a,b,c,d,e] and "f", "a" is dropped and the list becomes [b,c,d,e,f].
				searchList.remove(0);
			}
			// Inserting at size() is the same as appending, so the last index is always the newest
			// search.
			searchList.add(searchList.size(), searchWord);
			// The list is saved only when a new word was added.
			setPREF_RECENT_SEARCH_LIST(searchList);
		}
	}

	/** 최근 검색어 삭제 **/
	public void removeRecentSearch(int i) {
		// The index refers to the stored, oldest-first order. An out-of-range index makes
		// ArrayList.remove throw before anything is saved.
		ArrayList<String> searchList = getPREF_RECENT_SEARCH_LIST();
		searchList.remove(i);
		setPREF_RECENT_SEARCH_LIST(searchList);
	}
	/** 최근 검색어 전체삭제 **/
	public void removeRecentSearch() {
		// Clears the list and saves the empty list under the key, rather than deleting the key.
		ArrayList<String> searchList = getPREF_RECENT_SEARCH_LIST();
		searchList.clear();
		setPREF_RECENT_SEARCH_LIST(searchList);

	}
	
	
	/** 최근 검색어 추가 **/
	public void addRecentSearch(String searchWord, String pref) {
		// Same algorithm and the same cap of 5, but the list lives under the caller's key, so
		// several separate histories can coexist. Passing "recentSearch" reaches the list used by
		// the one-argument methods.
		ArrayList<String> searchList = getPREF_RECENT_SEARCH_LIST(pref);
		Boolean isCheck = false;
		for (int i = 0; i < searchList.size(); i++) {
			if (searchWord.equals(searchList.get(i))) {
				isCheck = true;
				break;
			}
		}
		if (!isCheck) {
			// 최대 개수를 넘으면 가장 오래된 검색어를 제거
			if (searchList.size() >= RECENT_SEARCH_COUNT) {
				searchList.remove(0);
			}
			searchList.add(searchList.size(), searchWord);
			setPREF_RECENT_SEARCH_LIST(searchList, pref);
		}
	}

	/** 최근 검색어 삭제 **/
	public void removeRecentSearch(int i, String pref) {
		// The index is a position in the list stored under pref. An out-of-range index throws
		// before the save.
		ArrayList<String> searchList = getPREF_RECENT_SEARCH_LIST(pref);
		searchList.remove(i);
		setPREF_RECENT_SEARCH_LIST(searchList, pref);
	}
	/** 최근 검색어 전체삭제 **/
	public void removeRecentSearch(String pref) {
		// Saves an empty list under pref, leaving other histories untouched.
		ArrayList<String> searchList = getPREF_RECENT_SEARCH_LIST(pref);
		searchList.clear();
		setPREF_RECENT_SEARCH_LIST(searchList, pref);

	}
	
	
	public ArrayList<String> getPREF_RECENT_SEARCH_LIST(String pref) {
		// pref is used directly as the preference key, so it must not clash with any fixed key in
		// this class.
		return getList(pref);
	}
	public void setPREF_RECENT_SEARCH_LIST(ArrayList<String> set, String pref) {
		putList(pref, set);
	}
	
	public String getPREF_APP_MAIN_POPUP_CLOSE_DATE(String key) {
		// Unlike the no-argument version, which always uses "mainPopUpDate", this reads any
		// caller-chosen key, so separate popups can keep separate close dates. Passing
		// "mainPopUpDate" reaches the same value.
		return  getString(key);	
	}
	public void setPREF_APP_MAIN_POPUP_CLOSE_DATE(String key, String value) {
		// Writes under the caller's key. Values saved here are read back only by the matching
		// one-argument getter with the same key.
		putString(key, value);
	}
}
