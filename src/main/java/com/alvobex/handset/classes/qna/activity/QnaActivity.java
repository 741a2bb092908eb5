/*
 * Drives a screen for composing a new Q&A post or editing an existing one, with a title, a detail
 * text, comma-joined hashtags and up to 10 attached media items that can be reordered by dragging.
 * onCreate builds its own Retrofit client, wires the listeners and, in update mode, fetches the
 * existing post through loadQnaDetail. Media arrives from the gallery and link screens through
 * onActivityResult into uploadAdapter. The save and temp-save buttons run UploadTask, which builds
 * the multipart part map in the background and hands it to saveQna or saveTempQna on the main
 * thread. writeMode, saveSeq and qnaSeq are shared by every request, and loadingDialog is shown
 * before each request and dismissed in its callbacks.
 */
package com.alvobex.handset.classes.qna.activity;

import com.alvobex.handset.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.binding2.QnaBinding2;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.alvobex.handset.classes.main.community.viewing.TagItem;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.listener.OnMediaRemoveListener;
import com.alvobex.handset.listener.OnRemoveTagListener;
import com.alvobex.handset.listener.adapter.MediaAdapter;
import com.alvobex.handset.listener.adapter.TagAdapter;
import com.alvobex.handset.model.ContentItem;
import com.alvobex.handset.model.ResultMessage;
import com.alvobex.handset.model.TempImageResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import io.imqa.mpm.network.MPMInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the drag-start, tag-removed and media-removed callbacks so the two adapters can
 * report back to the activity, which then keeps drag handling and the visibility of the tag list
 * and upload hint in step.
 */
public class QnaActivity extends BaseDataBindingActivity<QnaBinding2> implements MediaAdapter.OnStartDragListener, OnRemoveTagListener, OnMediaRemoveListener {

    /**
     * Used as the request code for both the gallery screen and the link screen, so
     * onActivityResult handles both results in a single case.
     */
    public static final int QNA_ADD_IMAGE = 9893;

    /**
     * "I" means insert and "U" means update. It is sent with every save and also picks the exit
     * dialog text, whether the write-time check is skipped, and how the view scrolls after media
     * is added.
     */
    private String writeMode = "I";
    /**
     * Sent with every save and temp save. After a successful save it is returned to the caller as
     * the "sSeq" extra.
     */
    private String saveSeq;
    private String qnaSeq = "";
    /**
     * Holds the comma-joined tag string last read from the server. It is then split again by
     * addHashTags.
     */
    private String hashTag;
    /**
     * Kept in a field so that onRequestPermissionsResult can open the gallery with the same type
     * after the permission dialog.
     */
    private String uploadType = "";
    private MediaAdapter uploadAdapter;
    private TagAdapter tagAdapter;
    /**
     * Set to this in onCreate before setupTagInput constructs the TagAdapter with it. Reversing
     * that order would give the adapter a null listener.
     */
    private OnRemoveTagListener tagListener;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The verb inserted into the save confirmation message. onCreate sets it to the insert wording
     * and then to the update wording when qnaType is "qna_update".
     */
    private String actionLabel;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private HandsetApiService qnaApi;
    private HttpLoggingInterceptor loggingInterceptor;
    private LoadingDialog loadingDialog;
    /**
     * In update mode the first media load only flips this to true and does not scroll. Later
     * additions then scroll to the bottom, so a loaded post opens at the top.
     */
    private Boolean firstLoad;

    /**
     * Asks before leaving and uses the modify-cancel message in update mode. Yes finishes with the
     * close animation, and No only dismisses the dialog.
     */
    private void showExitDialog() {
        int id = "U".equals(writeMode) ? R.string.write_modify_cancel: R.string.qna_cancel;
        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
        CommonUtils.showDialog(dialog, true, id, R.string.android_yes, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setDismiss();
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            }
        }, R.string.android_no, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setDismiss();
            }
        });
    }

    /**
     * On API 23 and above both storage permissions must already be granted before the gallery
     * opens. Otherwise an explanation dialog appears, and its OK requests both permissions with
     * code 6767, which onRequestPermissionsResult handles. Below API 23 the gallery opens
     * directly.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                openGallery(uploadType);
            } else {
                try {
                    final CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.img_permission_text_simple, android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.setDismiss();
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6767);
                        }
                    });
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        } else {
            openGallery(uploadType);
        }
    }

    /**
     * Package-private and final so QnaSaveCallback can show the same error dialog after a failed
     * temp save.
     */
    final void showErrorDialog() {
        CommonDialog.Builder dialog = new CommonDialog.Builder(context);
        CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_3, android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setDismiss();
            }
        });
    }

    /**
     * Sums the on-disk size of each upload item whose path is an existing file. URL paths and
     * missing files add 0. For example, three local files of 40 MB each give 125,829,120 bytes,
     * which exceeds the 104,857,600-byte limit checked in btnQnaSave.
     */
    private int getUploadTotalSize() {
        long dbSize = 0;
        for (int i = 0; i < uploadAdapter.getItemCount(); i++) {
            File file = new File(uploadAdapter.getItem(i).getPath());
            if (file.exists()) {
                dbSize += file.length();
            }
        }
        return (int) dbSize;
    }

    /**
     * Counts characters after trimming the ends, so "  ab  " gives 2. This drives the live
     * counter, the empty-detail check and the 30-character minimum.
     */
    private int getTrimmedLength(String str) {
        return str.trim().length();
    }

    /**
     * Any exception is only logged, so every network callback can call this unconditionally on
     * both success and failure paths.
     */
    final void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Sets up a horizontal media strip whose smooth scroll runs at 100/densityDpi ms per pixel. At
     * 400 dpi that is 0.25 ms per pixel, so scrolling 400 px takes about 100 ms.
     */
    private void setupUploadList() {
        binding.qnaUploadItemsRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // slower scroll speed than the default smooth scroller
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 100f / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        });
        uploadAdapter = new MediaAdapter(this, this, this);
        ItemMoveCallback itemMoveCallback = new ItemMoveCallback(uploadAdapter);
        // The ItemMoveCallback drives drag reordering inside the adapter. onStartDrag later
        // forwards each drag request from a view holder to this helper.
        itemTouchHelper = new ItemTouchHelper(itemMoveCallback);
        itemTouchHelper.attachToRecyclerView(binding.qnaUploadItemsRV);
        binding.qnaUploadItemsRV.setAdapter(uploadAdapter);
    }

    private void setupListeners() {
        binding.header.btnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        // After every edit, the counter shows the trimmed length of the detail text. The counter
        // turns dark once there is non-blank text, and both counters turn grey when the text is
        // empty or only whitespace.
        binding.qnaDetailEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                binding.qnaDetailCount.setText(""+String.valueOf(getTrimmedLength(text)));
                if(getTrimmedLength(text) > 0) {
                    binding.qnaDetailCount.setTextColor(Color.parseColor("#000000"));
                    binding.qnaDetailTotalcount.setTextColor(Color.parseColor("#666666"));
                } else {
                    binding.qnaDetailCount.setTextColor(Color.parseColor("#CCCCCC"));
                    binding.qnaDetailTotalcount.setTextColor(Color.parseColor("#CCCCCC"));
                }
            }
        });

        // Focusing the title while the custom hashtag panel is open closes the panel. Its typed
        // text is kept.
        binding.qnaTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if(binding.liCustomQnaHashtag.getVisibility() == View.VISIBLE) {
                        binding.liCustomQnaHashtag.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.qnaDetailEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    if(binding.liCustomQnaHashtag.getVisibility() == View.VISIBLE) {
                        binding.liCustomQnaHashtag.setVisibility(View.GONE);
                    }
                }
            }
        });
        // A touch down outside the focused hashtag field, compared in raw screen coordinates,
        // clears focus, hides the keyboard, hides the panel and discards the typed text. Returning
        // false lets the scroll view still handle the touch.
        binding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if(binding.etCustomQnaHashtag.isFocused()) {
                        Rect outRect = new Rect();
                        binding.etCustomQnaHashtag.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                            binding.etCustomQnaHashtag.clearFocus();
                            KeyboardUtils.hideKeyboard(context, binding.etCustomQnaHashtag);
                            binding.liCustomQnaHashtag.setVisibility(View.GONE);
                            binding.etCustomQnaHashtag.setText("");
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reads each id in its own try block, so a failing preference leaves "" and the request is
     * still sent. Then it asks the server for the temp-saved "Q" draft. When resultCode is "200"
     * and tempYn is "Y" the form is filled from the draft; when tempYn is anything else, a
     * no-draft dialog is shown; other result codes only dismiss the loading dialog.
     */
    private void loadTempSave() {
        String custmid = "";
        String ucstmId = "";
        String sessionKey = "";
        try {
            custmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        qnaApi.callEmptyQnaDetail(custmid, ucstmId, sessionKey, "Q").enqueue(new Callback<TempImageResponse>() {
            @Override
            public void onFailure(Call<TempImageResponse> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
            }

            @Override

            public void onResponse(Call<TempImageResponse> call, Response<TempImageResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        TempImageResponse tempImageResponse = response.body();
                        if (tempImageResponse != null && "200".equals(tempImageResponse.getResultCode())) {
                            if ("Y".equals(tempImageResponse.getTempYn())) {
                                Map<?, ?> result = tempImageResponse.getResult();

                                if (result != null && result.size() > 0) {
                                    if (result.get("title") != null) {
                                        if (isValidString(result.get("title").toString())) {
                                            binding.qnaTitle.setText(result.get("title").toString());
                                            binding.qnaTitle.clearFocus();
                                        } else {
                                            binding.qnaTitle.clearFocus();
                                        }
                                    }
                                    if (result.get("contents") != null) {
                                        if (isValidString(result.get("contents").toString())) {
                                            binding.qnaDetailEdt.setText(result.get("contents").toString());
                                            binding.qnaDetailEdt.clearFocus();
                                        } else {
                                            binding.qnaDetailEdt.clearFocus();
                                        }
                                    }
                                    // addHashTags clears the current tags first, so the draft's
                                    // tags replace the existing ones rather than adding to them.
                                    if(result.get("hashTag") != null){
                                        if (isValidString(result.get("hashTag").toString())) {
                                            hashTag = result.get("hashTag").toString();
                                            addHashTags(hashTag);
                                        }
                                    }
                                }
                                // Keeps at most the first 10 items and maps each detailKind to an
                                // upload type and a path. "0" becomes "IU" with the image URL, "1"
                                // becomes "UU" with the contents URL, and "2" becomes "VU" with
                                // the video id. Any other kind is skipped.
                                if ( tempImageResponse.getImgFileList() != null && tempImageResponse.getImgFileList().size() != 0) {
                                    ArrayList<ContentItem> items = tempImageResponse.getImgFileList();
                                    ArrayList<String> imgfileurls = new ArrayList<>();
                                    ArrayList<String> arrayTypes = new ArrayList<>();
                                    for (int i = 0; i < items.size(); i++) {
                                        // With 12 items only indices 0 to 9 pass. An index with an
                                        // unknown kind adds nothing, so fewer than 10 items can
                                        // result.
                                        if (i < 10) {
                                            if ("0".equals(items.get(i).getDetailKind())) {
                                                arrayTypes.add("IU");
                                                imgfileurls.add(items.get(i).getImgFileUrl());
                                            } else if ("1".equals(items.get(i).getDetailKind())) {
                                                arrayTypes.add("UU");
                                                imgfileurls.add(items.get(i).getContentsUrl());
                                            } else if ("2".equals(items.get(i).getDetailKind())) {
                                                arrayTypes.add("VU");
                                                imgfileurls.add(items.get(i).getVideoId());
                                            }
                                        }
                                    }
                                    addUploadItemsWithType(imgfileurls, arrayTypes);
                                    binding.qnaUploadMsg2.setVisibility(uploadAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                                }
                                // The scroll to the top is posted so it runs after the layout
                                // caused by the setText calls above.
                                if(binding.nestedScrollView.getScrollY() > 0){
                                    binding.nestedScrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.nestedScrollView.scrollTo(0, 0);
                                        }
                                    });
                                }
                            } else {
                                CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_5, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.setDismiss();
                                    }
                                });
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Joins the tags with commas, so tags a, b and c give "a,b,c". Contents go as "" when they are
     * only whitespace, while the title is sent as typed. Every field is wrapped as a text body
     * along with the upload count and the media part map, plus "Q" as the last argument.
     * QnaSaveCallback handles the reply, and isfinished decides whether the activity closes after
     * success.
     */
    private void saveTempQna(Map<String, RequestBody> sendData, final boolean isfinished) {
        String title = binding.qnaTitle.getText().toString();
        String contents = getTrimmedLength(binding.qnaDetailEdt.getText().toString()) > 0 ? binding.qnaDetailEdt.getText().toString() : "";
        int tagItemCnt = tagAdapter.getItemCount();
        StringBuffer tagBuffer = new StringBuffer();
        for (int i = 0; i < tagItemCnt; i++) {
            tagBuffer.append(tagAdapter.getItem(i).getTagText());
            if (i < tagItemCnt - 1) {
                tagBuffer.append(",");
            }
        }

        qnaApi.callEmptyQnaSave(
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY()),
                AppUtils.getTextReqBody(title),
                AppUtils.getTextReqBody(contents),
                AppUtils.getTextReqBody(tagBuffer.toString()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_UCSTMID()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_CSTMID()),
                AppUtils.getTextReqBody(saveSeq),
                AppUtils.getTextReqBody(qnaSeq),
                AppUtils.getTextReqBody(writeMode),
                AppUtils.getTextReqBody("" + uploadAdapter.getItemCount()),
                sendData,
                AppUtils.getTextReqBody("Q")).enqueue(new QnaSaveCallback(this, isfinished));

    }

    /**
     * Builds the same payload as saveTempQna and sends it to the real save endpoint, without the
     * trailing "Q" argument.
     */
    private void saveQna(Map<String, RequestBody> sendData) {
        String title = binding.qnaTitle.getText().toString();
        String contents = getTrimmedLength(binding.qnaDetailEdt.getText().toString()) > 0 ? binding.qnaDetailEdt.getText().toString() : "";
        int tagItemCnt = tagAdapter.getItemCount();
        StringBuffer tagBuffer = new StringBuffer();
        for (int i = 0; i < tagItemCnt; i++) {
            tagBuffer.append(tagAdapter.getItem(i).getTagText());
            if (i < tagItemCnt - 1) {
                tagBuffer.append(",");
            }
        }

        qnaApi.callQnaSave(
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY()),
                AppUtils.getTextReqBody(title),
                AppUtils.getTextReqBody(contents),
                AppUtils.getTextReqBody(tagBuffer.toString()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_UCSTMID()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_CSTMID()),
                AppUtils.getTextReqBody(saveSeq),
                AppUtils.getTextReqBody(qnaSeq),
                AppUtils.getTextReqBody(writeMode),
                AppUtils.getTextReqBody("" + uploadAdapter.getItemCount()),
                sendData).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
            }

            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        // On "200", non-update writes store the current time as the last QnA write
                        // time, and that is stored in its own try block so a failure does not stop
                        // the save. The activity then returns saveSeq as "sSeq" with RESULT_OK and
                        // closes.
                        if ("200".equals(response.body().getResultCode())) {
                            try {
                                if (!"U".equals(writeMode)) {
                                    AppPreferences.getInstance(context).setPREF_WRITE_TIME_QNA(System.currentTimeMillis());
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            Toast.makeText(context, R.string.qna_write_ok, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            intent.putExtra("sSeq", saveSeq);
                            setResult(RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                        } else if ("300".equals(response.body().getResultCode())) {
                            Toast.makeText(context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [" + response.body().getResultMsg() + "]", Toast.LENGTH_LONG).show();
                        } else if("400".equals(response.body().getResultCode())){
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                            SLog.e("qna 등록 실패 : " + response.body().getResultMsg());
                        } else {
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // On any non-"200" code the activity stays open with the form intact, so
                        // the user can edit and retry.
                        dismissLoading();
                    } else {
                        dismissLoading();
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Loads an existing post in update mode, reading the ids the same way as loadTempSave. It
     * fills the title, contents and tags, and unlike the draft load it does not clear focus. For
     * the first 10 media items, any detailKind other than "0" or "1" becomes "VU", so no item is
     * skipped here.
     */
    private void loadQnaDetail(String _saveSeq, String _qnaSeq) {
        String custmid = "";
        String ucstmId = "";
        String sessionKey = "";
        try {
            custmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        qnaApi.callQnaDetail(custmid, ucstmId, sessionKey, _saveSeq, _qnaSeq).enqueue(new Callback<TempImageResponse>() {
            @Override
            public void onFailure(Call<TempImageResponse> call, Throwable t) {
                dismissLoading();
                SLog.e(t.toString());
            }

            @Override
            public void onResponse(Call<TempImageResponse> call, Response<TempImageResponse> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {

                        TempImageResponse tempImageResponse = response.body();
                        Map<?, ?> result = tempImageResponse.getResult();
                        if (result != null && result.size() != 0) {
                            if (result.get("title") != null) {
                                if (isValidString(result.get("title").toString())) {
                                    binding.qnaTitle.setText(result.get("title").toString());
                                }
                            }
                            if (result.get("contents") != null) {
                                if (isValidString(result.get("contents").toString())) {
                                    binding.qnaDetailEdt.setText(result.get("contents").toString());
                                }
                            }
                            if(result.get("hashTag") != null){
                                if (isValidString(result.get("hashTag").toString())) {
                                    hashTag = result.get("hashTag").toString();
                                    addHashTags(hashTag);
                                }
                            }
                            if ( tempImageResponse.getImgFileList() != null && tempImageResponse.getImgFileList().size() != 0) {
                                ArrayList<ContentItem> items = tempImageResponse.getImgFileList();
                                ArrayList<String> imgfileurls = new ArrayList<>();
                                ArrayList<String> arrayTypes = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    if(i < 10) {
                                        if (items.get(i).getDetailKind().equals("0")) {
                                            arrayTypes.add("IU");
                                            imgfileurls.add(items.get(i).getImgFileUrl());
                                        } else if (items.get(i).getDetailKind().equals("1")) {
                                            arrayTypes.add("UU");
                                            imgfileurls.add(items.get(i).getContentsUrl());
                                        } else {
                                            arrayTypes.add("VU");
                                            imgfileurls.add(items.get(i).getVideoId());
                                        }
                                    }
                                }
                                // Goes through appendUploadItems, so in update mode this first
                                // load consumes firstLoad without scrolling to the bottom.
                                appendUploadItems(imgfileurls, arrayTypes);
                            }
                        }
                    }
                    dismissLoading();
                } catch (Exception e) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Empties both text fields and both adapters. The visibility checks that follow then hide the
     * tag list and the upload hint because both counts are now 0.
     */
    private void clearInputs() {
        try {
            binding.qnaTitle.setText("");
            binding.qnaTitle.clearFocus();

            binding.qnaDetailEdt.setText("");
            binding.qnaDetailEdt.clearFocus();

            if (tagAdapter != null && tagAdapter != null) {
                tagAdapter.clearItems();
                try {
                    if (tagAdapter.getItemCount() > 0) {
                        binding.qnaTagRecycler.setVisibility(View.VISIBLE);
                    } else {
                        binding.qnaTagRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
            if (uploadAdapter != null && uploadAdapter != null) {
                uploadAdapter.clearItems();
                if (uploadAdapter.getItemCount() > 0) {
                    binding.qnaUploadMsg2.setVisibility(View.VISIBLE);
                } else {
                    binding.qnaUploadMsg2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Only null and "" fail, so a whitespace-only string such as " " counts as valid and is
     * written into the field.
     */
    public boolean isValidString(String str) {
        return (str != null && str.length() > 0);
    }

    /**
     * Dispatches clicks by view id. The activity is set on the binding in onCreate so the layout
     * can route clicks here.
     */
    public void itemClick(View v) {
        switch (v.getId()) {
            case R.id.qnaPolicyGuide:
                try {
                    Intent intent = new Intent(context, SubWebViewActivity.class);
                    // The policy page URL is built from the API base URL. Request code 411 has no
                    // case in onActivityResult, so this screen's result is not acted on.
                    intent.putExtra("URL", ServerConfig.BASE_API_URL+"/renew/review/policyGuide.do?menuCd=qna");
                    intent.putExtra("TITLE", "게시글 운영정책 안내");
                    intent.putExtra("HEADER", "right");
                    startActivityForResult(intent, 411);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.qnaHideKeyboard:
                try {
                    KeyboardUtils.hideKeyboard(context, binding.qnaDetailEdt);
                    KeyboardUtils.hideKeyboard(context, binding.qnaTitle);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.btnQnaHashtagAdd:
                // addTag ignores "", so pressing add with an empty field adds nothing, and the
                // field is cleared either way.
                addTag(binding.etCustomQnaHashtag.getText().toString());
                binding.etCustomQnaHashtag.setText("");
                break;
            // Checks run in this order: title, detail presence, detail length of at least 30 after
            // trimming, at most 10 media items, and a total local file size of at most 104,857,600
            // bytes. Only then does the write-time rule apply, which update mode bypasses. If it
            // fails, the write-limit dialog appears instead of the confirmation.
            case R.id.btnQnaSave:
                // length() counts raw characters including spaces, so a 29-character title is
                // rejected with the same toast as an empty one.
                if ("".equals(binding.qnaTitle.getText().toString()) || binding.qnaTitle.length() > 28) {
                    Toast.makeText(context, "제목을 입력해 주세요.", Toast.LENGTH_LONG).show();
                } else if ("".equals(binding.qnaDetailEdt.getText().toString()) || getTrimmedLength(binding.qnaDetailEdt.getText().toString()) < 1) {
                    Toast.makeText(context, "질문 상세를 입력해주세요.", Toast.LENGTH_LONG).show();
                } else {
                    // A detail of 25 letters padded with spaces still trims to 25 and is rejected,
                    // because only the trimmed length counts.
                    if (getTrimmedLength(binding.qnaDetailEdt.getText().toString()) > 0 && getTrimmedLength(binding.qnaDetailEdt.getText().toString()) < 30) {
                        Toast.makeText(context, "질문 상세를 30자 이상 입력해주세요.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (uploadAdapter.getItemCount() > 10) {
                        Toast.makeText(context, "사진/동영상 링크 포함 최대 10건 등록가능합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (getUploadTotalSize() > 100 * 1024 * 1024) {
                        Toast.makeText(context, "업로드 용량이 초과 되었습니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if("U".equals(writeMode) || AppUtils.isQnAWriteTime(context)){
                        final CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(dialog, false, "고민을 " + actionLabel + "하시겠습니까?", R.string.android_yes, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.setDismiss();
                                // Action "w" makes UploadTask hand its part map to saveQna. The
                                // finishAfter flag is unused for this action.
                                new UploadTask("w", false).execute();
                            }
                        }, R.string.android_no, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.setDismiss();
                            }
                        });
                    }else{
                        CommonUtils.showWriteLimitDialog(context, "q");
                    }

                }
                break;
            // Confirming runs a temp save with action "e" and finishAfter false. After success,
            // the result dialog only dismisses and the screen stays open.
            case R.id.btnQnaCancel:
                try {
                    final CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_1, R.string.write_empty_save_btn_1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.setDismiss();
                            new UploadTask("e", false).execute();
                        }
                    }, android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.setDismiss();
                        }
                    });
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            // The limit is checked before opening the link screen. Its result comes back through
            // the QNA_ADD_IMAGE case in onActivityResult.
            case R.id.qnaAddLink:
                if (uploadAdapter.getItemCount() >= 10) {
                    Toast.makeText(context, "사진/동영상 링크 포함 최대 10건 등록가능합니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent qnaImageLinkIntent = new Intent(context, QnaAddLinkActivity.class);
                    startActivityForResult(qnaImageLinkIntent, QNA_ADD_IMAGE);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                }
                break;
            case R.id.qnaDelete:
                try {
                    final CommonDialog.Builder dialog = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(dialog, false, R.string.write_empty_save_msg_4, R.string.write_empty_save_btn_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.setDismiss();
                            // Shows loading, empties the form, then refills it from the server's
                            // temp-saved draft. loadTempSave dismisses the loading dialog when it
                            // finishes.
                            showLoading10();
                            clearInputs();
                            loadTempSave();
                        }
                    }, android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.setDismiss();
                        }
                    });
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.qnaAddImage:
                if (uploadAdapter.getItemCount() >= 10) {
                    Toast.makeText(context, "사진/동영상 링크 포함 최대 10건 등록가능합니다.", Toast.LENGTH_SHORT).show();
                } else {
                    // uploadType is set before the permission check because both openGallery
                    // paths, direct and after the permission result, read it.
                    uploadType = "image";
                    checkStoragePermission();
                }
                break;
        }
    }

    /**
     * Clears all existing tags, then adds one tag per comma-separated piece. "a,b" adds a and b,
     * while "" splits to [""] and addTag drops it, leaving no tags.
     */
    private void addHashTags(String tag) {
        try {
            if (tagAdapter != null) {
                tagAdapter.clearItems();
                try {
                    if (tagAdapter.getItemCount() > 0) {
                        binding.qnaTagRecycler.setVisibility(View.VISIBLE);
                    } else {
                        binding.qnaTagRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String[] arrayTag = splitTags(tag);
        if (arrayTag.length >= 0) {
            if ("".equals(arrayTag)) {
            } else {
                for (int i = 0; i < arrayTag.length; i++) {
                    addTag(arrayTag[i]);
                }
            }
        }
    }

    /**
     * Pairs the two lists by index, so arrayTypes must be at least as long as imgfileurls. It
     * appends to the current items and does not scroll.
     */
    private void addUploadItemsWithType(ArrayList<String> imgfileurls, ArrayList<String> arrayTypes) {
        List<UploadItem> photoList = new ArrayList<>();
        for (int i = 0; i < imgfileurls.size(); i++) {
            photoList.add(new UploadItem(arrayTypes.get(i), imgfileurls.get(i)));
        }
        uploadAdapter.addItems(photoList);
        uploadAdapter.notifyDataSetChanged();
    }

    private void setupTagInput() {
        // Tapping the tag area opens the hashtag input panel, focuses it and shows the keyboard.
        // Each scrollToView call schedules a smooth scroll 200 ms later.
        binding.qnaTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToView(binding.qnaTagRecycler, binding.nestedScrollView, 0);
                binding.liCustomQnaHashtag.setVisibility(View.VISIBLE);
                binding.etCustomQnaHashtag.requestFocus();
                KeyboardUtils.showKeyboard(context,binding.etCustomQnaHashtag);
                scrollToView(binding.qnaTagRecycler, binding.nestedScrollView, 0);
            }
        });
        // tagListener must already be assigned here, which onCreate does before calling this
        // method.
        tagAdapter = new TagAdapter(context, tagListener);
        com.google.android.flexbox.FlexboxLayoutManager flexboxLayoutManager = new com.google.android.flexbox.FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.qnaTagRecycler.setHasFixedSize(true);
        binding.qnaTagRecycler.setLayoutManager(flexboxLayoutManager);
        binding.qnaTagRecycler.setAdapter(tagAdapter);
        // An empty list is added so the recycler starts out hidden by the count check below.
        ArrayList<TagItem> list = new ArrayList<>();
        tagAdapter.addItems(list);
        try {
            if (tagAdapter.getItemCount() > 0) {
                binding.qnaTagRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.qnaTagRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        // hashtags may not contain whitespace
        binding.etCustomQnaHashtag.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                for (int n = start; n < end; n++) {
                    if (Character.isWhitespace(src.charAt(n))) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Keeps the text from before each change. When the text grows past 10 characters, the old
        // text is restored and the cursor moves to the end. That restore fires the watcher again,
        // but the restored text is at most 10 characters, so it does not loop.
        binding.etCustomQnaHashtag.addTextChangedListener(new TextWatcher() {
            String previousString = "";

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousString = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 10) {
                    Toast.makeText(context, "해시태그는 10자까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
                    binding.etCustomQnaHashtag.setText(previousString);
                    binding.etCustomQnaHashtag.setSelection(binding.etCustomQnaHashtag.getText().length());
                }
            }
        });
    }

    /**
     * Builds the item type from the source and checkType. "youtube" gives "U" plus checkType and
     * anything else gives "I" plus checkType; onActivityResult passes "I", so the types are "UI"
     * or "II". "II" entries are kept only when non-null and the file exists, and an entry whose
     * existence check throws is still added. Other types are added as they are.
     */
    private void addSelectedImages(ArrayList<String> imageList, String type, String checkType) {
        String kind_type = "";
        if (type.equals("youtube")) {
            kind_type = "U" + checkType;
        } else {
            kind_type = "I" + checkType;
        }
        List<UploadItem> photoList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if ("II".equals(kind_type)) {
                if (imageList.get(i) != null) {
                    try {
                        if (new File(imageList.get(i)).exists()) {
                            photoList.add(new UploadItem(kind_type, imageList.get(i)));
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        photoList.add(new UploadItem(kind_type, imageList.get(i)));
                    }
                }
            } else {
                photoList.add(new UploadItem(kind_type, imageList.get(i)));
            }
        }
        uploadAdapter.addItems(photoList);
        uploadAdapter.notifyDataSetChanged();
        // Shares firstLoad with appendUploadItems. In update mode the first of the two to run
        // skips the bottom scroll, and insert mode always scrolls to the bottom.
        if ("U".equals(writeMode)) {
            if (firstLoad) {
                binding.nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            } else {
                firstLoad = true;
            }
        } else {
            binding.nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
        try {
            if (uploadAdapter.getItemCount() > 0) {
                binding.qnaUploadMsg2.setVisibility(View.VISIBLE);
                // The 500 ms delay gives the list time to lay out the new items before it scrolls
                // smoothly to the last one.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.qnaUploadItemsRV.smoothScrollToPosition(uploadAdapter.getItemCount() - 1);
                    }
                }, 500);
            } else {
                binding.qnaUploadMsg2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Appends the given items the same way as addUploadItemsWithType, then applies the same
     * firstLoad rule for scrolling. It does not update the upload hint.
     */
    private void appendUploadItems(ArrayList<String> imgfileurls, ArrayList<String> arrayTypes) {
        List<UploadItem> photoList = new ArrayList<>();
        for (int i = 0; i < imgfileurls.size(); i++) {
            photoList.add(new UploadItem(arrayTypes.get(i), imgfileurls.get(i)));
        }
        uploadAdapter.addItems(photoList);
        uploadAdapter.notifyDataSetChanged();
        if ("U".equals(writeMode)) {
            if (firstLoad) {
                binding.nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            } else {
                firstLoad = true;
            }
        } else {
            binding.nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    private void showLoading10() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Appends non-empty tags at the end without checking for duplicates, so adding "a" twice gives
     * two tags. The list's visibility is then recomputed.
     */
    private void addTag(String tag) {
        if (!"".equals(tag)) {

            TagItem tagInfo = new TagItem(tag);
            tagAdapter.addItem(tagAdapter.getItemCount(), tagInfo);
            try {
                if (tagAdapter.getItemCount() > 0) {
                    binding.qnaTagRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.qnaTagRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * "a,b" gives ["a","b"], "a" gives ["a"], and "" gives [""]. String.split drops trailing empty
     * pieces, so "a,b," gives ["a","b"].
     */
    private String[] splitTags(String hashTag) {
        if (!"".equals(hashTag)) {
            if (hashTag.contains(",")) {
                return hashTag.split(",");
            } else {
                return new String[]{hashTag};
            }
        } else {
            return new String[]{""};
        }
    }

    /**
     * Passes the current item count as "selectedImagesCount" along with "viewname" "qna" and the
     * type. The result returns under QNA_ADD_IMAGE.
     */
    private void openGallery(String type) {
        Intent gotoGallery = new Intent(context, CustomGalleryActivity.class);
        gotoGallery.putExtra("viewname", "qna");
        gotoGallery.putExtra("type", type);
        gotoGallery.putExtra("selectedImagesCount", uploadAdapter.getItemCount());
        startActivityForResult(gotoGallery, QNA_ADD_IMAGE);
        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
    }

    /**
     * Only RESULT_OK results with QNA_ADD_IMAGE add items. If any existing item has type "UI" or
     * "UU" and the incoming type is "youtube" or "UU", the result is rejected with a toast. That
     * early return also skips the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case QNA_ADD_IMAGE:
                        String type = data.getStringExtra("type");
                        // only one video link may be attached
                        if(uploadAdapter.getItemCount() > 0){
                            for(int i = 0 ; i < uploadAdapter.getList().size(); i++){
                                if(uploadAdapter.getItem(i).getType().equals("UI") || uploadAdapter.getItem(i).getType().equals("UU")){
                                    if("youtube".equals(type) || "UU".equals(type)){
                                        Toast.makeText(context, "영상링크는 1개만 올릴수 있습니다.", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                        }
                        // Passes "I" as checkType, so the new items get type "UI" for "youtube"
                        // and "II" for everything else.
                        addSelectedImages(data.getStringArrayListExtra("imageList"), type, "I");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back shows the same confirmation as the close button instead of finishing immediately.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Builds the multipart part map in doInBackground and dispatches it on the main thread. Action
     * "w" goes to saveQna and "e" goes to saveTempQna, and finishAfter is forwarded only for "e".
     */
    private class UploadTask extends AsyncTask<Void, Void, Map<String, RequestBody>> {

        String action = "";
        boolean finishAfter = false;

        public UploadTask(String action, boolean finishAfter) {
            this.action = action;
            this.finishAfter = finishAfter;
        }

        /**
         * Each item index i yields the keys arrayText, arrayFile and arrayType, each suffixed with
         * i. For a URL path, the text holds the id after "atchFileId=" with type "IU" when that
         * marker is present, otherwise the full URL with type "U", and the file part is empty. For
         * a local path, an existing file is sent as the file part, "II" files after re-encoding,
         * and a missing file sends its path as text. An exception returns the map filled so far.
         */
        @Override
        protected Map<String, RequestBody> doInBackground(Void... voids) {
            Map<String, RequestBody> sendData = new HashMap<>();
            try {
                if (uploadAdapter != null) {
                    if (uploadAdapter.getItemCount() > 0) {
                        for (int i = 0; i < uploadAdapter.getList().size(); i++) {
                            if (uploadAdapter.getItem(i).getPath() != null) {
                                RequestBody requestBody = null;
                                if (uploadAdapter.getItem(i).getPath().toString().indexOf("http") > -1) {
                                    // The split happens before the contains check. For
                                    // "...?atchFileId=123", index 1 is "123"; without the marker
                                    // the split result is unused.
                                    String[] splitStr = uploadAdapter.getItem(i).getPath().toString().split("atchFileId=");
                                    if (uploadAdapter.getItem(i).getPath().toString().contains("atchFileId")) {
                                        requestBody = RequestBody.create(MediaType.parse("text/*"), splitStr[1]);
                                        sendData.put("arrayType" + String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), "IU"));
                                    } else {
                                        requestBody = RequestBody.create(MediaType.parse("text/*"), uploadAdapter.getItem(i).getPath().toString());
                                        sendData.put("arrayType" + String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), "U"));
                                    }

                                    sendData.put("arrayFile" + String.valueOf(i), RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                                    sendData.put("arrayText" + String.valueOf(i), requestBody);
                                } else {
                                    String path = uploadAdapter.getItem(i).getPath().toString();
                                    File file = new File(path);
                                    if (file.exists()) {
                                        if (uploadAdapter.getItem(i).getType().equals("II")) {
                                            try {
                                                // "II" files are re-encoded through ImageUtils
                                                // before upload. An IOException or
                                                // NullPointerException sends an empty file body
                                                // instead, so the index keeps all its keys.
                                                file = ImageUtils.bitmapToFile(context, path);
                                                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            }
                                        } else {
                                            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        }
                                        sendData.put("arrayText" + String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), ""));
                                    } else {
                                        requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                        sendData.put("arrayText" + String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), path));
                                    }
                                    // The name is taken from the file actually sent, so the
                                    // re-encoded file's name is used when conversion succeeded.
                                    String fileName = file.getPath();
                                    int lastPathIndex = fileName.lastIndexOf("/");
                                    String fileName2 = fileName.substring(lastPathIndex + 1);
                                    // the part name carries the file name for the multipart header
                                    sendData.put("arrayFile" + String.valueOf(i) + "\"; filename=\"" + fileName2, requestBody);
                                    sendData.put("arrayType" + String.valueOf(i), RequestBody.create(MediaType.parse("text/*"), uploadAdapter.getItem(i).getType()));
                                }
                            }
                        }
                    } else {
                        // With no items, one empty set of keys at index 0 is still sent, so the
                        // request always includes these fields.
                        sendData.put("arrayText" + String.valueOf(0), RequestBody.create(MediaType.parse("text/*"), ""));
                        sendData.put("arrayFile" + String.valueOf(0), RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                        sendData.put("arrayType" + String.valueOf(0), RequestBody.create(MediaType.parse("text/*"), ""));
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            return sendData;
        }

        @Override
        protected void onPostExecute(Map<String, RequestBody> response) {
            if ("w".equals(action)) {
                saveQna(response);
            } else if ("e".equals(action)) {
                saveTempQna(response, finishAfter);
            }
            super.onPostExecute(response);
        }

        @Override
        protected void onPreExecute() {
            showLoading10();
            SLog.d("review upload start");
            super.onPreExecute();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qna;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        // The client uses one-minute connect, read and write timeouts. Logging is set to NONE, so
        // the logging interceptor records nothing.
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).addNetworkInterceptor(new MPMInterceptor()).addInterceptor(loggingInterceptor).build();
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(okHttpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        qnaApi = retrofit.create(HandsetApiService.class);
        loadingDialog = new LoadingDialog(context);
        firstLoad = false;
        actionLabel = "등록";
        writeMode = "I";
        // Must come before setupTagInput, which passes tagListener to the TagAdapter constructor.
        tagListener = this;
        setupListeners();
        setupUploadList();
        setupTagInput();
        try {
            // When the soft keyboard hides, an open hashtag panel is closed and its unsent text
            // discarded, the same as a tap outside it.
            KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    if (!isVisible) {
                        if(binding.liCustomQnaHashtag.getVisibility() == View.VISIBLE) {
                            binding.etCustomQnaHashtag.clearFocus();
                            binding.liCustomQnaHashtag.setVisibility(View.GONE);
                            binding.etCustomQnaHashtag.setText("");
                        }
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Update mode shows loading, takes both ids from the extras and starts loadQnaDetail.
        // loadQnaDetail dismisses the loading dialog when it finishes.
        if (getIntent().getStringExtra("qnaType").equals("qna_update")) {
            showLoading10();
            qnaSeq = getIntent().getStringExtra("qSeq");
            saveSeq = getIntent().getStringExtra("sSeq");
            writeMode = "U";
            loadQnaDetail(saveSeq, qnaSeq);
            actionLabel = "수정";
        }
        // Non-empty sSeq and qSeq extras are also taken in insert mode, so a temp save or save can
        // carry them.
        if (getIntent().getStringExtra("sSeq") != null && !"".equals(getIntent().getStringExtra("sSeq"))) {
            saveSeq = getIntent().getStringExtra("sSeq");
        }
        if (getIntent().getStringExtra("qSeq") != null && !"".equals(getIntent().getStringExtra("qSeq"))) {
            qnaSeq = getIntent().getStringExtra("qSeq");
        }
        KeyboardUtils.hideKeyboard(context, binding.qnaDetailEdt);
        KeyboardUtils.hideKeyboard(context, binding.qnaTitle);

        binding.qnaFullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(context, binding.qnaDetailEdt);
                KeyboardUtils.hideKeyboard(context, binding.qnaTitle);
                if(binding.liCustomQnaHashtag.getVisibility() == View.VISIBLE) {
                    binding.etCustomQnaHashtag.clearFocus();
                    KeyboardUtils.hideKeyboard(context, binding.etCustomQnaHashtag);
                    binding.liCustomQnaHashtag.setVisibility(View.GONE);
                    binding.etCustomQnaHashtag.setText("");
                }
            }
        });
        binding.header.tvHeaderTitle.setText("고민 작성");
        // Only insert mode shows the temp-save and draft-load controls, so an existing post cannot
        // be temp-saved over.
        if ("I".equals(writeMode)) {
            binding.qnaEmptyLine.setVisibility(View.GONE);
            binding.qnaEmptySaveGet.setVisibility(View.VISIBLE);
            binding.btnQnaEmptySave.setVisibility(View.VISIBLE);
        } else {
            binding.qnaEmptyLine.setVisibility(View.VISIBLE);
            binding.qnaEmptySaveGet.setVisibility(View.GONE);
            binding.btnQnaEmptySave.setVisibility(View.GONE);
        }

        try {
            new GoogleAnalyticsHelper(context).sendScreenName("커뮤니티^뷰티Q&A^쓰기");
            // Posted so the scroll to the top runs after the first layout pass.
            binding.nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.nestedScrollView.scrollTo(0, 0);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes the keyboard toggle listener registered in onCreate, together with any
            // others KeyboardUtils holds.
            KeyboardUtils.removeAllKeyboardToggleListeners();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onRemoveItem() {
        if (uploadAdapter.getItemCount() > 0) {
            binding.qnaUploadMsg2.setVisibility(View.VISIBLE);
        } else {
            binding.qnaUploadMsg2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemoveTag() {
        try {
            if (tagAdapter.getItemCount() > 0) {
                binding.qnaTagRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.qnaTagRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6767) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery(uploadType);
            } else {
                SLog.d("PERMISSION:::거부");
            }
        }
    }

    @Override
    public void onStartDrag(MediaAdapter.MediaViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void refreshView() {

    }

    // walks up the parents summing their offsets, then scrolls the container to that position
    public void scrollToView(final View view, final ScrollView scrollView, final int scrollY) {
        // Each level subtracts 60, so a view 300 px into a parent that sits 500 px into the scroll
        // view gives 0+300-60 = 240, then 240+500-60 = 680. The scroll to 680 happens 200 ms
        // later.
        if (view == null || view == scrollView) {
            if (scrollView != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, scrollY);
                    }
                }, 200);
            }
        } else {
            scrollToView((View) view.getParent(), scrollView, scrollY + view.getTop() - 60);
        }
    }
}
