/*
 * Holds two lists of category items, the first and second depth, with size accessors; getInstacne
 * creates one shared instance lazily through the no-argument constructor.
 */
package com.alvobex.handset.classes.main.home.setting.model;

import java.util.List;

public class CategoryDepths {

    private List<CategoryItem> ctgr1DepthList;
    private List<CategoryItem> ctgr2DepthList;

    public CategoryDepths(List<CategoryItem> ctgr1List, List<CategoryItem> ctgr2List){
        ctgr1DepthList = ctgr1List;
        ctgr2DepthList = ctgr2List;
    }

    public List<CategoryItem> getCtgr1DepthList() {
        return ctgr1DepthList;
    }
    public List<CategoryItem> getCtgr2DepthList() {
        return ctgr2DepthList;
    }

    public int getCtgr1DepthCount(){
        return ctgr1DepthList.size();
    }
    public int getCtgr2DepthCount(){
        return ctgr2DepthList.size();
    }

    public void setCtgr1DepthList(List<CategoryItem> categoryList) {
        ctgr1DepthList = categoryList;
    }
    public void setCtgr2DepthList(List<CategoryItem> categoryList) {
        ctgr2DepthList = categoryList;
    }

    /**
     * On the shared instance both lists stay null until they are set, so the count methods throw
     * NullPointerException before that.
     */
    public static CategoryDepths mInstance;
    public static CategoryDepths getInstacne() {
        if(mInstance == null)
            mInstance = new CategoryDepths();
        return mInstance;
    }

    public CategoryDepths(){

    }
}
