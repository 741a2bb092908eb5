/*
 * Keeps rating titles and their values as two parallel lists in one lazily created shared
 * instance; nothing here keeps the lists the same length, so pairing a title with a value by index
 * is left to callers.
 */
package com.alvobex.handset.selection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 평점 데이터 목록
 */
public class RatingData {
    private static RatingData instance             = null;

    /**
     * The Gson serialized name differs from the field name: the titles map to the JSON key
     * ratingDataList.
     */
    @SerializedName("ratingDataList")
    private List<String>      ratingDataTitleList  = new ArrayList<>();
    @SerializedName("ratingDataValueList")
    private List<Integer>     ratingDataValueList = new ArrayList<>();

    private RatingData() {
    }

    public static RatingData getInstance() {
        if (instance == null) {
            instance = new RatingData();
        }
        return instance;
    }

    public List<String> getRatingDataTitleList() {
        return ratingDataTitleList;
    }

    public List<Integer> getRatingDataValueList() {
        return ratingDataValueList;
    }

    /**
     * Clears both lists and drops the static reference, so the next getInstance starts with empty
     * lists.
     */
    public void initSingleton() {
        instance = null;
        ratingDataTitleList.clear();
        ratingDataValueList.clear();
    }

    public void setRatingDataTitleList(List<String> ratingDataTitleList) {
        this.ratingDataTitleList = ratingDataTitleList;
    }

    public void setRatingDataValueList(List<Integer> ratingDataValueList) {
        this.ratingDataValueList = ratingDataValueList;
    }
}
