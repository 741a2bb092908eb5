/*
 * Single no-argument callback for reporting that a tag was removed.
 */
package com.alvobex.handset.classes.review;

public interface OnRemoveTagListener {
    void onRemoveTag();
}
