/*
 * Mutable holder for one hashtag's text, shown with a leading # by HashTagAdapter.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

public class HashTag {
  private String tagText;
  public HashTag(String tagText) {
    this.tagText = tagText;
  }
  public String getTagText() {
    return tagText;
  }
  public void setTagText(String tagText) {
    this.tagText = tagText;
  }
}
