/*
 * Stores the home screen response in one lazily created shared instance; it stays null until the
 * setter runs.
 */
package com.alvobex.handset.selection;

import com.alvobex.handset.dto.HomeResponse;

/**
 * 메인 페이지 데이터
 */
public class MainDataHolder {
    private static MainDataHolder instance       = null;
    private HomeResponse          mainDataObject = null;

    private MainDataHolder() {
    }

    public static MainDataHolder getInstance() {
        if (instance == null) {
            instance = new MainDataHolder();
        }
        return instance;
    }

    public HomeResponse getMainDataObject() {
        return mainDataObject;
    }

    /**
     * Only drops the static reference: the next getInstance creates a new holder with a null
     * response, while code still holding this instance keeps the old one.
     */
    public void initSingleton() {
        instance = null;
    }

    public void setMainDataObject(HomeResponse mainDataObject) {
        this.mainDataObject = mainDataObject;
    }

}
