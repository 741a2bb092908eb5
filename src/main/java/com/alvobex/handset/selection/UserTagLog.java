/*
 * Accumulates tag keys in arrival order in one lazily created shared list; adding appends at the
 * end, and removing works by index.
 */
package com.alvobex.handset.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * 태깅 로그
 */
public class UserTagLog {
    private static UserTagLog instance   = null;
    private List<String>      userTagLog = new ArrayList<>();

    public static UserTagLog getInstance() {
        if(instance == null) {
            instance = new UserTagLog();
        }
        return instance;
    }

    public void addUserTagLog(String tagKey) {
        userTagLog.add(tagKey);
    }

    public List<String> getUserTagLog() {
        return userTagLog;
    }

    /**
     * Removes by index, so the entries after it shift down by one; an index outside the list
     * throws, because nothing here catches the exception.
     */
    public void removeUserTagLog(int position) {
        userTagLog.remove(position);
    }

    public void setUserTagLog(List<String> userTagLog) {
        this.userTagLog = userTagLog;
    }
}
