/*
 * NestedScrollView that forwards each onOverScrolled call to a single optional callback. This lets
 * a screen react when scrolling presses against an edge, with clampedX or clampedY marking an axis
 * that hit its limit.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports over-scrolls (reaching the top or bottom edge) to an
 * {@link OnOverScrolledCallback}.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public interface OnOverScrolledCallback {
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    private OnOverScrolledCallback onOverScrolledCallback;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOverScrolled(OnOverScrolledCallback callback) {
        this.onOverScrolledCallback = callback;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The super call runs first so the scroll position is already applied when the callback
        // reads it.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Passing null to setOnOverScrolled removes the listener; this check then skips the call.
        if (onOverScrolledCallback != null) {
            onOverScrolledCallback.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }
}
