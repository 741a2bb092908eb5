/*
 * Span that draws its covered text itself in a fixed color and sits on the baseline, so an
 * inserted tag is measured and painted as one unit. getSize returns the measured width of the same
 * text that draw paints at x and baseline y. getDrawable returns null because draw is overridden.
 */
package com.alvobex.handset.utils.usertag;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class UserTagSpan extends DynamicDrawableSpan {

    private int textColor;

    public UserTagSpan(int textColor) {
        super(ALIGN_BASELINE);
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Sets the color on the Paint passed in, not on a copy.
        paint.setColor(textColor);
        canvas.drawText(text.subSequence(start,end).toString(), x, y, paint);

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text,start,end);
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }
}
