/*
 * Maps this module's layout resources to the ViewDataBinding classes that bind them, for the
 * androidx data binding library. A request reaches getDataBinder with a layout resource id, and
 * the static layoutIds table turns it into a dense internal id from 1 to 105. The block of 50 that
 * id falls in picks one of three internalGetViewDataBinding methods, which checks the root view's
 * tag string before constructing the binding. getLayoutId goes the other way, from a tag string
 * back to a layout resource id, and convertBrIdToString turns a numeric binding-variable id into
 * its name. Ids this mapper does not hold yield null or 0 instead of an exception, and all tables
 * are static data filled once during class initialisation.
 */
package com.alvobex.handset;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding2.ActivityBarcodeBinding;
import com.alvobex.handset.binding2.BeautyRoomAllBindingImpl;
import com.alvobex.handset.binding2.BeautyRoomDetailBinding2;
import com.alvobex.handset.binding2.BeautyRoomReqActivityBindingImpl;
import com.alvobex.handset.binding2.BeautyRoomWriteActivityBinding;
import com.alvobex.handset.binding2.ActivityCameraBinding;
import com.alvobex.handset.binding2.CameraEditActivityBindingImpl;
import com.alvobex.handset.binding2.ActivityCertificationBinding;
import com.alvobex.handset.binding2.ChangePasswordBinding2;
import com.alvobex.handset.binding2.CouponBinding;
import com.alvobex.handset.binding2.ActivityCustomGalleryBinding;
import com.alvobex.handset.binding2.ActivityCustomImgGalleryBinding;
import com.alvobex.handset.binding2.DevMainBindingImpl;
import com.alvobex.handset.binding2.DevSETransBindingImpl;
import com.alvobex.handset.binding2.ActivityDevSeTransSubBinding;
import com.alvobex.handset.binding2.DevUserTagBindingImpl;
import com.alvobex.handset.binding2.ActivityDevUsertagSelectBinding;
import com.alvobex.handset.binding2.FriendRecomActivityBinding2;
import com.alvobex.handset.binding2.ActivityHealthCareMainBinding;
import com.alvobex.handset.binding2.HPLoginActivityBindingImpl;
import com.alvobex.handset.binding2.ActivityHploginCertifiedBinding;
import com.alvobex.handset.binding2.HpLoginSimpleBinding2;
import com.alvobex.handset.binding2.LoginSimpleCheckBinding;
import com.alvobex.handset.binding2.ActivityHploginWebViewBinding;
import com.alvobex.handset.binding2.ActivityInboxBinding;
import com.alvobex.handset.binding2.IntroBindingImpl;
import com.alvobex.handset.binding2.KakaoLoginWebViewBindingImpl;
import com.alvobex.handset.binding2.ActivityLoginBinding;
import com.alvobex.handset.binding2.LoginWebViewBindingImpl;
import com.alvobex.handset.binding2.ActivityMainBinding;
import com.alvobex.handset.binding2.NewUserActivityBinding2;
import com.alvobex.handset.binding2.QnaActivityBindingImpl;
import com.alvobex.handset.binding2.ActivityQnaAddLinkBinding;
import com.alvobex.handset.binding2.ActivityQnaReplyBinding;
import com.alvobex.handset.binding2.QnaWebViewBinding2;
import com.alvobex.handset.binding2.ActivityReviewBinding;
import com.alvobex.handset.binding2.ActivityReviewAddLinkBinding;
import com.alvobex.handset.binding2.ReviewImagePreviewBindingImpl;
import com.alvobex.handset.binding2.InboxRenewBinding2;
import com.alvobex.handset.binding2.ActivityReviewPurchaseListBinding;
import com.alvobex.handset.binding2.ReviewSelectWebViewBindingImpl;
import com.alvobex.handset.binding2.SettingActivityBindingImpl;
import com.alvobex.handset.binding2.SubWebViewActivityBinding2;
import com.alvobex.handset.binding2.ActivityTermsBpappBinding;
import com.alvobex.handset.binding2.TermsMarketingBinding2;
import com.alvobex.handset.binding2.ActivityTermsSmartReceiptBinding;
import com.alvobex.handset.binding2.TermsStepCountBinding2;
import com.alvobex.handset.binding2.VideoPlaySetBinding2;
import com.alvobex.handset.binding2.ActivityViewingWriteBinding;
import com.alvobex.handset.binding2.ActivityWalkThrouhBinding;
import com.alvobex.handset.binding2.WalkthroughBinding2;
import com.alvobex.handset.binding2.WeekBestSettingBindingImpl;
import com.alvobex.handset.binding2.FragmentBeautyPrvBannerBinding;
import com.alvobex.handset.binding2.FragmentBeautyQnaBinding;
import com.alvobex.handset.binding2.FragmentWebViewBindingImpl;
import com.alvobex.handset.binding2.BeautyRoomFragmentBinding2;
import com.alvobex.handset.binding2.FragmentInboxNotiPageBinding;
import com.alvobex.handset.binding2.FragmentInboxMyNewsPageBinding;
import com.alvobex.handset.binding2.IndicatorPagerBinding;
import com.alvobex.handset.binding2.WebPageBindingImpl;
import com.alvobex.handset.binding2.TabLayoutBinding;
import com.alvobex.handset.binding2.FragmentChannelPickBinding;
import com.alvobex.handset.binding2.HomeBinding;
import com.alvobex.handset.binding2.EditorRecBinding;
import com.alvobex.handset.binding2.ContentFragmentBinding2;
import com.alvobex.handset.binding2.ForYouBinding2;
import com.alvobex.handset.binding2.FragmentHealthCareBinding;
import com.alvobex.handset.binding2.WeeklyChartBinding;
import com.alvobex.handset.binding2.HealthCareBinding;
import com.alvobex.handset.binding2.FragmentMainHomeBinding;
import com.alvobex.handset.binding2.WebViewBinding;
import com.alvobex.handset.binding2.NoticeBinding;
import com.alvobex.handset.binding2.NavigationBinding3;
import com.alvobex.handset.binding2.FragmentWeekBestPrdtBinding;
import com.alvobex.handset.binding2.WeekBestProductBinding2;
import com.alvobex.handset.binding2.WeekBestReviewItemBindingImpl;
import com.alvobex.handset.binding2.FragmentSubBannerBinding;
import com.alvobex.handset.binding2.QnaWebBindingImpl;
import com.alvobex.handset.binding2.TitleAreaBinding;
import com.alvobex.handset.binding2.ImageBannerBinding;
import com.alvobex.handset.binding2.RefreshWebViewBinding;
import com.alvobex.handset.binding2.BtroomUserBinding;
import com.alvobex.handset.binding2.ViewingBindingImpl;
import com.alvobex.handset.binding2.BeautyRoomItemBindingImpl;
import com.alvobex.handset.binding2.ItemBtroomRecListBinding;
import com.alvobex.handset.binding2.ItemViewingUploadBinding;
import com.alvobex.handset.binding2.IncludeMainFooterBinding;
import com.alvobex.handset.binding2.MainHeaderBindingImpl;
import com.alvobex.handset.binding2.GuidelineLayoutBinding;
import com.alvobex.handset.binding2.RoomGroupItemBinding;
import com.alvobex.handset.binding2.FolderBindingImpl;
import com.alvobex.handset.binding2.ViewingItemBinding2;
import com.alvobex.handset.binding2.InboxItemBinding2;
import com.alvobex.handset.binding2.ViewingItemBinding3;
import com.alvobex.handset.binding2.ViewingPrdtItemBinding;
import com.alvobex.handset.binding2.BtroomItemsBindingImpl;
import com.alvobex.handset.binding2.BarcodeBinding3;
import com.alvobex.handset.binding2.CertificationBinding3;
import com.alvobex.handset.binding2.DonationBoardBinding;
import com.alvobex.handset.binding2.ReviewWriteBinding;
import com.alvobex.handset.binding2.HealthBarBinding;
import com.alvobex.handset.binding2.MyPageNavBinding;
import com.alvobex.handset.binding2.WebFragmentBinding;
import com.alvobex.handset.binding2.ReviewBindingImpl;
import com.alvobex.handset.binding2.WbrTabBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with no instance fields, so every instance
 * reads the same static tables and gives identical answers. The lookups answer only for the
 * layouts registered below and report anything else as absent, null or 0, rather than throwing.
 * Where they do throw, it is because the layout id is known but the view handed in does not carry
 * the matching tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 105 with no gaps, numbered in the alphabetical order of the layout
   * names. Zero is left unused because layoutIds.get returns 0 for a missing key, and
   * getDataBinder treats any result not above 0 as unknown. The id also picks the dispatch method:
   * 1 to 50 go to internalGetViewDataBinding0, 51 to 100 to internalGetViewDataBinding1, and 101
   * to 105 to internalGetViewDataBinding2. Renumbering therefore means moving cases between those
   * methods as well.
   */
  private static final int LAYOUT_ACTIVITYBARCODE = 1;

  private static final int LAYOUT_ACTIVITYBEAUTYROOMALL = 2;

  private static final int LAYOUT_ACTIVITYBEAUTYROOMDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBEAUTYROOMREQ = 4;

  private static final int LAYOUT_ACTIVITYBEAUTYROOMWRITE = 5;

  private static final int LAYOUT_ACTIVITYCAMERA = 6;

  private static final int LAYOUT_ACTIVITYCAMERAEDIT = 7;

  private static final int LAYOUT_ACTIVITYCERTIFICATION = 8;

  private static final int LAYOUT_ACTIVITYCHAGEPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCOUPON = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMGALLERY = 11;

  private static final int LAYOUT_ACTIVITYCUSTOMIMGGALLERY = 12;

  private static final int LAYOUT_ACTIVITYDEVMAIN = 13;

  private static final int LAYOUT_ACTIVITYDEVSETRANS = 14;

  private static final int LAYOUT_ACTIVITYDEVSETRANSSUB = 15;

  private static final int LAYOUT_ACTIVITYDEVUSERTAG = 16;

  private static final int LAYOUT_ACTIVITYDEVUSERTAGSELECT = 17;

  private static final int LAYOUT_ACTIVITYFRIENDRECOM = 18;

  private static final int LAYOUT_ACTIVITYHEALTHCAREMAIN = 19;

  private static final int LAYOUT_ACTIVITYHPLOGIN = 20;

  private static final int LAYOUT_ACTIVITYHPLOGINCERTIFIED = 21;

  private static final int LAYOUT_ACTIVITYHPLOGINSIMPLE = 22;

  private static final int LAYOUT_ACTIVITYHPLOGINSIMPLECHECK = 23;

  private static final int LAYOUT_ACTIVITYHPLOGINWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYINBOX = 25;

  private static final int LAYOUT_ACTIVITYINTRO = 26;

  private static final int LAYOUT_ACTIVITYKAKAOLOGINWEBVIEW = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGINWEBVIEW = 29;

  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYNEWUSER = 31;

  private static final int LAYOUT_ACTIVITYQNA = 32;

  private static final int LAYOUT_ACTIVITYQNAADDLINK = 33;

  private static final int LAYOUT_ACTIVITYQNAREPLY = 34;

  private static final int LAYOUT_ACTIVITYQNAWEBVIEW = 35;

  private static final int LAYOUT_ACTIVITYRENEWINBOX = 36;

  private static final int LAYOUT_ACTIVITYREVIEW = 37;

  private static final int LAYOUT_ACTIVITYREVIEWADDLINK = 38;

  private static final int LAYOUT_ACTIVITYREVIEWIMAGEPREVIEW = 39;

  private static final int LAYOUT_ACTIVITYREVIEWMIDDLELAYOUT = 40;

  private static final int LAYOUT_ACTIVITYREVIEWPURCHASELIST = 41;

  private static final int LAYOUT_ACTIVITYREVIEWSELECTWEBVIEW = 42;

  private static final int LAYOUT_ACTIVITYSETTING = 43;

  private static final int LAYOUT_ACTIVITYSUBWEBVIEW = 44;

  private static final int LAYOUT_ACTIVITYTERMSBPAPP = 45;

  private static final int LAYOUT_ACTIVITYTERMSMARKETING = 46;

  private static final int LAYOUT_ACTIVITYTERMSSMARTRECEIPT = 47;

  private static final int LAYOUT_ACTIVITYTERMSSTEPCOUNT = 48;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYSET = 49;

  /**
   * Value 50 is the last id of the first block. (50 - 1) / 50 is 0, so its case sits at the end of
   * internalGetViewDataBinding0 and not in the next method.
   */
  private static final int LAYOUT_ACTIVITYVIEWINGWRITE = 50;

  /**
   * Value 51 opens the second block, since (51 - 1) / 50 is 1. Its case is the first one in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYWALKTHROUH = 51;

  private static final int LAYOUT_ACTIVITYWEEKBESTSETTING = 52;

  private static final int LAYOUT_FRAGMENTBEAUTYPRVBANNER = 53;

  private static final int LAYOUT_FRAGMENTBEAUTYQNA = 54;

  private static final int LAYOUT_FRAGMENTBEAUTYQNAPAGE = 55;

  private static final int LAYOUT_FRAGMENTBEAUTYROOM = 56;

  private static final int LAYOUT_FRAGMENTBEAUTYROOMPAGE = 57;

  private static final int LAYOUT_FRAGMENTCHANNELPICK = 58;

  private static final int LAYOUT_FRAGMENTCTGRBRAND = 59;

  private static final int LAYOUT_FRAGMENTEDITORRECOM = 60;

  private static final int LAYOUT_FRAGMENTEMPTYLINE = 61;

  private static final int LAYOUT_FRAGMENTFORYOU = 62;

  private static final int LAYOUT_FRAGMENTHEALTHCARE = 63;

  private static final int LAYOUT_FRAGMENTHEALTHCARECHART = 64;

  private static final int LAYOUT_FRAGMENTHEALTHCARECIRCLE = 65;

  private static final int LAYOUT_FRAGMENTINBOXMYNEWSPAGE = 66;

  private static final int LAYOUT_FRAGMENTINBOXNOTIPAGE = 67;

  private static final int LAYOUT_FRAGMENTMAINBANNER = 68;

  private static final int LAYOUT_FRAGMENTMAINCHANNEL = 69;

  private static final int LAYOUT_FRAGMENTMAINCOMMUNITY = 70;

  private static final int LAYOUT_FRAGMENTMAINHOME = 71;

  private static final int LAYOUT_FRAGMENTMAINMY = 72;

  private static final int LAYOUT_FRAGMENTMAINREVIEW = 73;

  private static final int LAYOUT_FRAGMENTMAINWEBHOME = 74;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 75;

  private static final int LAYOUT_FRAGMENTNAVIGATIONNEW = 76;

  private static final int LAYOUT_FRAGMENTNOTICE = 77;

  private static final int LAYOUT_FRAGMENTREVIEWWRTBANNER = 78;

  private static final int LAYOUT_FRAGMENTSUBBANNER = 79;

  private static final int LAYOUT_FRAGMENTSURVEYPAGE = 80;

  private static final int LAYOUT_FRAGMENTVIEWING = 81;

  private static final int LAYOUT_FRAGMENTVIEWINGPAGE = 82;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHPAGE = 83;

  private static final int LAYOUT_FRAGMENTWEEKBESTPRDT = 84;

  private static final int LAYOUT_FRAGMENTWEEKBESTPRDTPAGE = 85;

  private static final int LAYOUT_FRAGMENTWEEKBESTREVIEW = 86;

  private static final int LAYOUT_FRAGMENTWEEKBESTREVIEWPAGE = 87;

  private static final int LAYOUT_HEALTHCAREWEEKELYBAR = 88;

  private static final int LAYOUT_INCLUDECERTIFICATIONBODY = 89;

  private static final int LAYOUT_INCLUDEHEALTHCAREDONATION = 90;

  private static final int LAYOUT_INCLUDEHOMEBARCODE = 91;

  private static final int LAYOUT_INCLUDEMAINFOOTER = 92;

  private static final int LAYOUT_INCLUDEMAINHEADER = 93;

  private static final int LAYOUT_INCLUDESUBHEADER = 94;

  private static final int LAYOUT_ITEMBTROOMHASHTAG = 95;

  private static final int LAYOUT_ITEMBTROOMMYLIST = 96;

  private static final int LAYOUT_ITEMBTROOMRECLIST = 97;

  private static final int LAYOUT_ITEMBTROOMUPLOAD = 98;

  private static final int LAYOUT_ITEMBTROOMUSERSEARCH = 99;

  /**
   * Value 100 closes the second block. (100 - 1) / 50 is still 1, so this id is handled by
   * internalGetViewDataBinding1, not by the third method.
   */
  private static final int LAYOUT_ITEMGALLERYFOLDER = 100;

  /**
   * Value 101 opens the third block, because (101 - 1) / 50 is 2. This id and the four after it
   * are dispatched to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMHOMEVIEWING = 101;

  private static final int LAYOUT_ITEMINBOX = 102;

  private static final int LAYOUT_ITEMVIEWINGHASHTAG = 103;

  private static final int LAYOUT_ITEMVIEWINGPRODUCT = 104;

  /**
   * The highest internal id, 105, equals the number of layouts registered and the initial capacity
   * given to both layoutIds and the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMVIEWINGUPLOAD = 105;

  /**
   * Translates an R.layout resource id into the dense internal id above. SparseIntArray keeps its
   * keys sorted and finds them by binary search. Its get returns 0 for a key it does not hold, and
   * getDataBinder relies on that 0 to recognise a layout that is not registered here. It is sized
   * for the 105 pairs put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(105);

  static {
    // Runs once when the class is initialised, before any method can read layoutIds. Each put
    // pairs a resource id with its internal constant. A layout left out here is never bound by
    // getDataBinder, even if a case for it exists below. A repeated resource id as key would
    // overwrite the earlier pair.
    layoutIds.put(R.layout.activity_barcode, LAYOUT_ACTIVITYBARCODE);
    layoutIds.put(R.layout.activity_beauty_room_all, LAYOUT_ACTIVITYBEAUTYROOMALL);
    layoutIds.put(R.layout.activity_beauty_room_detail, LAYOUT_ACTIVITYBEAUTYROOMDETAIL);
    layoutIds.put(R.layout.activity_beauty_room_req, LAYOUT_ACTIVITYBEAUTYROOMREQ);
    layoutIds.put(R.layout.activity_beauty_room_write, LAYOUT_ACTIVITYBEAUTYROOMWRITE);
    layoutIds.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    layoutIds.put(R.layout.activity_camera_edit, LAYOUT_ACTIVITYCAMERAEDIT);
    layoutIds.put(R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    layoutIds.put(R.layout.activity_chage_password, LAYOUT_ACTIVITYCHAGEPASSWORD);
    layoutIds.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    layoutIds.put(R.layout.activity_custom_gallery, LAYOUT_ACTIVITYCUSTOMGALLERY);
    layoutIds.put(R.layout.activity_custom_img_gallery, LAYOUT_ACTIVITYCUSTOMIMGGALLERY);
    layoutIds.put(R.layout.activity_dev_main, LAYOUT_ACTIVITYDEVMAIN);
    layoutIds.put(R.layout.activity_dev_se_trans, LAYOUT_ACTIVITYDEVSETRANS);
    layoutIds.put(R.layout.activity_dev_se_trans_sub, LAYOUT_ACTIVITYDEVSETRANSSUB);
    layoutIds.put(R.layout.activity_dev_usertag, LAYOUT_ACTIVITYDEVUSERTAG);
    layoutIds.put(R.layout.activity_dev_usertag_select, LAYOUT_ACTIVITYDEVUSERTAGSELECT);
    layoutIds.put(R.layout.activity_friend_recom, LAYOUT_ACTIVITYFRIENDRECOM);
    layoutIds.put(R.layout.activity_health_care_main, LAYOUT_ACTIVITYHEALTHCAREMAIN);
    layoutIds.put(R.layout.activity_hplogin, LAYOUT_ACTIVITYHPLOGIN);
    layoutIds.put(R.layout.activity_hplogin_certified, LAYOUT_ACTIVITYHPLOGINCERTIFIED);
    layoutIds.put(R.layout.activity_hplogin_simple, LAYOUT_ACTIVITYHPLOGINSIMPLE);
    layoutIds.put(R.layout.activity_hplogin_simple_check, LAYOUT_ACTIVITYHPLOGINSIMPLECHECK);
    layoutIds.put(R.layout.activity_hplogin_web_view, LAYOUT_ACTIVITYHPLOGINWEBVIEW);
    layoutIds.put(R.layout.activity_inbox, LAYOUT_ACTIVITYINBOX);
    layoutIds.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    layoutIds.put(R.layout.activity_kakao_login_web_view, LAYOUT_ACTIVITYKAKAOLOGINWEBVIEW);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_login_web_view, LAYOUT_ACTIVITYLOGINWEBVIEW);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_new_user, LAYOUT_ACTIVITYNEWUSER);
    layoutIds.put(R.layout.activity_qna, LAYOUT_ACTIVITYQNA);
    layoutIds.put(R.layout.activity_qna_add_link, LAYOUT_ACTIVITYQNAADDLINK);
    layoutIds.put(R.layout.activity_qna_reply, LAYOUT_ACTIVITYQNAREPLY);
    layoutIds.put(R.layout.activity_qna_web_view, LAYOUT_ACTIVITYQNAWEBVIEW);
    layoutIds.put(R.layout.activity_renew_inbox, LAYOUT_ACTIVITYRENEWINBOX);
    layoutIds.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    layoutIds.put(R.layout.activity_review_add_link, LAYOUT_ACTIVITYREVIEWADDLINK);
    layoutIds.put(R.layout.activity_review_image_preview, LAYOUT_ACTIVITYREVIEWIMAGEPREVIEW);
    // Internal id 40 sits in the first block, (40 - 1) / 50 = 0. A request for this layout is
    // therefore answered by internalGetViewDataBinding0.
    layoutIds.put(R.layout.activity_review_middle_layout, LAYOUT_ACTIVITYREVIEWMIDDLELAYOUT);
    layoutIds.put(R.layout.activity_review_purchase_list, LAYOUT_ACTIVITYREVIEWPURCHASELIST);
    layoutIds.put(R.layout.activity_review_select_web_view, LAYOUT_ACTIVITYREVIEWSELECTWEBVIEW);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_sub_webview, LAYOUT_ACTIVITYSUBWEBVIEW);
    layoutIds.put(R.layout.activity_terms_bpapp, LAYOUT_ACTIVITYTERMSBPAPP);
    layoutIds.put(R.layout.activity_terms_marketing, LAYOUT_ACTIVITYTERMSMARKETING);
    layoutIds.put(R.layout.activity_terms_smart_receipt, LAYOUT_ACTIVITYTERMSSMARTRECEIPT);
    layoutIds.put(R.layout.activity_terms_step_count, LAYOUT_ACTIVITYTERMSSTEPCOUNT);
    layoutIds.put(R.layout.activity_video_play_set, LAYOUT_ACTIVITYVIDEOPLAYSET);
    layoutIds.put(R.layout.activity_viewing_write, LAYOUT_ACTIVITYVIEWINGWRITE);
    // Internal id 51, the first one routed to internalGetViewDataBinding1. Entries above this line
    // all resolve to the first block.
    layoutIds.put(R.layout.activity_walk_throuh, LAYOUT_ACTIVITYWALKTHROUH);
    layoutIds.put(R.layout.activity_week_best_setting, LAYOUT_ACTIVITYWEEKBESTSETTING);
    layoutIds.put(R.layout.fragment_beauty_prv_banner, LAYOUT_FRAGMENTBEAUTYPRVBANNER);
    layoutIds.put(R.layout.fragment_beauty_qna, LAYOUT_FRAGMENTBEAUTYQNA);
    layoutIds.put(R.layout.fragment_beauty_qna_page, LAYOUT_FRAGMENTBEAUTYQNAPAGE);
    layoutIds.put(R.layout.fragment_beauty_room, LAYOUT_FRAGMENTBEAUTYROOM);
    layoutIds.put(R.layout.fragment_beauty_room_page, LAYOUT_FRAGMENTBEAUTYROOMPAGE);
    layoutIds.put(R.layout.fragment_channel_pick, LAYOUT_FRAGMENTCHANNELPICK);
    layoutIds.put(R.layout.fragment_ctgr_brand, LAYOUT_FRAGMENTCTGRBRAND);
    layoutIds.put(R.layout.fragment_editor_recom, LAYOUT_FRAGMENTEDITORRECOM);
    layoutIds.put(R.layout.fragment_empty_line, LAYOUT_FRAGMENTEMPTYLINE);
    layoutIds.put(R.layout.fragment_for_you, LAYOUT_FRAGMENTFORYOU);
    layoutIds.put(R.layout.fragment_health_care, LAYOUT_FRAGMENTHEALTHCARE);
    layoutIds.put(R.layout.fragment_health_care_chart, LAYOUT_FRAGMENTHEALTHCARECHART);
    layoutIds.put(R.layout.fragment_health_care_circle, LAYOUT_FRAGMENTHEALTHCARECIRCLE);
    layoutIds.put(R.layout.fragment_inbox_my_news_page, LAYOUT_FRAGMENTINBOXMYNEWSPAGE);
    layoutIds.put(R.layout.fragment_inbox_noti_page, LAYOUT_FRAGMENTINBOXNOTIPAGE);
    layoutIds.put(R.layout.fragment_main_banner, LAYOUT_FRAGMENTMAINBANNER);
    layoutIds.put(R.layout.fragment_main_channel, LAYOUT_FRAGMENTMAINCHANNEL);
    layoutIds.put(R.layout.fragment_main_community, LAYOUT_FRAGMENTMAINCOMMUNITY);
    layoutIds.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    layoutIds.put(R.layout.fragment_main_my, LAYOUT_FRAGMENTMAINMY);
    layoutIds.put(R.layout.fragment_main_review, LAYOUT_FRAGMENTMAINREVIEW);
    layoutIds.put(R.layout.fragment_main_web_home, LAYOUT_FRAGMENTMAINWEBHOME);
    layoutIds.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    layoutIds.put(R.layout.fragment_navigation_new, LAYOUT_FRAGMENTNAVIGATIONNEW);
    layoutIds.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    layoutIds.put(R.layout.fragment_review_wrt_banner, LAYOUT_FRAGMENTREVIEWWRTBANNER);
    layoutIds.put(R.layout.fragment_sub_banner, LAYOUT_FRAGMENTSUBBANNER);
    layoutIds.put(R.layout.fragment_survey_page, LAYOUT_FRAGMENTSURVEYPAGE);
    layoutIds.put(R.layout.fragment_viewing, LAYOUT_FRAGMENTVIEWING);
    layoutIds.put(R.layout.fragment_viewing_page, LAYOUT_FRAGMENTVIEWINGPAGE);
    layoutIds.put(R.layout.fragment_walk_through_page, LAYOUT_FRAGMENTWALKTHROUGHPAGE);
    layoutIds.put(R.layout.fragment_week_best_prdt, LAYOUT_FRAGMENTWEEKBESTPRDT);
    layoutIds.put(R.layout.fragment_week_best_prdt_page, LAYOUT_FRAGMENTWEEKBESTPRDTPAGE);
    layoutIds.put(R.layout.fragment_week_best_review, LAYOUT_FRAGMENTWEEKBESTREVIEW);
    layoutIds.put(R.layout.fragment_week_best_review_page, LAYOUT_FRAGMENTWEEKBESTREVIEWPAGE);
    layoutIds.put(R.layout.healthcare_weekely_bar, LAYOUT_HEALTHCAREWEEKELYBAR);
    layoutIds.put(R.layout.include_certification_body, LAYOUT_INCLUDECERTIFICATIONBODY);
    layoutIds.put(R.layout.include_health_care_donation, LAYOUT_INCLUDEHEALTHCAREDONATION);
    layoutIds.put(R.layout.include_home_barcode, LAYOUT_INCLUDEHOMEBARCODE);
    layoutIds.put(R.layout.include_main_footer, LAYOUT_INCLUDEMAINFOOTER);
    layoutIds.put(R.layout.include_main_header, LAYOUT_INCLUDEMAINHEADER);
    layoutIds.put(R.layout.include_sub_header, LAYOUT_INCLUDESUBHEADER);
    layoutIds.put(R.layout.item_bt_room_hashtag, LAYOUT_ITEMBTROOMHASHTAG);
    layoutIds.put(R.layout.item_btroom_my_list, LAYOUT_ITEMBTROOMMYLIST);
    layoutIds.put(R.layout.item_btroom_rec_list, LAYOUT_ITEMBTROOMRECLIST);
    layoutIds.put(R.layout.item_btroom_upload, LAYOUT_ITEMBTROOMUPLOAD);
    layoutIds.put(R.layout.item_btroom_user_search, LAYOUT_ITEMBTROOMUSERSEARCH);
    layoutIds.put(R.layout.item_gallery_folder, LAYOUT_ITEMGALLERYFOLDER);
    // Internal id 101, the first one routed to internalGetViewDataBinding2. This layout and the
    // four registered after it make up the short third block.
    layoutIds.put(R.layout.item_home_viewing, LAYOUT_ITEMHOMEVIEWING);
    layoutIds.put(R.layout.item_inbox, LAYOUT_ITEMINBOX);
    layoutIds.put(R.layout.item_viewing_hashtag, LAYOUT_ITEMVIEWINGHASHTAG);
    layoutIds.put(R.layout.item_viewing_product, LAYOUT_ITEMVIEWINGPRODUCT);
    layoutIds.put(R.layout.item_viewing_upload, LAYOUT_ITEMVIEWINGUPLOAD);
  }

  /**
   * Names one further mapper, the data binding library's base-adapters mapper, as a dependency of
   * this one. A new list holding a new instance is built on every call, so a caller that modifies
   * the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 to 50, one case per id. Every case follows the same rule: the root
   * view's tag must equal that layout's tag literal exactly, and then a new binding is built over
   * the view with the given component. Any other tag, including the tag of a different registered
   * layout, throws IllegalArgumentException naming the expected layout and the tag received. The
   * caller has already rejected a null tag, so tag is never null here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // getDataBinder calls this method only after finding the id above 0 and with (internalId - 1)
    // / 50 equal to 0.
    switch(internalId) {
      // Example: getDataBinder(component, view, R.layout.activity_barcode) gets 1 from layoutIds,
      // and (1 - 1) / 50 = 0 selects this method. A view tagged layout/activity_barcode_0 then
      // yields an ActivityBarcodeBinding.
      case  LAYOUT_ACTIVITYBARCODE: {
        // The comparison is made on the literal with String.equals, so a tag that is not a String
        // simply fails the match instead of raising a ClassCastException.
        if ("layout/activity_barcode_0".equals(tag)) {
          // A new binding is created on every successful call. Nothing is cached here, so two
          // calls with the same view give two distinct binding objects.
          return new ActivityBarcodeBinding(component, view);
        }
        // Reached when the layout id matched but the tag did not, for example when a view inflated
        // from another layout is passed with this layout's id. The message includes the received
        // tag so the mismatch shows in the exception itself.
        throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEAUTYROOMALL: {
        if ("layout/activity_beauty_room_all_0".equals(tag)) {
          return new BeautyRoomAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beauty_room_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEAUTYROOMDETAIL: {
        if ("layout/activity_beauty_room_detail_0".equals(tag)) {
          return new BeautyRoomDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beauty_room_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEAUTYROOMREQ: {
        if ("layout/activity_beauty_room_req_0".equals(tag)) {
          return new BeautyRoomReqActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beauty_room_req is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEAUTYROOMWRITE: {
        if ("layout/activity_beauty_room_write_0".equals(tag)) {
          return new BeautyRoomWriteActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beauty_room_write is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAEDIT: {
        if ("layout/activity_camera_edit_0".equals(tag)) {
          return new CameraEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFICATION: {
        if ("layout/activity_certification_0".equals(tag)) {
          return new ActivityCertificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAGEPASSWORD: {
        if ("layout/activity_chage_password_0".equals(tag)) {
          return new ChangePasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chage_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new CouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMGALLERY: {
        if ("layout/activity_custom_gallery_0".equals(tag)) {
          return new ActivityCustomGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIMGGALLERY: {
        if ("layout/activity_custom_img_gallery_0".equals(tag)) {
          return new ActivityCustomImgGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_img_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVMAIN: {
        if ("layout/activity_dev_main_0".equals(tag)) {
          return new DevMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVSETRANS: {
        if ("layout/activity_dev_se_trans_0".equals(tag)) {
          return new DevSETransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_se_trans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVSETRANSSUB: {
        if ("layout/activity_dev_se_trans_sub_0".equals(tag)) {
          return new ActivityDevSeTransSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_se_trans_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVUSERTAG: {
        if ("layout/activity_dev_usertag_0".equals(tag)) {
          return new DevUserTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_usertag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVUSERTAGSELECT: {
        if ("layout/activity_dev_usertag_select_0".equals(tag)) {
          return new ActivityDevUsertagSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_usertag_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDRECOM: {
        if ("layout/activity_friend_recom_0".equals(tag)) {
          return new FriendRecomActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_recom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHCAREMAIN: {
        if ("layout/activity_health_care_main_0".equals(tag)) {
          return new ActivityHealthCareMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_care_main is invalid. Received: " + tag);
      }
      // Internal id 20, (20 - 1) / 50 = 0. The tag literal below must stay character for character
      // equal to this layout's key in InnerLayoutIdLookup, since getLayoutId and this check read
      // separate copies of the string.
      case  LAYOUT_ACTIVITYHPLOGIN: {
        // equals is case sensitive, so a tag differing only in letter case is rejected like any
        // other wrong tag.
        if ("layout/activity_hplogin_0".equals(tag)) {
          return new HPLoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hplogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHPLOGINCERTIFIED: {
        if ("layout/activity_hplogin_certified_0".equals(tag)) {
          return new ActivityHploginCertifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hplogin_certified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHPLOGINSIMPLE: {
        if ("layout/activity_hplogin_simple_0".equals(tag)) {
          return new HpLoginSimpleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hplogin_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHPLOGINSIMPLECHECK: {
        if ("layout/activity_hplogin_simple_check_0".equals(tag)) {
          return new LoginSimpleCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hplogin_simple_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHPLOGINWEBVIEW: {
        if ("layout/activity_hplogin_web_view_0".equals(tag)) {
          return new ActivityHploginWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hplogin_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOX: {
        if ("layout/activity_inbox_0".equals(tag)) {
          return new ActivityInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new IntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKAKAOLOGINWEBVIEW: {
        if ("layout/activity_kakao_login_web_view_0".equals(tag)) {
          return new KakaoLoginWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kakao_login_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWEBVIEW: {
        if ("layout/activity_login_web_view_0".equals(tag)) {
          return new LoginWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWUSER: {
        if ("layout/activity_new_user_0".equals(tag)) {
          return new NewUserActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQNA: {
        if ("layout/activity_qna_0".equals(tag)) {
          return new QnaActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQNAADDLINK: {
        if ("layout/activity_qna_add_link_0".equals(tag)) {
          return new ActivityQnaAddLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna_add_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQNAREPLY: {
        if ("layout/activity_qna_reply_0".equals(tag)) {
          return new ActivityQnaReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQNAWEBVIEW: {
        if ("layout/activity_qna_web_view_0".equals(tag)) {
          return new QnaWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWINBOX: {
        if ("layout/activity_renew_inbox_0".equals(tag)) {
          return new InboxRenewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEW: {
        if ("layout/activity_review_0".equals(tag)) {
          return new ActivityReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWADDLINK: {
        if ("layout/activity_review_add_link_0".equals(tag)) {
          return new ActivityReviewAddLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_add_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWIMAGEPREVIEW: {
        if ("layout/activity_review_image_preview_0".equals(tag)) {
          return new ReviewImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_image_preview is invalid. Received: " + tag);
      }
      // Internal id 40. The binding class built for a layout is decided only by the constructor
      // call in its case. To bind this layout with a different class, this call is the place to
      // edit; layoutIds and the tag map stay unchanged.
      case  LAYOUT_ACTIVITYREVIEWMIDDLELAYOUT: {
        if ("layout/activity_review_middle_layout_0".equals(tag)) {
          return new ReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_middle_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWPURCHASELIST: {
        if ("layout/activity_review_purchase_list_0".equals(tag)) {
          return new ActivityReviewPurchaseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_purchase_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWSELECTWEBVIEW: {
        if ("layout/activity_review_select_web_view_0".equals(tag)) {
          return new ReviewSelectWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_select_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBWEBVIEW: {
        if ("layout/activity_sub_webview_0".equals(tag)) {
          return new SubWebViewActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSBPAPP: {
        if ("layout/activity_terms_bpapp_0".equals(tag)) {
          return new ActivityTermsBpappBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_bpapp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSMARKETING: {
        if ("layout/activity_terms_marketing_0".equals(tag)) {
          return new TermsMarketingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_marketing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSSMARTRECEIPT: {
        if ("layout/activity_terms_smart_receipt_0".equals(tag)) {
          return new ActivityTermsSmartReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_smart_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSSTEPCOUNT: {
        if ("layout/activity_terms_step_count_0".equals(tag)) {
          return new TermsStepCountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_step_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYSET: {
        if ("layout/activity_video_play_set_0".equals(tag)) {
          return new VideoPlaySetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play_set is invalid. Received: " + tag);
      }
      // Internal id 50, the last case of this block. A successful match returns an
      // ActivityViewingWriteBinding over the view.
      case  LAYOUT_ACTIVITYVIEWINGWRITE: {
        if ("layout/activity_viewing_write_0".equals(tag)) {
          return new ActivityViewingWriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewing_write is invalid. Received: " + tag);
      }
    }
    // Returned only for an internal id that has no case in this method. getDataBinder passes the
    // null straight on to its own caller.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 under the same exact-tag rule as internalGetViewDataBinding0.
   * An id from another block falls through this switch to the null at the end. A case added here
   * for an id outside 51 to 100 would therefore never be reached through getDataBinder's dispatch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.activity_walk_throuh maps to 51, and (51 - 1) / 50 = 1 routes it here. A
      // view tagged layout/activity_walk_throuh_0 produces an ActivityWalkThrouhBinding.
      case  LAYOUT_ACTIVITYWALKTHROUH: {
        if ("layout/activity_walk_throuh_0".equals(tag)) {
          return new ActivityWalkThrouhBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walk_throuh is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEEKBESTSETTING: {
        if ("layout/activity_week_best_setting_0".equals(tag)) {
          return new WeekBestSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_week_best_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEAUTYPRVBANNER: {
        if ("layout/fragment_beauty_prv_banner_0".equals(tag)) {
          return new FragmentBeautyPrvBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beauty_prv_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEAUTYQNA: {
        if ("layout/fragment_beauty_qna_0".equals(tag)) {
          return new FragmentBeautyQnaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beauty_qna is invalid. Received: " + tag);
      }
      // Internal id 55, (55 - 1) / 50 = 1. When the tag matches, this layout is bound by a
      // FragmentWebViewBindingImpl, whichever class the layout's own name might suggest.
      case  LAYOUT_FRAGMENTBEAUTYQNAPAGE: {
        if ("layout/fragment_beauty_qna_page_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beauty_qna_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEAUTYROOM: {
        if ("layout/fragment_beauty_room_0".equals(tag)) {
          return new BtroomItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beauty_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEAUTYROOMPAGE: {
        if ("layout/fragment_beauty_room_page_0".equals(tag)) {
          return new BeautyRoomFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_beauty_room_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELPICK: {
        if ("layout/fragment_channel_pick_0".equals(tag)) {
          return new FragmentChannelPickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_pick is invalid. Received: " + tag);
      }
      // Internal id 59. The resulting object is a HomeBinding built over the given view.
      case  LAYOUT_FRAGMENTCTGRBRAND: {
        if ("layout/fragment_ctgr_brand_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ctgr_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITORRECOM: {
        if ("layout/fragment_editor_recom_0".equals(tag)) {
          return new EditorRecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor_recom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYLINE: {
        if ("layout/fragment_empty_line_0".equals(tag)) {
          return new ContentFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORYOU: {
        if ("layout/fragment_for_you_0".equals(tag)) {
          return new ForYouBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHCARE: {
        if ("layout/fragment_health_care_0".equals(tag)) {
          return new FragmentHealthCareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_care is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHCARECHART: {
        if ("layout/fragment_health_care_chart_0".equals(tag)) {
          return new WeeklyChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_care_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHCARECIRCLE: {
        if ("layout/fragment_health_care_circle_0".equals(tag)) {
          return new HealthCareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_care_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBOXMYNEWSPAGE: {
        if ("layout/fragment_inbox_my_news_page_0".equals(tag)) {
          return new FragmentInboxMyNewsPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_my_news_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBOXNOTIPAGE: {
        if ("layout/fragment_inbox_noti_page_0".equals(tag)) {
          return new FragmentInboxNotiPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_noti_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINBANNER: {
        if ("layout/fragment_main_banner_0".equals(tag)) {
          return new IndicatorPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCHANNEL: {
        if ("layout/fragment_main_channel_0".equals(tag)) {
          return new WebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCOMMUNITY: {
        if ("layout/fragment_main_community_0".equals(tag)) {
          return new TabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      // Internal id 72, (72 - 1) / 50 = 1. A tag of layout/fragment_main_my_0 returns a
      // WebViewBinding; any other string throws below.
      case  LAYOUT_FRAGMENTMAINMY: {
        if ("layout/fragment_main_my_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINREVIEW: {
        if ("layout/fragment_main_review_0".equals(tag)) {
          return new RefreshWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINWEBHOME: {
        if ("layout/fragment_main_web_home_0".equals(tag)) {
          return new WebFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_web_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGATION: {
        if ("layout/fragment_navigation_0".equals(tag)) {
          return new MyPageNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGATIONNEW: {
        if ("layout/fragment_navigation_new_0".equals(tag)) {
          return new NavigationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new NoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWWRTBANNER: {
        if ("layout/fragment_review_wrt_banner_0".equals(tag)) {
          return new ReviewWriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_wrt_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBBANNER: {
        if ("layout/fragment_sub_banner_0".equals(tag)) {
          return new FragmentSubBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSURVEYPAGE: {
        if ("layout/fragment_survey_page_0".equals(tag)) {
          return new QnaWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWING: {
        if ("layout/fragment_viewing_0".equals(tag)) {
          return new TitleAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWINGPAGE: {
        if ("layout/fragment_viewing_page_0".equals(tag)) {
          return new ViewingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALKTHROUGHPAGE: {
        if ("layout/fragment_walk_through_page_0".equals(tag)) {
          return new WalkthroughBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walk_through_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKBESTPRDT: {
        if ("layout/fragment_week_best_prdt_0".equals(tag)) {
          return new FragmentWeekBestPrdtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_best_prdt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKBESTPRDTPAGE: {
        if ("layout/fragment_week_best_prdt_page_0".equals(tag)) {
          return new WeekBestProductBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_best_prdt_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKBESTREVIEW: {
        if ("layout/fragment_week_best_review_0".equals(tag)) {
          return new WbrTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_best_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKBESTREVIEWPAGE: {
        if ("layout/fragment_week_best_review_page_0".equals(tag)) {
          return new WeekBestReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_best_review_page is invalid. Received: " + tag);
      }
      // Internal id 88. The constant, the layoutIds entry, the tag literal and the tag-map key all
      // use the layout name exactly as spelled here, and all four must agree for a lookup to
      // succeed.
      case  LAYOUT_HEALTHCAREWEEKELYBAR: {
        if ("layout/healthcare_weekely_bar_0".equals(tag)) {
          return new HealthBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for healthcare_weekely_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECERTIFICATIONBODY: {
        if ("layout/include_certification_body_0".equals(tag)) {
          return new CertificationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_certification_body is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHEALTHCAREDONATION: {
        if ("layout/include_health_care_donation_0".equals(tag)) {
          return new DonationBoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_health_care_donation is invalid. Received: " + tag);
      }
      // Internal id 91. A match constructs a BarcodeBinding3 over the view.
      case  LAYOUT_INCLUDEHOMEBARCODE: {
        if ("layout/include_home_barcode_0".equals(tag)) {
          return new BarcodeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_home_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAINFOOTER: {
        if ("layout/include_main_footer_0".equals(tag)) {
          return new IncludeMainFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAINHEADER: {
        if ("layout/include_main_header_0".equals(tag)) {
          return new MainHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_header is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESUBHEADER: {
        if ("layout/include_sub_header_0".equals(tag)) {
          return new GuidelineLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sub_header is invalid. Received: " + tag);
      }
      // Internal id 95. Its layout name sorts before item_btroom_my_list because the underscore
      // character orders below lowercase letters.
      case  LAYOUT_ITEMBTROOMHASHTAG: {
        if ("layout/item_bt_room_hashtag_0".equals(tag)) {
          return new BeautyRoomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bt_room_hashtag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTROOMMYLIST: {
        if ("layout/item_btroom_my_list_0".equals(tag)) {
          return new RoomGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_btroom_my_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTROOMRECLIST: {
        if ("layout/item_btroom_rec_list_0".equals(tag)) {
          return new ItemBtroomRecListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_btroom_rec_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTROOMUPLOAD: {
        if ("layout/item_btroom_upload_0".equals(tag)) {
          return new ImageBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_btroom_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTROOMUSERSEARCH: {
        if ("layout/item_btroom_user_search_0".equals(tag)) {
          return new BtroomUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_btroom_user_search is invalid. Received: " + tag);
      }
      // Internal id 100, the last case of this block. (100 - 1) / 50 is 1, which is why it lives
      // here and not in internalGetViewDataBinding2.
      case  LAYOUT_ITEMGALLERYFOLDER: {
        if ("layout/item_gallery_folder_0".equals(tag)) {
          return new FolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_folder is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this method; the null goes back to
    // getDataBinder's caller unchanged.
    return null;
  }

  /**
   * Handles the five internal ids 101 to 105, what remains after two full blocks of 50. It uses
   * the same exact-tag check as the other two methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.item_home_viewing maps to 101, and (101 - 1) / 50 = 2 routes it here. A
      // view tagged layout/item_home_viewing_0 yields a ViewingItemBinding2.
      case  LAYOUT_ITEMHOMEVIEWING: {
        if ("layout/item_home_viewing_0".equals(tag)) {
          return new ViewingItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_viewing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINBOX: {
        if ("layout/item_inbox_0".equals(tag)) {
          return new InboxItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWINGHASHTAG: {
        if ("layout/item_viewing_hashtag_0".equals(tag)) {
          return new ViewingItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewing_hashtag is invalid. Received: " + tag);
      }
      // Internal id 104. A matching tag produces a ViewingPrdtItemBinding.
      case  LAYOUT_ITEMVIEWINGPRODUCT: {
        if ("layout/item_viewing_product_0".equals(tag)) {
          return new ViewingPrdtItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewing_product is invalid. Received: " + tag);
      }
      // Internal id 105, the highest registered. (105 - 1) / 50 = 2 keeps it in this method.
      case  LAYOUT_ITEMVIEWINGUPLOAD: {
        if ("layout/item_viewing_upload_0".equals(tag)) {
          return new ItemViewingUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewing_upload is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id with no case in this third block.
    return null;
  }

  /**
   * Resolves a layout resource id and its root view into a binding. An id missing from layoutIds
   * gives 0 and ends at the final null without reading the view. A registered id requires a
   * non-null tag, and the block method then checks its exact string. Example: for
   * R.layout.item_inbox, layoutIds yields 102, (102 - 1) / 50 = 2, and internalGetViewDataBinding2
   * returns an InboxItemBinding2 if the tag is layout/item_inbox_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutIds returns 0 for an unknown key instead of throwing, so no separate containment check
    // is needed before the test below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered here. A view passed with an
      // unregistered layout id is never inspected and may carry no tag at all.
      Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, not IllegalArgumentException. A caller that
      // catches only IllegalArgumentException therefore does not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one lookup method per group.
      switch ((localizedLayoutId - 1) / 50) {
        // Block 0 covers ids 1 to 50. Subtracting 1 before dividing keeps id 50 here, since 49 /
        // 50 is 0, instead of sending it to block 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100. Without the subtraction, 100 / 50 would be 2, id 100 would
        // reach internalGetViewDataBinding2, and it would come back as null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers ids 101 to 105. The largest quotient possible with these ids is (105 - 1)
        // / 50 = 2, so no further case is needed for the registered layouts.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout resource id that layoutIds does not hold.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, the inverse of the tag check in the block
   * methods. A null tag returns 0 before the map is touched, so a null lookup never triggers
   * initialisation of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class. The JVM runs its
    // static block exactly once, and other threads arriving meanwhile wait for it to finish, so
    // every caller sees the full map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the HashMap, which is returned as 0. The conditional is
    // required because unboxing a null Integer throws NullPointerException. Example:
    // layout/item_inbox_0 returns R.layout.item_inbox, while layout/item_inbox_1 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. SparseArray.get
   * returns null for any key it does not hold, including negatives, so ids outside 0 to 20 give
   * null rather than an exception. Example: 3 returns barcode and 21 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * This overload takes the case where the layout's root is several views. The first view carries
   * the layout tag, so the lookup is the one of the single-view overload on views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before layoutIds is consulted, which guarantees views[0]
    // exists in the steps below.
    if(views == null || views.length == 0) {
      return null;
    }
    // This lookup only decides whether the tag check applies; the delegated call repeats it. An
    // unregistered id therefore returns null even when views[0] has no tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined here. The tags of the remaining views are not
      // checked by this method.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Delegates with views[0] alone, so the binding is built through the single-view path and
      // the other array elements are not passed on from here. The delegated call reads the tag
      // again and can still throw IllegalArgumentException when the tag string does not match.
      return getDataBinder(component, views[0], layoutId);
    }
    // Returned for a layout resource id that layoutIds does not hold, regardless of what the views
    // carry.
    return null;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a static nested class it is initialised
   * on the first access to sKeys, not when DataBinderMapperImpl itself loads, so code that never
   * converts ids never builds this table. Ids run without gaps from 0 to 20, and the capacity of
   * 21 matches the entries put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 holds _all, and ids 1 to 20 hold the remaining names in alphabetical order. An id a
      // binding uses must match the position given here for convertBrIdToString to return the
      // intended name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bar");
      sKeys.put(3, "barcode");
      sKeys.put(4, "data");
      sKeys.put(5, "dataImg");
      sKeys.put(6, "dataSubTitle");
      sKeys.put(7, "dataTitle");
      sKeys.put(8, "donation");
      sKeys.put(9, "footer");
      sKeys.put(10, "fragment");
      sKeys.put(11, "header");
      sKeys.put(12, "item");
      // item1 to item5 take the consecutive ids 13 to 17, directly after item at 12. For these
      // names, the id minus 12 equals the numeric suffix; for example, 15 gives item3.
      sKeys.put(13, "item1");
      sKeys.put(14, "item2");
      sKeys.put(15, "item3");
      sKeys.put(16, "item4");
      sKeys.put(17, "item5");
      sKeys.put(18, "joinCnt");
      sKeys.put(19, "postCnt");
      // 20 is the highest id in the table; convertBrIdToString returns null for anything above it.
      sKeys.put(20, "video");
    }
  }

  /**
   * Holds the tag-string-to-layout table for getLayoutId and, like InnerBrLookup, is built on the
   * first access to sKeys. Each of its 105 keys must equal the literal tested in the matching case
   * of the block methods, because the two copies are kept independently. If a key present here had
   * no layoutIds entry, getLayoutId would return a layout id that getDataBinder answers with null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, and values are R.layout resource ids, not the internal 1 to 105
     * ids. A result can therefore be passed straight back to getDataBinder as its layoutId
     * argument.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // Example entry: getLayoutId with layout/activity_barcode_0 returns
      // R.layout.activity_barcode, which layoutIds then maps to internal id 1. getDataBinder
      // accepts a view only if it carries this same tag string.
      sKeys.put("layout/activity_barcode_0", R.layout.activity_barcode);
      sKeys.put("layout/activity_beauty_room_all_0", R.layout.activity_beauty_room_all);
      sKeys.put("layout/activity_beauty_room_detail_0", R.layout.activity_beauty_room_detail);
      sKeys.put("layout/activity_beauty_room_req_0", R.layout.activity_beauty_room_req);
      sKeys.put("layout/activity_beauty_room_write_0", R.layout.activity_beauty_room_write);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_camera_edit_0", R.layout.activity_camera_edit);
      sKeys.put("layout/activity_certification_0", R.layout.activity_certification);
      sKeys.put("layout/activity_chage_password_0", R.layout.activity_chage_password);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_custom_gallery_0", R.layout.activity_custom_gallery);
      sKeys.put("layout/activity_custom_img_gallery_0", R.layout.activity_custom_img_gallery);
      sKeys.put("layout/activity_dev_main_0", R.layout.activity_dev_main);
      sKeys.put("layout/activity_dev_se_trans_0", R.layout.activity_dev_se_trans);
      sKeys.put("layout/activity_dev_se_trans_sub_0", R.layout.activity_dev_se_trans_sub);
      sKeys.put("layout/activity_dev_usertag_0", R.layout.activity_dev_usertag);
      sKeys.put("layout/activity_dev_usertag_select_0", R.layout.activity_dev_usertag_select);
      sKeys.put("layout/activity_friend_recom_0", R.layout.activity_friend_recom);
      sKeys.put("layout/activity_health_care_main_0", R.layout.activity_health_care_main);
      sKeys.put("layout/activity_hplogin_0", R.layout.activity_hplogin);
      sKeys.put("layout/activity_hplogin_certified_0", R.layout.activity_hplogin_certified);
      sKeys.put("layout/activity_hplogin_simple_0", R.layout.activity_hplogin_simple);
      sKeys.put("layout/activity_hplogin_simple_check_0", R.layout.activity_hplogin_simple_check);
      sKeys.put("layout/activity_hplogin_web_view_0", R.layout.activity_hplogin_web_view);
      sKeys.put("layout/activity_inbox_0", R.layout.activity_inbox);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_kakao_login_web_view_0", R.layout.activity_kakao_login_web_view);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_web_view_0", R.layout.activity_login_web_view);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_user_0", R.layout.activity_new_user);
      sKeys.put("layout/activity_qna_0", R.layout.activity_qna);
      sKeys.put("layout/activity_qna_add_link_0", R.layout.activity_qna_add_link);
      sKeys.put("layout/activity_qna_reply_0", R.layout.activity_qna_reply);
      sKeys.put("layout/activity_qna_web_view_0", R.layout.activity_qna_web_view);
      sKeys.put("layout/activity_renew_inbox_0", R.layout.activity_renew_inbox);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_review_add_link_0", R.layout.activity_review_add_link);
      sKeys.put("layout/activity_review_image_preview_0", R.layout.activity_review_image_preview);
      sKeys.put("layout/activity_review_middle_layout_0", R.layout.activity_review_middle_layout);
      sKeys.put("layout/activity_review_purchase_list_0", R.layout.activity_review_purchase_list);
      sKeys.put("layout/activity_review_select_web_view_0", R.layout.activity_review_select_web_view);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sub_webview_0", R.layout.activity_sub_webview);
      sKeys.put("layout/activity_terms_bpapp_0", R.layout.activity_terms_bpapp);
      sKeys.put("layout/activity_terms_marketing_0", R.layout.activity_terms_marketing);
      sKeys.put("layout/activity_terms_smart_receipt_0", R.layout.activity_terms_smart_receipt);
      sKeys.put("layout/activity_terms_step_count_0", R.layout.activity_terms_step_count);
      sKeys.put("layout/activity_video_play_set_0", R.layout.activity_video_play_set);
      sKeys.put("layout/activity_viewing_write_0", R.layout.activity_viewing_write);
      // Internal id 51 in layoutIds. This is the first tag whose binding is built by
      // internalGetViewDataBinding1.
      sKeys.put("layout/activity_walk_throuh_0", R.layout.activity_walk_throuh);
      sKeys.put("layout/activity_week_best_setting_0", R.layout.activity_week_best_setting);
      sKeys.put("layout/fragment_beauty_prv_banner_0", R.layout.fragment_beauty_prv_banner);
      sKeys.put("layout/fragment_beauty_qna_0", R.layout.fragment_beauty_qna);
      sKeys.put("layout/fragment_beauty_qna_page_0", R.layout.fragment_beauty_qna_page);
      sKeys.put("layout/fragment_beauty_room_0", R.layout.fragment_beauty_room);
      sKeys.put("layout/fragment_beauty_room_page_0", R.layout.fragment_beauty_room_page);
      sKeys.put("layout/fragment_channel_pick_0", R.layout.fragment_channel_pick);
      sKeys.put("layout/fragment_ctgr_brand_0", R.layout.fragment_ctgr_brand);
      sKeys.put("layout/fragment_editor_recom_0", R.layout.fragment_editor_recom);
      sKeys.put("layout/fragment_empty_line_0", R.layout.fragment_empty_line);
      sKeys.put("layout/fragment_for_you_0", R.layout.fragment_for_you);
      sKeys.put("layout/fragment_health_care_0", R.layout.fragment_health_care);
      sKeys.put("layout/fragment_health_care_chart_0", R.layout.fragment_health_care_chart);
      sKeys.put("layout/fragment_health_care_circle_0", R.layout.fragment_health_care_circle);
      sKeys.put("layout/fragment_inbox_my_news_page_0", R.layout.fragment_inbox_my_news_page);
      sKeys.put("layout/fragment_inbox_noti_page_0", R.layout.fragment_inbox_noti_page);
      sKeys.put("layout/fragment_main_banner_0", R.layout.fragment_main_banner);
      sKeys.put("layout/fragment_main_channel_0", R.layout.fragment_main_channel);
      sKeys.put("layout/fragment_main_community_0", R.layout.fragment_main_community);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_my_0", R.layout.fragment_main_my);
      sKeys.put("layout/fragment_main_review_0", R.layout.fragment_main_review);
      sKeys.put("layout/fragment_main_web_home_0", R.layout.fragment_main_web_home);
      sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
      sKeys.put("layout/fragment_navigation_new_0", R.layout.fragment_navigation_new);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_review_wrt_banner_0", R.layout.fragment_review_wrt_banner);
      sKeys.put("layout/fragment_sub_banner_0", R.layout.fragment_sub_banner);
      sKeys.put("layout/fragment_survey_page_0", R.layout.fragment_survey_page);
      sKeys.put("layout/fragment_viewing_0", R.layout.fragment_viewing);
      sKeys.put("layout/fragment_viewing_page_0", R.layout.fragment_viewing_page);
      sKeys.put("layout/fragment_walk_through_page_0", R.layout.fragment_walk_through_page);
      sKeys.put("layout/fragment_week_best_prdt_0", R.layout.fragment_week_best_prdt);
      sKeys.put("layout/fragment_week_best_prdt_page_0", R.layout.fragment_week_best_prdt_page);
      sKeys.put("layout/fragment_week_best_review_0", R.layout.fragment_week_best_review);
      sKeys.put("layout/fragment_week_best_review_page_0", R.layout.fragment_week_best_review_page);
      sKeys.put("layout/healthcare_weekely_bar_0", R.layout.healthcare_weekely_bar);
      sKeys.put("layout/include_certification_body_0", R.layout.include_certification_body);
      sKeys.put("layout/include_health_care_donation_0", R.layout.include_health_care_donation);
      sKeys.put("layout/include_home_barcode_0", R.layout.include_home_barcode);
      sKeys.put("layout/include_main_footer_0", R.layout.include_main_footer);
      sKeys.put("layout/include_main_header_0", R.layout.include_main_header);
      sKeys.put("layout/include_sub_header_0", R.layout.include_sub_header);
      sKeys.put("layout/item_bt_room_hashtag_0", R.layout.item_bt_room_hashtag);
      sKeys.put("layout/item_btroom_my_list_0", R.layout.item_btroom_my_list);
      sKeys.put("layout/item_btroom_rec_list_0", R.layout.item_btroom_rec_list);
      sKeys.put("layout/item_btroom_upload_0", R.layout.item_btroom_upload);
      sKeys.put("layout/item_btroom_user_search_0", R.layout.item_btroom_user_search);
      // Internal id 100, the last tag handled by internalGetViewDataBinding1; the five entries
      // after it belong to the third block.
      sKeys.put("layout/item_gallery_folder_0", R.layout.item_gallery_folder);
      sKeys.put("layout/item_home_viewing_0", R.layout.item_home_viewing);
      sKeys.put("layout/item_inbox_0", R.layout.item_inbox);
      sKeys.put("layout/item_viewing_hashtag_0", R.layout.item_viewing_hashtag);
      sKeys.put("layout/item_viewing_product_0", R.layout.item_viewing_product);
      // The last of the 105 entries, pairing with internal id 105 in layoutIds and with the final
      // case of internalGetViewDataBinding2.
      sKeys.put("layout/item_viewing_upload_0", R.layout.item_viewing_upload);
    }
  }
}
