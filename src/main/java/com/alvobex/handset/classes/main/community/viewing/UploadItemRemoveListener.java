/*
 * Declares a no-argument callback signalling that an upload item was removed.
 */
package com.alvobex.handset.classes.main.community.viewing;

public interface UploadItemRemoveListener {
    void onRemoveUploadItem();
}
