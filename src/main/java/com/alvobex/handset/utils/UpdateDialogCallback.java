/*
 * Receiver for UpdateDialog's OK click, called after the dialog is dismissed.
 */
package com.alvobex.handset.utils;

public interface UpdateDialogCallback {
    public void onMoveStore(boolean isMove);
}
