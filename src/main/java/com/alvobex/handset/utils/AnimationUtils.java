package com.alvobex.handset.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

/**
 * Small animation helpers of the screens: fades, vertical slides, header show/hide and the
 * shared-element style move of an image from a list into a detail screen.
 */
public final class AnimationUtils {

    private static final long SLIDE_DURATION = 350L;
    private static final long HEADER_DURATION = 250L;

    private AnimationUtils() {
    }

    // ----- fades -----

    public static void setAlpha(View view, float fromAlpha, float toAlpha, long duration) {
        setAlpha(view, fromAlpha, toAlpha, duration, null);
    }

    /** Fades the view from one alpha to another; the end alpha stays after the animation. */
    public static void setAlpha(View view, float fromAlpha, float toAlpha, long duration,
                                Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    // ----- vertical slides -----

    /** Slides the view vertically by the given pixel offsets over 350 ms; the end place stays. */
    public static void translationY(View view, float fromY, float toY, Animation.AnimationListener listener) {
        translationY(view, fromY, toY, listener, SLIDE_DURATION, null, Boolean.TRUE);
    }

    public static void translationY(View view, float fromY, float toY, Animation.AnimationListener listener,
                                    long duration, Interpolator interpolator, Boolean fillAfter) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        animation.setFillAfter(fillAfter != null && fillAfter);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    // ----- header -----

    /** Collapses the header's height from headerHeight to 0. */
    public static void hideHeader(int headerHeight, View header) {
        animateHeight(header, headerHeight, 0, null);
    }

    /** Collapses the header; the web view below is laid out again at every step. */
    public static void hideHeader(int headerHeight, View header, WebView webView) {
        animateHeight(header, headerHeight, 0, webView);
    }

    /** Expands the header's height from 0 to headerHeight. */
    public static void showHeader(int headerHeight, View header) {
        animateHeight(header, 0, headerHeight, null);
    }

    public static void showHeader(int headerHeight, View header, WebView webView) {
        animateHeight(header, 0, headerHeight, webView);
    }

    private static void animateHeight(final View header, int from, int to, final View below) {
        if (header == null) {
            return;
        }
        final ViewGroup.LayoutParams params = header.getLayoutParams();
        if (params == null) {
            return;
        }
        int current = params.height >= 0 ? params.height : header.getHeight();
        if (current == to) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(HEADER_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                header.setLayoutParams(params);
                if (below != null) {
                    below.requestLayout();
                }
            }
        });
        animator.start();
    }

    // ----- shared-element style moves -----

    /**
     * Starts the intent's screen with the source view's screen bounds ("left", "top", "width",
     * "height" in pixels) and the current "orientation" as extras, without a window animation;
     * the new screen animates its image from those bounds.
     */
    public static void startSharedElementTrans(Context context, View source, Intent intent) {
        int[] location = new int[2];
        source.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("width", source.getWidth());
        intent.putExtra("height", source.getHeight());
        intent.putExtra("orientation", context.getResources().getConfiguration().orientation);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /** Enter move: from the given scale and offset back to the view's own place and size. */
    public static void runEnterSETrans(long duration, View view, float scaleX, float scaleY,
                                       int offsetX, int offsetY, Animator.AnimatorListener listener) {
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setTranslationX(offsetX);
        view.setTranslationY(offsetY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, offsetX, 0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offsetY, 0f));
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Exit move, the reverse of the scale enter move. When the screen was turned since the
     * enter move, the bounds no longer match and the view only fades out.
     */
    public static void renExitSETrans(Context context, long duration, View view, int orientation,
                                      float scaleX, float scaleY, int offsetX, int offsetY,
                                      Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        if (context.getResources().getConfiguration().orientation == orientation) {
            view.setPivotX(0);
            view.setPivotY(0);
            set.playTogether(
                    ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), scaleX),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), scaleY),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), offsetX),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), offsetY));
        } else {
            set.play(ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f));
        }
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /** Enter move by size: the view grows from one size to another while moving from the offset to 0. */
    public static void runEnterSETrans(long duration, View view, int fromWidth, int toWidth,
                                       int fromHeight, int toHeight, int offsetX, int offsetY,
                                       Animator.AnimatorListener listener) {
        moveAndResize(duration, view, fromWidth, toWidth, fromHeight, toHeight, offsetX, 0, offsetY, 0, listener);
    }

    /** Exit move by size: the reverse, from the view's place back to the offset. */
    public static void renExitSETrans(long duration, View view, int fromWidth, int toWidth,
                                      int fromHeight, int toHeight, int offsetX, int offsetY,
                                      Animator.AnimatorListener listener) {
        moveAndResize(duration, view, fromWidth, toWidth, fromHeight, toHeight, 0, offsetX, 0, offsetY, listener);
    }

    private static void moveAndResize(long duration, final View view, final int fromWidth, final int toWidth,
                                      final int fromHeight, final int toHeight, int fromX, int toX,
                                      int fromY, int toY, Animator.AnimatorListener listener) {
        ValueAnimator size = ValueAnimator.ofFloat(0f, 1f);
        size.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    params.width = Math.round(fromWidth + (toWidth - fromWidth) * f);
                    params.height = Math.round(fromHeight + (toHeight - fromHeight) * f);
                    view.setLayoutParams(params);
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(size,
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY));
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
