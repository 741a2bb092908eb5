/*
 * Mutable record of one attachment row; ReviewAttachRepoDaoImpl maps its fields column by column.
 */
package com.alvobex.handset.db.bak.beautyroom;

public class ReviewAttachRepo {
    public int mSeq;
    public String mBakId;
    public String mAttachType;
    public String mAttachPath;
    public String mAttachThumbNail;

}
