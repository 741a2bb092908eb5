package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout that reports every touch event passing through it (including the
 * finger-up a child may never see) to an {@link OnTouchEventCallback} before handling it.
 */
public class RefreshLayoutExIntercepter extends SwipeRefreshLayout {

    public interface OnTouchEventCallback {
        void onTouchEvent(MotionEvent event);
    }

    private OnTouchEventCallback onTouchEventCallback;

    public RefreshLayoutExIntercepter(Context context) {
        super(context);
    }

    public RefreshLayoutExIntercepter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEvent(OnTouchEventCallback callback) {
        this.onTouchEventCallback = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onTouchEventCallback != null) {
            onTouchEventCallback.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
