// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics for Android,
// play-services-analytics). Not the real SDK: it creates in-memory trackers and sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** A tracker configured from an XML resource: <string name="ga_trackingId"> gives the property id. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try {
            XmlResourceParser parser = context.getResources().getXml(configResId);
            try {
                String name = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        name = parser.getAttributeValue(null, "name");
                    } else if (event == XmlPullParser.TEXT && "ga_trackingId".equals(name)) {
                        trackingId = parser.getText().trim();
                    } else if (event == XmlPullParser.END_TAG) {
                        name = null;
                    }
                }
            } finally {
                parser.close();
            }
        } catch (Exception e) {
            // No such resource, or not readable: the tracker works without a property id.
        }
        return newTracker(trackingId);
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        if (trackingId != null) {
            tracker.set("&tid", trackingId);
        }
        return tracker;
    }
}
