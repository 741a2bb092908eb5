/*
 * Handles a push broadcast in a fixed order. It parses the message's JSON payload for a link, asks
 * the push SDK to mark the message read, resets the app singletons and stamps the foreground time.
 * It then opens either MainActivity or IntroActivity, passing the link along. The choice depends
 * on whether the receipt flags report a main screen.
 */
package com.alvobex.handset.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.utils.SLog;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotiReceiver extends BroadcastReceiver {

    /**
     * Filled only when the payload has a non-empty "l"; otherwise it keeps its prior value, which
     * is null on a new receiver.
     */
    private String linkUrl;

    @Override
    public void onReceive(Context context, Intent intent) {

        PushMsg push = new PushMsg(intent.getExtras());
        SLog.d("PushNotiReceiver:::"+push);


        try {
            JSONObject data = new JSONObject(push.data);
            if(data.has("l")){//"l" =>Link url
                if (data.getString("l") != null && !("".equals(data.getString("l")))) {
                    linkUrl = data.getString("l");
                }
            }

            // 메시지 읽음 처리 요청
            JSONArray ids = new JSONArray();
            // Reached only if the payload parsed. A JSONException skips both the link and the read
            // request, but a screen is still opened.
            ids.put(TMSUtil.getReadParam(push.msgId));
            new ReadMsg(context).request(ids, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SLog.d("@@@", "linkurl = " + linkUrl);
        //싱글톤 초기화
        AppControl.getInstance().initSingleton();

        //포그라운드 시간 저장
        com.alvobex.handset.prefs.AppPreferences mPrefs = com.alvobex.handset.prefs.AppPreferences.getInstance(context);
        // Stored as epoch milliseconds.
        mPrefs.setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());

        if(ReceiptFlags.getInstance().getMainYN()){//기존 메인 있음.
            SLog.d("PushNotiReceiver:::메인 있음");
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("pushMove", "Y");
            i.putExtra("linkData", linkUrl);
            // NEW_TASK is needed because a receiver's context is not an activity. With CLEAR_TOP
            // and SINGLE_TOP, an existing instance of the target is brought forward and receives
            // this intent instead of being recreated.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }else{//기존 메인 없음.
            SLog.d("PushNotiReceiver:::메인 없음");
            // Same extras and flags as the main branch; only the target class differs.
            Intent i = new Intent(context, IntroActivity.class);
            i.putExtra("pushMove", "Y");
            i.putExtra("linkData", linkUrl);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
