/*
 * Carries a category response in which one result code and message sit beside three separate
 * lists: general categories, product-best categories and review-best categories. Gson fills each
 * list from the JSON array key in its annotation and builds every element as one of the three
 * inner classes. A list whose key is absent from the response stays null, so callers must
 * null-check each list on its own rather than assume all three arrive together.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Title      :   카테고리 리스트 모델
 * 1. 카테고리
 * 2. 상품 카테고리
 * 3. 리뷰 카테고리
 */
public class CategoryList
{
    /**
     * resultCode and resultMsg are plain strings that this class never inspects, so deciding
     * success from the code is left to callers.
     */
    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * Elements are Category objects; nothing here sorts them by categoryOrder, so the list keeps
     * the order the response sent.
     */
    @SerializedName("categoryList")
    private List<Category> categoryList;

    /**
     * The product-best and review-best lists share the same three keys but use distinct element
     * types, so an entry of one cannot be placed in the other without conversion.
     */
    @SerializedName("productBestCategoryList")
    private List<ProductBestCategory> productBestCategoryList;

    @SerializedName("reviewBestCategoryList")
    private List<ReviewBestCategory> reviewBestCategoryList;


    /**
     * Stores the passed list references without copying, so later changes to a list given here
     * show through the getters.
     */
    public CategoryList(String resultCode, String resultMsg, List<Category> categoryList, List<ProductBestCategory> productBestCategoryList, List<ReviewBestCategory> reviewBestCategoryList)
    {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.categoryList = categoryList;
        this.productBestCategoryList = productBestCategoryList;
        this.reviewBestCategoryList = reviewBestCategoryList;
    }

    public List<Category> getCategoryList()
    {
        return categoryList;
    }

    public List<ProductBestCategory> getProductBestCategoryList()
    {
        return productBestCategoryList;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }

    public List<ReviewBestCategory> getReviewBestCategoryList()
    {
        return reviewBestCategoryList;
    }


    public void setCategoryList(List<Category> categoryList)
    {
        this.categoryList = categoryList;
    }

    public void setProductBestCategoryList(List<ProductBestCategory> productBestCategoryList)
    {
        this.productBestCategoryList = productBestCategoryList;
    }

    public void setResultCode(String resultCode)
    {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg)
    {
        this.resultMsg = resultMsg;
    }

    public void setReviewBestCategoryList(List<ReviewBestCategory> reviewBestCategoryList)
    {
        this.reviewBestCategoryList = reviewBestCategoryList;
    }

    /**
     * Category is a non-static inner class, so Java code creating one needs an enclosing instance,
     * written as categoryList.new Category(...).
     */
    public class Category
    {
        /**
         * categoryOrder and categoryLevel are ints, so when Gson binds a response that omits
         * either key the field stays 0, indistinguishable from an explicit 0.
         */
        @SerializedName("categoryOrder")
        private int categoryOrder;

        /**
         * uCategoryCd is a separate code from categoryCd; its accessors keep the lowercase u as
         * getuCategoryCd and setuCategoryCd.
         */
        @SerializedName("uCategoryCd")
        private String uCategoryCd;

        @SerializedName("categoryLevel")
        private int categoryLevel;

        @SerializedName("categoryNm")
        private String categoryNm;

        @SerializedName("categoryCd")
        private String categoryCd;


        /**
         * The two int parameters are categoryOrder first and categoryLevel third, so passing them
         * swapped compiles without error.
         */
        public Category(int categoryOrder, String uCategoryCd, int categoryLevel, String categoryNm, String categoryCd)
        {
            this.categoryOrder = categoryOrder;
            this.uCategoryCd = uCategoryCd;
            this.categoryLevel = categoryLevel;
            this.categoryNm = categoryNm;
            this.categoryCd = categoryCd;
        }

        public String getCategoryCd()
        {
            return categoryCd;
        }

        public int getCategoryLevel()
        {
            return categoryLevel;
        }

        public String getCategoryNm()
        {
            return categoryNm;
        }

        public int getCategoryOrder()
        {
            return categoryOrder;
        }

        public String getuCategoryCd()
        {
            return uCategoryCd;
        }


        public void setCategoryCd(String categoryCd)
        {
            this.categoryCd = categoryCd;
        }

        public void setCategoryLevel(int categoryLevel)
        {
            this.categoryLevel = categoryLevel;
        }

        public void setCategoryNm(String categoryNm)
        {
            this.categoryNm = categoryNm;
        }

        public void setCategoryOrder(int categoryOrder)
        {
            this.categoryOrder = categoryOrder;
        }

        public void setuCategoryCd(String uCategoryCd)
        {
            this.uCategoryCd = uCategoryCd;
        }
    }

    /**
     * ProductBestCategory is also a non-static inner class and must be created through an
     * enclosing CategoryList instance.
     */
    public class ProductBestCategory
    {
        /**
         * mainType is kept as uninterpreted text; nothing in this class compares it or limits its
         * values.
         */
        @SerializedName("mainType")
        private String mainType;
        @SerializedName("categoryNm")
        private String categoryNm;
        @SerializedName("categoryCd")
        private String categoryCd;


        public ProductBestCategory(String mainType, String categoryNm, String categoryCd)
        {
            this.mainType = mainType;
            this.categoryNm = categoryNm;
            this.categoryCd = categoryCd;
        }

        public String getCategoryCd()
        {
            return categoryCd;
        }

        public String getCategoryNm()
        {
            return categoryNm;
        }

        public String getMainType()
        {
            return mainType;
        }


        public void setCategoryCd(String categoryCd)
        {
            this.categoryCd = categoryCd;
        }

        public void setCategoryNm(String categoryNm)
        {
            this.categoryNm = categoryNm;
        }

        public void setMainType(String mainType)
        {
            this.mainType = mainType;
        }
    }

    /**
     * ReviewBestCategory has the same fields, keys and accessors as ProductBestCategory, yet the
     * two types are unrelated, so code handling both must treat them separately or convert between
     * them.
     */
    public class ReviewBestCategory
    {
        @SerializedName("mainType")
        private String mainType;
        @SerializedName("categoryNm")
        private String categoryNm;
        @SerializedName("categoryCd")
        private String categoryCd;


        public ReviewBestCategory(String mainType, String categoryNm, String categoryCd)
        {
            this.mainType = mainType;
            this.categoryNm = categoryNm;
            this.categoryCd = categoryCd;
        }

        public String getCategoryCd()
        {
            return categoryCd;
        }

        public String getCategoryNm()
        {
            return categoryNm;
        }

        public String getMainType()
        {
            return mainType;
        }


        public void setCategoryCd(String categoryCd)
        {
            this.categoryCd = categoryCd;
        }

        public void setCategoryNm(String categoryNm)
        {
            this.categoryNm = categoryNm;
        }

        public void setMainType(String mainType)
        {
            this.mainType = mainType;
        }
    }
}
