package com.alvobex.handset.utils;

/**
 * Told when the positive button of PermissionNoticeDialog is pressed.
 */
public interface PermissionNoticeDialogCallback {
    void onPositiveBtn();
}
