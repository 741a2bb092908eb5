/*
 * Holds the two category lists in one shared instance: getInstacne creates it on the first call
 * and returns that same object afterwards, and both lists stay null until their setters run.
 */
package com.alvobex.handset.classes.search.model;

import java.util.List;

/**
 * Process-wide cache of the first- and second-depth search category lists.
 */
public class CategoryManager {
    private static CategoryManager mInstance;

    private List<CategoryInfo> ctgr1DepthList;
    private List<CategoryInfo> ctgr2DepthList;

    public static CategoryManager getInstacne() {
        if (mInstance == null)
            mInstance = new CategoryManager();
        return mInstance;
    }

    public List<CategoryInfo> getCtgr1DepthList() {
        return ctgr1DepthList;
    }

    public List<CategoryInfo> getCtgr2DepthList() {
        return ctgr2DepthList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through the
     * getter.
     */
    public void setCtgr1DepthList(List<CategoryInfo> list) {
        ctgr1DepthList = list;
    }

    public void setCtgr2DepthList(List<CategoryInfo> list) {
        ctgr2DepthList = list;
    }
}
