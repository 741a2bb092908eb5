/*
 * Plain data holder for one category entry: its code, name, parent code, level, display order and
 * a selection flag.
 */
package com.alvobex.handset.classes.main.home.setting.model;

public class CategoryItem {

    private int order;                  //카테고리 표시 순서
    private String upperCategoryCd;     //상위 카테고리 코드
    private int level;                  //카테고리 레벨
    private String categoryNm;          //카테고리 이름
    private String categoryCd;          //카테고리 코드
    private Boolean selected;           //카테고리 선택 유무


    /**
     * The constructor takes no selection flag, so every new item starts unselected.
     */
    public CategoryItem(int order, String upperCategoryCd, int level, String categoryNm, String categoryCd) {
        this.order = order;
        this.upperCategoryCd = upperCategoryCd;
        this.level = level;
        this.categoryNm = categoryNm;
        this.categoryCd = categoryCd;
        selected = false;

    }

    public String getCategoryCd() {
        return categoryCd;
    }

    public int getCategoryOrder() {
        return order;
    }

    public int getCategoryLevel() {
        return level;
    }

    public String getCategoryNm() {
        return categoryNm;
    }

    public String getuCategoryCd() {
        return upperCategoryCd;
    }

    /**
     * selected is a boxed Boolean: after setSelected(null) this returns null, and using that
     * directly as an if condition throws NullPointerException on unboxing.
     */
    public Boolean getSelected() {
        return selected;
    }


    public void setCategoryCd(String categoryCd) {
        this.categoryCd = categoryCd;
    }

    public void setCategoryOrder(int order) {
        this.order = order;
    }

    public void setCategoryLevel(int level) {
        this.level = level;
    }

    public void setCategoryNm(String categoryNm) {
        this.categoryNm = categoryNm;
    }

    public void setuCategoryCd(String upperCategoryCd) {
        this.upperCategoryCd = upperCategoryCd;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
