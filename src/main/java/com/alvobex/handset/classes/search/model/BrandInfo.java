package com.alvobex.handset.classes.search.model;

/**
 * One brand row of the A-Z brand list: image, name, brand code (seq) and its initial group.
 */
public class BrandInfo {
    private String brandImg;
    private String brandNm;
    private String brandSeq;
    private String brandGroup;

    public BrandInfo(String brandImg, String brandNm, String brandSeq, String brandGroup) {
        this.brandImg = brandImg;
        this.brandNm = brandNm;
        this.brandSeq = brandSeq;
        this.brandGroup = brandGroup;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getBrandSeq() {
        return brandSeq;
    }

    public String getBrandGroup() {
        return brandGroup;
    }
}
