/*
 * Holds a recommended-search response: a result message and code and a list of SearchWord entries,
 * each pairing a number string with a keyword. Gson fills the list from the
 * recommendSearchWordList key and builds each element as the inner class.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Title      :   추천 검색어 리스트 모델
 */
public class RecommendSearchWords
{
    @SerializedName("resultMsg") private String resultMsg;
    @SerializedName("resultCode") private String resultCode;
    @SerializedName("recommendSearchWordList") private List<SearchWord> recommendSearchWordList;

    /**
     * The constructor takes resultMsg before resultCode, the reverse of the other result models
     * here; both are String, so swapping them compiles without error.
     */
    public RecommendSearchWords(String resultMsg, String resultCode, List<SearchWord> recommendSearchWordList)
    {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.recommendSearchWordList = recommendSearchWordList;
    }

    public List<SearchWord> getRecommendSearchWordList()
    {
        return recommendSearchWordList;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }


    public void setRecommendSearchWordList(List<SearchWord> recommendSearchWordList)
    {
        this.recommendSearchWordList = recommendSearchWordList;
    }

    public void setResultCode(String resultCode)
    {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg)
    {
        this.resultMsg = resultMsg;
    }

    /**
     * SearchWord is a non-static inner class, so Java code creates it through an enclosing
     * instance, as words.new SearchWord(no, keyword).
     */
    public class SearchWord
    {
        /**
         * no is a String, so ordering by it compares text: "10" sorts before "2" unless the values
         * are parsed first.
         */
        @SerializedName("no") private String no;
        @SerializedName("recommendSearchKeyword") private String recommendSearchKeyword;

        public SearchWord(String no, String recommendSearchKeyword)
        {
            this.no = no;
            this.recommendSearchKeyword = recommendSearchKeyword;
        }

        public String getNo()
        {
            return no;
        }

        public String getRecommendSearchKeyword()
        {
            return recommendSearchKeyword;
        }


        public void setNo(String no)
        {
            this.no = no;
        }

        public void setRecommendSearchKeyword(String recommendSearchKeyword)
        {
            this.recommendSearchKeyword = recommendSearchKeyword;
        }
    }
}
