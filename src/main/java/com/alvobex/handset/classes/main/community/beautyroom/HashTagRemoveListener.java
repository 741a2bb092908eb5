package com.alvobex.handset.classes.main.community.beautyroom;

/**
 * Notified after a tag has been removed from HashTagAdapter's list.
 */
public interface HashTagRemoveListener {
  void onRemoveHashTag();
}
