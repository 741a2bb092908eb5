/*
 * Called by ProductAdapter after removing a product, before the list redraws.
 */
package com.alvobex.handset.classes.main.community.viewing;

public interface ProductRemoveListener {
    void onRemovePrdt();
}
