/*
 * Shows a transparent popup dialog whose image is loaded with Glide. It offers a close button, a
 * close-for-today button and a tappable image. On creation, a logged-in user gets a personalised
 * choice. A beauty-zone coupon popup takes priority when the list carries an active coupon entry.
 * Otherwise a per-customer stored order rotates through the beauty-zone, smart-receipt and
 * step-count popups, and falls back to the main popup. The chosen popup is kept in mOrder and
 * mCouponCategory, so onClick sends each tap to the matching analytics event and app link. Views
 * are bound in onCreate before any image or text is set.
 */
package com.alvobex.handset.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.dto.MainPopup;
import com.alvobex.handset.prefs.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class MainPopUpNewDialog extends AppCompatDialog implements View.OnClickListener {
    private String cstmid;
    private Context mContext;
    private String imgUrl, linkKindPath, linkUrl, headerTitle;
    private CardView cardView;
    private ImageView mainImage;
    List<MainPopup.PersonalPop> personalPopList;
    // 개인 팝업을 위한 변수
    int mOrder = 0;
    private String mPersonPopLinkUrl;
    private String mPersonPopTitle;
    /**
     * The position of each entry equals its order value, so order 2 matches list entries whose
     * category is "RECEIPT". Order 0 never uses its entry, because the main popup shows imgUrl
     * instead.
     */
    String[] mPopupArr = {"MAIN", "BEAUTYZONE", "RECEIPT", "STEPCOUNT"};
    final int ZERO = 0, ONE = 1, TWO = 2, THREE = 3;
    private TextView tvDayClose;
    private TextView tvClose;
    private TextView tvUserName, tvFriendName, tvFriendNameHonor;
    // 앱 로그인 상태인지 확인
    boolean mAppLogin;

    // 썹뷰존 쿠폰이벤트를 확인하기위한 변수
    boolean isCouponGive = false, isCouponTake = false;
    final String BEAUTYZONE_COUPON_GIVE = "BEAUTYZONE_COUPON_GIVE";
    final String BEAUTYZONE_COUPON_TAKE = "BEAUTYZONE_COUPON_TAKE";
    /**
     * An empty value means no coupon popup is shown. Once it holds a coupon category, all three
     * click handlers take the coupon path and ignore mOrder.
     */
    String mCouponCategory = "";

    /**
     * Only stores the arguments; views do not exist until onCreate. When the user is logged in,
     * personalPopList must be non-null because its size is read without a check.
     */
    public MainPopUpNewDialog(Context context, String imgUrl, String linkKindPath, String linkUrl, String headerTitle,List<MainPopup.PersonalPop> personalPopList) {
        super(context, R.style.CustomDialog_Popup_Transparent_Base);
        mContext = context;
        this.imgUrl = imgUrl;
        this.linkKindPath = linkKindPath;
        this.linkUrl = linkUrl;
        this.headerTitle = headerTitle;
        this.personalPopList = personalPopList;
    }

    /**
     * 섬뷰존 쿠폰 이벤트 공통 작업
     * */
    private void beautyZoneCoupon(boolean isCouponGive, boolean isCouponTake){
        SLog.i("MainPopUpNewDialog","써봐야안다 쿠폰이벤트 진입");
        String mCoupon = BEAUTYZONE_COUPON_GIVE;

        // 선물하기, 선물받기 모두 다 들어온 경우, 한번씩 번갈아 보여줌
        if(isCouponGive && isCouponTake){
            //선물하기를 이전에 하지 않은 경우
            if(!AppPreferences.getInstance(mContext).getPREF_APP_BEAUTY_ZONE_COUPON()){
                beautyZoneCouponShow(BEAUTYZONE_COUPON_GIVE);
                AppPreferences.getInstance(mContext).setPREF_APP_BEAUTY_ZONE_COUPON(true);

            }else{ // 선물하기를 이전에 한 경우, 선물받기 보여줌
                beautyZoneCouponShow(BEAUTYZONE_COUPON_TAKE);
                AppPreferences.getInstance(mContext).setPREF_APP_BEAUTY_ZONE_COUPON(false);
            }
        }else{ // 하나만 들어온 경우 해당 이벤트만 진행

            // The caller only enters with at least one flag true, so a false give flag means only
            // TAKE is active.
            if(!isCouponGive){
                mCoupon = BEAUTYZONE_COUPON_TAKE;
            }

            beautyZoneCouponShow(mCoupon);
        }
    }

    /**
     * 뷰티존 쿠폰 이벤트 팝업 표시
     * */
    private void beautyZoneCouponShow(String category){
        // Set before anything else, so the click handlers already treat this as a coupon popup.
        mCouponCategory = category;
        String mName = "";

        try{
            mName = AppPreferences.getInstance(mContext).getPREF_APP_CSTMNM();
        }catch(Exception ignore){}

        // Only the received-coupon popup shows the friend's name, which is filled from the
        // matching list entry below.
        if(mCouponCategory.equals(BEAUTYZONE_COUPON_TAKE)){
            tvFriendName.setVisibility(View.VISIBLE);
            tvFriendNameHonor.setVisibility(View.VISIBLE);
        }

        if(personalPopList.size() != 0){
            tvUserName.setText(mName+" 고객님");
            // Every entry whose category matches starts an image load. If several match, the link
            // and title of the last one stay in the fields.
            for(int i = 0; i < personalPopList.size(); i++){
                if(mCouponCategory.equals(personalPopList.get(i).getCategory())){

                    tvFriendName.setText(personalPopList.get(i).getUserName());
                    mPersonPopLinkUrl = personalPopList.get(i).getLinkUrl();
                    mPersonPopTitle = personalPopList.get(i).getSubTitle();
                    showPopupImg(personalPopList.get(i).getImgFileUrl());
                    SLog.i("MainPopUpNewDialog", "mPersonPopLinkUrl : "+ mPersonPopLinkUrl);
                }
            }

        }else{
            // With no personal entries, falls back to the main image and resets mOrder so clicks
            // are tagged as the main popup.
            mOrder = 0;
            showPopupImg(imgUrl);

        }
    }

    /**
     * 개인화팝업 닫기 버튼
     * */
    private void onClickCloseBtn(int order){

        // Coupon popups are tagged by category and dismissed here, so the order switch below is
        // skipped.
        if(!mCouponCategory.isEmpty()){

            if(mCouponCategory.equals(BEAUTYZONE_COUPON_GIVE)){
                setEventTagging("개인화팝업", "APP_POPIMG_DIYGIFTCOUPON","Close-DIYGIFT","DIY쿠폰선물하기-닫기");
            }else{
                setEventTagging("개인화팝업", "APP_POPIMG_ArriveDIYGIFTCOUPON","Close-DIYCOUPON","DIY쿠폰도착--닫기");
            }

            dismiss();
            return;
        }

        switch(order){

            //case 0: 메인 팝업
            case 0:
                setEventTagging("메인팝업", "APP_POP_MAIN","Close-Main","메인팝업-닫기");
                break;
            case 1:
                setEventTagging("개인화팝업", "APP_POPIMG_DIY","Close-DIY","DIY-닫기");
                break;
            case 2:
                setEventTagging("개인화팝업", "APP_POPIMG_SMARTRECEIPT","Close-Smartreceipt","스마트영수증-닫기");
                break;
            case 3:
                setEventTagging("개인화팝업", "APP_POPIMG_LETSWALK","Close-Letswalk","렛츠워크-닫기");
                break;
        }
        // Dismisses even for an order outside 0 to 3, which is simply not tagged.
        dismiss();
    }

    /**
     * 개인화팝업 오늘하루보지않기 버튼
     * */
    private void onClickOneDayCloseBtn(int order){
        if(!mCouponCategory.isEmpty()){

            if(mCouponCategory.equals(BEAUTYZONE_COUPON_GIVE)){
                setEventTagging("개인화팝업", "APP_POPIMG_DIYGIFTCOUPON","Close-oneday-DIYGIFT","DIY쿠폰선물하기-오늘하루보지않기");
            }else{
                setEventTagging("개인화팝업", "APP_POPIMG_ArriveDIYGIFTCOUPON","Close-oneday-DIYCOUPON","DIY쿠폰도착-오늘하루보지않기");
            }

            // setCloseOneDay dismisses the dialog itself, so no separate dismiss is needed here.
            setCloseOneDay();
            return;
        }

        switch(order){

            case 0:
                setEventTagging("메인팝업", "APP_POP_MAIN","Close-oneday-Main","메인팝업-오늘하루보지않기");
                break;
            case 1:
                setEventTagging("개인화팝업", "APP_POPIMG_DIY","Close-oneday-DIY","DIY-오늘하루보지않기");
                break;
            case 2:
                setEventTagging("개인화팝업", "APP_POPIMG_SMARTRECEIPT","Close-oneday-Smartreceipt","스마트영수증-오늘하루보지않기");
                break;
            case 3:
                setEventTagging("개인화팝업", "APP_POPIMG_LETSWALK","Close-oneday-Letswalk","렛츠워크-오늘하루보지않기");
                break;
        }
        setCloseOneDay();
    }

    /**
     * 개인화팝업 이미지뷰 클릭
     * */
    private void onImgClick(int order){

        // 썹뷰존이벤트
        if(!mCouponCategory.isEmpty()){

            if(mCouponCategory.equals(BEAUTYZONE_COUPON_GIVE)){
                setEventTagging("개인화팝업", "APP_POPIMG_DIYGIFTCOUPON","Go-DIYGIFT","쿠폰 선물 하러가기");
            }else{
                setEventTagging("개인화팝업", "APP_POPIMG_ArriveDIYGIFTCOUPON","Go-DIY","샘플키트 신청 하러가기");
            }

            // Coupon links always open with link kind "1", using the URL and title captured in
            // beautyZoneCouponShow.
            dismiss();
            AppUtils.moveAppLink(mContext, "1", mPersonPopLinkUrl, mPersonPopTitle, "");
            return;
        }

        switch(order){

            //case 0: 메인 팝업
            case 0:
                try{
                    // Navigates only when both link fields are non-empty. Otherwise the tap does
                    // nothing and the dialog stays open.
                    if(linkKindPath != null && linkUrl != null){
                        if(!"".equals(linkKindPath) && !"".equals(linkUrl)){
                            setEventTagging("메인팝업", "APP_POP_MAIN","Go-Main","메인팝업 바로가기");
                            dismiss();
                            AppUtils.moveAppLink(mContext,linkKindPath, linkUrl,headerTitle, "");
                        }
                    }
                }catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case 1:
                try{
                    if(mPersonPopLinkUrl != null){
                        String prdId = "";

                        // The product id is whatever follows the last '='. For example, a link
                        // ending in "prdId=123" yields "123". If no prdId is present, the dialog
                        // is dismissed without navigating.
                        if(mPersonPopLinkUrl.contains("prdId=")){
                            String[] temp = mPersonPopLinkUrl.split("=");
                            int length = temp.length;

                            prdId = temp[length-1];

                        }
                        setEventTagging("개인화팝업", "APP_POPIMG_DIY","Go-DIY","DIY 바로가기");
                        dismiss();

                        if(!prdId.isEmpty()){
                            AppUtils.moveAppLink(mContext, "2", "REWARD_PALLETE", mPersonPopTitle, prdId);
                        }
                    }
                }catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case 2:

                try{
                    if(mPersonPopLinkUrl != null){

                        // The settings value is an internal screen key opened with link kind "2"
                        // and no title. Any other value is treated as a link of kind "1" carrying
                        // the popup's title.
                        if(mPersonPopLinkUrl.trim().equals("SMART_RECEIPT_SETTING")){
                            setEventTagging("개인화팝업", "APP_POPIMG_SMARTRECEIPT_N","Go-SmartreceiptSetting","스마트영수증 설정 바로가기");
                            AppUtils.moveAppLink(mContext, "2", mPersonPopLinkUrl,"", "");
                        }else{
                            setEventTagging("개인화팝업", "APP_POPIMG_SMARTRECEIPT_Y","Go-Smartreceipt","스마트영수증 바로가기");
                            AppUtils.moveAppLink(mContext, "1", mPersonPopLinkUrl,mPersonPopTitle, "");
                        }
                        dismiss();
                    }
                }catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case 3:
                try{
                    if(mPersonPopLinkUrl != null){
                        // "STEP_COUNT" opens the step-count screen directly with link kind "2".
                        // Any other value opens the event link with kind "1".
                        if (mPersonPopLinkUrl.equals("STEP_COUNT")){
                            setEventTagging("개인화팝업", "APP_POPIMG_LETSWALK_Y","Go-Letswalk","렛츠워크 바로가기");
                            dismiss();
                            AppUtils.moveAppLink(mContext, "2", mPersonPopLinkUrl,"", "");
                        } else {
                            setEventTagging("개인화팝업", "APP_POPIMG_LETSWALK","Go-LetswalkEvent","렛츠워크 오픈 바로가기");
                            dismiss();
                            AppUtils.moveAppLink(mContext, "1", mPersonPopLinkUrl,mPersonPopTitle, "");
                        }

                    }
                }catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
        }
    }



    /**
     * 고객 개인화팝업 세팅 (쿠폰이벤트 제외)
     * */
    private void personalPopupSetting(){

        int point = 0;
        boolean isStepCountAgree;
        String appReceiptAgreeYn = "N", personalPopYn = "N";

        try{
            cstmid = AppPreferences.getInstance(mContext).getPREF_APP_CSTMID();
        }catch(Exception e){
            SLog.e(e.toString());
            cstmid = "";
        }

        // 뷰티존쿠폰 이벤트 확인
        if(personalPopList.size() != 0){
            for(int i = 0; i < personalPopList.size(); i++){
                String cate = personalPopList.get(i).getCategory();
                // Categories are trimmed before comparison. A later entry of the same category
                // overwrites the earlier flag.
                cate = cate.trim();

                if(BEAUTYZONE_COUPON_GIVE.equals(cate)){
                    isCouponGive = personalPopList.get(i).getType().equals("Y");
                }
                if(BEAUTYZONE_COUPON_TAKE.equals(cate)){
                    isCouponTake = personalPopList.get(i).getType().equals("Y");
                }
            }
            if(isCouponGive || isCouponTake){
                beautyZoneCoupon(isCouponGive, isCouponTake);
                return;
            }
        }

        SLog.i("MainPopUpNewDialog","써봐야안다 쿠폰이벤트 지나침");

        // 팝업 우선순위 설정
        if(!cstmid.isEmpty()) {
            try {
                // Without a customer id, mOrder keeps its default of 0 and the main popup is
                // shown.
                mOrder = AppPreferences.getInstance(mContext).getPREF_PERSONAL_POPUP_ORDER(cstmid);
            }catch (Exception e){
                SLog.e(e.toString());
            }
        }

        // 조건을 만족하지 않으면 다음 순서의 팝업으로 넘어감
        switch (mOrder){

            case ONE:
                try{
                    String strTemp = AppPreferences.getInstance(mContext).getPREF_APP_MY_POINT();
                    // A missing or unparsable point value leaves point at 0, so the beauty-zone
                    // popup is skipped.
                    if(strTemp != null) point = Integer.parseInt(strTemp);
                }catch(Exception e){
                    SLog.e(e.getMessage());
                }

                if(personalPopList.size() != 0){
                    for(int i = 0; i < personalPopList.size(); i++){
                        if(mPopupArr[1].equals(personalPopList.get(i).getCategory())){
                            if(personalPopList.get(i).getType().equals("Y")){
                                personalPopYn = "Y";
                                break;
                            }
                        }
                    }
                }

                SLog.i("MainPopUpNewDialog","point : " + point + ", Type : "+personalPopYn + ", order : " + mOrder);

                // Requires at least 2500 points and an active BEAUTYZONE entry.
                if(point >= 2500 && personalPopYn.equals("Y")){
                    personalPopupShow(cstmid, ONE);
                    return;
                }
            case TWO:
                try{
                    appReceiptAgreeYn = AppPreferences.getInstance(mContext).getPREF_APP_SMART_RECEIPT_AGREE_YN();
                }catch (Exception e){
                    SLog.e(e.getMessage());
                }

                SLog.i("MainPopUpNewDialog","appReceiptAgreeYn : " + appReceiptAgreeYn + ", order : " + mOrder);

                // The default of "N" means a failed preference read also shows the receipt popup.
                if(appReceiptAgreeYn.equals("N")){
                    personalPopupShow(cstmid, TWO);
                    return;
                }

            case THREE:
                isStepCountAgree = false;
                try{
                    isStepCountAgree = AppPreferences.getInstance(mContext).getPREF_APP_STEP_COUNT_YN();
                }catch(Exception e){}

                SLog.i("MainPopUpNewDialog","isStepCountAgree : " + isStepCountAgree + ", order : " + mOrder);

                // From Android Q, step counting also needs the ACTIVITY_RECOGNITION runtime
                // permission, so a revoked permission shows the popup again. Older versions check
                // only the stored flag.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if(!isStepCountAgree || mContext.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED){
                        personalPopupShow(cstmid, THREE);
                        return;
                    }
                }else{
                    if(!isStepCountAgree){
                        personalPopupShow(cstmid, THREE);
                        return;
                    }
                }
            case ZERO:
            default:
                personalPopupShow(cstmid, ZERO);
                break;
        }

    }

    /**
     * 개인화팝업으로 들어옴
     */
    private void personalPopupShow(String cstmid, int order){
        mOrder = order;

        int nextPopup = order + 1;
        // Wraps the rotation, so order 3 is followed by 0 and order 0 by 1.
        if (nextPopup > 3) nextPopup = 0;
        SLog.i("MainPopUpNewDialog","현재 팝업 : "+ order+", nextPopup : "+ nextPopup+", mOrder : "+mOrder);

        if(order != 0){

            String mName = "";
            try{
                mName = AppPreferences.getInstance(mContext).getPREF_APP_CSTMNM();
            }catch(Exception e){}

            if(personalPopList.size() != 0){

                tvUserName.setText(mName+" 고객님");
                for(int i = 0; i < personalPopList.size(); i++){
                    if(mPopupArr[order].equals(personalPopList.get(i).getCategory())){
                        mPersonPopLinkUrl = personalPopList.get(i).getLinkUrl();
                        mPersonPopTitle = personalPopList.get(i).getSubTitle();
                        showPopupImg(personalPopList.get(i).getImgFileUrl());
                        SLog.i("MainPopUpNewDialog","mPersonPopLinkUrl : "+mPersonPopLinkUrl);
                    }
                }

            }else{
                // Without personal entries, falls back to the main image and resets mOrder so
                // clicks behave as for the main popup.
                mOrder = 0;
                showPopupImg(imgUrl);
            }
        }else{
            showPopupImg(imgUrl);
        }
        // Written on every path, including the main popup and the empty-list fallback.
        AppPreferences.getInstance(mContext).setPREF_PERSONAL_POPUP_ORDER(cstmid, nextPopup);
    }

    /**
     * 오늘 하루 보지 않기 날짜 저장 (로그인 상태면 고객별로 저장)
     * */
    private void setCloseOneDay() {
        try {
            // Logged-in users get a date keyed by customer id; otherwise one shared date is
            // stored.
            if (mAppLogin) {
                AppPreferences.getInstance(mContext).setPREF_APP_MAIN_POPUP_CLOSE_DATE(cstmid, AppUtils.getLocalDay());
            } else {
                AppPreferences.getInstance(mContext).setPREF_APP_MAIN_POPUP_CLOSE_DATE(AppUtils.getLocalDay());
            }
            // Dismiss runs only after the date is saved. If saving throws, the error is logged and
            // the dialog stays open.
            dismiss();
        } catch (Exception e) {
            SLog.e(e.getMessage());
        }
    }

    /**
     * Logs the event and sends it through a new GoogleAnalyticsHelper. Exceptions are caught, so
     * tagging cannot stop the dismiss or navigation that follows.
     */
    private void setEventTagging(String screenName, String category,String action,String label){
        SLog.i("MainPopUpNewDialog_setEventTagging","screenName : "+ screenName +", category : "+category+", action : "+ action +", label : "+label);
        // 구글 Analaytics Event Tag
        try{
            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(mContext);
            helper.sendEvent(screenName, category, action, label);
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * 이미지 Glide 셋팅
     */
    private void showPopupImg(String imgUrl){
        RequestListener<Drawable> drawableRequestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                dismiss();
                // Returning false lets Glide continue its normal handling of the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                cardView.setVisibility(View.VISIBLE);
                // Returning false lets Glide set the drawable into mainImage itself.
                return false;
            }
        };

        Glide.with(mContext)
                .load(imgUrl)
                .listener(drawableRequestListener)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mainImage);
    }

    @Override
    public void onClick(View view) {
        // Each button passes the current mOrder, so the handlers act on the popup set by the last
        // show call.
        switch (view.getId()){
            case R.id.tv_day_close:
                onClickOneDayCloseBtn(mOrder);
                break;
            case R.id.tv_close:
                onClickCloseBtn(mOrder);
                break;
            case R.id.main_image:
                onImgClick(mOrder);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_popup_new);

        // Views must be bound here before personalPopupSetting or showPopupImg, which both write
        // to them.
        cardView = findViewById(R.id.cardView);
        mainImage = findViewById(R.id.main_image);
        mainImage.setOnClickListener(this);

        tvDayClose = findViewById(R.id.tv_day_close);
        tvDayClose.setOnClickListener(this);
        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        tvUserName = findViewById(R.id.tv_user_name);
        tvFriendName = findViewById(R.id.tv_friend_name);
        tvFriendNameHonor = findViewById(R.id.tv_friend_name_honor);

        // Reset on each creation so a coupon category left from an earlier showing does not
        // redirect clicks.
        mCouponCategory = "";

        try{
            mAppLogin = AppUtils.isAppLogin(mContext);
        }catch(Exception e){
            SLog.e(e.toString());
            mAppLogin = false;
        }

        if(mAppLogin){
            personalPopupSetting();
        }else{
            showPopupImg(imgUrl);
        }
    }
}
