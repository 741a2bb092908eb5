// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android).
// Not the real SDK: hits are kept in memory on the tracker (getSentHits) and never leave the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
    }

    public void set(String key, String value) {
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
    }

    public String get(String key) {
        synchronized (params) {
            return params.get(key);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** Records the hit: the tracker's own values, overridden by the hit's. */
    public void send(Map<String, String> hit) {
        Map<String, String> merged;
        synchronized (params) {
            merged = new HashMap<>(params);
        }
        if (hit != null) {
            merged.putAll(hit);
        }
        synchronized (sentHits) {
            sentHits.add(Collections.unmodifiableMap(merged));
        }
    }

    /** The hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return new ArrayList<>(sentHits);
        }
    }
}
