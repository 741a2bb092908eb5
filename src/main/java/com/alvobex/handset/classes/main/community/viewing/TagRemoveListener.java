/*
 * Called by TagAdapter after removing a tag, before the list redraws.
 */
package com.alvobex.handset.classes.main.community.viewing;

public interface TagRemoveListener {
    void onRemoveTag();
}
