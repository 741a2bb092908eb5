/*
 * Holds the client's fixed server paths, absolute page addresses and integer request codes as
 * static constants, and builds the absolute addresses once, while the class is initialized. Three
 * boxed Boolean flags choose between two sets of hosts and choose the API scheme. Each absolute
 * base then goes through serverUrl, which lets a system property replace the scheme and host.
 * Fields that join a base with a path take on that replacement, while the plain relative paths,
 * and literal addresses not wrapped in serverUrl, stay fixed. Initializers run from top to bottom,
 * so a field may only read flags and bases declared above it.
 */
package com.alvobex.handset.api;

public class ServerConfig {

    /**
     * Like most path fields below, this is a root-relative path with no scheme or host. As a final
     * String literal it is a compile-time constant, so classes that read it keep a copied value
     * and must be recompiled when it changes.
     */
    public final static String SessionKey = "/front/main.do";                 //세션키값
    //회원 가입 (1)
    public final static String SmsReq = "/front/smsReq.do";                   //sms 코드

    //회원 가입 (2)
    public final static String SmsRes = "/front/smsRes.do";                   //sms 코드
    public final static String ReSmsReq = "/front/reSmsReq.do";               //sms 코드 재전송

    //회원 가입 (4)
    public final static String NavigationData = "/renew/main/lnbDataJson.do";                 //Navigation 데이터 가져오기.
    public final static String Login = "/front/loginProcNew.do";                             //BP 로그인
    public final static String Logout = "/front/logout.do";                                 //로그아웃
    public final static String ProductDetailURL = "/renew/product/productDetailNew.do";     //제품상세
    public final static String ReviewDetailURL = "/renew/review/reviewDetail.do";   //리뷰상세
    public final static String ContentsDetailURL = "/renew/content/contentDetail.do";   //콘텐츠상세
    public final static String EventDetailURL = "/renew/customer/appevent/eventDetail.do";   //이벤트상세
    public final static String ViewingDetailURL = "/renew/look/lookDetail.do";   //룩상세

    public final static String SearchBrandDetailURL = "/renew/search/brandDetailNew.do";          //브랜드 상세화면
    public final static String SearchCtgrDetailURL = "/renew/search/categoryProductNew.do";       //카테고리 상세화면
    public final static String EditorSeriesDetail = "/renew/content/seriesDetail.do";
    public final static String NewUserURL = "/renew/openevent/mainPop.do";  //메인 팝업

    /**
     * FaqList, NoticeList, ActInfo, BpGuide and EventList match the AppLink fields further down
     * character for character. The two sets are independent literals, so editing one path leaves
     * its twin unchanged.
     */
    public final static String FaqList = "/renew/customer/faq/faqList.do";      //자주하는 질문.
    public final static String NoticeList = "/renew/customer/notice/noticeList.do"; //공지사항
    public final static String NoticeDetailURL = "/renew/customer/notice/noticeDetail.do"; //공지사항 상세.
    public final static String ActInfo = "/renew/customer/service/actInfoNew.do";   //활동정보
    public final static String BpGuide = "/renew/customer/service/bpGuide.do";      //BP 가이드
    public final static String EventList = "/renew/customer/appevent/eventList.do"; //BP 이벤트

    //QnA urls
    public final static String QnAListURL = "/renew/beautyqna/mainList.do";
    /**
     * The Q&A paths share a prefix, but each is a separate literal with no common base field, so
     * moving that area means editing every one of them.
     */
    public final static String QnAReplyUpdate = "/renew/beautyqna/aDetail.do";
    public final static String QnAUpdate = "/renew/beautyqna/qDetail.do";
    public final static String QnASave = "/renew/beautyqna/qSave.do";
    public final static String QnAReplySave = "/renew/beautyqna/aSave.do";
    public final static String QnAInfoPopup = "/renew/beautyqna/infoPop.do";


    /*APP LINK URL*/
    public final static String AppLinkNotice = "/renew/customer/notice/noticeList.do"; //공지사항
    public final static String AppLinkFAQ = "/renew/customer/faq/faqList.do";      //자주하는 질문.
    public final static String AppLinkActInfo = "/renew/customer/service/actInfoNew.do";   //활동정보
    public final static String AppLinkGuide = "/renew/customer/service/bpGuide.do";      //BP 가이드
    /**
     * Unlike its AppLink neighbours, this path equals Question, the customer-service main page,
     * not QnAListURL.
     */
    public final static String AppLinkQNA = "/renew/customer/service/main.do";
    public final static String AppLinkEvent = "/renew/customer/appevent/eventList.do"; //BP 이벤트

    //고객 센터.
    public final static String Question = "/renew/customer/service/main.do";
    public final static String SingleQuestion = "/renew/customer/service/questionMain.do";
    public final static String Suggest = "/renew/customer/service/suggest.do";
    public final static String MyBeautyPointDetail = "/renew/mypage/myPoint.do";

    //메인 관련 URL
    public final static String MainURL = "/renew/main/newMainDataList.do";
    public final static String EventURL = "/renew/campaign/campaign2/main.do";
    public final static String ViewingListURL = "/renew/look/lookList.do";
    public final static String EventLandingURL = "/renew/campaign/campaign2/landing.do";
    public final static String EventMissionListURL = "/renew/campaign/campaign2/missionList.do";
    public final static String EventReviewSave = "/renew/campaign/campaign2/reviewSaveJson.do";
    /**
     * This is the only path in this group that ends in a slash, so appending a bare file name
     * gives a full path with no separator to add.
     */
    public final static String EventKaKaoImgURL = "/pb/renew2/resource/img/campaign/campaign2/";
    public final static String ReviewWriteLimitedUrl = "/renew/review/limitedYnJson.do";
    public final static String EventShareEmptyURL = "/renew/campaign/campaign2/shareJson.do";
    public final static String EventShareURL = "/renew/campaign/campaign2/share.do";
    public final static String BtRoomShareURL = "/renew/room/share.do";
    public final static String BtRoomShareCnt = "/renew/room/groupShareJson.do";


    public final static String MainChannelListURL = "/renew/content/main.do";
    public final static String MainReviewListURL = "/renew/review/reviewList.do";
    public final static String MainMyPageURL = "/renew/mypage/mainNew.do";
    public final static String MainPopUp = "/renew/main/mainPopup.do";
    public final static String MainNewPopUp = "/renew/main/mainAllPopup.do";
    public final static String AutoLogin = "/front/webserviceMember.do";
    /**
     * CommonImgUpload and ImgUpload further down hold the same path as two independent literals.
     */
    public final static String CommonImgUpload = "/renew/product/insertRequestFileUpload.do";
    public final static String AutoSearchKwd = "/renew/search/productNmAutoCompleteJson.do";
    public final static String ReceiptKey = "/renew/main/receiptJson.do";

    //검색 관련
    public final static String UnifiedSearchURL = "/renew/search/unifiedSearchNew.do";
    public final static String UnifiedSearchHashTagURL = "/renew/search/unifiedSearchNewHashTagTab.do";
    public final static String AllBrandList = "/renew/search/brandListJson.do";
    public final static String PrdtCategoryList = "/renew/search/categoryListJson.do";
    public final static String USEventBanner = "/renew/search/eventBannerListJson.do";

    //상품 평가 관련 url
    public final static String SensiAgreeYN = "/renew/review/appSensiAgreeYnJson.do";
    public final static String AgreePersonalSensitive = "/renew/mypage/agreePersonalSensitive.do";
    /**
     * BeautyProfile repeats the path of AgreePersonalSensitive, but the fields are not linked, so
     * they differ once only one is edited.
     */
    public final static String BeautyProfile = "/renew/mypage/agreePersonalSensitive.do";
    /**
     * Sits under /front/webview/ rather than the /renew/beautyqna/ prefix used by the Q&A fields
     * above.
     */
    public static final String BeautyQnA = "/front/webview/beautyQna/mainList.do";

    public final static String SearchProductURL = "/renew/review/searchProduct.do";
    public final static String ReviewProductDetail = "/renew/review/productSatisfactionListJson.do";
    public final static String ReviewSave = "/renew/review/reviewSaveJson.do";
    public final static String PolicyGuide = "/renew/review/policyGuide.do";

    //상품 상세 (From 비주얼 리뷰)
    public final static String ViewingSave = "/renew/look/lookSaveJson.do";

    //상품 상세 리뷰 관련
    public final static String ViewingDetail = "/renew/look/lookDetailJson.do";
    public final static String ReviewDetail = "/renew/review/reviewDetailJson.do";

    //promotion
    public final static String Coupon = "/api/coupon/use.do";

    //setting
    public final static String InboxData = "/renew/setting/inboxNewJson.do";
    public final static String SettingInfo = "/renew/setting/dataJson.do";
    /**
     * VersionCheck is the only path here that ends in .json rather than .do.
     */
    public final static String VersionCheck = "/versionCheckNew.json";
    public final static String AgreeLocationBusiness = "/renew/setting/agreeLocationBusiness.do";
    public final static String AgreeLocationService = "/renew/setting/agreeLocationService.do";
    public final static String AgreeAppService = "/renew/setting/agreeAppService.do";
    public final static String FriendsRecom = "/renew/setting/friendEvent.do";
    public final static String FriendsRecomInput = "/renew/setting/friendCode.do";
    public final static String MemberAgreeSave = "/renew/setting/memberAgreeSave.do";
    public final static String BarcodeData = "/renew/main/bacodeJson.do";

    /*HP Login About URL*/
    public final static String HPLoginSimpleReq = "/front/phoneAuth.do";                       // 휴대전화번호 받아서 인증번호 날리기.
    public final static String HPLoginSimpleCheck = "/front/phoneAuthCheck.do";                // 인증번호 확인

    public final static String ImgUpload = "/renew/product/insertRequestFileUpload.do";
    public final static String Recommend = "/renew/product/recommend.do";
    public final static String RecmSearchKwd = "/renew/search/recommendSearchWordList.do";


    public final static String BeautyRoomAllList = "/renew/room/allListJson.do";
    public final static String BeautyRoomMain = "/renew/room/mainJson.do";
    public final static String BeautyRoomPostDetail = "/renew/room/getPostJson.do";
    public final static String BeautyRoomUserSearch = "/renew/community/getMemberJson.do";
    public final static String BeautyRoomReq = "/renew/room/openJson.do";
    public final static String BeautyRoomUserReq = "/renew/room/reqJson.do";
    public final static String BeautyRoomDetail = "/renew/room/detailJson.do";
    public final static String BeautyRoomSave = "/renew/room/addPostJson.do";
    public final static String BeautyRoomReqCtgr = "/renew/community/roomCategoryJson.do";
    public final static String WriteEmptySave = "/renew/community/tempSaveJson.do";
    public final static String WriteEmptyDetail = "/renew/community/tempDetailJson.do";
    public final static String WeekSettingCategory = "/renew/main/categoryListJson.do";
    public final static String WeekSettingSave = "/renew/main/categorySaveJson.do";
    /**
     * MainCtgrSave and WeekSettingSave above it hold one identical path.
     */
    public final static String MainCtgrSave = "/renew/main/categorySaveJson.do";
    public final static String MainOrder = "/renew/main/introJson.do";
    public final static String CommunityTabOrder = "/renew/main/communityTabJson.do";
    public final static String BtRoomDetailListURL = "/renew/room/listPost.do";
    public final static String BtRoomMemberListURL = "/renew/room/listMember.do";
    public final static String BtRoomMyAllListURL = "/renew/mypage/myBeautyRoom.do";
    public final static String BtRoomManagerDetail = "/renew/mypage/userMain.do";
    public final static String MainDataList = "/renew/main/mainDataListJson.do";
    public final static String BenefitMoveUrl = "/renew/mypage/benefits/main.do";
    public final static String BenefitListUrl = "/renew/mypage/benefits/list.do";
    public final static String MyPurchaseHistory = "/renew/mypage/myPurchaseHistory.do";

    public static final String MyCouponInfo = "/renew/vendingmachine/app/myCouponInfo.do";
    public static final String BarcodeCheck = "/renew/vendingmachine/app/barcodeCheck.do";

    public static final String SurveyMainURL = "/renew/survey/mainNew.do";

    public final static String changePwdUrlCheck = "/front/password/change.do";                           // 비밀번호 변경 체크 URL

    public final static String FeedUpdateDetailUrl = "/renew/step/counter/feed/detailJson.do";

    public final static String contactPermissionAgreeUrl = "/renew/step/counter/event/contactsAgreeSave.do";            // 연락처 동의
    public final static String inviteSaveUrl = "/renew/step/counter/event/inviteSave.do";              // 친구 초대 저장
    public final static String letsWalkDonationUrl = "/renew/step/counter/event/donate_app.do";               // 레츠워크 나만의기부 동의
    public final static String letsWalkMyFriendsUrl = "/renew/step/counter/event/myFriends.do";             // 레츠워크 동의후 친구 페이지
    public final static String letsWalkMyFriendsContactUrl = "/renew/step/counter/event/myContacts.do";      // 레츠워크 동의후 연락처리스트 친구 페이지
    public final static String letsWalkRanking = "/renew/step/counter/event/ranking.do";                      // 레츠워크 동의 후 내 랭킹

    /**
     * The step-counter paths share the /renew/step/counter/ prefix with the event and feed paths
     * around them, but each one repeats it in full.
     */
    public final static String stepCheck = "/renew/step/counter/check.do";      // 걸음수 체크
    public final static String stepSetPoint = "/renew/step/counter/setPoint.do";      // 걸음수 포인트 create
    public final static String stepSave = "/renew/step/counter/save.do";      // 걸음수 저장
    public final static String stepAutoDonationAgreeSaveUrl = "/renew/step/counter/event/autoDonationAgreeSave.do";     // 레츠워크 나만의 기부 자동 동의 url
    public final static String FeedSaveUrl = "/renew/step/counter/feed/saveJson.do";            //스탭 카운터 피드 등록

    /**
     * A complete external address that is not passed through serverUrl, so neither the release
     * flags nor the server property changes it.
     */
    public final static String ReceiptYouTubeURL = "https://youtu.be/ThF8aIhHZYU"; // 레시트 유튜브 주소

    public final static String InfluPopUpUrl = "/renew/copick/influPopup.do";
    /**
     * The channel id and name hold no host part, so serverUrl and the release flags leave them
     * alone.
     */
    public final static String NOTI_CHANNEL_ID = "noti_channel_id_01";
    public final static String NOTI_CHANNEL_NAME = "General notifications";

    /**
     * The request codes from here to WEB_IMG_DOWN_PERMISSION_STORAGE all differ from one another,
     * including the close runs 243 to 245, 6767 to 6769 and 5532 to 5534. A received code
     * therefore matches at most one of them, and a new code has to avoid every value in this set
     * to keep that true.
     */
    public final static int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 6767;         //외부저장소 읽기/쓰기
    public final static int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_DB = 6768;
    public final static int PERMISSION_REQUEST_ACTIVITY_RECOGNITION = 6769;         //활동 인식 권한
    public final static int PERMISSION_REQUEST_RECEIVE_LOCATION = 243;         //위치정보 수신동의
    public final static int PERMISSION_REQUEST_FINE_LOCATION = 244;           //정밀 위치 권한
    public static final int PERMISSION_REQUEST_BACKGROUND_LOCATION = 245;           //백그라운드 위치 권한
    public final static int PERMISSION_REQUEST_RECEIVE_SMS = 240;         //SMS수신동의
    public final static int PERMISSIONS_REQUEST_READ_CONTACTS = 1208;        //연락처 접근 권한 요청
    public final static int ACTIVITY_RESULT_APP_DETAILS_SETTINGS = 3224;        //앱 세부정보 권한 설정
    public final static int ACTIVITY_RESULT_APP_PERMISSON_NOTI_SHOW = 1008;        //앱 권한 알림
    public final static int ACTIVITY_RESULT_APP_GOOGLE_FIT = 1009;        //구글 핏
    public final static int ACTIVITY_RESULT_APP_STEP_AGREE = 1019;        //걸음수 동의

    public final static int ACTIVITY_RESULT_HPLOGIN = 334;        //로그인 결과값 검사 번호
    public final static int ACTIVITY_RESULT_KAKAOLOGIN = 335;        //카카오 로그인 결과값 검사 번호
    public final static int ACTIVITY_RESULT_VIEWING_WRITE = 3342;   //visual review 작성 후 결과값 검사
    public final static int ACTIVITY_RESULT_LOGIN = 2424;   //BP 로그인 화면 요청 번호

    public final static int ACTIVITY_RESULT_REVIEW_WRITE = 5532;   //리뷰 작성
    public final static int ACTIVITY_RESULT_REVIEW_WRITE_IN_MYPAGE = 5533;   //마이페이지에서 리뷰 작성
    public final static int ACTIVITY_RESULT_REVIEW_WRITE_IN_SUBWEBVIEW = 5534;   //서브 웹뷰에서 리뷰 작성

    public final static int ACTIVITY_RESULT_QNA_WRITE = 9893;   //QNA 작성
    public final static int ACTIVITY_RESULT_QNA_REPLY_WRITE = 9894;   //QNA 답변 작성

    public final static int ACTIVITY_RESULT_FROM_WEB_LOGIN = 1010;        //웹화면 로그인
    public final static int WEB_IMG_DOWN_PERMISSION_STORAGE = 6868;  //웹화면 이미지 다운 권한

    public final static String beautyInfluencer = "/renew/copick/main.do";

    public final static String reviewListAll = "/renew/product/reviewListAll.do";

    public final static String bpQuiz ="/renew/quiz/main.do";

    /// user grade URL
    public final static String UserGradeInfoTest = "http://10.155.8.16:8212/beautypoint/membership.do";
    public final static String membershipTestUrl = "http://10.155.8.16:8212/beautypoint/membership.do";
    /**
     * releaseFlag is the single switch the host choices come from. useReleaseServer copies it,
     * appOpState copies that, and useHttps is their conjunction, so all three equal it. With true,
     * the first host of each pair below is chosen and the API base uses https.
     */
    private static final Boolean releaseFlag = true;
    // 운영 서버 사용 여부
    private static final Boolean useReleaseServer = releaseFlag;
    public final static String newMembershipUrl = "/renew/mypage/grade/main.do";

    public final static Boolean localFlag = false;
    public final static Boolean appOpState = useReleaseServer;

    public final static String BP_AMS_DEV_DOMAIN = "10.155.8.16:8212"; // 개발 bp 서버
    public final static String BP_AMS_APG_MO_DOMAIN = "dev.rewards-shop.example:8212"; // dev apg mo server
    /**
     * Worked trace: with the flag true, appHost takes primaryAppHost, which takes its first
     * literal. With the flag false, appHost takes secondaryAppHost, which takes its second
     * literal, a host with an explicit port.
     */
    private final static String primaryAppHost = useReleaseServer ? "app.rewards-shop.example" : "legacy.cosmetics-corp.example";
    private final static String secondaryAppHost = useReleaseServer ? "dev-app.rewards-shop.example" : "203.0.113.24:8362";
    private final static String appHost = useReleaseServer ? primaryAppHost : secondaryAppHost;

    /**
     * True gives the host without a port, false gives a dev host with an explicit port. Only
     * BASE_WEB_URL reads this field.
     */
    private final static String primaryWebHost = useReleaseServer ? "www.rewards-shop.example" : "dev.rewards-shop.example:8223"; //웹 서버
    public final static String BP_AMS_DOMAIN = "www.rewards-shop.example"; // apg MO Server (release)

    /**
     * This call and the other serverUrl calls in initializers run during class initialization and
     * read the system property at that moment. Setting the property later does not change these
     * fields, so it must be set before the class is first used. The call works this early because
     * SERVER_PROPERTY is a constant variable that already holds its value; if it were not a
     * constant, it would still be null here and System.getProperty would throw.
     */
    public final static String BASE_WEB_TEST_URL = serverUrl("http://" + BP_AMS_DEV_DOMAIN); // (dev)

    private final static Boolean useHttps = useReleaseServer && appOpState;

    public final static String BASE_API_PROTOCOL = (useHttps) ? "https://" : "http://";
    /**
     * The result never ends in a slash, even under the override, because serverUrl strips trailing
     * slashes. Appended paths must therefore start with one, as stepDonation and the letsWalk
     * fields do.
     */
    public final static String BASE_API_URL = serverUrl(BASE_API_PROTOCOL + appHost);

    public final static String BASE_WEB_PROTOCOL = "https://";
    /**
     * Every field below built from BASE_WEB_URL, including the TheZoomURL chain, takes on the
     * override through this value.
     */
    public final static String BASE_WEB_URL = serverUrl(BASE_WEB_PROTOCOL + primaryWebHost);


    private final static String amoreApiHost =  useReleaseServer ? "members.cosmetics-corp.example" : "dev-members.cosmetics-corp.example:8207";
    /**
     * Always https, whichever host the flag picks. JoinOnSNS builds on this base.
     */
    public final static String BASE_AMORE_API_URL = serverUrl("https://" + amoreApiHost);

    /**
     * The returnUrl value is written raw, with its ::: separators not percent-encoded. The whole
     * address follows the overridden web base when the property is set.
     */
    public final static String restoreUrl = BASE_WEB_URL + "/header/restore.do?ucstmid=0&returnUrl=toapp:::AppFunction:::AppLogin";
    /**
     * Built on BASE_API_URL rather than BASE_WEB_URL, so it follows appHost and its flag-chosen
     * scheme.
     */
    public final static String stepDonation = BASE_API_URL + "/renew/step/counter/event/donation.do";

    // letswalk image
    public final static String letsWalkImageUrl = BASE_API_URL + "/pb/renew2/resource/images/letswalk/snsLetswalk.jpg";
    public final static String letsWalkOneLinkUrl = BASE_API_URL + "/renew/sns/stepCountSns.do";

    /**
     * Both survey domains are bare hosts with no scheme and are not passed through serverUrl, so
     * the property does not change them.
     */
    public final static String BP_SURBEY_OP_DOMAIN = "survey.cosmetics-corp.example";
    public final static String BP_SURVEY_DEV_DOMAIN = "response.digital-team.example"; // DEV 웹뷰

    /* 멤버십 등급 */
    public final static String MyBeautyPoint = BASE_WEB_URL + "/my-beautypoint/gift.do";
    public final static String UserGradeInfo = BASE_WEB_URL + "/beautypoint/membership.do";
    public final static String bpGift  = BASE_WEB_URL + "/beautypoint/gift.do";
    public final static String bpExchange  = BASE_WEB_URL + "/beautypoint/convertToBp.do";
    public final static String bpCart  = BASE_WEB_URL + "/beautypointCart/cart.do";

    public final static String membershipUrl = BASE_WEB_URL + "/beautypoint/membership.do";
    public final static String aboutUrl = BASE_WEB_URL + "/beautypoint/about.do";
    public final static String allianceUrl = BASE_WEB_URL + "/beautypoint/alliance.do";
    public final static String couponUrl = BASE_WEB_URL + "/beautypoint/coupon.do";

    /**
     * The benefit paths are relative and add tabNum 1 to 3 to the same page as BenefitMoveUrl.
     * They repeat that path as text rather than building on the field.
     */
    public final static String benefitJoinUrl = "/renew/mypage/benefits/main.do?tabNum=1";       //혜택
    public final static String benefitVideoUrl = "/renew/mypage/benefits/main.do?tabNum=2";   //멤버쉽 영상
    public final static String benefitCouponUrl = "/renew/mypage/benefits/main.do?tabNum=3";    //추가포인트(정상) =  포인트 등록
    public final static String BPDelivery = BASE_WEB_URL + "/my-beautypoint/exchange.do";
    /**
     * Has no trailing slash, and four fields below append a path to it, so changing it moves all
     * of them.
     */
    public final static String TheZoomURL = BASE_WEB_URL + "/beautypoint-zone";
    public final static String BeautypointZone = TheZoomURL +"/exchange.do";
    public final static String TheZoomIntro = TheZoomURL +  "/RewardPaletteintro.do";
    public final static String TheZoomList =  TheZoomURL + "/RewardPalette.do";
    public final static String TheZoomDetail =  TheZoomURL + "/RewardPaletteDetail.do";
    /**
     * The two home-testing addresses differ only in their fixed prdId. Both sit on the same
     * TheZoomURL base, so the release flag does not choose between them.
     */
    public final static String TheZoomHomeTesting =  TheZoomURL + "/RewardPaletteDetail.do?prdId=040573383643";
    public final static String TheZoomHomeTestingDEV =  TheZoomURL + "/RewardPaletteDetail.do?prdId=040506364398";

    /* 회원가입 / 아이디비밀번호찾기, 비밀번호 변경, 회원정보 */
    /* 회원가입 */
    public final static String JoinOn = serverUrl(useReleaseServer
            ? "https://members.cosmetics-corp.example/member/step1.do?siteCd=BAK&chCd=A&appYn=Y&returnUrl=toapp:::AppFunction:::AutoAppLogin"
            : "http://dev-members.cosmetics-corp.example:8207/member/step1.do?siteCd=BAK&chCd=A&returnUrl=toapp:::AppFunction:::AutoAppLogin:::");
    /**
     * JoinOn above picks one of two literals by useReleaseServer; they differ in scheme, port,
     * appYn and a trailing ::: on returnUrl. This field instead builds on BASE_AMORE_API_URL and
     * so follows that base's host choice.
     */
    public final static String JoinOnSNS = BASE_AMORE_API_URL + "/sns/login.do";
    /* 휴대전화 로그인 */
    public final static String DEBUG_WEB_LOGIN_URL = serverUrl("https://dev-members.cosmetics-corp.example:8307/auth/api/phoneLogin.do?returnUrl=toapp:::AppFunction:::AutoAppLogin&siteCd=BAK&appYn=Y");
    /**
     * Both phone-login addresses are computed whatever the flag says. Their paths and queries are
     * identical, so once the server property is set the two fields become the same string.
     */
    public final static String RELEASE_WEB_LOGIN_URL = serverUrl("https://members.cosmetics-corp.example/auth/api/phoneLogin.do?returnUrl=toapp:::AppFunction:::AutoAppLogin&siteCd=BAK&appYn=Y");
    /* 아이디비밀번호찾기 */
    public final static String FindId = serverUrl("https://members.cosmetics-corp.example/member/findId.do?chCd=A");
    /**
     * FindId and FindPw use one fixed host with no flag choice, but still go through serverUrl, so
     * only the property, never the release flag, can redirect them.
     */
    public final static String FindPw = serverUrl("https://members.cosmetics-corp.example/member/findPw.do?chCd=A");
    /* 비밀번호변경 */
    public final static String changePwdUrl = BASE_API_URL + "/front/password/changePwd.do";
    /**
     * changePwdUrl above uses the API base, while these three use the web base.
     */
    public final static String MemberShip = BASE_WEB_URL + "/footer/agreement.do";
    public final static String NoticeUserInfo = BASE_WEB_URL + "/footer/privacy.do";
    public final static String MyInfoModify = BASE_WEB_URL + "/my-beautypoint/password.do";

    /** When set (e.g. http://127.0.0.1:PORT), this system property replaces the scheme and host of the server URLs above. */
    public static final String SERVER_PROPERTY = "handset.server";

    /** url with its scheme and host replaced by the SERVER_PROPERTY value when that is set, else url unchanged. */
    public static String serverUrl(String url) {
        // The property is read on every call, but the fields above captured it once at class
        // initialization. An unset or empty value means no override.
        String server = System.getProperty(SERVER_PROPERTY, "");
        // host is the index where "://" begins, or -1 when url has no such separator.
        int host = url.indexOf("://");
        // The search starts three characters past host, so the two scheme slashes are skipped.
        // path is -1 when there is no separator or no slash after the host.
        int path = host < 0 ? -1 : url.indexOf('/', host + 3);
        return server.isEmpty() ? url : server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }
}
