/*
 * Groups category items under a name for the expandable list and counts how many of its children
 * are selected; addSelectCnt and subSelectCnt change the count and then re-derive the selected
 * flag through isSelected.
 */
package com.alvobex.handset.classes.main.home.setting.model;

import com.alvobex.handset.utils.expandablerecyclerview.model.Parent;

import java.util.List;

public class CategoryGroup implements Parent<CategoryItem> {

    private List<CategoryItem> itemList;
    private String groupName;
    private int selectCnt;
    private Boolean selected;

    public CategoryGroup(String groupname, List<CategoryItem> itemList){
        this.groupName = groupname;
        this.itemList = itemList;
        this.selectCnt = 0;
        selected = false;
    }

    public List<CategoryItem> getItemList(){
        return itemList;
    }

    public String getmName(){
        return groupName;
    }

    public void setItemList(List<CategoryItem> itemList){
        this.itemList = itemList;
    }

    public void setmName(String groupname){
        this.groupName = groupname;
    }

    public void addSelectCnt(){
        selectCnt++;
        isSelected();
    }

    /**
     * The count has no lower bound: calling this at 0 gives -1, which isSelected treats as
     * unselected.
     */
    public void subSelectCnt(){
        selectCnt--;
        isSelected();
    }

    public int getSelectCnt(){
        return selectCnt;
    }

    /**
     * Does not re-derive selected, so the flag stays unchanged until isSelected runs.
     */
    public void setSelectCnt(int mSelectCnt){
        this.selectCnt = mSelectCnt;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void isSelected(){
        if(selectCnt > 0){
            selected = true;
        }else{
            selected = false;
        }
    }

    @Override
    public List<CategoryItem> getChildList() {
        return itemList;
    }

    /**
     * Every group starts collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
