/*
 * Holds the gallery items the user has selected, in selection order, in one lazily created shared
 * instance; adding an item does not check for repeats.
 */
package com.alvobex.handset.selection;

import com.alvobex.handset.classes.search.model.GalleryItem;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 사용자 선택 항목 목록
 */
public class SelectedSearchItems {
    private static SelectedSearchItems instance         = null;

    private List<GalleryItem>          selectedList     = new ArrayList<>();

    public static SelectedSearchItems getInstance() {
        if(instance == null) {
            instance = new SelectedSearchItems();
        }
        return instance;
    }

    public void addSelectedItem(GalleryItem item) {
        if(selectedList != null) {
            selectedList.add(selectedList.size(), item);
        }
    }

    /**
     * Returns 0 when the list has been set to null.
     */
    public int getItemCount() {
        return selectedList != null ? selectedList.size() : 0;
    }

    public List<GalleryItem> getSelectedList() {
        return selectedList;
    }

    /**
     * Drops the static reference and clears the current list, so the next getInstance builds a new
     * instance with an empty list.
     */
    public void initSingleton() {
        instance = null;
        if(selectedList != null) {
            selectedList.clear();
        }
    }

    /**
     * Removes by index, not by item; an index outside the list raises an exception that is logged
     * and swallowed, so the list stays as it was.
     */
    public void removeSelectedItem(int position) {
        if(selectedList != null) {
            try {
                selectedList.remove(position);
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    public void setSelectedList(List<GalleryItem> selectedList) {
        this.selectedList = selectedList;
    }
}
