/*
 * Holds the shared list of inbox items in one lazily created instance; callers either fill the
 * returned list or replace it through the setter.
 */
package com.alvobex.handset.selection;

import com.alvobex.handset.model.InboxItem;

import java.util.ArrayList;
import java.util.List;

public class InboxList {
    private static InboxList instance = null;

    private List<InboxItem>  inboxListItemList = new ArrayList<>();

    public static InboxList getInstance() {
        if(instance == null) {
            instance = new InboxList();
        }
        return instance;
    }

    public List<InboxItem> getInboxListItemList() {
        return inboxListItemList;
    }

    /**
     * Drops the static reference and clears the list, so the next getInstance returns a fresh
     * instance with an empty list.
     */
    public void initSingleton() {
        instance = null;
        inboxListItemList.clear();
    }

    public void setInboxListItemList(List<InboxItem> inboxListItemList) {
        this.inboxListItemList = inboxListItemList;
    }
}
