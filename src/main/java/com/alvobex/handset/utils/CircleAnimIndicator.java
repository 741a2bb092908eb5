/*
 * Horizontal, centred row of ImageView dots that marks one selected page. createDotPanel must run
 * first: it stores the two drawable resources and rebuilds the dots array. selectDot then walks
 * that array and swaps the images, so calling it beforehand does nothing.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page dots; the selected dot shows the "selected" drawable and pops in with a short
 * scale animation.
 */
public class CircleAnimIndicator extends LinearLayout {

    /**
     * Length, in milliseconds, of the 0.6-to-1 scale-up of the newly selected dot.
     */
    private static final long ANIM_DURATION = 250L;

    /**
     * Read only when dots are built, so setItemMargin affects the next createDotPanel and not dots
     * already shown.
     */
    private int itemMargin = 10;
    private int defaultCircle;
    private int selectedCircle;
    private ImageView[] dots = new ImageView[0];

    public CircleAnimIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CircleAnimIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setItemMargin(int margin) {
        this.itemMargin = margin;
    }

    /** Builds count dots from the two drawables and selects the first. */
    public void createDotPanel(int count, int defaultCircle, int selectedCircle) {
        this.defaultCircle = defaultCircle;
        this.selectedCircle = selectedCircle;
        removeAllViews();
        // A negative count becomes zero, which leaves an empty panel and skips the initial
        // selection.
        dots = new ImageView[Math.max(count, 0)];
        for (int i = 0; i < dots.length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Half on each side puts neighbouring dots itemMargin apart; with integer division, a
            // margin of 11 gives 5 on each side, so dots end up 10 apart.
            params.leftMargin = itemMargin / 2;
            params.rightMargin = itemMargin / 2;
            params.gravity = Gravity.CENTER;
            dot.setLayoutParams(params);
            dot.setImageResource(defaultCircle);
            dots[i] = dot;
            addView(dot);
        }
        // Guards the first-dot selection so an empty panel selects nothing.
        if (dots.length > 0) {
            selectDot(0);
        }
    }

    /**
     * A position outside 0..length-1 matches no dot, so every dot shows the default drawable.
     */
    public void selectDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            ImageView dot = dots[i];
            if (i == position) {
                dot.setImageResource(selectedCircle);
                dot.setScaleX(0.6f);
                dot.setScaleY(0.6f);
                dot.animate().scaleX(1f).scaleY(1f).setDuration(ANIM_DURATION).start();
            } else {
                // Scale is reset so that a dot selected earlier returns to full size.
                dot.setImageResource(defaultCircle);
                dot.setScaleX(1f);
                dot.setScaleY(1f);
            }
        }
    }
}
