/*
 * Custom view that paints a column of text labels evenly down its height and turns a finger's
 * position into a label selection. onDraw and dispatchTouchEvent split the height into the same
 * slots, so a touch maps to the label drawn in that slot. The shared index choose is moved both by
 * touches, which notify the listener, and by setChooseItem, which does not.
 */
package com.alvobex.handset.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private List<String> letters = new ArrayList<String>();

    /**
     * Selected label index, or -1 for none; touches notify the listener only when the slot differs
     * from this value.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    private Typeface fontRegular;
    private Typeface fontBold;

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
    }


    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);


    }


    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        int count;
        // Short lists get one spare slot at the bottom: height 600 with 5 labels gives count 6 and
        // itemHeight 100. An empty list gives count 1, so the division below never has a zero
        // divisor.
        if (letters.size() < 10) {
            count = letters.size() + 1;
        } else {
            count = letters.size();
        }
        int itemHeight = height / count;
            for (int i = 0; i < letters.size(); i++) {
            paint.setTypeface(fontBold);
            paint.setColor(Color.parseColor("#999999"));
            paint.setAntiAlias(true);
            paint.setTextSize(spToPx(9));
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // The baseline sits at the bottom of slot i, so with itemHeight 100 label 0 is drawn
            // at 100 and label 4 at 500.
            float yPos = itemHeight * i + itemHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            paint.reset();
        }

    }


    /**
     * Returning true for every event makes the bar consume whole gestures from ACTION_DOWN on;
     * lifting the finger only redraws and keeps choose.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Hit slots use the same count and itemHeight as onDraw; the spare slot below a short list
        // picks its last letter (height 1000, 20 letters, y 275: c = 5).
        final int count = letters.size() < 10 ? letters.size() + 1 : letters.size();
        final int c = Math.min((int) (y / (getHeight() / count)), letters.size() - 1);

        switch (action) {

            case MotionEvent.ACTION_UP:

                invalidate();

                break;
            default:

                if (oldChoose != c) {

                    // Drops -1 from an empty list and negative slots from touches above the view.
                    if (c >= 0 && c < letters.size()) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters.get(c));
                        }

                        choose = c;
                        invalidate();

                    }
                }

                break;
        }
        return true;
    }

    /**
     * Matches against cha upper-cased, so "b" selects "B"; with no match choose resets to -1. cha
     * must not be null.
     */
    public void setChooseItem(String cha) {

        Boolean isGet = false;


        for (int i = 0; i < letters.size(); i++) {
            if (letters.get(i).equals(cha.toUpperCase())) {
                choose = i;
                invalidate();
                isGet = true;
                break;
            }
        }
        if (isGet == false) {
            choose = -1;
            invalidate();
        }

    }

    public int spToPx(int sp) {
        // The scaled value is truncated: 9sp at scaled density 2 gives 18 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
