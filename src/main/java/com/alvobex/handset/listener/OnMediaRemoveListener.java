/*
 * Callback with no arguments that a media list fires after removing an item.
 */
package com.alvobex.handset.listener;

public interface OnMediaRemoveListener {
    void onRemoveItem();
}
