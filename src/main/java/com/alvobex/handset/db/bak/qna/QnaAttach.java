/*
 * Plain holder for one TB_QNA_ATTACH row, matched by mBakId in the getRepos lookups.
 */
package com.alvobex.handset.db.bak.qna;

public class QnaAttach {

    public int mSeq;

    public String mBakId;

    public String mAttachType;

    public String mAttachPath;

    public String mAttachThumbNail;

    public QnaAttach() {
    }
}
