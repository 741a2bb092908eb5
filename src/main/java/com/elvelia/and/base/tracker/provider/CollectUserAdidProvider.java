/*
 * Posts the device advertising ID with the app's label to the tracker's applist endpoint when a
 * day has passed since the last post answered with 200. send compares the current time with a
 * timestamp kept in preferences and, once the day has passed, starts a background lookup through
 * Google Play services. The timestamp moves only on a 200 response, so until one arrives, every
 * send call past the day mark starts a new lookup and post.
 */
package com.elvelia.and.base.tracker.provider;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.alvobex.handset.R;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.utils.PrefsUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectUserAdidProvider extends UserBehaviorProvider {

    @Override
    public void send(Bundle bundle) {
        long oldTimestamp = PrefsUtil.getCollectAppInfosLastTime(AmoreTracker.getContext());
        long newTimestamp = System.currentTimeMillis();
        // The gap is in milliseconds, so 86400000 is 24 hours; a clock set back gives a negative
        // gap and skips the send.
        boolean executeADIDSending = newTimestamp - oldTimestamp >= 86400000;

        if (executeADIDSending)
            executeCollectingADID();
    }

    private void executeCollectingADID() {
        // getAdvertisingIdInfo blocks and may not run on the main thread, so it runs on
        // AsyncTask's shared background executor.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(AmoreTracker.getContext());
                    boolean isLimitAdTrackingEnabled = idInfo.isLimitAdTrackingEnabled();
                    // With ad tracking limited, nothing is sent and the timestamp stays as it is.
                    if (!isLimitAdTrackingEnabled) {
                        if ( AmoreTracker.getInstance().isDebugEnable() ) {
                            Log.d(AmoreTracker.TAG, "advertisingIdInfo.getId() = " + idInfo.getId());
                        }
                        sendADID(idInfo.getId());
                    }
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    // Lookup failures are only logged; the unchanged timestamp lets a later send
                    // call retry.
                    if ( AmoreTracker.getInstance().isDebugEnable() ) {
                        Log.e(AmoreTracker.TAG, "failed to query advertisingId", e);
                    }
                }
            }
        });
    }


    /**
     * Called from the background task; the post itself is enqueued and answered on an OkHttp
     * thread.
     */
    private void sendADID(String advertisingId) {
        if ( AmoreTracker.getInstance().isDebugEnable() ) {
            Log.d(AmoreTracker.TAG, "advertisingId = " + advertisingId);
        }

        String baseURL = System.getProperty("handset.tracker.url", AmoreTracker.getContext().getString(R.string.tracker_base_url));
        String urlPath = AmoreTracker.getContext().getString(R.string.tracker_applist_url);
        String targetUrl = baseURL + "/" + urlPath;

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        String finalADIDInfo = makeAppAdidData(advertisingId);

        if ( AmoreTracker.getInstance().isDebugEnable() ) {
            Log.d(AmoreTracker.TAG, "finalADIDInfo : " + finalADIDInfo);
        }

        // makeAppAdidData returns null when building the JSON fails, and then no request is made.
        if (!TextUtils.isEmpty(finalADIDInfo)) {
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, finalADIDInfo);
            Request request = new Request.Builder()
                    .addHeader("content-type", "application/json")
                    .url(targetUrl)
                    .post(body)
                    .build();

            AmoreTracker.getHttpClientInstance()
                    .newCall(request)
                    .enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                            if ( AmoreTracker.getInstance().isDebugEnable() ) {
                                Log.e(AmoreTracker.TAG, "ADID sending Exception code onFailure : ", e);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // This log is written whether or not debug is enabled.
                                Log.d(AmoreTracker.TAG, "ADID data sending Response code : " + response.code() );

                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    PrefsUtil.setCollectAppInfosLastTime(AmoreTracker.getContext(), System.currentTimeMillis());
                                }
                            } finally {
                                // Closing the response also closes its body, freeing the
                                // connection for the shared client.
                                response.close();
                            }
                        }
                    });
        }
    }

    /**
     * Produces a one-element array such as [{"adid":"<id>","source":"<app label>"}]; any
     * exception, such as one from a null context, yields null.
     */
    private String makeAppAdidData(String advertisingId) {
        try {
            PackageManager packageManager = AmoreTracker.getContext().getPackageManager();
            JSONObject object = new JSONObject();
            object.put("adid", advertisingId);
            object.put("source", packageManager.getApplicationLabel(AmoreTracker.getContext().getApplicationInfo()));

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(object);

            return jsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
