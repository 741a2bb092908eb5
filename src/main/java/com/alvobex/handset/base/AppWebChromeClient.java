/*
 * Supplies the JavaScript dialog and new-window handling for WebViews. Page alerts and confirms
 * are shown as non-cancelable in-app dialogs, and each dialog settles the page's JsResult from its
 * buttons. Pop-up windows become new WebViews that reuse this same client. When a dialog cannot be
 * built, the result is still settled so the page is not left waiting.
 */
package com.alvobex.handset.base;

import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvobex.handset.R;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.webview.WebviewInterface;

public class AppWebChromeClient extends WebChromeClient {
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // The child WebView shares this chrome client, so its own alerts and pop-ups take the same
        // path, and it also gets a fresh BaseWebViewClient and the ImqaBridge JavaScript
        // interface.
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebChromeClient(this);
        newWebView.setWebViewClient(new BaseWebViewClient(view.getContext()));
        newWebView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
        // The WebView hands over a transport in resultMsg.obj, and sendToTarget delivers the new
        // view to the page that asked for a window; returning true reports that a window was made.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();

        return true;
    }

    @Override
    public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        try {
            int positive = android.R.string.ok;
            // A message containing a question mark, for example "Leave now?", swaps the positive
            // label from the system OK string to confirm_for_member.
            if (message.contains("?")) {
                positive = R.string.confirm_for_member;
            }
            final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setCancelAble(false);
            builder.setMsg(message);
            builder.setPositiveBtn(positive, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    result.confirm();
                    builder.setDismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            SLog.e(e.toString());
            // Confirming on failure releases the page, because returning true means this client
            // owns the result and the page waits until it is settled.
            result.confirm();
        }

        return true;
    }

    @Override
    public boolean onJsConfirm(final WebView view, final String URL, final String message, final JsResult result) {
        try {
            int negative = android.R.string.cancel;
            int positive = android.R.string.ok;
            // Same question-mark rule as in onJsAlert, but it swaps both labels to the member
            // variants.
            if (message.contains("?")) {
                negative = R.string.cancel_for_member;
                positive = R.string.confirm_for_member;
            }
            final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
            builder.setCancelAble(false);
            builder.setMsg(message);
            builder.setNegativeBtn(negative, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    result.cancel();
                    builder.setDismiss();
                }
            });
            builder.setPositiveBtn(positive, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    result.confirm();
                    builder.setDismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            SLog.e(e.toString());
            // On failure the confirm is treated as declined, so the script's confirm() gets false.
            result.cancel();
        }
        return true;
    }
}
