package com.tms.sdk.api;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The one Volley request queue of the push SDK, shared by the API calls and the notification
 * image loads. It keeps nothing on disk (image bitmaps are cached in memory by BitmapLruCache),
 * so it needs no Context.
 */
public class QueueManager {

    private static QueueManager instance;

    private final RequestQueue requestQueue;

    private QueueManager() {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized QueueManager getInstance() {
        if (instance == null) {
            instance = new QueueManager();
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
