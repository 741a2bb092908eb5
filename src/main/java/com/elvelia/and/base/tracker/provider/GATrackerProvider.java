/*
 * Sends each hit map to a Google Analytics Tracker. When backlogging is enabled and a listener is
 * set, it also converts the hit into a one-object JSON array and passes it to the listener's
 * onPostSending from a new thread. The object holds the hit's non-empty values plus non-empty
 * values read from the tracker for two fixed key lists, with every '&' stripped from each key. The
 * seven constant keys are read once and cached, while the other list is read anew for each hit.
 */
package com.elvelia.and.base.tracker.provider;

import android.text.TextUtils;
import android.util.Log;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GATrackerProvider extends TrackerProvider<Tracker> {

    /**
     * Read from the tracker on every conversion and written after the hit's own entries, so a
     * tracker value overrides the hit's value under the same stripped key.
     */
    private String[] commontTrackInfoKeys = {
            "&a", "&de", "&l", "&dt", "&fl", "&je", "&ni", "&_s", "&sd", "&t", "&_u", "&_v", "&v", "&vp", "&z", "&aiid",
            "&ht",
            "&ea", "&ec",
            "&el", "&ev", "&cu", "&in", "&ic", "&ip", "&iq", "&iv", "&ta", "&ti", "&tr", "&ts", "&tt",
            "&cn", "&cs", "&cm", "&ck", "&cc", "&ci", "&glcid", "&dclid", "&sn", "&sa", "&st", "&dh",
            "&dp", "&ua", "&uip", "&cd", "&linkid", "&utc", "&utv", "&utt", "&utl", "&plt", "&dns",
            "&pdt", "&rrt", "&tcp", "&xid", "&xvar", "&aip", "&jid", "&qt", "&sc", "&uid", "&ds"
    };

    private String[] commonConstantTrackKeys = {
            "&cid", "&sr", "&tid", "&ul", "&aid", "&an", "&av"
    };


    /**
     * Filled under its own lock because each conversion runs on a separate thread started by send.
     */
    private Map<String, String> commonConstantTrackMap = new HashMap<>(10);

    public GATrackerProvider(Tracker tracker, boolean enableBacklogging) {
        super(tracker, enableBacklogging);
    }

    @Override
    public void send(final Map<String, String> infoMap) {

        // The GA send runs first on the caller's thread, whatever the backlog flag.
        getTracker().send(infoMap);

        if (enableBacklogging) {
            if (mOnTrackerProviderListener != null) {
                // A new thread per hit keeps JSON building and the listener's database and network
                // work off the caller's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String dataString = makeSendingData(infoMap);
                            mOnTrackerProviderListener.onPostSending(dataString);
                        } catch (Exception e) {
                            Log.e(AmoreTracker.TAG, "send exception : " , e);
                        }
                    }
                }).start();
            }
        }
    }

    private String makeSendingData(Map<String, String> infoMap) {
        Object[] trackInfos = infoMap.keySet().toArray();

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        for (int i = 0; i < trackInfos.length; i++) {
            try {
                // Null and empty values are skipped; every '&' is removed from the key, so "&t"
                // with value "event" becomes "t":"event".
                if (!TextUtils.isEmpty(infoMap.get(trackInfos[i]))) {
                    jsonObject.put(((String) trackInfos[i]).replace("&", ""), infoMap.get(trackInfos[i]));
                }
            } catch (NullPointerException | JSONException e) {
                Log.e(AmoreTracker.TAG, "makeSendingData exception : ", e);
            }
        }

        putCommonTrackInfo(infoMap, jsonObject);

        jsonArray.put(jsonObject);

        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "make sending data : " + jsonArray.toString());
        }

        return jsonArray.toString();
    }



    private void putCommonTrackInfo(Map<String, String> infoMap, JSONObject jsonObject) {
        try {
            synchronized (commonConstantTrackMap) {
                // Stays empty, and is filled again on the next conversion, while the tracker has
                // none of these keys set.
                if (commonConstantTrackMap.isEmpty()) {
                    for (int i = 0; i < commonConstantTrackKeys.length; i++) {
                        if (!TextUtils.isEmpty(getTracker().get(commonConstantTrackKeys[i]))) {
                            commonConstantTrackMap.put(commonConstantTrackKeys[i], getTracker().get(commonConstantTrackKeys[i]));
                        }
                    }
                }
            }

            for (int i = 0; i < commonConstantTrackKeys.length; i++) {
                if (!TextUtils.isEmpty(commonConstantTrackMap.get(commonConstantTrackKeys[i]))) {
                    jsonObject.put(commonConstantTrackKeys[i].replace("&", ""), commonConstantTrackMap.get(commonConstantTrackKeys[i]));
                }
            }

            for (int i = 0; i < commontTrackInfoKeys.length; i++) {
                if (!TextUtils.isEmpty(getTracker().get(commontTrackInfoKeys[i]))) {
                    jsonObject.put(commontTrackInfoKeys[i].replace("&", ""), getTracker().get(commontTrackInfoKeys[i]));
                }
            }
        } catch (NullPointerException | JSONException e) {
            // A failure part way leaves the object with whatever was put before it, and
            // makeSendingData still returns it.
            Log.e(AmoreTracker.TAG, "putCommontTrackInfo exception : ", e);
        }
    }

}
