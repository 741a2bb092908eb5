/*
 * Holds what a login response returns: a session key, a login flag and two customer identifiers,
 * bound by Gson from the keys in each annotation.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   로그인 세션 정보 모델
 */
public class LoginSession
{
    @SerializedName("sessionKey") String sessionKey;
    @SerializedName("loginYn") String loginYn;
    @SerializedName("cstmid") String cstmid;
    /**
     * This field and its key are spelled usctmid, unlike the ucstmid key in EventLog and
     * PushSettings, so a response using ucstmid leaves it null; like the other fields it is
     * package-private.
     */
    @SerializedName("usctmid") String usctmid;

    public LoginSession(String sessionKey, String loginYn, String cstmid, String usctmid)
    {
        this.sessionKey = sessionKey;
        this.loginYn = loginYn;
        this.cstmid = cstmid;
        this.usctmid = usctmid;
    }

    public String getCstmid()
    {
        return cstmid;
    }

    public String getLoginYn()
    {
        return loginYn;
    }

    public String getSessionKey()
    {
        return sessionKey;
    }

    public String getUsctmid()
    {
        return usctmid;
    }

    public void setCstmid(String cstmid)
    {
        this.cstmid = cstmid;
    }

    public void setLoginYn(String loginYn)
    {
        this.loginYn = loginYn;
    }

    public void setSessionKey(String sessionKey)
    {
        this.sessionKey = sessionKey;
    }

    public void setUsctmid(String usctmid)
    {
        this.usctmid = usctmid;
    }
}
