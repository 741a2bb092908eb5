/*
 * Row of round dots that mirrors a ViewPager's page. setViewPager reads the adapter's page count
 * once and builds that many dots. It highlights the current item and then re-highlights on each
 * page change. setClickView depends on the pager set by setViewPager: until then its touches are
 * ignored, and afterwards they are re-targeted to the pager. Dot colours are fixed grey shades set
 * in select.
 */
package com.alvobex.handset.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page dots for a banner pager: one dot per page of the pager's adapter, the current one filled.
 * A click view laid over the banner passes its touches on to the pager, so the banner still
 * swipes and takes taps through it.
 */
public class CustomIndicator extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");

    private ViewPager viewPager;
    private int count;

    public CustomIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        // The count is captured once, so pages added to the adapter later get no dots until
        // setViewPager is called again.
        count = adapter == null ? 0 : adapter.getCount();
        buildDots();
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Wraps larger positions onto the dots, for example count 3 and position 7 gives
                // dot 1. A count of 0 skips the modulo, which would otherwise divide by zero.
                select(count > 0 ? position % count : 0);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClickView(View clickView) {
        clickView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (viewPager == null) {
                    return false;
                }
                // Works on a copy so the original event, which still belongs to the click view's
                // dispatch, keeps its coordinates.
                MotionEvent copy = MotionEvent.obtain(event);
                // Shifts from click-view coordinates to pager coordinates using each view's left
                // and top in its parent. With both views in the same parent, click view left 0,
                // pager left 20 and touch x 50, the pager receives x 30.
                copy.offsetLocation(v.getLeft() - viewPager.getLeft(), v.getTop() - viewPager.getTop());
                viewPager.dispatchTouchEvent(copy);
                // Returns the obtained copy to MotionEvent's pool once the pager is done with it.
                copy.recycle();
                // Consuming the down event keeps the rest of the gesture flowing to this listener,
                // and so on to the pager.
                return true;
            }
        });
    }

    private void buildDots() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Dot size and spacing are given in dp: 6 dp dots with 3 dp on each side, so on a
        // density-2 screen that is 12 px dots 12 px apart.
        int size = Math.round(6 * density);
        int margin = Math.round(3 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            dot.setLayoutParams(params);
            addView(dot);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a new oval drawable; only the child at position is filled with the
            // selected colour.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(circle);
        }
    }
}
