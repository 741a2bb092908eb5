/*
 * Exposes one JavaScript-callable method that forwards a page's back-navigation message to a
 * WebViewCallback. The call is reposted to the main thread before it reaches the callback, and
 * with a null callback it only logs.
 */
package com.alvobex.handset.webbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alvobex.handset.utils.SLog;

public class AndroidFuncBridge {
    private WebViewCallback callback;
	private Handler handler = new Handler(Looper.getMainLooper());

    public AndroidFuncBridge(WebViewCallback webViewCallback) {
        this.callback = webViewCallback;
    }

    @JavascriptInterface
    public void enableBack(final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
                SLog.i( "필터:::" + message );
                if (callback != null) {
                    callback.enableBack(message);
                }
			}
		});
    }
	


}
