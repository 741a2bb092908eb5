/*
 * Span that swaps the text's Typeface while drawing and while measuring, so layout width matches
 * what is drawn.
 */
package com.alvobex.handset.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that draws its text in a given Typeface (keeping the style bits the typeface lacks as fake
 * bold / skew).
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint, typeface);
    }

    private static void apply(Paint paint, Typeface tf) {
        if (tf == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Style bits that the span's typeface lacks; for example, bold paint (1) with a regular
        // typeface (0) gives missing 1 and so fake bold.
        int missing = oldStyle & ~tf.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
