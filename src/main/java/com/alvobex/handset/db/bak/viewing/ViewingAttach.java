/*
 * Public mutable holder for one TB_VIEWING_ATTACH row, mapped by ViewingAttachDaoImpl.
 */
package com.alvobex.handset.db.bak.viewing;

public class ViewingAttach {
    public int mSeq;
    public String mBakId;
    public String mAttachType;
    public String mAttachPath;
    public String mAttachThumbNail;
}
