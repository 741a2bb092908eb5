/*
 * Routes navigation requests from a WebView, turning toapp:::<command>:::<args> links into native
 * screens, dialogs, shares and external intents. The WebResourceRequest overload sends every
 * non-redirect load to the String overload. That overload splits the URL on ":::" and dispatches
 * on the second segment; known system schemes go to Android intents and http(s) pages mostly load
 * in place. The stored context starts every activity, and must be an Activity wherever it is cast
 * to one for results and transitions. Certificate errors are shown in a non-cancelable dialog.
 */
package com.alvobex.handset.base;

import com.alvobex.handset.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.ActiveLimitDialog;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.ShareDialog;

import java.net.URI;
import java.net.URLDecoder;

public class BaseWebViewClient extends WebViewClient {

    /**
     * Used to start activities and show toasts and dialogs; branches that cast it to Activity
     * throw ClassCastException otherwise, which their catch blocks log before the URL is still
     * consumed.
     */
    private Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon); 
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        // Starting value, kept as the message for any primary error not listed in the switch
        // below.
        String message = "보안 인증서가 유효하지 않습니다.";

        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = "보안 인증서가 유효하지 않습니다.";
                SLog.d("onReceivedSslError@:::" + "보안 인증서가 유효하지 않습니다.");
                break;
            case SslError.SSL_EXPIRED:
                message = "보안 인증서가 만료되었습니다.";
                SLog.d("onReceivedSslError@:::" + "보안 인증서가 만료되었습니다.");
                break;
            case SslError.SSL_IDMISMATCH:
                message = "보안 인증서 ID가 일치하지 않습니다.";
                SLog.d("onReceivedSslError@:::" + "보안 인증서 ID가 일치하지 않습니다.");
                break;
            case SslError.SSL_UNTRUSTED:
                message = "보안 인증서를 신뢰할 수 없습니다.";
                SLog.d("onReceivedSslError@:::" + "보안 인증서를 신뢰할 수 없습니다.");
                break;
        }
        // Every case ends with the same follow-up question, separated by a line break.
        message += "\n계속 진행 하시겠습니까?";


        SLog.d("onReceivedSslError:::" + message);
        final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
        // Not cancelable, so the dialog can only close through one of its two buttons, each of
        // which settles the handler.
        builder.setCancelAble(Boolean.FALSE);
        builder.setMsg(message);
        builder.setNegativeBtn("아니오", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WebView holds the page load until the handler is either proceeded or
                // cancelled; this button cancels it.
                handler.cancel();
                builder.setDismiss();
            }
        });
        builder.setPositiveBtn("예", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button also calls cancel rather than proceed, so the load stops whichever
                // button is chosen.
                handler.cancel();
                builder.setDismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        try {
            String[] link = null;
            try {
                // The decoded copy supplies the command and most text arguments, so "%20" arrives
                // as a space and '+' also becomes a space. If decoding throws, for example on a
                // malformed percent sequence, the raw URL is split instead.
                link = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "BasehandleUri:::" + URLDecoder.decode(url, "utf-8"));
            } catch (Exception e) {
                link = url.split(":::");
            }

            // toapp:::<명령>:::<인자>... 형식의 앱 스킴 처리
            if ("toapp".equals(link[0])) {
                // Opens a SubWebViewActivity from toapp:::viewMove:::<title>:::<header>:::<url>.
                // For "toapp:::viewMove:::Notice:::right:::/notice/list" the title is "Notice",
                // the header is "right" and navState is "/notice/list".
                if ("viewMove".equals(link[1])) {
                    String[] rawLink = null;
                    try {
                        // The target comes from the undecoded URL so its escapes survive. Its
                        // index can differ from the decoded split when the URL holds an encoded
                        // separator.
                        rawLink = url.split(":::");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    try {
                        String titleText = "";
                        try {
                            // A missing segment throws ArrayIndexOutOfBoundsException rather than
                            // giving null; the catch leaves the default empty string, so title and
                            // header are optional.
                            if (link[2] != null) {
                                titleText = link[2];
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        String headerText = "";
                        try {
                            if (link[3] != null) {
                                headerText = link[3];
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        String navState = "";
                        try {
                            // rawLink is null if splitting failed, and that case ends here in the
                            // catch too, leaving navState empty.
                            if (rawLink[4] != null) {
                                navState = rawLink[4];
                            } else {
                                navState = "";
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        // An empty target launches nothing, but the URL is still consumed by the
                        // return below.
                        if (navState != null && !"".equals(navState)) {
                            Intent intent = null;
                            // A path without a scheme is treated as relative to the API server:
                            // "/notice/list" becomes ServerConfig.BASE_API_URL + "/notice/list".
                            // Absolute http(s) targets go through unchanged in the else branch.
                            if (!navState.startsWith("http://") && !navState.startsWith("https://")) {
                                intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", ServerConfig.BASE_API_URL + navState);
                                intent.putExtra("TITLE", titleText);
                                intent.putExtra("HEADER", headerText);
                                // Headers "right" and "hidden" open with the anim_open/anim_hold
                                // pair; every other header slides in from the right. Both use
                                // request code 411, so the hosting activity receives the result
                                // under that code.
                                if ("right".equals(headerText) || "hidden".equals(headerText)) {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                } else {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                }
                            } else {
                                intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", navState);
                                intent.putExtra("TITLE", titleText);
                                intent.putExtra("HEADER", headerText);
                                if ("right".equals(headerText) || "hidden".equals(headerText)) {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                } else {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                }
                            }

                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("viewMoveVersion".equals(link[1])) {
                    // Same parsing and launch as viewMove; the only difference is the extra
                    // VERSION = "Y" put on the intent.
                    String[] rawLink = null;
                    try {
                        rawLink = url.split(":::");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    try {
                        String titleText = "";
                        try {
                            if (link[2] != null) {
                                titleText = link[2];
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        String headerText = "";
                        try {
                            if (link[3] != null) {
                                headerText = link[3];
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        String navState = "";
                        try {
                            if (rawLink[4] != null) {
                                navState = rawLink[4];
                            } else {
                                navState = "";
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        // Empty targets are skipped just as in viewMove.
                        if (navState != null && !"".equals(navState)) {
                            Intent intent = null;
                            if (!navState.startsWith("http://") && !navState.startsWith("https://")) {
                                intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", ServerConfig.BASE_API_URL + navState);
                                intent.putExtra("TITLE", titleText);
                                intent.putExtra("HEADER", headerText);
                                // The single extra that sets this branch apart from viewMove.
                                intent.putExtra("VERSION", "Y");
                                if ("right".equals(headerText) || "hidden".equals(headerText)) {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                } else {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                }
                            } else {
                                intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", navState);
                                intent.putExtra("TITLE", titleText);
                                intent.putExtra("HEADER", headerText);
                                intent.putExtra("VERSION", "Y");
                                if ("right".equals(headerText) || "hidden".equals(headerText)) {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                } else {
                                    ((Activity) context).startActivityForResult(intent, 411);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                }
                            }

                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("urlMove".equals(link[1])) {
                    try {
                        // Re-split from the raw URL, so the target in segment 2 keeps its
                        // percent-encoding before it is validated and handed to another app.
                        link = url.split(":::");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    try {
                        // An empty or absent target consumes the URL without opening anything; an
                        // absent one throws and is caught below.
                        if (link[2] == null || "".equals(link[2])) {
                            return true;
                        }
                        // A URL that URLUtil accepts is opened in an external app through
                        // ACTION_VIEW, leaving this WebView unchanged.
                        if (URLUtil.isValidUrl(link[2])) {
                            Uri uri = Uri.parse(link[2]);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } else {
                            if (link[2].startsWith("http://") && link[2].startsWith("https://")) {
                                return true;
                            }
                            String httpUrl = "http://" + link[2];
                            if (URLUtil.isValidUrl(httpUrl)) {
                                Uri uri = Uri.parse(httpUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("appMove".equals(link[1])) {
                    try {
                        String paramType = "";
                        String paramTarget = "";
                        // Segment 2 is required, since reading it throws when absent and skips the
                        // call. Segments 3 and 4 are optional and default to empty strings.
                        if (link.length > 3) {
                            paramType = link[3];
                        }
                        if (link.length > 4) {
                            paramTarget = link[4];
                        }
                        // The "2" is passed the same way in each moveAppLink call in this client.
                        AppUtils.moveAppLink(context, "2", link[2], paramType, paramTarget);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("goHome".equals(link[1])) {
                    try {
                        // goHome, goReview, goChannel and goMypage differ only in the linkUrl
                        // extra. CLEAR_TOP with SINGLE_TOP removes activities above an existing
                        // MainActivity and hands it this intent instead of stacking a new
                        // instance.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("appLink", true);
                        intent.putExtra("linkUrl", "MAIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("goReview".equals(link[1])) {
                    try {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("appLink", true);
                        intent.putExtra("linkUrl", "REVIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("goChannel".equals(link[1])) {
                    try {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("appLink", true);
                        intent.putExtra("linkUrl", "CHANNEL");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else if ("goMypage".equals(link[1])) {
                    try {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("appLink", true);
                        intent.putExtra("linkUrl", "MYPAGE");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    return true;
                } else {
                    // Request code 1010 is shared with the barCode branch and with http(s) URLs
                    // carrying appLogin=Y, so all three return to the same result handling.
                    if ("appLogin".equals(link[1])) {
                        try {
                            Intent intent = new Intent(context, LoginActivity.class);
                            ((Activity) context).startActivityForResult(intent, 1010);
                            ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("appToast".equals(link[1])) {
                        try {
                            // A split never yields null entries; a missing message throws, is
                            // caught, and no toast appears.
                            if (link[2] != null) {
                                Toast.makeText(context, link[2], Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("snsShare".equals(link[1])) {
                        try {
                            ShareDialog shareDialog = new ShareDialog(context);
                            shareDialog.setCancelable(true);

                            // Segment order is hashtag text (2), goods text (3), default SNS (4),
                            // token (5) and an optional image (6). With fewer than six segments
                            // this line throws, so no dialog is shown.
                            String token = link[5];
                            String defSns = link[4];
                            String kakaoImage = "";
                            if (link.length > 6) {
                                kakaoImage = link[6];
                            }
                            String textGoods = link[3];
                            String textHashTag = link[2];

                            shareDialog.showSNSDialog(textHashTag, textGoods, token, defSns, kakaoImage);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        return true;

                    } else if ("barCode".equals(link[1])) {
                        try {
                            // A non-empty stored card number shows the barcode screen. With no
                            // card, a user who is not logged in is sent to login. A logged-in user
                            // without a card gets nothing, though the URL is still consumed.
                            if (!"".equals(AppPreferences.getInstance(context).getPREF_APP_CARDNO())) {
                                if (link.length > 2) {
                                    String msg = link[2];
                                    SLog.i("Barcode BaseWebView", "CouponCount : " + msg);
                                    // A non-numeric count makes Long.parseLong throw, which skips
                                    // both the stored count and the barcode screen.
                                    AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_COUNT(Long.parseLong(msg));
                                }
                                AppUtils.startBarcodeActivity(context);
                            } else {
                                if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 1010);
                                    ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                }
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        return true;

                    } else if ("AppViewMove".equals(link[1])) {
                        String[] rawLink = null;
                        try {
                            rawLink = url.split(":::");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        // Only the WebViewOpen sub-command does anything; any other segment 2
                        // consumes the URL silently.
                        if ("WebViewOpen".equals(link[2])) {
                            // The target URL is taken from the raw split. It opens as given when
                            // the decoded split has exactly five segments or when its scheme and
                            // host differ from the API server's. Otherwise the stored session key
                            // is appended before the target is handed to an external app.
                            if (link.length == 5 || !isServerUrl(rawLink[3])) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rawLink[3]));
                                context.startActivity(intent);
                            } else {
                                String cUrl = rawLink[3];
                                // Picks the separator for the appended parameter: "…/page?x=1"
                                // becomes "…/page?x=1&sessionKey=…", and "…/page" becomes
                                // "…/page?sessionKey=…".
                                if (cUrl.contains("?")) {
                                    cUrl = cUrl + "&";
                                } else {
                                    cUrl = cUrl + "?";
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cUrl + "sessionKey=" + AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY()));
                                context.startActivity(intent);
                            }
                        }
                        return true;
                    } else if ("blackUser".equals(link[1])) {
                        try {
                            String userName = "";
                            String userPhone = "";

                            try {
                                // A missing name or phone segment leaves an empty string, and the
                                // dialog still opens.
                                userName = link[2];
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            try {
                                userPhone = link[3];
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            Dialog blackDialog = new ActiveLimitDialog(context, userName, userPhone);
                            blackDialog.setCancelable(false);
                            blackDialog.show();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("friendKakaoShare".equals(link[1])) {
                        try {
                            String[] rawLink = null;
                            try {
                                rawLink = url.split(":::");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            String nickName = "";
                            String msg = "";
                            String kakaoImageUrl = "";

                            try {
                                // The nickname comes from the decoded split, while the message and
                                // image URL below come from the raw split and keep their escapes.
                                nickName = link[2];
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            try {
                                msg = rawLink[3];
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            try {
                                kakaoImageUrl = rawLink[4];
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            AppUtils.friendRecomKakaoSend(context, nickName, kakaoImageUrl, msg);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("room".equals(link[1])) {
                        try {
                            // Request code 133; a missing room code throws here and nothing is
                            // opened.
                            String roomCode = link[2];
                            Intent intent = new Intent(context, BeautyRoomDetailActivity.class);
                            intent.putExtra("transAnimYN", false);
                            intent.putExtra("roomCode", roomCode);
                            ((Activity) context).startActivityForResult(intent, 133);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("lookWrite".equals(link[1])) {
                        try {
                            Intent intent = new Intent(context, ViewingWriteActivity.class);
                            // Always opens the writer with upload type "I" under request code
                            // 3342.
                            intent.putExtra("uploadType", "I");
                            ((Activity) context).startActivityForResult(intent, 3342);
                            ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("goLook".equals(link[1])) {
                        try {
                            // goLook, goRoom, goBeautyQna and goSurvey each pass a fixed target
                            // name to moveAppLink with empty type and target arguments.
                            AppUtils.moveAppLink(context, "2", "LOOK", "", "");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("goRoom".equals(link[1])) {
                        try {
                            AppUtils.moveAppLink(context, "2", "ROOMLINK", "", "");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("goBeautyQna".equals(link[1])) {
                        try {
                            AppUtils.moveAppLink(context, "2", "BEAUTYQNA", "", "");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else if ("goSurvey".equals(link[1])) {
                        try {
                            AppUtils.moveAppLink(context, "2", "SURVEY", "", "");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        return true;
                    } else {
                        // Unknown toapp commands are consumed, so the WebView never tries to load
                        // a toapp URL.
                        return true;
                    }
                }
            } else {
                // Links that are not toapp commands: the listed system schemes go to matching
                // intents (store, mail compose, dialer, SMS), and the WebView does not load them
                // itself.
                if (url.startsWith("market://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } else if (url.startsWith("smsto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse(url));
                   context.startActivity(intent);
                    return true;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // The marker is matched anywhere in the URL text, including the query string,
                    // and the page is not loaded.
                    if (url.contains("appLogin=Y")) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        ((Activity) context).startActivityForResult(intent, 1010);
                        ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                        return true;
                    }
                    // Both outcomes return false, so the WebView loads the page either way. When
                    // it has no back history, the URL is also passed to AppUtils.moveAppLink.
                    if (view.canGoBack()) {
                        return false;
                    } else {
                        AppUtils.moveAppLink(context, "2", url, "", "");
                        return false;
                    }

                } else {
                    // Any other scheme is consumed without a load or an intent.
                    return true;
                }
            }
        } catch (Exception e) {
            // Failures not caught deeper land here. For example, a URL of just "toapp" has no
            // segment 1, so reading it throws; the URL then falls through to be consumed below.
            SLog.e("BaseWebViewClient::shouldOverrideUrlLoading::Exception");
        }

        return true;
    }

    /** True when url is on the host of otherUrl, such as a page and the screen's own start URL. */
    public static boolean isSameHost(String url, String otherUrl) {
        // String.valueOf turns null into the text "null", which has no host, so a null url yields
        // false. Hosts are compared ignoring case, and scheme, port and path are ignored.
        String host = Uri.parse(String.valueOf(url)).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(String.valueOf(otherUrl)).getHost());
    }

    private boolean isServerUrl(String target) {
        try {
            // A match needs both the host and the scheme of target to equal those of
            // ServerConfig.BASE_API_URL, ignoring case; path, query and port do not count.
            // Unparsable or null input throws inside the try and gives false.
            URI base = new URI(ServerConfig.BASE_API_URL);
            URI uri = new URI(target);
            return base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                    && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
        SLog.d("BaseWebViewClient::shouldOverrideUrlLoading::"+request.getUrl().toString());
        // Redirects are left to the WebView to follow without toapp or scheme routing; every other
        // request goes through the String overload.
        if(request.isRedirect()) {
            return false;
        }
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
