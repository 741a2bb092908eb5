/*
 * Outer scroll view whose own scrolling can be switched on and off at runtime through one flag.
 * Both touch hooks read the flag, so a switch takes effect on the next touch event.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Outer scroll view of the beauty-room detail screen; scrolling can be switched off while the
 * inner web view takes over.
 */
public class BtRoomNestedScrollView extends NestedScrollView {

    private boolean scrollEnabled = true;

    public BtRoomNestedScrollView(Context context) {
        super(context);
    }

    public BtRoomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BtRoomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so when disabled the super call is skipped entirely and the view never
        // intercepts; every touch then goes on to the children.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so a drag that reaches this view while it
        // is disabled does not scroll it.
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
