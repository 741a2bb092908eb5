package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The WebView of screens that play page videos full screen; the full-screen switch itself is done
 * by {@link VideoEnabledWebChromeClient}.
 */
public class VideoEnabledWebView extends CustomWebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
