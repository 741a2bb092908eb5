/*
 * Holds one hashtag's raw text; TagAdapter trims it and adds "#" when showing it.
 */
package com.alvobex.handset.classes.main.community.viewing;

public class TagItem {
    private String tagText;

    public TagItem(String tagText) {
        this.tagText = tagText;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
