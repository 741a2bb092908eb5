/*
 * Keeps a shared boolean popup flag in one lazily created instance; it starts false and has no
 * reset method, so it keeps its last value until set again.
 */
package com.alvobex.handset.selection;

public class PopUpFlag {
    private static PopUpFlag instance   = null;

    private boolean          popUpYN    = false;

    private PopUpFlag() {
    }

    public static PopUpFlag getInstance() {
        if(instance == null) {
            instance = new PopUpFlag();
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
