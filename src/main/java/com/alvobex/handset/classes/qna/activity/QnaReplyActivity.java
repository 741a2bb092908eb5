/*
 * Screen for writing or editing an answer to a Q&A question: a text body capped at 500 characters
 * plus up to three recommended products. onCreate builds its own Retrofit client and reads the
 * source, question and answer sequence values from the intent. When qnaType is "qna_reply_update",
 * it switches writeMode to "수정" and loads the saved answer, which also sets actionType to "U".
 * Products come back from a separate search activity, are checked for duplicates, fetched in
 * detail and then added to the adapter. Submitting checks the length, asks for confirmation, shows
 * the loading dialog and saves the body with the comma-joined product codes and the user ids from
 * preferences; on a "200" result it sets RESULT_OK and closes.
 */
package com.alvobex.handset.classes.qna.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.QnaReplyBinding;
import com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity;
import com.alvobex.handset.classes.main.community.viewing.ProductItem;
import com.alvobex.handset.listener.OnRemoveItemListener;
import com.alvobex.handset.listener.adapter.ProductAdapter;
import com.alvobex.handset.model.ImageListResponse;
import com.alvobex.handset.model.ProductSatisfaction;
import com.alvobex.handset.model.ResultMessage;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnRemoveItemListener so the product adapter can report removals back to this
 * activity.
 */
public class QnaReplyActivity extends BaseDataBindingActivity<QnaReplyBinding> implements OnRemoveItemListener {
    /**
     * Either "등록" (the default set in onCreate) or "수정" in update mode. It selects the exit prompt
     * text and the scrolling rule in addProductItem, and it is spliced into the submit
     * confirmation prompt.
     */
    private String writeMode;
    /**
     * Read only in "수정" mode, where it suppresses the auto-scroll for the first product added and
     * is then set to true.
     */
    private Boolean firstItemAdded;
    private String sourceSeq;
    private String questionSeq;
    private String answerSeq;
    private String productCodes;
    private ProductAdapter selectedProductAdapter;
    /**
     * Request code for the product search screen, matched again in onActivityResult.
     */
    public static final int ITEM_SELECT = 1000;
    private String selectedProductCode;
    private String productName;
    private String brandName;
    private String thumbnailPath;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService apiService;
    private LoadingDialog loadingDialog;
    /**
     * Sent as the last save argument. It starts as "I" and is switched to "U" by loadReplyDetail.
     */
    private String actionType = "I";

   /**
    * Shared by the close button and the back key. "Yes" finishes with the slide-down animation,
    * and "No" only dismisses the dialog.
    */
   private void showExitDialog(){
       int exitTitleId = R.string.exit_write_msg;
       if("수정".equals(writeMode)){
           exitTitleId = R.string.exit_update_msg;
       }
       final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);
       CommonUtils.showDialog(dialogBuilder, true, exitTitleId, R.string.yes, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialogBuilder.setDismiss();
               finish();
               overridePendingTransition(R.anim.anim_no_change,R.anim.slide_down_exit);
           }
       }, R.string.no, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialogBuilder.setDismiss();
           }
       });
   }

    /**
     * Counts characters after trimming surrounding whitespace, so "  ab  " gives 2. The argument
     * must be non-null.
     */
    private int getTrimmedLength(String str) {
        return str.trim().length();
    }

    /**
     * Exceptions from dismissing are logged and swallowed, so a callback arriving after the window
     * is gone does not crash the screen.
     */
    private void dismissLoading(){
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void initRecyclerView(){
        // Below Lollipop the list reports itself as not scrollable in either direction. Otherwise
        // it keeps the default vertical behavior.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollHorizontally() {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    return false;
                }else{
                    return super.canScrollHorizontally();
                }
            }
            @Override
            public boolean canScrollVertically() {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    return false;
                }else{
                    return super.canScrollVertically();
                }
            }
        };
        binding.qnaReplySelectItemRv.setLayoutManager(linearLayoutManager);
        // The activity is passed for both constructor arguments; it is also the
        // OnRemoveItemListener this class implements.
        selectedProductAdapter = new ProductAdapter(this, this);
        binding.qnaReplySelectItemRv.setAdapter(selectedProductAdapter);
    }

    private void initListeners() {
        binding.header.btnNavClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        binding.qnaReplyDetailEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String input = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works on the trimmed text. If someone pastes 520 characters, setText replaces
                // them with the first 500. That fires this watcher again with exactly 500, and the
                // else branch then sets the counter and its colors.
                String maxText = "";
                String input = "";
                try {
                    input = s.toString().trim();
                    if (input.length() > 500) {
                        maxText = input.substring(0, 500);
                        binding.qnaReplyDetailEdt.setText(maxText);
                        // Moves the cursor to the end of the trimmed text after the replacement.
                        binding.qnaReplyDetailEdt.setSelection(binding.qnaReplyDetailEdt.getText().toString().trim().length());
                        binding.qnaReplyDetailCount.setText("" + String.valueOf(getTrimmedLength(maxText)));
                    }else{
                        binding.qnaReplyDetailCount.setText("" + String.valueOf(getTrimmedLength(input)));

                        // An empty body greys out both the counter and the total label; any text
                        // switches them to dark colors.
                        if(getTrimmedLength(input) <= 0){
                            binding.qnaReplyDetailCount.setTextColor(Color.parseColor("#CCCCCC"));
                            binding.qnaReplyDetailTotalcount.setTextColor(Color.parseColor("#CCCCCC"));
                        }else{
                            binding.qnaReplyDetailCount.setTextColor(Color.parseColor("#000000"));
                            binding.qnaReplyDetailTotalcount.setTextColor(Color.parseColor("#666666"));
                        }

                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }
        });
    }

    /**
     * Runs asynchronously. On result code "200" it copies name, brand and thumbnail into the
     * fields and appends the product. Any other code shows the server message, an HTTP error shows
     * a generic toast, and a network failure is only logged.
     */
    private void requestProductDetail(String productCd){
        apiService.callReviewProductDetail(productCd).enqueue(new Callback<ProductSatisfaction>(){
            @Override
            public void onFailure(Call<ProductSatisfaction> call, Throwable t) {
                SLog.e(t.toString());

            }

            @Override
            public void onResponse(Call<ProductSatisfaction> call, Response<ProductSatisfaction> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()){
                        if("200".equals(response.body().getResultCode())) {
                            // The product map is untyped, so each value is cast to String. A value
                            // of another type throws, and the catch below logs it without adding
                            // the item.
                            Map result = response.body().getProduct();
                            // 제품 상세 정보 받아 옴
                            productName = (String)result.get("productNm");
                            brandName = (String)result.get("brandNm");
                            thumbnailPath = (String)result.get("thumbnailPath");

                            // 아이템 추가
                            addProductItem(thumbnailPath, productName, brandName, productCd);

                        }else{
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(context, "정보를 불러 오는데 실패했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                }

            }
        });
    }

    /**
     * Expects the loading dialog to be showing already, since every response path dismisses it.
     */
    private void submitReply(){
        String contents =  binding.qnaReplyDetailEdt.getText().toString().trim();
        int itemCnt = selectedProductAdapter.getItemCount();
        ProductItem productInfo = null;
        StringBuffer sb = new StringBuffer();
        // Joins the adapter's product codes in list order with commas and no trailing comma. Items
        // with codes A, B and C give "A,B,C"; an empty list gives "".
        for(int i = 0 ; i < itemCnt; i++){
            productInfo = selectedProductAdapter.getItem(i);
            sb.append(productInfo.getProductCd());
            if(i < itemCnt - 1){
                sb.append(",");
            }
        }
        productCodes = sb.toString();
        // The session key and both customer ids are read from preferences at submit time, not
        // cached on the activity.
        String sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        String userUniqueId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        String customId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        //  actionType  I 추가, U 업데이트

        apiService.callQnaReplySave(sessionKey, contents, productCodes, sourceSeq, questionSeq, answerSeq, userUniqueId, customId, actionType).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    SLog.d(call.request().toString());
                    if(response.isSuccessful()) {
                        // "200" means saved. "300" shows the fixed prohibited-word notice with the
                        // server's resultMsg inside the brackets. "400" and any other code show
                        // resultMsg, and "400" also logs it.
                        if("200".equals(response.body().getResultCode())){
                            Toast.makeText(context, R.string.qna_reply_ok, Toast.LENGTH_LONG).show();
                            setResult(RESULT_OK);
                            finish();
                            overridePendingTransition(R.anim.anim_no_change,R.anim.slide_down_exit);
                        }else if("300".equals(response.body().getResultCode())){
                            Toast.makeText(context, "금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : ["+response.body().getResultMsg()+"]" , Toast.LENGTH_LONG).show();
                        }else if("400".equals(response.body().getResultCode())){
                            //문의 작성이 실패하였습니다.
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                            SLog.e("qna 댓글 실패 : " + response.body().getResultMsg());
                        }else{
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every result code, including "200" after finish(), so the
                        // loading dialog is dismissed on all success-status paths. The else, catch
                        // and onFailure branches dismiss it too.
                        dismissLoading();

                    }else{
                        dismissLoading();
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();

            }
        });
    }

    /**
     * actionType becomes "U" before the request is sent, so a later save is an update even if this
     * load fails.
     */
    private void loadReplyDetail(){
        actionType = "U";
        apiService.callQnaReplyDetail(sourceSeq, questionSeq, answerSeq).enqueue(new Callback<ImageListResponse>() {
            @Override
            public void onFailure(Call<ImageListResponse> call, Throwable t) {
                SLog.e(t.toString());
            }

            @Override
            public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
                String[] productCodeArr = {};
                String[] productNmArr = {};
                String[] brandNmArr = {};
                String[] thumbnailPathArr = {};

                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()){
                        Map<String, Object> result =  response.body().getResult();
                        // An empty result map leaves the form blank and adds no products.
                        if(result.size() != 0){
                            // Each field is used only when its string form is non-empty. A missing
                            // key throws on toString, and the catch ends the whole fill-in at that
                            // point.
                            if(isValidString(result.get("contents").toString())){
                                binding.qnaReplyDetailEdt.setText(result.get("contents").toString());
                            }

                            if(isValidString(result.get("productCd").toString())){
                                productCodeArr = result.get("productCd").toString().split(",");
                            }

                            if(isValidString(result.get("productNm").toString())){
                                productNmArr = result.get("productNm").toString().split(",");
                            }

                            if(isValidString(result.get("brandNm").toString())){
                                brandNmArr = result.get("brandNm").toString().split(",");
                            }

                            if(isValidString(result.get("thumbnailPath").toString())){
                                thumbnailPathArr = result.get("thumbnailPath").toString().split(",");
                            }

                            // The four arrays are read in parallel by index, and at most three
                            // products are added. For productCd "P1,P2,P3,P4" only P1 to P3 are
                            // shown. If a parallel array is shorter, the index lookup throws, is
                            // logged, and the remaining items are skipped.
                            for(int i = 0 ; i < productCodeArr.length ; i ++){
                                if(i < 3) {
                                    addProductItem(thumbnailPathArr[i], productNmArr[i], brandNmArr[i], productCodeArr[i]);
                                }
                            }

                        }
                    }
                }catch (Exception e){
                    SLog.e(e.toString());
                }

            }
        });

    }
    /**
     * Returns true for any non-null, non-empty string; whitespace-only text counts as valid.
     */
    public boolean isValidString(String data) {
        if(data == null) {
            return false;
        }
        if(data.length() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Wraps the single product in a one-element list for addItems, then refreshes the whole
     * adapter.
     */
    private void addProductItem(String thumbnailPath, String productName, String productBrand , String productCode){
        ProductItem productInfo = new ProductItem(thumbnailPath, productName, productBrand ,productCode);
        List<ProductItem> productInfoList = new ArrayList<>();
        productInfoList.add(productInfo);
        selectedProductAdapter.addItems(productInfoList);
        selectedProductAdapter.notifyDataSetChanged();
        int selectedItemsSize = selectedProductAdapter.getItemCount();
        // In update mode the first product added does not scroll the page; every later one does.
        // In write mode every addition scrolls.
        if("수정".equals(writeMode)){
            //첫번째 아이템 차지 여부 파악
            if(firstItemAdded){
                // 스크롤 최하 단으로 이동;
                binding.qnaReplyScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.qnaReplyScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }else{
                firstItemAdded = true;
            }
        }else{
            // 스크롤 최하 단으로 이동;
            binding.qnaReplyScroll.post(new Runnable() {
                @Override
                public void run() {
                    binding.qnaReplyScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }
    /**
     * Exceptions are logged and swallowed in the same way as dismissLoading.
     */
    public void showLoading(){
        try{
            loadingDialog.show();
        }catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Rejects an empty trimmed body and then anything under 30 characters: 29 characters shows the
     * 30-character warning, and 30 passes. Only after both checks is the confirmation dialog
     * built.
     */
    private void validateAndSubmit(){
        if ("".equals(binding.qnaReplyDetailEdt.getText().toString().trim()) || binding.qnaReplyDetailEdt.getText().toString().trim().length() < 1) {
            Toast.makeText(context, "답변을 입력해주세요.", Toast.LENGTH_LONG).show();
            return;
        } else if (binding.qnaReplyDetailEdt.getText().toString().trim().length() > 0 && binding.qnaReplyDetailEdt.getText().toString().trim().length() < 30) {
            Toast.makeText(context, "답변을 30자 이상 입력해주세요.", Toast.LENGTH_LONG).show();
            return;
        }
        final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);
        // The prompt embeds writeMode, so the wording follows write or update mode. "Yes" shows
        // loading before starting the save request.
        CommonUtils.showDialog(dialogBuilder, false, "답변을 "+ writeMode +"하시겠습니까?", R.string.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.setDismiss();
                showLoading();
                submitReply();
            }
        }, R.string.no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.setDismiss();
            }
        });

    }

    @Override
    public void refreshView() {

    }

    /**
     * Dispatches by view id. Tapping the clear button or the text field only hides the keyboard
     * here.
     */
    public void itemClick(View view){
        switch (view.getId()){
            case R.id.qna_reply_detail_edt_clear_btn :
                try {
                    KeyboardUtils.hideKeyboard(context, binding.qnaReplyDetailEdt);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.qna_reply_detail_edt :
                try {
                    KeyboardUtils.hideKeyboard(context, binding.qnaReplyDetailEdt);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.qna_reply_select_item_btn :
                int selectedProductcnt = selectedProductAdapter.getItemCount();
                // The three-product limit is checked before opening search. With 3 selected, a
                // warning appears and nothing launches; with 2, search opens.
                if(selectedProductcnt >= 3){
                    Toast.makeText(context,"추천제품은 3개까지 등록 가능합니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The search screen gets a TITLE and a TYPE of "qna" and is started for
                // ITEM_SELECT.
                Intent intent = new Intent(this, ReviewSelectWebViewActivity.class);
                // 제품검색
                intent.putExtra("TITLE", "제품검색");
                // qna open
                intent.putExtra("TYPE", "qna");
                startActivityForResult(intent, ITEM_SELECT);
                overridePendingTransition(R.anim.slide_up_enter,R.anim.anim_no_change);
                break;
            case R.id.btn_qna_reply_submit:
                validateAndSubmit();
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. super is called on every path except the duplicate-product
        // return.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case ITEM_SELECT:
                    // 제품 아이템리스트에 추가하는 부분 구현.
                    selectedProductCode = data.getStringExtra("productCode");
                    // 중복된 상품 체크
                    int itemCnt = selectedProductAdapter.getItemCount();
                    // Compares against products already in the adapter. A match shows a toast and
                    // returns before any detail request.
                    for(int i = 0 ; i < itemCnt; i++){
                        String productCode =  selectedProductAdapter.getItem(i).getProductCd();
                        if(selectedProductCode.equals(productCode)){
                            Toast.makeText(context, "이미 선택한 제품입니다" , Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // The product is not added here; it appears only once requestProductDetail's
                    // response arrives.
                    requestProductDetail(selectedProductCode);

                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit confirmation as the close button instead of finishing at
        // once.
        showExitDialog();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qna_reply;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        // The logging interceptor is attached but set to NONE, so it logs nothing.
        loggingInterceptor = new HttpLoggingInterceptor();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connect, write and read timeouts are each one minute. The monitoring interceptor runs at
        // network level, and logging runs at application level.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // Responses are parsed with Gson against ServerConfig.BASE_API_URL; apiService is the only
        // thing the rest of the class uses.
        retrofit =  new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(HandsetApiService.class);

        // Must exist before showLoading or dismissLoading are called.
        loadingDialog = new LoadingDialog(context);

        // The defaults are set here and may be overridden to update mode further down.
        writeMode = "등록";
        firstItemAdded = false;
        // Listeners and the adapter must be set up before loadReplyDetail, because its response
        // writes into the text field and the adapter.
        initListeners();
        initRecyclerView();
        binding.header.tvHeaderTitle.setText("답변 작성");
        // Each sequence value is stored only when present and non-empty; otherwise it stays null
        // and is sent as null.
        if(getIntent().getStringExtra("sSeq") != null && !"".equals(getIntent().getStringExtra("sSeq"))){
            sourceSeq = getIntent().getStringExtra("sSeq");
        }
        if(getIntent().getStringExtra("qSeq") != null && !"".equals(getIntent().getStringExtra("qSeq"))){
            questionSeq = getIntent().getStringExtra("qSeq");
        }
        if(getIntent().getStringExtra("aSeq") != null && !"".equals(getIntent().getStringExtra("aSeq"))){
            answerSeq = getIntent().getStringExtra("aSeq");
        }

        if("qna_reply_update".equals(getIntent().getStringExtra("qnaType"))){
            writeMode = "수정";
            // 작성된 답변 가져오기
            loadReplyDetail();
        }
        // ga 추가
        try{
            // Any failure while reporting the screen name is logged and does not stop the screen
            // from opening.
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendScreenName("커뮤니티^뷰티Q&A^답변쓰기");
        }catch (Exception e){
            SLog.e(e.toString());
        }

    }

    /**
     * Only reads the adapter's item count; nothing else on the activity changes when a product is
     * removed.
     */
    @Override
    public void onRemoveItem() {
        int itemCnt = selectedProductAdapter.getItemCount();
    }
}
