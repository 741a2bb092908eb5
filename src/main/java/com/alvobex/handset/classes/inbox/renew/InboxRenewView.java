/*
 * Callbacks the inbox screen exposes for its loading dialog and tab unread dots.
 */
package com.alvobex.handset.classes.inbox.renew;

public interface InboxRenewView {
    void onHideLoadingView();
    void onShowLoadingView();
    void onShowTabDot(int tabPosition);
}
