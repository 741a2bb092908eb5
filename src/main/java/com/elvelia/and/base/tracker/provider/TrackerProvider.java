/*
 * Base for tracker providers: it wraps a tracker object of type T, carries the backlogging flag
 * and the listener that AmoreTracker registers, and offers three send overloads that do nothing
 * unless a subclass overrides them.
 */
package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;

import java.util.Map;

public abstract class TrackerProvider<T> {
    private T tracker;

    protected OnTrackerProviderListener mOnTrackerProviderListener;

    protected boolean enableBacklogging;

    public TrackerProvider(T trackerImpl, boolean enableBacklogging) {
        tracker = trackerImpl;
        this.enableBacklogging = enableBacklogging;
    }

    public T getTracker() {
        return tracker;
    }

    public void setOnTrackerProviderSendingListener(OnTrackerProviderListener listener){
        mOnTrackerProviderListener = listener;
    }

    public void send(Map<String, String> infoMap) {
    }

    public void send() {
    }

    public void send(String value, Bundle extra) {
    }
}
