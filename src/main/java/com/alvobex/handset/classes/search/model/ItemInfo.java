/*
 * Immutable holder for one autocomplete hit: the constructor sets all six strings once and only
 * getters follow, so an instance never changes after it is built.
 */
package com.alvobex.handset.classes.search.model;

/**
 * One autocomplete hit (brand "B" or category "C"): image, name, type, code, parameter and depth.
 */
public class ItemInfo {
    private String itemImg;
    private String itemNm;
    private String itemType;
    private String itemCode;
    private String itemParam;
    private String itemDepth;

    /**
     * Arguments go in field order (image, name, type, code, parameter, depth), and every value,
     * depth included, is kept as a string.
     */
    public ItemInfo(String itemImg, String itemNm, String itemType, String itemCode, String itemParam, String itemDepth) {
        this.itemImg = itemImg;
        this.itemNm = itemNm;
        this.itemType = itemType;
        this.itemCode = itemCode;
        this.itemParam = itemParam;
        this.itemDepth = itemDepth;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemNm() {
        return itemNm;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemParam() {
        return itemParam;
    }

    public String getItemDepth() {
        return itemDepth;
    }
}
