/*
 * Shows one community room: a header filled from a room-detail API call, above a WebView that
 * lists the room's posts, with an optional enter and exit animation that moves the list cell's
 * image into and out of the header. onCreate builds a Retrofit client, reads the room code and
 * animation extras from the Intent, wires the app bar listener and the WebView, then either runs
 * the enter animation or loads the detail at once. loadRoomDetail binds the room and can reveal
 * the header content through showDetailContent. The app bar offset listener and the WebView
 * over-scroll callback pass scrolling back and forth between the outer NestedScrollView and the
 * WebView. Join, leave and write go through checkAgreementAndRun, the page sends commands back as
 * toapp::: URLs, and leaving returns itemPosition and two reload flags to the caller.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.beauty.response.ResultResponse;
import com.alvobex.handset.beauty.response.RoomDetailResult;
import com.alvobex.handset.model.ResultSummary;
import com.alvobex.handset.binding2.BeautyRoomDetailBinding;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.model.BlackUserStatus;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.ActiveLimitDialog;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.BtRoomWebView;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomAppBarLayoutBehavior;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.ShareDialog;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;
import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements WebViewCallback so the AndroidFuncBridge registered on the WebView can call
 * enableBack on this activity. The binding's data holds the room returned by the detail API; most
 * click, share and exit handlers read it and fall back to empty text when it is still null, which
 * it is until the first detail response arrives.
 */
public class BeautyRoomDetailActivity extends BaseDataBindingActivity<BeautyRoomDetailBinding> implements WebViewCallback{

    /**
     * A single easing curve shared by the panel slide in showFuncArea and the reverse slide in
     * showFuncMenu, so opening and closing the function menu move alike.
     */
    private androidx.interpolator.view.animation.FastOutSlowInInterpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    /**
     * Built in onCreate before any request runs; loadRoomDetail, requestShareCount,
     * requestJoinRoom and checkAgreementAndRun all call apiService, so calling any of them before
     * onCreate has built it would throw a NullPointerException.
     */
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * True when the caller passed transAnimYN. It selects the animated exit in onBackPressed and
     * is passed as animationYN to loadRoomDetail from onCreate and onResume. It is reset to false
     * when the enter animation is skipped after a state restore, so that screen then exits with a
     * plain slide.
     */
    private boolean transAnim = false;
    /**
     * Room identifier used as groupNo in every post-list URL, in the share and member URLs and as
     * the room argument to the API calls. getStringExtra returns null when the extra is absent,
     * which replaces this empty default.
     */
    private String roomCode = "";
    /**
     * Thumbnail URL from the imgURL extra. It is bound to the moving image before the enter
     * animation starts, so the picture matches the list cell it starts from.
     */
    private String imgUrl = "";
    /**
     * True while the image move and background fade of the enter or exit transition play.
     * onBackPressed returns at once while it is set, so a second back press cannot start another
     * exit midway.
     */
    private boolean animating = false;
    /**
     * Distance from the app bar's on-screen position to the list cell's left and top, measured
     * once in the pre-draw listener. The exit animation reuses the same pair to send the image
     * back to the cell.
     */
    private int enterOffsetX;
    private int enterOffsetY;
    /**
     * animStartWidth and animStartHeight are the image area's size from the layout, read before
     * its params are replaced. animWidth and animHeight are the list cell's size from the extras.
     * The enter call passes the cell size before the layout size, and the exit call passes them in
     * the reverse order.
     */
    private int animStartWidth;
    private int animStartHeight;
    private int animWidth;
    private int animHeight;

    /**
     * Set by onBackPressed when the app bar has to be expanded before the exit animation can
     * start. The offset listener clears it when the offset reaches 0 and calls onBackPressed again
     * 250 ms later.
     */
    private boolean backPending = false;

    /**
     * Turns pull-to-refresh off on the swipe layout. This screen reloads instead through toapp
     * commands, activity results and onResume. A missing view is logged rather than thrown.
     */
    public void initSwipeRefresh() {
        try {
            binding.brDetailSwipe.setEnabled(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Last app bar position seen by the offset listener. Only EXPANDED is ever tested, in
     * onBackPressed, to decide whether the exit animation may start now.
     */
    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Stays null until the first offset callback; onBackPressed treats null as not expanded, so an
     * early back press first asks the bar to expand.
     */
    private AppBarState appBarState;

    /**
     * Drives the scroll hand-off from the app bar offset, which runs from 0 when fully expanded
     * down to minus the total scroll range when fully collapsed. Each state change also sets the
     * flag passed to the custom app bar behavior.
     */
    private void setupAppBarListener() {
        try {
            binding.brDetailAppbarArea.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Fully collapsed: the outer view stops scrolling and the WebView takes over.
                    // The tool line's selected state records that the collapsed toolbar is already
                    // shown, so the fades run once per collapse and not on every repeated callback
                    // at the same offset.
                    if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                        appBarState = AppBarState.COLLAPSED;
                        setAppBarBehavior(true);
                        if (!binding.brDetailToolLine.isSelected()) {
                            binding.brDetailNsv.setScrollEnabled(false);
                            binding.brDetailWebview.setScrollEnabled(true);
                            // Starting the WebView at scrollY 1 rather than 0 means the
                            // over-scroll callback, which acts only at scrollY 0 with clampedY,
                            // does not re-expand the bar until the user scrolls the list back to
                            // its top.
                            binding.brDetailWebview.setScrollY(1);
                            binding.brDetailBack.setSelected(true);
                            binding.brDetailHome.setSelected(true);
                            binding.brDetailToolbarTitle.setVisibility(View.VISIBLE);
                            AnimationUtils.setAlpha(binding.brDetailToolbarTitle, 0f, 1f, 350L);
                            AnimationUtils.setAlpha(binding.brDetailBack, 0f, 1f, 300L);
                            AnimationUtils.setAlpha(binding.brDetailHome, 0f, 1f, 300L);
                            binding.brDetailToolLine.setSelected(true);
                            AnimationUtils.setAlpha(binding.brDetailToolLine, 0f, 1f, 300L);
                            // Re-arms the 90% snap in the middle branch, so the next approach to
                            // collapsed snaps again.
                            appBarCollapseHandled = false;
                        }
                    } else if (verticalOffset == 0)   {
                        // Fully expanded: both scrollers are enabled again. A back press left
                        // pending by onBackPressed is replayed after 250 ms; appBarState is
                        // EXPANDED by then, so that call goes straight to runExitAnimation.
                        appBarState = AppBarState.EXPANDED;
                        setAppBarBehavior(true);
                        binding.brDetailNsv.setScrollEnabled(true);
                        binding.brDetailWebview.setScrollEnabled(true);
                        if (backPending) {
                            backPending = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 250);
                        }

                    } else   {
                        // Between the two ends. Past 90% of the range the bar is collapsed the
                        // rest of the way with animation. appBarCollapseHandled makes sure
                        // setExpanded is called once per approach and not for every offset step.
                        // Example: with a range of 600 the threshold is (int)(540.0) = 540, so
                        // offsets from -540 to -599 trigger the snap; -540 also meets the next
                        // test, but the else skips it.
                        if (Math.abs(verticalOffset) >= (int)(appBarLayout.getTotalScrollRange() * 0.9)) {
                            if (!appBarCollapseHandled) {
                                setAppBarBehavior(false);
                                appBarCollapseHandled = true;
                                binding.brDetailAppbarArea.setExpanded(false, true);
                            }
                        } else if (Math.abs(verticalOffset) <= (int)(appBarLayout.getTotalScrollRange() * 0.9)) {
                            // Below the threshold the state is IDLE. If the collapsed toolbar was
                            // showing, its fades are cancelled and the back and home icons, the
                            // title and the tool line return to the expanded look.
                            appBarState = AppBarState.IDLE;
                            if (binding.brDetailToolLine.isSelected()) {
                                binding.brDetailBack.clearAnimation();
                                binding.brDetailHome.clearAnimation();
                                binding.brDetailToolbarTitle.clearAnimation();
                                binding.brDetailToolLine.clearAnimation();

                                binding.brDetailBack.setSelected(false);
                                binding.brDetailHome.setSelected(false);
                                binding.brDetailToolbarTitle.setVisibility(View.INVISIBLE);
                                binding.brDetailToolLine.setSelected(false);
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Fetches the room header and binds it. animationYN means the enter animation already bound
     * the list thumbnail, so the thumbnail from the response is bound only when it is false.
     * loadYN asks for the header reveal. Every path, including a non-2xx reply, a null body or an
     * exception in the callback, ends in hideLoading.
     */
    private void loadRoomDetail(String roomCodeA, boolean animationYN, boolean loadYN) {
        showLoading();
        // Each stored credential is read inside its own guard. A failing read leaves that value as
        // an empty string, and the request is still sent with it.
        String custmId = "";
        try {  custmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String ucstmId = "";
        try {  ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String sessionKey = "";
        try {  sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); } catch (Exception e) { SLog.e(e.toString()); }

        // Retrofit's enqueue runs the call off the main thread and on Android delivers onResponse
        // and onFailure on the main thread, so these callbacks can touch the binding's views
        // directly.
        apiService.callBtRoomDetail(custmId, ucstmId, sessionKey, roomCodeA).enqueue(new Callback<RoomDetailResult>() {
            @Override
            public void onResponse(Call<RoomDetailResult> call, Response<RoomDetailResult> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        RoomDetailResult result = response.body();
                        if (result != null) {
                            if (!animationYN) {
                                if (result.getRoom() != null) {
                                    if (result.getRoom().getThumbnailPath() != null) {
                                        binding.setDataImg(result.getRoom().getThumbnailPath());
                                    }
                                }
                            }
                            // When the response has no room, setData is skipped and any room bound
                            // earlier stays on screen.
                            if (result.getRoom() != null) {
                                binding.setData(result.getRoom());
                            }
                            // After a join or leave in this session roomListReloadYN is Y, and the
                            // header is rebound without playing the reveal again. A reveal without
                            // the enter animation waits 300 ms; after the enter animation it
                            // starts at once with first set, and showDetailContent adds its own
                            // 150 ms delay.
                            if (!"Y".equals(roomListReloadYN)) {
                                if (loadYN) {
                                    if (!animationYN) {
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                showDetailContent(false);
                                            }
                                        }, 300);
                                    } else {
                                        showDetailContent(true);
                                    }
                                }
                            }
                            try {
                                // Passes the room's fresh join and post counts to
                                // MainActivity.onBtRoomCntChange through its static context. This
                                // is skipped when that context is null, and any failure is logged
                                // without affecting the binding.
                                if (MainActivity.mGlobalContext != null) {
                                    if (result.getRoom() != null) {
                                        ((MainActivity)MainActivity.mGlobalContext).onBtRoomCntChange(roomCodeA, result.getRoom().getJoinCnt(), result.getRoom().getPostCnt());
                                    }
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    }
                    hideLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<RoomDetailResult> call, Throwable t) {
                SLog.e(t.toString());
                hideLoading();
            }
        });
    }

    /**
     * Reports a share of the given room number to the server while the loading dialog is shown.
     * The dialog is hidden once the call returns, throws inside the callback or fails.
     */
    private void requestShareCount(String groupNo) {
        showLoading();
        String custmId = "";
        try {  custmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String ucstmId = "";
        try {  ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String sessionKey = "";
        try {  sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); } catch (Exception e) { SLog.e(e.toString()); }

        apiService.callBtRoomShareCnt(custmId, ucstmId, sessionKey, groupNo).enqueue(new Callback<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        ResultResponse result = response.body();
                        "200".equals(result.getResultCode());
                    }
                    hideLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                SLog.e(t.toString());
                hideLoading();
            }
        });
    }

    /**
     * Sends a membership change for the room. The join path passes workStat "1" and the confirmed
     * withdrawal passes "2". On result code 200 it flags the list for reload, reloads the post
     * list and the header, and shows the join toast only for "1". Any other code shows the
     * server's message as a short toast.
     */
    private void requestJoinRoom(String roomCodeA, String workStat) {
        showLoading();
        String custmId = "";
        try {  custmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String ucstmId = "";
        try {  ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String sessionKey = "";
        try {  sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); } catch (Exception e) { SLog.e(e.toString()); }

        apiService.callBtRoomUserReq(custmId, ucstmId, sessionKey, roomCodeA, workStat).enqueue(new Callback<ResultSummary>() {
            @Override
            public void onResponse(Call<ResultSummary> call, Response<ResultSummary> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        ResultSummary result = response.body();
                        if ("200".equals(result.getResultCode())) {
                            // Sent back to the caller on exit so the room list can refresh. It
                            // also makes loadRoomDetail rebind without replaying the header
                            // reveal.
                            roomListReloadYN = "Y";
                            webUrl = ServerConfig.BASE_API_URL + "/renew/room/listPost.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&groupNo=" + roomCodeA;
                            binding.brDetailWebview.loadUrl(webUrl);
                            // loadYN false refreshes the bound room, including its counts and
                            // thumbnail, without revealing the header again.
                            loadRoomDetail(roomCodeA, false, false);
                            if ("1".equals(workStat)) {
                                Toast.makeText(context, R.string.beauty_room_join_msg, Toast.LENGTH_LONG).show();
                            }
                            // Resets the WebView to the top after loadUrl, so the new list starts
                            // at its first post.
                            binding.brDetailWebview.setScrollY(0);
                        } else {
                            Toast.makeText(context,result.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    hideLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ResultSummary> call, Throwable t) {
                SLog.e(t.toString());
                hideLoading();
            }
        });

    }

    /**
     * Gates write, join and withdrawal behind the server's agreement check. Code 200 with the
     * agreement flag Y runs the action named by runType. Code 200 without it opens the agreement
     * page. Code 300 with the black-user flag Y shows ActiveLimitDialog with the end date and
     * reason. Code 400 toasts the message. Other codes, and runType values other than the three,
     * only hide the loading dialog.
     */
    private void checkAgreementAndRun(String runType) {
        showLoading();
        String custmId = "";
        try {  custmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String ucstmId = "";
        try {  ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); } catch (Exception e) { SLog.e(e.toString()); }
        String sessionKey = "";
        try {  sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); } catch (Exception e) { SLog.e(e.toString()); }

        apiService.callSensiAgree(custmId, ucstmId, sessionKey).enqueue(new Callback<BlackUserStatus>() {
            @Override
            public void onResponse(Call<BlackUserStatus> call, Response<BlackUserStatus> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        hideLoading();
                        BlackUserStatus result = response.body();
                        if ("200".equals(result.getResultCode())) {
                            if ("Y".equals(result.getAppSensiAgreeYn())) {
                                if ("write".equals(runType)) {
                                    Intent intent = new Intent(BeautyRoomDetailActivity.this.context, BeautyRoomWriteActivity.class);
                                    intent.putExtra("roomCode", roomCode);
                                    intent.putExtra("uploadType", "I");
                                    // Request code 1233 is matched in onActivityResult, where
                                    // result 200 reloads the header and the list. The edit path
                                    // from the roomPostUpdate command uses the same code.
                                    startActivityForResult(intent, 1233);
                                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                } else if ("join".equals(runType)) {
                                    requestJoinRoom(roomCode, "1");
                                } else if ("withdrawal".equals(runType)) {
                                    // Leaving asks for confirmation first. Only the yes button
                                    // sends workStat "2"; both buttons dismiss the dialog.
                                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                    CommonUtils.showDialog(builder, Boolean.TRUE, R.string.beauty_room_withdrawal_msg, R.string.android_yes, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            builder.setDismiss();
                                            requestJoinRoom(roomCode, "2");
                                        }
                                    }, R.string.android_no, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            builder.setDismiss();
                                        }
                                    });
                                }
                            } else {
                                // The requested action is not retried here; after agreeing, the
                                // user has to tap it again.
                                Intent intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/mypage/agreePersonalSensitive.do");
                                intent.putExtra("TITLE", "");
                                intent.putExtra("HEADER", "hidden");
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                            }
                        } else if ("300".equals(result.getResultCode())) {
                            if ("Y".equals(result.getAppBlackUserYn())) {
                                // Each field read is guarded on its own, so a failure leaves that
                                // text empty and the dialog is still built. setCancelable(false)
                                // keeps back presses and outside touches from dismissing it.
                                String endDt = "";
                                try {
                                    endDt = result.getAppBlackUserDate();
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                String content = "";
                                try {
                                    content = result.getAppBlackUserRes();
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                try {
                                    ActiveLimitDialog dialog = new ActiveLimitDialog(context, endDt, content);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }

                            }
                        } else if ("400".equals(result.getResultCode())) {
                            try {
                                Toast.makeText(context, result.getResultMsg(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    } else {
                        hideLoading();
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<BlackUserStatus> call, Throwable t) {
                SLog.e(t.toString());
                hideLoading();
            }
        });
    }

    /**
     * "Y" lets onBackPressed act. Any other value set by page script through enableBack makes back
     * do nothing, including the toolbar back button and the viewClose command, which both go
     * through onBackPressed.
     */
    private String backEnabledFlag;
    /**
     * Last post-list URL this class loaded, or a valid non-command URL the WebView was sent to. It
     * is rebuilt from roomCode before each reload.
     */
    private String webUrl;
    /**
     * Default tracker from MainApplication, handed to the Android JavaScript bridge in
     * setupWebView.
     */
    private Tracker tracker;

    /**
     * This activity, passed to AndroidFuncBridge so page script can reach WebViewCallback methods
     * such as enableBack. onCreate assigns it before setupWebView reads it; reading it earlier
     * would hand null to the bridge.
     */
    private WebViewCallback jsBridgeTarget;

    /**
     * Latch for the 90% auto-collapse in the offset listener. It is set when the snap starts and
     * cleared once the bar reports fully collapsed.
     */
    private boolean appBarCollapseHandled;
    /**
     * True while the function menu panel is open; a back press then closes the panel instead of
     * leaving the screen.
     */
    private boolean funcAreaShowing;
    /**
     * Set when a close of the function menu starts and cleared in the dim fade's end or repeat
     * callback. A second tap or back press during the 400 ms fade therefore cannot start another
     * close or run a menu action twice.
     */
    private boolean funcAreaBusy;

    /**
     * Y/N strings returned to the caller in the result Intent. roomListReloadYN marks membership
     * or room reloads; roomWriteReloadYN marks a post written, edited or deleted.
     */
    private String roomListReloadYN = "N";
    private String roomWriteReloadYN = "N";
    /**
     * Position of this room in the caller's list, or -1 when the extra is missing. It is sent back
     * on exit and passed to MainActivity's image hide and show hooks.
     */
    private int itemPosition;

    /**
     * Created in onCreate. Before that, show and hide fail inside their guards and only log.
     */
    private LoadingDialog loadingDialog;

    /**
     * Any exception from dismiss is logged rather than thrown, so each request path can call it
     * without checking the dialog's state first.
     */
    public void hideLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Called first by each request method; an exception from show is logged and the request still
     * goes out.
     */
    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_room_detail;
    }

    @Override
    public void refreshView() {}

    /**
     * Order matters here: the API client must exist before any request, tracker and jsBridgeTarget
     * must be set before setupWebView registers the bridges, and roomCode must be read before
     * setupWebView builds the list URL from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            // orientation request rejected; ignored
        }

        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but prints neither headers nor bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // One-minute connect, read and write timeouts. MPMInterceptor is added as a network
        // interceptor, so it sees each request as it goes on the wire; the logging interceptor is
        // an application interceptor and runs before it.
        httpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addNetworkInterceptor(new MPMInterceptor())
            .addInterceptor(loggingInterceptor)
            .build();

        // Gson turns the JSON replies into RoomDetailResult, ResultSummary, ResultResponse and
        // BlackUserStatus for the callbacks.
        retrofit = new Retrofit.Builder()
            .baseUrl(ServerConfig.BASE_API_URL)
            .client(httpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();

        apiService = retrofit.create(HandsetApiService.class);

        // Every flag is reset to its starting value before the extras are read. sortIndex 0
        // preselects the first sort option in the roomFilter dialog.
        transAnim = false;
        roomCode = "";
        imgUrl = "";
        animating = false;
        backPending = false;
        appBarCollapseHandled = false;
        funcAreaShowing = false;
        funcAreaBusy = false;
        roomListReloadYN = "N";
        roomWriteReloadYN = "N";
        sortIndex = 0;

        loadingDialog = new LoadingDialog(context);
        new LoadingDialog(context, false);
        // Back starts enabled; the page may switch it off later through enableBack.
        backEnabledFlag = "Y";
        webUrl = "";

        // Requires context to be this Activity and its Application to be MainApplication; either
        // cast failing would throw out of onCreate, since this line is not guarded.
        tracker = ((MainApplication) ((Activity) context).getApplication()).getDefaultTracker();

        ResourcesCompat.getFont(context, 2131296258);

        jsBridgeTarget = this;

        // Each extra is read inside its own guard, so one failing read leaves the others intact. A
        // missing roomCode or imgURL yields null, and a missing itemPosition yields -1.
        try {
            transAnim = getIntent().getBooleanExtra("transAnimYN", false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            roomCode = getIntent().getStringExtra("roomCode");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            imgUrl = getIntent().getStringExtra("imgURL");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            itemPosition = getIntent().getIntExtra("itemPosition", -1);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        setupAppBarListener();

        setupWebView();

        initSwipeRefresh();

        // With the transition, the detail load waits until the background fade of the enter
        // animation ends. Without it the moving image is hidden and the detail loads at once with
        // the reveal.
        if (transAnim) {
            runEnterAnimation(savedInstanceState);
        } else {
            binding.brDetailAnimImgArea.setVisibility(View.INVISIBLE);
            loadRoomDetail(roomCode, transAnim, true);
        }

    }

    /**
     * Registers three JavaScript bridges under the names Android, AndroidFunc and ImqaBridge, then
     * loads the room's post list. Scrolling starts with the outer view in control and the WebView
     * locked until the app bar collapses.
     */
    private void setupWebView() {
        try {
            binding.brDetailWebview.setWebChromeClient(new BeautyRoomWebChromeClient());
            binding.brDetailWebview.setWebViewClient(new BeautyRoomWebViewClient(context));
            binding.brDetailWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
            binding.brDetailWebview.addJavascriptInterface(new AndroidFuncBridge(jsBridgeTarget), "AndroidFunc");
            binding.brDetailWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");

            // The list URL joins the server base, listPost.do, the common parameters from
            // CommonUtils starting with "?", and groupNo set to roomCode. onResume,
            // onActivityResult, requestJoinRoom and the roomReload command rebuild the same
            // string.
            webUrl = ServerConfig.BASE_API_URL + "/renew/room/listPost.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&groupNo=" + roomCode;
            binding.brDetailWebview.loadUrl(webUrl);
            binding.brDetailWebview.setScrollY(0);
            binding.brDetailNsv.setScrollEnabled(true);
            binding.brDetailWebview.setScrollEnabled(false);
            // Each touch on the outer scroll view is also passed to the WebView. Returning false
            // leaves the scroll view to handle the event as well, so both see the same gesture.
            binding.brDetailNsv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    binding.brDetailWebview.onTouchEvent(motionEvent);
                    return false;
                }
            });
            // When the WebView is pulled past its top (scrollY 0 with vertical clamping), the app
            // bar expands with animation and scrolling goes back to the outer view. This is the
            // reverse of the collapse hand-off in the offset listener.
            binding.brDetailWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
                @Override
                public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                    if (scrollY == 0 & clampedY) {
                        setAppBarBehavior(false);
                        binding.brDetailAppbarArea.setExpanded(true, true);
                        binding.brDetailNsv.setScrollEnabled(true);
                        binding.brDetailWebview.setScrollEnabled(false);
                    }
                }
            });
            binding.brDetailWebview.setOnScrollChangedCallback(new BtRoomWebView.OnScrollChangedCallback() {
                @Override
                public void onScroll(int x, int y, int oldX, int oldY) {
                    int dy = oldY - y;
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Index of the chosen post sort, 0 to 2. It is preselected in the roomFilter dialog and
     * updated when an option is picked.
     */
    private int sortIndex;

    /**
     * Opens the function menu. The dim fades in over 400 ms while the panel slides over 250 ms
     * between its measured height and 0; each view is made visible in its animation's start
     * callback. funcAreaShowing is set before the animations start, so a back press during them
     * closes the panel.
     */
    private void showFuncArea() {
        try {
            Animation.AnimationListener moveDownAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.brFuncArea.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            Animation.AnimationListener moveDownAnimationListener1 = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.brFuncAreaDim.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            funcAreaShowing = true;
            AnimationUtils.setAlpha(binding.brFuncAreaDim, 0f, 1f, 400L, moveDownAnimationListener1);
            AnimationUtils.translationY(binding.brFuncArea, binding.brFuncArea.getMeasuredHeight(), 0, moveDownAnimationListener, 250L, interpolator, Boolean.TRUE);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Closes the function menu and then runs the action named by runType from the dim fade's end
     * callback, so a dialog or new screen opens only after the panel is gone. An empty runType
     * only closes. The panel ends INVISIBLE and the dim GONE, and funcAreaBusy is released there.
     */
    private void showFuncMenu(String runType) {
        try {
            Animation.AnimationListener moveDownAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.brFuncArea.clearAnimation();
                    binding.brFuncArea.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            Animation.AnimationListener moveDownAnimationListener1 = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.brFuncAreaDim.clearAnimation();
                    binding.brFuncAreaDim.setVisibility(View.GONE);
                    // Share: reports the share to the server, shows ShareDialog, and prepares a
                    // title, description, thumbnail and the share.do link from the bound room for
                    // the chosen channel. With no room bound yet, the title is the bracketed
                    // prefix alone and the description and image are empty.
                    if ("share".equals(runType)) {
                        try {
                            requestShareCount(roomCode);

                            ShareDialog dialog = new ShareDialog(context);
                            dialog.setCancelable(true);
                            dialog.show();

                            String kakaoTitle = "";
                            try {
                                if (binding.getData() != null) {
                                    kakaoTitle = "[뷰티포인트] " + binding.getData().getGroupNm();
                                } else {
                                    kakaoTitle = "[뷰티포인트]";
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            final String f_kakaoTitle = kakaoTitle;
                            String kakaoSubTitle = "";
                            try {
                                if (binding.getData() != null) {
                                    kakaoSubTitle = binding.getData().getDescription();
                                } else {
                                    kakaoSubTitle = "";
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            final String f_kakaoSubTitle = kakaoSubTitle;
                            String kakaoImgBgUrl = "";
                            try {
                                if (binding.getData() != null) {
                                    kakaoImgBgUrl = binding.getData().getThumbnailPath();
                                } else {
                                    kakaoImgBgUrl = "";
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            final String f_kakaoImgBgUrl = kakaoImgBgUrl;
                            String kakaoAction = "";
                            try {
                                kakaoAction = ServerConfig.BASE_API_URL + "/renew/room/share.do?groupNo=" + roomCode;
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            final String f_kakaoAction = kakaoAction;

                            // The dismiss code picks the channel. K, F and T pass the texts to the
                            // matching AppUtils send helper, U copies the share link to the
                            // clipboard and shows a toast, and C or any other code does nothing.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog1) {
                                    if ("K".equals(dialog.getDismissCode())) {
                                        //Kakaolink
                                        AppUtils.kakaoSend(context, f_kakaoTitle, f_kakaoSubTitle, f_kakaoImgBgUrl, f_kakaoAction);
                                    } else if ("F".equals(dialog.getDismissCode())) {
                                        //Facebook
                                        AppUtils.facebookSDKSend(context, f_kakaoAction);
                                    } else if ("T".equals(dialog.getDismissCode())) {
                                        //Twitter
                                        AppUtils.twitterSendIntent(context, f_kakaoAction, f_kakaoTitle);
                                    } else if ("U".equals(dialog.getDismissCode())) {
                                        //URL
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("label", f_kakaoAction);
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(context, "클립보드에 복사하였습니다.", Toast.LENGTH_SHORT).show();
                                    } else if ("C".equals(dialog.getDismissCode())) {
                                        //취소
                                    }
                                }
                            });
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("member".equals(runType)) {
                        // Opens the member list in a sub web view. A null or empty roomCode still
                        // opens the page, with an empty groupNo.
                        String memberUrl = "";
                        if (roomCode != null && !"".equals(roomCode)) {
                            memberUrl = "/renew/room/listMember.do?groupNo=" + roomCode;
                        } else {
                            memberUrl = "/renew/room/listMember.do?groupNo=";
                        }
                        CommonUtils.startSubWebView(context, memberUrl, "멤버보기", "home");
                    } else if ("withdrawal".equals(runType)) {
                        // Leaving requires login. When the bound room has a non-empty manager id
                        // equal to the logged-in user's id, a notice dialog is shown instead of
                        // the leave flow. Otherwise the agreement check runs with withdrawal, and
                        // that flow asks for confirmation.
                        if (AppUtils.isAppLogin(context)) {
                            String rmn = "";
                            if (binding.getData() != null) {
                                rmn = binding.getData().getManagerCstmid();
                            }
                            if (rmn != null && !"".endsWith(rmn)) {
                                if (rmn.equals((AppPreferences.getInstance(context).getPREF_APP_CSTMID()))) {
                                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                    CommonUtils.showDialog(builder, Boolean.FALSE, R.string.beauty_room_manager_withdrawal, "확인", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            builder.setDismiss();
                                        }
                                    });
                                } else {
                                    checkAgreementAndRun("withdrawal");
                                }
                            } else {
                                checkAgreementAndRun("withdrawal");
                            }
                        } else {
                            AppUtils.showLoginDialog(context);
                        }
                    }
                    // Released only after the action has been dispatched, so a tap on another menu
                    // button in between is ignored.
                    funcAreaBusy = false;//For Double Touch
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    funcAreaBusy = false;//For Double Touch
                }
            };
            // Cleared as the close begins, so a back press from here on takes the leave path
            // instead of closing the panel again.
            funcAreaShowing = false;
            AnimationUtils.setAlpha(binding.brFuncAreaDim, 1f, 0f, 400L, moveDownAnimationListener1);
            AnimationUtils.translationY(binding.brFuncArea, 0, binding.brFuncArea.getMeasuredHeight(), moveDownAnimationListener, 250L, interpolator, Boolean.TRUE);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed here and paused in onPause, so its own processing follows the
        // activity's visibility.
        binding.brDetailWebview.onResume();
        // When the login changed while away, the list and header are reloaded and the reveal runs
        // again.
        if(checkLoginChange()){
            // loadRoomDetail gets transAnim here. After an animated entry, the thumbnail from the
            // response is not rebound, and the reveal starts at once with its 150 ms delay.
            webUrl = ServerConfig.BASE_API_URL + "/renew/room/listPost.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&groupNo=" + roomCode;
            binding.brDetailWebview.loadUrl(webUrl);
            binding.brDetailWebview.setScrollY(0);
            loadRoomDetail(roomCode, transAnim, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.brDetailWebview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed after the base class teardown. The null
        // check and the catch let teardown finish even when the view is missing or already
        // released.
        super.onDestroy();
        try {
            if (binding.brDetailWebview != null){
                binding.brDetailWebview.stopLoading();
                binding.brDetailWebview.removeAllViews();
                binding.brDetailWebview.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Request 1233 is the write or edit screen. On result 200 it logs a write event, sets
     * roomWriteReloadYN, rebinds the header without a reveal and reloads the list from the top.
     * Request 411 with result 200 only reloads the WebView's current page. Other request and
     * result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1233) {
                if (resultCode == 200) {
                    try {
                        new FirebaseHelper(context).sendLogEvent("beautyroom_write");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    roomWriteReloadYN = "Y";
                    loadRoomDetail(roomCode, false, false);
                    webUrl = ServerConfig.BASE_API_URL + "/renew/room/listPost.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&groupNo=" + roomCode;
                    binding.brDetailWebview.loadUrl(webUrl);
                    binding.brDetailWebview.setScrollY(0);
                }
            } else if (requestCode == 411) {
                if (resultCode == 200) {
                    binding.brDetailWebview.reload();
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Moves the list cell's image into the header. The cell's position and size come from the top,
     * left, width and height extras, and a missing one reads as 0. On a fresh start the work waits
     * for a pre-draw pass so the app bar has a screen position; after a restore the transition is
     * skipped.
     */
    private void runEnterAnimation(Bundle savedInstanceState) {
        try {
            Bundle extras = getIntent().getExtras();
            int top = extras.getInt("top");
            int left = extras.getInt("left");
            animWidth = extras.getInt("width");
            animHeight = extras.getInt("height");
            extras.getInt("orientation");
            if(savedInstanceState == null){
                binding.brDetailAppbarArea.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed on the first call, so the measurement and animation run once and
                        // not on every frame.
                        binding.brDetailAppbarArea.getViewTreeObserver().removeOnPreDrawListener(this);
                        int[] screenLocation = new int[2];
                        binding.brDetailAppbarArea.getLocationOnScreen(screenLocation);
                        // Offsets from the app bar's screen position to the cell. Example: a cell
                        // at left 40 and top 600, with the app bar at screen (0, 80), gives
                        // enterOffsetX 40 and enterOffsetY 520.
                        enterOffsetX = left - screenLocation[0];
                        enterOffsetY = top - screenLocation[1];
                        // The layout size has to be read before the params below replace it with
                        // the cell size; read afterwards, both pairs would hold the cell size.
                        animStartWidth = binding.brDetailAnimImgArea.getMeasuredWidth();
                        animStartHeight = binding.brDetailAnimImgArea.getMeasuredHeight();
                        // The new params give the image area the cell's width and height, so the
                        // first frame matches the list cell; these params carry no constraints
                        // from the layout.
                        ConstraintLayout.LayoutParams nl = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        nl.width = animWidth;
                        nl.height = animHeight;

                        binding.brDetailAnimImgArea.setLayoutParams(nl);

                        // Binds the list thumbnail. loadRoomDetail later leaves it in place,
                        // because it is called with animationYN true on this path.
                        binding.setDataImg(imgUrl);
                        // The background fade's start tells MainActivity to hide the list image at
                        // itemPosition. Its end clears animating and loads the detail with the
                        // reveal, so the network call starts only after the transition.
                        Animation.AnimationListener moveDownAnimationListener1 = new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                try {
                                    if (MainActivity.mGlobalContext != null) {
                                        ((MainActivity)MainActivity.mGlobalContext).onBtRoomImageHide(itemPosition);
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animating = false;
                                loadRoomDetail(roomCode, transAnim, true);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        };
                        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // The image move's start marks the transition as running and
                                // starts the 400 ms background fade alongside the 300 ms move.
                                animating = true;
                                AnimationUtils.setAlpha(binding.brDetailAreaBg, 0f, 1f, 400L, moveDownAnimationListener1);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        };
                        // The move takes 300 ms and the background fade takes 400 ms from the same
                        // start, so the fade's end, which loads the detail, comes after the image
                        // has arrived.
                        AnimationUtils.runEnterSETrans(300L, binding.brDetailAnimImgArea, animWidth, animStartWidth, animHeight, animStartHeight, enterOffsetX, enterOffsetY, animatorListener);
                        // Returning true lets this frame draw, with the image area already at the
                        // cell size.
                        return true;
                    }
                });
            } else {
                // Without the measured offsets, the screen behaves as if opened without the
                // animation, and the list image is shown again.
                transAnim = false;
                binding.brDetailAnimImgArea.setVisibility(View.INVISIBLE);
                try {
                    if (MainActivity.mGlobalContext != null) {
                        ((MainActivity)MainActivity.mGlobalContext).onBtRoomImageShow(itemPosition);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                loadRoomDetail(roomCode, false, true);
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Reverse of the enter. The image flies back using the stored sizes and offsets while the real
     * content is hidden and the background fades out. When the 400 ms fade ends, it logs the back
     * event, shows the list image again, returns result 200 with the position and reload flags,
     * and finishes.
     */
    private void runExitAnimation() {
        Animation.AnimationListener moveDownAnimationListener1 = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    String groupName = "";
                    if (binding.getData() != null) {
                        groupName = binding.getData().getGroupNm();
                    }
                    //GA
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "뒤로가기", groupName + "_" + "뒤로가기");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                animating = false;
                try {
                    if (MainActivity.mGlobalContext != null) {
                        ((MainActivity)MainActivity.mGlobalContext).onBtRoomImageShow(itemPosition);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                Intent intent = new Intent();
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("roomListReloadYN", roomListReloadYN);
                intent.putExtra("roomWriteReloadYN", roomWriteReloadYN);
                // Result 200 marks the animated exit. The plain exit in onBackPressed returns 300
                // with the same three extras.
                setResult(200, intent);
                finish();
                // No window transition here, since the image has already moved back to the cell.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
                // At the move's start the image is made visible and every foreground part is
                // hidden, so only the image is seen travelling back.
                binding.brDetailAnimImgArea.setVisibility(View.VISIBLE);
                binding.brDetailJoin.setVisibility(View.INVISIBLE);
                binding.btnBrDetailWrtie.setVisibility(View.INVISIBLE);
                binding.brFuncAreaDim.setVisibility(View.INVISIBLE);
                binding.brFuncArea.setVisibility(View.INVISIBLE);
                binding.brDetailRealArea.setVisibility(View.INVISIBLE);
                AnimationUtils.setAlpha(binding.brDetailAreaBg, 1f, 0f, 400L, moveDownAnimationListener1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        AnimationUtils.renExitSETrans(300L, binding.brDetailAnimImgArea, animStartWidth, animWidth, animStartHeight, animHeight, enterOffsetX, enterOffsetY, animatorListener);
    }

    /**
     * Ignored while a transition plays or while the page has disabled back. An open function menu
     * is closed first, guarded by funcAreaBusy. After an animated entry the app bar must be
     * expanded before the exit animation; otherwise the screen logs the event, returns result 300
     * and finishes with a slide-out.
     */
    @Override
    public void onBackPressed() {

        if (animating) {
            return;
        }
        if("Y".equals(backEnabledFlag)){
            if (funcAreaShowing) {
                if (!funcAreaBusy) {//For Double Touch
                    funcAreaBusy = true;
                    showFuncMenu("");
                }
            } else {
                if (transAnim) {
                    // expand the app bar first, then run the exit animation once it is expanded
                    if (appBarState != AppBarState.EXPANDED) {
                        setAppBarBehavior(false);
                        // The offset listener sees backPending when the offset reaches 0 and calls
                        // onBackPressed again, which then finds appBarState EXPANDED.
                        backPending = true;
                        binding.brDetailAppbarArea.setExpanded(true, true);
                    } else {
                        runExitAnimation();
                    }
                } else {
                    try {
                        String groupName = "";
                        if (binding.getData() != null) {
                            groupName = binding.getData().getGroupNm();
                        }
                        //GA
                        new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "뒤로가기", groupName + "_" + "뒤로가기");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("itemPosition", itemPosition);
                    intent.putExtra("roomListReloadYN", roomListReloadYN);
                    intent.putExtra("roomWriteReloadYN", roomWriteReloadYN);
                    setResult(300, intent);
                    finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                }
            }
        }
    }

    /**
     * Reveals the header. The real area becomes visible and the image dim fades in over 700 ms. At
     * the dim's start the moving image is hidden, one 800 ms alpha animation fades in the back and
     * home icons, title, group, manager info and info area, and the scroll view is shown. first
     * adds a 150 ms wait before the dim fade; it is used after the enter animation.
     */
    private void showDetailContent(boolean first) {
        try {
            Animation.AnimationListener moveDownAnimationListener2 = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.brDetailBack.setVisibility(View.VISIBLE);
                    binding.brDetailHome.setVisibility(View.VISIBLE);
                    binding.brDetailInfoTitle.setVisibility(View.VISIBLE);
                    binding.brDetailInfoGroup.setVisibility(View.VISIBLE);
                    binding.brDetailMasterInfo.setVisibility(View.VISIBLE);
                    binding.brDetailInfoArea.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.brDetailBack.clearAnimation();
                    binding.brDetailHome.clearAnimation();
                    binding.brDetailInfoTitle.clearAnimation();
                    binding.brDetailInfoGroup.clearAnimation();
                    binding.brDetailMasterInfo.clearAnimation();
                    binding.brDetailInfoArea.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            Animation.AnimationListener moveDownAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.brDetailImgDim.setVisibility(View.VISIBLE);
                    binding.brDetailAnimImgArea.setVisibility(View.INVISIBLE);

                    // One AlphaAnimation instance is started on all six views. Its listener makes
                    // them visible when it starts and clears the animation from all six when it
                    // ends.
                    AlphaAnimation infoAnim = new AlphaAnimation (0f, 1f);
                    infoAnim.setDuration(800);
                    // Fill-after keeps the views at full alpha until the end callback clears the
                    // animation.
                    infoAnim.setFillAfter(true);
                    infoAnim.setAnimationListener(moveDownAnimationListener2);

                    binding.brDetailBack.startAnimation(infoAnim);
                    binding.brDetailHome.startAnimation(infoAnim);
                    binding.brDetailInfoTitle.startAnimation(infoAnim);
                    binding.brDetailInfoGroup.startAnimation(infoAnim);
                    binding.brDetailMasterInfo.startAnimation(infoAnim);
                    binding.brDetailInfoArea.startAnimation(infoAnim);
                    binding.brDetailNsv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.brDetailImgDim.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            binding.brDetailRealArea.setVisibility(View.VISIBLE);
            if (first) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AnimationUtils.setAlpha(binding.brDetailImgDim, 0f, 1f, 700L, moveDownAnimationListener);
                    }
                }, 150);
            } else {
                AnimationUtils.setAlpha(binding.brDetailImgDim, 0f, 1f, 700L, moveDownAnimationListener);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Click dispatcher for the layout, keyed by view id. Most branches also send an analytics
     * event labelled with the bound room's group name; the name stays empty when no room is bound
     * yet.
     */
    public void onClicks(View v) {
        switch (v.getId()) {

            // Writing needs login and then the agreement check. The analytics event is sent before
            // the login test, so it is logged for logged-out users too.
            case R.id.btn_br_detail_write: {
                try {
                    String groupName = "";
                    if (binding.getData() != null) {
                        groupName = binding.getData().getGroupNm();
                    }
                    //GA
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "게시글 작성하기", groupName + "_" + "작성하기");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                if (AppUtils.isAppLogin(context)) {
                    checkAgreementAndRun("write");
                } else {
                    AppUtils.showLoginDialog(context);
                }
            }
            break;
            case R.id.toolbar_title: {
                // Tapping the title logs a manager-view event and, only when the room's userLinkYn
                // is Y, opens the manager's profile page by cstmId. Before the room is bound the
                // tap does nothing.
                if (binding.getData() != null) {
                    try {
                        String groupName = binding.getData().getGroupNm();
                        String masterNickName = binding.getData().getManagerNickName();
                        //GA
                        new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "방장 보기", groupName + "_" + masterNickName);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    if ("Y".equals(binding.getData().getUserLinkYn())) {
                        try {
                            String masterUrl = "";
                            if (binding.getData() != null) {
                                masterUrl = "/renew/mypage/userMain.do?cstmId=" + binding.getData().getManagerCstmid();
                            }
                            Intent intent = new Intent(context, SubWebViewActivity.class);
                            intent.putExtra("URL",  ServerConfig.BASE_API_URL + masterUrl);
                            intent.putExtra("TITLE", "프로필 홈");
                            intent.putExtra("HEADER", "home");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                }
            }
            break;
            case R.id.btn_br_detail_back: {
                try {
                    onBackPressed();
                }
                catch (Exception e)  {
                    SLog.e(e.toString());
                }
            }
            break;
            case R.id.btn_br_detail_home: {
                // Moves to the main screen through AppUtils.moveAppLink and then logs the event.
                // The two steps are guarded separately, so a failing analytics call does not undo
                // or block the move.
                try {
                    AppUtils.moveAppLink(context, "2", "MAIN", "", "");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    String groupName = "";
                    if (binding.getData() != null) {
                        groupName = binding.getData().getGroupNm();
                    }
                    //GA
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "홈이동", groupName + "_" + "홈이동");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
            break;
            case R.id.br_detail_menu: {
                showFuncArea();
            }
            break;
            case R.id.br_func_area_dim: {

                // Tapping the dim closes the menu with no action, under the same double-tap guard
                // as back.
                if (!funcAreaBusy) {//For Double Touch
                    funcAreaBusy = true;
                    showFuncMenu("");
                }
            }
            break;
            case R.id.btn_br_fm_share: {//나누기

                // Each menu button closes the panel and runs its action after the close animation;
                // funcAreaBusy drops repeated taps until that animation ends, and the event is
                // logged only for the accepted tap.
                if (!funcAreaBusy) {//For Double Touch
                    funcAreaBusy = true;
                    showFuncMenu("share");
                    try {
                        String groupName = "";
                        if (binding.getData() != null) {
                            groupName = binding.getData().getGroupNm();
                        }
                        //GA
                        new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "공유하기", groupName + "_" + "공유하기");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }
            break;
            case R.id.btn_br_fm_member: {//멤버

                if (!funcAreaBusy) {//For Double Touch
                    funcAreaBusy = true;
                    showFuncMenu("member");
                    try {
                        String groupName = "";
                        if (binding.getData() != null) {
                            groupName = binding.getData().getGroupNm();
                        }
                        //GA
                        new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "멤버보기", groupName + "_" + "멤버보기");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }
            break;
            case R.id.btn_br_fm_withdrawal: {//나가기

                if (!funcAreaBusy) {//For Double Touch
                    funcAreaBusy = true;
                    showFuncMenu("withdrawal");
                    try {
                        String groupName = "";
                        if (binding.getData() != null) {
                            groupName = binding.getData().getGroupNm();
                        }
                        //GA
                        new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "나가기", groupName + "_" + "나가기");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }
            break;
            case R.id.br_join: {

                // Joining needs login; the agreement check then sends workStat "1". The event is
                // logged whatever the login state.
                if (AppUtils.isAppLogin(context)) {
                    checkAgreementAndRun("join");
                } else {
                    AppUtils.showLoginDialog(context);
                }
                try {
                    String groupName = "";
                    if (binding.getData() != null) {
                        groupName = binding.getData().getGroupNm();
                    }
                    //GA
                    new GoogleAnalyticsHelper(context).sendEvent("커뮤니티^뷰티룸^리스트^뷰티룸상세화면", "APP_COMMUNITY_BEAUTYROOM_DETAIL", "가입하기", groupName + "_" + "가입하기");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
            break;
        }
    }

    public class BeautyRoomWebChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Handles app commands that the post list page sends as URLs of the form
     * toapp:::command:::arguments after URL decoding, and records other valid URLs in webUrl.
     * Every URL, commands included, is still passed on to BaseWebViewClient's
     * shouldOverrideUrlLoading, whose return value is used.
     */
    public class BeautyRoomWebViewClient extends BaseWebViewClient {
        public BeautyRoomWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // The URL is decoded before splitting, so the page may percent-encode the
                // separators. Example: toapp:::roomPostUpdate:::123 edits post 123 in this room,
                // and toapp:::roomPostUpdate:::123:::456 edits it in room 456. A command with
                // fewer parts than it reads throws, and the outer catch logs it.
                String handleUri = URLDecoder.decode(url, "utf-8");
                String[] value_arr = handleUri.split(":::");
                SLog.d("@@@", "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));
                if("toapp".equals(value_arr[0])) {
                    if("viewClose".equals(value_arr[1])) {
                        // A close requested by the page goes through onBackPressed, so the same
                        // back guards and exit paths apply.
                        onBackPressed();
                    } else if("roomPostUpdate".equals(value_arr[1])) {
                        try {
                            String postUid = value_arr[2];
                            // falls back to the current room when no group number is passed
                            String gNo = roomCode;
                            if (value_arr.length > 3) {
                                gNo = value_arr[3];
                            }
                            // An empty post id opens nothing. The edit screen gets uploadType U
                            // and uses request 1233, like a new post.
                            if (postUid != null && !"".equals(postUid)) {
                                Intent intent = new Intent(BeautyRoomDetailActivity.this.context, BeautyRoomWriteActivity.class);
                                intent.putExtra("roomCode", gNo);
                                intent.putExtra("uploadType", "U");
                                intent.putExtra("uploadNo", postUid);
                                startActivityForResult(intent, 1233);
                                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }  else if("roomReload".equals(value_arr[1])) {
                        // Flags the room list for reload, reloads the post list from the top and
                        // fetches the header again with the reveal.
                        roomListReloadYN = "Y";
                        webUrl = ServerConfig.BASE_API_URL + "/renew/room/listPost.do" + CommonUtils.getWebViewCommonParam(BeautyRoomDetailActivity.this.context, "?") + "&groupNo=" + roomCode;
                        binding.brDetailWebview.loadUrl(webUrl);
                        binding.brDetailWebview.setScrollY(0);
                        loadRoomDetail(roomCode, false, true);
                    } else if ("roomFilter".equals(value_arr[1])) {
                        // Shows the sort picker with the current sortIndex checked. A choice
                        // stores its index and calls the page's Post.reOrder with the sort key and
                        // the option's label. Indexes 0, 1 and 2 map to INPUT_DATE_DESC, LIKE_DESC
                        // and COMMENT_DESC; any other index leaves both strings empty and keeps
                        // sortIndex.
                        try {

                            String[] sortNm = getResources().getStringArray(R.array.beauty_room_sort);

                            AlertDialog.Builder m_ListDialog = new AlertDialog.Builder(BeautyRoomDetailActivity.this.context);

                            m_ListDialog.setSingleChoiceItems(new ArrayAdapter<String>(BeautyRoomDetailActivity.this.context, R.layout.select_dialog_singlechoice_material, sortNm), sortIndex, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String odb = "";
                                    String idxNm = "";
                                    switch(which) {
                                        case 0:
                                            sortIndex = which;
                                            odb = "INPUT_DATE_DESC";
                                            idxNm = getResources().getStringArray(R.array.beauty_room_sort)[0];
                                            break;
                                        case 1:
                                            sortIndex = which;
                                            odb = "LIKE_DESC";
                                            idxNm = getResources().getStringArray(R.array.beauty_room_sort)[1];
                                            break;
                                        case 2:
                                            sortIndex = which;
                                            odb = "COMMENT_DESC";
                                            idxNm = getResources().getStringArray(R.array.beauty_room_sort)[2];
                                            break;
                                    }
                                    // Runs script in the page, with the key and the label each
                                    // placed between single quotes; the dialog is dismissed after
                                    // the call.
                                    binding.brDetailWebview.loadUrl("javascript:Post.reOrder('" + odb + "', '" + idxNm + "')");
                                    dialog.dismiss();
                                }
                            });
                            m_ListDialog.setCancelable(true);

                            AlertDialog dialog = m_ListDialog.create();
                            //Set Dialog Deviders

                            try {
                                // List styling: 3 px light gray dividers, no scroll bar, no header
                                // or footer dividers and no over-scroll effect. A failure here is
                                // logged and the dialog still shows.
                                ListView lv = dialog.getListView();
                                lv.setDivider(new ColorDrawable(Color.LTGRAY));
                                lv.setDividerHeight(3);

                                lv.setVerticalScrollBarEnabled(false);
                                lv.setHeaderDividersEnabled(false);
                                lv.setFooterDividersEnabled(false);

                                lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                lv.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            dialog.show();
                        }
                        catch (Exception e)  {
                            SLog.e(e.toString());
                        }

                    } else if("roomDelete".equals(value_arr[1])) {
                        try {
                            // A post was deleted: sets roomWriteReloadYN and refreshes the bound
                            // room without a reveal. The WebView is not reloaded here.
                            roomWriteReloadYN = "Y";
                            loadRoomDetail(roomCode, false, false);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                } else {
                    // Only non-command URLs that pass URLUtil.isValidUrl replace webUrl.
                    if (!"".equals(url) && url != null && URLUtil.isValidUrl(url)) {
                        webUrl = url;
                    }
                }
            } catch(Exception e) {
                SLog.e(e.toString());
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    @Override
    public void enableBack(String isEnable) {
        backEnabledFlag = isEnable;
    }

    /**
     * Looks up the CustomAppBarLayoutBehavior from the app bar's layout params and forwards the
     * flag to it. The offset listener passes true at both ends and false before its animated snap;
     * the over-scroll callback and the back path pass false before expanding. A missing behavior
     * or a different type is caught and logged.
     */
    public void setAppBarBehavior(Boolean useless) {
        try {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.brDetailAppbarArea.getLayoutParams();
            CustomAppBarLayoutBehavior behavior = (CustomAppBarLayoutBehavior) params.getBehavior();
            behavior.setScrollBehavior(useless);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
