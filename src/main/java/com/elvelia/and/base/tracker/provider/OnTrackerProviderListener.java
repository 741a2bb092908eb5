package com.elvelia.and.base.tracker.provider;

/**
 * Told by a tracker provider before and after it hands a hit to its tracker; data is the hit as
 * a JSON array string.
 */
public interface OnTrackerProviderListener {

    void onPreSending(String data);

    void onPostSending(String data);
}
