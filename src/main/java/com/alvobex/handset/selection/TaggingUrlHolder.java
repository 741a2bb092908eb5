/*
 * Stores one tagging URL string shared across the app in a lazily created instance; it starts as
 * an empty string, not null, and has no reset method.
 */
package com.alvobex.handset.selection;

/**
 * 태깅 URL 저장
 */
public class TaggingUrlHolder {
    private static TaggingUrlHolder instance    = null;
    private String                  taggingURL  = "";

    private TaggingUrlHolder() {}

    public static TaggingUrlHolder getInstance() {
        if(instance == null) {
            instance = new TaggingUrlHolder();
        }
        return instance;
    }

    public String getTaggingURL() {
        return taggingURL;
    }

    public void setTaggingURL(String taggingURL) {
        this.taggingURL = taggingURL;
    }
}
