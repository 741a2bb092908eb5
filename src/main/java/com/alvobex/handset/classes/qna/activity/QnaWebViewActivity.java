/*
 * Hosts the Q&A web page in a WebView and turns special links from the page into native screens.
 * onCreate reads the URL, HEADER and TITLE extras, styles the header bar, loads the page with
 * common parameters appended, and wires the web client, the chrome client and three JavaScript
 * interfaces. QnaWebViewClient parses "toapp:::" links into question and answer screens or into
 * nested copies of this activity, and onActivityResult reloads the page when those screens return
 * RESULT_OK. VideoChromeClient handles fullscreen video, the loading dialog, JavaScript alert and
 * confirm dialogs, and file choosers. It parks the pending file callbacks in fields that
 * onActivityResult later answers.
 */
package com.alvobex.handset.classes.qna.activity;

import com.alvobex.handset.R;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.QnaWebViewBinding;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.VideoEnabledWebChromeClient;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

/**
 * Implements WebViewCallback so that the AndroidFuncBridge built in onCreate can receive this
 * activity through the listener field.
 */
public class QnaWebViewActivity extends BaseDataBindingActivity<QnaWebViewBinding> implements WebViewCallback {

    // 웹뷰 콜백
    private WebViewCallback listener;
    // 파일 콜백
    private ValueCallback<Uri[]> filesCallback;
    // 파일 콜백
    private ValueCallback<Uri> fileCallback;
    // 크롬클라이언트
    private VideoChromeClient chromeClient;
    // 다이얼로그
    private CommonDialog dialog;
    // 프로그래스 다이얼로그
    private LoadingDialog progressDialog;
    // taget URL
    private String url = "";
    // header type
    private String header = "";
    // title
    private String title = "";
    // Header Height
    private int headerHeight;
    /**
     * Analytics tracker taken from MainApplication in onCreate and handed to the JavaScript bridge
     * exposed as "Android".
     */
    private Tracker tracker;

    // 뒤로가기
    public void clickFinishBtn(final View view) {
        // The header back button shares onBackPressed, so it steps back through web history before
        // it closes the screen.
        onBackPressed();
    }

    // 홈으로
    public void clickHomeBtn(final View view) {
        // The header home button jumps to the main screen through an app link instead of unwinding
        // this activity.
        AppUtils.moveAppLink(context, "2", "MAIN", "", "");
    }

    /**
     * <pre>
     * 안드로이드 / 자바스크립트 코드로 상호작용할 인터페이스
     * 아래 두 메소드는 반드시 오버라이드 하도록 한다.
     */
    @Override
    public void enableBack(String refresh) {

    }

    /**
     * Both WebViewCallback methods have empty bodies in this activity, so calls to them do nothing
     * here.
     */
    @Override
    public void refreshView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qna_web_view;
    }

    /**
     * Dispatches results by the request codes this class uses. Codes 1 and 2 come from the file
     * choosers, and 9893 and 9894 come from the question and answer screens started by handleUri.
     * Any exception, including one from super, is logged and swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);

            switch (requestCode) {
                // Legacy single-file chooser: delivers the picked Uri, or null when the pick was
                // canceled or returned no data. The field is then cleared so the callback is
                // answered only once.
                case 1:
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(intent == null || resultCode != RESULT_OK ? null : intent.getData());
                        fileCallback = null;
                    }
                    break;
                // Multi-file chooser: parseResult turns the result into a Uri array, or null on
                // cancel, which releases the page's pending file input.
                case 2:
                    if (filesCallback != null) {
                        filesCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                        filesCallback = null;
                    }
                    break;
                // 문의작성
                case 9893:
                    // Code 9893 covers both QuestionWrite and QuestionEdit, so the beautyqna_write
                    // event is also logged after an edit. Each step has its own try, so a logging
                    // failure does not stop the reload.
                    if (resultCode == RESULT_OK) {
                        try {
                            new FirebaseHelper(context).sendLogEvent("beautyqna_write");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        try {
                            binding.qnaMainWebview.reload();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                    break;
                // 답변달기
                case 9894:
                    // Answer write and answer edit both return here. RESULT_OK reloads the page to
                    // show the change; any other result leaves the page as it is.
                    if (resultCode == RESULT_OK) {
                        try {
                            binding.qnaMainWebview.reload();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Back navigates web history first, and the activity finishes only when no history remains.
     * The exit animation mirrors the entry: right and hidden headers were opened with anim_open
     * over anim_hold, so they close with anim_close, and every other header slides back to the
     * left.
     */
    @Override
    public void onBackPressed() {
        if (binding.qnaMainWebview != null) {
            if (binding.qnaMainWebview.canGoBack()) {
                binding.qnaMainWebview.goBack();
            } else {
                if ("right".equals(header) || "hidden".equals(header)) {
                    finish();
                    overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                }
            }
        } else {
            // Applies the same exit rules when the binding holds no WebView.
            if ("right".equals(header) || "hidden".equals(header)) {
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            } else {
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        }
    }

    /**
     * Builds the screen in this order: binding and loading dialog, then extras, header, page load,
     * and finally the clients and JavaScript interfaces.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        progressDialog = new LoadingDialog(context);
        tracker = ((MainApplication) getApplication()).getDefaultTracker();

        // Kept as a field so the AndroidFuncBridge below receives this activity as its
        // WebViewCallback.
        listener = this;

        try {
            // getStringExtra returns null for a missing extra and replaces the empty default, so
            // url, header and title are null-checked before use.
            url = getIntent().getStringExtra("URL");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            header = getIntent().getStringExtra("HEADER");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            title = getIntent().getStringExtra("TITLE");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Only a non-empty header changes the bar; null or empty keeps the layout's own
        // visibility. Unknown values fall back to the left style, e.g. HEADER "foo" shows the back
        // button with the title next to it.
        if (header != null && !"".equals(header)) {
            if ("left".equals(header)) {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderBack.setVisibility(View.VISIBLE);
                binding.subWebviewTitleBack.setText(title);
            } else if ("right".equals(header)) {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderClose.setVisibility(View.VISIBLE);
                binding.subWebviewTitleClose.setText(title);
            } else if ("home".equals(header)) {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderHome.setVisibility(View.VISIBLE);
                binding.subWebviewTitleHome.setText(title);
            } else if ("hidden".equals(header)) {
                binding.subWebviewHeader.setVisibility(View.GONE);
            } else {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderBack.setVisibility(View.VISIBLE);
                binding.subWebviewTitleBack.setText(title);
            }
        }

        // The height is read in a posted Runnable because it is known only after the first layout
        // pass; read directly here it would be 0.
        binding.subWebviewHeader.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = binding.subWebviewHeader.getMeasuredHeight();
            }
        });

        if (url != null && !"".equals(url)) {
            if (URLUtil.isValidUrl(url)) {
                if (url.contains("?")) {
                    binding.qnaMainWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "&"));
                    showLoading();
                } else {
                    binding.qnaMainWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "?"));
                    showLoading();
                }
            } else if (!url.startsWith("http://") || !url.startsWith("https://")) {
                String httpUrl = "http://" + url;
                if (URLUtil.isValidUrl(httpUrl)) {
                    binding.qnaMainWebview.loadUrl(httpUrl);
                    SLog.i(httpUrl);
                    showLoading();
                }
            }
        }

        // 비디오 전체화면 시작
        chromeClient = new VideoChromeClient(binding.webviewVideoNon, binding.webviewVideoFull);
        // Fullscreen video switches the window to the rotatable, keep-awake mode. Leaving it
        // restores portrait and the normal window flags.
        chromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    setMaximizeScreen();
                } else {
                    setMinimizeScreen();  // port
                }
            }
        });

        // Navigations are routed through QnaWebViewClient.handleUri, while chromeClient handles
        // progress, JavaScript dialogs, file choosers and video.
        binding.qnaMainWebview.setWebViewClient(new QnaWebViewClient(context));
        binding.qnaMainWebview.setWebChromeClient(chromeClient);
        // Three objects are exposed to page JavaScript under the names Android, AndroidFunc and
        // ImqaBridge.
        binding.qnaMainWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android"); // 사이트 컨트롤 인터페이스
        binding.qnaMainWebview.addJavascriptInterface(new AndroidFuncBridge(listener), "AndroidFunc"); // 사이트 컨트롤 인터페이스
        binding.qnaMainWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge"); // 이미콰 자바스크립트 인터페이스
    }

    /**
     * Stops and destroys the WebView and closes any alert or confirm dialog still held in dialog.
     * Failures are only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (binding.qnaMainWebview != null) {
                binding.qnaMainWebview.stopLoading();
                binding.qnaMainWebview.removeAllViews();
                binding.qnaMainWebview.destroy();
            }

            if (dialog != null) {
                dialog.cancel();
                dialog.dismiss();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        MediaPlayer m = new MediaPlayer();
        if (m.isPlaying()) {
            m.stop();
        }
        m.release();

        // Pauses the WebView along with the activity; onResume resumes it.
        binding.qnaMainWebview.onPause();
    }

    /**
     * Resumes the WebView, then reloads the start URL when checkLoginChange reports a change, so
     * the page reflects the new login state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        binding.qnaMainWebview.onResume();

        // 로그인 상태가 바뀐 경우 웹뷰를 다시 로드한다.
        if (checkLoginChange()) {
            if (url != null && !"".equals(url)) {
                if (URLUtil.isValidUrl(url)) {
                    if (url.contains("?")) {
                        binding.qnaMainWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "&"));
                        showLoading();
                    } else {
                        binding.qnaMainWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "?"));
                        showLoading();
                    }
                } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    String httpUrl = "http://" + url;
                    if (URLUtil.isValidUrl(httpUrl)) {
                        binding.qnaMainWebview.loadUrl(httpUrl);
                        showLoading();
                    }
                }
            }
        }
    }

    /**
     * <pre>
     * 화면 회전 허용 & 전체화면 모드 설정
     */

    public void setMaximizeScreen() {
        // Adds FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON to the existing window flags, lets the
        // sensor pick the orientation and dims the system bars with low-profile mode. Any
        // exception is ignored.
        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            // System UI visibility flags exist from API 14 onward, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * <pre>
     * 세로모드 & 전체화면 해제
     */
    public void setMinimizeScreen() {
        // Undoes setMaximizeScreen. It masks out only the two flags and keeps every other window
        // flag, locks the screen to portrait, and clears the system UI flags.
        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // 전체화면, 화면 켜짐 유지 플래그를 해제한다.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setAttributes(attrs);

            // 세로모드 고정
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // View.VISIBLE is 0, so passing it clears the low-profile flag set for fullscreen.
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }

    }

    /**
     * webview 리스너 시작
     */
    class QnaWebViewClient extends BaseWebViewClient {

        public QnaWebViewClient(Context mContext) {
            super(mContext);
        }

        /**
         * Decides whether a navigation is handled natively: true cancels the WebView load and
         * false lets it proceed. The URL is UTF-8 decoded and split on ":::". For example,
         * toapp:::AppViewMove:::BeautyQnA:::QuestionWrite:::12 yields five parts and opens
         * QnaActivity with sSeq 12 under request 9893.
         */
        public boolean handleUri(final WebView view, String url) {
            try {
                SLog.d("@@@", "handleUri:::" + url);

                // Decoding happens before the split, so encoded separators such as %3A%3A%3A also
                // split. URLDecoder also turns + into a space.
                String msg = URLDecoder.decode(url, "utf-8");

                String[] messages = msg.split(":::");

                // Any toapp link returns true even when its action is unknown, so the page never
                // navigates to it. A link with too few parts throws
                // ArrayIndexOutOfBoundsException, which the outer catch logs before the method
                // also returns true.
                if ("toapp".equals(messages[0])) {
                    // AppViewMove :::{명칭}:::{서버에서 준 파라미터}

                    if ("AppViewMove".equals(messages[1])) {
                        if ("BeautyQnA".equals(messages[2])) {
                            // 문의작성
                            if ("QuestionWrite".equals(messages[3])) {
                                SLog.d("@@@", "QuestionWrite start----");

                                Intent intent = new Intent(QnaWebViewActivity.this.context, QnaActivity.class);

                                // sSeq is attached only when the link carries a fifth part;
                                // otherwise QnaActivity starts without it.
                                if (messages.length >= 5) {
                                    intent.putExtra("sSeq", messages[4]);
                                }

                                // qnaType 질문글 펑션명, ex) qnaType = "qna_write";
                                intent.putExtra("qnaType", "qna_write");
                                // Request 9893 makes onActivityResult log the write event and
                                // reload the page on RESULT_OK.
                                QnaWebViewActivity.this.startActivityForResult(intent, 9893);
                                ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                            }

                            // 답글작성
                            else if ("AnswerWrite".equals(messages[3])) {
                                SLog.d("@@@", "AnswerWrite start----");

                                Intent intent = new Intent(QnaWebViewActivity.this.context, QnaReplyActivity.class);

                                // These extras are all-or-nothing: sSeq and qSeq both need six
                                // parts, so a five-part AnswerWrite link sends neither.
                                if (messages.length >= 6) {
                                    intent.putExtra("sSeq", messages[4]);
                                    intent.putExtra("qSeq", messages[5]);
                                }

                                // qnaType 답글글 펑션명, ex) qnaType = "qna_reply_write";
                                intent.putExtra("qnaType", "qna_reply_write");
                                QnaWebViewActivity.this.startActivityForResult(intent, 9894);
                                ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                            }

                            // 질문글수정
                            else if ("QuestionEdit".equals(messages[3])) {
                                SLog.d("@@@", "QuestionEdit start----");

                                Intent intent = new Intent(QnaWebViewActivity.this.context, QnaActivity.class);

                                // Editing a question also reports back under 9893 and so shares
                                // the write path in onActivityResult.
                                if (messages.length >= 6) {
                                    intent.putExtra("sSeq", messages[4]);
                                    intent.putExtra("qSeq", messages[5]);
                                }

                                // qnaType 질문글 펑션명, ex) qnaType = "qna_update";
                                intent.putExtra("qnaType", "qna_update");
                                QnaWebViewActivity.this.startActivityForResult(intent, 9893);
                                ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                            }

                            // 답글수정
                            else if ("AnswerEdit".equals(messages[3])) {
                                SLog.d("@@@", "AnswerEdit start----");

                                Intent intent = new Intent(QnaWebViewActivity.this.context, QnaReplyActivity.class);

                                // Answer edits need seven parts to carry sSeq, qSeq and aSeq; with
                                // fewer parts none of them is set.
                                if (messages.length >= 7) {
                                    intent.putExtra("sSeq", messages[4]);
                                    intent.putExtra("qSeq", messages[5]);
                                    intent.putExtra("aSeq", messages[6]);
                                }

                                // qnaType 답글글 펑션명, ex) qnaType = "qna_reply_update";
                                intent.putExtra("qnaType", "qna_reply_update");
                                QnaWebViewActivity.this.startActivityForResult(intent, 9894);
                                ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                            }
                        }

                    } // 질문답변 상세 커뮤니티
                    else if ("QnAViewMove".equals(messages[1])) {
                        // Opens the linked page in a new QnaWebViewActivity. Parts 2 to 4 are the
                        // title, the header style and the target. Each read has its own catch, so
                        // a missing part leaves that value empty instead of aborting.
                        try {
                            String titlen = "";
                            String headern = "";
                            String onclick = "";
                            try {
                                titlen = messages[2] != null ? messages[2] : "";
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            try {
                                headern = messages[3] != null ? messages[3] : "";
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            try {
                                onclick = messages[4] != null ? messages[4] : "";
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            // An empty target opens nothing, but the link is still consumed by the
                            // return true below.
                            if (onclick != null && !"".equals(onclick)) {
                                // 절대경로일때
                                if (onclick.startsWith("http://") || onclick.startsWith("https://")) {
                                    // Absolute targets are passed through unchanged.
                                    Intent intent = new Intent(QnaWebViewActivity.this.context, QnaWebViewActivity.class);
                                    intent.putExtra("URL", onclick);
                                    intent.putExtra("TITLE", titlen);
                                    intent.putExtra("HEADER", headern);
                                    // The entry animation matches how the new screen's
                                    // onBackPressed will close it for the same header.
                                    if ("right".equals(headern) || "hidden".equals(headern)) {
                                        ((Activity) QnaWebViewActivity.this.context).startActivityForResult(intent, 411);
                                        ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                    } else {
                                        ((Activity) QnaWebViewActivity.this.context).startActivityForResult(intent, 411);
                                        ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                    }

                                } // 상대 경로일때
                                else {
                                    // Relative targets are prefixed with
                                    // ServerConfig.BASE_API_URL, e.g. /qna/view becomes that base
                                    // followed by /qna/view.
                                    Intent intent = new Intent(QnaWebViewActivity.this.context, QnaWebViewActivity.class);
                                    intent.putExtra("URL", ServerConfig.BASE_API_URL + onclick);
                                    intent.putExtra("TITLE", titlen);
                                    intent.putExtra("HEADER", headern);

                                    if ("right".equals(headern) || "hidden".equals(headern)) {
                                        ((Activity) QnaWebViewActivity.this.context).startActivityForResult(intent, 411);
                                        ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                    } else {
                                        ((Activity) QnaWebViewActivity.this.context).startActivityForResult(intent, 411);
                                        ((Activity) QnaWebViewActivity.this.context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }

                    return true;

                }
                // 뒤로가기를 누를 경우
                else {
                    if (url.startsWith("app://back")) {
                        QnaWebViewActivity.this.onBackPressed();
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only after an exception, so a failing link is swallowed rather than loaded.
            return true;
        }

        /**
         * Older WebView callback that passes the URL as a String.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            return handleUri(view, url);
        }

        /**
         * API 24 and later pass a WebResourceRequest. Both overloads share handleUri, so links
         * behave the same on every version.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl().toString());
        }

    }

    /**
     * <pre>
     * 비디오 플레이어 연동 처리 부분
     */
    public class VideoChromeClient extends VideoEnabledWebChromeClient {

        /**
         * Gives the base class the normal content view and the container that shows fullscreen
         * video.
         */
        public VideoChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
            super(activityNonVideoView, activityVideoView);
        }

        // hide loading when page loaded successfully.
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);

            // Progress runs from 0 to 100, and the loading dialog closes once it passes 85 rather
            // than waiting for 100.
            if (i > 85) {
                hideLoading();
            }
        }

        /**
         * Replaces the default alert with a non-cancelable CommonDialog. Returning true tells the
         * WebView the app owns the dialog, so result must be confirmed or the page stays blocked.
         * The catch confirms it when the dialog cannot be built.
         */
        @Override
        public boolean onJsAlert(WebView view, String localUrl, final String message, final JsResult result) {
            try {
                int ok = android.R.string.ok;
                // A message containing ? reads as a question, so the button shows android_yes
                // instead of OK.
                if (message.contains("?")) {
                    ok = R.string.android_yes;
                }

                final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setCancelAble(false);
                builder.setMsg(message);

                builder.setPositiveBtn(ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        builder.setDismiss();
                    }
                });

                // Stored so onDestroy can close it if the activity ends while it is open. Each new
                // alert or confirm replaces the previous reference.
                dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                SLog.e(e.toString());
                result.confirm();
            }
            return true;
        }

        /**
         * Confirm dialog with cancel and OK buttons; a ? in the message switches the labels to
         * android_no and android_yes. If building the dialog fails, the result is canceled, so the
         * page's confirm() sees false.
         */
        @Override
        public boolean onJsConfirm(WebView view, String localUrl, final String message, final JsResult result) {
            int cancel = android.R.string.cancel;
            int ok = android.R.string.ok;
            try {
                if (message.contains("?")) {
                    cancel = R.string.android_no;
                    ok = R.string.android_yes;
                }

                final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setCancelAble(false);
                builder.setMsg(message);

                builder.setNegativeBtn(cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.cancel();
                        builder.setDismiss();
                    }
                });

                builder.setPositiveBtn(ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        builder.setDismiss();
                    }
                });

                dialog = builder.create();
                dialog.show();

            } catch (Exception e) {
                SLog.e(e.toString());
                result.cancel();
            }
            return true;
        }

        /**
         * The one-argument and three-argument forms both forward to the two-argument form; the
         * three-argument form drops capture.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        /**
         * Stores the single-file callback and opens a chooser limited to images; acceptType is not
         * used. The result returns to onActivityResult under request 1.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            fileCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
        }

        /**
         * Answers any earlier callback with null first, so the WebView is not left waiting on it,
         * then keeps the new one for request 2. The chooser is limited to images whatever
         * fileChooserParams asks for, and returning true reports that the request was handled.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (filesCallback != null) {
                filesCallback.onReceiveValue(null);
                filesCallback = null;
            }
            filesCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2);
            return true;
        }
    }

    /**
     * <pre>
     * show loading modal view
     */
    public void showLoading() {
        // Exceptions from show are logged instead of propagating.
        try {
            progressDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * <pre>
     * hide loading modal view
     */
    public void hideLoading() {
        // Called from onProgressChanged on every update above 85, so it can run while the dialog
        // is already closed. Any exception is only logged.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

}
