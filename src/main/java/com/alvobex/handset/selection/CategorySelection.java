/*
 * Collects the category codes and list positions the user has picked, each in its own ordered list
 * that the add methods keep free of repeats, plus a separately stored list of category groups, all
 * in one lazily created shared instance. The add methods append new values at the end and ignore
 * repeats, the remove methods drop matching values, and the count getters report list sizes.
 * removeAllData resets only the selections, while initSigleton also clears the group list and
 * discards the instance.
 */
package com.alvobex.handset.selection;

import com.alvobex.handset.classes.main.home.setting.model.CategoryGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 카테고리 선택 데이터 싱글톤
 */
public class CategorySelection {

    private static CategorySelection instance = null;

    /**
     * Kept apart from the selection lists: removeAllData leaves it in place, while initSigleton
     * clears it.
     */
    private List<CategoryGroup> bestSetCategoryGroupList        = new ArrayList<>();
    private List<String>        selCategoryCdList = new ArrayList<>();
    private List<String>          selPositionList           = new ArrayList<>();

    public static CategorySelection getInstance() {
        if(instance == null) {
            instance = new CategorySelection();
        }
        return instance;
    }

    /**
     * Appends categoryCd at the end only if no stored entry equals it, so adding "A" and then "A"
     * leaves one entry; the empty-list branch appends without comparing, and a null list makes the
     * call do nothing.
     */
    public void addSelCategoryCd(String categoryCd) {
        Boolean isNew = true;
        if(selCategoryCdList != null) {
            if(selCategoryCdList.size() > 0) {
                // 이미 목록에 있는 코드는 추가하지 않음
                for(int i = 0; i < selCategoryCdList.size(); i++) {
                    if(selCategoryCdList.get(i).equals(categoryCd)) {
                        isNew = false;
                    }
                }
                if(isNew == true) {
                    selCategoryCdList.add(selCategoryCdList.size(), categoryCd);
                }
            } else {
                selCategoryCdList.add(selCategoryCdList.size(), categoryCd);
            }
        }
    }

    /**
     * Follows the same rule as addSelCategoryCd for positions: adding "3", "5" and then "3" leaves
     * ["3", "5"].
     */
    public void addSelPosition(String position) {
        Boolean isNew = true;
        if(selPositionList != null) {
            if(selPositionList.size() > 0) {
                // 이미 목록에 있는 위치는 추가하지 않음
                for(int i = 0; i < selPositionList.size(); i++) {
                    if(selPositionList.get(i).equals(position)) {
                        isNew = false;
                    }
                }
                if(isNew == true) {
                    selPositionList.add(selPositionList.size(), position);
                }
            } else {
                selPositionList.add(selPositionList.size(), position);
            }
        }
    }

    public List<CategoryGroup> getBestSetCategoryGroupList() {
        return bestSetCategoryGroupList;
    }

    public List<String> getSelCategoryCdList() {
        return selCategoryCdList;
    }

    public int getSelCategoryCnt() {
        return selCategoryCdList.size();
    }

    public int getSelPositionCnt() {
        return selPositionList.size();
    }

    public List<String> getSelPositionList() {
        return selPositionList;
    }

    /**
     * Clears all three lists and drops the static reference, so the next getInstance builds a new
     * instance with empty lists; callers still holding this object see its lists emptied.
     */
    public void initSigleton() {
        instance = null;
        bestSetCategoryGroupList.clear();
        selCategoryCdList.clear();
        selPositionList.clear();
    }

    /**
     * Empties only the selected codes and positions, leaving bestSetCategoryGroupList and the
     * shared instance as they are.
     */
    public void removeAllData() {
        selCategoryCdList.clear();
        selPositionList.clear();
    }

    /**
     * Removes the entry equal to categoryCd; a null argument matches nothing, and an empty or null
     * list is left untouched.
     */
    public void removeSelCategoryCd(String categoryCd) {
        if(selCategoryCdList != null && selCategoryCdList.size() > 0) {
            for(int i = 0; i < selCategoryCdList.size(); i++) {
                if(selCategoryCdList.get(i).equals(categoryCd)) {
                    selCategoryCdList.remove(i);
                }
            }
        }
    }

    public void removeSelPosition(String position) {
        if(selPositionList != null && selPositionList.size() > 0) {
            for(int i = 0; i < selPositionList.size(); i++) {
                if(selPositionList.get(i).equals(position)) {
                    selPositionList.remove(i);
                }
            }
        }
    }

    public void setBestSetCategoryGroupList(List<CategoryGroup> bestSetCategoryGroupList) {
        this.bestSetCategoryGroupList = bestSetCategoryGroupList;
    }

    /**
     * Replaces the list reference, so later add and remove calls work on the caller's list; a null
     * list makes those calls skip their work.
     */
    public void setSelCategoryCdList(List<String> selCategoryCdList) {
        this.selCategoryCdList = selCategoryCdList;
    }

    public void setSelPositionList(List<String> selPositionList) {
        this.selPositionList = selPositionList;
    }
}
