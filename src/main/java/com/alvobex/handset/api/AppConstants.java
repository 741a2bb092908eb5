package com.alvobex.handset.api;

/**
 * 상수 params
 */
public class AppConstants {

    /**
     * Mutable process-wide flag, not a constant. Every reader sees the last value written, and it
     * falls back to false whenever the process restarts.
     */
    public static boolean isRunningBeacon                   = false;                //비콘상태

    /**
     * Left uninitialised, so logging stays off (false) until some caller sets it.
     */
    public static boolean SHOW_LOG_MODE; // 로그 보이기

    /**
     * Non-final with a true default. Code that changes it affects every later reader in the
     * process.
     */
    public static boolean isRewardPalleteInnerWebview = true;

    //Module Code
    public static final String MODULE_VIEWING               = "CD09";               //빷업 피드
    /**
     * Server module codes are matched as exact strings. MODULE_HEALTH_CARE ("CD-STEP") does not
     * follow the CD plus two digits form, so the codes must not be parsed as numbers.
     */
    public static final String MODULE_BANNER                = "CD03";               //배너
    public static final String MODULE_BEAUTY_PRIVATE_BANNER = "CD08";               //서프라이즈 이벤트 배너
    public static final String MODULE_BEAUTY_QNA            = "CD07";               //뷰티 qna
    public static final String MODULE_BEAUTY_ROOM           = "CD10";               //뷰티 룸
    public static final String MODULE_HEALTH_CARE           = "CD-STEP";            //헬스 케어
    public static final String MODULE_FOR_YOU               = "CD06";               //주간 베스트
    public static final String MODULE_EDITOR_RECOMMEND      = "CD04";               //편집장 추천
    public static final String MODULE_WEEK_BEST_PRODUCT     = "CD01";               //제품별 + 제품포함 > 주간베스트(CD01)
    public static final String MODULE_WEEK_BEST_REVIEW      = "CD02";               //제품별 + 제품포함 > 주간베스트(CD02)
    public static final String MODULE_CHANNEL_PICK          = "CD05";               //채널별 pick


    //Tab Code
    public static final String TAB_CODE_VIEWING             = "look";               //룩인
    /**
     * Tab codes are lower-case and matched as exact, case-sensitive strings.
     */
    public static final String TAB_CODE_BEAUTY_ROOM         = "room";               //뷰티룸
    public static final String TAB_CODE_BEAUTY_QNA          = "qna";                //뷰티챗(qna)
    public static final String TAB_CODE_BEAUTY_SURVEY       = "survey";             //뷰티서베이


    //App Link Code
    public static final String APPLINK_MAIN                 = "MAIN";               //메인
    /**
     * Only the string value is matched, not the field name. For example, APPLINK_BEAUTYROOM
     * carries "ROOMLINK" and APPLINK_VIEWING carries "LOOK".
     */
    public static final String APPLINK_EVENT                = "EVENT";              //이벤트
    public static final String APPLINK_KAKAO                = "KAKAO";              //카카오 핸들러
    public static final String APPLINK_BARCODE              = "BARCODE";            //바코드
    public static final String APPLINK_BARCODE_KAKAO        = "BARCODE_KAKAO";      //바코드 + 카카오톡 CS
    public static final String APPLINK_STEP_COUNT           = "STEP_COUNT";         //워킹 카운트
    public static final String APPLINK_STEP_COUNT_AGREE     = "STEP_COUNT_AGREE";   //워킹 카운트 동의
    public static final String APPLINK_STEP_COUNT_DISAGREE  = "STEP_COUNT_DISAGREE";//워킹 카운트 미동의
    public static final String APPLINK_GUIDE                = "GUIDE";              //가이드
    public static final String APPLINK_SURVEY               = "SURVEY";             //설문
    public static final String APPLINK_ROOMVIEW             = "ROOMVIEW";           //뷰티룸 보기
    /**
     * The value differs from APPLINK_ROOMVIEW ("ROOMVIEW"), so these two are separate link types.
     */
    public static final String APPLINK_BEAUTYROOM           = "ROOMLINK";           //뷰티 룸
    public static final String APPLINK_BEAUTYQNA            = "BEAUTYQNA";          //뷰티 QNA
    public static final String APPLINK_VIEWING              = "LOOK";               //빷업 룩인
    public static final String APPLINK_SEARCH               = "SEARCH";             //검색
    public static final String APPLINK_COUPON               = "COUPON";
    public static final String APPLINK_NOTICE               = "NOTICE";             //공지사항
    public static final String APPLINK_FAQ                  = "FAQ";                //고객센터
    public static final String APPLINK_QNA                  = "QNA";                //1:1문의
    public static final String APPLINK_SETTING              = "SETTING";            //설정
    public static final String APPLINK_MYPAGE               = "MYPAGE";             //MY 태그
    public static final String APPLINK_MYPAGE_POINT         = "MYPAGE_POINT";       //마이페이지 포인트
    public static final String APPLINK_SMART_RECEIPT_SETTING= "SMART_RECEIPT_SETTING";      //공식 구매 인증 설정
    public static final String APPLINK_CHANNEL              = "CHANNEL";            //채널
    /**
     * The field name is spelled RIVIEW but the value is "REVIEW". Code that matches the value is
     * unaffected by the name.
     */
    public static final String APPLINK_RIVIEW               = "REVIEW";             //뷰티샵 리뷰 (한개)
    public static final String APPLINK_REVIEW_LIST_ALL      = "REVIEW_LIST_ALL";    //뷰티샵 리뷰 전체
    public static final String APPLINK_THE_PALLETE          = "REWARD_PALLETE";     //더팔레트
    public static final String APPLINK_MENU                 = "MENU";               //왼쪽메뉴
    public static final String APPLINK_ACTINFO              = "ACTINFO";            //액션정보

    // 메시지함 필터
    public static final String INBOX_FILTER_MYINBOX = "myinbox";    // 메시지함 전체
    /**
     * Filter values are mixed-case, for example "lookCom" and "mypageBadge", so comparison must
     * stay case-sensitive. INBOX_FILTER_MYINBOX and INBOX_FILTER_ALL are different values.
     */
    public static final String INBOX_FILTER_PUSH = "push";          // 푸시
    public static final String INBOX_FILTER_EVENT = "event";        // 이벤트
    public static final String INBOX_FILTER_NOTICE = "notice";      // 공지사항
    public static final String INBOX_FILTER_CHANNEL = "channel";    // 채널
    public static final String INBOX_FILTER_SMART_RECEIPT = "smartreceipt";
    public static final String INBOX_FILTER_LOOK_COM = "lookCom";   //내 룩인 댓글
    public static final String INBOX_FILTER_QNA_COM = "qnaCom";     //내 QNA 댓글
    public static final String INBOX_FILTER_REVIEW_COM = "reviewCom";
    public static final String INBOX_FILTER_ROOM_NOTICE = "roomNoti";//내 룸 공지
    public static final String INBOX_FILTER_ROOM_TAG = "roomTag";
    public static final String INBOX_FILTER_BADGE = "mypageBadge";
    public static final String INBOX_FILTER_FRIEND_RECOM = "mypageFriend";//친구추천
    public static final String INBOX_FILTER_LEVELUP = "mypageLevel";
    public static final String INBOX_FILTER_FOLLOW = "mypageFollow";
    public static final String INBOX_FILTER_FOLLOWING_LOOK = "lookFollow";
    public static final String INBOX_FILTER_FOLLOWING_QNA = "qnaFollow";
    public static final String INBOX_FILTER_FOLLOWING_REVIEW = "reviewFollow";
    public static final String INBOX_FILTER_FOLLOWING_ROOM = "roomFollow";
    public static final String INBOX_FILTER_ALL = "all";
    /*
     * Activity Requset Code
     */
    public final static int REQ_LETS_WALK_FEED = 623;   //Wisewalk Feed
    /**
     * Each request code must be distinct within the screen that receives the result, or results
     * get routed to the wrong handler. All values shown are distinct and fit in 16 bits (the
     * largest is 4121).
     */
    public final static int REQ_SUBWEBVIEW = 411;       //sub webview
    public final static int REQ_PROFILE = 4121;   //프로필
    public final static int REQ_BEAUTY_ROOM_ALL = 156;  //뷰티룸 전체보기
    public final static int REQ_BEAUTY_ROOM_DETAIL = 133;//뷰티룸 상세보기
    public final static int REQ_BEAUTY_PROFILE_EDIT = 334;
    public final static int REQ_BEAUTY_ROOM_WRITE = 1233;
    public final static int REQ_WEEK_BEST_SETTING = 700;//주간 베스트 설문지 작성

    public static final String WRITE_TYPE_VIEWING = "v"; //룩인(블로그) : post 시 쓰기 타입 ( v : 룩인(블로그), q : QNA, r : 리뷰, br : 뷰티룸 )
    public static final String WRITE_TYPE_QNA = "q"; //QNA : post 시 쓰기 타입 ( v : 룩인(블로그), q : QNA, r : 리뷰, br : 뷰티룸 )
    public static final String WRITE_TYPE_REVIEW = "r"; //리뷰 : post 시 쓰기 타입 ( v : 룩인(블로그), q : QNA, r : 리뷰, br : 뷰티룸 )
    public static final String WRITE_TYPE_ROOM = "br"; //메이트 모집(뷰티룸) : post 시 쓰기 타입 ( v : 룩인(블로그), q : QNA, r : 리뷰, br : 뷰티룸 )

    /**
     * These are key names. Each value matches its field's camel-case name, so writer and reader
     * must use the same constant.
     */
    public static final String LOGIN_APP_LINK_TYPE = "loginAppLinkType";
    public static final String LOGIN_APP_LINK_TITLE = "loginAppLinkTitle";
    public static final String LOGIN_APP_LINK_URL = "loginAppLinkUrl";

}
