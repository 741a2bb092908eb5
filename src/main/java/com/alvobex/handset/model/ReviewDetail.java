/*
 * Holds the response for one review's details: result code and message, a temp flag, a raw result
 * map, the review's content items and two Satisfaction lists. Gson fills every field from its
 * annotated key, while the constructor sets all but productSatisfactionList. toString joins
 * everything, printing each list through its own toString and so each ReviewContentsItem through
 * its own.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Title      :   후기 상세정보 모델
 * Description:   특정 리뷰 상세 요청 결과에 사용.
 */
public class ReviewDetail
{

    @SerializedName("resultCode")
    private String resultCode;

    /**
     * The field and key are spelled resutMsg, so only a JSON key with that exact spelling fills
     * it, and a response carrying resultMsg leaves it null.
     */
    @SerializedName("resutMsg")
    private String resutMsg;

    @SerializedName("tempYn")
    private String tempYn;

    /**
     * result is a raw Map, so Gson stores JSON numbers in it as Double values, for example 5
     * becomes 5.0, and callers must cast the entries they read.
     */
    @SerializedName("result")
    private Map result;

    @SerializedName("reviewContentsList")
    private ArrayList<ReviewContentsItem> reviewContentsList;

    @SerializedName("satisfactionList")
    private ArrayList<Satisfaction> satisfactionList;

    @SerializedName("productSatisfactionList")
    private ArrayList<Satisfaction> productSatisfactionList;

    /**
     * There is no parameter for productSatisfactionList, so an instance built here keeps that
     * field null until setProductSatisfactionList is called.
     */
    public ReviewDetail(String resultCode, String resutMsg, String tempYn, Map result, ArrayList<ReviewContentsItem> reviewContentsList, ArrayList<Satisfaction> satisfactionList)
    {
        this.resultCode = resultCode;
        this.resutMsg = resutMsg;
        this.tempYn = tempYn;
        this.result = result;
        this.reviewContentsList = reviewContentsList;
        this.satisfactionList = satisfactionList;
    }

    public ArrayList<Satisfaction> getProductSatisfactionList() {
        return productSatisfactionList;
    }

    public Map getResult()
    {
        return result;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResutMsg() {
        return resutMsg;
    }

    public ArrayList<ReviewContentsItem> getReviewContentsList() {
        return reviewContentsList;
    }

    public ArrayList<Satisfaction> getSatisfactionList() {
        return satisfactionList;
    }

    public String getTempYn() {
        return tempYn;
    }


    public void setProductSatisfactionList(ArrayList<Satisfaction> productSatisfactionList) {
        this.productSatisfactionList = productSatisfactionList;
    }

    public void setResult(Map result)
    {
        this.result = result;
    }

    public void setResultCode(String resultCode)
    {
        this.resultCode = resultCode;
    }

    public void setResutMsg(String resutMsg) {
        this.resutMsg = resutMsg;
    }

    public void setReviewContentsList(ArrayList<ReviewContentsItem> reviewContentsList) {
        this.reviewContentsList = reviewContentsList;
    }

    public void setSatisfactionList(ArrayList<Satisfaction> satisfactionList) {
        this.satisfactionList = satisfactionList;
    }

    public void setTempYn(String tempYn) {
        this.tempYn = tempYn;
    }


    /**
     * Prints as ReviewDetailObject{...}; each ReviewContentsItem appears in its
     * ReviewContentsListItem form, while Satisfaction entries show the default class-name-and-hash
     * form because that class does not override toString.
     */
    @Override
    public String toString() {
        return "ReviewDetailObject{" +
                "resultCode='" + resultCode + '\'' +
                ", resutMsg='" + resutMsg + '\'' +
                ", tempYn='" + tempYn + '\'' +
                ", result=" + result +
                ", reviewContentsList=" + reviewContentsList +
                ", satisfactionList=" + satisfactionList +
                ", productSatisfactionList=" + productSatisfactionList +
                '}';
    }
}
