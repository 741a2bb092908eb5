/*
 * Holds the home-screen reply as Gson reads it from one JSON object: resultCode and resultMsg plus
 * eighteen sections, each a list, a single nested object or, for purchaseCnt, a string. Gson fills
 * each field from the key in its annotation and builds the nested types from their own
 * annotations, so a section missing from the reply stays null rather than empty. The class adds no
 * logic beyond storing and returning these references, and toString covers only two sections.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 홈 화면 응답
 */
public class HomeResponse {

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * Kept as text with no interpretation here; a JSON number such as 200 arrives as "200", so
     * comparisons against it are string comparisons.
     */
    @SerializedName("resultCode")
    private String resultCode;

    /**
     * Each list field accepts only a JSON array; an object or string under its key makes Gson
     * throw JsonSyntaxException, and null or an absent key leaves the field null, not empty.
     */
    @SerializedName("editorProductList")
    private List<EditorProduct> editorProductList;

    /**
     * editorRecom, forYouMap, beautyQnaMap and purchaseMap hold one object each, so their keys
     * must carry a JSON object; an array there makes Gson fail with JsonSyntaxException.
     */
    @SerializedName("editorRecom")
    private EditorRecom editorRecom;

    @SerializedName("channelPickList")
    private List<ChannelPick> channelPickList;

    @SerializedName("forYouMap")
    private ForYou forYouMap;

    @SerializedName("bannerTopList")
    private List<TopBanner> bannerTopList;

    /**
     * purchaseCnt is a String, so a JSON number such as 1520 arrives as "1520"; parse it before
     * doing arithmetic.
     */
    @SerializedName("purchaseCnt")
    private String purchaseCnt;

    /**
     * productBestCategoryList and reviewBestCategoryList hold different element types,
     * CategoryInfo and CategoryNode, so a list from one cannot be passed to the other's setter.
     */
    @SerializedName("productBestCategoryList")
    private List<CategoryInfo> productBestCategoryList;

    @SerializedName("beautyPrivateBannerList")
    private List<PrivateBanner> beautyPrivateBannerList;

    @SerializedName("productBestList")
    private List<ProductItem> productBestList;

    /**
     * beautyQnaMap is one BeautyQnaBanner object and beautyQnaList a separate array of BeautyQna
     * items; the two are filled independently, and either may be null while the other is set.
     */
    @SerializedName("beautyQnaMap")
    private BeautyQnaBanner beautyQnaMap;

    @SerializedName("beautyQnaList")
    private List<BeautyQna> beautyQnaList;

    @SerializedName("notiList")
    private List<Notice> notiList;

    @SerializedName("bannerBottomList")
    private List<BottomBanner> bannerBottomList;

    @SerializedName("reviewBestCategoryList")
    private List<CategoryNode> reviewBestCategoryList;

    @SerializedName("reviewBestList")
    private List<ReviewItem> reviewBestList;

    @SerializedName("purchaseMap")
    private PurchaseInfo purchaseMap;

    /**
     * Each element is a CommunityRoom, whose counts arrive as strings.
     */
    @SerializedName("roomList")
    private List<CommunityRoom> roomList;

    @SerializedName("lookList")
    private List<BeautyProfile> lookList;

    /**
     * Takes all twenty fields in declaration order and stores each reference as given, with no
     * null checks and no copying of lists; Gson does not call it, since the class has no
     * no-argument constructor, so it only serves code that assembles a response by hand.
     */
    public HomeResponse(String resultMsg, String resultCode, List<EditorProduct> editorProductList, EditorRecom editorRecom, List<ChannelPick> channelPickList, ForYou forYouMap, List<TopBanner> bannerTopList, String purchaseCnt, List<CategoryInfo> productBestCategoryList, List<PrivateBanner> beautyPrivateBannerList, List<ProductItem> productBestList, BeautyQnaBanner beautyQnaMap, List<BeautyQna> beautyQnaList, List<Notice> notiList, List<BottomBanner> bannerBottomList, List<CategoryNode> reviewBestCategoryList, List<ReviewItem> reviewBestList, PurchaseInfo purchaseMap, List<CommunityRoom> roomList, List<BeautyProfile> lookList) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.editorProductList = editorProductList;
        this.editorRecom = editorRecom;
        this.channelPickList = channelPickList;
        this.forYouMap = forYouMap;
        this.bannerTopList = bannerTopList;
        this.purchaseCnt = purchaseCnt;
        this.productBestCategoryList = productBestCategoryList;
        this.beautyPrivateBannerList = beautyPrivateBannerList;
        this.productBestList = productBestList;
        this.beautyQnaMap = beautyQnaMap;
        this.beautyQnaList = beautyQnaList;
        this.notiList = notiList;
        this.bannerBottomList = bannerBottomList;
        this.reviewBestCategoryList = reviewBestCategoryList;
        this.reviewBestList = reviewBestList;
        this.purchaseMap = purchaseMap;
        this.roomList = roomList;
        this.lookList = lookList;
    }

    /**
     * Each getter returns the stored reference itself, which may be null; mutating a returned list
     * changes this response.
     */
    public List<BottomBanner> getBannerBottomList() {
        return bannerBottomList;
    }

    public List<TopBanner> getBannerTopList() {
        return bannerTopList;
    }

    public List<PrivateBanner> getBeautyPrivateBannerList() {
        return beautyPrivateBannerList;
    }

    public List<BeautyQna> getBeautyQnaList() {
        return beautyQnaList;
    }

    public BeautyQnaBanner getBeautyQnaMap() {
        return beautyQnaMap;
    }

    public List<ChannelPick> getChannelPickList() {
        return channelPickList;
    }

    public List<EditorProduct> getEditorProductList() {
        return editorProductList;
    }

    public EditorRecom getEditorRecom() {
        return editorRecom;
    }

    public ForYou getForYouMap() {
        return forYouMap;
    }

    public List<BeautyProfile> getLookList() {
        return lookList;
    }

    public List<Notice> getNotiList() {
        return notiList;
    }

    public List<CategoryInfo> getProductBestCategoryList() {
        return productBestCategoryList;
    }

    public List<ProductItem> getProductBestList() {
        return productBestList;
    }

    public String getPurchaseCnt() {
        return purchaseCnt;
    }

    public PurchaseInfo getPurchaseMap() {
        return purchaseMap;
    }

    /**
     * May be null when the reply omits the key, since Gson does not require any key to be present.
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<CategoryNode> getReviewBestCategoryList() {
        return reviewBestCategoryList;
    }

    public List<ReviewItem> getReviewBestList() {
        return reviewBestList;
    }

    public List<CommunityRoom> getRoomList() {
        return roomList;
    }

    /**
     * Setters replace the reference without copying, so the caller's list and this response share
     * elements afterwards.
     */
    public void setBannerBottomList(List<BottomBanner> bannerBottomList) {
        this.bannerBottomList = bannerBottomList;
    }

    public void setBannerTopList(List<TopBanner> bannerTopList) {
        this.bannerTopList = bannerTopList;
    }

    public void setBeautyPrivateBannerList(List<PrivateBanner> beautyPrivateBannerList) {
        this.beautyPrivateBannerList = beautyPrivateBannerList;
    }

    public void setBeautyQnaList(List<BeautyQna> beautyQnaList) {
        this.beautyQnaList = beautyQnaList;
    }

    public void setBeautyQnaMap(BeautyQnaBanner beautyQnaMap) {
        this.beautyQnaMap = beautyQnaMap;
    }

    public void setChannelPickList(List<ChannelPick> channelPickList) {
        this.channelPickList = channelPickList;
    }

    public void setEditorProductList(List<EditorProduct> editorProductList) {
        this.editorProductList = editorProductList;
    }

    public void setEditorRecom(EditorRecom editorRecom) {
        this.editorRecom = editorRecom;
    }

    public void setForYouMap(ForYou forYouMap) {
        this.forYouMap = forYouMap;
    }

    public void setLookList(List<BeautyProfile> lookList) {
        this.lookList = lookList;
    }

    public void setNotiList(List<Notice> notiList) {
        this.notiList = notiList;
    }

    public void setProductBestCategoryList(List<CategoryInfo> productBestCategoryList) {
        this.productBestCategoryList = productBestCategoryList;
    }

    public void setProductBestList(List<ProductItem> productBestList) {
        this.productBestList = productBestList;
    }

    public void setPurchaseCnt(String purchaseCnt) {
        this.purchaseCnt = purchaseCnt;
    }

    public void setPurchaseMap(PurchaseInfo purchaseMap) {
        this.purchaseMap = purchaseMap;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setReviewBestCategoryList(List<CategoryNode> reviewBestCategoryList) {
        this.reviewBestCategoryList = reviewBestCategoryList;
    }

    public void setReviewBestList(List<ReviewItem> reviewBestList) {
        this.reviewBestList = reviewBestList;
    }

    public void setRoomList(List<CommunityRoom> roomList) {
        this.roomList = roomList;
    }

    /**
     * Prints "null" for bannerTopList or editorProductList when either is null, for instance
     * when its key was absent. Elements print in Object's default form, since TopBanner and
     * EditorProduct do not override toString, and no other field is printed.
     */
    @Override
    public String toString() {
        return "bannerTopList : " + bannerTopList + " , editorProductList :" + editorProductList;
    }
}
