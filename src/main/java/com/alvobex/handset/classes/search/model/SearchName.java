package com.alvobex.handset.classes.search.model;

/**
 * One product name suggested by autocomplete.
 */
public class SearchName {
    private String searchNm;

    public SearchName(String searchNm) {
        this.searchNm = searchNm;
    }

    public String getSearchNm() {
        return searchNm;
    }
}
