/*
 * An expandable-list parent holding one category's name, its count text and its child CategoryInfo
 * list.
 */
package com.alvobex.handset.classes.search.model;

import com.alvobex.handset.utils.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * A first-level category with its count and its second-level children (expandable list parent).
 */
public class CategoryGroup implements Parent<CategoryInfo> {
    private String mName;
    private String mCount;
    private List<CategoryInfo> childList;

    public CategoryGroup(String name, String count, List<CategoryInfo> childList) {
        this.mName = name;
        this.mCount = count;
        this.childList = childList;
    }

    public String getmName() {
        return mName;
    }

    public String getmCount() {
        return mCount;
    }

    @Override
    public List<CategoryInfo> getChildList() {
        // Returns the very list given to the constructor, so changes to that list show up here.
        return childList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }
}
