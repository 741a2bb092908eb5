/*
 * Immutable holder of one recent search word, set in the constructor and read through
 * getSearchWord.
 */
package com.alvobex.handset.classes.search.model;

/**
 * One recent search word.
 */
public class SearchWordInfo {
    private String searchWord;

    public SearchWordInfo(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getSearchWord() {
        return searchWord;
    }
}
