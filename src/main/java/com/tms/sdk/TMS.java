/*
 * Gives the app one process-wide entry point to a push SDK. It wraps a message database (TMSDB)
 * for reading, marking and deleting stored messages and groups, and it saves settings through
 * TMSUtil, DataKeyUtil and CLog. getInstance builds the singleton on first use, fills in missing
 * default flags, and stores the latest Context in a static field that every setter and broadcast
 * then uses. It also starts an FCM token request when no token is saved. The nested Builder calls
 * getInstance first and then writes only the values it was given, passing grouped settings to the
 * four config setters. Badge changes go to PushReceiver as broadcasts, while the badge count is
 * read back from Prefs.
 */
package com.tms.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.BadgeConfig;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DefaultDialogConfig;
import com.tms.sdk.common.util.NetworkConfig;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.FCMRequestToken;
import com.tms.sdk.push.NotificationInterceptor;
import com.tms.sdk.push.PushReceiver;

import java.io.Serializable;

/**
 * Keeps little state in memory (database handle, popup instance, interceptor and large icon
 * bitmap); everything else is written to storage through the helper utilities, so those settings
 * outlive clear() and a rebuilt instance.
 */
public class TMS implements ITMSConsts, Serializable {

    /**
     * Fixed version number for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Singleton reference: null until the first getInstance and null again after clear(), so the
     * next getInstance rebuilds the database handle and reruns initOption.
     */
    private static TMS instanceTms;
    /**
     * Static, so the static clear() can reach it; it is overwritten on each getInstance, and every
     * instance method below uses whichever Context was passed last.
     */
    private static Context mContext;
    /**
     * Set only by the deprecated setPopupSetting; getPopUpInstance returns null until that has
     * been called.
     */
    private TMSPopup instanceTmsPopup = null;


    /**
     * Filled only when a NotificationConfig carrying an interceptor is applied; it lives in memory
     * on this instance, so clear() followed by getInstance loses it.
     */
    private NotificationInterceptor notificationInterceptor;
    /**
     * Shared database handle from TMSDB.getInstance; every message and group query, update and
     * delete below delegates to it.
     */
    private TMSDB mDB = null;

    /**
     * Kept in memory only, like the interceptor, and set through setNotificationConfig when the
     * config supplies a bitmap.
     */
    private Bitmap largeIconBitmap;

	/**
	 * <pre>
	 * 접속 해제 &amp; 디바이스 CERT 등록 대기 상태로 변경
	 * </pre>
	 * 
	 * @return true(success) / false(fail)
	 */
	public static boolean clear() {
        // Returns false only when setDeviceCertStatus throws; in that case the singleton is kept
        // as it was.
        try {
        	// Sets the pending status before the singleton is dropped, so the status is already
        	// stored by the time a new instance can be created.
        	TMSUtil.setDeviceCertStatus(mContext, "devicecert_pending");
        	// Only the instance reference is cleared; the static Context and all stored settings
        	// and messages stay.
        	instanceTms = null;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

	/**
	 * 메세지 삭제(메세지 그룹코드로)
	 * 
	 * @param msgGrpCode
	 */
    private long deleteMsgGrp(String msgGrpCode) {
        // Returns whatever count TMSDB reports for the group delete.
        return mDB.deleteMsgGrp(msgGrpCode);
    }
    
    
    /**
     * 특정 메세지 삭제(메세지ID 로)
     * <pre>
     * getMsgId  :  PUSH 메세지의 내부 고유값
     * </pre>
     */
    private long deleteMsgId(String msgId) {
        // Matches on the internal msgId, not on the server-side userMsgId used by deleteUserMsgId.
        return mDB.deleteMsgId(msgId);
    }

    /**
     * 특정 메세지 삭제(FMP 메세지ID 로)
     * <pre>
     * FMP 발송 후, 발송 결과를 FMP 에서 리턴받은 메세지ID
     * </pre>
     * @param userMsgId
     * @return
     */
    private long deleteUserMsgId(String userMsgId) {
        // Same delete as deleteMsgId but keyed on the message ID returned by the server after
        // sending.
        return mDB.deleteUserMsgId(userMsgId);
    }

    /**
     * 메세지 그룹별 안읽은 메세지 갯수
     * 
     * @param msgGrpCode
     * @return
     */
    public int getUnreadCountByMsgGrpCode(String msgGrpCode) {
        // Narrows the unread count to one group, unlike getAllOfUnreadCount, which covers every
        // group.
        return mDB.getUnreadMsgCountByMsgGrpCode(msgGrpCode);
    }
    
    
    /**
     * <pre>
     * 모든 메세지 그룹정보 반환 
     * - 메세지 저장 DB 의 메세지 그룹테이블의 컬럼값 반환
     * </pre>
     * 
     * @return cursor
     */
    public Cursor selectAllOfMsgGrp() {
        return mDB.selectAllOfMsgGrp();
    }

    
    /**
     * <pre>
     * 모든 메세지 그룹을 조회
     * </pre>
     */
    public Cursor selectMsgGrpList() {
        return mDB.selectMsgGrpList();
    }


    /**
     * @param msgGrpCode
     * @param values
     * @return
     */
    public long updateMsgGrp(String msgGrpCode, ContentValues values) {
        return mDB.updateMsgGrp(msgGrpCode, values);
    }

    /**
     * <pre>
     * 특정 메세지 읽음처리(메세지ID + 메세지그룹 or FpushMsgId 로)
     * </pre>
     * 
     * @param msgGrpCode
     * @param msgId
     * @param userMsgId
     * @return
     */
    public long updateReadMsg(String msgGrpCode, String msgId,
            String userMsgId) {
        // All three keys go to TMSDB unchanged; which of them it matches on is decided there.
        return mDB.updateReadMsg(msgGrpCode, msgId, userMsgId);
    }

    /**
     * 특정 메세지 읽음처리(메세지ID 로)
     * <pre>
     * getMsgId  :  PUSH 메세지의 내부 고유값
     * </pre>
     */
    public long updateReadMsgWhereMsgId(String msgId) {
        return mDB.updateReadMsgWhereMsgId(msgId);
    }

    /**
     * 특정 메세지 읽음처리(FMP 메세지ID 로)
     * <pre>
     * FMP 발송 후, 발송 결과를 FMP 에서 리턴받은 메세지ID
     * </pre>
     * @param userMsgId
     * @return
     */
    public long updateReadMsgWhereUserMsgId(String userMsgId) {
        return mDB.updateReadMsgWhereUserMsgId(userMsgId);
    }


    /**
     * <pre>
     * 메세지를 offset, limit 으로 조회
     * </pre>
     * 
     * @param offset       조회offset
     * @param limit        조회limit
     * @return cursor
     */
    public Cursor selectMsgList(int offset, int limit) {
        // Paging values go straight to the database; for example, offset 20 with limit 10 asks for
        // rows 21 to 30.
        return mDB.selectMsgList(offset, limit);
    }


    /**
     * <pre>
     * 특정 메세지 조회(메세지ID 로)
     * - PUSH 메세지의 내부 고유값(msgId) 로 메세지 조회
     * </pre>
     * 
     * @param msgId
     * @return
     */
    public Msg selectMsgWhereMsgId(String msgId) {
        // Returns a single Msg object rather than a Cursor, unlike the list queries.
        return mDB.selectMsgWhereMsgId(msgId);
    }

    /**
     * 특정 메세지 조회(FMP 메세지ID 로)
     * <pre>
     * - FMP 에서 리턴받은 메세지ID
     * </pre>
     * @param userMsgId
     * @return
     */
    public Msg selectMsgWhereUserMsgId(String userMsgId) {
        return mDB.selectMsgWhereUserMsgId(userMsgId);
    }

    /**
     * <pre>
     * 해당 메세지 그룹의 모든 메세지 조회
     * </pre>
     * 
     * @param msgGrpCode
     * @return
     */
    public Cursor selectAllOfMsgByMsgGrpCode(String msgGrpCode) {
        return mDB.selectAllOfMsgByMsgGrpCode(msgGrpCode);
    }

    /**
     * <pre>
     * 모든 메세지 조회
     * </pre>
     */
    public Cursor selectAllOfMsg() {
        return mDB.selectAllOfMsg();
    }

    /**
     * Counts unread messages across all groups in one database call.
     */
    public int getAllOfUnreadCount() {
        return mDB.getAllOfUnreadMsgCount();
    }
    
    /**
     * 빈 메세지 그룹 삭제
     */
    public void deleteEmptyMsgGrp() {
        // Removes only groups that no longer hold messages, as TMSDB decides; run it after the
        // message deletes above to tidy the group table.
        mDB.deleteEmptyMsgGrp();
    }

    /**
     * <pre>
     * 모든 메세지 삭제
     * </pre>
     */
    public void deleteAll() {
        mDB.deleteAll();
    }


    /**
     * <pre>
     * 만료일이 지난 메세지 삭제 
     * </pre>
     *
     * @return
     */
    public long deleteExpireMsg() {
        // Expiry is judged inside TMSDB; the return value is the count it reports.
        return mDB.deleteExpireMsg();
    }


    /**
     * Private, so instances come only from getInstance; it opens the database and seeds defaults
     * but does not set mContext, which getInstance does right after construction.
     */
    private TMS(Context context) {
        // 메세지 저장 DB
        mDB = TMSDB.getInstance(context);
        // Logs a fixed SDK version string on each construction.
        CLog.i("Version:3.8.6,UpdateDate:202003231448");
        initOption(context);
    }

    /**
     * <pre>
     * TMS instance 생성
     * - 저장된 토큰이 없으면 FCM 토큰을 요청
     * </pre>
     * 
     * @param context
     * @return
     */
    public static TMS getInstance(Context context) {
        // Logs the project ID already stored before any Builder value is written.
        CLog.d("getInstance:projectId="+TMSUtil.getGCMProjectId(context));
        // Lazy creation; later calls reuse the same instance.
        if (instanceTms == null)
            instanceTms = new TMS(context);
        // Runs on every call, not only on the first, so the static Context always follows the most
        // recent caller.
        instanceTms.setmContext(context);

		String token = TMSUtil.getGCMToken(context);

		// An empty value and the literal "noToken" both count as no token and trigger a request.
		if( TextUtils.isEmpty(token)|| "noToken".equals(token)) {
			// The request is built with the static Context just set and the project ID stored at
			// this moment.
			FCMRequestToken fcmRequestToken = new FCMRequestToken(mContext, TMSUtil.getGCMProjectId(mContext), new FCMRequestToken.Callback() {
				@Override
				public void callback(boolean result, final String token) {

					// On failure nothing is saved, so the next getInstance sees no token and tries
					// again.
					if (result) {
						// Saves through the context argument of getInstance, which at this point
						// is the same object as mContext.
						TMSUtil.setGCMToken(context, token);

					}
				}
			});

			fcmRequestToken.execute();

		}
        // Returned right away; the stored token can still be empty here if a request has just been
        // started.
        return instanceTms;
    }

    /**
     * Writes a default only where a key is empty, so values saved earlier by the setters survive a
     * rebuilt singleton. Ring and vibration start as "Y"; alert and login state start as "N".
     */
    private void initOption(Context context) {
        if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {
            DataKeyUtil.setDBKey(context, "ring_flag", "Y");
        }

        if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"))) {
            DataKeyUtil.setDBKey(context, "vibe_flag", "Y");
        }

        if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
            DataKeyUtil.setDBKey(context, "alert_flag", "N");
        }
        if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "logined_state"))) {
            DataKeyUtil.setDBKey(context, "logined_state", "N");
        }
        if (StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "max_user_msg_id"))) {
            // Seeds the stored maximum user message ID with "-1"; getMaxUserMsgId reads the
            // database instead of this key.
            DataKeyUtil.setDBKey(context, "max_user_msg_id", "-1");
        }

    }

    /**
     * <pre>
     * 설정된 Firebase Sender ID 를 저장
     * </pre>
     *
     * @param pushId
     */
    public void setFirebaseSenderId(String pushId) {
        // Stores the sender ID that later getInstance calls pass to FCMRequestToken.
        TMSUtil.setGCMProjectId(mContext, pushId);
    }

    public String getNotiFlag() {
        // Only read here; this class never writes noti_flag or mkt_flag.
        return DataKeyUtil.getDBKey(mContext, "noti_flag");
    }

    public String getMktFlag() {
        return DataKeyUtil.getDBKey(mContext, "mkt_flag");
    }

    /**
     * <pre>
     * 설정된 PUSH TOKEN 을 저장
     * </pre>
     *
     * @param token
     */
    private void setToken(String token) {
        // Writes the registration_id key through DataKeyUtil, whereas getPushToken and getInstance
        // read the token through TMSUtil.getGCMToken.
        DataKeyUtil.setDBKey(mContext, "registration_id", token);
    }


    /**
     * <pre>
     * 저장된 UUID 를 반환
     * </pre>
     *
     * @return
     */
    public String getUUID() {
        // Reads the UUID from TMSUtil; nothing in this class creates or changes it.
        return TMSUtil.getUUID(mContext);
    }
    
    
    /**
     * <pre>
     * 저장된 PushToken 을 반환
     * </pre>
     *
     * @return
     */
    public String getPushToken() {
        return TMSUtil.getGCMToken(mContext);
    }

    /**
     * <pre>
     * 저장된 custID 값을 반환
     * </pre>
     *
     * @return
     */
    public String getCustId() {
        return TMSUtil.getCustId(mContext);
    }

    /**
     * <pre>
     * custID 값을 저장
     * </pre>
     *
     * @param custId
     */
    public void setCustId(String custId) {
        TMSUtil.setCustId(mContext, custId);
    }

    /**
     * <pre>
     * 발송결과를 FMP 에서 리턴받은 MAX 메세지ID 값을 DB 에서 가져옴
     * </pre>
     *
     * @return
     */
    public String getMaxUserMsgId() {
        // Queried from the message database on each call, not from the max_user_msg_id key that
        // initOption seeds.
        return mDB.selectLastUserMsgId();
    }

    /**
     * <pre>
     * 팝업 설정값으로 TMSPopup 인스턴스를 생성
     * </pre>
     *
     * @param popupFlag
     * @param popupName
     */
    @Deprecated
    public void setPopupSetting(Boolean popupFlag, String popupName) {
        // Passes the app's own package name; the resulting popup is kept in instanceTmsPopup for
        // getPopUpInstance.
        instanceTmsPopup = TMSPopup.getInstance(mContext, mContext.getPackageName(), popupFlag, popupName);
    }

    @Deprecated
    public TMSPopup getPopUpInstance() {
        return instanceTmsPopup;
    }

    /**
     * <pre>
     * 팝업 또는 푸시로 노티를 보여줄지 설정한 값을 저장
     * </pre>
     *
     * @param setting
     */
    @Deprecated
    public void setNotiOrPopup(Boolean setting) {
        // Stores the flag through TMSUtil only; nothing in this class reads it back.
        TMSUtil.setNotiOrPopup(mContext, setting);
    }

    /**
     * 팝업 알림 여부를 저장
     */
    @Deprecated
    public void setPopupNoti(boolean isAlertLink) {
        // Stored as "Y" or "N", the same encoding initOption seeds; setNotificationConfig also
        // reaches this key through this method.
        DataKeyUtil.setDBKey(mContext, "alert_flag", isAlertLink ? "Y" : "N");
    }

    /**
     * 알림음 사용 여부를 저장
     */
    @Deprecated
    public void setRingMode(boolean isRing) {
        // setNotificationConfig calls this with the config's ring flag, so the deprecated method
        // stays in use.
        DataKeyUtil.setDBKey(mContext, "ring_flag", isRing ? "Y" : "N");
    }

    /**
     * 진동 사용 여부를 저장
     */
    @Deprecated
    public void setVibeMode(boolean isVibe) {
        // setNotificationConfig calls this with the config's vibrate flag.
        DataKeyUtil.setDBKey(mContext, "vibe_flag", isVibe ? "Y" : "N");
    }

    // do not disturb mode

    /**
     * <pre>
     * 푸시 수신 노티 표시를 안 할 경우 저장 값 설정
     * boolean
     * </pre>
     * @param doNotDisturbFlag
     */

    public void setDoNotDisturb(boolean doNotDisturbFlag) {
        // Same "Y"/"N" encoding as the other flags; setNotificationConfig routes its
        // do-not-disturb value here.
        DataKeyUtil.setDBKey(mContext, "do_not_disturb_flag", doNotDisturbFlag ? "Y" : "N");
    }

    @Deprecated
    public void setDoNotDisturb(Context context, boolean doNotDisturbFlag) {
        // Writes the same key as the one-argument form, using the stored mContext.
        DataKeyUtil.setDBKey(mContext, "do_not_disturb_flag", doNotDisturbFlag ? "Y" : "N");
    }

    /**
     * <pre>
     * 푸시 수신 노티 표시를 안 하는 시간 설정
     * start, end 를 이어서 저장
     * </pre>
     * @param start
     * @param end
     */
    public void setDoNotDisturbTime(String start, String end) {
        // Saves both ends joined with no separator; for example, start "2200" and end "0700" are
        // stored as "22000700", so readers must split by position.
        DataKeyUtil.setDBKey(mContext, "do_not_disturb_time", start+end);
    }

    @Deprecated
    public void setDoNotDisturbTime(Context context, String start, String end) {
        // Same joined value and key as the two-argument form.
        DataKeyUtil.setDBKey(mContext, "do_not_disturb_time", start+end);
    }

    private void setmContext(Context mContext) {
        // An instance setter that writes a static field, so the new Context applies to every
        // caller of the class.
        this.mContext = mContext;
    }

    /**
     * Private, so the bitmap can only be set through setNotificationConfig.
     */
    private void setLargeIconBitmap(Bitmap largeIconBitmap) {
        this.largeIconBitmap = largeIconBitmap;
    }

    public Bitmap getLargeIconBitmap() {
        // Null until a NotificationConfig with a bitmap has been applied to this instance.
        return largeIconBitmap;
    }

    /**
     * NotificationConfig의 값을 설정합니다.
     *
     * @param notificationConfig NotificationConfig 객체
     */
    public void setNotificationConfig(NotificationConfig notificationConfig) {
        // Each field is applied only when the config marks it as set or it is non-null, so a
        // partial config leaves every other stored value unchanged.
        if (notificationConfig != null) {
            if (notificationConfig.isExpandableSet()) {
                TMSUtil.setNotificationToExpandable(mContext, notificationConfig.isExpandable());
            }
            if (notificationConfig.isGroupableSet()) {
                TMSUtil.setNotificationToGroupable(mContext, notificationConfig.isGroupable());
            }
            if (notificationConfig.isStackableSet()) {
                TMSUtil.setNotificationToStackable(mContext, notificationConfig.isStackable());
            }
            // The expand indicator text is written whenever it is non-null, even if empty.
            if (notificationConfig.getIndicatorForExpand() != null) {
                TMSUtil.setBigNotiContextMsg(mContext, notificationConfig.getIndicatorForExpand());
            }
            if (notificationConfig.isVibrateSet()) {
                // Vibration, ring and popup flags go through the deprecated setters, so they end
                // up stored as "Y"/"N" keys.
                setVibeMode(notificationConfig.isVibrate());
            }
            if (notificationConfig.isRingSet()) {
                setRingMode(notificationConfig.isRing());
            }
            if (notificationConfig.isShowPopupActivitySet()) {
                setPopupNoti(notificationConfig.isShowPopupActivity());
            }
            if (notificationConfig.isShowPopupActivityWhenForegroundSet()) {
                // The foreground popup choice is passed through setIsPopupActivity to TMSUtil.
                setIsPopupActivity(notificationConfig.isShowPopupActivityWhenForeground());
            }
            if (notificationConfig.isWakeLockScreenSet()) {
                TMSUtil.setWakeLockScreen(mContext, notificationConfig.isWakeLockScreen());
            }
            if (notificationConfig.getPopupActivity() != null) {
                TMSUtil.setPopupActivity(mContext, notificationConfig.getPopupActivity());
            }
            // Resource IDs of zero or below are treated as not given and skipped.
            if (notificationConfig.getSmallIcon() > 0) {
                TMSUtil.setIconId(mContext, notificationConfig.getSmallIcon());
            }
            if (notificationConfig.getLargeIcon() > 0) {
                TMSUtil.setLargeIconId(mContext, notificationConfig.getLargeIcon());
            }
            if (notificationConfig.isColorSet()) {
                TMSUtil.setNotiBackColor(mContext, notificationConfig.getColor());
            }
            if (notificationConfig.isSoundSet()) {
                TMSUtil.setNotiSound(mContext, notificationConfig.getSound());
            }
            if (notificationConfig.getChannelName() != null) {
                TMSUtil.setNotificationChannelName(mContext, notificationConfig.getChannelName());
            }
            if (notificationConfig.getChannelDescription() != null) {
                TMSUtil.setNotificationChannelDescription(mContext, notificationConfig.getChannelDescription());
            }
            if (notificationConfig.isCanModifyNotificationChannelByUserSet()) {
                TMSUtil.setCanModifyNotificationChannelByUser(mContext, notificationConfig.isCanModifyNotificationChannelByUser());
            }
            // Listener actions need a non-empty string, while the receiver classes only need to be
            // non-null.
            if (!TextUtils.isEmpty(notificationConfig.getClickListenerAction())) {
                TMSUtil.setNotificationClickListenerAction(mContext, notificationConfig.getClickListenerAction());
            }
            if (notificationConfig.getClickListenerReceiver() != null) {
                TMSUtil.setNotificationClickListenerClass(mContext, notificationConfig.getClickListenerReceiver());
            }
            if (!TextUtils.isEmpty(notificationConfig.getEventListenerAction())) {
                TMSUtil.setNotificationEventListenerAction(mContext, notificationConfig.getEventListenerAction());
            }
            if (notificationConfig.getEventListenerReceiver() != null) {
                TMSUtil.setNotificationEventListenerClass(mContext, notificationConfig.getEventListenerReceiver());
            }
            if (notificationConfig.isPrioritySet()) {
                TMSUtil.setNotificationPriority(mContext, notificationConfig.getPriority());
            }
            if (notificationConfig.isImportanceSet()) {
                TMSUtil.setNotificationChannelImportance(mContext, notificationConfig.getImportance());
            }
            if (notificationConfig.isDoNotDisturbSet()) {
                setDoNotDisturb(notificationConfig.isDoNotDisturb());
            }
            // The quiet window is stored only when both ends are non-empty; if only one is given,
            // nothing is written.
            if (!TextUtils.isEmpty(notificationConfig.getDoNotDisturbStartTime()) && !TextUtils.isEmpty(notificationConfig.getDoNotDisturbEndTime())) {
                setDoNotDisturbTime(notificationConfig.getDoNotDisturbStartTime(), notificationConfig.getDoNotDisturbEndTime());
            }
            if (notificationConfig.getInterceptor() != null) {
                // The interceptor and bitmap below stay in memory only, unlike the values above,
                // which go to storage.
                setNotificationInterceptor(notificationConfig.getInterceptor());
            }
            if (notificationConfig.getLargeIconBitmap() != null) {
                setLargeIconBitmap(notificationConfig.getLargeIconBitmap());
            }

        } else {
            // A null config changes nothing and is only logged.
            CLog.i("NotificationConfig cannot be null");
        }
    }

    /**
     * BadgeConfig의 값을 설정합니다.
     *
     * @param badgeConfig BadgeConfig 객체
     */
    public void setBadgeConfig(BadgeConfig badgeConfig) {
        // Each badge option is written only when its set flag is true, so options left untouched
        // keep their stored values.
        if (badgeConfig != null) {
            if (badgeConfig.isNotificationBadgeEnabledSet()) {
                TMSUtil.setNotificationBadgeEnabled(mContext, badgeConfig.isNotificationBadgeEnabled());
            }
            if (badgeConfig.isLauncherBadgeEnabledSet()) {
                TMSUtil.setLauncherBadgeEnabled(mContext, badgeConfig.isLauncherBadgeEnabled());
            }
            if (badgeConfig.isLauncherBadgeAutoUpdateEnabledSet()) {
                TMSUtil.setLauncherBadgeAutoUpdateEnabled(mContext, badgeConfig.isLauncherBadgeAutoUpdateEnabled());
            }
            if (badgeConfig.isLauncherBadgeAutoClearEnabledSet()) {
                TMSUtil.setLauncherBadgeAutoClearEnabled(mContext, badgeConfig.isLauncherBadgeAutoClearEnabled());
            }

        } else {
            // A null config is logged and ignored.
            CLog.i("BadgeConfig cannot be null");
        }
    }

    /**
     * Sends the work to PushReceiver as a broadcast with badge type 4 and the boolean as extra;
     * the clearing happens in the receiver, not here.
     */
    public void clearLauncherBadgeValue(boolean clearOnlyNotificationBadge) {
        Intent intent = new Intent(mContext, PushReceiver.class);
        intent.setAction("pushreceiver.badge.action");
        intent.putExtra("pushreceiver.badge.type", 4);
        intent.putExtra("pushreceiver.badge.extra", clearOnlyNotificationBadge);

        // sendBroadcast returns before the receiver has run, so the change is not visible when
        // this method returns.
        mContext.sendBroadcast(intent);
    }

    public int getLauncherBadgeValue() {
        // Reads the count straight from Prefs rather than through the receiver, so right after
        // setLauncherBadgeValue it can still return the old count if the broadcast has not been
        // handled yet.
        Prefs prefs = new Prefs(mContext);
        return prefs.getInt("pref_badge_count");
    }

    /**
     * Sends badge type 3 with the count as extra, using the same action and receiver as
     * clearLauncherBadgeValue.
     */
    public void setLauncherBadgeValue(int count) {
        Intent intent = new Intent(mContext, PushReceiver.class);
        intent.setAction("pushreceiver.badge.action");
        intent.putExtra("pushreceiver.badge.type", 3);
        intent.putExtra("pushreceiver.badge.extra", count);

        mContext.sendBroadcast(intent);
    }

    /**
     * 데이터 통신 설정 값을 설정합니다.
     *
     * @param networkConfig NetworkConfig 객체
     */
    public void setNetworkConfig(NetworkConfig networkConfig) {

        // Unlike the notification and badge setters, a null config here is ignored without a log
        // line.
        if (networkConfig != null) {
            if (networkConfig.isNetworkTimeoutSet()) {
                TMSUtil.setNetworkTimeout(mContext, networkConfig.getNetworkTimeout());
            }
            if (networkConfig.isNetworkRetryCountSet()) {
                TMSUtil.setNetworkRetryCount(mContext, networkConfig.getNetworkRetryCount());
            }
            if (networkConfig.isNetworkBackoffMultiplierSet()) {
                TMSUtil.setNetworkBackoffMultiplier(mContext, networkConfig.getNetworkBackoffMultiplier());
            }
        }
    }

    /**
     * DefaultDialogConfig의 값을 설정합니다.
     *
     * @param defaultDialogConfig DefaultDialogConfig 객체
     */
    public void setDefaultDialogConfig(DefaultDialogConfig defaultDialogConfig) {

        // As with network settings, a null config is ignored silently, and each field is written
        // only when marked as set.
        if (defaultDialogConfig != null) {
            if (defaultDialogConfig.isCancellableSet()) {
                TMSUtil.setCancellable(mContext, defaultDialogConfig.isCancellable());
            }
            if (defaultDialogConfig.isCornerStyleSet()) {
                TMSUtil.setCornerStyle(mContext, defaultDialogConfig.getCornerStyle());
            }
            if (defaultDialogConfig.isHasShadowSet()) {
                TMSUtil.setHasShadow(mContext, defaultDialogConfig.isHasShadow());
            }
            if (defaultDialogConfig.isDimOnOutsideSet()) {
                TMSUtil.setDimOnOutside(mContext, defaultDialogConfig.isDimOnOutside());
            }
            if (defaultDialogConfig.isHasTransitionSet()) {
                TMSUtil.setHasTransition(mContext, defaultDialogConfig.isHasTransition());
            }
            if (defaultDialogConfig.isShowOnLockScreenSet()) {
                TMSUtil.setShowOnLockScreen(mContext, defaultDialogConfig.isShowOnLockScreen());
            }
            if (defaultDialogConfig.isBackgroundColorSet()) {
                TMSUtil.setBackgroundColor(mContext, defaultDialogConfig.getBackgroundColor());
            }
            if (defaultDialogConfig.isTitleTextColorSet()) {
                TMSUtil.setTitleTextColor(mContext, defaultDialogConfig.getTitleTextColor());
            }
            if (defaultDialogConfig.isTitleTextSizeSet()) {
                TMSUtil.setTitleTextSize(mContext, defaultDialogConfig.getTitleTextSize());
            }
            if (defaultDialogConfig.isContentTextColorSet()) {
                TMSUtil.setContentTextColor(mContext, defaultDialogConfig.getContentTextColor());
            }
            if (defaultDialogConfig.isContentTextSizeSet()) {
                TMSUtil.setContentTextSize(mContext, defaultDialogConfig.getContentTextSize());
            }
            if (defaultDialogConfig.isLeftButtonTextColorSet()) {
                TMSUtil.setLeftButtonTextColor(mContext, defaultDialogConfig.getLeftButtonTextColor());
            }
            if (defaultDialogConfig.isLeftButtonTextSizeSet()) {
                TMSUtil.setLeftButtonTextSize(mContext, defaultDialogConfig.getLeftButtonTextSize());
            }
            if (defaultDialogConfig.isLeftButtonBackgroundColorSet()) {
                TMSUtil.setLeftButtonBackgroundColor(mContext, defaultDialogConfig.getLeftButtonBackgroundColor());
            }
            if (defaultDialogConfig.isRightButtonTextColorSet()) {
                TMSUtil.setRightButtonTextColor(mContext, defaultDialogConfig.getRightButtonTextColor());
            }
            if (defaultDialogConfig.isRightButtonTextSizeSet()) {
                TMSUtil.setRightButtonTextSize(mContext, defaultDialogConfig.getRightButtonTextSize());
            }
            if (defaultDialogConfig.isRightButtonBackgroundColorSet()) {
                TMSUtil.setRightButtonBackgroundColor(mContext, defaultDialogConfig.getRightButtonBackgroundColor());
            }
            // Button texts are written when non-null, so an empty string is stored and can blank a
            // label, whereas the click actions below need a non-empty string.
            if (defaultDialogConfig.getLeftButtonText() != null) {
                TMSUtil.setLeftButtonText(mContext, defaultDialogConfig.getLeftButtonText());
            }
            if (defaultDialogConfig.getRightButtonText() != null) {
                TMSUtil.setRightButtonText(mContext, defaultDialogConfig.getRightButtonText());
            }
            if (!TextUtils.isEmpty(defaultDialogConfig.getLeftButtonClickListenerAction())) {
                TMSUtil.setLeftButtonClickListenerAction(mContext, defaultDialogConfig.getLeftButtonClickListenerAction());
            }
            if (defaultDialogConfig.getLeftButtonClickListenerReceiver() != null) {
                TMSUtil.setLeftButtonClickListenerReceiver(mContext, defaultDialogConfig.getLeftButtonClickListenerReceiver());
            }
            if (!TextUtils.isEmpty(defaultDialogConfig.getRightButtonClickListenerAction())) {
                TMSUtil.setRightButtonClickListenerAction(mContext, defaultDialogConfig.getRightButtonClickListenerAction());
            }
            if (defaultDialogConfig.getRightButtonClickListenerReceiver() != null) {
                TMSUtil.setRightButtonClickListenerReceiver(mContext, defaultDialogConfig.getRightButtonClickListenerReceiver());
            }
        }
    }

    /**
     * <pre>
     * 메세지 그룹코드로 메세지 조회
     * </pre>
     * @param msgGrpCode
     * @return
     */
    public Cursor selectMsgList(String msgGrpCode) {
        // Overload keyed only on the group code; the three-argument form below adds paging.
        return mDB.selectMsgList(msgGrpCode);
    }
    
    public Cursor selectMsgList(String msgGrpCode, int offset, int limit) {
        // Same group filter with paging; for example, offset 0 and limit 20 asks for the first
        // twenty rows.
        return mDB.selectMsgList(msgGrpCode, offset, limit);
    }

    /**
     * <pre>
     * 해당 메세지 그룹의 메세지 중에서 검색어(keyword) 로 메세지 검색(MSG_TEXT)
     * </pre>
     * 
     * @param keyword
     * @param mGCode
     * @return
     */
    public Cursor searchMsgListOnMsgTextWithGrpCode(String keyword, String mGCode) {
        // Searches only the message text within one group; the title and all-field variants below
        // differ only in the columns matched.
        return mDB.searchMsgListOnMsgTextWithGrpCode(keyword, mGCode);
    }
		
    /**
     * <pre>
     * 해당 메세지 그룹의 메세지 중에서 검색어(keyword) 로 메세지 검색(MSG_TITLE)
     * </pre>
     * 
     * @param keyword
     * @param mGCode
     * @return
     */
    public Cursor searchMsgListOnTitleWithGrpCode(String keyword, String mGCode) {
        // Searches only the title column within one group.
        return mDB.searchMsgListOnTitleWithGrpCode(keyword, mGCode);
    }

    /**
     * <pre>
     * 해당 메세지 그룹의 메세지 중에서 검색어(keyword) 로 메세지 검색(MSG_TEXT,MSG_TITLE)
     * </pre>
     * 
     * @param keyword
     * @param mGCode
     * @return
     */
    public Cursor searchMsgListOnAllFieldWithGrpCode(String keyword, String mGCode) {
        // Matches the keyword against both text and title within one group.
        return mDB.searchMsgListOnAllFieldWithGrpCode(keyword, mGCode);
    }

    private void setNotificationInterceptor(NotificationInterceptor notificationInterceptor) {

        // Private; the interceptor can only be set through setNotificationConfig.
        this.notificationInterceptor = notificationInterceptor;
    }

    public NotificationInterceptor getNotificationInterceptor() {

        // Null unless a config with an interceptor was applied to this instance.
        return notificationInterceptor;
    }
    
    public void setDebugEnabled(boolean isDebug) {
        // Writes the debug mode through CLog with the stored Context, the same call the Builder
        // makes when setDebugEnabled was used.
        CLog.setDebugMode(mContext, isDebug);
    }

    public void setDebugTag(String name) {
        // Sets the debug tag name through CLog.
        CLog.setDebugName(mContext, name);
    }
    
    
    
    /**
	 * 
	 * @category private mqtt 사용할지 정한다.
	 */
    public void setPrivateEnabled(boolean isPrivate){
    	// Stores the private MQTT flag through TMSUtil, the same call the Builder makes.
    	TMSUtil.setMQTTFlag(mContext,isPrivate);
    	
    }
    
    /**
	 * 
	 * @category private mqtt 사용시 URL을 설정
	 */
	public void setPrivateServerUrl(String tcpUrl,String sslUrl){
		// TMSUtil takes the SSL URL first, so the arguments go in the reverse of this method's
		// tcp, ssl order; Builder.build passes them the same way.
		TMSUtil.setMQTTServerUrl(mContext,sslUrl, tcpUrl);
    	
    }

    public void setServerAppKey(String serverAppKey) {
        // Saves the application key through TMSUtil, the same storage the Builder writes to.
        TMSUtil.setApplicationKey(mContext, serverAppKey);
    }

    public void setServerUrl(String serverUrl) {
        // Saves the server URL through TMSUtil, the same storage the Builder writes to.
        TMSUtil.setServerUrl(mContext, serverUrl);
    }

    @Deprecated
    public void setIsPopupActivity(Boolean isPopupActivity) {
        // Writes the same value that setNotificationConfig applies for
        // showPopupActivityWhenForeground.
        TMSUtil.setShowPopupActivityWhenForeground(mContext, isPopupActivity);
    }
    
    /**
     * Collects settings with no side effects until build: strings are applied only when non-empty,
     * booleans only after their setter has been called, and configs only when non-null.
     */
    public static class Builder {
    	
    	private String firebaseSenderId;
    	private String serverAppKey;
    	private String serverUrl;
    	 
    	private NotificationConfig notificationConfig;
    	private BadgeConfig badgeConfig;	
    	private DefaultDialogConfig defaultDialogConfig;
    	private NetworkConfig networkConfig;
    	
    	/**
    	 * The default of true is never applied by itself; build writes debug mode only after
    	 * setDebugEnabled has set debugEnabledSet.
    	 */
    	private boolean  debugEnabled = true;
    	private boolean debugEnabledSet; 
    	private String debugTag;
    	
    	/**
    	 * Like debugEnabled, build applies this only when privateEnabledSet is true.
    	 */
    	private boolean	privateEnabled = false;
    	private boolean privateEnabledSet;
    	
    	private String privateServerSslUrl;
    	private String privateServerTcpUrl;
    
    	public TMS build(Context context) {
    		
    		// Creates or fetches the singleton first, which also starts a token request if none is
    		// saved; that request reads the project ID already stored at that moment, before this
    		// build writes firebaseSenderId.
    		TMS tms = TMS.getInstance(context);
    	 
    		// Writes through TMSUtil with the build context, the same storage the instance
    		// setFirebaseSenderId uses.
    		if (!TextUtils.isEmpty(firebaseSenderId)) {
            	TMSUtil.setGCMProjectId(context,firebaseSenderId);
    		}
    		
    		if (!TextUtils.isEmpty(serverAppKey)) {
            	TMSUtil.setApplicationKey(context,serverAppKey);
    		}
    		
    		if (!TextUtils.isEmpty(serverUrl)) {
            	TMSUtil.setServerUrl(context,serverUrl);
    		}
    		
    		// Skipped unless setDebugEnabled was called, so by default the stored debug mode is
    		// left as it was.
    		if (debugEnabledSet) {
            	CLog.setDebugMode(context,debugEnabled);
    		}
    		
    		if (!TextUtils.isEmpty(debugTag)) {
            	CLog.setDebugName(context,debugTag);
    		}
    		
    		if (privateEnabledSet) {
            	TMSUtil.setMQTTFlag(context,privateEnabled);
    		}
    		
    		// Either URL alone is enough to write both; the missing one is passed as it stands,
    		// which can be null.
    		if (!TextUtils.isEmpty(privateServerTcpUrl)||!TextUtils.isEmpty(privateServerSslUrl)) {
            	TMSUtil.setMQTTServerUrl(context,privateServerSslUrl,privateServerTcpUrl);
    		}
    		
    		// Each config goes through the same instance setter as a direct call, in notification,
    		// badge, dialog, network order.
    		if (notificationConfig != null) {
    			tms.setNotificationConfig(notificationConfig);
    		}
    		
    		if (badgeConfig != null) {
    			tms.setBadgeConfig(badgeConfig);
    		}
    		
    		if (defaultDialogConfig != null) {
    			tms.setDefaultDialogConfig(defaultDialogConfig);
    		}
    		
    		if (networkConfig != null) {
    			tms.setNetworkConfig(networkConfig);
    		}
    		
    		// Returns the shared singleton, so building twice changes the same instance rather
    		// than creating a second one.
    		return tms;
    	}
    	
    	public Builder setFirebaseSenderId(String firebaseSenderId) {
    		this.firebaseSenderId = firebaseSenderId;
    		return this;
    	}
    	
    	public Builder setServerAppKey(String serverAppKey) {
    		this.serverAppKey = serverAppKey;
    		return this;
    	}
    	
    	public Builder setServerUrl(String serverUrl) {
    		this.serverUrl = serverUrl;
    		return this;
    	}
    	
    	public Builder setNotificationConfig(NotificationConfig notificationConfig) {
    		this.notificationConfig = notificationConfig;
    		return this;
    	}
    	
    	public Builder setBadgeConfig(BadgeConfig badgeConfig) {
    		this.badgeConfig = badgeConfig;
    		return this;
    	}
    	
    	public Builder setDefaultDialogConfig(DefaultDialogConfig defaultDialogConfig) {
    		this.defaultDialogConfig = defaultDialogConfig;
    		return this;
    	}
    	
    	public Builder setNetworkConfig(NetworkConfig networkConfig) {
    		this.networkConfig = networkConfig;
    		return this;
    	}
    	
    	/**
    	 * Marks the flag as explicitly set, so build applies even a false value.
    	 */
    	public Builder setDebugEnabled(boolean debugEnabled) {
    		this.debugEnabled = debugEnabled;
    		this.debugEnabledSet = true;
    		return this;
    	}
    	
    	public Builder setDebugTag(String debugTag) {
    		this.debugTag = debugTag;
    		return this;
    	}
    	
    	/**
    	 * Marks the flag as explicitly set, so build also writes false when asked.
    	 */
    	public Builder setPrivateEnabled(boolean enabled) {
    		this.privateEnabled = enabled;
    		this.privateEnabledSet = true;
    		return this;
    	}
    	
    	/**
    	 * Keeps the tcp-then-ssl argument order of TMS.setPrivateServerUrl; build swaps them for
    	 * TMSUtil.
    	 */
    	public Builder setPrivateServerUrl(String tcpUrl,String sslUrl ) {
    		this.privateServerTcpUrl = tcpUrl;
    		this.privateServerSslUrl = sslUrl;
    		return this;
    	}
    }
   
}
