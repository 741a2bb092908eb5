/*
 * Holds one category row as six strings, with getters for the count, code, name and parent code.
 */
package com.alvobex.handset.classes.search.model;

/**
 * One category of the search category list (level 1 or 2); uCategoryCd is the parent's code.
 */
public class CategoryInfo {
    private String cnt;
    private String brandLevel;
    private String brandOrder;
    private String categoryCd;
    private String categoryNm;
    private String uCategoryCd;

    /**
     * All six parameters are strings, so the compiler cannot catch swapped arguments; callers must
     * keep this order.
     */
    public CategoryInfo(String cnt, String brandLevel, String brandOrder, String categoryCd, String categoryNm, String uCategoryCd) {
        this.cnt = cnt;
        this.brandLevel = brandLevel;
        this.brandOrder = brandOrder;
        this.categoryCd = categoryCd;
        this.categoryNm = categoryNm;
        this.uCategoryCd = uCategoryCd;
    }

    public String getCnt() {
        return cnt;
    }

    public String getCategoryCd() {
        return categoryCd;
    }

    public String getCategoryNm() {
        return categoryNm;
    }

    public String getuCategoryCd() {
        return uCategoryCd;
    }
}
