/*
 * Holds the SDK's shared constants as fields of one interface, so any class can read them as
 * ITMSConsts.NAME or use them unqualified by implementing it. The groups cover broadcast actions,
 * server API names, HTTP method codes, result codes, and keys for properties, preferences, the
 * database and popup layouts, plus widget codes, single-letter flags and a few timing and
 * notification defaults. Every field is a compile-time constant, so there is no state and no call
 * order. Several values repeat across groups, so a value's meaning comes from the field or map it
 * was read from, not from its text alone.
 */
package com.tms.sdk;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers change nothing; because the values are compile-time constants, Java copies them into
 * each class that uses them, and a changed value only takes effect once those classes are rebuilt
 * too.
 */
public interface ITMSConsts
{

	// [[ 버전----------------------------
	public static final String TMS_VERSION = "3.8.6";
	// ]]

	// [[ MQTT Intent Action명------------
	public static final String ACTION_RECONNECT = "MQTT.RECONNECT";
	/**
	 * The MQTT.* and MQTTBinder.* action names are defined only here; an intent action is matched
	 * as exact text, so the sender and the receiver must both use the same constant, and a
	 * one-letter difference would leave the receiver unreached.
	 */
	public static final String ACTION_RESTART = "MQTT.RESTART";
	public static final String ACTION_CHANGERECONNECT = "MQTT.CHANGERECONNECT";
	public static final String ACTION_START = "MQTT.START";
	public static final String ACTION_STOP = "MQTT.STOP";
	public static final String ACTION_FORCE_START = "MQTT.FORCE_START";
	public static final String ACTION_POLLING = "MQTTBinder.POLLING";
	/**
	 * This value, the next three, and ACTION_POWER_CONNECTED repeat Android framework broadcast
	 * action names character for character; the system sends those broadcasts under exactly these
	 * strings, so the text must not be edited.
	 */
	public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
	public static final String ACTION_POWER_DISCONNECTED = "android.intent.action.ACTION_POWER_DISCONNECTED";
	public static final String ACTION_USER_PRESENT = "android.intent.action.USER_PRESENT";
	public static final String ACTION_ACTION_PACKAGE_RESTARTED = "android.intent.action.PACKAGE_RESTARTED";
	public static final String ACTION_MQTT_BUNDLE = "MQTT_BUNDLE";
	public static final String ACTION_POWER_CONNECTED = "android.intent.action.ACTION_POWER_CONNECTED";
	// ]]

	// [[ GCM Intent Action명-------------
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	/**
	 * The registration action keeps the c2dm prefix while this receive action uses the fcm prefix;
	 * they are separate strings and each must match what the sending side uses.
	 */
	public static final String ACTION_RECEIVE = "com.google.android.fcm.intent.RECEIVE";
	// ]]

	// [[ API 명--------------------------
	public static final String API_SET_CONFIG = "setConfig.m";
	/**
	 * Every API name ends in .m and no two share a value, so each name identifies one server call
	 * without ambiguity.
	 */
	public static final String API_NEW_MSG = "newMsg.m";
	public static final String API_CLICK_MSG = "clickMsg.m";
	public static final String API_READ_MSG = "readMsg.m";
	public static final String API_COLLECT_LOG = "collectLog.m";
	public static final String API_DEVICE_CERT = "deviceCert.m";
	public static final String API_LOGIN = "login.m";
	public static final String API_LOGOUT = "logout.m";
	public static final String API_GET_SIGNKEY = "getSignKey.m";
	// ]]

	// [[ HTTP 메서드--------------------------
	public static final int GET = 0;
	/**
	 * GET and POST are int codes 0 and 1, not the HTTP method words, so code that needs the method
	 * text has to map them; a further method would need a new, distinct number.
	 */
	public static final int POST = 1;
	// ]]

	// [[ API 결과 코드 명-----------------------------
	public static final String CODE_SUCCESS = "000";
	/**
	 * The codes form separate ranges: 901 to 907 here, and 100 to 106, 109, 200 and 201 below;
	 * each value appears once, so a new code must not reuse any of them.
	 */
	public static final String CODE_SESSION_EXPIRED = "901";
	public static final String CODE_CONNECTION_ERROR = "902";
	public static final String CODE_NOT_RESPONSE = "903";
	public static final String CODE_URL_IS_NULL = "904";
	public static final String CODE_PARAMS_IS_NULL = "905";
	public static final String CODE_LICENSE_PENDING = "906";
	public static final String CODE_LICENSE_EXPIRED = "907";
	public static final String CODE_INNER_ERROR = "200";
	public static final String CODE_NULL_PARAM = "100";
	public static final String CODE_WRONG_SIZE_PARAM = "101";
	public static final String CODE_WRONG_PARAM = "102";
	public static final String CODE_DECRPYT_FAIL = "103";
	public static final String CODE_PARSING_JSON_ERROR = "104";
	public static final String CODE_WRONG_SESSION = "105";
	public static final String CODE_ENCRYPT_ERROR = "106";
	public static final String CODE_EXTRA_ERROR = "201";
	/**
	 * CODE_API_INVALID is 109, so 107 and 108 are unused in the 1xx range.
	 */
	public static final String CODE_API_INVALID = "109";
	// ]]

	// [[ 프로퍼티 명----------------------
	public static final String TMS_PROPERY_NAME = "tms.properties";
	public static final String PRO_GCM_PROJECT_ID = "gcm_project_id";
	public static final String PRO_APP_KEY = "app_key";
	public static final String PRO_API_SERVER_URL = "api_server_url";
	public static final String PRO_DEBUG_FLAG = "debug_flag";
	public static final String PRO_DEBUG_LOG_FLAG = "debug_log_falg";
	public static final String PRO_DEBUG_TAG = "debug_tag";
	public static final String PRO_SCREEN_WAKEUP_FLAG = "screen_wakeup_flag";
	public static final String PRO_MQTT_WAKEUP_TIME = "mqtt_wakeup_time";
	public static final String PRO_MQTT_TIME_OUT_FLAG = "mqtt_time_out_flag";
	public static final String PRO_MQTT_FLAG = "mqtt_flag";
	/**
	 * This key mixes upper and lower case, and string keys are case-sensitive, so enable_tmsuuid
	 * would be a different key.
	 */
	public static final String PRO_ENABLE_TMS_UUID = "enable_TmsUUID";
	public static final String PRO_NOTI_GROUP_FLAG = "noti_group_flag";
	public static final String PRO_PUSH_POPUP_SHOWINT_FLAG = "push_popup_showing_flag";
	public static final String PRO_PUSH_POPUP_SHOWING_TIME = "push_popup_showing_time";
	public static final String PRO_PUSH_POPUP_ACTIVITY = "push_popup_activity";
	public static final String PRO_BIG_TEXT_MODE = "big_text_mode";
	public static final String PRO_PUSH_RECEIVER_ACTION = "push_receiver_action";
	public static final String PRO_PUSH_RECEIVER_CLASS = "push_receiver_class";
	public static final String PRO_NOTI_RECEIVER_ACTION = "noti_receiver_action";
	public static final String PRO_NOTI_RECEIVER_CLASS = "noti_receiver_class";
	public static final String PRO_NOTI_O_BADGE = "noti_o_badge";
	public static final String PRO_MQTT_SERVER_KEEPALIVE = "mqtt_server_keepalive";
	public static final String PRO_MQTT_SERVER_URL_SSL = "mqtt_server_url_ssl";
	public static final String PRO_MQTT_SERVER_URL_TCP = "mqtt_server_url_tcp";
	public static final String PRO_MQTT_POLLING_FLAG = "mqtt_polling_flag";
	public static final String PRO_MQTT_POLLING_INTERVAL = "mqtt_polling_interval";
	// ]]

	// [[ PREF 명--------------------------
	public static final String PREF_FILE_NAME = "pref_tms";
	public static final String PREF_APP_USER_ID = "pref_app_user_id";
	public static final String PREF_ENC_KEY = "pref_enc_key";
	public static final String PREF_LAST_API_TIME = "pref_last_api_time";
	public static final String PREF_DEVICECERT_STATUS = "pref_devicecert_status";
	public static final String PREF_POPUP_SETTING = "pref_popup_setting";
	public static final String XML_LAYOUT_TEXT_RES_ID = "layout_text_res_id";
	public static final String XML_TEXT_BUTTON_TYPE = "xml_text_button_type";
	public static final String XML_TEXT_BUTTON_TAG_NAME = "xml_text_button_tag_name";
	public static final String XML_LAYOUT_RICH_RES_ID = "layout_rich_res_id";
	public static final String XML_RICH_BUTTON_TYPE = "xml_rich_button_type";
	public static final String XML_RICH_BUTTON_TAG_NAME = "xml_rich_button_tag_name";
	public static final String XML_AND_DEFAULT_FLAG = "xml_and_default_flag";
	public static final String PREF_READ_LIST = "read_list";
	public static final String PREF_CLICK_LIST = "click_list";
	/**
	 * The four DEVICECERT_* strings differ from each other and from every key above, so a stored
	 * status can be told apart with equals; a null or unknown value matches none of them.
	 */
	public static final String DEVICECERT_COMPLETE = "devicecert_complete";
	public static final String DEVICECERT_PENDING = "devicecert_pending";
	public static final String DEVICECERT_PROGRESS = "devicecert_progress";
	public static final String DEVICECERT_FAIL = "devicecert_fail";
	public static final String TMS_JS_NAME = "tms-sdk.js";
	public static final String PREF_LAUNCHER_BADGE_COUNT = "pref_badge_count";
	public static final String PREF_NOTIFICATION_BADGE_COUNT = "pref_notification_badge_count";
	public static final String PREF_WEB_LINK_URL = "pref_web_link_url";

	// ]]

	// [[ DB 명----------------------------
	public static final String PRE_DOWNLOAD_SERVER_URL = "download_server_url";
	/**
	 * Database keys mix snake_case, such as noti_channel_id, with camelCase, such as the dialog
	 * keys and networkRetryCount; keys match by exact text, so a new key must use the form its
	 * readers expect.
	 */
	public static final String DB_CAN_MODIFY_NOTIFICATION_CHANNEL_BY_USER = "can_modify_notification_channel_by_user";
	public static final String DB_NOTI_CHANNEL_ID = "noti_channel_id";
	public static final String DB_NOTIFICATION_CHANNEL_NAME = "notification_channel_name";
	public static final String DB_NOTIFICATION_CHANNEL_DESCRIPTION = "notification_channel_description";
	public static final String DB_NOTIFICATION_IMPORTANCE = "notification_importance";
	public static final String DB_NOTIFICATION_PRIORITY = "notification_priority";
	public static final String DB_NOTIFICATION_STACKABLE = "notification_stackable";
	public static final String DB_LOGINED_CUST_ID = "logined_cust_id";
	/**
	 * The DB_DEFAULT_DIALOG_* values drop any dialog prefix, so short names like backgroundColor
	 * could clash with another key of the same text kept in the same store; check new keys against
	 * these.
	 */
	public static final String DB_DEFAULT_DIALOG_BACKGROUND_COLOR = "backgroundColor";
	public static final String DB_DEFAULT_DIALOG_CORNER_STYLE = "cornerStyle";
	public static final String DB_DEFAULT_DIALOG_TITLE_TEXT_SIZE = "titleTextSize";
	public static final String DB_DEFAULT_DIALOG_TITLE_TEXT_COLOR = "titleTextColor";
	public static final String DB_DEFAULT_DIALOG_CONTENT_TEXT_SIZE = "contentTextSize";
	public static final String DB_DEFAULT_DIALOG_CONTENT_TEXT_COLOR = "contentTextColor";
	public static final String DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT = "leftButtonText";
	public static final String DB_DEFAULT_DIALOG_LEFT_BUTTON_BACKGROUND_COLOR = "leftButtonBackgroundColor";
	public static final String DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT_SIZE = "leftButtonTextSize";
	public static final String DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT_COLOR = "leftButtonTextColor";
	public static final String DB_DEFAULT_DIALOG_LEFT_BUTTON_CLICK_LISTENER_ACTION = "leftButtonClickListenerAction";
	public static final String DB_DEFAULT_DIALOG_LEFT_BUTTON_CLICK_LISTENER_RECEIVER = "leftButtonClickListenerReceiver";
	public static final String DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT = "rightButtonText";
	public static final String DB_DEFAULT_DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR = "rightButtonBackgroundColor";
	public static final String DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT_SIZE = "rightButtonTextSize";
	public static final String DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT_COLOR = "rightButtonTextColor";
	public static final String DB_DEFAULT_DIALOG_RIGHT_BUTTON_CLICK_LISTENER_ACTION = "rightButtonClickListenerAction";
	public static final String DB_DEFAULT_DIALOG_RIGHT_BUTTON_CLICK_LISTENER_RECEIVER = "rightButtonClickListenerReceiver";
	public static final String DB_DEFAULT_DIALOG_HAS_TRANSITION = "hasTransition";
	public static final String DB_DEFAULT_DIALOG_HAS_SHADOW = "hasShadow";
	public static final String DB_DEFAULT_DIALOG_IS_DIM_ON_OUTSIDE = "isDimOnOutside";
	public static final String DB_DEFAULT_DIALOG_IS_CANCELLABLE = "isCancellable";
	public static final String DB_DEFAULT_DIALOG_SHOW_ON_LOCK_SCREEN = "showOnLockScreen";
	/**
	 * The TCP and SSL server addresses have separate keys, so each can be stored or cleared
	 * without affecting the other.
	 */
	public static final String DB_MQTT_SERVER_TCP_URL = "mqtt_server_tcp_url";
	public static final String DB_MQTT_SERVER_SSL_URL = "mqtt_server_ssl_url";
	/**
	 * DB_APP_KEY has the same text, app_key, as PRO_APP_KEY, so wherever both are used against one
	 * store they address the same entry.
	 */
	public static final String DB_APP_KEY = "app_key";
	public static final String DB_SERVER_URL = "server_url";
	public static final String DB_DO_NOT_DISTURB_FLAG = "do_not_disturb_flag";
	public static final String DB_DO_NOT_DISTURB_TIME = "do_not_disturb_time";
	public static final String DB_VIBE_FLAG = "vibe_flag";
	public static final String DB_MKT_FLAG = "mkt_flag";
	public static final String DB_LICENSE_FLAG = "license_flag";
	public static final String DB_API_SERVER_CHECK = "api_server_check";
	public static final String DB_MQTT_SERVER_CHECK = "mqtt_server_check";
	public static final String DB_API_LOG_FLAG = "api_log_flag";
	public static final String DB_PRIVATE_LOG_FLAG = "private_log_flag";
	public static final String DB_UUID = "uuid";
	public static final String DB_CUST_ID = "cust_id";
	public static final String DB_APP_USER_ID = "app_user_id";
	public static final String DB_APP_KEY_CHECK = "app_key_check";
	public static final String DB_MAX_USER_MSG_ID = "max_user_msg_id";
	public static final String DB_YESTERDAY = "yesterday";
	public static final String DB_LICENSE_YESTERDAY = "license_yesterday";
	public static final String DB_NOTI_FLAG = "noti_flag";
	public static final String DB_RING_FLAG = "ring_flag";
	public static final String DB_ENC_KEY = "enc_key";
	public static final String DB_NOTIORPOPUP_SETTING = "notiorpopup_setting";
	public static final String DB_ALERT_FLAG = "alert_flag";
	public static final String DB_ISPOPUP_ACTIVITY = "ispopup_activity";
	public static final String DB_ONEDAY_LOG = "oneday_log";
	public static final String DB_NETWORK_RETRY_COUNT = "networkRetryCount";
	public static final String DB_NETWORK_BACKOFF_MULTIPLIER = "networkBackoffMultiplier";
	public static final String DB_NETWORK_TIMEOUT = "networkTimeout";
	public static final String DB_LAUNCHER_BADGE_ENABLED = "launcher_badge_enabled";
	public static final String DB_LAUNCHER_BADGE_AUTO_CLEAR_ENABLED = "launcher_badge_auto_clear_enabled";
	public static final String DB_LAUNCHER_BADGE_AUTO_UPDATE_ENABLED = "launcher_badge_auto_update_enabled";
	/**
	 * DB_GCM_TOKEN maps to registration_id, a key not built from the constant's name, so lookups
	 * must go through the constant rather than a name guessed from it.
	 */
	public static final String DB_GCM_TOKEN = "registration_id";
	public static final String DB_PRIVATE_FLAG = "private_flag";
	public static final String DB_PRIVATE_PROTOCOL = "private_protocol";
	public static final String DB_LOGINED_STATE = "logined_state";
	public static final String DB_SDK_LOCK_FLAG = "sdk_lock_flag";
	public static final String DB_SSL_SIGN_KEY = "ssl_sign_key";
	public static final String DB_SSL_SIGN_PASS = "ssl_sign_pass";
	// ]]

	// [[ 팝업 Activity 명---------------------------
	public static final String POPUP_ACTIVITY = "popup_activity";
	public static final String POPUP_BACKGROUND_COLOR = "popup_background_color";
	public static final String POPUP_BACKGROUND_RES_ID = "popup_background_res_id";
	public static final String TOP_LAYOUT_FLAG = "top_layout_flag";
	public static final String TOP_TITLE_IMAGE = "image";
	public static final String TOP_TITLE_TEXT = "text";
	public static final String TOP_BACKGROUND_RES_ID = "top_background_res_id";
	public static final String TOP_BACKGROUND_COLOR = "top_background_color";
	public static final String TOP_TITLE_TYEP = "top_title_type";
	public static final String TOP_TITLE_RES_ID = "top_title_res_id";
	public static final String TOP_TITLE_TEXT_DATA = "top_title_text_data";
	public static final String TOP_TITLE_TEXT_COLOR = "top_text_color";
	public static final String TOP_TITLE_SIZE = "top_text_size";

	public static final String CONTENT_BACKGROUND_COLOR = "content_background_color";
	public static final String CONTENT_BACKGROUND_RES_ID = "content_background_res_id";
	public static final String CONTENT_TEXT_COLOR = "content_text_color";
	public static final String CONTENT_TEXT_SIZE = "content_text_size";

	/**
	 * These two values contain a capital B, bottom_Background_color; since keys are
	 * case-sensitive, bottom_background_color would not find the same entry.
	 */
	public static final String BOTTOM_BACKGROUND_COLOR = "bottom_Background_color";
	public static final String BOTTOM_BACKGROUND_RES_ID = "bottom_Background_res_id";
	public static final String BOTTOM_RICH_BTN_COUNT = "bottom_rich_btn_count";
	public static final String BOTTOM_TEXT_BTN_COUNT = "bottom_text_btn_count";

	public static final String BOTTOM_BTN_TEXT_STATE = "bottom_btn_text_state";
	public static final String BOTTOM_BTN_TEXT_NAME = "bottom_btn_text_name";
	public static final String BOTTOM_BTN_TEXT_CLICKLISTENER = "bottom_btn_text_clickListener";
	public static final String BOTTOM_BTN_TEXT_COLOR = "bottom_btn_text_color";
	public static final String BOTTOM_BTN_TEXT_SIZE = "bottom_btn_text_size";
	public static final String BOTTOM_BTN_RES_ID = "bottom_btn_res_id";

	public static final String BOTTOM_BTN_RICH_CLICKLISTENER = "bottom_btn_rich_clickListener";

	/**
	 * The widget codes below use each number from 1 to 8 exactly once and none uses 0, so an int
	 * field left at its default of 0 never reads as TEXTVIEW; a new code should take 9 or higher
	 * to stay unique.
	 */
	public static final int BUTTON_VIEW = 6;
	public static final int IMAGEVIEW = 5;
	public static final int IMAGE_BUTTON = 7;
	public static final int PROGRESSBAR = 4;
	public static final int WEBVIEW = 3;
	public static final int LINEARLAYOUT = 2;
	public static final int RELATIVELAYOUT = 8;
	public static final int TEXTVIEW = 1;
	public static final String WEB_LINK_RICH_TOUCHLISTENER = "web_link_rich_touchListener";

	/**
	 * TYPE_NEXT shares the letter N with FLAG_N, and TYPE_PREV shares P with LICENSE_PENDING, so
	 * these letters can only be read correctly alongside the field they came from.
	 */
	public static final String TYPE_PREV = "P";
	public static final String TYPE_NEXT = "N";

	public static final String KEY_FRAME_DELAY_TIME = "ft";
	/**
	 * INTERVAL_COUNT_16 carries its value in its name, so changing the number would make the name
	 * wrong; add a new constant instead.
	 */
	public static final int INTERVAL_COUNT_16 = 16;

	// ]]

	// [[ ETC--------------------------
	public static final String KEY_APP_USER_ID = "id";

	public static final String KEY_API_CODE = "code";
	public static final String KEY_API_MSG = "msg";
	/**
	 * KEY_API_DEFAULT and KEY_DATA are both d, so either constant reads the same entry from a map
	 * or JSON object.
	 */
	public static final String KEY_API_DEFAULT = "d";

	/**
	 * Message keys are mostly single letters (c, t, i, plus d above), so a new key must be checked
	 * against them to avoid reading another field's value.
	 */
	public static final String KEY_CONTENTS = "c";
	public static final String KEY_CATEGORY = "category";
	public static final String KEY_IMG = "img";
	public static final String KEY_MSG_TYPE = "t";
	public static final String KEY_MSG_ID = "i";
	public static final String KEY_NOTI_TITLE = "notiTitle";
	public static final String KEY_NOTI_MSG = "notiMsg";
	public static final String KEY_NOTI_IMG = "notiImg";
	public static final String KEY_SOUND = "sound";

	public static final String KEY_MSG = "message";
	public static final String KEY_DATA = "d";

	public static final String KEY_ENC_PARAM = "data";

	public static final String KEY_NOTIFICATION_ID = "notificationId";

	/**
	 * NO_TOKEN is a non-empty string, so an emptiness or null test will not treat it as missing;
	 * it has to be compared with equals.
	 */
	public static final String NO_TOKEN = "noToken";
	// ]]

	public static final String RICH_PUSH_CATEGORY_ANIMATED_KEY = "A";
	public static final String RICH_PUSH_CATEGORY_SLIDE_KEY = "S";
	// ]]

	public static final String LICENSE_PENDING = "P";
	public static final String LICENSE_ACTIVITY = "A";
	public static final String LICENSE_EXPIRED = "E";

	// [ 문자 상수 ]
	public static final String FLAG_Y = "Y";
	public static final String FLAG_N = "N";
	public static final String PROTOCOL_SSL = "S";
	public static final String PROTOCOL_TCP = "T";

	// [ 서비스 옵션 상수 ]
	public static final int TITLE_TEXT_DEFAULT_SIZE = 25;
	public static final int TEXT_DEFAULT_SIZE = 15;
	/**
	 * The two job ids are 4096 and 4097; Android's JobScheduler replaces a pending job that has
	 * the same id, so each kind of job needs its own number.
	 */
	public static final int JOB_SCHEDULER_ID = 4096;
	public static final int JOB_SCHEDULER_ID_NETWORK_CHANGED = 4097;
	public static final long JOB_SCHEDULER_INTERVAL = 1000;
	/**
	 * 1800000 is 30 × 60 × 1000, so the value is in milliseconds; the L suffix types it as long,
	 * so sums with other long times stay in long arithmetic.
	 */
	public static final long EXPIRE_RETAINED_TIME = 1800000L; // 30분간 이전 데이터 보유 유지함

	/**
	 * The top byte of this hex literal is ff, so as a Java int it is negative; read as an ARGB
	 * colour, that byte means fully opaque and 3e3e3e is a dark grey.
	 */
	public static final int NOTIFICATION_DEFAULT_COLOR = 0xff3e3e3e;
	public static final int NOTIFICATION_DEFAULT_SOUND = 0;
	public static final int NOTIFICATION_NO_LARGE_ICON = -1;

	/**
	 * RECEIVER_PUSH is this interface's package name, com.tms.sdk, with .push appended, so it
	 * differs in form from RECEIVER_CHANGE_POPUP, which has no dots.
	 */
	public static final String RECEIVER_PUSH = "com.tms.sdk.push";
	public static final String RECEIVER_CHANGE_POPUP = "receiver_popup_change";

}
