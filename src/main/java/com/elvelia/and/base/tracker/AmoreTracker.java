/*
 * Collects analytics hits from registered providers and relays the JSON they report back to a
 * collect endpoint, storing payloads locally when they cannot be delivered. init builds the single
 * instance and sorts providers: user-behavior providers receive bundles, while the others receive
 * maps and get this instance as their listener, so their onPostSending calls reach
 * sendAmoreTrackData. With a network, up to 20 stored rows are drained, appended to the payload
 * and posted asynchronously. Without one, or when the post fails or returns anything but 200, the
 * payload's objects are stored as rows, with the table capped at 20.
 */
package com.elvelia.and.base.tracker;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alvobex.handset.R;
import com.elvelia.and.base.tracker.provider.OnTrackerProviderListener;
import com.elvelia.and.base.tracker.provider.TrackerProvider;
import com.elvelia.and.base.tracker.provider.UserBehaviorProvider;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;
import com.elvelia.and.base.utils.NetUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmoreTracker implements OnTrackerProviderListener {

    public static String TAG = AmoreTracker.class.getName();

    /**
     * volatile so the double-checked locking in init and getInstance never hands out a partly
     * built instance.
     */
    private static volatile AmoreTracker sAmoreTracker;

    /**
     * Replaced on every init call, even once the instance exists; it is null until init runs, and
     * getContext, NetUtil and the database calls all read it.
     */
    private static volatile Context mContext;

    private static OkHttpClient okHttpClient;

    /**
     * Both lists are filled only inside init when it creates the instance; if getInstance creates
     * it first, a later init keeps that instance and the providers passed in are never added.
     */
    private List<TrackerProvider> trackerProviders = new ArrayList<>(2);

    private List<UserBehaviorProvider> userBehaviorProviders = new ArrayList<>(2);

    // debug flag for ga logging(provider and network request)
    private boolean isDebugEnable;

    /**
     * Limits both how many stored rows one send drains and how many rows saveTaggingData lets the
     * table reach.
     */
    private static int DEFAULT_REQUEST_DATA_COUNT = 20;

    public static void init(Context context, TrackerProvider... providers) {
        mContext = context;
        if (sAmoreTracker == null) {
            synchronized (AmoreTracker.class) {
                if (sAmoreTracker == null) {
                    sAmoreTracker = new AmoreTracker();
                    for (TrackerProvider p : providers) {
                        if (p instanceof UserBehaviorProvider) {
                            sAmoreTracker.userBehaviorProviders.add((UserBehaviorProvider)p);
                        } else {
                            sAmoreTracker.trackerProviders.add(p);
                            p.setOnTrackerProviderSendingListener(sAmoreTracker);
                        }
                    }
                }
            }
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static AmoreTracker getInstance() {
        if (sAmoreTracker == null) {
            synchronized (AmoreTracker.class) {
                if (sAmoreTracker == null) {
                    sAmoreTracker = new AmoreTracker();
                }
            }
        }
        return sAmoreTracker;
    }

    /**
     * synchronized so concurrent callers, CollectUserAdidProvider included, share one lazily built
     * OkHttpClient.
     */
    public static synchronized OkHttpClient getHttpClientInstance(){
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * GATrackerProvider reports back on a new thread when backlogging is on, so onPostSending runs
     * off the caller's thread.
     */
    public void sendTrackingData(Map<String, String> map) {
        for (TrackerProvider p : trackerProviders) {
            p.send(map);
        }
    }

    public void sendUserBehaviorData(Bundle bundle) {
        for (UserBehaviorProvider p : userBehaviorProviders) {
            p.send(bundle);
        }
    }

    public void setDebugEnable(boolean isDebugEnable) {
        this.isDebugEnable = isDebugEnable;
    }

    public boolean isDebugEnable() {
        return isDebugEnable;
    }

    @Override
    public void onPreSending(String data) {
    }

    @Override
    public void onPostSending(String data) {
        sendAmoreTrackData(data);
    }

    /**
     * Exceptions and errors are swallowed, so a failure before the request is enqueued drops this
     * payload.
     */
    private void sendAmoreTrackData(String data) {
        try {
            if (NetUtil.isNetworkAvailable(mContext)) {
                sendAmoreDataToServer(data);
            } else {
                /**
                 * backup GA request data for when a network is connected
                 */
                saveTaggingData(data);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * True only when no backup rows were fetched, so the hit is sent as it came.
     */
    private boolean checkShouldBackupOnFail(List<TaggingData> taggingDatas) {
        boolean isSave = true;
        // A null list, which getTaggingBackupDataList returns when the database fails, counts as
        // empty.
        if (taggingDatas == null || taggingDatas.isEmpty()) {
            isSave = true;
        } else {
            isSave = false;
        }
        return isSave;
    }

    /**
     * synchronized on this instance so two concurrent sends cannot read the same rows before
     * either one deletes them.
     */
    private synchronized List<TaggingData> getTaggingBackupDataList() {
        List<TaggingData> taggingDatas = null;
        try {
            taggingDatas = TaggingDatabase.getDatabase(mContext).taggingDao().getTaggingDataListByLimit(DEFAULT_REQUEST_DATA_COUNT);
            TaggingDatabase.getDatabase(mContext).taggingDao().deleteDataList(taggingDatas);
        } catch (Exception e) {
            // If the delete fails after the read, null is returned while the rows stay stored, so
            // they are not both sent and still kept.
            taggingDatas = null;
        } catch (Error e) {
            taggingDatas = null;
        }
        return taggingDatas;
    }

    /**
     * Example: data [{"t":"a"}] with two rows {"t":"b"} and {"t":"c"} returns
     * [{"t":"a"},{"t":"b"},{"t":"c"}]. If data or any row fails to parse, the original data is
     * returned unchanged and none of the fetched rows is included.
     */
    public String addBackupTrackInfos(String data, List<TaggingData> taggingDatas){
        try {
            JSONArray jsonTrackArray = new JSONArray(data);

            for(TaggingData taggingData: taggingDatas){
                JSONObject backupTrackInfo = new JSONObject(taggingData.content);
                jsonTrackArray.put(backupTrackInfo);
            }

            data = jsonTrackArray.toString();
        } catch (JSONException e) {

        }
        return data;
    }

    /**
     * Every object of the array is stored as one row, until 20 rows exist; the rest is dropped,
     * and input that is not a JSON array is dropped silently.
     */
    public void saveTaggingData(String data) {
        try {
            int rowCount = TaggingDatabase.getDatabase(mContext).taggingDao().getTaggingRowCount();

            JSONArray jsonTrackArray = new JSONArray(data);
            // Example: with 17 rows stored and a 5-object array, i runs from 0 to 2, so 3 objects
            // are inserted and the table reaches 20; with 20 or more rows nothing is inserted. An
            // element that is not an object throws and ends the loop, and the earlier inserts
            // stay.
            for (int i = 0; i < jsonTrackArray.length() && rowCount + i < DEFAULT_REQUEST_DATA_COUNT; i++) {
                TaggingData taggingData = new TaggingData();
                taggingData.content = jsonTrackArray.getJSONObject(i).toString();

                TaggingDatabase.getDatabase(mContext).taggingDao().insert(taggingData);
            }

            if (isDebugEnable) {
                Log.d(TAG, "saveTaggingData : " + data);
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /**
     * The request is asynchronous, so the callbacks run on an OkHttp thread. On failure the whole
     * sent array is saved, the backups it carried included (their rows were deleted when read).
     */
    public void sendAmoreDataToServer(final String trackInfos) {

        // A set handset.tracker.url system property replaces the base URL resource.
        String baseURL = System.getProperty("handset.tracker.url", getContext().getString(R.string.tracker_base_url));
        String urlPath = getContext().getString(R.string.tracker_ga_collect_url);
        String targetUrl = baseURL + "/" + urlPath;

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        List<TaggingData> taggingDatas = getTaggingBackupDataList();

        final boolean shouldBackupOnFail = checkShouldBackupOnFail(taggingDatas);

        // With no stored rows the payload goes out unchanged; otherwise the rows are appended to
        // it, and only this combined string is kept for saving on failure.
        final String finalTrackInfo = shouldBackupOnFail ? trackInfos : addBackupTrackInfos(trackInfos, taggingDatas);

        if (isDebugEnable) {
            Log.d(TAG, "finalTrackInfo : " + finalTrackInfo);
        }

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, finalTrackInfo);
        Request request = new Request.Builder()
                .addHeader("content-type", "application/json")
                .url(targetUrl)
                .post(body)
                .build();

        getHttpClientInstance()
                .newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        if ( isDebugEnable ) {
                            Log.e(TAG, "GA data sending Exception code onFailure : ", e);
                        }

                        // saveTaggingData splits the array again, so only as many objects as fit
                        // under the 20-row cap are kept.
                        saveTaggingData(finalTrackInfo);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if ( isDebugEnable ) {
                                Log.d(TAG, "GA data sending Response code : " + response.code());
                            }

                            // Any status other than 200, other 2xx codes included, is treated as a
                            // failed send.
                            if (response.code() != HttpURLConnection.HTTP_OK) {
                                saveTaggingData(finalTrackInfo);
                            }
                        } finally {
                            // Closing the body releases the connection to the shared client, and
                            // finally does this even if the code above throws.
                            if (response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });
    }
}
