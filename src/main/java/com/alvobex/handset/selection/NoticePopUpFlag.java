/*
 * Keeps one shared boolean popup flag, false at first, in a lazily created single instance; it is
 * separate from the flag in PopUpFlag, so setting one leaves the other unchanged.
 */
package com.alvobex.handset.selection;

public class NoticePopUpFlag {

    private static NoticePopUpFlag instance   = null;

    private boolean                popUpYN    = false;

    private NoticePopUpFlag() {
    }

    public static NoticePopUpFlag getInstance() {
        if(instance == null) {
            instance = new NoticePopUpFlag();
        }
        return instance;
    }

    public boolean isPopUpYN() {
        return popUpYN;
    }

    public void setPopUpYN(boolean popUpYN) {
        this.popUpYN = popUpYN;
    }
}
