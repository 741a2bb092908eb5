package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * WebView of the beauty-room detail screen. It scrolls only while enabled (the outer scroll view
 * hands scrolling over to it once the app bar is collapsed) and reports scroll changes.
 */
public class BtRoomWebView extends CustomWebView {

    public interface OnScrollChangedCallback {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    private OnScrollChangedCallback btRoomScrollChangedCallback;
    private boolean scrollEnabled = true;

    public BtRoomWebView(Context context) {
        super(context);
    }

    public BtRoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BtRoomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.btRoomScrollChangedCallback = callback;
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (btRoomScrollChangedCallback != null) {
            btRoomScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // while disabled, drags are left to the outer scroll view
            return false;
        }
        return super.onTouchEvent(event);
    }
}
