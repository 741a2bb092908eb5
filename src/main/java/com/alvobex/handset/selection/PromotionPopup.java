/*
 * Holds the promotion popup data shared across screens: whether the popup data was fetched,
 * whether the popup should show, its image, link, link kind and header texts, and a list of
 * personal popups. A fetching caller fills the fields through the setters and a showing caller
 * reads them back; the class applies no rule linking the flags to the values. The string fields
 * start empty and the personal list starts null. initSingleton only drops the static reference, so
 * the next getInstance gives a new instance with all defaults.
 */
package com.alvobex.handset.selection;

import com.alvobex.handset.dto.MainPopup.PersonalPop;

import java.util.List;

/**
 * 프로모션 팝업 데이터
 */
public class PromotionPopup {

    private static PromotionPopup instance              = null;

    // 프로모션 팝업 가져오기 성공 여부
    private boolean               apiCallYN            = false;
    // 프로모션 팝업을 발생 시켜야 하는지 ?
    private boolean               popUpYN              = false;

    // 프로모션 팝업 이미지 주소
    private String                imgUrl               = "";
    // 링크 정보
    private String                linkUrl              = "";
    // 링크 종류
    private String                linkKindPath         = "";
    // 헤더 타이틀
    private String                headerTitle           = "";

    // 개인 팝업 목록
    private List<PersonalPop>  personalPopList = null;

    private PromotionPopup() {
    }

    public static PromotionPopup getInstance() {
        if(instance == null) {
            instance = new PromotionPopup();
        }
        return instance;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkKindPath() {
        return linkKindPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Returns null until setPersonalPopList is called, so callers must check before iterating.
     */
    public List<PersonalPop> getPersonalPopList() {
        return personalPopList;
    }

    public void initSingleton() {
        instance = null;
    }

    public boolean isApiCallYN() {
        return apiCallYN;
    }

    public boolean isPopUpYN() {
        return popUpYN;
    }

    public void setApiCallYN(boolean apiCallYN) {
        this.apiCallYN = apiCallYN;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkKindPath(String linkKindPath) {
        this.linkKindPath = linkKindPath;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPersonalPopList(List<PersonalPop> personalPopList) {
        this.personalPopList = personalPopList;
    }

    public void setPopUpYN(boolean popUpYN) {
        this.popUpYN = popUpYN;
    }

}
