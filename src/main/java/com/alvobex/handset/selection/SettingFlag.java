/*
 * Keeps one shared Boolean setting flag in a lazily created instance; it starts false,
 * initSingleton sets it back to false, and the setter may store null.
 */
package com.alvobex.handset.selection;

public class SettingFlag {
    private static SettingFlag instance  = null;
    private Boolean            settingYN = false;

    private SettingFlag() {
    }

    public static SettingFlag getInstance() {
        if(instance == null) {
            instance = new SettingFlag();
        }
        return instance;
    }

    public Boolean getSettingYN() {
        return settingYN;
    }

    public void initSingleton() {
        settingYN  = false;
    }

    public void setSettingYN(Boolean settingYN) {
        this.settingYN = settingYN;
    }
}
