/*
 * Records one event entry linking two customer identifiers, a sequence value and an event
 * identifier, all strings bound from the annotated keys.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   이벤트 정보 모델
 */
public class EventLog
{
    /**
     * These fields lack private, so other classes in this package can read or assign them
     * directly, bypassing the setters; the event_id accessors keep the underscore as getEvent_id
     * and setEvent_id.
     */
    @SerializedName("cstmid") String cstmid;
    @SerializedName("ucstmid") String ucstmid;
    @SerializedName("seq") String seq;
    @SerializedName("event_id") String event_id;

    public EventLog(String cstmid, String ucstmid, String seq, String event_id)
    {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.seq = seq;
        this.event_id = event_id;
    }

    public String getCstmid()
    {
        return cstmid;
    }

    public String getEvent_id()
    {
        return event_id;
    }

    public String getSeq()
    {
        return seq;
    }

    public String getUcstmid()
    {
        return ucstmid;
    }


    public void setCstmid(String cstmid)
    {
        this.cstmid = cstmid;
    }

    public void setEvent_id(String event_id)
    {
        this.event_id = event_id;
    }

    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    public void setUcstmid(String ucstmid)
    {
        this.ucstmid = ucstmid;
    }
}
