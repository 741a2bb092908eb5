/*
 * Callback with no arguments that a product list fires after removing an item.
 */
package com.alvobex.handset.listener;

public interface OnRemoveItemListener {
    void onRemoveItem();
}
