package com.alvobex.handset.classes.search.model;

/**
 * One recommended search word with its sequence number.
 */
public class RswInfo {
    private String rswSeq;
    private String rswNm;

    public RswInfo(String rswSeq, String rswNm) {
        this.rswSeq = rswSeq;
        this.rswNm = rswNm;
    }

    public String getRswSeq() {
        return rswSeq;
    }

    public String getRswNm() {
        return rswNm;
    }
}
