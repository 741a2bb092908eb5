/*
 * AppBarLayout behavior in which the bar can never be dragged directly, while a flag set through
 * setScrollBehavior decides whether nested scrolling and touch events may move it.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private boolean shouldScroll = true;

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The drag callback always refuses, so touches on the bar itself never drag it, even while
        // scrolling is allowed.
        this.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    public void setScrollBehavior(boolean shouldScroll) {
        this.shouldScroll = shouldScroll;
    }

    public boolean isShouldScroll() {
        return shouldScroll;
    }

    /**
     * Returning false refuses the nested scroll, so the content below scrolls without collapsing
     * or expanding the bar.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return shouldScroll;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        // While scrolling is disabled, the event is left unconsumed instead of reaching the
        // default handling.
        if (shouldScroll) return super.onTouchEvent(parent, abl, ev);
        else {
            return false;
        }
    }

}
