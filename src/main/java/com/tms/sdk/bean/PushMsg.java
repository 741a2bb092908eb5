/*
 * Copies the push data keys from a Bundle into named fields and maps the short keys to readable
 * names: i becomes msgId, t becomes msgType, d becomes data, c becomes contents and ft becomes
 * frameDelayTime. A null Bundle leaves every string null and notificationId at 0.
 */
package com.tms.sdk.bean;

import android.os.Bundle;

import java.io.Serializable;

/**
 * A push payload as it travels in intent extras (FCM data keys): i, notiTitle, notiMsg, t,
 * message, sound, notiImg, d, category, c, ft.
 */
public class PushMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    public String msgId;
    public String notiTitle;
    public String notiMsg;
    public String notiImg;
    public String message;
    public String sound;
    public String msgType;
    public String data;
    public String category;
    public String contents;
    public String frameDelayTime;
    /**
     * Read with getInt, so the extra must be stored as an int. A missing key, or a value of
     * another type, yields 0.
     */
    public int notificationId;

    public PushMsg(Bundle extras) {
        if (extras == null) {
            return;
        }
        // getString returns null both for an absent key and for a value of another type, so any of
        // these string fields can be null.
        msgId = extras.getString("i");
        notiTitle = extras.getString("notiTitle");
        notiMsg = extras.getString("notiMsg");
        notiImg = extras.getString("notiImg");
        message = extras.getString("message");
        sound = extras.getString("sound");
        msgType = extras.getString("t");
        data = extras.getString("d");
        category = extras.getString("category");
        contents = extras.getString("c");
        frameDelayTime = extras.getString("ft");
        notificationId = extras.getInt("notificationId", 0);
    }

    @Override
    public String toString() {
        return "PushMsg{msgId=" + msgId + ", notiTitle=" + notiTitle + ", notiMsg=" + notiMsg + ", notiImg=" + notiImg
                + ", message=" + message + ", sound=" + sound + ", msgType=" + msgType + ", data=" + data
                + ", category=" + category + ", contents=" + contents + ", frameDelayTime=" + frameDelayTime
                + ", notificationId=" + notificationId + "}";
    }
}
