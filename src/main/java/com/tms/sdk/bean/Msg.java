/*
 * Holds every column of a stored inbox message as a nullable string. NewMsg fills one field by
 * field from the server answer before inserting it. The Cursor constructor rebuilds one from a
 * query row using TMSDB's column names. Both paths therefore use the same set of fields.
 */
package com.tms.sdk.bean;

import android.database.Cursor;

import com.tms.sdk.db.TMSDB;

import java.io.Serializable;

/**
 * One inbox message of the push SDK, as stored in the message table of TMSDB.
 */
public class Msg implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable as long as the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Filled only by the Cursor constructor. NewMsg leaves it null when it builds a message for
     * insertion.
     */
    public String id;
    public String userMsgId;
    public String msgGrpNm;
    public String appLink;
    public String iconName;
    public String msgId;
    public String pushTitle;
    public String pushMsg;
    public String msgText;
    public String map1;
    public String map2;
    public String map3;
    public String msgType;
    public String readYn;
    public String delYn;
    public String expireDate;
    public String regDate;
    public String msgGrpCd;

    public Msg() {
    }

    /** Reads the row the cursor stands on (columns of TMSDB's message table). */
    public Msg(Cursor c) {
        id = get(c, TMSDB.COL_ID);
        userMsgId = get(c, TMSDB.COL_USER_MSG_ID);
        msgGrpNm = get(c, TMSDB.COL_MSG_GRP_NM);
        appLink = get(c, TMSDB.COL_APP_LINK);
        iconName = get(c, TMSDB.COL_ICON_NAME);
        msgId = get(c, TMSDB.COL_MSG_ID);
        pushTitle = get(c, TMSDB.COL_PUSH_TITLE);
        pushMsg = get(c, TMSDB.COL_PUSH_MSG);
        msgText = get(c, TMSDB.COL_MSG_TEXT);
        map1 = get(c, TMSDB.COL_MAP1);
        map2 = get(c, TMSDB.COL_MAP2);
        map3 = get(c, TMSDB.COL_MAP3);
        msgType = get(c, TMSDB.COL_MSG_TYPE);
        readYn = get(c, TMSDB.COL_READ_YN);
        delYn = get(c, TMSDB.COL_DEL_YN);
        expireDate = get(c, TMSDB.COL_EXPIRE_DATE);
        regDate = get(c, TMSDB.COL_REG_DATE);
        msgGrpCd = get(c, TMSDB.COL_MSG_GRP_CD);
    }

    /**
     * getColumnIndex returns -1 for a column the query did not select, so a partial projection
     * yields null fields instead of an exception. SQL NULL also reads as null, and every other
     * value comes back through getString.
     */
    private static String get(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        if (index < 0 || c.isNull(index)) {
            return null;
        }
        return c.getString(index);
    }

    @Override
    public String toString() {
        // Lists every field for logging. Unset fields print as "null".
        return "Msg{id=" + id + ", userMsgId=" + userMsgId + ", msgGrpCd=" + msgGrpCd + ", msgGrpNm=" + msgGrpNm
                + ", msgId=" + msgId + ", msgType=" + msgType + ", pushTitle=" + pushTitle + ", pushMsg=" + pushMsg
                + ", msgText=" + msgText + ", appLink=" + appLink + ", iconName=" + iconName + ", map1=" + map1
                + ", map2=" + map2 + ", map3=" + map3 + ", readYn=" + readYn + ", delYn=" + delYn
                + ", expireDate=" + expireDate + ", regDate=" + regDate + "}";
    }
}
