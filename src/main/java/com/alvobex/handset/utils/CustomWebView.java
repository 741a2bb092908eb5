/*
 * WebView that configures its settings in every constructor and relays scroll, over-scroll and
 * touch events to optional single callbacks. javascriptStepCount runs a chain of guards: the
 * member's step-count preference, then an Activity found through the context's wrapper chain, then
 * two permission checks. Only after all of these pass does StepCountHelper read today's steps. The
 * result is posted back to the view's thread and handed to the page through evaluateJavascript.
 */
package com.alvobex.handset.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.healthcare.fit.HealthCareData;
import com.alvobex.handset.prefs.AppPreferences;

/**
 * The app's WebView: JavaScript, DOM storage and popup windows on, plus scroll, over-scroll and
 * touch callbacks for the screens that move their headers with the page, and
 * {@link #javascriptStepCount()} that hands today's step count to the page.
 */
public class CustomWebView extends WebView {

    /** Page function that receives today's step count (called only when the page defines it). */
    static final String STEP_COUNT_FUNCTION = "setStepCount";

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public interface OnOverScrolledCallback {
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public interface OnTouchEventCallback {
        void onTouchEvent(MotionEvent event);
    }

    private OnScrollChangedCallback onScrollChangedCallback;
    private OnOverScrolledCallback onOverScrolledCallback;
    private OnTouchEventCallback onTouchEventCallback;

    public CustomWebView(Context context) {
        super(context);
        setup();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // In the layout editor's preview the settings are skipped and the view is left bare.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // With multiple windows supported, script-opened windows are requested from the
        // WebChromeClient instead of replacing the current page.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Fixes text at 100 percent so the system font-size setting does not enlarge page text.
        settings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP content such as images; the setting exists only from
            // API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    public void setOnOverScrolled(OnOverScrolledCallback callback) {
        this.onOverScrolledCallback = callback;
    }

    public void setOnTouchEvent(OnTouchEventCallback callback) {
        this.onTouchEventCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (onOverScrolledCallback != null) {
            onOverScrolledCallback.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The callback only observes the event, and its outcome does not change handling: the
        // WebView still processes every touch.
        if (onTouchEventCallback != null) {
            onTouchEventCallback.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reads today's steps (when the member agreed to step counting and the activity and Google Fit
     * permissions are granted) and passes them to the page's step-count function.
     */
    public void javascriptStepCount() {
        Context context = getContext();
        // Members who have not agreed to step counting get no read and no page call.
        if (!AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN()) {
            return;
        }
        // Permission checks need an Activity, so a context that does not lead to one ends here.
        Activity activity = findActivity(context);
        if (activity == null
                || !StepCountHelper.checkActivityPermission(activity, false)
                || !StepCountHelper.googleFitPermissionAgreement(activity, false)) {
            return;
        }
        StepCountHelper helper = new StepCountHelper(activity, new StepCountHelper.StepCountListener() {
            @Override
            public void onSuccess(HealthCareData stepResult) {
                final int steps = stepResult.getStepCount();
                // evaluateJavascript must run on the WebView's thread, so the result is posted
                // there.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The count is passed as a quoted string, for example 4210 becomes
                        // setStepCount('4210'). The typeof guard makes pages without the function
                        // ignore the call.
                        evaluateJavascript("javascript:if(typeof " + STEP_COUNT_FUNCTION + "==='function'){"
                                + STEP_COUNT_FUNCTION + "('" + steps + "');}", null);
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                // On failure only a log is written; the page gets no call.
                SLog.e("CustomWebView", "step count: " + error);
            }

            @Override
            public void onFinishUpload() {
            }
        });
        helper.readToday();
    }

    private static Activity findActivity(Context context) {
        // Unwraps layers such as theme wrappers until it finds an Activity. It returns null once
        // the context is not a wrapper, for example a plain application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
