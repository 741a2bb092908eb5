/*
 * Moves a page's full-screen video view into the screen's video container and hides the normal
 * content, then reverses this when the WebView or the back key ends full screen.
 * isVideoFullscreen, customView and customViewCallback hold the one active full-screen view
 * between the show and hide calls. onHideCustomView undoes exactly what onShowCustomView set up.
 * The optional ToggledFullscreenCallback is told after each switch so the screen can adjust its
 * window.
 */
package com.alvobex.handset.utils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that shows a page's full-screen video: the video view goes into the screen's
 * video container, the normal content is hidden, and a {@link ToggledFullscreenCallback} lets the
 * screen change its window flags. Back leaves full screen first ({@link #onBackPressed()}).
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * Called with true after the video view is placed, and with false after it is removed and the
     * content is shown again.
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;

    private boolean isVideoFullscreen;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
        this(activityNonVideoView, activityVideoView, null, null);
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
                                       View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a view is already full screen is refused at once by telling its
        // callback it was hidden, so the current view stays in place.
        if (isVideoFullscreen) {
            // one full-screen view at a time
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        isVideoFullscreen = true;
        if (activityNonVideoView != null) {
            activityNonVideoView.setVisibility(View.INVISIBLE);
        }
        if (activityVideoView != null) {
            activityVideoView.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activityVideoView.setVisibility(View.VISIBLE);
        }
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    /**
     * Goes through the same single-view check, view placement and callbacks as the two-argument
     * form.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    /**
     * The isVideoFullscreen guard makes repeated hides, or a hide with nothing shown, change
     * nothing. The content is restored before the WebView is told and then the screen.
     */
    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        if (activityVideoView != null) {
            activityVideoView.setVisibility(View.INVISIBLE);
            if (customView != null) {
                activityVideoView.removeView(customView);
            }
        }
        if (activityNonVideoView != null) {
            activityNonVideoView.setVisibility(View.VISIBLE);
        }
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // References are dropped so the removed view and its callback are not reused on the next
        // show.
        customView = null;
        customViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Returns the screen's loading view, made visible, when one was given; otherwise it
        // returns WebChromeClient's default.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /** Leaves full-screen video; returns false when no video was full screen. */
    public boolean onBackPressed() {
        // True means back was used to leave full screen, so the caller should not handle it
        // further.
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
