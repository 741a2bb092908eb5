/*
 * Notified by UploadItemAdapter after each removal attempt.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

public interface UploadRemoveListener {
  void onRemoveUploadItem();
}
