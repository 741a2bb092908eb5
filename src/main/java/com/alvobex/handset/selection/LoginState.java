/*
 * Keeps two shared Boolean flags, logged in and device certified, in one lazily created instance;
 * both start false, and initSingleton sets them back to false without replacing the instance.
 */
package com.alvobex.handset.selection;

/**
 * 디바이스 로그인 여부
 * 디바이스 인증 여부
 */
public class LoginState {
    private static LoginState instance     = null;

    private Boolean           loginYN      = false;
    private Boolean           deviceCertYN = false;

    private LoginState() {
    }

    public static LoginState getInstance() {
        if(instance == null) {
            instance = new LoginState();
        }
        return instance;
    }

    public Boolean getDeviceCertYN() {
        return deviceCertYN;
    }

    public Boolean getLoginYN() {
        return loginYN;
    }

    public void initSingleton() {
        loginYN      = false;
        deviceCertYN = false;
    }

    /**
     * The setters accept null, so callers that unbox these flags must allow for a null Boolean.
     */
    public void setDeviceCertYN(Boolean deviceCertYN) {
        this.deviceCertYN = deviceCertYN;
    }

    public void setLoginYN(Boolean loginYN) {
        this.loginYN = loginYN;
    }
}
