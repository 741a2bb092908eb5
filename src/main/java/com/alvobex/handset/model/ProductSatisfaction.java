/*
 * Holds a product's satisfaction response: a result code and message, a list of Satisfaction
 * entries and a loosely typed product map. Gson builds the list elements as Satisfaction objects
 * and fills the raw Map with whatever the product object contains.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Title      :   상품 선택 만족도 모델
 * Description:   상품 선택 만족도 정보
 */
public class ProductSatisfaction {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("productSatisfactionList")
    private ArrayList<Satisfaction> productSatisfactionList;
    /**
     * Because product is a raw Map, Gson fills it with generic values: a JSON number such as 1000
     * comes back as the Double 1000.0 and nested objects become maps, so callers must cast each
     * value they read.
     */
    @SerializedName("product")
    private Map product;

    public ProductSatisfaction(String resultCode, String resultMsg, ArrayList<Satisfaction> productSatisfactionList, Map product) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.productSatisfactionList = productSatisfactionList;
        this.product = product;
    }

    public Map getProduct() {
        return product;
    }

    public ArrayList<Satisfaction> getProductSatisfactionList() {
        return productSatisfactionList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }


    public void setProduct(Map product) {
        this.product = product;
    }

    public void setProductSatisfactionList(ArrayList<Satisfaction> productSatisfactionList) {
        this.productSatisfactionList = productSatisfactionList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
