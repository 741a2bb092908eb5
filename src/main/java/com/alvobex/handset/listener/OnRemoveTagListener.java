/*
 * Callback with no arguments that a tag list fires after removing a tag.
 */
package com.alvobex.handset.listener;

public interface OnRemoveTagListener {
    void onRemoveTag();
}
