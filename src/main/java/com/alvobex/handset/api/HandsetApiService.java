/*
 * Describes the app's backend HTTP API as a Retrofit interface: each method maps to one POST path,
 * and Retrofit builds the implementation at runtime from the annotations. Requests take one of
 * three shapes: form-encoded fields, multipart parts carrying text values plus maps of image
 * parts, or one object serialized as the whole body, usually with a fixed Accept and referer
 * header pair. Many calls send the same cstmid, ucstmid and sessionKey trio, so a caller needs
 * those values before using them. The community temp paths are shared by draft variants of the
 * review, room post, look and qna calls, which differ in the tempType they send and the type they
 * parse the reply into.
 */
package com.alvobex.handset.api;

import com.alvobex.handset.beauty.response.AllRoomResult;
import com.alvobex.handset.beauty.response.LookResponse;
import com.alvobex.handset.beauty.response.MemberListResponse;
import com.alvobex.handset.beauty.response.PostResponse;
import com.alvobex.handset.beauty.response.ResultReply;
import com.alvobex.handset.beauty.response.ResultResponse;
import com.alvobex.handset.model.ResultStatus;
import com.alvobex.handset.beauty.response.RoomCategoryResponse;
import com.alvobex.handset.beauty.response.RoomDetailResult;
import com.alvobex.handset.beauty.response.RoomListResult;
import com.alvobex.handset.beauty.response.TabListResponse;
import com.alvobex.handset.dto.HomeResponse;
import com.alvobex.handset.dto.LoginSession;
import com.alvobex.handset.dto.MainModulResult;
import com.alvobex.handset.dto.MainPopup;
import com.alvobex.handset.model.AttachFile;
import com.alvobex.handset.model.BlackUserStatus;
import com.alvobex.handset.model.BrandListResponse;
import com.alvobex.handset.model.CategoryList;
import com.alvobex.handset.model.CategoryResponse;
import com.alvobex.handset.model.CertResponse;
import com.alvobex.handset.model.CheckResponse;
import com.alvobex.handset.model.CiCheckResult;
import com.alvobex.handset.model.CouponInfo;
import com.alvobex.handset.model.CustomerInfo;
import com.alvobex.handset.model.CustomerProfile;
import com.alvobex.handset.model.DonationRanking;
import com.alvobex.handset.model.ErrorResult2;
import com.alvobex.handset.model.EventBannerResponse;
import com.alvobex.handset.model.EventLog;
import com.alvobex.handset.model.FeedUpdateResponse;
import com.alvobex.handset.model.FirstStatus;
import com.alvobex.handset.model.GiftPoint;
import com.alvobex.handset.model.ImageListResponse;
import com.alvobex.handset.model.InboxResponse;
import com.alvobex.handset.model.LimitedStatus;
import com.alvobex.handset.model.LoginInfo;
import com.alvobex.handset.model.LoginResponse;
import com.alvobex.handset.model.LoginResult;
import com.alvobex.handset.model.LoginStatus;
import com.alvobex.handset.model.MemberInfo;
import com.alvobex.handset.model.MemberProfile;
import com.alvobex.handset.model.PointResult;
import com.alvobex.handset.model.PopupResponse;
import com.alvobex.handset.model.ProductSatisfaction;
import com.alvobex.handset.model.PushSettings;
import com.alvobex.handset.model.RandomStrResult;
import com.alvobex.handset.model.RecommendSearchWords;
import com.alvobex.handset.model.ResultMapResponse;
import com.alvobex.handset.model.ResultMessage;
import com.alvobex.handset.model.ResultSummary;
import com.alvobex.handset.model.ResultWithUrl;
import com.alvobex.handset.model.ReviewDetail;
import com.alvobex.handset.model.SearchResponse;
import com.alvobex.handset.model.SessionRequest;
import com.alvobex.handset.model.SimpleResult;
import com.alvobex.handset.model.StatusResult;
import com.alvobex.handset.model.StepCheckObject;
import com.alvobex.handset.model.StepCountData;
import com.alvobex.handset.model.StepCountRecord;
import com.alvobex.handset.model.StepPoint;
import com.alvobex.handset.model.StepQueryRequest;
import com.alvobex.handset.model.TempImageResponse;
import com.alvobex.handset.model.VersionCheckResponse;
import com.alvobex.handset.model.VipStatus;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit.create turns this interface into a working client, and every method returns a Call that
 * sends nothing until execute or enqueue runs it. A Call can run only once, so a retry needs
 * clone(). Paths that begin with a slash resolve against the host root of the base URL, not
 * against the base URL's own path.
 */
public interface HandsetApiService {

    // =============================== 회원 ================================

    @FormUrlEncoded
    @POST("/front/webserviceMember.do")
    Call<LoginResponse> callAutoLogin(@Field("cstmnm") String cstmnm,
                                      @Field("cino") String cino,
                                      @Field("sessionKey") String sessionKey,
                                      @Field("appYn") String appYn,
                                      @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST("/front/loginProcNew.do")
    Call<CustomerProfile> callLogin(@Field("cstmId") String cstmId,
                                    @Field("pswd") String pswd,
                                    @Field("sessionKey") String sessionKey,
                                    @Field("deviceType") String deviceType);

    /**
     * The reply type is Object, so no model class is bound to it. Whatever shape the configured
     * converter produces must be inspected generically by the caller.
     */
    @FormUrlEncoded
    @POST("/front/logout.do")
    Call<Object> callLogout(@Field("appYn") String appYn,
                            @Field("sessionKey") String sessionKey);

    /**
     * inboxDate and stepCount go out as strings, so the caller chooses their formatting. For
     * example, a step count of 1200 must be passed as "1200". A null for either one drops that key
     * from the body altogether.
     */
    @FormUrlEncoded
    @POST("/renew/main/lnbDataJson.do")
    Call<MemberProfile> callNavigationData(@Field("cstmid") String cstmid,
                                           @Field("ucstmid") String ucstmid,
                                           @Field("sessionKey") String sessionKey,
                                           @Field("inboxDate") String inboxDate,
                                           @Field("stepCount") String stepCount);

    /**
     * Sends the same appYn and deviceType keys as the auto-login call, keyed by cstmId rather than
     * cstmid, and parses a StatusResult.
     */
    @FormUrlEncoded
    @POST("/front/password/change.do")
    Call<StatusResult> callChangePw(@Field("cstmId") String cstmId,
                                    @Field("changeLate") String changeLate,
                                    @Field("sessionKey") String sessionKey,
                                    @Field("appYn") String appYn,
                                    @Field("deviceType") String deviceType);

    /**
     * Takes no parameters, so Retrofit posts an empty body. The reply is bound to SessionRequest.
     */
    @POST("/front/main.do")
    Call<SessionRequest> callSessionKey();

    @Multipart
    @POST("/renew/product/insertRequestFileUpload.do")
    Call<AttachFile> callCommonImgUpload(@Part MultipartBody.Part file);

    // =============================== 세팅 ================================

    @POST("/renew/search/brandListJson.do")
    Call<BrandListResponse> callAllBrandList();

    /**
     * Unlike the other settings calls, this one sends only cstmid, with no ucstmid or sessionKey.
     */
    @FormUrlEncoded
    @POST("/renew/setting/dataJson.do")
    Call<ResultMapResponse> callSettingInfo(@Field("cstmid") String cstmid);

    /**
     * Sends the identifier trio and parses the reply as an InboxResponse.
     */
    @FormUrlEncoded
    @POST("/renew/setting/inboxNewJson.do")
    Call<InboxResponse> callInboxData(@Field("cstmid") String cstmid,
                                      @Field("ucstmid") String ucstmid,
                                      @Field("sessionKey") String sessionKey);

    /**
     * Posts to the same path as callMemberAgreeSaveNew with every key except
     * appPushMarketingAgreeYn. Each flag is a separate string field, and Retrofit omits any that
     * are null.
     */
    @FormUrlEncoded
    @POST("/renew/setting/memberAgreeSave.do")
    Call<ErrorResult2> callMemberAgreeSave(@Field("cstmid") String cstmid,
                                           @Field("ucstmid") String ucstmid,
                                           @Field("appMandAgreeYn") String appMandAgreeYn,
                                           @Field("appPushAgreeYn") String appPushAgreeYn,
                                           @Field("appLocAgreeYn") String appLocAgreeYn,
                                           @Field("appInfoAgreeYn") String appInfoAgreeYn,
                                           @Field("infoProfileAgreeYn") String infoProfileAgreeYn,
                                           @Field("beautyProfileAgreeYn") String beautyProfileAgreeYn,
                                           @Field("myActionAgreeYn") String myActionAgreeYn,
                                           @Field("appReceiptAgreeYn") String appReceiptAgreeYn,
                                           @Field("stepCounterAgreeYn") String stepCounterAgreeYn);

    /**
     * Identical to callMemberAgreeSave except for the trailing appPushMarketingAgreeYn field.
     * Because Retrofit drops null fields, passing null for that last argument produces the same
     * form body as the older method.
     */
    @FormUrlEncoded
    @POST("/renew/setting/memberAgreeSave.do")
    Call<ErrorResult2> callMemberAgreeSaveNew(@Field("cstmid") String cstmid,
                                              @Field("ucstmid") String ucstmid,
                                              @Field("appMandAgreeYn") String appMandAgreeYn,
                                              @Field("appPushAgreeYn") String appPushAgreeYn,
                                              @Field("appLocAgreeYn") String appLocAgreeYn,
                                              @Field("appInfoAgreeYn") String appInfoAgreeYn,
                                              @Field("infoProfileAgreeYn") String infoProfileAgreeYn,
                                              @Field("beautyProfileAgreeYn") String beautyProfileAgreeYn,
                                              @Field("myActionAgreeYn") String myActionAgreeYn,
                                              @Field("appReceiptAgreeYn") String appReceiptAgreeYn,
                                              @Field("stepCounterAgreeYn") String stepCounterAgreeYn,
                                              @Field("appPushMarketingAgreeYn") String appPushMarketingAgreeYn);

    /**
     * The phone number is split into mobileNo1 to mobileNo3 and the birth date into year, month
     * and day, all as strings. A value such as "07" for the month therefore keeps a leading zero
     * that an int would lose. sessionKey and appYn travel with them.
     */
    @FormUrlEncoded
    @POST("/front/smsReq.do")
    Call<CheckResponse> callSmsReq(@Field("name") String name,
                                   @Field("mobileCorp") String mobileCorp,
                                   @Field("mobileNo1") String mobileNo1,
                                   @Field("mobileNo2") String mobileNo2,
                                   @Field("mobileNo3") String mobileNo3,
                                   @Field("birthYear") String birthYear,
                                   @Field("birthMonth") String birthMonth,
                                   @Field("birthDay") String birthDay,
                                   @Field("nation") String nation,
                                   @Field("gender") String gender,
                                   @Field("sessionKey") String sessionKey,
                                   @Field("appYn") String appYn);

    /**
     * Replaces the personal fields of callSmsReq with check_1 to check_3. The same three keys go
     * to callSmsRes together with authNo.
     */
    @FormUrlEncoded
    @POST("/front/reSmsReq.do")
    Call<CheckResponse> callReSmsReq(@Field("check_1") String check_1,
                                     @Field("check_2") String check_2,
                                     @Field("check_3") String check_3,
                                     @Field("sessionKey") String sessionKey,
                                     @Field("appYn") String appYn);

    /**
     * Adds authNo to the check_1 to check_3 keys and parses a CertResponse instead of the
     * CheckResponse the two request calls return.
     */
    @FormUrlEncoded
    @POST("/front/smsRes.do")
    Call<CertResponse> callSmsRes(@Field("authNo") String authNo,
                                  @Field("check_1") String check_1,
                                  @Field("check_2") String check_2,
                                  @Field("check_3") String check_3,
                                  @Field("sessionKey") String sessionKey,
                                  @Field("appYn") String appYn);

    /**
     * Sends sessionKey, a name and a three-part mobile number, and parses a RandomStrResult.
     * callHPLoginSimpleCheck sends the same five keys plus authCd.
     */
    @FormUrlEncoded
    @POST("/front/phoneAuth.do")
    Call<RandomStrResult> callHPLoginSimpleReq(@Field("sessionKey") String sessionKey,
                                               @Field("name") String name,
                                               @Field("mobileNo1") String mobileNo1,
                                               @Field("mobileNo2") String mobileNo2,
                                               @Field("mobileNo3") String mobileNo3);

    /**
     * Mirrors callHPLoginSimpleReq field for field and adds authCd, parsing the reply as a
     * CiCheckResult.
     */
    @FormUrlEncoded
    @POST("/front/phoneAuthCheck.do")
    Call<CiCheckResult> callHPLoginSimpleCheck(@Field("sessionKey") String sessionKey,
                                               @Field("name") String name,
                                               @Field("mobileNo1") String mobileNo1,
                                               @Field("mobileNo2") String mobileNo2,
                                               @Field("mobileNo3") String mobileNo3,
                                               @Field("authCd") String authCd);

    /**
     * Posts the identifier trio to a review path, yet the reply is typed as BlackUserStatus.
     */
    @FormUrlEncoded
    @POST("/renew/review/appSensiAgreeYnJson.do")
    Call<BlackUserStatus> callSensiAgree(@Field("cstmid") String cstmid,
                                         @Field("ucstmid") String ucstmid,
                                         @Field("sessionKey") String sessionKey);

    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/event/autoDonationAgreeSave.do")
    Call<StatusResult> callAutoDonationAgree(@Body LoginStatus newStatus);

    /**
     * Uses the same fixed header pair and takes a LoginInfo body, parsing a StatusResult just as
     * callAutoDonationAgree does.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/event/contactsAgreeSave.do")
    Call<StatusResult> callMyFriendsContactAgree(@Body LoginInfo agree);

    /**
     * Sends only cstmid, and like callLogout it leaves the reply untyped as Object.
     */
    @FormUrlEncoded
    @POST("/renew/vendingmachine/app/barcodeCheck.do")
    Call<Object> callBarcodeCheck(@Field("cstmid") String cstmid);


    // =============================== 홈 ================================

    @FormUrlEncoded
    @POST("/renew/main/communityTabJson.do")
    Call<TabListResponse> callCommunityOrderObject(@Field("cstmid") String cstmid,
                                                   @Field("ucstmid") String ucstmid,
                                                   @Field("sessionKey") String sessionKey);

    /**
     * Sends the identifier trio and parses a HomeResponse from the dto package rather than the
     * model package.
     */
    @FormUrlEncoded
    @POST("/renew/main/mainDataListJson.do")
    Call<HomeResponse> callMainDataList(@Field("cstmid") String cstmid,
                                        @Field("ucstmid") String ucstmid,
                                        @Field("sessionKey") String sessionKey);

    /**
     * Takes the same three fields as callMainDataList but reads a MainModulResult.
     */
    @FormUrlEncoded
    @POST("/renew/main/introJson.do")
    Call<MainModulResult> callMainOrderObject(@Field("cstmid") String cstmid,
                                              @Field("ucstmid") String ucstmid,
                                              @Field("sessionKey") String sessionKey);

    /**
     * This is the only path in the interface without a leading slash, so Retrofit resolves it
     * relative to the base URL's path instead of the host root. For example, with a base URL path
     * of /app/, this request goes to /app/renew/mypage/benefits/list.do, while the other calls
     * stay under /renew or /front.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("renew/mypage/benefits/list.do")
    Call<GiftPoint> callBenefit(@Body PushSettings status);

    // =============================== 검색 ================================

    @FormUrlEncoded
    @POST("/renew/search/productNmAutoCompleteJson.do")
    Call<SearchResponse> callAutoSearchKwd(@Field("searchText") String searchText);

    /**
     * Takes no parameters, so Retrofit posts an empty body and parses RecommendSearchWords.
     */
    @POST("/renew/search/recommendSearchWordList.do")
    Call<RecommendSearchWords> callRecmSearchKwd();

    // =============================== 스텝카운터 ================================

    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/event/inviteSave.do")
    Call<ResultWithUrl> callInviteSave(@Body MemberInfo status);

    /**
     * Takes a LoginResult body with the same fixed header pair and parses a PopupResponse, though
     * its path sits outside the step-counter paths around it.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/copick/influPopup.do")
    Call<PopupResponse> callInfluPopUp(@Body LoginResult user);

    /**
     * Serializes a StepPoint as the body and reads the reply as a VipStatus.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/setPoint.do")
    Call<VipStatus> callStepSetPoint(@Body StepPoint stepPoint);

    /**
     * The StepCountData body is serialized whole, so the server receives whichever fields that
     * class exposes to the converter.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/save.do")
    Call<StatusResult> callStepSave(@Body StepCountData countData);

    /**
     * The parameter is named countData like callStepSave's, but its type is StepQueryRequest and
     * the reply is a StepCheckObject.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/check.do")
    Call<StepCheckObject> callStepCheck(@Body StepQueryRequest countData);

    /**
     * Sends a StepCountRecord body to the donation path and parses a DonationRanking.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/step/counter/event/donate_app.do")
    Call<DonationRanking> callStepDonation(@Body StepCountRecord user);

    // ================================
    //  coupon, popup service
    // ================================

    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/api/coupon/use.do")
    Call<PointResult> callCouponSave(@Body CouponInfo couponInfo);

    /**
     * Returns the same MainPopup type as callMainPopUp, but sends a dto LoginSession serialized as
     * the body instead of one form field.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/main/mainAllPopup.do")
    Call<MainPopup> callNewMainPopUp(@Body LoginSession session);

    /**
     * The form-encoded counterpart of callNewMainPopUp, sending only sessionKey to a different
     * path.
     */
    @FormUrlEncoded
    @POST("/renew/main/mainPopup.do")
    Call<MainPopup> callMainPopUp(@Field("sessionKey") String sessionKey);

    // ================================
    // product review service
    // ================================

    @Multipart
    @POST("/renew/review/reviewSaveJson.do")
    Call<FirstStatus> callReviewSave(@Part("sessionKey") RequestBody sessionKey,
                                     @Part("saveType") RequestBody saveType,
                                     @Part("reviewNo") RequestBody reviewNo,
                                     @Part("productCd") RequestBody productCd,
                                     @Part("storeKind") RequestBody storeKind,
                                     @Part("satisfaction") RequestBody satisfaction,
                                     @Part("satisfactionTotCnt") RequestBody satisfactionTotCnt,
                                     @PartMap() Map<String, RequestBody> satisfactionMap,

                                     @Part("reviewStrength") RequestBody reviewStrength,
                                     @Part("reviewWeakness") RequestBody reviewWeakness,
                                     @Part("reviewEtc") RequestBody reviewEtc,
                                     @Part("hashtags") RequestBody hashtags,
                                     @Part("ucstmId") RequestBody ucstmId,
                                     @Part("cstmid") RequestBody cstmid,
                                     @Part("reviewer") RequestBody reviewer,

                                     //이미지 업로드용
                                     @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                     @Part("tempType") RequestBody tempType,
                                     @PartMap() Map<String, RequestBody> requestBodyMap,
                                     @Part("custSalCode") RequestBody custSalCode);

    /**
     * The body type is fully qualified because LoginSession from the dto package is already
     * imported. The model package holds a separate class with the same simple name.
     */
    @Headers({
            "Accept: application/json; charset=utf-8",
            "referer: app.storefront.example"
    })
    @POST("/renew/review/limitedYnJson.do")
    Call<LimitedStatus> callReviewWriteLimited(@Body com.alvobex.handset.model.LoginSession reviewrInfo);

    @POST("/renew/step/counter/feed/detailJson.do")
    Call<FeedUpdateResponse> callFeedDetail(@Body EventLog status);

    /**
     * Each RequestBody part is written with its own content type, so caller-built text bodies
     * reach the server exactly as encoded. Parts go out in parameter order, which places the image
     * map entries after arrayTotCnt. Note the snake-case key event_id.
     */
    @Multipart
    @POST("/renew/step/counter/feed/saveJson.do")
    Call<StatusResult> callFeedSave(@Part("cstmid") RequestBody cstmid,
                                    @Part("ucstmid") RequestBody ucstmid,
                                    @Part("event_id") RequestBody event_id,
                                    @Part("saveType") RequestBody saveType,
                                    @Part("seq") RequestBody seq,
                                    @Part("contents") RequestBody contents,
                                    @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                    @PartMap() Map<String, RequestBody> requestBodyMap);

    /**
     * Sends the identifier trio plus reviewNo and parses a ReviewDetail. callEmptyReviewDetail
     * fills the same type from the community temp path.
     */
    @FormUrlEncoded
    @POST("/renew/review/reviewDetailJson.do")
    Call<ReviewDetail> callReviewDetail(@Field("cstmid") String cstmid,
                                        @Field("ucstmid") String ucstmid,
                                        @Field("sessionKey") String sessionKey,
                                        @Field("reviewNo") String reviewNo);

    // ================================
    // version, banner, category service
    // ================================

    @POST("/versionCheckNew.json")
    Call<VersionCheckResponse> callVersionCheck();

    /**
     * Takes no parameters and parses an EventBannerResponse from a search path.
     */
    @POST("/renew/search/eventBannerListJson.do")
    Call<EventBannerResponse> callUSEventBanner();

    /**
     * Takes no parameters and returns a CategoryResponse. callWekBestSetCategory reads a different
     * CategoryList type from a main path.
     */
    @POST("/renew/search/categoryListJson.do")
    Call<CategoryResponse> callPrdtCategoryList();

    /**
     * Sends only productCd, without the identifier trio, and parses a ProductSatisfaction.
     */
    @FormUrlEncoded
    @POST("/renew/review/productSatisfactionListJson.do")
    Call<ProductSatisfaction> callReviewProductDetail(@Field("productCd") String productCd);

    // ================================
    // beauty room service
    // ================================

    @FormUrlEncoded
    @POST("/renew/community/getMemberJson.do")
    Call<MemberListResponse> callBtRoomUserSearch(@Field("cstmid") String cstmid,
                                                  @Field("ucstmid") String ucstmid,
                                                  @Field("sessionKey") String sessionKey,
                                                  @Field("searchWord") String searchWord);

    /**
     * Adds groupNo and flag to the identifier trio, and the reply is typed as ResultSummary.
     */
    @FormUrlEncoded
    @POST("/renew/room/reqJson.do")
    Call<ResultSummary> callBtRoomUserReq(@Field("cstmid") String cstmid,
                                          @Field("ucstmid") String ucstmid,
                                          @Field("sessionKey") String sessionKey,
                                          @Field("groupNo") String groupNo,
                                          @Field("flag") String flag);

    /**
     * Sends the trio plus groupNo and parses a ResultResponse from the beauty response package.
     */
    @FormUrlEncoded
    @POST("/renew/room/groupShareJson.do")
    Call<ResultResponse> callBtRoomShareCnt(@Field("cstmid") String cstmid,
                                            @Field("ucstmid") String ucstmid,
                                            @Field("sessionKey") String sessionKey,
                                            @Field("groupNo") String groupNo);

    /**
     * Sends the identifier trio and parses the reply as a RoomCategoryResponse.
     */
    @FormUrlEncoded
    @POST("/renew/community/roomCategoryJson.do")
    Call<RoomCategoryResponse> callBtRoomReqCtgr(@Field("cstmid") String cstmid,
                                                 @Field("ucstmid") String ucstmid,
                                                 @Field("sessionKey") String sessionKey);

    @Multipart
    @POST("/renew/room/openJson.do")
    Call<ResultStatus> callBeautyRoomReq(@Part("sessionKey") RequestBody sessionKey,
                                         @Part("ucstmId") RequestBody ucstmId,
                                         @Part("inputCstmid") RequestBody cstmid,
                                         @Part("groupNm") RequestBody groupNm,
                                         @Part("category") RequestBody category,
                                         @Part("description") RequestBody description,
                                         @Part("managerYn") RequestBody managerYn,
                                         @Part() MultipartBody.Part imageFile);

    /**
     * Sends the identifier trio and parses a RoomListResult.
     */
    @FormUrlEncoded
    @POST("/renew/room/mainJson.do")
    Call<RoomListResult> callBtRoomMainList(@Field("cstmid") String cstmid,
                                            @Field("ucstmid") String ucstmid,
                                            @Field("sessionKey") String sessionKey);

    /**
     * Takes the same three fields as callBtRoomMainList but parses an AllRoomResult.
     */
    @FormUrlEncoded
    @POST("/renew/room/allListJson.do")
    Call<AllRoomResult> callBtRoomAll(@Field("cstmid") String cstmid,
                                      @Field("ucstmid") String ucstmid,
                                      @Field("sessionKey") String sessionKey);

    /**
     * Sends the identifier trio plus groupNo and parses a RoomDetailResult.
     */
    @FormUrlEncoded
    @POST("/renew/room/detailJson.do")
    Call<RoomDetailResult> callBtRoomDetail(@Field("cstmid") String cstmid,
                                            @Field("ucstmid") String ucstmid,
                                            @Field("sessionKey") String sessionKey,
                                            @Field("groupNo") String groupNo);

    /**
     * Sends both postNo and groupNo with the trio and parses a PostResponse, the same type
     * callEmptyBeautyRoomPostDetail fills from the temp path.
     */
    @FormUrlEncoded
    @POST("/renew/room/getPostJson.do")
    Call<PostResponse> callBeautyRoomPostDetail(@Field("cstmid") String cstmid,
                                                @Field("ucstmid") String ucstmid,
                                                @Field("sessionKey") String sessionKey,
                                                @Field("postNo") String postNo,
                                                @Field("groupNo") String groupNo);

    /**
     * The arrayTotCnt part is sent separately from requestBodyMap, and nothing in this signature
     * checks it against the map's size. Each map key becomes a part name, and Retrofit rejects a
     * null map, a null key or a null value with an exception.
     */
    @Multipart
    @POST("/renew/room/addPostJson.do")
    Call<ResultReply> callBeautyRoomSave(@Part("sessionKey") RequestBody sessionKey,
                                         @Part("ucstmId") RequestBody ucstmId,
                                         @Part("cstmid") RequestBody cstmid,
                                         @Part("groupNo") RequestBody groupNo,
                                         @Part("type") RequestBody type,
                                         @Part("postNo") RequestBody postNo,
                                         @Part("description") RequestBody description,
                                         @Part("hashtags") RequestBody hashtags,

                                         // image file
                                         @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                         @PartMap() Map<String, RequestBody> requestBodyMap);

    /**
     * Shares its path with callEmptyReviewDetail, callEmptyViewingDetailObject and
     * callEmptyQnaDetail; all four send the trio plus tempType and differ only in the class the
     * reply is parsed into. The Java parameter tempSaveType goes out under the key tempType.
     */
    @FormUrlEncoded
    @POST("/renew/community/tempDetailJson.do")
    Call<PostResponse> callEmptyBeautyRoomPostDetail(@Field("cstmid") String cstmid,
                                                     @Field("ucstmid") String ucstmid,
                                                     @Field("sessionKey") String sessionKey,
                                                     @Field("tempType") String tempSaveType);

    /**
     * Sends the same parts in the same order as callBeautyRoomSave, then appends tempType after
     * the image map. It posts to the community temp path shared by the other draft saves.
     */
    @Multipart
    @POST("/renew/community/tempSaveJson.do")
    Call<ResultReply> callEmptyBeautyRoomSave(@Part("sessionKey") RequestBody sessionKey,
                                              @Part("ucstmId") RequestBody ucstmId,
                                              @Part("cstmid") RequestBody cstmid,
                                              @Part("groupNo") RequestBody groupNo,
                                              @Part("type") RequestBody type,
                                              @Part("postNo") RequestBody postNo,
                                              @Part("description") RequestBody description,
                                              @Part("hashtags") RequestBody hashtags,

                                              // image file
                                              @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                              @PartMap() Map<String, RequestBody> requestBodyMap,
                                              @Part("tempType") RequestBody tempType);

    /**
     * Reads the temp path into a ReviewDetail, the same type callReviewDetail returns for a saved
     * review.
     */
    @FormUrlEncoded
    @POST("/renew/community/tempDetailJson.do")
    Call<ReviewDetail> callEmptyReviewDetail(@Field("cstmid") String cstmid,
                                             @Field("ucstmid") String ucstmid,
                                             @Field("sessionKey") String sessionKey,
                                             @Field("tempType") String tempSaveType);

    /**
     * Sends the same parts as callReviewSave, but places tempType after requestBodyMap rather than
     * before it, and posts to the temp path. The parameter salCode still travels under the part
     * name custSalCode.
     */
    @Multipart
    @POST("/renew/community/tempSaveJson.do")
    Call<FirstStatus> callEmptyReviewSave(@Part("sessionKey") RequestBody sessionKey,
                                          @Part("saveType") RequestBody saveType,
                                          @Part("reviewNo") RequestBody reviewNo,
                                          @Part("productCd") RequestBody productCd,
                                          @Part("storeKind") RequestBody storeKind,
                                          @Part("satisfaction") RequestBody satisfaction,
                                          @Part("satisfactionTotCnt") RequestBody satisfactionTotCnt,
                                          @PartMap() Map<String, RequestBody> satisfactionMap,

                                          @Part("reviewStrength") RequestBody reviewStrength,
                                          @Part("reviewWeakness") RequestBody reviewWeakness,
                                          @Part("reviewEtc") RequestBody reviewEtc,
                                          @Part("hashtags") RequestBody hashtags,
                                          @Part("ucstmId") RequestBody ucstmId,
                                          @Part("cstmid") RequestBody cstmid,
                                          @Part("reviewer") RequestBody reviewer,

                                          //이미지 업로드용
                                          @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                          @PartMap() Map<String, RequestBody> requestBodyMap,
                                          @Part("tempType") RequestBody tempType,
                                          @Part("custSalCode") RequestBody salCode);

    // ================================
    // viewing service
    // ================================

    @FormUrlEncoded
    @POST("/renew/look/lookDetailJson.do")
    Call<LookResponse> callViewingDetailObject(@Field("cstmid") String cstmid,
                                               @Field("ucstmid") String ucstmid,
                                               @Field("sessionKey") String sessionKey,
                                               @Field("lookNo") String lookNo);

    /**
     * Two part maps appear here: productCdMap follows productCdTotCnt, and requestBodyMap follows
     * arrayTotCnt. Retrofit writes parts in parameter order, so both maps' entries sit between
     * those count parts and the fields that come after them.
     */
    @Multipart
    @POST("/renew/look/lookSaveJson.do")
    Call<ResultStatus> callViewingSave(@Part("sessionKey") RequestBody sessionKey,
                                         @Part("ucstmId") RequestBody ucstmId,
                                         @Part("cstmid") RequestBody cstmid,
                                         @Part("saveType") RequestBody saveType,
                                         @Part("lookNo") RequestBody lookNo,
                                         @Part("productCdTotCnt") RequestBody productCdTotCnt,
                                         @PartMap() Map<String, RequestBody> productCdMap,

                                         @Part("lookCont") RequestBody lookCont,
                                         @Part("hashtags") RequestBody hashtags,

                                         //이미지 업로드용
                                         @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                         @PartMap() Map<String, RequestBody> requestBodyMap);

    /**
     * Reads the temp path into a LookResponse, the same type callViewingDetailObject uses, with
     * tempSaveType sent as tempType.
     */
    @FormUrlEncoded
    @POST("/renew/community/tempDetailJson.do")
    Call<LookResponse> callEmptyViewingDetailObject(@Field("cstmid") String cstmid,
                                                    @Field("ucstmid") String ucstmid,
                                                    @Field("sessionKey") String sessionKey,
                                                    @Field("tempType") String tempSaveType);

    /**
     * Repeats callViewingSave's parts and order, adds tempType at the end, and posts to the shared
     * temp path.
     */
    @Multipart
    @POST("/renew/community/tempSaveJson.do")
    Call<ResultStatus> callEmptyViewingSave(@Part("sessionKey") RequestBody sessionKey,
                                              @Part("ucstmId") RequestBody ucstmId,
                                              @Part("cstmid") RequestBody cstmid,
                                              @Part("saveType") RequestBody saveType,
                                              @Part("lookNo") RequestBody lookNo,
                                              @Part("productCdTotCnt") RequestBody productCdTotCnt,
                                              @PartMap() Map<String, RequestBody> productCdMap,

                                              @Part("lookCont") RequestBody lookCont,
                                              @Part("hashtags") RequestBody hashtags,

                                              //이미지 업로드용
                                              @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                              @PartMap() Map<String, RequestBody> requestBodyMap,
                                              @Part("tempType") RequestBody tempType);

    // ================================
    // beauty qna service
    // ================================

    @FormUrlEncoded
    @POST("/renew/beautyqna/qDetail.do")
    Call<TempImageResponse> callQnaDetail(@Field("cstmid") String cstmid,
                                          @Field("ucstmid") String ucstmid,
                                          @Field("sessionKey") String sessionKey,
                                          @Field("sSeq") String sSeq,
                                          @Field("qSeq") String qSeq);

    /**
     * Parses the temp path into a TempImageResponse, the same class callQnaDetail returns.
     */
    @FormUrlEncoded
    @POST("/renew/community/tempDetailJson.do")
    Call<TempImageResponse> callEmptyQnaDetail(@Field("cstmid") String cstmid,
                                               @Field("ucstmid") String ucstmid,
                                               @Field("sessionKey") String sessionKey,
                                               @Field("tempType") String tempSaveType);

    /**
     * Several parameters are renamed on the wire: session goes as sessionKey, content as contents,
     * imageCount as arrayTotCnt and cstmId as cstmid. The tag key here is hashTag, while the other
     * save calls use hashtags.
     */
    @Multipart
    @POST("/renew/beautyqna/qSave.do")
    Call<ResultMessage> callQnaSave(@Part("sessionKey") RequestBody session,
                                    @Part("title") RequestBody title,
                                    @Part("contents") RequestBody content,
                                    @Part("hashTag") RequestBody hashTag,
                                    @Part("ucstmId") RequestBody ucstmId,
                                    @Part("cstmid") RequestBody cstmId,
                                    @Part("sSeq") RequestBody sSeq,
                                    @Part("qSeq") RequestBody qSeq,

                                    @Part("saveType") RequestBody saveType,
                                    @Part("arrayTotCnt") RequestBody imageCount,

                                    @PartMap() Map<String, RequestBody> requestBodyMap);

    /**
     * Sends callQnaSave's parts in the same order, appends tempType, and posts to the temp path
     * instead of the qna path.
     */
    @Multipart
    @POST("/renew/community/tempSaveJson.do")
    Call<ResultMessage> callEmptyQnaSave(@Part("sessionKey") RequestBody session,
                                         @Part("title") RequestBody title,
                                         @Part("contents") RequestBody content,
                                         @Part("hashTag") RequestBody hashTag,
                                         @Part("ucstmId") RequestBody ucstmId,
                                         @Part("cstmid") RequestBody cstmId,
                                         @Part("sSeq") RequestBody sSeq,
                                         @Part("qSeq") RequestBody qSeq,
                                         @Part("saveType") RequestBody saveType,
                                         @Part("arrayTotCnt") RequestBody imageCount,
                                         @PartMap() Map<String, RequestBody> requestBodyMap,
                                         @Part("tempType") RequestBody tempType);

    /**
     * Form-encoded rather than multipart, so no images travel with a reply. pdCode is sent as
     * productCd and cstmId as cstmid, and the sSeq, qSeq and aSeq keys accompany them.
     */
    @FormUrlEncoded
    @POST("/renew/beautyqna/aSave.do")
    Call<ResultMessage> callQnaReplySave(@Field("sessionKey") String session,
                                         @Field("contents") String content,
                                         @Field("productCd") String pdCode,

                                         @Field("sSeq") String sSeq,
                                         @Field("qSeq") String qSeq,
                                         @Field("aSeq") String aSeq,
                                         @Field("ucstmId") String ucstmId,
                                         @Field("cstmid") String cstmId,
                                         @Field("saveType") String saveType);

    /**
     * Sends only the three sequence keys, without sessionKey or customer identifiers, and parses
     * an ImageListResponse.
     */
    @FormUrlEncoded
    @POST("/renew/beautyqna/aDetail.do")
    Call<ImageListResponse> callQnaReplyDetail(@Field("sSeq") String sSeq,
                                               @Field("qSeq") String qSeq,
                                               @Field("aSeq") String aSeq);

    // ================================
    // event review service
    // ================================

    @Multipart
    @POST("/renew/campaign/campaign2/reviewSaveJson.do")
    Call<ErrorResult2> callEventReviewSave(@Part("sessionKey") RequestBody sessionKey,
                                           @Part("saveType") RequestBody saveType,
                                           @Part("reviewNo") RequestBody reviewNo,
                                           @Part("productCd") RequestBody productCd,
                                           @Part("storeKind") RequestBody storeKind,
                                           @Part("satisfaction") RequestBody satisfaction,
                                           @Part("satisfactionTotCnt") RequestBody satisfactionTotCnt,
                                           @PartMap() Map<String, RequestBody> satisfactionMap,

                                           @Part("reviewStrength") RequestBody reviewStrength,
                                           @Part("reviewWeakness") RequestBody reviewWeakness,
                                           @Part("reviewEtc") RequestBody reviewEtc,
                                           @Part("hashtags") RequestBody hashtags,
                                           @Part("ucstmId") RequestBody ucstmId,
                                           @Part("cstmid") RequestBody cstmid,
                                           @Part("reviewer") RequestBody reviewer,

                                           //이미지 업로드용
                                           @Part("arrayTotCnt") RequestBody arrayTotCnt,
                                           @Part("eventType") RequestBody eventType,
                                           @PartMap() Map<String, RequestBody> requestBodyMap);

    // ================================
    // barcode service
    // ================================

    @FormUrlEncoded
    @POST("/renew/main/bacodeJson.do")
    Call<CustomerInfo> callBarcodeData(@Field("cstmid") String cstmid,
                                       @Field("ucstmid") String ucstmid,
                                       @Field("sessionKey") String sessionKey);

    // ================================
    // receipt service
    // ================================

    @FormUrlEncoded
    @POST("/renew/main/receiptJson.do")
    Call<Object> callReceiptKey(@Field("cstmid") String cstmid,
                                @Field("ucstmid") String ucstmid,
                                @Field("sessionKey") String sessionKey);

    /**
     * Sends the identifier trio and parses a CategoryList, which callWeekBesetSave then posts back
     * through categoryCd.
     */
    @FormUrlEncoded
    @POST("/renew/main/categoryListJson.do")
    Call<CategoryList> callWekBestSetCategory(@Field("cstmid") String cstmid,
                                              @Field("ucstmid") String ucstmid,
                                              @Field("sessionKey") String sessionKey);

    /**
     * Adds categoryCd and mainType as plain string fields to the trio. A null for either one
     * removes that key from the form body.
     */
    @FormUrlEncoded
    @POST("/renew/main/categorySaveJson.do")
    Call<SimpleResult> callWeekBesetSave(@Field("cstmid") String cstmid,
                                         @Field("ucstmid") String ucstmid,
                                         @Field("sessionKey") String sessionKey,
                                         @Field("categoryCd") String categoryCd,
                                         @Field("mainType") String mainType);
}
