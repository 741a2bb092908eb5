/*
 * Shows personalised product recommendations read from the shared main-screen data holder. It
 * fills up to three fixed product slots, or shows an empty state with a server-supplied or default
 * image when there are none. Click handlers open a product detail page, open the
 * sensitive-information agreement page, or start the review flow, and each click also sends an
 * analytics event. The review flow first asks the server whether the user has agreed, using a
 * Retrofit service and loading dialog that are built in onViewCreated. That method must therefore
 * run before any handler that uses apiService or loadingDialog.
 */
package com.alvobex.handset.mainforyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.ForYouBinding;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.dto.ForYou;
import com.alvobex.handset.model.BlackUserStatus;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.ActiveLimitDialog;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.json.JSONObject;

public class MainForYouFragment extends BaseDataBindingFragment<ForYouBinding> {

    /**
     * Recommendation payload taken from MainDataHolder; it stays null when the holder has none,
     * and clickBeautyProfileBtn reads its trouble flag later.
     */
    private ForYou forYouData;
    /**
     * Once forYouData is non-null this is never null, because a missing list is replaced by an
     * empty one.
     */
    private List<ForYou.ForYouProduct> forYouList;
    /**
     * Product slots copied from list positions 0 to 2; a slot stays null when the list is shorter,
     * so clickProductList checks for null before building a URL.
     */
    private ForYou.ForYouProduct item1;
    private ForYou.ForYouProduct item2;
    private ForYou.ForYouProduct item3;

    /**
     * Network objects are rebuilt on every onViewCreated, so each view has its own client and
     * service.
     */
    private Retrofit retrofit;
    private HandsetApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    /**
     * Shown while the sensitive-agreement check runs; every path of that request's callback
     * dismisses it.
     */
    private LoadingDialog loadingDialog;


    /**
     * Dismissal errors, including a dialog that was never created, are logged instead of thrown so
     * that callbacks cannot crash here.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }


    /**
     * Same guard as dismissLoading, so a failed show only logs and the request still goes out.
     */
    private void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }


    /**
     * The arguments Bundle is empty, and no argument is read from it in this class.
     */
    public static MainForYouFragment newInstance() {
        Bundle args = new Bundle();
        MainForYouFragment fragment = new MainForYouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_you;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog so it does not outlive the view it was shown over.
        loadingDialog.dismiss();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the layout's binding expressions a reference to this fragment, so the public click
        // methods below can be reached from the layout.
        binding.setFragment(this);

        //API 통신 초기화 설정
        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs no request or response data.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // One-minute connect, read and write timeouts. MPMInterceptor is a network interceptor, so
        // it sees each real network exchange; the logging one is an application interceptor and
        // sees each call once.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        // The Gson converter turns response bodies into model objects such as BlackUserStatus for
        // callSensiAgree.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(HandsetApiService.class);
        // Built with the fragment's context so showLoading and dismissLoading have a dialog to act
        // on.
        loadingDialog = new LoadingDialog(context);

        //데이터 초기화 시작
        forYouData = null;
        // Resetting every field means a recreated view never shows the products or payload of an
        // earlier one.
        forYouList = null;
        item1 = null;
        item2 = null;
        item3 = null;
        try {
            // If the main data object itself is missing, the call chain throws; the catch logs it
            // and forYouData stays null, which leads to the empty state below.
            if(MainDataHolder.getInstance().getMainDataObject().getForYouMap() != null){
                forYouData = MainDataHolder.getInstance().getMainDataObject().getForYouMap();
            }
        } catch (Exception e){
            SLog.e(e.toString());
        }


        try {
            //맞춤추천 데이터가 있는 경우 데이터 처리
            if(forYouData != null){
                // Binds the whole payload to the layout before the list-specific work, so it is
                // bound even when the list is empty.
                binding.setData(forYouData);
                if(forYouData.getForYouList() != null){
                    forYouList = forYouData.getForYouList();
                } else {
                    forYouList = new ArrayList<>();
                }

                //맞춤추천 데이터가 있고 갯수가 1개 이상인 경우
                if((forYouData.getForYouList() != null) && (forYouData.getForYouList().size() > 0)){
                    SLog.d("맞춤 추천 제품 갯수" + forYouData.getForYouList().size());
                    binding.forYouNoArea.setVisibility(View.GONE);
                    binding.forYouYesArea.setVisibility(View.VISIBLE);

                    // The number of visible slots is the list size capped at three. For example,
                    // size 2 shows item1 and item2 and hides item3, while size 5 shows all three
                    // slots.
                    if(forYouList.size() == 1){
                        binding.forYouItem1.setVisibility(View.VISIBLE);
                        binding.forYouItem2.setVisibility(View.GONE);
                        binding.forYouItem3.setVisibility(View.GONE);
                    } else if(forYouList.size() == 2){
                        binding.forYouItem1.setVisibility(View.VISIBLE);
                        binding.forYouItem2.setVisibility(View.VISIBLE);
                        binding.forYouItem3.setVisibility(View.GONE);
                    } else if(forYouList.size() >= 3){
                        binding.forYouItem1.setVisibility(View.VISIBLE);
                        binding.forYouItem2.setVisibility(View.VISIBLE);
                        binding.forYouItem3.setVisibility(View.VISIBLE);
                    }

                    // The loop walks the whole list, but only indexes 0, 1 and 2 fill a slot, so
                    // entries from index 3 on are ignored. Null fields become empty strings before
                    // they are copied into a new product object.
                    for(int i=0; i<forYouList.size(); i++){
                        String productCd = "";
                        String thumbnailPath = "";
                        String brandNm = "";
                        String brandCd = "";
                        String productNm = "";
                        String apYn = "";
                        String categoryCd = "";

                        if(forYouList.get(i).getProductCd() != null) productCd = forYouList.get(i).getProductCd();
                        if(forYouList.get(i).getThumbnailPath() != null) thumbnailPath = forYouList.get(i).getThumbnailPath();
                        if(forYouList.get(i).getBrandNm() != null) brandNm = forYouList.get(i).getBrandNm();
                        if(forYouList.get(i).getBrandCd() != null) brandCd = forYouList.get(i).getBrandCd();
                        if(forYouList.get(i).getProductNm() != null) productNm = forYouList.get(i).getProductNm();
                        if(forYouList.get(i).getApYn() != null) apYn = forYouList.get(i).getApYn();
                        if(forYouList.get(i).getCategoryCd() != null) categoryCd = forYouList.get(i).getCategoryCd();

                        // Index 0 goes to slot 1, index 1 to slot 2 and index 2 to slot 3. Each
                        // slot is bound as soon as it is built.
                        if(i == 0){
                            item1 = new ForYou.ForYouProduct(productCd, thumbnailPath, brandNm, brandCd, productNm, apYn, categoryCd);
                            binding.setItem1(item1);
                        } else if(i == 1){
                            item2 = new ForYou.ForYouProduct(productCd, thumbnailPath, brandNm, brandCd, productNm, apYn, categoryCd);
                            binding.setItem2(item2);
                        } else if(i == 2){
                            item3 = new ForYou.ForYouProduct(productCd, thumbnailPath, brandNm, brandCd, productNm, apYn, categoryCd);
                            binding.setItem3(item3);
                        }
                    }

                    //맞춤추천 데이터가 0개 일 때 빈 화면
                } else {
                    // Reached when forYouData exists but its list is null or empty.
                    binding.forYouNoArea.setVisibility(View.VISIBLE);
                    binding.forYouYesArea.setVisibility(View.GONE);

                    if(forYouData != null){
                        // A non-empty imgUrl is loaded, with the default drawable as placeholder
                        // and as error fallback. A null or empty imgUrl loads the default drawable
                        // directly.
                        if((forYouData.getImgUrl() != null) && (!"".equals(forYouData.getImgUrl()))){
                            Glide.with(context).load(forYouData.getImgUrl()).placeholder(R.drawable.empty_no_img).error(R.drawable.empty_no_img).into(binding.forYouNoImg);
                        } else {
                            Glide.with(context).load(R.drawable.empty_no_img).placeholder(R.drawable.empty_no_img).error(R.drawable.empty_no_img).into(binding.forYouNoImg);
                        }
                    } else {
                        Glide.with(context).load(R.drawable.empty_no_img).placeholder(R.drawable.empty_no_img).error(R.drawable.empty_no_img).into(binding.forYouNoImg);
                    }
                }
            } else {
                // With no payload at all, the empty area is shown but no image is loaded into it.
                binding.forYouNoArea.setVisibility(View.VISIBLE);
                binding.forYouYesArea.setVisibility(View.GONE);
            }
        } catch (Exception e){
            // Any exception during binding is logged, and the views keep whatever visibility had
            // already been set.
            SLog.e(e.toString());
        }
    }


    //뷰티프로필 등록/수정하기 버튼 클릭
    public void clickBeautyProfileBtn(View view){
        // Both branches open the same agreement URL with an empty title and a hidden header. Only
        // the request code differs: 411 when beautyTrubleYn is "Y" and 334 otherwise, so the
        // result sent to the hosting Activity shows which case started it.
        try {
            //로그인 한 경우
            if(AppUtils.isAppLogin(context)){
                //SubWebViewActivity 실행
                //beautyTrubleYn : Y 인 경우
                if((forYouData != null) && "Y".equals(forYouData.getBeautyTrubleYn())){
                    Intent intent = new Intent(context, SubWebViewActivity.class);
                    intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/mypage/agreePersonalSensitive.do");
                    intent.putExtra("TITLE", "");
                    intent.putExtra("HEADER", "hidden");
                    ((Activity)context).startActivityForResult(intent, 411);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);

                    //그 외의 경우
                } else {
                    Intent intent = new Intent(context, SubWebViewActivity.class);
                    intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/mypage/agreePersonalSensitive.do");
                    intent.putExtra("TITLE", "");
                    intent.putExtra("HEADER", "hidden");
                    ((Activity)context).startActivityForResult(intent, 334);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
                }

                //비로그인 상태
            } else {
                // A user who is not logged in gets the login dialog; the analytics event below is
                // sent in both cases.
                AppUtils.showLoginDialog(context);
            }

            try {
                // Kept in its own try so an analytics failure is logged without reaching the outer
                // handler.
                new GoogleAnalyticsHelper(context).sendEvent("메인",
                        "APP_MAIN",
                        "뷰티프로필 입력/수정하기",
                        "뷰티프로필 입력/수정하기");
            } catch(Exception e){
                SLog.e(e.toString());
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }
    }


    //맞춤 추천 제품 관련 처리
    //맞춤 추천 제품 영역 클릭
    public void clickProductList(View view){
        // Dispatches on the clicked view's id. Each branch builds a relative detail path from its
        // slot's product code; for a code "A1" it becomes
        // "/renew/product/productDetailNew.do?index=A1". When the slot or its code is null, reqUrl
        // stays empty and startSubWebView is still called with it.
        int viewId = view.getId();

        //1순위 제품 영역
        if(viewId == R.id.item1){
            try {
                String reqUrl = "";
                if((item1!= null) && ( item1.getProductCd() != null)){
                    reqUrl = "/renew/product/productDetailNew.do" + "?index=" + item1.getProductCd();
                }
                CommonUtils.startSubWebView(context, reqUrl, "제품", "home");

                try {
                    // Built in an inner try, so if the slot is null the resulting exception is
                    // logged and the web view already started is not affected. The fourth event
                    // argument gives the slot position, here "1".
                    JSONObject dimensions = new JSONObject();
                    dimensions.put("dimension44", item1.getBrandNm());
                    dimensions.put("dimension43", item1.getProductNm());
                    dimensions.put("dimension45", item1.getCategoryCd());
                    dimensions.put("dimension47", item1.getApYn());

                    new GoogleAnalyticsHelper(context).sendEvent("메인",
                            "제품", "제품보기 클릭", "1", dimensions);
                } catch(Exception e){
                    SLog.e(e.toString());
                }
            } catch(Exception e){
                SLog.e(e.toString());
            }

            //2순위 제품 영역
        } else if(viewId == R.id.item2){
            // Same steps as slot 1, using item2 and event position "2".
            try {
                String reqUrl = "";
                if((item2!= null) && (item2.getProductCd() != null)){
                    reqUrl = "/renew/product/productDetailNew.do" + "?index=" + item2.getProductCd();
                }
                CommonUtils.startSubWebView(context, reqUrl, "제품", "home");

                try {
                    JSONObject dimensions = new JSONObject();
                    dimensions.put("dimension44", item2.getBrandNm());
                    dimensions.put("dimension43", item2.getProductNm());
                    dimensions.put("dimension45", item2.getCategoryCd());
                    dimensions.put("dimension47", item2.getApYn());

                    new GoogleAnalyticsHelper(context).sendEvent("메인",
                            "제품", "제품보기 클릭", "2", dimensions);
                } catch(Exception e){
                    SLog.e(e.toString());
                }
            } catch(Exception e){
                SLog.e(e.toString());
            }

        } else if(viewId == R.id.item3){
            // Same steps as slot 1, using item3 and event position "3"; any other view id does
            // nothing.
            try {
                String reqUrl = "";
                if((item3!= null) && (item3.getProductCd() != null)){
                    reqUrl = "/renew/product/productDetailNew.do" + "?index=" + item3.getProductCd();
                }
                CommonUtils.startSubWebView(context, reqUrl, "제품", "home");

                try {
                    JSONObject dimensions = new JSONObject();
                    dimensions.put("dimension44", item3.getBrandNm());
                    dimensions.put("dimension43", item3.getProductNm());
                    dimensions.put("dimension45", item3.getCategoryCd());
                    dimensions.put("dimension47", item3.getApYn());

                    new GoogleAnalyticsHelper(context).sendEvent("메인",
                            "제품", "제품보기 클릭", "3", dimensions);
                } catch(Exception e){
                    SLog.e(e.toString());
                }
            } catch(Exception e){
                SLog.e(e.toString());
            }
        }
    }


    //리뷰 쓰기 클릭
    public void clickReviewWrt(View view){
        try {
            //로그인 한 경우
            if(AppUtils.isAppLogin(context)){
                // The loading dialog goes up before the asynchronous check, and the callback in
                // checkSensiAgree takes it down.
                showLoading();
                checkSensiAgree();

                //비로그인 상태
            } else {
                AppUtils.showLoginDialog(context);
            }

            try {
                // Sent right after the check is queued, not after its result, and it is sent for
                // logged-out users as well.
                new GoogleAnalyticsHelper(context).sendEvent("메인",
                        "리뷰",
                        "리뷰쓰기 시작",
                        "");
            } catch(Exception e){
                SLog.e(e.toString());
            }
        } catch(Exception e){
            SLog.e(e.toString());
        }
    }


    //감성민감정보 약관 동의 여부 체크
    private void checkSensiAgree(){
        // Each credential defaults to an empty string if reading it from preferences throws, and
        // the request is then sent with that empty value.
        String memberNo = "";
        try {
            memberNo = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String memberNoUni = "";
        try {
            memberNoUni = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        String sessionKey = "";
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch(Exception e){
            SLog.e(e.toString());
        }

        // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread, so they may touch views and start activities.
        apiService.callSensiAgree(memberNo, memberNoUni, sessionKey).enqueue(new Callback<BlackUserStatus>() {
            @Override
            public void onFailure(Call<BlackUserStatus> call, Throwable t) {
                // A transport failure is only logged; the dialog is dismissed and no message is
                // shown to the user.
                SLog.e(t.toString());
                dismissLoading();
            }

            @Override
            public void onResponse(Call<BlackUserStatus> call, Response<BlackUserStatus> response) {
                try {
                    SLog.d(call.request().toString());

                    // A non-2xx response skips every branch below and only dismisses the dialog.
                    if(response.isSuccessful()){
                        BlackUserStatus data = response.body();

                        // "200" decides by the agreement flag. "Y" opens the review writer; any
                        // other value opens the agreement page with request code 334, the same
                        // code clickBeautyProfileBtn uses for its non-"Y" case.
                        if("200".equals(data.getResultCode())){
                            if("Y".equals(data.getAppSensiAgreeYn())){
                                //감성민감정보 약관에 동의 함(리뷰 작성 페이지로 전환)
                                Intent reviewWrtIntent = new Intent(context, ReviewActivity.class);
                                reviewWrtIntent.putExtra("reviewType", "review_write_L");
                                // Launched through the fragment rather than the Activity, while
                                // the transition is still applied on the Activity.
                                startActivity(reviewWrtIntent);
                                ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
                            } else {
                                //감성민감정보 약관에 동의 하지 않음(해당 웹에서 약관 동의 화면 실행)
                                Intent intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/mypage/agreePersonalSensitive.do");
                                intent.putExtra("TITLE", "");
                                intent.putExtra("HEADER", "hidden");
                                ((Activity)context).startActivityForResult(intent, 334);
                                ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
                            }
                        } else if("300".equals(data.getResultCode())){
                            // For "300", the restriction dialog appears only when appBlackUserYn
                            // is "Y"; otherwise nothing is shown. The date and reason fall back to
                            // empty strings if their getters throw.
                            if("Y".equals(data.getAppBlackUserYn())){
                                String appBlackUserDate = "";
                                try {
                                    appBlackUserDate = data.getAppBlackUserDate();
                                } catch (Exception e){
                                    SLog.e(e.toString());
                                }

                                String appBlackUserRes = "";
                                try {
                                    appBlackUserRes = data.getAppBlackUserRes();
                                } catch (Exception e){
                                    SLog.e(e.toString());
                                }

                                try {
                                    ActiveLimitDialog dialog = new ActiveLimitDialog(context, appBlackUserDate, appBlackUserRes);
                                    // Not cancelable, so the user can only leave it through the
                                    // dialog's own controls.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } catch(Exception e){
                                    SLog.e(e.toString());
                                }
                            }
                        } else if("400".equals(data.getResultCode())){
                            // For "400", the server's message is shown as a short toast; any other
                            // result code shows nothing.
                            try {
                                Toast.makeText(context, data.getResultMsg(), Toast.LENGTH_SHORT).show();
                            } catch(Exception e){
                                SLog.e(e.toString());
                            }
                        }
                    }

                    // Runs after every branch. The catch below also dismisses, so an exception
                    // such as a null body reaching data.getResultCode still takes the loading
                    // dialog down.
                    dismissLoading();
                } catch(Exception e){
                    SLog.e(e.toString());
                    dismissLoading();
                }
            }
        });
    }

}
