/*
 * Decides whether an activity's soft keyboard is open by measuring how much of the screen height
 * lies below the window's visible frame on every global layout pass. Each registered listener gets
 * its own instance, kept in a static map keyed by that listener. An instance attaches itself to
 * the view tree when it is built and detaches on removal. The show and hide helpers work through
 * InputMethodManager on their own, apart from that map.
 */
package com.alvobex.handset.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Soft keyboard helpers: show/hide for a view, and listeners told when the keyboard of an
 * activity opens or closes (seen from the visible height of the activity's content).
 */
public final class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /** Share of the screen height that the hidden part must exceed to count as a keyboard. */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    /**
     * Holds one helper per listener; an entry stays attached to its view tree until it is removed
     * here or by removeAllKeyboardToggleListeners.
     */
    private static final Map<SoftKeyboardToggleListener, KeyboardUtils> LISTENERS = new HashMap<>();

    private final View rootView;
    private final SoftKeyboardToggleListener callback;
    /**
     * Null until the first measured layout, so that first pass always reports a state.
     */
    private Boolean lastVisible;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.callback = listener;
        this.rootView = activity.findViewById(android.R.id.content);
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // Skips passes made before the root view has a height, leaving lastVisible as it was.
        if (screenHeight <= 0) {
            return;
        }
        // Example: a root height of 2000 and a visible bottom of 1200 give hidden 800, above the
        // 300 threshold (0.15 × 2000), so the keyboard counts as open; a hidden strip of 100 would
        // count as closed.
        int hidden = screenHeight - visible.bottom;
        boolean isVisible = hidden > screenHeight * KEYBOARD_MIN_RATIO;
        // The callback fires only when the state changes, not on every layout pass.
        if (lastVisible == null || lastVisible != isVisible) {
            lastVisible = isVisible;
            if (callback != null) {
                callback.onToggleSoftKeyboard(isVisible);
            }
        }
    }

    private void remove() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        // Detaches any helper already made for this listener, so adding it again never leaves two
        // helpers reporting to it.
        removeKeyboardToggleListener(listener);
        LISTENERS.put(listener, new KeyboardUtils(activity, listener));
    }

    private static void removeKeyboardToggleListener(SoftKeyboardToggleListener listener) {
        KeyboardUtils old = LISTENERS.remove(listener);
        if (old != null) {
            old.remove();
        }
    }

    public static void removeAllKeyboardToggleListeners() {
        for (KeyboardUtils k : LISTENERS.values()) {
            k.remove();
        }
        LISTENERS.clear();
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
