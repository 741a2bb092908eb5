/*
 * Holds one process-wide long value, the app control time, in a lazily created single instance.
 * Callers read and write it through the getter and setter, and initSingleton puts it back to 0
 * without replacing the instance.
 */
package com.alvobex.handset.selection;

/**
 * 앱 제어 시간 저장
 */
public class AppControl {
    private static AppControl instance = null;
    /**
     * 앱 제어 시간
     */
    private long     appControlTime   = 0;

    private AppControl() {
    }

    public static AppControl getInstance() {
        if(instance == null) {
            instance = new AppControl();
        }
        return instance;
    }

    public long getAppControlTime() {
        return appControlTime;
    }

    public void initSingleton() {
        appControlTime = 0;
    }

    public void setAppControlTime(long appControlTime) {
        this.appControlTime = appControlTime;
    }
}
