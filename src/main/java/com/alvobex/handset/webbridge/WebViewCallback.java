/*
 * Receives back-navigation messages that AndroidFuncBridge forwards from web content on the main
 * thread.
 */
package com.alvobex.handset.webbridge;

public interface WebViewCallback {
    void enableBack(final String message);
}
