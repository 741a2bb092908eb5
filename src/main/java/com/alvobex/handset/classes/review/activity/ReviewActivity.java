/*
 * Drives the review form screen: it takes a product, a purchase place, a star rating, per-aspect
 * satisfaction pages, three text fields capped at 3000 trimmed characters together, up to 15
 * hashtags and up to 10 photos, videos or links, then posts them as a multipart request. The
 * intent extra reviewType decides whether onCreate loads an existing review for editing, loads a
 * fixed product or leaves the form empty. Server replies arrive on Retrofit callbacks that fill
 * fields and close the shared static progress dialog. Submission runs validateAndSubmit, then
 * compressAndUpload for local videos, then MediaUploadTask to build the file map off the main
 * thread, then submitReview, or submitEmptyReview for a temporary save; the ReviewCallback methods
 * restore and store a local backup, counting finished steps before closing the dialog.
 */
package com.alvobex.handset.classes.review.activity;

import com.alvobex.handset.R;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.classes.review.ItemMoveCallback;
import com.alvobex.handset.classes.review.OnRemoveTagListener;
import com.alvobex.handset.classes.review.media.MediaOrderAdapter;
import com.alvobex.handset.classes.review.media.ReviewPagerAdapter;
import com.alvobex.handset.classes.review.media.TagAdapter;
import com.alvobex.handset.classes.review.rating.RatingPageFragment;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.alvobex.handset.classes.main.community.viewing.TagItem;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.db.bak.review.Review;
import com.alvobex.handset.db.bak.review.ReviewAttach;
import com.alvobex.handset.db.bak.review.ReviewSatisfaction;
import com.alvobex.handset.db.bak.review.task.ReviewAttachInsertTask;
import com.alvobex.handset.db.bak.review.task.ReviewCallback;
import com.alvobex.handset.db.bak.review.task.ReviewSatisfactionInsertTask;
import com.alvobex.handset.model.BlackUserStatus;
import com.alvobex.handset.model.FirstStatus;
import com.alvobex.handset.model.LimitedStatus;
import com.alvobex.handset.model.LoginSession;
import com.alvobex.handset.model.ProductSatisfaction;
import com.alvobex.handset.model.ReviewContentsItem;
import com.alvobex.handset.model.ReviewDetail;
import com.alvobex.handset.model.Satisfaction;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.RatingData;
import com.alvobex.handset.utils.ActiveLimitDialog;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonTitleCloseBtnDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The three interfaces let collaborators call back into the screen: MediaOrderAdapter asks
 * onStartDrag to begin a reorder drag through itemTouchHelper, TagAdapter reports removed hashtags
 * through onRemoveTag, and the backup database tasks deliver select and insert results through the
 * ReviewCallback methods.
 */
public class ReviewActivity extends BaseDataBindingActivity<ReviewBinding> implements MediaOrderAdapter.OnStartDragListener, OnRemoveTagListener, ReviewCallback {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on ITEM_SELECT for the
     * product picker, IMAGE_SELECT for both the custom gallery and the link activity, and
     * PURCHASE_PLACE_SELECT for the purchase place list. ITEM_CANCEL is not referenced by any
     * method here.
     */
    public static final int ITEM_SELECT = 3231;
    public static final int ITEM_CANCEL = 5223;
    public static final int IMAGE_SELECT = 5435;
    public static final int PURCHASE_PLACE_SELECT = 2104;

    /**
     * Static, so the static helpers showProgressDialog and dismissProgressDialog can reach it;
     * every new instance overwrites it in onCreate, so the most recently created screen owns the
     * dialog that all callbacks show and dismiss.
     */
    private static LoadingDialog loadingDialog;
    /**
     * Remembers the dialog this instance created, so onDestroy only dismisses and clears the
     * shared static field when no later instance has replaced it.
     */
    private LoadingDialog ownLoadingDialog;

    //Retrofit
    private HandsetApiService reviewApi;
    /**
     * Built once in onCreate and used only to create reviewApi, which every request in this class
     * goes through.
     */
    private Retrofit retrofit;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * Empty unless the screen was opened with review_write_C or a loaded review carries one; while
     * non-empty, updatePlaceControls hides the place picker and product change icons, and itemClik
     * refuses to reopen the product or place pickers. It is sent with both the final and the
     * temporary save.
     */
    private String custSalCode = "";
    /**
     * Display labels of purchase places; index i here matches index i of storeCodes, and
     * toDisplayPlace and toStoreCode translate between the two arrays by that shared index, so
     * both must keep the same length and order.
     */
    private String[] storeNames = {"아모레퍼시픽 온라인 몰",
                                   "외부 온라인 몰 (G마켓, 11번가, 네이버쇼핑 등)", "로드샵 (아리따움, 이니스프리 등)", "드럭스토어 (올리브영, 롭스 등)"};
    /**
     * Codes the server uses for each place, at the same indexes as storeNames; submitReview
     * converts the shown label back to one of these before posting.
     */
    private String[] storeCodes = {"AP몰", "온라인", "로드샵", "드럭스토어"};
    /**
     * Place values from a string-array resource; itemClik and the restore paths search it for
     * purchasePlace to find the index the place list should preselect.
     */
    private String[] storeCodeArray;

    /**
     * Text of the chosen place as set by the place list result, the review_write_C intent or a
     * restored review; it is compared against storeCodeArray to preselect an entry.
     */
    private String purchasePlace;

    /**
     * Empty for a new review; in edit mode it holds the intent's review number, which
     * loadReviewDetail fetches and both save calls send back.
     */
    private String reviewNumber;
    /**
     * Set from the intent or product picker result; "V" makes showProductInfo hide the product
     * change icon, and itemClik then ignores taps on the product image.
     */
    private String protocolType;
    private String productName;
    private String brandName;
    private String thumbnailPath;
    private String apYn;
    private String categoryCd;
    /**
     * Pipe-separated tag text from the product, the server review or the backup row; applyHashtags
     * splits it into tag chips.
     */
    private String hashtags;

    /**
     * Set to this activity in onCreate and handed to TagAdapter, so it must be assigned before
     * initTagInput runs.
     */
    private OnRemoveTagListener callback;
    /**
     * Holds "등록" for a new review or "수정" in edit mode; it is inserted into the confirm dialog
     * text, picks the exit message, controls the scroll behaviour after adding attachments and
     * skips the write-time check for edits.
     */
    private String writeMode;
    /**
     * Sent as the request type of both save calls: "I" for a new review and "U" when onCreate
     * loads an existing one.
     */
    private String reviewType;
    /**
     * In edit mode the first batch of attachments only sets this flag instead of scrolling the
     * page to the bottom; later batches see it true and scroll.
     */
    private Boolean scrollPending;

    /**
     * Attachments rebuilt from the backup database, held here while a storage permission request
     * may still be pending, then copied into the adapter by restoreSavedItems.
     */
    private List<UploadItem> savedItems;
    private TagAdapter tagAdapter;
    private MediaOrderAdapter uploadAdapter;
    private ItemTouchHelper itemTouchHelper;

    private String mediaType;
    private String productCode;

    /**
     * Trimmed lengths of the three text fields as last seen by lengthWatcher, and their sum, which
     * must stay at or below 3000.
     */
    private int strengthLength, weaknessLength, etcLength, totalLength;

    /**
     * insertCount counts backup insert tasks started and insertDoneCount counts those reported
     * finished; loadDoneCount counts the three restore callbacks. Each reaches its target before
     * the progress dialog is dismissed.
     */
    private int insertDoneCount;
    private int insertCount;
    private int loadDoneCount;

    /**
     * Read from the intent extra tempType and sent with the final save; the value "VM" also
     * triggers the period notice dialog in onCreate. It may be null when the extra is missing.
     */
    private String tempType;

    /**
     * The header close button, found by id in initListeners; tapping it asks for exit confirmation
     * instead of closing directly.
     */
    private ConstraintLayout closeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void refreshView() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first, since binding and context are used by every following
        // line.
        super.onCreate(savedInstanceState);
        // Exposes this activity to the layout's binding variables so layout click handlers can
        // reach itemClik.
        binding.setActivity(this);
        binding.header.tvHeaderTitle.setText(getResources().getString(R.string.review_title));

        // Retrofit 초기화
        loggingInterceptor = new HttpLoggingInterceptor();
        // Logging level NONE keeps request and response bodies, including uploaded files, out of
        // the log even though the interceptor is installed.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // All three timeouts are five minutes, so a stalled multipart upload keeps the progress
        // dialog visible for up to that long before onFailure runs.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        // The same base URL is also prefixed to relative thumbnail paths in showProductInfo and
        // used for the web pages opened from goReviewWrite and itemClik.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
        reviewApi = retrofit.create(HandsetApiService.class);
        // Replaces the shared static dialog with one bound to this screen; ownLoadingDialog
        // records it for the ownership check in onDestroy.
        loadingDialog = new LoadingDialog(context);
        ownLoadingDialog = loadingDialog;

        storeCodeArray = getResources().getStringArray(R.array.purchase_store_code);

        // Defaults for a new review; resetForm assigns the same list when a temporary save is
        // loaded, so the two must be kept in step.
        productCode = "";
        protocolType = "";
        productName = "";
        brandName = "";
        thumbnailPath = "";
        apYn = "";
        categoryCd = "";
        hashtags = "";
        reviewNumber = "";
        reviewType = "I";
        mediaType = "";
        writeMode = "등록";
        tempType = "";
        scrollPending = false;
        insertDoneCount = 0;
        insertCount = 0;
        loadDoneCount = 0;
        // Must be set before initTagInput below, which passes it to TagAdapter.
        callback = this;
        purchasePlace = "";

        // Installs the rating, text length and touch listeners before any field is filled, so
        // restored text also updates the character counter.
        initListeners();

        try {
            // When the soft keyboard closes, the hashtag input row is collapsed and loses focus,
            // so it never stays open without a keyboard.
            KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    if (!isVisible) {
                        if (binding.liCustomReviewHashtag.getVisibility() == View.VISIBLE) {
                            binding.etCustomReviewHashtag.clearFocus();
                            binding.liCustomReviewHashtag.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt1);

        // Both adapters are created here, before any request is sent, because the response
        // callbacks add tags and attachments to them.
        initTagInput();
        initUploadList();

        // Chooses the opening mode from the extra; a value matched by none of the branches, such
        // as review_write_L from goReviewWrite, leaves an empty write form where the user picks
        // the product.
        String brdType = getIntent().getStringExtra("reviewType");
        // Edit mode: the review is fetched by number and writeMode switches to edit, which later
        // hides the temporary save controls and skips the monthly limit check.
        if (brdType.equals("review_update")) { //수정모드
            reviewType = "U";
            binding.header.tvHeaderTitle.setText(getResources().getString(R.string.review_title));
            reviewNumber = getIntent().getStringExtra("reviewNumber");

            showProgressDialog();

            loadReviewDetail(reviewNumber);
            writeMode = "수정";
        } else if (brdType.equals("review_write_V")) {
            reviewType = "I";
            productCode = getIntent().getStringExtra("productCode");
            protocolType = getIntent().getStringExtra("protocolType");

            showProgressDialog();

            loadProductDetail(productCode);
        } else if (brdType.equals("review_write_C")) {
            reviewType = "I";
            productCode = getIntent().getStringExtra("productCode");
            protocolType = getIntent().getStringExtra("protocolType");

            purchasePlace = toDisplayPlace(getIntent().getStringExtra("storeKind"));
            custSalCode = getIntent().getStringExtra("custSalCode");

            binding.reviewObjectPlaceLayout.setVisibility(View.GONE);
            binding.reviewPlaceSelectLayout.setVisibility(View.VISIBLE);
            binding.reviewPlaceSelectTitle.setText(purchasePlace);

            showProgressDialog();

            loadProductDetail(productCode);

            // Runs immediately with the intent's custSalCode so the place picker is hidden before
            // the product request returns.
            updatePlaceControls(custSalCode, false);
        }

        // 작성 모드에서만 임시저장 버튼을 노출
        if ("I".equals(reviewType)) {
            binding.reviewEmptyLine.setVisibility(View.GONE);
            binding.reviewEmptySaveGet.setVisibility(View.VISIBLE);
            binding.btnReviewEmptySave.setVisibility(View.VISIBLE);
        } else {
            binding.reviewEmptyLine.setVisibility(View.VISIBLE);
            binding.reviewEmptySaveGet.setVisibility(View.GONE);
            binding.btnReviewEmptySave.setVisibility(View.GONE);
        }

        // Tapping the empty page area closes the keyboard for all three text fields and collapses
        // the hashtag input row if it is open.
        binding.reviewFullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt1);
                KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt2);
                KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt3);
                if (binding.liCustomReviewHashtag.getVisibility() == View.VISIBLE) {
                    binding.etCustomReviewHashtag.clearFocus();
                    KeyboardUtils.hideKeyboard(context, binding.etCustomReviewHashtag);
                    binding.liCustomReviewHashtag.setVisibility(View.GONE);
                }
            }
        });

        // Losing focus is another way the hashtag row collapses, alongside the keyboard toggle
        // listener and outside touches.
        binding.etCustomReviewHashtag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (binding.liCustomReviewHashtag.getVisibility() == View.VISIBLE) {
                        binding.liCustomReviewHashtag.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Enforces the 10-character hashtag limit while typing: beforeTextChanged keeps the
        // previous text, and onTextChanged restores it when the new text is longer. Typing an
        // eleventh character into "abcdefghij" shows the toast and puts back "abcdefghij" with the
        // caret at its end; the restored text is at most 10 characters, so re-entering this
        // watcher does not repeat the reset.
        binding.etCustomReviewHashtag.addTextChangedListener(new TextWatcher() {
            String searchWord = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                searchWord = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 10) {
                        Toast.makeText(context, "해시태그는 10자까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
                        binding.etCustomReviewHashtag.setText(searchWord);
                        binding.etCustomReviewHashtag.setSelection(binding.etCustomReviewHashtag.getText().length());
                    }
                } catch (Exception ex) {
                    SLog.e(ex.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The done key adds the trimmed input as a tag and clears the field, but only when the
        // view's id equals R.id.maker_list_cursor_img; returning true consumes the action, while
        // false leaves default IME handling in place.
        binding.etCustomReviewHashtag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (view.getId() == R.id.maker_list_cursor_img) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try {
                            addHashtag(binding.etCustomReviewHashtag.getText().toString().trim());
                            binding.etCustomReviewHashtag.setText("");
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        try {
            // Screen-view analytics; posting the scroll waits until the first layout pass, so the
            // page opens at the top even after fields are filled.
            new GoogleAnalyticsHelper(context).sendScreenName("리뷰^쓰기");
            binding.nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    try { binding.nestedScrollView.scrollTo(0, 0); }
                    catch (Exception e) { SLog.e(e.toString()); }
                }
            });
        } catch (Exception e) { SLog.e(e.toString()); }

        // When the caller passes "VM", a dialog with the review period notice appears; answering
        // yes only closes the dialog and keeps the form, answering no closes the whole screen.
        tempType = getIntent().getStringExtra("tempType");
        if (tempType != null && tempType.equals("VM")) {
            CommonDialog.Builder builder = new CommonDialog.Builder(context);
            CommonUtils.showDialog(builder, false, R.string.review_write_period_info, R.string.android_yes, (View view) -> dismissDialogOnly(builder, view), R.string.android_no, (View view) -> dismissDialogAndFinish(builder, view));
        }

        // 수정모드가 아닐 때만 리뷰 등록제한을 확인
        if (!reviewType.equals("U")) {
            checkWriteLimit();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses and clears the shared dialog only when it is still the one this instance
        // created, so a newer screen's dialog is left alone.
        if (loadingDialog == ownLoadingDialog) {
            try { if (loadingDialog != null) loadingDialog.dismiss(); }
            catch (Exception e) { SLog.e(e.toString()); }
            loadingDialog = null;
        }
        ownLoadingDialog = null;
        super.onDestroy();
        // Keyboard toggle listeners are held by KeyboardUtils, so they are removed here to stop
        // callbacks into a destroyed screen.
        try { KeyboardUtils.removeAllKeyboardToggleListeners(); }
        catch (Exception e) { SLog.e(e.toString()); }
    }

    /**
     * Wires the header close button, the star rating, the character counter and the outside-touch
     * handling for the hashtag row.
     */
    private void initListeners() {
        closeLayout = findViewById(R.id.btnClose);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "닫기", "리뷰쓰기 닫기"); }
                catch (Exception e) { SLog.e(e.toString()); }
                confirmExit();
            }
        });

        // Keeps the star rating at 0.5 or more: any rating at or below zero, including a
        // programmatic setRating(0) such as in resetForm, is raised to 0.5, which fires this
        // listener again before the label is updated.
        binding.ratingBarStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating <= 0.0f) {
                    ratingBar.setRating(0.5f);
                }
                // The label shows the rating as a float string, so 4 stars shows 4.0 and a half
                // step shows 3.5.
                binding.ratingNumber.setText("" + ratingBar.getRating());

                try {
                    new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "별점 선택", brandName + "_" + productName + "_" + ratingBar.getRating());
                } catch (Exception ex) { SLog.e(ex.toString()); }
            }
        });

        // Runs when totalLength is still 0, so the counter starts with zero characters used.
        String remainLengthMsg = String.format(context.getResources().getString(R.string.review_notice_txt), totalLength);
        binding.tvReviewCnt.setText(remainLengthMsg);

        // One watcher serves all three fields; it tells them apart inside afterTextChanged.
        binding.reviewMiddle.reviewMiddleEdt1.addTextChangedListener(lengthWatcher);
        binding.reviewMiddle.reviewMiddleEdt2.addTextChangedListener(lengthWatcher);
        binding.reviewMiddle.reviewMiddleEdt3.addTextChangedListener(lengthWatcher);

        // On a touch-down outside the focused hashtag input, the input loses focus, the keyboard
        // hides and the row collapses; returning false lets the scroll view still handle the
        // touch.
        binding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        if (binding.etCustomReviewHashtag.isFocused()) {
                            Rect outRect = new Rect();
                            binding.etCustomReviewHashtag.getGlobalVisibleRect(outRect);
                            // getGlobalVisibleRect and getRawX/getRawY are both in screen
                            // coordinates, so the hit test works regardless of the scroll
                            // position.
                            if (!outRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                                binding.etCustomReviewHashtag.clearFocus();
                                KeyboardUtils.hideKeyboard(context, binding.etCustomReviewHashtag);
                                binding.liCustomReviewHashtag.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }

                return false;
            }
        });
    }

    /**
     * Keeps a running total of the trimmed lengths of the three fields and truncates the field
     * being edited once the total passes 3000.
     */
    private final TextWatcher lengthWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            SLog.i("ReviewAcitvity_beforeTextChanged", "reviewTotalCnt : " + totalLength + ", length : " + s.length());
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {

            // Finds which field changed by comparing the hash code of each field's Editable with
            // the given one, checking the first field, then the second, then the third; only the
            // matching field's stored length is refreshed.
            if (binding.reviewMiddle.reviewMiddleEdt1.getText().hashCode() == editable.hashCode()) {
                strengthLength = editable.toString().trim().length();
            } else if (binding.reviewMiddle.reviewMiddleEdt2.getText().hashCode() == editable.hashCode()) {
                weaknessLength = editable.toString().trim().length();
            } else if (binding.reviewMiddle.reviewMiddleEdt3.getText().hashCode() == editable.hashCode()) {
                etcLength = editable.toString().trim().length();
            }

            totalLength = sumLengths(strengthLength, weaknessLength, etcLength);

            // Within the limit the notice text is refreshed with the current total.
            if (totalLength <= 3000) {
                String remainLengthMsg = String.format(context.getResources().getString(R.string.review_notice_txt), totalLength);
                binding.tvReviewCnt.setText(remainLengthMsg);
            } else {
                // 3000자를 넘으면 입력 중인 칸을 잘라냄
                if (binding.reviewMiddle.reviewMiddleEdt1.getText().hashCode() == editable.hashCode()) {
                    String trimScript = editable.toString().trim();
                    trimScript = trimScript.substring(0, 3000 - (weaknessLength + etcLength));
                    binding.reviewMiddle.reviewMiddleEdt1.setText(trimScript);
                    // Moves the caret to the end of the shortened text, since setText would
                    // otherwise place it at the start.
                    binding.reviewMiddle.reviewMiddleEdt1.setSelection(binding.reviewMiddle.reviewMiddleEdt1.getText().length());
                } else if (binding.reviewMiddle.reviewMiddleEdt2.getText().hashCode() == editable.hashCode()) {
                    String trimScript = editable.toString().trim();
                    trimScript = trimScript.substring(0, 3000 - (strengthLength + etcLength));
                    binding.reviewMiddle.reviewMiddleEdt2.setText(trimScript);
                    binding.reviewMiddle.reviewMiddleEdt2.setSelection(binding.reviewMiddle.reviewMiddleEdt2.getText().length());
                } else if (binding.reviewMiddle.reviewMiddleEdt3.getText().hashCode() == editable.hashCode()) {
                    String trimScript = editable.toString().trim();
                    trimScript = trimScript.substring(0, 3000 - (strengthLength + weaknessLength));
                    binding.reviewMiddle.reviewMiddleEdt3.setText(trimScript);
                    binding.reviewMiddle.reviewMiddleEdt3.setSelection(binding.reviewMiddle.reviewMiddleEdt3.getText().length());
                }
            }
        }
    };

    /**
     * Decides whether the write popup should appear by comparing a stored close date with today as
     * integers. With nothing stored the value is "0", so 0 minus today's number is negative and
     * the popup shows; after the 30-day button stores a later day, the difference stays at zero or
     * above until that day has passed. If either value fails to parse, closeDay stays 0 and the
     * popup is not shown.
     */
    private boolean shouldShowWritePopup() {
        boolean result = false;

        String aMonthCloseDate = "0";
        if (AppPreferences.getInstance(context).getPREF_APP_REVIEW_WRITE_POPUP_CLOSE_DATE().isEmpty() || AppPreferences.getInstance(context).getPREF_APP_REVIEW_WRITE_POPUP_CLOSE_DATE() == null) {
            aMonthCloseDate = "0";
        } else {
            aMonthCloseDate = AppPreferences.getInstance(context).getPREF_APP_REVIEW_WRITE_POPUP_CLOSE_DATE();
        }

        String nowLocalDate = AppUtils.getLocalDay();

        int closeDay = 0;
        try {
            closeDay = Integer.parseInt(aMonthCloseDate) - Integer.parseInt(nowLocalDate);
        } catch (Exception e) {
            SLog.e("CloseDay  :::  " + e.getMessage());
        }

        SLog.i("PopupCloseDay ::: ", "aMonthCloseDate : " + aMonthCloseDate + ", nowLocalDate : " + nowLocalDate + ", closeDay : " + closeDay);

        if (closeDay < 0) {
            result = true;
        }
        return result;
    }

    /**
     * Closes the period notice dialog and keeps the form open.
     */
    private void dismissDialogOnly(CommonDialog.Builder builder, View view) {
        builder.setDismiss();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    /**
     * Closes the period notice dialog and the screen together.
     */
    private void dismissDialogAndFinish(CommonDialog.Builder builder, View view) {
        builder.setDismiss();
        finish();
    }

    /**
     * Trimmed length used by the validation and save paths, so whitespace-only input counts as
     * empty.
     */
    private int textLength(String text){
        return text.trim().length();
    }

    // 임시저장 복원의 세 단계(리뷰, 첨부, 만족도)가 모두 끝나면 로딩을 닫음
    private void onLoadStepDone() {
        // Each of the three ReviewCallback select methods calls this once, even when its data is
        // null, so the dialog still closes when a restore step finds nothing; only the third call
        // acts, and a fourth passes 3 without doing anything.
        try {
            loadDoneCount++;
            if (loadDoneCount == 3) {
                binding.nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.nestedScrollView.scrollTo(0, 0);
                    }
                });
                dismissProgressDialog();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Clears every field and widget before a temporary save is loaded, so values from the current
     * form cannot mix with the saved ones; custSalCode is not cleared here and is overwritten by
     * the loaded result.
     */
    private void resetForm() {
        try {
            productCode = "";
            protocolType = "";
            productName = "";
            brandName = "";
            thumbnailPath = "";
            apYn = "";
            categoryCd = "";
            hashtags = "";
            reviewNumber = "";
            reviewType = "I";
            mediaType = "";
            writeMode = "등록";
            tempType = "";

            scrollPending = false;
            insertDoneCount = 0;
            insertCount = 0;
            loadDoneCount = 0;

            binding.reviewProductName.setText("");
            binding.reviewProductBrand.setText("");
            binding.reviewProductImage.setImageResource(0);
            binding.reviewObjectSelectLayout.setVisibility(View.VISIBLE);
            binding.reviewSelectDetail.setVisibility(View.GONE);

            purchasePlace = "";
            binding.reviewPlaceSelectTitle.setText("");
            binding.reviewObjectPlaceLayout.setVisibility(View.VISIBLE);
            binding.reviewPlaceSelectLayout.setVisibility(View.GONE);

            // Setting 0 passes through the rating listener, which raises it to 0.5.
            binding.ratingBarStar.setRating((float) 0);
            // RatingData is a process-wide singleton that submitReview later reads, so it must be
            // reset along with the rating pages.
            RatingData.getInstance().initSingleton();
            binding.reviewRatingDetailLayout.setVisibility(View.GONE);

            binding.reviewMiddle.reviewMiddleEdt1.setText("");
            binding.reviewMiddle.reviewMiddleEdt1.clearFocus();
            binding.reviewMiddle.reviewMiddleEdt2.setText("");
            binding.reviewMiddle.reviewMiddleEdt2.clearFocus();
            binding.reviewMiddle.reviewMiddleEdt3.setText("");
            binding.reviewMiddle.reviewMiddleEdt3.clearFocus();

            // After clearing, the count is always 0, so the tag list is hidden.
            if (tagAdapter != null) {
                tagAdapter.clearItems();
                if (tagAdapter.getItemCount() > 0) {
                    binding.reviewMiddle.reviewTagRecycler.setVisibility(View.VISIBLE);
                } else {
                    binding.reviewMiddle.reviewTagRecycler.setVisibility(View.GONE);
                }
            }

            // Clearing the attachments also hides the attachment notice through setTextVisible.
            if (uploadAdapter != null) {
                uploadAdapter.clearItems();
                setTextVisible();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Fetches a product by code and, on result code "200", copies its name, brand, thumbnail,
     * hashtags, affiliation flag and category into fields, shows the product, replaces the tags
     * with the product's own, and builds rating pages from its satisfaction titles. Every path,
     * including failures and exceptions, dismisses the progress dialog that the caller opened.
     */
    private void loadProductDetail(String productCode) {
        reviewApi.callReviewProductDetail(productCode).enqueue(new Callback<ProductSatisfaction>() {
            @Override
            public void onFailure(Call<ProductSatisfaction> call, Throwable t) {
                SLog.e(t.toString());
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call<ProductSatisfaction> call, Response<ProductSatisfaction> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        if ("200".equals(response.body().getResultCode())) {
                            Map productMap = response.body().getProduct();
                            SLog.d("reviewProductMap:::" + productMap.toString());
                            // The product comes back as an untyped map, so each value is cast to
                            // String; a non-string value throws and lands in the catch below.
                            productName = (String)productMap.get("productNm");
                            brandName = (String)productMap.get("brandNm");
                            thumbnailPath = (String)productMap.get("thumbnailPath");
                            hashtags = (String)productMap.get("hashtags");
                            apYn = (String)productMap.get("apYn");
                            categoryCd = (String)productMap.get("categoryCd");

                            showProductInfo(productName, brandName, thumbnailPath, protocolType);
                            applyHashtags(hashtags);

                            ArrayList<Satisfaction> satisfactionList = response.body().getProductSatisfactionList();
                            if (satisfactionList != null && satisfactionList.size() > 0) {
                                ArrayList<String> titleList = new ArrayList<>();
                                ArrayList<Integer> valueList = new ArrayList<>();
                                for (int i=0; i<satisfactionList.size(); i++) {
                                    titleList.add(satisfactionList.get(i).getSatisfactionStr());
                                    // Every aspect starts at 3, which is also the default
                                    // findSatisfactionValue uses when a saved review has no value
                                    // for a title.
                                    valueList.add(3);
                                }
                                showRatingDetails(titleList, valueList);
                            }
                        } else {
                            // A successful HTTP call with a non-"200" result code shows the
                            // server's message and leaves the product area unchanged.
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(context, "정보를 불러 오는데 실패했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    dismissProgressDialog();
                    SLog.e(e.toString());
                }
            }
        });
    }

    /**
     * Uses the static dialog; if it is null, as after onDestroy cleared it, the call throws and
     * the catch only logs.
     */
    private static void showProgressDialog() {
        try { loadingDialog.show(); }
        catch (Exception e) { SLog.e(e.toString()); }
    }

    static void dismissProgressDialog() {
        try { loadingDialog.dismiss(); }
        catch (Exception e) { SLog.e(e.toString()); }
    }

    /**
     * Static entry point other screens use to open a new review: it requires a login, then asks
     * the server whether the user agreed to sensitive information use. On "200" it opens this
     * screen if agreed or the consent web page if not; on "300" with the blacklist flag it shows
     * the restriction dialog; on "400" it toasts the message. The context must be an Activity
     * because it is cast for startActivityForResult and transitions.
     */
    public static void goReviewWrite(Context context, HandsetApiService service, LoadingDialog loadingDialog) {
        if (AppUtils.isAppLogin(context)) {

            // The caller's dialog, not the static one, is shown here and dismissed on every path
            // of the callbacks below.
            if (loadingDialog != null) {
                try { loadingDialog.show(); }
                catch (Exception e) { SLog.e(e.toString()); }
            }

            //예민정보 동의여부 확인
            String cstmId = "";
            String ucstId = "";
            String sessionKey = "";

            try { cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); }
            catch (Exception e) { SLog.e(e.toString()); }

            try { ucstId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); }
            catch (Exception e) { SLog.e(e.toString()); }

            try { sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); }
            catch (Exception e) { SLog.e(e.toString()); }

            service.callSensiAgree(cstmId, ucstId, sessionKey).enqueue(new Callback<BlackUserStatus>() {
                @Override
                public void onResponse(Call<BlackUserStatus> call, Response<BlackUserStatus> response) {
                    try {
                        SLog.d(call.request().toString());
                        if (response.isSuccessful()) {
                            BlackUserStatus blackUserStatus = response.body();
                            if ("200".equals(blackUserStatus.getResultCode())) {
                                if ("Y".equals(blackUserStatus.getAppSensiAgreeYn())) {
                                    //예민정보 동의되면 리뷰쓰기 페이지로 이동
                                    Intent intent = new Intent(context, ReviewActivity.class);
                                    // None of onCreate's branches match this value, so the screen
                                    // opens as an empty write form where the user picks the
                                    // product.
                                    intent.putExtra("reviewType", "review_write_L");
                                    ((Activity)context).startActivityForResult(intent, 5534);
                                    ((Activity)context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                } else { //미동의시 동의 페이지로 이동
                                    Intent intent = new Intent(context, SubWebViewActivity.class);
                                    intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/mypage/agreePersonalSensitive.do");
                                    intent.putExtra("TITLE", "");
                                    intent.putExtra("HEADER", "hidden");
                                    context.startActivity(intent);
                                    ((Activity)context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                }
                            } else {
                                if ("300".equals(blackUserStatus.getResultCode())) {

                                    if ("Y".equals(blackUserStatus.getAppBlackUserYn())) { //블랙리스트 사용자

                                        String blackUserDate = "";
                                        try { blackUserDate = blackUserStatus.getAppBlackUserDate(); }
                                        catch (Exception e) { SLog.e(e.toString()); }

                                        String blackUserRes = "";
                                        try { blackUserRes = blackUserStatus.getAppBlackUserRes(); }
                                        catch (Exception e) { SLog.e(e.toString()); }

                                        try {
                                            ActiveLimitDialog blackListDialog = new ActiveLimitDialog(context, blackUserDate, blackUserRes);
                                            blackListDialog.setCancelable(false);
                                            blackListDialog.show();
                                        } catch (Exception e) { SLog.e(e.toString()); }
                                    }
                                } else if ("400".equals(blackUserStatus.getResultCode())) {
                                    try { Toast.makeText(context, blackUserStatus.getResultMsg(), Toast.LENGTH_SHORT).show(); }
                                    catch (Exception e) { SLog.e(e.toString()); }
                                }
                            }
                        }
                        // Reached for every successful HTTP response whatever the result code, so
                        // the caller's dialog never stays open after a reply.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    catch (Exception e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BlackUserStatus> call, Throwable t) {
                    SLog.e(t.toString());
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            AppUtils.showLoginDialog(context);
        }
    }

    /**
     * Turns picked paths into upload items. The kind letter comes from chooseType ("video" gives
     * V, "youtube" gives U, anything else I) and the suffix from type, which onActivityResult
     * always passes as "I"; so a gallery photo becomes "II", a gallery video "VI" and a link "UI".
     * Only "II" and "VI" paths are checked on disk: a missing file is skipped, a null path is
     * skipped, and if the file check throws the item is added anyway.
     */
    private void addAttachments(ArrayList<String> addedList, String chooseType, String type) {
        String manageType = "";
        if (chooseType.equals("video")) {
            manageType = "V" + type;
        } else if (chooseType.equals("youtube")){
            manageType = "U" + type;
        } else {
            manageType = "I" + type;
        }

        List<UploadItem> items = new ArrayList<>();
        for (int i = 0; i < addedList.size(); i++) {
            if (("II".equals(manageType)) || ("VI".equals(manageType))) {
                // 로컬 파일은 실제로 존재할 때만 추가
                if (addedList.get(i) != null) {
                    try {
                        File file = new File(addedList.get(i));
                        if (file.exists()) {
                            items.add(new UploadItem(manageType, addedList.get(i)));
                        }
                    }
                    catch (Exception e) {
                        SLog.e(e.toString());
                        items.add(new UploadItem(manageType, addedList.get(i)));
                    }
                }
            } else {
                items.add(new UploadItem(manageType, addedList.get(i)));
            }

        }

        uploadAdapter.addItems(items);
        uploadAdapter.notifyDataSetChanged();

        // In edit mode the first batch, which comes from loading the review, only arms
        // scrollPending so the page is not scrolled to the bottom on open; later batches scroll.
        // In write mode every batch scrolls the page to the bottom.
        if ("수정".equals(writeMode)) {
            if (scrollPending){
                binding.nestedScrollView.post(new Runnable() {
                    public void run() {
                        binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            } else {
                scrollPending = true;
            }
        } else {
            binding.nestedScrollView.post(new Runnable() {
                public void run() {
                    binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        //마지막 항목으로 스크롤
        try {
            if (uploadAdapter.getItemCount() > 0) {
                Handler delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.reviewUploadItemsRV.smoothScrollToPosition(uploadAdapter.getItemCount() - 1);
                    }
                }, 500);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Adds attachments loaded for editing; the three lists are read at the same index, so they
     * must be equal in length and in the same order, with saveImgFileUrl deciding the count.
     */
    private void addUpdatedAttachments(ArrayList<String> saveTypeList, ArrayList<String> saveImgFileUrl, ArrayList<String> saveThumbnail) {

        List<UploadItem> items = new ArrayList<>();
        for (int i = 0; i < saveImgFileUrl.size(); i++) {

            UploadItem mediaItem = new UploadItem(saveTypeList.get(i), saveImgFileUrl.get(i));
            mediaItem.setThumbNail(saveThumbnail.get(i));
            items.add(mediaItem);

        }

        uploadAdapter.addItems(items);
        uploadAdapter.notifyDataSetChanged();

        if ("수정".equals(writeMode)) {
            if (scrollPending){
                binding.nestedScrollView.post(new Runnable() {
                    public void run() {
                        binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            } else {
                scrollPending = true;
            }
        } else {
            binding.nestedScrollView.post(new Runnable() {
                public void run() {
                    binding.nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Asks the server whether this user reached the monthly registration limit. With result code
     * "200" and limitedYn "Y" a dialog explains the limit and its only button closes the screen;
     * any other successful body shows the optional write popup instead. Failures, empty bodies and
     * exceptions only hide the loading indicator, so the form stays usable when the check cannot
     * run.
     */
    private void checkWriteLimit() {
        showLoading();
        String sessionKey = "";
        boolean isSignedIn = false;
        String cstmId = "";
        String ucstmid = "";

        try { sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { isSignedIn = AppUtils.isAppLogin(context); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { ucstmid = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); }
        catch (Exception e) { SLog.e(e.toString()); }

        SLog.i("ReviewActivity_Limited", "appLogin ,"+isSignedIn+", cstmid : "+cstmId+", ucstmid : "+ucstmid);

        // The login state is sent as "Y" or "N" text; the login check defaults to false if it
        // throws.
        String appLoginYN = "N";
        if (isSignedIn) {
            appLoginYN = "Y";
        }

        try {
            LoginSession loginSession = new LoginSession(sessionKey, appLoginYN, cstmId, ucstmid);
            reviewApi.callReviewWriteLimited(loginSession).enqueue(new Callback<LimitedStatus>() {
                @Override
                public void onResponse(Call<LimitedStatus> call, Response<LimitedStatus> response) {
                    if (response.isSuccessful()) {
                        LimitedStatus limitedStatus = response.body();
                        if (limitedStatus != null) {
                            SLog.i("ReviewActivity_Limited", "LimitedYN : " + limitedStatus.getLimitedYn() + ", resultCode : "+limitedStatus.getResultCode()+", resultMsg : "+limitedStatus.getResultMsg());
                            if ("200".equals(limitedStatus.getResultCode()) && "Y".equals(limitedStatus.getLimitedYn())) {
                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(builder, false, "리뷰 등록은 한달에 5개까지 등록 가능합니다.", "확인", (View view) -> {
                                    builder.setDismiss();
                                    finish();
                                    overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                                });
                            } else {
                                //등록제한 미해당
                                showWritePopup();
                            }

                            hideLoading();

                        } else {
                            hideLoading();
                            SLog.i("ReviewActivity_Limited", "body null ");
                        }
                    } else {
                        hideLoading();
                        SLog.i("ReviewActivity_Limited", "response fail : " + response.errorBody().toString());
                    }
                }

                @Override
                public void onFailure(Call<LimitedStatus> call, Throwable t) {
                    hideLoading();
                    SLog.i("ReviewActivity_Limited", t.getMessage());
                }
            });
        } catch (Exception e) {
            SLog.e(e.getMessage());
            hideLoading();
        }

    }

    /**
     * Shows the write notice unless the user asked to hide it; the second button stores the day 30
     * days after today, which shouldShowWritePopup compares against on later visits.
     */
    private void showWritePopup() {
        try {
            if (shouldShowWritePopup()) {

                String popupMsg = getString(R.string.review_write_popup_body);
                String popupTitle = getString(R.string.review_write_popup_title);

                CommonTitleCloseBtnDialog.Builder builder = new CommonTitleCloseBtnDialog.Builder(context);
                CommonUtils.showDialog(builder, false, popupTitle, popupMsg, "닫기", (View view) -> {
                    builder.setDismiss();
                }, "30일 그만보기", (View view) -> {
                    builder.setDismiss();
                    AppPreferences.getInstance(context).setPREF_APP_REVIEW_WRITE_POPUP_CLOSE_DATE(AppUtils.getLaterDay(AppUtils.getLocalDay(), 30));
                });
            }
        } catch (Exception ex) { SLog.e(ex.toString()); }
    }

    /**
     * The attachment list is horizontal, and its smooth scroll spends 100 / densityDpi
     * milliseconds per pixel; on a 480 dpi screen that is about 0.21 ms per pixel, so a 1000-pixel
     * scroll takes about 208 ms.
     */
    private void initUploadList() {

        binding.reviewUploadItemsRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(ReviewActivity.this.context) {
                    private static final float SPEED = 100f;
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        });

        // The adapter receives this activity twice; the drag listener role is the one that routes
        // onStartDrag back to itemTouchHelper.
        uploadAdapter = new MediaOrderAdapter(this, this);

        // ItemMoveCallback wraps the adapter so ItemTouchHelper can move items; drags start only
        // when the adapter calls onStartDrag.
        ItemMoveCallback callback = new ItemMoveCallback(uploadAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.reviewUploadItemsRV);

        binding.reviewUploadItemsRV.setAdapter(uploadAdapter);
    }

    private void initTagInput() {
        // 해시태그에 공백 입력 불가
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(source.charAt(i))) {
                            return "";
                        }
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

                return null;
            }
        };

        binding.etCustomReviewHashtag.setFilters(new InputFilter[] {filter});

        // Tapping the tag area scrolls to the tag list, opens and focuses the input row and raises
        // the keyboard; scrollToView is called before and after revealing the row, each computing
        // its offset at call time and scrolling 200 ms later.
        binding.reviewMiddle.reviewTagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    scrollToView(binding.reviewMiddle.reviewTagRecycler, binding.nestedScrollView, 0);
                    binding.liCustomReviewHashtag.setVisibility(View.VISIBLE);
                    binding.etCustomReviewHashtag.requestFocus();
                    KeyboardUtils.showKeyboard(context, binding.etCustomReviewHashtag);
                    scrollToView(binding.reviewMiddle.reviewTagRecycler, binding.nestedScrollView, 0);

                } catch (Exception ex) { SLog.e(ex.toString()); }
            }
        });

        try {
            // Tags flow left to right and wrap onto new lines; the adapter reports removals
            // through callback, which is this activity.
            tagAdapter = new TagAdapter(context, callback);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            binding.reviewMiddle.reviewTagRecycler.setHasFixedSize(true);
            binding.reviewMiddle.reviewTagRecycler.setLayoutManager(layoutManager);
            binding.reviewMiddle.reviewTagRecycler.setAdapter(tagAdapter);

            // Starts the adapter with an empty list, so the check below hides the tag list.
            ArrayList<TagItem> tagItems = new ArrayList<>();
            tagAdapter.addItems(tagItems);

        } catch (Exception ex) { SLog.e(ex.toString()); }

        try {
            if (tagAdapter.getItemCount() > 0) {
                binding.reviewMiddle.reviewTagRecycler.setVisibility(View.VISIBLE);
                binding.reviewMiddle.reviewTagHint.setVisibility(View.INVISIBLE);
            } else {
                binding.reviewMiddle.reviewTagRecycler.setVisibility(View.GONE);
            }
        } catch (Exception ex) { SLog.e(ex.toString()); }
    }

    /**
     * Switches the product area from the pick prompt to the product card. A thumbnail starting
     * with "/" is treated as server-relative, so "/img/a.jpg" becomes the base URL followed by
     * "/img/a.jpg"; other values are loaded as given. The final call passes false, so it can hide
     * the change icon for a fixed purchase code but never shows it.
     */
    private void showProductInfo(String productName, String brandName, String thumbnailPath, String protocolType) {
        binding.reviewObjectSelectLayout.setVisibility(View.GONE);
        binding.reviewSelectDetail.setVisibility(View.VISIBLE);

        binding.reviewProductName.setText(productName);
        binding.reviewProductBrand.setText(brandName);

        String itemImagePath = "";
        if (thumbnailPath.startsWith("/")) {
            itemImagePath = ServerConfig.BASE_API_URL + thumbnailPath;
        } else {
            itemImagePath = thumbnailPath;
        }

        Glide.with(context)
                .load(itemImagePath)
                .centerCrop()
                .into(binding.reviewProductImage);

        // Protocol "V" marks a product the user may not change, so the change icon is hidden; any
        // other value shows it.
        if ("V".equals(protocolType)) {
            binding.reviewProductChangeIcon.setVisibility(View.GONE);
        } else {
            binding.reviewProductChangeIcon.setVisibility(View.VISIBLE);
        }

        updatePlaceControls(custSalCode, false);
    }

    /**
     * Stores the aspect titles and values in the RatingData singleton, which the save paths read
     * back, and builds one RatingPageFragment per page of three aspects, rounding up. Example: 7
     * titles give 7 / 3 = 2 with a remainder, so 3 pages; 6 titles give exactly 2.
     */
    private void showRatingDetails(ArrayList<String> titleList, ArrayList<Integer> valueList) {
        RatingData.getInstance().setRatingDataTitleList(titleList);
        RatingData.getInstance().setRatingDataValueList(valueList);
        binding.reviewRatingDetailLayout.setVisibility(View.VISIBLE);

        final ReviewPagerAdapter pagerAdapter = new ReviewPagerAdapter(getSupportFragmentManager(), context);

        // 한 페이지에 3개씩
        int pageCount = 0;
        if (titleList.size() % 3 == 0) {
            pageCount = (titleList.size() / 3);
        } else {
            pageCount = (titleList.size() / 3) + 1;
        }

        for (int i = 0; i < pageCount; i++) {
            pagerAdapter.addFragment("", RatingPageFragment.newInstance(i));
        }
        binding.testViewPager.setAdapter(pagerAdapter);
        binding.circleAnimIndicator.setItemMargin((int) context.getResources().getDimension(R.dimen.indicator_item_margin));
        // The dot indicator is shown only for more than one page; a single page still gets a
        // one-dot panel, kept invisible.
        if (pagerAdapter.getCount() > 1) {
            binding.circleAnimIndicator.setVisibility(View.VISIBLE);
            binding.circleAnimIndicator.createDotPanel(pagerAdapter.getCount(), R.drawable.indicator_dot_on, R.drawable.indicator_dot_off);
        } else {
            binding.circleAnimIndicator.setVisibility(View.INVISIBLE);
            binding.circleAnimIndicator.createDotPanel(1, R.drawable.indicator_dot_on, R.drawable.indicator_dot_off);
        }

        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Dots exist for every page only when there is more than one, so selection is
                    // skipped otherwise.
                    if (pagerAdapter.getCount() > 1) {
                        binding.circleAnimIndicator.selectDot(position);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        };

        binding.testViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Adds one tag chip at the end of the list. Empty text is ignored; at 15 tags a toast refuses
     * more; text over 10 characters is silently skipped. The same text can be added more than once
     * because no duplicate check is made.
     */
    private void addHashtag(String text) {

        if (!"".equals(text)) {
            if (tagAdapter.getItemCount() < 15) {
                if (text.length() <= 10) {
                    TagItem addInfo = new TagItem(text);
                    tagAdapter.addItem(tagAdapter.getItemCount(), addInfo);

                    try {
                        if (tagAdapter.getItemCount() > 0) {
                            binding.reviewMiddle.reviewTagRecycler.setVisibility(View.VISIBLE);
                            binding.reviewMiddle.reviewTagHint.setVisibility(View.INVISIBLE);
                        } else {
                            binding.reviewMiddle.reviewTagRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            } else {
                Toast.makeText(context, "해시태그는 최대 15개까지 입력 가능합니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces all tags with those in a pipe-separated string; each piece goes through addHashtag,
     * so the 15-tag cap, the 10-character limit and empty pieces are handled there. Example:
     * "skin|care|" splits into "skin" and "care", and an empty string yields one empty piece that
     * adds nothing.
     */
    private void applyHashtags(String hashtagData) {

        try {
            if (tagAdapter != null) {
                tagAdapter.clearItems();
                try {
                    if (tagAdapter.getItemCount() > 0) {
                        binding.reviewMiddle.reviewTagRecycler.setVisibility(View.VISIBLE);
                    } else {
                        binding.reviewMiddle.reviewTagRecycler.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String[] tagArr = splitHashtags(hashtagData);

        if (tagArr.length < 0 || !"".equals(tagArr)) {
            for (int i=0; i < tagArr.length; i++) {
                addHashtag(tagArr[i]);
            }
        }
    }

    /**
     * Splits tag text on "|", escaped because split takes a regular expression. Text without a
     * pipe becomes a single element and empty text becomes [""]; Java's split drops trailing empty
     * pieces, so "a|b|" gives ["a", "b"].
     */
    private String[] splitHashtags(String hashtagText) {

        String[] returnArr;
        if (!"".equals(hashtagText)) {
            if (hashtagText.contains("|")) {
                String regExNumber = "\\|";
                returnArr = hashtagText.split(regExNumber);
            } else {
                returnArr = new String[] {hashtagText};
            }
        } else {
            returnArr = new String[] {""};
        }

        return returnArr;
    }

    /**
     * Click dispatcher for the form's buttons, switching on the view id; ids not listed fall
     * through to default and are ignored.
     */
    public void itemClik(View view) {
        switch (view.getId()) {
            case R.id.reviewSelectProduct: { //리뷰 제품 선택
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "리뷰제품 선택", "리뷰제품 선택"); }
                catch (Exception e) { SLog.e(e.toString()); }
                Intent intent = new Intent(this, ReviewSelectWebViewActivity.class);
                intent.putExtra("TITLE", "제품검색");
                intent.putExtra("TYPE", "review");
                startActivityForResult(intent, ITEM_SELECT);
                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                break;
            }
            case R.id.reviewProductImage: //제품선택 후 이미지 클릭시
                // The product image reopens the product picker only when the product is not fixed
                // by protocol "V" and no purchase code locks it.
                if (!protocolType.equals("V") && custSalCode.isEmpty()) {
                    Intent intent = new Intent(this, ReviewSelectWebViewActivity.class);
                    intent.putExtra("TITLE", "제품검색");
                    intent.putExtra("TYPE", "review");
                    startActivityForResult(intent, ITEM_SELECT);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                }
                break;

            case R.id.reviewSelectPurchasePlace: { //구매처 선택
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "구매처 선택", "구매처 선택"); }
                catch (Exception e) { SLog.e(e.toString()); }
                Intent intent = new Intent(this, ReviewPurchaseListActivity.class);
                intent.putExtra("PURCHASE_PLACE_SELECT", -1);
                startActivityForResult(intent, PURCHASE_PLACE_SELECT);
                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                break;
            }
            // Finds the index of the current place in the resource array, keeping the last match
            // and -1 when none, so the list can preselect it; the list opens only while no
            // purchase code locks the place.
            case R.id.reviewChangePurchasePlace: //선택된 구매처 변경
                int purChaseSelect = -1;
                for(int i=0; i<storeCodeArray.length; i++){
                    if( storeCodeArray[i].equals(purchasePlace)){
                        purChaseSelect = i;
                    }
                }
                if (custSalCode.isEmpty()) {
                    Intent intent = new Intent(this, ReviewPurchaseListActivity.class);
                    intent.putExtra("PURCHASE_PLACE_SELECT", purChaseSelect);
                    startActivityForResult(intent, PURCHASE_PLACE_SELECT);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                }
                break;

            case R.id.btnReviewHashtagAdd: //해시태그 추가
                addHashtag(binding.etCustomReviewHashtag.getText().toString().trim());
                binding.etCustomReviewHashtag.setText("");
                break;

            case R.id.reviewPolicy: // 리뷰운영원칙 (웹뷰)
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "리뷰운영원칙 확인", "리뷰운영원칙 확인"); }
                catch (Exception e) { SLog.e(e.toString()); }

                try {
                    Intent webPop = new Intent(context, SubWebViewActivity.class);
                    webPop.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/review/policyGuide.do?menuCd=review");
                    webPop.putExtra("TITLE", "리뷰 운영정책 안내");
                    webPop.putExtra("HEADER", "right");
                    startActivityForResult(webPop, 411);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;

            case R.id.reviewAddPhoto: //리뷰 사진
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "사진/동영상 첨부", "사진"); }
                catch (Exception e) { SLog.e(e.toString()); }
                mediaType = "image";

                // Refuses a new pick once 10 attachments exist; otherwise the permission check
                // leads to the gallery.
                if (uploadAdapter.getItemCount() >= 10) {
                    Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                } else {
                    checkMediaPermission();
                }
                break;
            case R.id.reviewAddVideo: //리뷰 동영상
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "사진/동영상 첨부", "동영상"); }
                catch (Exception ex) { SLog.e(ex.toString()); }
                mediaType = "video";

                if (uploadAdapter.getItemCount() >= 10) {
                    Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_SHORT).show();
                } else {
                    checkMediaPermission();
                }
                break;

            case R.id.reviewAddLink: //리뷰 링크
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "사진/동영상 첨부", "영상링크"); }
                catch (Exception ex) { SLog.e(ex.toString()); }
                if (uploadAdapter.getItemCount() >= 10) {
                    Toast.makeText(context, "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)", Toast.LENGTH_LONG).show();
                } else {
                    Intent i = new Intent(context, ReviewAddLinkActivity.class);
                    startActivityForResult(i, IMAGE_SELECT);
                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                }
                break;

            case R.id.btnTempSave: //임시저장 (알럿)
                try {
                    new GoogleAnalyticsHelper(context).sendEvent("앱^리뷰_임시저장^AOS", "APP_REVIEW_AOS", "임시저장", "임시저장");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(builder, false, R.string.write_empty_save_msg_1, R.string.write_empty_save_btn_1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                            try {
                                new GoogleAnalyticsHelper(context).sendEvent("앱^리뷰_임시저장^AOS", "APP_REVIEW_AOS", "임시저장_임시저장", "임시저장글 팝업_임시저장");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < uploadAdapter.getItemCount(); i++) {
                                list.add(uploadAdapter.getItem(i).getPath());
                            }
                            // The backup temporary save is refused when the summed size of all
                            // attachment paths passes 367001600; otherwise the upload pipeline
                            // runs with action "e".
                            if (ImageUtils.getTotalfileSize(list) > 367001600) {
                                Toast.makeText(context, "최대 300MB까지 업로드가 가능합니다.", Toast.LENGTH_SHORT).show();
                            } else {
                                compressAndUpload("e", false);
                            }
                        }
                    }, android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                new GoogleAnalyticsHelper(context).sendEvent("앱^리뷰_임시저장^AOS", "APP_REVIEW_AOS", "임시저장_취소", "임시저장글 팝업_취소");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            builder.setDismiss();
                        }
                    });
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;

            case R.id.reviewLoadTemp:  //임시저장 불러오기
                try {
                    new GoogleAnalyticsHelper(context).sendEvent("앱^리뷰_임시저장^AOS", "APP_REVIEW_AOS", "임시저장글 불러오기", "임시저장글 불러오기");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(builder, false, R.string.write_empty_save_msg_4, R.string.write_empty_save_btn_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                new GoogleAnalyticsHelper(context).sendEvent("앱^리뷰_임시저장^AOS", "APP_REVIEW_AOS", "임시저장글 불러오기_불러오기", "임시저장글 불러오기 팝업_불러오기");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            builder.setDismiss();

                            // Order matters: the dialog opens, every field is cleared, then the
                            // server copy is fetched and written into the empty form.
                            showProgressDialog();
                            resetForm();
                            loadEmptyReviewDetail();
                        }
                    }, android.R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                new GoogleAnalyticsHelper(context).sendEvent("앱^리뷰_임시저장^AOS", "APP_REVIEW_AOS", "임시저장글 불러오기_취소", "임시저장글 불러오기 팝업_취소");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            builder.setDismiss();
                        }
                    });

                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;

            case R.id.btnReviewRegister: //리뷰 등록
                try { new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "APP_REVIEW_WRITE", "리뷰 등록", "리뷰 등록"); }
                catch (Exception e) { SLog.e(e.toString()); }
                // All field checks, the write-time check and the confirmation live in
                // validateAndSubmit.
                validateAndSubmit();
                break;

            case R.id.reviewHideKeyboard: //키보드 닫기
                try {
                    KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt1);
                    KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt2);
                    KeyboardUtils.hideKeyboard(context, binding.reviewMiddle.reviewMiddleEdt3);
                    if (binding.liCustomReviewHashtag.getVisibility() == View.VISIBLE) {
                        binding.etCustomReviewHashtag.clearFocus();
                        KeyboardUtils.hideKeyboard(context, binding.etCustomReviewHashtag);
                        binding.liCustomReviewHashtag.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored; the switch only handles OK results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PURCHASE_PLACE_SELECT: { //구매처 선택
                    // The place list returns the chosen place text, which is shown in the place
                    // card and used for later preselection.
                    purchasePlace=  data.getStringExtra("PURCHASE_PLACE");
                    binding.reviewObjectPlaceLayout.setVisibility(View.GONE);
                    binding.reviewPlaceSelectLayout.setVisibility(View.VISIBLE);
                    binding.reviewPlaceSelectTitle.setText(purchasePlace);
                    break;
                }
                // A newly picked product replaces the card, the tags and the rating pages through
                // loadProductDetail.
                case ITEM_SELECT: { //리뷰 제품선택
                    productCode = data.getStringExtra("productCode");
                    protocolType = data.getStringExtra("protocolType");

                    showProgressDialog();

                    loadProductDetail(productCode);
                    break;
                }
                case IMAGE_SELECT: { //선택한 사진, 동영상, 링크 추가
                    // Both the gallery and the link activity return a path list and a kind, which
                    // addAttachments turns into typed items.
                    ArrayList<String> addImgUri = data.getStringArrayListExtra("imageList");
                    String type = data.getStringExtra("type");
                    addAttachments(addImgUri, type, "I");
                    break;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the custom gallery with the counts already used: all attachments, and videos counted
     * as items of type "VI" or "VU", so the gallery knows how many slots remain.
     */
    private void openGallery(String mediaType) {
        Intent intent = new Intent(context, CustomGalleryActivity.class);
        intent.putExtra("viewname", "review");
        intent.putExtra("type", mediaType);

        int selectedImagesCount = uploadAdapter.getItemCount();
        intent.putExtra("selectedImagesCount", selectedImagesCount);

        int selectedMovieCount = 0;
        for (int i = 0; i < uploadAdapter.getItemCount(); i++) {
            if (uploadAdapter.getItem(i).getType().equals("VI") || uploadAdapter.getItem(i).getType().equals("VU")) {
                selectedMovieCount++;
            }
        }
        intent.putExtra("selectedMovieCount", selectedMovieCount);

        startActivityForResult(intent, IMAGE_SELECT);
        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
    }

    /**
     * On API 23 and later both storage permissions must be granted before the gallery opens; if
     * either is missing, a dialog explains why and then requests both with code 6767, which
     * onRequestPermissionsResult answers by opening the gallery.
     */
    private void checkMediaPermission() {

        if(Build.VERSION.SDK_INT>=23) {

            if ((context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED)) {
                try {
                    String clause = "사진/동영상";
                    if ("image".equals(mediaType)) {
                        clause = "사진";
                    } else if ("video".equals(mediaType)) {
                        clause = "동영상";
                    }

                    clause = clause + getResources().getString(R.string.storage_permission_text_simple);

                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(builder, false, clause, android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6767);
                        }
                    });
                } catch (Exception e) { SLog.e(e.toString()); }

            } else {
                //권한 있음
                openGallery(mediaType);
            }

        } else {
            //권한 요청이 필요 없는 버전
            openGallery(mediaType);
        }
    }

    /**
     * Back goes through the same confirmation as the close button, so the form is never dropped
     * without asking.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Asks before leaving, with an edit-specific message in edit mode; only yes closes the screen.
     */
    private void confirmExit() {
        int msgResId = R.string.review_cancel;

        if ("수정".equals(writeMode)) {
            msgResId = R.string.write_modify_cancel;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonUtils.showDialog(builder, true, msgResId, R.string.android_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setDismiss();
                finish();
                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
            }
        }, R.string.android_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setDismiss();
            }
        });

    }

    /**
     * Called by TagAdapter after a removal; the hint reappears only when the last tag is gone.
     */
    @Override
    public void onRemoveTag() {
        try {
            if (tagAdapter.getItemCount() > 0) {
                binding.reviewMiddle.reviewTagRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.reviewMiddle.reviewTagRecycler.setVisibility(View.GONE);
                binding.reviewMiddle.reviewTagHint.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * The adapter passes the touched holder so ItemTouchHelper can drag it to a new position.
     */
    @Override
    public void onStartDrag(MediaOrderAdapter.MediaHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Posts the final review. The shown place label is converted back to its code, text is
     * trimmed, and tags are joined with commas, so "a", "b", "c" become "a,b,c". Aspect titles go
     * in parts named satisfactionStr0, satisfactionStr1 and so on, values in satisfactionVal0
     * onward; with no aspects one empty pair at index 0 is sent while the count is 0. The media
     * map from MediaUploadTask goes alongside.
     */
    private void submitReview(final Map<String, RequestBody> map) {
        final String place = toStoreCode(binding.reviewPlaceSelectTitle.getText().toString().trim());
        float reveiewRatingCount = binding.ratingBarStar.getRating();
        String mStrength = binding.reviewMiddle.reviewMiddleEdt1.getText().toString().trim();
        String mWeakness = binding.reviewMiddle.reviewMiddleEdt2.getText().toString().trim();
        String mEtc = "";
        // Other remarks are optional; blank text is sent as an empty string.
        if (textLength(binding.reviewMiddle.reviewMiddleEdt3.getText().toString()) > 0) {
            mEtc = binding.reviewMiddle.reviewMiddleEdt3.getText().toString().trim();
        }

        int tagCount = tagAdapter.getItemCount();

        StringBuffer mHashtags = new StringBuffer();

        for (int i = 0; i < tagCount; i++) {
            mHashtags.append(tagAdapter.getItem(i).getTagText());
            if (i < tagCount -1) {
                mHashtags.append(",");
            }
        }

        Map<String, RequestBody> satisfactionMap = new HashMap<>();
        int cnt = RatingData.getInstance().getRatingDataTitleList().size();
        if (cnt != 0) {
            for (int i = 0; i < RatingData.getInstance().getRatingDataTitleList().size(); i++){
                RequestBody ratingTitle = RequestBody.create(MediaType.parse("text/*"), ((String)RatingData.getInstance().getRatingDataTitleList().get(i)).toString());
                satisfactionMap.put("satisfactionStr" + String.valueOf(i), ratingTitle);
            }

            for (int i = 0; i < RatingData.getInstance().getRatingDataValueList().size(); i++){
                RequestBody ratingVal = RequestBody.create(MediaType.parse("text/*"), ((Integer)RatingData.getInstance().getRatingDataValueList().get(i)).toString());
                satisfactionMap.put("satisfactionVal" + String.valueOf(i), ratingVal);
            }
        } else {
            RequestBody ratingTitle = RequestBody.create(MediaType.parse("text/*"), "");
            satisfactionMap.put("satisfactionStr" + String.valueOf(0), ratingTitle);
            RequestBody ratingVal = RequestBody.create(MediaType.parse("text/*"), "");
            satisfactionMap.put("satisfactionVal" + String.valueOf(0), ratingVal);
        }

        reviewApi.callReviewSave(
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY()),
                AppUtils.getTextReqBody(reviewType),
                AppUtils.getTextReqBody(reviewNumber),
                AppUtils.getTextReqBody(productCode),
                AppUtils.getTextReqBody(place),
                AppUtils.getTextReqBody("" + reveiewRatingCount),
                AppUtils.getTextReqBody("" + cnt),
                satisfactionMap,
                AppUtils.getTextReqBody(mStrength),
                AppUtils.getTextReqBody(mWeakness),
                AppUtils.getTextReqBody(mEtc),
                AppUtils.getTextReqBody(mHashtags.toString()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_UCSTMID()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_CSTMID()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_CSTMNM()),
                AppUtils.getTextReqBody("" + uploadAdapter.getItemCount()),
                AppUtils.getTextReqBody(tempType),
                map,
                AppUtils.getTextReqBody(custSalCode))
                .enqueue(new Callback<FirstStatus>() {
                    @Override
                    public void onFailure(Call<FirstStatus> call, Throwable t) {
                        SLog.d("review upload finish: failure");
                        SLog.e(t.toString());
                        dismissProgressDialog();
                        Toast.makeText(context, R.string.event_msg_mission_rv_n, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<FirstStatus> call, Response<FirstStatus> response) {
                        SLog.d("review upload finish: response");
                        final FirstStatus firstStatus;
                        try {
                            SLog.d(call.request().toString());
                            // HTTP-level failures show the same generic message as network
                            // failures.
                            if (!response.isSuccessful()) {
                                dismissProgressDialog();
                                Toast.makeText(context, R.string.event_msg_mission_rv_n, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            firstStatus = response.body();
                            // Result code "300" means the text contains banned words, which the
                            // server returns in its message and the toast lists; "400" and any
                            // other code show the message as given. Each case also sends an error
                            // analytics event with the product dimensions.
                            if (!"200".equals(firstStatus.getResultCode())) {
                                if ("300".equals(response.body().getResultCode())) {
                                    // 금칙어가 포함된 경우
                                    try {
                                        JSONObject dimensions = new JSONObject();
                                        dimensions.put("dimension44", brandName);
                                        dimensions.put("dimension43", productName);
                                        dimensions.put("dimension45", categoryCd);
                                        dimensions.put("dimension47", apYn);
                                        new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "리뷰", "리뷰쓰기 오류", response.body().getResultMsg(), dimensions);
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                    String resultMsg = "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [" + response.body().getResultMsg() + "]";
                                    Toast.makeText(context, resultMsg, Toast.LENGTH_LONG).show();
                                } else if ("400".equals(response.body().getResultCode())) {
                                    try {
                                        JSONObject dimensions = new JSONObject();
                                        dimensions.put("dimension44", brandName);
                                        dimensions.put("dimension43", productName);
                                        dimensions.put("dimension45", categoryCd);
                                        dimensions.put("dimension47", apYn);
                                        new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "리뷰", "리뷰쓰기 오류", response.body().getResultMsg(), dimensions);
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                    Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                                    SLog.e(response.body().getResultMsg());
                                } else {
                                    try {
                                        JSONObject dimensions = new JSONObject();
                                        dimensions.put("dimension44", brandName);
                                        dimensions.put("dimension43", productName);
                                        dimensions.put("dimension45", categoryCd);
                                        dimensions.put("dimension47", apYn);
                                        new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "리뷰", "리뷰쓰기 오류", response.body().getResultMsg(), dimensions);
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                    Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                                    SLog.e(response.body().getResultMsg());
                                }
                                dismissProgressDialog();
                                return;
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                            dismissProgressDialog();
                            Toast.makeText(context, R.string.event_msg_mission_rv_n, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Success analytics include the rating, both required text fields and
                        // whether any media was attached.
                        try {
                            JSONObject dimensions = new JSONObject();
                            dimensions.put("dimension44", brandName);
                            dimensions.put("dimension43", productName);
                            dimensions.put("dimension45", categoryCd);
                            dimensions.put("dimension47", apYn);
                            dimensions.put("dimension49", String.valueOf(reveiewRatingCount));
                            dimensions.put("dimension52", mStrength);
                            dimensions.put("dimension53", mWeakness);
                            if (uploadAdapter.getItemCount() > 0) {
                                dimensions.put("dimension50", "Y");
                            } else {
                                dimensions.put("dimension50", "N");
                            }
                            new GoogleAnalyticsHelper(context).sendEvent("리뷰^쓰기", "리뷰", "리뷰쓰기 완료", "", dimensions);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        try {
                            try {
                                // The write time is recorded only for new reviews; edits skip both
                                // this and the AppUtils.isReviewWriteTime check in
                                // validateAndSubmit.
                                if (!"수정".equals(writeMode)) {
                                    AppPreferences.getInstance(context).setPREF_WRITE_TIME_REVIEW(System.currentTimeMillis());
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            // When the server marks this as the user's first review, its message
                            // is shown first and the screen closes only after the dialog is
                            // confirmed; otherwise it closes right away. Both paths return
                            // RESULT_OK to the caller.
                            if ("Y".equals(firstStatus.getFirstYn())) {
                                final String firstMsg = firstStatus.getFirstMsg();
                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(builder, true, firstMsg, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.setDismiss();
                                        Toast.makeText(context, "리뷰가 등록되었습니다. 리뷰 운영원칙에 위배되는 리뷰는 향후 담당자 검수를 통해 블라인드 처리될 수 있습니다.", Toast.LENGTH_LONG).show();
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                                    }
                                });
                            } else {
                                Toast.makeText(context, "리뷰가 등록되었습니다. 리뷰 운영원칙에 위배되는 리뷰는 향후 담당자 검수를 통해 블라인드 처리될 수 있습니다.", Toast.LENGTH_LONG).show();
                                setResult(Activity.RESULT_OK);
                                finish();
                                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                            }
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                            dismissProgressDialog();
                            Toast.makeText(context, R.string.event_msg_mission_rv_n, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Temporary save: same fields as submitReview, except the place is sent as the shown label
     * rather than converted to a code, the kind is fixed to "R", and the reply goes to
     * ReviewUploadCallback together with toView.
     */
    private void submitEmptyReview(final Map<String, RequestBody> map, final boolean toView) {
        String place = binding.reviewPlaceSelectTitle.getText().toString();
        float reveiewRatingCount = binding.ratingBarStar.getRating();
        String mStrength = "";
        // Text fields may be empty here, since a temporary save skips the validation that
        // submitReview relies on.
        if (binding.reviewMiddle.reviewMiddleEdt1.getText().length() > 0) {
            mStrength = binding.reviewMiddle.reviewMiddleEdt1.getText().toString().trim();
        }

        String mWeakness = "";
        if (binding.reviewMiddle.reviewMiddleEdt2.getText().length() > 0) {
            mWeakness = binding.reviewMiddle.reviewMiddleEdt2.getText().toString().trim();
        }

        String mEtc = "";
        if (textLength(binding.reviewMiddle.reviewMiddleEdt3.getText().toString()) > 0) {
            mEtc = binding.reviewMiddle.reviewMiddleEdt3.getText().toString().trim();
        }

        int tagCount = tagAdapter.getItemCount();

        StringBuffer mHashtags = new StringBuffer();

        for (int i = 0; i < tagCount; i++) {
            mHashtags.append(tagAdapter.getItem(i).getTagText());
            if (i < tagCount -1) {
                mHashtags.append(",");
            }
        }

        Map<String, RequestBody> satisfactionMap = new HashMap<>();
        int cnt = RatingData.getInstance().getRatingDataTitleList().size();
        if (cnt != 0) {
            for (int i = 0; i < RatingData.getInstance().getRatingDataTitleList().size(); i++){
                RequestBody ratingTitle = RequestBody.create(MediaType.parse("text/*"), ((String)RatingData.getInstance().getRatingDataTitleList().get(i)).toString());
                satisfactionMap.put("satisfactionStr" + String.valueOf(i), ratingTitle);
            }

            for (int i = 0; i < RatingData.getInstance().getRatingDataValueList().size(); i++){
                RequestBody ratingVal = RequestBody.create(MediaType.parse("text/*"), ((Integer)RatingData.getInstance().getRatingDataValueList().get(i)).toString());
                satisfactionMap.put("satisfactionVal" + String.valueOf(i), ratingVal);
            }
        } else {
            RequestBody ratingTitle = RequestBody.create(MediaType.parse("text/*"), "");
            satisfactionMap.put("satisfactionStr" + String.valueOf(0), ratingTitle);
            RequestBody ratingVal = RequestBody.create(MediaType.parse("text/*"), "");
            satisfactionMap.put("satisfactionVal" + String.valueOf(0), ratingVal);
        }

        reviewApi.callEmptyReviewSave(
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY()),
                AppUtils.getTextReqBody(reviewType),
                AppUtils.getTextReqBody(reviewNumber),
                AppUtils.getTextReqBody(productCode),
                AppUtils.getTextReqBody(place),
                AppUtils.getTextReqBody("" + reveiewRatingCount),
                AppUtils.getTextReqBody("" + cnt),
                satisfactionMap,
                AppUtils.getTextReqBody(mStrength),
                AppUtils.getTextReqBody(mWeakness),
                AppUtils.getTextReqBody(mEtc),
                AppUtils.getTextReqBody(mHashtags.toString()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_UCSTMID()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_CSTMID()),
                AppUtils.getTextReqBody(AppPreferences.getInstance(context).getPREF_APP_CSTMNM()),
                AppUtils.getTextReqBody("" + uploadAdapter.getItemCount()),
                map,
                AppUtils.getTextReqBody("R"),
                AppUtils.getTextReqBody(custSalCode))
                .enqueue(new ReviewUploadCallback(this, toView));
    }

    /**
     * Fetches the server-side temporary save of kind "R" and writes it into the form that
     * resetForm just cleared. If tempYn is not "Y", a dialog says there is nothing to load; on
     * every path the progress dialog is dismissed.
     */
    private void loadEmptyReviewDetail() {
        String cstmId = "";
        String ucstId = "";
        String sessionKey = "";

        try { cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { ucstId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); }
        catch (Exception e) { SLog.e(e.toString()); }

        reviewApi.callEmptyReviewDetail(cstmId, ucstId, sessionKey, "R").enqueue(new Callback<ReviewDetail>() {
            @Override
            public void onFailure(Call<ReviewDetail> call, Throwable t) {
                SLog.e(t.toString());
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call<ReviewDetail> call, Response<ReviewDetail> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        ReviewDetail reviewDetailObject = response.body();
                        SLog.i("ReviewActivity_reviewDetailObject", reviewDetailObject.toString());

                        if (reviewDetailObject != null && "200".equals(reviewDetailObject.getResultCode())) {
                            String tempYn = reviewDetailObject.getTempYn();
                            String imgFileUrl = "";
                            String contentsUrl = "";
                            String videoId = "";

                            if ("Y".equals(tempYn)) {
                                ArrayList<ReviewContentsItem> reviewContentsItemList;
                                if (reviewDetailObject.getReviewContentsList().size() != 0) {
                                    reviewContentsItemList = reviewDetailObject.getReviewContentsList();
                                    SLog.i("ReviewActivity_reviewDetailObject", reviewContentsItemList.toString());

                                    ArrayList<String> saveThumbnail = new ArrayList<>(); //썸네일 Image
                                    ArrayList<String> saveImgFileUrl = new ArrayList<>();
                                    ArrayList<String> saveTypeList = new ArrayList<>();

                                    if (reviewContentsItemList != null) {
                                        for (int i = 0; i < reviewContentsItemList.size(); i++) {
                                            // Only the first 10 contents are restored, matching
                                            // the attachment limit.
                                            if ((i) < 10) {
                                                // Detail kind "0" becomes an uploaded image ("IU")
                                                // whose own URL doubles as its thumbnail, "1" a link
                                                // ("U") from contentsUrl, and "2" an uploaded video
                                                // ("VU") identified by videoId; items of any other
                                                // kind are skipped here.
                                                if ("0".equals(reviewContentsItemList.get(i).getDetailKind())) {
                                                    saveTypeList.add("IU");

                                                    imgFileUrl = reviewContentsItemList.get(i).getImgFileUrl();
                                                    saveImgFileUrl.add(imgFileUrl);

                                                    saveThumbnail.add(imgFileUrl); //이미지는 원본을 썸네일로 사용
                                                } else if ("1".equals(reviewContentsItemList.get(i).getDetailKind())) {
                                                    saveTypeList.add("U");

                                                    contentsUrl = reviewContentsItemList.get(i).getContentsUrl();
                                                    saveImgFileUrl.add(contentsUrl);

                                                    imgFileUrl = reviewContentsItemList.get(i).getImgFileUrl();
                                                    saveThumbnail.add(imgFileUrl);
                                                } else if ("2".equals(reviewContentsItemList.get(i).getDetailKind())) {
                                                    saveTypeList.add("VU");

                                                    videoId = reviewContentsItemList.get(i).getVideoId();
                                                    saveImgFileUrl.add(videoId);

                                                    imgFileUrl = reviewContentsItemList.get(i).getImgFileUrl();
                                                    saveThumbnail.add(imgFileUrl);
                                                }
                                            }
                                        }
                                        showContentItems(saveTypeList, saveImgFileUrl, saveThumbnail);
                                    }
                                }

                                ArrayList<Satisfaction> satisfactionList = reviewDetailObject.getSatisfactionList();
                                if (satisfactionList != null && satisfactionList.size() != 0) {

                                    // Rating pages follow the product's current aspect titles, and
                                    // each takes the saved value for the matching title, or 3 when
                                    // none matches; pages are built only when the saved list is
                                    // non-empty.
                                    ArrayList<Satisfaction> productSatisfactionList = reviewDetailObject.getProductSatisfactionList();
                                    ArrayList<String> titleValues = new ArrayList<>();
                                    ArrayList<Integer> valueValues = new ArrayList<>();

                                    if (isValidString(String.valueOf(productSatisfactionList.size()))) {
                                        if(productSatisfactionList.size()>0) {
                                            for (int i=0; i<productSatisfactionList.size(); i++) {
                                                String satisfactionStrKey = productSatisfactionList.get(i).getSatisfactionStr();
                                                if (satisfactionStrKey != null) {
                                                    titleValues.add(satisfactionStrKey);
                                                }

                                                valueValues.add(findSatisfactionValue(satisfactionStrKey, satisfactionList));
                                            }

                                            if (valueValues.size() > 0) {
                                                showRatingDetails(titleValues, valueValues);
                                            }
                                        }
                                    }
                                }

                                // Each result field is copied only when present and non-empty, so
                                // missing keys keep the values resetForm left; a null result map
                                // ends the load after dismissing the dialog.
                                Map reviewDetailMap = reviewDetailObject.getResult();
                                if (reviewDetailMap == null) { dismissProgressDialog(); return; }
                                if (reviewDetailMap.size() != 0) {
                                    if (reviewDetailMap.get("productCd") != null) {
                                        if (isValidString(reviewDetailMap.get("productCd").toString())) {
                                            productCode = reviewDetailMap.get("productCd").toString();
                                        }
                                    }
                                    if (reviewDetailMap.get("productNm") != null) {
                                        if (isValidString(reviewDetailMap.get("productNm").toString())) {
                                            productName = reviewDetailMap.get("productNm").toString();
                                        }
                                    }
                                    if (reviewDetailMap.get("reviewStrength") != null) {
                                        if (isValidString(reviewDetailMap.get("reviewStrength").toString())) {
                                            binding.reviewMiddle.reviewMiddleEdt1.setText(reviewDetailMap.get("reviewStrength").toString());
                                            binding.reviewMiddle.reviewMiddleEdt1.clearFocus();
                                        }
                                    }
                                    if (reviewDetailMap.get("reviewWeakness") != null) {
                                        if (isValidString(reviewDetailMap.get("reviewWeakness").toString())) {
                                            binding.reviewMiddle.reviewMiddleEdt2.setText(reviewDetailMap.get("reviewWeakness").toString());
                                            binding.reviewMiddle.reviewMiddleEdt2.clearFocus();
                                        }
                                    }
                                    if (reviewDetailMap.get("hashtags") != null) {
                                        if (isValidString(reviewDetailMap.get("hashtags").toString())) {
                                            hashtags = reviewDetailMap.get("hashtags").toString();
                                            applyHashtags(hashtags);
                                        }
                                    }
                                    if (reviewDetailMap.get("satisfaction") != null) {
                                        if (isValidString(reviewDetailMap.get("satisfaction").toString())) {
                                            binding.ratingBarStar.setRating(Float.parseFloat(reviewDetailMap.get("satisfaction").toString()));
                                        }
                                    }
                                    if (reviewDetailMap.get("reviewEtc") != null) {
                                        if (isValidString(reviewDetailMap.get("reviewEtc").toString())) {
                                            binding.reviewMiddle.reviewMiddleEdt3.setText(reviewDetailMap.get("reviewEtc").toString());
                                            binding.reviewMiddle.reviewMiddleEdt3.clearFocus();
                                        }
                                    }
                                    if (reviewDetailMap.get("brandNm") != null) {
                                        if (isValidString(reviewDetailMap.get("brandNm").toString())) {
                                            brandName = reviewDetailMap.get("brandNm").toString();
                                        } //브랜드명
                                    }
                                    if (reviewDetailMap.get("thumbnailPath") != null) {
                                        if (isValidString(reviewDetailMap.get("thumbnailPath").toString())) {
                                            thumbnailPath = reviewDetailMap.get("thumbnailPath").toString();
                                        } //썸네일
                                    }
                                    if (reviewDetailMap.get("apYn") != null) {
                                        if (isValidString(reviewDetailMap.get("apYn").toString())) {
                                            apYn = reviewDetailMap.get("apYn").toString();
                                        }
                                    }
                                    if (reviewDetailMap.get("categoryCd") != null) {
                                        if (isValidString(reviewDetailMap.get("categoryCd").toString())) {
                                            categoryCd = reviewDetailMap.get("categoryCd").toString();
                                        }
                                    }
                                    // An empty protocol lets showProductInfo show the change icon,
                                    // since a temporary save never has a fixed product.
                                    protocolType = "";
                                    if (productCode != null && !"".equals(productCode)) {
                                        if (productName != null && !"".equals(productName))
                                            showProductInfo(productName, brandName, thumbnailPath, protocolType);
                                    }
                                    if (reviewDetailMap.get("storeKind") != null) {
                                        if (isValidString(reviewDetailMap.get("storeKind").toString())) {
                                            String storeKind = reviewDetailMap.get("storeKind").toString();
                                            binding.reviewObjectPlaceLayout.setVisibility(View.GONE);
                                            binding.reviewPlaceSelectLayout.setVisibility(View.VISIBLE);
                                            // The stored place is shown as saved, without
                                            // toDisplayPlace, because submitEmptyReview sent the
                                            // label itself.
                                            binding.reviewPlaceSelectTitle.setText(storeKind);

                                            for (int i=0; i<storeCodeArray.length; i++) {
                                                if (storeKind.equals(storeCodeArray[i])) {
                                                    purchasePlace = storeCodeArray[i];
                                                }
                                            }
                                        }
                                    }
                                    if (reviewDetailMap.get("custSalCode") != null) {
                                        custSalCode = reviewDetailMap.get("custSalCode").toString();
                                    } else {
                                        custSalCode = "";
                                    }

                                    // Passing true lets the product change icon reappear when no
                                    // purchase code locks the form.
                                    updatePlaceControls(custSalCode, true);

                                    SLog.i("ReviewActivity_reviewEmptySaveDatailCall", "mCustSalCode : " + custSalCode);
                                }

                                setTextVisible();

                                // Posting the scroll lets the restored content lay out before the
                                // page returns to the top.
                                if (binding.nestedScrollView.getScrollY() > 0) {
                                    binding.nestedScrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.nestedScrollView.scrollTo(0, 0);
                                        }
                                    });
                                }
                            } else {
                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(builder, false, R.string.write_empty_save_msg_5, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.setDismiss();
                                    }
                                });
                            }
                        }
                    }

                    dismissProgressDialog();

                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * With a purchase code, both the place picker button and the product change icon are hidden;
     * without one, the picker button is shown and the change icon is shown only if the flag asks
     * for it.
     */
    private void updatePlaceControls(String custSalCode, Boolean shouldShowProductChangeIcon) {
        if (!custSalCode.isEmpty()) {
            binding.reviewPlaceSelectIB.setVisibility(View.GONE);
            if (binding.reviewProductChangeIcon.getVisibility() != View.GONE) {
                binding.reviewProductChangeIcon.setVisibility(View.GONE);
            }
        } else {
            binding.reviewPlaceSelectIB.setVisibility(View.VISIBLE);
            if (shouldShowProductChangeIcon && binding.reviewProductChangeIcon.getVisibility() != View.VISIBLE) {
                binding.reviewProductChangeIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches a published review by number for editing and fills the form the same way as
     * loadEmptyReviewDetail, with three differences: every content that is not kind "0" or "1" is
     * treated as an uploaded video, the product is locked by setting protocol "V", and the stored
     * place code is turned into its display label. The dialog is dismissed on every path.
     */
    private void loadReviewDetail(String reviewNumber) {
        String cstmId = "";
        String ucstId = "";
        String sessionKey = "";

        try { cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { ucstId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); }
        catch (Exception e) { SLog.e(e.toString()); }

        try { sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); }
        catch (Exception e) { SLog.e(e.toString()); }

        reviewApi.callReviewDetail(cstmId, ucstId, sessionKey, reviewNumber).enqueue(new Callback<ReviewDetail>() {
            @Override
            public void onFailure(Call<ReviewDetail> call, Throwable t) {
                SLog.e(t.toString());
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call<ReviewDetail> call, Response<ReviewDetail> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        ReviewDetail reviewDetailObject = response.body();
                        SLog.i("ReviewActivity_reviewUpdateDataCall", reviewDetailObject.toString());
                        if (reviewDetailObject != null) {
                            String imgFileUrl = "";
                            String contentsUrl = "";
                            String videoId = "";

                            if (reviewDetailObject.getReviewContentsList().size() != 0) {
                                ArrayList<ReviewContentsItem> reviewContentsItemList = reviewDetailObject.getReviewContentsList();

                                ArrayList<String> saveThumbnail = new ArrayList<>(); //썸네일 Image
                                ArrayList<String> saveImgFileUrl = new ArrayList<>();
                                ArrayList<String> saveTypeList = new ArrayList<>();

                                if (reviewContentsItemList != null) {
                                    for (int i = 0; i < reviewContentsItemList.size(); i++) {
                                        if ((i) < 10) {
                                            if (reviewContentsItemList.get(i).getDetailKind().equals("0")) {
                                                saveTypeList.add("IU");

                                                imgFileUrl = reviewContentsItemList.get(i).getImgFileUrl();
                                                saveImgFileUrl.add(imgFileUrl);

                                                saveThumbnail.add(imgFileUrl); //이미지는 원본을 썸네일로 사용
                                            } else if (reviewContentsItemList.get(i).getDetailKind().equals("1")) {
                                                saveTypeList.add("U");

                                                contentsUrl = reviewContentsItemList.get(i).getContentsUrl();
                                                saveImgFileUrl.add(contentsUrl);

                                                imgFileUrl = reviewContentsItemList.get(i).getImgFileUrl();
                                                saveThumbnail.add(imgFileUrl);
                                            } else {
                                                saveTypeList.add("VU");

                                                videoId = reviewContentsItemList.get(i).getVideoId();
                                                saveImgFileUrl.add(videoId);

                                                imgFileUrl = reviewContentsItemList.get(i).getImgFileUrl();
                                                saveThumbnail.add(imgFileUrl);
                                            }
                                        }
                                    }
                                    // Unlike showContentItems, this path also applies the
                                    // edit-mode scroll rule, so loading the review does not jump
                                    // the page to the bottom.
                                    addUpdatedAttachments(saveTypeList, saveImgFileUrl, saveThumbnail);
                                }
                            }

                            ArrayList<Satisfaction> satisfactionList = reviewDetailObject.getSatisfactionList();
                            if (satisfactionList != null && satisfactionList.size() != 0) {

                                ArrayList<Satisfaction> productSatisfactionList = reviewDetailObject.getProductSatisfactionList();
                                ArrayList<String> titleValues = new ArrayList<>();
                                ArrayList<Integer> valueValues = new ArrayList<>();

                                if (isValidString(String.valueOf(productSatisfactionList.size()))) {
                                    if(productSatisfactionList.size()>0) {
                                        for (int i=0; i<productSatisfactionList.size(); i++) {
                                            String satisfactionStrKey = productSatisfactionList.get(i).getSatisfactionStr();
                                            if (satisfactionStrKey != null) {
                                                titleValues.add(satisfactionStrKey);
                                            }

                                            valueValues.add(findSatisfactionValue(satisfactionStrKey, satisfactionList));
                                        }

                                        if (valueValues.size() > 0) {
                                            showRatingDetails(titleValues, valueValues);
                                        }
                                    }
                                }
                            }

                            Map reviewDetailMap = reviewDetailObject.getResult();
                            if (reviewDetailMap == null) { dismissProgressDialog(); return; }
                            if (reviewDetailMap.size() != 0) {
                                if (reviewDetailMap.get("productCd") != null) {
                                    if (isValidString(reviewDetailMap.get("productCd").toString())) {
                                        productCode = reviewDetailMap.get("productCd").toString();
                                    }
                                }
                                if (reviewDetailMap.get("productNm") != null) {
                                    if (isValidString(reviewDetailMap.get("productNm").toString())) {
                                        productName = reviewDetailMap.get("productNm").toString();
                                    }
                                }
                                if (reviewDetailMap.get("reviewStrength") != null) {
                                    if (isValidString(reviewDetailMap.get("reviewStrength").toString())) {
                                        binding.reviewMiddle.reviewMiddleEdt1.setText(reviewDetailMap.get("reviewStrength").toString());
                                        binding.reviewMiddle.reviewMiddleEdt1.clearFocus();
                                    }
                                }
                                if (reviewDetailMap.get("reviewWeakness") != null) {
                                    if (isValidString(reviewDetailMap.get("reviewWeakness").toString())) {
                                        binding.reviewMiddle.reviewMiddleEdt2.setText(reviewDetailMap.get("reviewWeakness").toString());
                                        binding.reviewMiddle.reviewMiddleEdt2.clearFocus();
                                    }
                                }
                                if (reviewDetailMap.get("hashtags") != null) {
                                    if (isValidString(reviewDetailMap.get("hashtags").toString())) {
                                        hashtags = reviewDetailMap.get("hashtags").toString();
                                        applyHashtags(hashtags);
                                    }
                                }
                                if (reviewDetailMap.get("satisfaction") != null) {
                                    if (isValidString(reviewDetailMap.get("satisfaction").toString())) {
                                        binding.ratingBarStar.setRating(Float.parseFloat(reviewDetailMap.get("satisfaction").toString()));
                                    }
                                }
                                if (reviewDetailMap.get("reviewEtc") != null) {
                                    if (isValidString(reviewDetailMap.get("reviewEtc").toString())) {
                                        binding.reviewMiddle.reviewMiddleEdt3.setText(reviewDetailMap.get("reviewEtc").toString());
                                        binding.reviewMiddle.reviewMiddleEdt3.clearFocus();
                                    }
                                }
                                if (reviewDetailMap.get("brandNm") != null) {
                                    if (isValidString(reviewDetailMap.get("brandNm").toString())) {
                                        brandName = reviewDetailMap.get("brandNm").toString();
                                    } //브랜드명
                                }
                                if (reviewDetailMap.get("thumbnailPath") != null) {
                                    if (isValidString(reviewDetailMap.get("thumbnailPath").toString())) {
                                        thumbnailPath = reviewDetailMap.get("thumbnailPath").toString();
                                    } //썸네일
                                }
                                if (reviewDetailMap.get("apYn") != null) {
                                    if (isValidString(reviewDetailMap.get("apYn").toString())) {
                                        apYn = reviewDetailMap.get("apYn").toString();
                                    }
                                }
                                if (reviewDetailMap.get("categoryCd") != null) {
                                    if (isValidString(reviewDetailMap.get("categoryCd").toString())) {
                                        categoryCd = reviewDetailMap.get("categoryCd").toString();
                                    }
                                }
                                protocolType = "V";
                                if (productCode != null && !"".equals(productCode)) {
                                    if (productName != null && !"".equals(productName))
                                        showProductInfo(productName, brandName, thumbnailPath, protocolType);
                                }
                                if (reviewDetailMap.get("storeKind") != null) {
                                    if (isValidString(reviewDetailMap.get("storeKind").toString())) {
                                        String storeKind = reviewDetailMap.get("storeKind").toString();
                                        binding.reviewObjectPlaceLayout.setVisibility(View.GONE);
                                        binding.reviewPlaceSelectLayout.setVisibility(View.VISIBLE);
                                        binding.reviewPlaceSelectTitle.setText(toDisplayPlace(storeKind));

                                        for (int i=0; i<storeCodeArray.length; i++) {
                                            if (toDisplayPlace(storeKind).equals(storeCodeArray[i])) {
                                                purchasePlace = storeCodeArray[i];
                                            }
                                        }
                                    }
                                }
                                // The purchase code lock is applied only when the review carries
                                // one; the false flag keeps the product change icon hidden either
                                // way.
                                if (reviewDetailMap.get("custSalCode") != null) {
                                    custSalCode = reviewDetailMap.get("custSalCode").toString();
                                    updatePlaceControls(custSalCode, false);
                                } else {
                                    custSalCode = "";
                                }

                                SLog.i("ReviewActivity_reviewUpdateDataCall", "mCustSalCode : " + custSalCode);
                            }

                            setTextVisible();
                        }
                    }
                    dismissProgressDialog();
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Returns the value saved for a given aspect title, parsed from the first entry with the same
     * title, or 3 when none matches. Example: key "A" in [("B","4"), ("A","2")] gives 2, and key
     * "C" gives 3; a non-numeric saved value throws from parseInt.
     */
    private Integer findSatisfactionValue(String compareKey, ArrayList<Satisfaction> list) {
        int resultValue = 3; //default
        int count = list.size();

        for (int i=0; i<count; i++) {
            if (compareKey.equals(list.get(i).getSatisfactionStr())) {
                resultValue = Integer.parseInt(list.get(i).getSatisfactionVal());
                break;
            }
        }

        return resultValue;
    }

    /**
     * Shows the notice view next to the attachment list whenever at least one attachment exists;
     * nothing changes before the adapter is created.
     */
    public void setTextVisible() {
        if (uploadAdapter != null) {
            if (uploadAdapter.getItemCount() > 0) {
                binding.reviewTextMoveNotice.setVisibility(View.VISIBLE);
            } else {
                binding.reviewTextMoveNotice.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Rebuilds attachments from the local backup. Remote kinds are kept as stored; local photos
     * and videos ("II", "VI") are kept only if their file still exists, or when checking throws.
     * Any kept item whose kind starts with "I" or "V" needs storage permission on API 23 and
     * later, and without it a dialog requests code 6768, whose grant runs restoreSavedItems. This
     * counts as one restore step even while the request is still pending.
     */
    @Override
    public void onReviewAttachSelectCallback(List<ReviewAttach> attaches) {
        if (attaches != null) {
            try {
                savedItems = new ArrayList<>();
                boolean hasLocalMedia = false;
                for (int i = 0; i < attaches.size(); i++) {
                    String attachType = attaches.get(i).mAttachType != null ? attaches.get(i).mAttachType : "";
                    String attachPath = attaches.get(i).mAttachPath != null ? attaches.get(i).mAttachPath : "";
                    String thumbNail = attaches.get(i).mAttachThumbNail != null ? attaches.get(i).mAttachThumbNail : "";

                    if (!"II".equals(attachType) && !"VI".equals(attachType)) {
                        UploadItem mediaItem = new UploadItem(attachType, attachPath);
                        mediaItem.setThumbNail(thumbNail);
                        savedItems.add(mediaItem);
                    } else {
                        // 로컬 파일은 실제로 존재할 때만 복원
                        try {
                            if (attachPath != null && new File(attachPath).exists()) {
                                UploadItem mediaItem = new UploadItem(attachType, attachPath);
                                mediaItem.setThumbNail(thumbNail);
                                savedItems.add(mediaItem);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                            UploadItem mediaItem = new UploadItem(attachType, attachPath);
                            mediaItem.setThumbNail(thumbNail);
                            savedItems.add(mediaItem);
                        }
                    }
                }

                for (int i = 0; i < savedItems.size(); i++) {
                    if (savedItems.get(i).getType().startsWith("I") || savedItems.get(i).getType().startsWith("V")) {
                        hasLocalMedia = true;
                        break;
                    }
                }

                if (hasLocalMedia) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            restoreSavedItems();
                        } else {
                            try {
                                String clause = "사진/동영상" + getResources().getString(R.string.storage_permission_text_simple);
                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(builder, false, clause, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.setDismiss();
                                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6768);
                                    }
                                });
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    } else {
                        restoreSavedItems();
                    }
                } else {
                    restoreSavedItems();
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }

        onLoadStepDone();
    }

    /**
     * Runs after the backup review row is inserted, with its new id. It starts one task for the
     * aspect values, replacing a zero or negative value with 3, and one for the attachments,
     * counting each task in insertCount; if neither starts, the dialog closes here. Local kinds
     * "VI", "UI" and "II" are stored with their path and an empty thumbnail; "IU", "U" and "VU"
     * keep both; other kinds keep neither.
     */
    @Override
    public void onReviewRepoInsertCallback(int bakId) {
        SLog.d("onReviewRepoInsertCallback:::" + bakId);
        if (bakId > 0) {
            List<String> titleList = RatingData.getInstance().getRatingDataTitleList();
            List<Integer> valueList = RatingData.getInstance().getRatingDataValueList();
            if (titleList != null && valueList != null) {
                try {
                    if (titleList.size() > 0 && valueList.size() > 0) {
                        List<ReviewSatisfaction> satisfactions = new ArrayList<>();
                        for (int i = 0; i < titleList.size(); i++) {
                            int value = 3;
                            if (i < valueList.size()) {
                                String title = titleList.get(i) != null ? titleList.get(i) : "";
                                if (valueList.get(i).intValue() > 0) {
                                    value = valueList.get(i).intValue();
                                }
                                ReviewSatisfaction satisfaction = new ReviewSatisfaction();
                                satisfaction.mBakId = String.valueOf(bakId);
                                satisfaction.mSatisfactionType = title;
                                satisfaction.mSatisfactionVal = String.valueOf(value);
                                satisfactions.add(satisfaction);
                            }
                        }
                        insertCount++;
                        new ReviewSatisfactionInsertTask(context, satisfactions, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }

            try {
                if (uploadAdapter != null && uploadAdapter.getItemCount() > 0) {
                    List<ReviewAttach> attaches = new ArrayList<>();
                    for (int i = 0; i < uploadAdapter.getItemCount(); i++) {
                        UploadItem item = uploadAdapter.getItem(i);
                        String type = item.getType() != null ? item.getType() : "";

                        ReviewAttach attach = new ReviewAttach();
                        attach.mBakId = String.valueOf(bakId);
                        attach.mAttachType = type;
                        if (!"VI".equals(type) && !"UI".equals(type) && !"II".equals(type)) {
                            if ("IU".equals(type) || "U".equals(type) || "VU".equals(type)) {
                                attach.mAttachPath = item.getPath() != null ? item.getPath() : "";
                                attach.mAttachThumbNail = item.getThumbNail() != null ? item.getThumbNail() : "";
                            }
                        } else {
                            attach.mAttachPath = item.getPath() != null ? item.getPath() : "";
                            attach.mAttachThumbNail = "";
                        }
                        attaches.add(attach);
                    }
                    insertCount++;
                    new ReviewAttachInsertTask(context, attaches, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            if (insertCount == 0) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Each finished insert task reports here; the dialog closes when the finished count reaches
     * the number of tasks started.
     */
    @Override
    public void onReviewRepoInsertCompleted() {
        insertDoneCount++;
        if (insertDoneCount == insertCount) {
            dismissProgressDialog();
        }
    }

    /**
     * Copies every non-null column of the backup row into the form. The product card gets protocol
     * "L", so the change icon shows unless a purchase code hides it; the place, rating, texts and
     * tags follow. A rating that does not parse is skipped, and tags are applied even when the row
     * has none, reapplying the current hashtags text.
     */
    @Override
    public void onReviewRepoSelectCallback(Review review) {
        if (review != null) {
            try {
                if (review.mProductCd != null) {
                    productCode = review.mProductCd;
                }
                if (review.mProductCtgr != null) {
                    categoryCd = review.mProductCtgr;
                }
                if (review.mProductAp != null) {
                    apYn = review.mProductAp;
                }
                if (review.mProductBrand != null) {
                    brandName = review.mProductBrand;
                }
                if (review.mProductName != null) {
                    productName = review.mProductName;
                }
                if (review.mProductImg != null) {
                    thumbnailPath = review.mProductImg;
                }

                showProductInfo(productName, brandName, thumbnailPath, "L");

                if (review.mStoreKind != null) {
                    binding.reviewObjectPlaceLayout.setVisibility(View.GONE);
                    binding.reviewPlaceSelectLayout.setVisibility(View.VISIBLE);
                    binding.reviewPlaceSelectTitle.setText(review.mStoreKind);

                    for (int i = 0; i < storeCodeArray.length; i++) {
                        if (review.mStoreKind.equals(storeCodeArray[i])) {
                            purchasePlace = storeCodeArray[i];
                        }
                    }
                }

                if (review.mStatisfaction != null) {
                    try {
                        binding.ratingBarStar.setRating(Float.parseFloat(review.mStatisfaction));
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }

                if (review.mReviewStrength != null) {
                    binding.reviewMiddle.reviewMiddleEdt1.setText(review.mReviewStrength);
                }
                if (review.mReviewWeakness != null) {
                    binding.reviewMiddle.reviewMiddleEdt2.setText(review.mReviewWeakness);
                }
                if (review.mReviewEtc != null) {
                    binding.reviewMiddle.reviewMiddleEdt3.setText(review.mReviewEtc);
                }
                if (review.mHashtags != null) {
                    hashtags = review.mHashtags;
                }
                applyHashtags(hashtags);
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }

        onLoadStepDone();
    }

    /**
     * Turns backup aspect rows into rating pages in stored order; a value that is not a number
     * throws, which skips the pages but still counts the restore step.
     */
    @Override
    public void onReviewSatisSelectCallback(List<ReviewSatisfaction> satisfactions) {
        try {
            if (satisfactions != null && satisfactions.size() > 0) {
                ArrayList<String> satisfactionStr = new ArrayList<>();
                ArrayList<Integer> satisfactionVal = new ArrayList<>();
                for (int i=0; i<satisfactions.size(); i++) {
                    satisfactionStr.add(satisfactions.get(i).mSatisfactionType);
                    satisfactionVal.add(Integer.valueOf(satisfactions.get(i).mSatisfactionVal));
                }

                showRatingDetails(satisfactionStr, satisfactionVal);
            }
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }

        onLoadStepDone();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6767 comes from checkMediaPermission and opens the gallery on grant; 6768 comes
        // from the backup restore and puts the saved attachments into the list on grant. Only the
        // first result is checked.
        switch (requestCode) {
            case 6767:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery(mediaType);
                } else {
                    SLog.d("PERMISSION:::거부");
                }
                break;

            case 6768:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    restoreSavedItems();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the attachment notice whenever the screen returns, such as after the gallery
        // closes.
        setTextVisible();
        super.onResume();
    }

    // 리뷰 입력값 검증 후 등록
    private void validateAndSubmit(){
        if (binding.reviewSelectDetail.getVisibility() == View.GONE || "".equals(binding.reviewProductName)) {
            Toast.makeText(context, "리뷰작성할 제품을 선택해주세요.", Toast.LENGTH_LONG).show();

            return;
        }
        if (binding.reviewPlaceSelectLayout.getVisibility() == View.GONE || "".equals(binding.reviewPlaceSelectTitle)) {
            Toast.makeText(context, "구매처를 선택해주세요.", Toast.LENGTH_LONG).show();

            return;
        }
        if (binding.ratingBarStar.getRating() <= 0) {
            Toast.makeText(context, "별점과 상세평가항목을 선택해주세요.", Toast.LENGTH_LONG).show();
            return;
        }

        if ("".equals(binding.reviewMiddle.reviewMiddleEdt1.getText()) || textLength(binding.reviewMiddle.reviewMiddleEdt1.getText().toString()) < 1) {
            Toast.makeText(context, "좋은 점을 입력해주세요.", Toast.LENGTH_LONG).show();
            return;
        }

        if ("".equals(binding.reviewMiddle.reviewMiddleEdt2.getText()) || textLength(binding.reviewMiddle.reviewMiddleEdt2.getText().toString()) < 1) {
            Toast.makeText(context, "아쉬운 점을 입력해주세요.", Toast.LENGTH_LONG).show();
            return;
        }

        if ((textLength(binding.reviewMiddle.reviewMiddleEdt1.getText().toString()) + textLength(binding.reviewMiddle.reviewMiddleEdt2.getText().toString())) < 300) {
            Toast.makeText(context, "구매후기(좋은점, 아쉬운점)은 최소 300자를 입력해주세요.", Toast.LENGTH_LONG).show();
            return;
        }

        if (uploadAdapter.getItemCount() <= 0) {
            Toast.makeText(context, "사진 또는 동영상을 첨부해 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!"수정".equals(writeMode)) { //수정모드가 아닐경우
            if (!AppUtils.isReviewWriteTime(context)) {
                CommonUtils.showWriteLimitDialog(context, "r");
                return;
            }
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonUtils.showDialog(builder, false, "리뷰를 "+writeMode+"하시겠습니까?", R.string.android_yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setDismiss();

                List<String> list = new ArrayList<>();
                for (int i = 0; i < uploadAdapter.getItemCount(); i++) {
                    list.add(uploadAdapter.getItem(i).getPath());
                }
                // The size limit is checked after confirmation; under it, the upload pipeline runs
                // with action "w", which ends in submitReview.
                if (ImageUtils.getTotalfileSize(list) > 367001600) {
                    Toast.makeText(context, "최대 300MB까지 업로드가 가능합니다.", Toast.LENGTH_SHORT).show();
                } else {
                    compressAndUpload("w", false);
                }
            }
        }, R.string.android_no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setDismiss();
            }
        });
    }

    /**
     * Builds the multipart media map on a background thread, then on the main thread hands it to
     * submitReview for action "w" or submitEmptyReview for action "e"; the one-argument
     * constructor leaves toView false.
     */
    private class MediaUploadTask extends AsyncTask<Void, Void, Map<String, RequestBody>> {
        String action = "";
        boolean toView = false;

        public MediaUploadTask(String action, boolean toView) {
            super();
            this.action = action;
            this.toView = toView;
        }

        public MediaUploadTask(String action) {
            super();
            this.action = action;
        }

        @Override
        protected void onPostExecute(final Map<String, RequestBody> map) {
            if ("w".equals(action)) {
                submitReview(map);

            } else if ("e".equals(action)) {
                submitEmptyReview(map, toView);
            }

            super.onPostExecute(map);
        }

        @Override
        protected Map<String, RequestBody> doInBackground(Void... params) {

            Map<String, RequestBody> map = new HashMap<>();
            try {
                if (uploadAdapter != null) {
                    if (uploadAdapter.getItemCount() > 0) {
                        // Part names carry the item's position, so arrayText, arrayFile and
                        // arrayType entries with the same index describe one attachment in list
                        // order.
                        for (int i = 0; i < uploadAdapter.getList().size(); i++) {
                            String filePath = "";
                            if (uploadAdapter.getItem(i).getPath() != null) {

                                // A path containing "http" is already on the server. If it holds
                                // "atchFileId=", only the text after it is sent and the kind is
                                // "IU"; otherwise the whole URL is sent with kind "U". Example:
                                // ".../download?atchFileId=ABC" sends "ABC". The file part stays
                                // empty.
                                if (uploadAdapter.getItem(i).getPath().toString().indexOf("http") > -1) {
                                    // 서버에 이미 올라간 항목
                                    filePath = uploadAdapter.getItem(i).getPath().toString();

                                    RequestBody body;
                                    if (filePath.contains("atchFileId")) {
                                        String[] ids = filePath.split("atchFileId=");
                                        body = RequestBody.create(MediaType.parse("text/*"), ids[1]);

                                        RequestBody arrayType = RequestBody.create(MediaType.parse("text/*"), "IU");
                                        map.put("arrayType" + String.valueOf(i), arrayType);

                                    } else {
                                        body = RequestBody.create(MediaType.parse("text/*"), uploadAdapter.getItem(i).getPath().toString());

                                        RequestBody arrayType = RequestBody.create(MediaType.parse("text/*"), "U");
                                        map.put("arrayType" + String.valueOf(i), arrayType);
                                    }

                                    RequestBody attachments = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                    map.put("arrayFile" + String.valueOf(i), attachments);

                                    map.put("arrayText" + String.valueOf(i), body);
                                } else {
                                    // 로컬 파일
                                    filePath = uploadAdapter.getItem(i).getPath().toString();

                                    RequestBody attachments;
                                    File file = new File(filePath);
                                    // Existing local files are attached: "II" images first pass
                                    // through ImageUtils.bitmapToFile, falling back to an empty
                                    // part on IOException or NullPointerException, and other kinds
                                    // go as stored. A path that is not a file on disk, such as a
                                    // restored videoId, is sent as text with an empty file part.
                                    if (file.exists()) {
                                        if (uploadAdapter.getItem(i).getType().equals("II")) {
                                            try {
                                                file = ImageUtils.bitmapToFile(context, filePath);
                                                attachments = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                attachments = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                                attachments = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                                            }
                                        } else {
                                            attachments = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        }

                                        RequestBody text = RequestBody.create(MediaType.parse("text/*"), "");
                                        map.put("arrayText" + String.valueOf(i), text);
                                    } else {
                                        attachments = RequestBody.create(MediaType.parse("multipart/form-data"), "");

                                        RequestBody text = RequestBody.create(MediaType.parse("text/*"), filePath);
                                        map.put("arrayText" + String.valueOf(i), text);
                                    }

                                    String name = file.getPath();
                                    String filename = name.substring(name.lastIndexOf("/") + 1);
                                    // The key embeds a closing quote so the part header becomes
                                    // name="arrayFile0"; filename="photo.jpg", which gives the
                                    // server a file name; the name comes from the converted file
                                    // when an image was re-encoded.
                                    map.put("arrayFile" + String.valueOf(i) + "\"; filename=\"" + filename, attachments);

                                    // Local and text-only items keep their own kind, unlike the
                                    // server items above, whose kind is set from the URL form.
                                    RequestBody arrayType = RequestBody.create(MediaType.parse("text/*"), uploadAdapter.getItem(i).getType());
                                    map.put("arrayType" + String.valueOf(i), arrayType);
                                }
                            }
                        }

                    } else {
                        // With no attachments a single empty triple at index 0 is still sent, so
                        // the request always contains these parts.
                        RequestBody text = RequestBody.create(MediaType.parse("text/*"), "");
                        map.put("arrayText" + String.valueOf(0), text);
                        RequestBody attachments = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                        map.put("arrayFile" + String.valueOf(0), attachments);
                        RequestBody arrayType = RequestBody.create(MediaType.parse("text/*"), "");
                        map.put("arrayType" + String.valueOf(0), arrayType);
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            return map;
        }

        @Override
        protected void onPreExecute() {
            SLog.d("review upload start");
            super.onPreExecute();
        }
    }

    /**
     * Replaces the list with the items kept by onReviewAttachSelectCallback; it runs only once
     * storage access is settled, and refreshes the attachment notice.
     */
    private void restoreSavedItems() {
        try {
            if (uploadAdapter != null) {
                uploadAdapter.clearItems();
                uploadAdapter.addItems(savedItems);
                uploadAdapter.notifyDataSetChanged();
            }
            setTextVisible();
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * True for any non-null string with at least one character; whitespace-only text counts as
     * valid.
     */
    public boolean isValidString(String str){

        if(str != null && str.length() > 0){

            return true;
        }else{

            return false;
        }

    }

    /**
     * Adds each view's top minus 60 while walking up the parents until reaching the scroll view,
     * then scrolls there after 200 ms. Example: a view at top 500 inside a parent at top 200 that
     * sits directly in the scroll view gives (500 - 60) + (200 - 60) = 580.
     */
    public void scrollToView(final View view, final ScrollView scrollView, final int offset) {
        if (view != null && view != scrollView) {
            // 부모를 따라 올라가며 스크롤 위치를 누적
            scrollToView((View) view.getParent(), scrollView, offset + (view.getTop() - 60));
        } else {
            if (scrollView != null) {
                Handler delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, offset);
                    }
                }, 200);
            }
        }
    }

    /**
     * Adds loaded temporary-save items with the same parallel-list rule as addUpdatedAttachments,
     * but without the scroll step.
     */
    private void showContentItems(ArrayList<String> saveTypeList, ArrayList<String> saveImgFileUrl, ArrayList<String> saveThumbnail) {

        List<UploadItem> items = new ArrayList<>();
        for (int i = 0; i < saveImgFileUrl.size(); i++) {

            UploadItem mediaItem = new UploadItem(saveTypeList.get(i), saveImgFileUrl.get(i));
            mediaItem.setThumbNail(saveThumbnail.get(i));
            items.add(mediaItem);
        }

        uploadAdapter.addItems(items);
        uploadAdapter.notifyDataSetChanged();
    }

    // 동영상 압축 후 업로드
    private void compressAndUpload(final String action, final boolean toView) {

        showProgressDialog();

        try {
            ArrayList<HashMap<String, String>> videoList = new ArrayList<>();

            for (int i = 0; i < uploadAdapter.getItemCount(); i++) {
                if (uploadAdapter.getItem(i).getType().equals("VI")) {
                    HashMap<String, String> map = new HashMap<>();

                    String sourcePath = uploadAdapter.getItem(i).getPath();
                    String position = "" + i;
                    String destPath = context.getCacheDir() + "/" + "vId_" + i + sourcePath.substring(sourcePath.lastIndexOf("."), sourcePath.length());

                    String isSuccess = "N"; //압축 성공여부

                    map.put("position", position);
                    map.put("path", sourcePath);
                    map.put("destPath", destPath);
                    map.put("isSuccess", isSuccess);

                    videoList.add(map);
                }
            }

            com.vincent.videocompressor.g_2.compressVideoLow(videoList, new com.vincent.videocompressor.g_2.a_2() {
                @Override
                public void onStart() {
                    SLog.i("compress start");
                }

                @Override
                public void onSuccess() {
                    SLog.e("compress success");
                }

                @Override
                public void onFail() {
                    SLog.e("compress fail");
                }

                @Override
                public void onResult(ArrayList<HashMap<String, String>> result) {
                    try {
                        for (int i = 0; i < result.size(); i++) {

                            SLog.i("VideoCompress", result.get(i).toString());

                            // Items compressed successfully now point at the smaller cache copy;
                            // failed ones go back to their source path, so the upload always has a
                            // file to send.
                            if ("Y".equals(result.get(i).get("isSuccess"))) {
                                uploadAdapter.getItem(Integer.parseInt(result.get(i).get("position"))).setPath(result.get(i).get("destPath"));
                            } else {
                                uploadAdapter.getItem(Integer.parseInt(result.get(i).get("position"))).setPath(result.get(i).get("path"));
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    // Runs after every result callback, whatever the compression outcome, so
                    // uploading is never skipped because of a failed video.
                    new MediaUploadTask(action, toView).execute();
                }

                @Override
                public void onProgress(float v) {
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            dismissProgressDialog();
            Toast.makeText(context, R.string.review_msg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows a one-button notice with the write_empty_save_msg_3 text; pressing OK only closes it.
     */
    final void showNoticeDialog() {

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonUtils.showDialog(builder, false , R.string.write_empty_save_msg_3, android.R.string.ok,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setDismiss();
            }
        });
    }

    /**
     * Maps a place code to its display label by index, so storeCodes[2] gives storeNames[2]; an
     * unknown code, such as a label already in display form, comes back unchanged.
     */
    private String toDisplayPlace(String storeCode){
        String displayPlace = storeCode;

        if(storeCodes[0].trim().equals(storeCode)){
            displayPlace = storeNames[0];
        }else if(storeCodes[1].trim().equals(storeCode)){
            displayPlace = storeNames[1];
        }else if(storeCodes[2].trim().equals(storeCode)){
            displayPlace = storeNames[2];
        }else if(storeCodes[3].trim().equals(storeCode)){
            displayPlace = storeNames[3];
        }

        return displayPlace;
    }

    /**
     * Reverse of toDisplayPlace: a display label gives the code at the same index, and anything
     * else, including text already in code form, is returned as is.
     */
    private String toStoreCode(String displayPlace){
        String storeCode = displayPlace;

        if(storeNames[0].trim().equals(displayPlace)){
            storeCode = storeCodes[0];
        }else if(storeNames[1].trim().equals(displayPlace)){
            storeCode = storeCodes[1];
        }else if(storeNames[2].trim().equals(displayPlace)){
            storeCode = storeCodes[2];
        }else if(storeNames[3].trim().equals(displayPlace)){
            storeCode = storeCodes[3];
        }

        return storeCode;
    }

    /**
     * Sum of the three trimmed field lengths that lengthWatcher compares with 3000.
     */
    private int sumLengths(int s, int s1, int s2) {
        int result = 0;
        result += s + s1 + s2;
        return result;
    }
}
