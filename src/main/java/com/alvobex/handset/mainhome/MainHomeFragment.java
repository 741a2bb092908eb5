/*
 * Builds the home tab: a slide-down membership barcode panel above a vertical stack of content
 * modules loaded from the server. onViewCreated sets up a Retrofit client, measures and collapses
 * the barcode panel, then starts two independent request paths: loadBarcode fills and stores
 * customer data, while loadMainData caches the home data in MainDataHolder and then calls
 * loadMainOrder, whose module order drives addHomeModules. Each path hides the activity's loading
 * indicator and ends any swipe refresh on success, error or failure. A pull to refresh removes
 * every child fragment and reruns loadMainData, and the scroll listener and click handler report
 * header and barcode state changes to the hosting MainListener.
 */
package com.alvobex.handset.mainhome;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.binding2.HomeMainBinding;
import com.alvobex.handset.model.CustomerInfo;
import com.alvobex.handset.dto.HomeResponse;
import com.alvobex.handset.dto.MainModulResult;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.BrightnessState;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.task.BarcodeTask;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.beautyroom.info.BeautyRoomIntroFragment;
import com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment;
import com.alvobex.handset.ui.categorymenu.CategoryMenuFragment;
import com.alvobex.handset.ui.channelpick.ChannelPickFragment;
import com.alvobex.handset.editorrecom.view.EditorRecomFragment;
import com.alvobex.handset.e.a.d.c.health.HealthStepFragment;
import com.alvobex.handset.look.LookListFragment;
import com.alvobex.handset.mainforyou.MainForYouFragment;
import com.alvobex.handset.notice.NoticeFragment;
import com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2;
import com.alvobex.handset.privatebanner.PrivateBannerFragment;
import com.alvobex.handset.purchase.PurchaseHistoryFragment;
import com.alvobex.handset.qna.QnaFragment;
import com.alvobex.handset.weekbest.WeekBestCategoryFragment;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Child fragments are added to binding.homeModuleArea in a set order, so the order of commits here
 * decides the order of cards on screen.
 */
public class MainHomeFragment extends BaseDataBindingFragment<HomeMainBinding> {
    /**
     * Built fresh in onViewCreated; every load method uses it, so none of them may run before
     * onViewCreated.
     */
    private HandsetApiService apiService;
    private Retrofit retrofit;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * Set only when the host activity implements MainListener; every use checks for null, so
     * without such a host loading, header and barcode callbacks are skipped.
     */
    private MainListener listener;

    /**
     * Overshoot is used when opening the barcode panel and fast-out-slow-in when closing it, so
     * the open lands with a small bounce.
     */
    private OvershootInterpolator showInterpolator = new OvershootInterpolator();
    private androidx.interpolator.view.animation.FastOutSlowInInterpolator hideInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    /**
     * All start at 0 and are filled by the layout post in onViewCreated; until then the open and
     * close animations run from 0 to 0 and BarcodeTask is never started.
     */
    private int barcodeLayoutHeight, barcodeImgWidth, barcodeImgHeight;

    /**
     * Read from the "widgetYN" argument; when true the barcode panel opens by itself after the
     * barcode request ends.
     */
    private boolean widgetMode;

    /**********************************************************
    * 바코드 데이터 로딩->바이낸딩
    **********************************************************/
    private void loadBarcode(){
        // Each credential is read in its own try so that a failing preference read falls back to
        // "" for that value alone instead of stopping the request.
        String cstmId = "";
        try{
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        String ucstmId = "";
        try{
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        String sessionKey = "";
        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        // Requests the customer's barcode card data; the callback runs on the main thread, which
        // is why it can touch the binding directly.
        Call<CustomerInfo> call = apiService.callBarcodeData(cstmId, ucstmId, sessionKey);
        call.enqueue(new Callback<CustomerInfo>() {
            @Override
            public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                try{
                    SLog.d(call.request().toString());

                    // A non-2xx response skips the binding and storage but still reaches the
                    // loading hide and barcode open below.
                    if(response.isSuccessful()){
                        CustomerInfo data = response.body();
                        // A null body throws on the first data access below; the catch then takes
                        // the same hide-and-open path as a normal finish.
                        binding.homeBarcode.setData(data);

                        //포인트 저장
                        AppPreferences.getInstance(MainHomeFragment.this.context).setPREF_APP_MY_POINT(data.getPoint());
                        // Point and level stored here are what onResume later shows in the barcode
                        // panel text.
                        AppPreferences.getInstance(MainHomeFragment.this.context).setPREF_APP_MY_LEVEL(data.getBeautyLv());
                        AppPreferences.getInstance(MainHomeFragment.this.context).setPREF_APP_GRADENM(data.getGradeNm());

                        //쿠폰 저장
                        AppPreferences.getInstance(MainHomeFragment.this.context).setPREF_APP_VM_COUPON_COUNT(data.getVmCouponCnt());
                        // The exist value is a count-like number; only a value above 0 shows the
                        // coupon group, so 0 or a negative value hides it.
                        AppPreferences.getInstance(MainHomeFragment.this.context).setPREF_APP_VM_COUPON_EXIST(data.getVmCouponExist());
                        SLog.i("Barcode MainHomeFragment :: ", "couponCount : " + data.getVmCouponCnt() + " couponExist : " + data.getVmCouponExist());
                        
                        // A null card number keeps the previously stored one, so the card shown by
                        // onViewCreated stays valid.
                        if(data.getCardNo() != null){
                            AppPreferences.getInstance(MainHomeFragment.this.context).setPREF_APP_CARDNO(data.getCardNo());
                        }

                        //쿠폰유무에 따라 화면노출
                        boolean couponExist = false;
                        if(data.getVmCouponExist() > 0){
                            couponExist = true;
                        }

                        binding.homeBarcode.barcodeCouponGroup.setVisibility(couponExist ? View.VISIBLE:View.GONE);

                        // Always reports false here, whatever the coupon values were.
                        if(listener != null){
                            listener.onCouponInfo(false);
                        }
                    }

                    //메인로딩 제거
                    if(listener != null){
                        // This runs whether or not the response succeeded, so a server error still
                        // clears the loading screen.
                        listener.onHideLoading();
                    }

                    //바코드오픈
                    scheduleBarcodeShow();
                }catch(Exception e){
                    SLog.e(e.toString());

                    if(listener != null){
                        listener.onHideLoading();
                    }

                    // Opening is attempted on success, on a thrown exception and on network
                    // failure alike, so in widget mode the panel opens even without fresh data.
                    scheduleBarcodeShow();
                }
            }

            @Override
            public void onFailure(Call<CustomerInfo> call, Throwable t) {
                // Network or conversion failure; nothing is stored and the panel still opens in
                // widget mode.
                SLog.e(t.toString());

                //메인로딩 제거
                if(listener != null){
                    listener.onHideLoading();
                }

                //바코드오픈
                scheduleBarcodeShow();
            }
        });
    }

    /**********************************************************
     * 메인데이터 로딩->기타모듈
     **********************************************************/
    private void loadMainData(){
        String cstmId = "";
        try{
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        String ucstmId = "";
        try{
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        String sessionKey = "";
        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        // First step of the home module chain; its result is cached for every module fragment, and
        // only a non-null cached body moves on to loadMainOrder.
        Call<HomeResponse> call = apiService.callMainDataList(cstmId, ucstmId, sessionKey);
        call.enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                try{
                    SLog.d(call.request().toString());

                    if(response.isSuccessful()){
                        // The holder is overwritten even when the body is null, so a refresh that
                        // returns no body clears the previous home data.
                        MainDataHolder.getInstance().setMainDataObject(response.body());

                        // When the holder has data, loading and refresh state are left for
                        // loadMainOrder to end, which is why the method returns right after the
                        // call.
                        if(MainDataHolder.getInstance().getMainDataObject() != null){
                            //메인로딩제거처리를 위해 하단 호출
                            loadMainOrder();
                            return;
                        }
                    }

                    // Reached only for an unsuccessful response or a null body, so nothing else
                    // will hide the loading indicator.
                    if(listener != null){
                        listener.onHideLoading();
                    }

                    //스와이프 새로고침 종료처리
                    if(binding.mainHomeSwipe.isRefreshing()){
                        binding.mainHomeSwipe.setRefreshing(false);
                    }
                }catch(Exception e){
                    SLog.e(e.toString());

                    if(listener != null){
                        listener.onHideLoading();
                    }

                    //스와이프 새로고침 종료처리
                    if(binding.mainHomeSwipe.isRefreshing()){
                        binding.mainHomeSwipe.setRefreshing(false);
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                SLog.e(t.toString());

                if(listener != null){
                    listener.onHideLoading();
                }

                //스와이프 새로고침 종료처리
                if(binding.mainHomeSwipe.isRefreshing()){
                    binding.mainHomeSwipe.setRefreshing(false);
                }
            }
        });
    }

    /**********************************************************
     * 메인데이터 로딩->모듈
     **********************************************************/
    private void loadMainOrder(){
        String cstmId = "";
        try{
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        String ucstmId = "";
        try{
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        String sessionKey = "";
        try{
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        // Second step: fetches the list of module type codes in display order, which
        // addHomeModules turns into child fragments.
        Call<MainModulResult> call = apiService.callMainOrderObject(cstmId, ucstmId, sessionKey);
        call.enqueue(new Callback<MainModulResult>() {
            @Override
            public void onResponse(Call<MainModulResult> call, Response<MainModulResult> response) {
                try{
                    SLog.d(call.request().toString());

                    if(response.isSuccessful()) {
                        MainModulResult result = response.body();

                        // During a pull to refresh the spinner is stopped first and the modules
                        // are built 200 ms later on the main looper, so the spinner collapses
                        // before the new cards are added.
                        if(binding.mainHomeSwipe.isRefreshing()){
                            binding.mainHomeSwipe.setRefreshing(false);

                            // The delayed runnable captures result; loading is hidden below before
                            // these delayed modules appear.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //화면구성
                                    addHomeModules(result);
                                }
                            }, 200);
                        }else {
                            //화면구성
                            addHomeModules(result);
                        }
                    }else if(binding.mainHomeSwipe.isRefreshing()){
                        // An unsuccessful response adds no modules and only stops a running
                        // refresh.
                        binding.mainHomeSwipe.setRefreshing(false);
                    }

                    //안전하게 제거처리
                    if(listener != null){
                        // Runs after both the immediate and the delayed branch, so the loading
                        // indicator is always hidden once the order request answers.
                        listener.onHideLoading();
                    }

                }catch(Exception e){
                    SLog.e(e.toString());

                    //안전하게 제거처리
                    if(listener != null){
                        listener.onHideLoading();
                    }

                    //스와이프 새로고침 종료처리
                    if(binding.mainHomeSwipe.isRefreshing()){
                        binding.mainHomeSwipe.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<MainModulResult> call, Throwable t) {
                SLog.e(t.toString());

                //안전하게 제거처리
                if(listener != null){
                    listener.onHideLoading();
                }

                //스와이프 새로고침 종료처리
                if(binding.mainHomeSwipe.isRefreshing()){
                    binding.mainHomeSwipe.setRefreshing(false);
                }
            }
        });
    }

    /**********************************************************
     * 홈 화면모듈 추가
     **********************************************************/
    private void addHomeModules(MainModulResult object){
        // A null object throws here and is caught in loadMainOrder's onResponse, which hides
        // loading and stops the refresh.
        List<MainModulResult.MainModulItem> modulList = object.getMainModulList();
        // Read from the cache filled by loadMainData; module fragments read their own content from
        // the same holder.
        HomeResponse mainResult = MainDataHolder.getInstance().getMainDataObject();
        int homeId = binding.homeModuleArea.getId();

        //고정 모듈(배너, 헬쓰케어): 고정 배너가 있을 때만 추가
        if(mainResult != null){
            // The fixed banner and the health card are added only when the top banner list has at
            // least one entry; a null list counts as 0.
            int bannerCount = 0;
            if(mainResult.getBannerTopList() != null) bannerCount = mainResult.getBannerTopList().size();
            if(bannerCount > 0){
                //(1)고정 배너
                try{
                    // commitNow attaches the banner at once, so it is the first child in the
                    // module area before any queued transaction runs.
                    getChildFragmentManager().beginTransaction().add(homeId, com.alvobex.handset.e.a.d.c.banner.BannerFragment.newInstance()).commitNowAllowingStateLoss();
                    SLog.d("홈모듈:::고정 배너 추가//"+bannerCount);
                }catch(Exception e){
                    SLog.e(e.toString());
                }

                //(2)헬쓰케어
                SLog.d("홈모듈:::헬쓰케어//");
                try{
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    // The stored step-count preference is passed to the health card when it is
                    // created.
                    HealthStepFragment healthFragment = HealthStepFragment.newInstance(AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN());
                    ft.add(homeId, healthFragment).commitAllowingStateLoss();

                    SLog.d("홈모듈:::헬쓰케어 추가//");

                    // Hides the health card when its class-wide flag says so.
                    if(HealthStepFragment.viewHidden) ft.hide(healthFragment);
                }catch(Exception e){
                    SLog.e(e.toString());
                }
            }else{
                SLog.d("홈모듈:::고정 배너 없음//"+bannerCount);
            }

            try{
                String purchaseStr = mainResult.getPurchaseCnt();
                // The purchase history card appears only for a count string that parses to more
                // than 0; a non-numeric string throws NumberFormatException, is logged, and the
                // card is skipped.
                if(purchaseStr != null && !"".equals(purchaseStr) && Integer.parseInt(purchaseStr) > 0) {
                    //구매내역 카드
                    getChildFragmentManager().beginTransaction().add(homeId, PurchaseHistoryFragment.newInstance()).commitAllowingStateLoss();
                }
            }catch(Exception e){
                SLog.e(e.toString());
            }
        }

        //모듈리스트 추가
        if(modulList != null && modulList.size() > 0){
            // Modules are added in the list's order; a null or empty list leaves only the fixed
            // top modules, the notice card and the category menu.
            for(int i=0; i<modulList.size(); i++){
                String typeCd = modulList.get(i).getTypeCd();
                // Set to true only when a module fragment is added, and then an intro card is
                // placed right after that module; unknown or null type codes add neither.
                Boolean beautyRoomListFlag = false;
                if(typeCd != null) {
                    switch (typeCd) {
                        case "CD01": {
                            //홈>주간 베스트 상품
                            int productCount = 0;
                            if(mainResult.getProductBestList() != null) productCount = mainResult.getProductBestList().size();
                            int categoryCount = 0;
                            if(mainResult.getProductBestCategoryList() != null) categoryCount = mainResult.getProductBestCategoryList().size();

                            SLog.d("홈모듈:::주간 베스트 상품 갯수//"+ productCount + " / " + categoryCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                // The first module in the list commits at once while later ones
                                // are queued with commitAllowingStateLoss, and queued transactions
                                // are applied on the main thread in the order they were committed.
                                if(i == 0) ft.add(homeId, WeekBestCategoryFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, WeekBestCategoryFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD02": {
                            //홈>주간 베스트 리뷰
                            int reviewCount = 0;
                            // The counts read here only feed the log line; the fragment is added
                            // even when both counts are 0.
                            if(mainResult.getReviewBestList() != null) reviewCount = mainResult.getReviewBestList().size();
                            int reviewCategoryCount = 0;
                            if(mainResult.getReviewBestCategoryList() != null) reviewCategoryCount = mainResult.getReviewBestCategoryList().size();

                            SLog.d("홈모듈:::주간 베스트 리뷰 갯수//"+ reviewCount + " / " + reviewCategoryCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, WeekBestReviewFragment2.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, WeekBestReviewFragment2.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD03": {
                            int bannerCount = 0;
                            // Builds a different BannerFragment class from the fixed top banner,
                            // this one for the bottom banner list.
                            if(mainResult.getBannerBottomList() != null) bannerCount = mainResult.getBannerBottomList().size();

                            SLog.d("홈모듈:::유동 배너 갯수//"+ bannerCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, com.alvobex.handset.banner.BannerFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, com.alvobex.handset.banner.BannerFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD04": {
                            //홈>에디터 추천
                            if(mainResult.getEditorRecom() != null){
                                SLog.d("홈모듈:::에디터 추천 추가//" + " / 콘텐츠 Null 아님");
                            }else{
                                SLog.d("홈모듈:::에디터 추천 없음//" + " / 콘텐츠 Null");
                            }

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, EditorRecomFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, EditorRecomFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD05": {
                            //홈>채널 PICK
                            int channelCount = 0;
                            if(mainResult.getChannelPickList() != null)
                                channelCount = mainResult.getChannelPickList().size();

                            SLog.d("홈모듈:::채널 PICK 갯수//" + channelCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, ChannelPickFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, ChannelPickFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD06": {
                            //홈>맞춤 추천
                            if(mainResult.getForYouMap() != null){
                                SLog.d("홈모듈:::맞춤 추천 추가//"+"Null 아님");
                            }else{
                                SLog.d("홈모듈:::맞춤 추천 없음//"+"Null");
                            }

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, MainForYouFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, MainForYouFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD07": {
                            //홈>뷰티QnA
                            String qbanner = "";
                            // The QnA banner and link are each read in their own try; a failing
                            // read leaves that value as "".
                            if(mainResult.getBeautyQnaMap() != null){
                                try{
                                    qbanner = mainResult.getBeautyQnaMap().getBeautyQnaBanner();
                                }catch(Exception e){
                                    SLog.e(e.toString());
                                }
                            }
                            String qurl = "";
                            if(mainResult.getBeautyQnaMap() != null){
                                try{
                                    qurl = mainResult.getBeautyQnaMap().getLinkUrl();
                                }catch(Exception e){
                                    SLog.e(e.toString());
                                }
                            }else{
                                SLog.d("홈모듈:::뷰티 QnA 없음//Nul");
                            }

                            try{
                                // Unlike the other modules, QnA is added only when both the banner
                                // and the link are non-empty, so a missing link drops the card and
                                // its following intro card.
                                if(qbanner != null && !"".equals(qbanner) && qurl !=null && !"".equals(qurl)){
                                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                    if(i == 0) ft.add(homeId, QnaFragment.newInstance()).commitNowAllowingStateLoss();
                                    else ft.add(homeId, QnaFragment.newInstance()).commitAllowingStateLoss();

                                    beautyRoomListFlag = true;
                                    SLog.d("홈모듈:::뷰티 QnA 추가//"+"Null 아님");
                                }
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        case "CD08": {
                            //홈>뷰티포인트 전용샵
                            int privateCount = 0;
                            if(mainResult.getBeautyPrivateBannerList() != null) privateCount = mainResult.getBeautyPrivateBannerList().size();

                            SLog.d("홈모듈:::뷰티포인트 전용샵 갯수//"+ privateCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, PrivateBannerFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, PrivateBannerFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        // This case has no braces, so lookCount lives in the scope of the whole
                        // switch; the other cases declare their locals inside their own blocks.
                        case "CD09":
                            //홈>뷰잉 리스트
                            int lookCount = 0;
                            if(mainResult.getLookList() != null) lookCount = mainResult.getLookList().size();

                            SLog.d("홈모듈:::뷰잉 리스트 갯수//"+ lookCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, LookListFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, LookListFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                                SLog.d("홈모듈:::뷰잉 리스트 추가//"+ lookCount);
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;

                        case "CD10": {
                            //홈 뷰티룸 리스트
                            int roomCount = 0;
                            if(mainResult.getRoomList() != null) roomCount = mainResult.getRoomList().size();

                            SLog.d("홈모듈:::뷰티룸 리스트 갯수//"+ roomCount);

                            try{
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                if(i == 0) ft.add(homeId, BeautyRoomListFragment.newInstance()).commitNowAllowingStateLoss();
                                else ft.add(homeId, BeautyRoomListFragment.newInstance()).commitAllowingStateLoss();

                                beautyRoomListFlag = true;
                                SLog.d("홈모듈:::뷰티룸 리스트 추가//"+ roomCount);
                            }catch(Exception e){
                                SLog.e(e.toString());
                            }

                            break;
                        }

                        // Unknown type codes add nothing and leave the flag false, so no intro
                        // card follows them.
                        default:
                            break;
                    }
                }

                try{
                    // Queued after the module's own commit, so the intro card lands directly below
                    // that module. Example: the list [CD01, CD99, CD04] gives week best, intro,
                    // editor recommendation, intro.
                    if(beautyRoomListFlag){
                        getChildFragmentManager().beginTransaction().add(homeId, BeautyRoomIntroFragment.newInstance()).commitAllowingStateLoss();
                    }
                }catch(Exception e){
                    SLog.e(e.toString());
                }
            }
        }

        //고정 모듈(공지사항, 카테고리 메뉴)
        try{
            //홈>공지사항
            if(mainResult != null){
                // The notice card is added only when the notice list has at least one entry; a
                // null list counts as 0.
                int noticeCount = 0;
                if(mainResult.getNotiList() != null) noticeCount = mainResult.getNotiList().size();

                if(noticeCount > 0){
                    try{
                        getChildFragmentManager().beginTransaction().add(homeId, NoticeFragment.newInstance()).commitAllowingStateLoss();
                        SLog.d("홈모듈:::공지사항 추가//"+noticeCount);
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }
                }else{
                    SLog.d("홈모듈:::공지사항 없음//"+noticeCount);
                }
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }

        //마지막에 카테고리메뉴
        try{
            // Always added, and queued last, so the category menu ends the stack.
            getChildFragmentManager().beginTransaction().add(homeId, CategoryMenuFragment.newInstance()).commitAllowingStateLoss();
        }catch(Exception e){
            SLog.e(e.toString());
        }

        //화면구성 이후 스크롤 리스너 적용
        setupScrollListener();
    }

    /**********************************************************
     * 스크롤 리스너
     **********************************************************/
    private void setupScrollListener(){
        // Each call replaces the previous listener, so a refresh that rebuilds the modules does
        // not stack listeners.
        binding.mainScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events are ignored with no host listener or while the host reports a
                // scroll move in progress.
                if(listener == null || listener.getScrollMoveYN()) return;

                // Beyond twice the header height the header follows scroll direction. Example:
                // with a header of 50 px the switch point is scrollY 100.
                if(scrollY > (listener.getHeaderHeight() * 2)){
                    // oldScrollY - scrollY is positive when moving up; a change of more than 10 px
                    // up shows a gone header, e.g. 315 to 300 gives 15.
                    if(10 < (oldScrollY - scrollY)){
                        if(listener.getHeaderVisibility() == View.GONE && listener.getHeaderAnimYN()) {
                            listener.onHeaderShow();
                        }
                    }else if(-10 > (oldScrollY - scrollY)){
                        // A move of more than 10 px down hides a visible header; moves of 10 px or
                        // less either way change nothing.
                        if(listener.getHeaderVisibility() == View.VISIBLE && !listener.getHeaderAnimYN()) {
                            listener.onHeaderHide();
                        }
                    }
                }else{
                    // Near the top a closed barcode lets the header reappear, while an open
                    // barcode is closed instead.
                    if(!listener.getBarcodeYN()){
                        if(listener.getHeaderVisibility() == View.GONE && listener.getHeaderAnimYN()){
                            listener.onHeaderShow();
                        }
                    }else{
                        listener.onBarcodeHide();
                    }
                }
            }
        });
    }

    /**
     * Only the widget launch opens the panel on its own; the 300 ms delay on the main looper lets
     * the load callback finish first.
     */
    private void scheduleBarcodeShow(){
        if(widgetMode){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    //위젯바코드 자동 오픈
                    try{
                        // homeBarcodeShow is wrapped so that an error during the delayed open is
                        // only logged.
                        homeBarcodeShow();
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }
                }
            }, 300);
        }
    }

    /**********************************************************
     * 기본 오픈, 클릭처리
     **********************************************************/
    @Override
    protected int getLayoutId() {
        // The layout whose binding supplies mainHomeSwipe, mainScrollview, homeModuleArea and the
        // homeBarcode panel.
        return R.layout.fragment_main_home;
    }

    /**
     * Empty arguments, so getBoolean falls back to false and the panel does not open by itself.
     */
    public static MainHomeFragment newInstance(){
        MainHomeFragment fragmentFirst = new MainHomeFragment();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Bound as the barcode panel's click handler through setBarcode in onViewCreated; the view id
     * picks the action.
     */
    public void clickHomeBarcode(View v){
        switch(v.getId()){
            case R.id.barcode_payment_txt:   //멤버십결제하기
                try{
                    // Analytics errors are caught so that a failed event never stops the payment
                    // screen from opening.
                    new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "바코드_뷰티포인트카드", "바코드_뷰티포인트카드");
                }catch(Exception e){
                    SLog.e(e.toString());
                }
                AppUtils.startBarcodeActivity(context);
                break;

            case R.id.barcode_coupon_txt:   //쿠폰함
                // Opens the coupon box link with no analytics event and no brightness reset.
                AppUtils.moveAppLink(context, "1", "/renew/vendingmachine/app/myCouponInfo.do", "쿠폰함", "");
                break;

            case R.id.barcode_gohome:   //나의뷰티활동
                try{
                    new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "바코드_나의뷰티활동", "바코드_나의뷰티활동");
                }catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    // Restores the earlier screen brightness before leaving, since opening the
                    // barcode raised it.
                    BrightnessState.getInstance().oldBrightScreen();
                }catch(Exception e){
                    SLog.e(e.toString());
                }

                if(listener != null){
                    // An empty string opens the host's default my-page view, while the next case
                    // passes "point".
                    listener.onMainMyPage("");
                }
                break;

            case R.id.barcode_point:   //나의뷰티포인트
                try{
                    new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "바코드_나의뷰티포인트", "바코드_나의뷰티포인트");
                }catch(Exception e){
                    SLog.e(e.toString());
                }

                try{
                    BrightnessState.getInstance().oldBrightScreen();
                }catch(Exception e){
                    SLog.e(e.toString());
                }

                if(listener != null){
                    listener.onMainMyPage("point");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only when the page sits at the very top, shows the header after 100 ms if it is gone and the
     * host allows the show animation.
     */
    public void getScrollPosition(){
        try{
            if(binding.mainScrollview.getScrollY() == 0){
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null){
                            if(listener.getHeaderVisibility() == View.GONE && listener.getHeaderAnimYN()){
                                listener.onHeaderShow();
                            }
                        }
                    }
                }, 100);
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Re-enables pull to refresh, which homeBarcodeShow turned off, and animates the panel height
     * from its measured size to 0 over 200 ms.
     */
    public void homeBarcodeHide(){
        binding.mainHomeSwipe.setEnabled(true);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(barcodeLayoutHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated height into the layout params; setting them again
                // is what makes the view lay itself out again.
                int animProgress = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.homeBarcode.barcodeLayout.getLayoutParams();
                params.height = animProgress;
                binding.homeBarcode.barcodeLayout.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(hideInterpolator);
        valueAnimator.start();

        try{
            // Brightness is restored at animation start, not when the collapse ends.
            BrightnessState.getInstance().oldBrightScreen();
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Same collapse as homeBarcodeHide(); the parameter named listener shadows the MainListener
     * field here and receives the animation's start and end events.
     */
    public void homeBarcodeHide(Animator.AnimatorListener listener){
        binding.mainHomeSwipe.setEnabled(true);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(barcodeLayoutHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animProgress = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.homeBarcode.barcodeLayout.getLayoutParams();
                params.height = animProgress;
                binding.homeBarcode.barcodeLayout.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(hideInterpolator);
        // Added after the update listener, so the caller can act once the panel has fully
        // collapsed.
        valueAnimator.addListener(listener);
        valueAnimator.start();

        try{
            BrightnessState.getInstance().oldBrightScreen();
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Jumps straight to the top with no animation, unlike moveScrollTop, which posts the change.
     */
    public void homeBarcodeScroll(){
        binding.mainScrollview.scrollTo(0, 0);
    }

    public void homeBarcodeShow(){
        // Pull to refresh is turned off while the barcode is open and turned back on in
        // homeBarcodeHide.
        binding.mainHomeSwipe.setEnabled(false);

        // Grows the panel from 0 to the height measured in onViewCreated over 250 ms; before that
        // measurement the height is 0 and nothing grows.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, barcodeLayoutHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animProgress = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.homeBarcode.barcodeLayout.getLayoutParams();
                params.height = animProgress;
                binding.homeBarcode.barcodeLayout.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(250);
        valueAnimator.setInterpolator(showInterpolator);
        valueAnimator.start();

        // Raises screen brightness; both homeBarcodeHide methods and the my-page clicks call
        // oldBrightScreen to restore it.
        BrightnessState.getInstance().newBrightScreen();
    }

    /**
     * Sets the refresh spinner colours, start offset and handler; called once from onViewCreated
     * after the first load starts.
     */
    public void initSwipeRefresh(){
        try{
            //새로고침 스와이프 설정
            binding.mainHomeSwipe.setColorSchemeColors(getResources().getColor(R.color.color_b10045), getResources().getColor(R.color.color_000000));
            // Moves the spinner's start down by 46 dp converted to pixels. Example: density 3.0
            // gives 138 px added to the default start offset.
            int offset = binding.mainHomeSwipe.getProgressViewStartOffset() + (int) (46 * BrightnessState.getInstance().getDeviceDensity());
            binding.mainHomeSwipe.setProgressViewOffset(false, offset, binding.mainHomeSwipe.getProgressViewEndOffset());
            binding.mainHomeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //새로고침 처리
                    try{
                        if(listener != null){
                            listener.onShowLoading();
                        }

                        // All child fragments are removed in one transaction before reloading, so
                        // the rebuilt modules do not pile on top of the old ones.
                        FragmentTransaction removeFt = getChildFragmentManager().beginTransaction();
                        for(Fragment child : getChildFragmentManager().getFragments()){
                            removeFt.remove(child);
                        }
                        // Committed now so the removals finish before loadMainData's callback
                        // queues the new modules.
                        removeFt.commitNowAllowingStateLoss();
                        // Clears any views left in the container without requesting a layout pass;
                        // the new modules are added later by addHomeModules.
                        binding.homeModuleArea.removeAllViewsInLayout();

                        //데이터로딩
                        loadMainData();
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }
                }
            });
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Posting on the scroll view delays the jump until the view's pending work runs, so it also
     * works when called before layout.
     */
    public void moveScrollTop(){
        try{
            binding.mainScrollview.post(new Runnable() {
                @Override
                public void run() {
                    binding.mainScrollview.setScrollY(0);
                }
            });
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Only forwards to the base class, which inflates the layout set by getLayoutId.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Refreshes the point and level text each time the screen returns, using the values stored by
     * loadBarcode.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Uses AppUtils for the login check here, while onViewCreated compares the stored login
        // flag with "Y".
        if(AppUtils.isAppLogin(context)){
            BindingAdapters.pointTxt(binding.homeBarcode.barcodePointTxt, AppPreferences.getInstance(context).getPREF_APP_MY_POINT());
            BindingAdapters.levelTxt(binding.homeBarcode.barcodeLevelTxt, AppPreferences.getInstance(context).getPREF_APP_MY_LEVEL());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes this fragment reachable from the layout, such as the barcode panel's click
        // bindings.
        binding.setFragment(this);
        binding.homeBarcode.setBarcode(this);
        SLog.i("MainHomeFragment", "onViewCreated enter!");

        //네트워크로깅
        loggingInterceptor = new HttpLoggingInterceptor();
        // HTTP logging is switched off, so the logging interceptor writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // One minute for each of connect, read and write.
        int TIMEOUT = 1;
        // The MPM interceptor is a network interceptor and sees each network request, while the
        // logging interceptor is an application interceptor and sees each call once.
        httpClient = new OkHttpClient.Builder().connectTimeout(TIMEOUT, TimeUnit.MINUTES)
                .readTimeout(TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(TIMEOUT, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // Converts JSON responses with Gson against the configured base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Must exist before loadMainData below and before loadBarcode in the posted runnable,
        // since both call it.
        apiService = retrofit.create(HandsetApiService.class);

        // Reset before reading the arguments so a failed read leaves the widget launch off.
        widgetMode = false;
        try{
            // The listener comes from the host activity, not a parent fragment.
            if(activity instanceof MainListener){
                this.listener = (MainListener)activity;
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }

        //이미지
        Glide.with(context).load(R.drawable.fake_ranking_background).into(binding.homeBarcode.barcodeBg);

        // Zeroed until the post below measures the views.
        barcodeLayoutHeight = 0;
        barcodeImgWidth = 0;
        barcodeImgHeight = 0;

        //위젯여부체크
        try{
            // Fragments made by newInstance() carry no "widgetYN" key and read false.
            widgetMode = getArguments().getBoolean("widgetYN", false);
        }catch(Exception e){
            SLog.e(e.toString());
        }

        // Posting waits for layout, so the measured sizes below are real instead of 0.
        binding.homeBarcode.barcodeLayout.post(new Runnable() {
            @Override
            public void run() {
                // The height is measured while the panel is still at its layout size; it becomes
                // the open target for homeBarcodeShow.
                try{
                    //사이즈값
                    barcodeLayoutHeight = binding.homeBarcode.barcodeLayout.getMeasuredHeight();
                    barcodeImgWidth = binding.homeBarcode.barcodeImg.getMeasuredWidth();
                    barcodeImgHeight = binding.homeBarcode.barcodeImg.getMeasuredHeight();

                    // Only a logged-in user gets the barcode request and barcode image; otherwise
                    // loadBarcode never runs, so the widget auto-open never fires either.
                    if("Y".equals(AppPreferences.getInstance(MainHomeFragment.this.context).getPREF_APP_LOGIN_YN())){
                        if(listener != null){
                            // A second loading show; both loadBarcode and the main data chain hide
                            // it when they finish.
                            listener.onShowLoading();
                        }

                        //바코드오픈 처리
                        loadBarcode();

                        // The displayed number is set only when the formatted value is non-empty,
                        // so an empty result keeps the layout's default text.
                        String cardNo = CommonUtils.getBarcodeViewNo(AppPreferences.getInstance(MainHomeFragment.this.context).getPREF_APP_CARDNO());

                        if(cardNo != null && !"".equals(cardNo)){
                            binding.homeBarcode.barcodeTxt.setText(cardNo);
                        }

                        // Draws the barcode for the stored card number at the measured image size,
                        // running on the shared thread pool so it does not wait behind other
                        // AsyncTasks.
                        new BarcodeTask(MainHomeFragment.this.context, binding.homeBarcode.barcodeImg,
                                barcodeImgWidth, barcodeImgHeight,
                                AppPreferences.getInstance(MainHomeFragment.this.context).getPREF_APP_CARDNO(), "normal")
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    // Collapses the panel to 0 height before making it visible, so it stays closed
                    // until homeBarcodeShow grows it.
                    ViewGroup.LayoutParams params = binding.homeBarcode.barcodeLayout.getLayoutParams();
                    params.height = 0;
                    binding.homeBarcode.barcodeLayout.setLayoutParams(params);
                    binding.homeBarcode.barcodeLayout.setVisibility(View.VISIBLE);
                }catch(Exception e){
                    SLog.e(e.toString());
                }
            }
        });

        //실제 화면로딩
        if(listener != null){
            // Shown for the main data chain; loadMainData or loadMainOrder hides it.
            listener.onShowLoading();
        }
        //데이터로딩
        loadMainData();

        //새로고침기능
        initSwipeRefresh();
    }

    /**
     * Passing true makes the panel open by itself once the barcode request ends.
     */
    public static MainHomeFragment newInstance(boolean widgetYN){
        MainHomeFragment fragment = new MainHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("widgetYN", widgetYN);
        fragment.setArguments(args);
        return fragment;
    }
}
