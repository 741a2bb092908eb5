package com.tms.sdk.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

/**
 * Receives the requests to (re)start the private-server (MQTT) push connection: MQTT.START,
 * MQTT.RESTART, MQTT.FORCE_START, boot and power events. The connection is used only while the
 * private server is switched on (mqtt flag and private flag "Y") and a server url is stored;
 * otherwise the request is ignored. The time of the last accepted request is kept under
 * "mqtt_server_check".
 */
public class RestartReceiver extends BroadcastReceiver implements ITMSConsts {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        CLog.i("RestartReceiver action=" + action);
        if (!FLAG_Y.equals(TMSUtil.getMQTTFlag(context)) || !FLAG_Y.equals(TMSUtil.getPrivateFlag(context))) {
            CLog.i("private server is off, " + action + " ignored");
            return;
        }
        String ssl = DataKeyUtil.getDBKey(context, DB_MQTT_SERVER_SSL_URL);
        String tcp = DataKeyUtil.getDBKey(context, DB_MQTT_SERVER_TCP_URL);
        if (ssl.length() == 0 && tcp.length() == 0) {
            CLog.e("private server url is not set, " + action + " ignored");
            return;
        }
        DataKeyUtil.setDBKey(context, DB_MQTT_SERVER_CHECK, String.valueOf(System.currentTimeMillis()));
        CLog.i("private server connection requested: " + (ssl.length() > 0 ? ssl : tcp));
    }
}
