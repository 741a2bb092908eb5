/*
 * Handles notification broadcasts: onReceive keeps the context and intent in fields, logs the
 * action and the "com.tms.sdk.push" extra, and stops NotificationAnimatedService for "A" or
 * NotificationSlideService for "S". getAppLink, getPushMsg and requestReadMsg read the kept
 * intent's extras through PushMsg. Until onReceive has run they log an error and return null or do
 * nothing, so a subclass must call super.onReceive first. requestReadMsg reports the message id to
 * the TMS server through ReadMsg and relays the response.
 */
package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push Notification Default Action(Activity, Deeplink...) Printing with LOG
 */
public class NotificationReceiver extends BroadcastReceiver implements ITMSConsts {
	/**
	 * Set only in onReceive, so each new broadcast replaces what the accessor methods read.
	 */
	private Context context;
	private Intent intent;

    /**
     * 푸시메시지에서 링크 문자열 추출
     */
    public String getAppLink() {
        if (context == null || intent == null) {
            CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }

        String data = new PushMsg(intent.getExtras()).data;
        if(!TextUtils.isEmpty(data)) {
            try {
                // The PushMsg data string must be a JSON object with a non-empty "l" member; a
                // missing "l" throws JSONException and, like an empty value, ends in a null
                // return.
                JSONObject object = new JSONObject(data);
                String appLinkUrl = object.getString("l");
                if(!TextUtils.isEmpty(appLinkUrl)) {
                    return appLinkUrl;
                } else {
                    CLog.e("[NotificationReceiver] getPushMsg() appLinkUrl is null");
                }
            } catch (JSONException e) {
                CLog.e("[NotificationReceiver] getPushMsg() onParsed error");
            }
        } else {
            CLog.e("[NotificationReceiver] getPushMsg() onParsed error");
        }

        return null;
    }

    /**
     * 푸시메시지 객체 리턴
     * @return PushMsg
     */
    public PushMsg getPushMsg() {
        if (context == null || intent == null) {
            CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
            return null;
        }
		// A new PushMsg is built from the extras on every call rather than cached.
		return new PushMsg(intent.getExtras());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;

		StringBuilder log = new StringBuilder();
		log.append("[NotificationReceiver] onReceive()");

		// The action is appended only when present.
		if(!TextUtils.isEmpty(intent.getAction())) {
			log.append(" action=" + intent.getAction());
		}

		String notificationKey = intent.getStringExtra("com.tms.sdk.push");
		// Without this extra nothing is logged and no service is stopped.
		if(!TextUtils.isEmpty(notificationKey)) {
			log.append(" notificationKey=" + notificationKey);
			CLog.i(log.toString());

			if ("A".equals(notificationKey)) {
				// Stop Animated
				Intent animatedIntent = new Intent(context, NotificationAnimatedService.class);
				context.stopService(animatedIntent);
			} else if ("S".equals(notificationKey)) {
				// Stop Slide
				Intent slideIntent = new Intent(context, NotificationSlideService.class);
				context.stopService(slideIntent);
			}
		}
	}

	/**
     * Read 받았다고 TMS 서버로 전송
     * (전달한 푸시 메시지에 대한 클릭(Read) 데이터를 TMS API Request)
	 * @param callback
	 */
	public void requestReadMsg(APIManager.APICallback callback) {
		if (context == null || intent == null) {
        	CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
			return;
        }
		
		// A null callback means no ReadMsg request is sent at all.
		if(callback == null) {
			CLog.i("[NotificationReceiver] requestReadMsg() callback is null");
			return;
		}

		String messageId = new PushMsg(intent.getExtras()).msgId;
		if (!TextUtils.isEmpty(messageId)) {
			// The response code and JSON from ReadMsg are passed to the caller's callback
			// unchanged.
			new ReadMsg(context).request(messageId, new APIManager.APICallback() {
				@Override
				public void response(String code, JSONObject json) {
					callback.response(code, json);
				}
			});
		} else {
			CLog.i("[NotificationReceiver] requestReadMsg() msgId is null");
		}
	}
}
