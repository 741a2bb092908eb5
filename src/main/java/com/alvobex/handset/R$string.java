/*
 * Maps each string resource name used by the app to the int id Android gives it, so code can pass
 * a field such as app_name to a resource lookup instead of a raw number. The class holds only
 * public static final int fields plus a private constructor, so it keeps no state and needs no
 * call order. Every id shares the upper half 0x7f11, and the lower half counts up by one per field
 * from 0x0000 to 0x02aa, in ASCII order of the names. The text itself is not held here; each id is
 * resolved at run time against the app's packaged string resources, which pick the text for the
 * device's configuration.
 */
package com.alvobex.handset;

/**
 * Declared final with only constants, so it cannot be subclassed and serves purely as a lookup
 * table. In Android's resource id layout the top byte is the package, the next byte the resource
 * type and the low 16 bits the entry index. Here every field has 0x7f as package byte and 0x11 as
 * type byte, so only the last four hex digits tell entries apart. Each line's value is exactly one
 * more than the line above it, so no two names share an id.
 */
public final class R$string {
    /**
     * Names sort by ASCII code, where every uppercase letter comes before every lowercase one,
     * which is why Day, Month and Year open the table ahead of abc_. Day gets entry index 0.
     * Because each field is a compile-time constant, Java copies its value into any class that
     * reads it. A changed value therefore reaches only code compiled again against this class,
     * while older compiled callers keep the old number.
     */
    public static final int Day = 0x7f110000;
    public static final int Month = 0x7f110001;
    /**
     * The entry index is the id minus 0x7f110000, so Year at 0x7f110002 is entry 2 and the next
     * name, abc_action_bar_home_description, is entry 3. A new id can be checked the same way: its
     * low 16 bits should be one more than those of the name that sorts just before it.
     */
    public static final int Year = 0x7f110002;
    /**
     * The abc_ names run from 0x7f110003 to 0x7f11001d, which is 0x1d - 0x03 + 1 = 27 entries in a
     * row. They stay together because they share one prefix. Any name that sorts between two of
     * them would take the next index and push every later id up by one.
     */
    public static final int abc_action_bar_home_description = 0x7f110003;
    public static final int abc_action_bar_up_description = 0x7f110004;
    public static final int abc_action_menu_overflow_description = 0x7f110005;
    public static final int abc_action_mode_done = 0x7f110006;
    public static final int abc_activity_chooser_view_see_all = 0x7f110007;
    public static final int abc_activitychooserview_choose_application = 0x7f110008;
    public static final int abc_capital_off = 0x7f110009;
    public static final int abc_capital_on = 0x7f11000a;
    public static final int abc_menu_alt_shortcut_label = 0x7f11000b;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000c;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000d;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000e;
    public static final int abc_menu_function_shortcut_label = 0x7f11000f;
    public static final int abc_menu_meta_shortcut_label = 0x7f110010;
    public static final int abc_menu_shift_shortcut_label = 0x7f110011;
    public static final int abc_menu_space_shortcut_label = 0x7f110012;
    public static final int abc_menu_sym_shortcut_label = 0x7f110013;
    public static final int abc_prepend_shortcut_label = 0x7f110014;
    public static final int abc_search_hint = 0x7f110015;
    public static final int abc_searchview_description_clear = 0x7f110016;
    public static final int abc_searchview_description_query = 0x7f110017;
    public static final int abc_searchview_description_search = 0x7f110018;
    public static final int abc_searchview_description_submit = 0x7f110019;
    public static final int abc_searchview_description_voice = 0x7f11001a;
    public static final int abc_shareactionprovider_share_with = 0x7f11001b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001c;
    public static final int abc_toolbar_collapse_description = 0x7f11001d;
    /**
     * act_limit_ follows the abc_ group because at the second character 'c' (0x63) sorts before
     * 't' (0x74). The four act_limit_dialog_ names then order by their last word (date, notice,
     * res, title), giving ids 0x1e through 0x21.
     */
    public static final int act_limit_dialog_date = 0x7f11001e;
    public static final int act_limit_dialog_notice = 0x7f11001f;
    public static final int act_limit_dialog_res = 0x7f110020;
    public static final int act_limit_dialog_title = 0x7f110021;
    public static final int alarm_not_supported_ratio = 0x7f110022;
    public static final int android_no = 0x7f110023;
    public static final int android_yes = 0x7f110024;
    public static final int app_barcode_beauty_point = 0x7f110025;
    public static final int app_barcode_coupon_info = 0x7f110026;
    public static final int app_barcode_info1 = 0x7f110027;
    public static final int app_barcode_info2 = 0x7f110028;
    public static final int app_close_toast = 0x7f110029;
    public static final int app_footer_channel = 0x7f11002a;
    public static final int app_footer_community = 0x7f11002b;
    public static final int app_footer_home = 0x7f11002c;
    public static final int app_footer_my = 0x7f11002d;
    public static final int app_footer_review = 0x7f11002e;
    public static final int app_for_you_btn_n = 0x7f11002f;
    public static final int app_for_you_btn_y = 0x7f110030;
    public static final int app_for_you_info = 0x7f110031;
    public static final int app_for_you_info_no_login = 0x7f110032;
    public static final int app_for_you_title = 0x7f110033;
    public static final int app_for_you_write_info_1 = 0x7f110034;
    public static final int app_for_you_write_info_2 = 0x7f110035;
    public static final int app_header_home = 0x7f110036;
    public static final int app_home_barcode_coupon_title = 0x7f110037;
    public static final int app_home_barcode_level_title = 0x7f110038;
    public static final int app_home_barcode_point_title = 0x7f110039;
    public static final int app_home_beauty_room_title = 0x7f11003a;
    public static final int app_home_brand = 0x7f11003b;
    public static final int app_home_cahnnel_pick_title = 0x7f11003c;
    public static final int app_home_category = 0x7f11003d;
    public static final int app_home_editor_rec_title = 0x7f11003e;
    public static final int app_home_prv_banner_subtitle_new = 0x7f11003f;
    public static final int app_home_prv_banner_title_new = 0x7f110040;
    public static final int app_home_viewing_title = 0x7f110041;
    public static final int app_hp_blank = 0x7f110042;
    public static final int app_intro_title = 0x7f110043;
    public static final int app_main_popup_msg = 0x7f110044;
    /**
     * Worked index: app_name is 0x7f110045, and 0x45 = 4 * 16 + 5 = 69, so it is the seventieth
     * entry counting Day as entry 0. It sorts before app_name_blank because a name that is a
     * prefix of another always sorts first, so the shorter name takes the lower id.
     */
    public static final int app_name = 0x7f110045;
    public static final int app_name_blank = 0x7f110046;
    public static final int app_review_wrt_info = 0x7f110047;
    public static final int app_rooting_msg = 0x7f110048;
    public static final int app_week_best_product = 0x7f110049;
    public static final int app_week_best_product_no_data = 0x7f11004a;
    public static final int app_week_best_review = 0x7f11004b;
    public static final int app_week_best_review_btn = 0x7f11004c;
    public static final int app_week_best_review_no_data = 0x7f11004d;
    public static final int app_wt_msg = 0x7f11004e;
    /**
     * appbar_scrolling_view_behavior comes after every app_ name even though both start with
     * "app". The fourth characters decide: '_' is 0x5F and 'b' is 0x62, so all app_ entries (up to
     * app_wt_msg at 0x4e) come first and this name takes 0x4f.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f11004f;
    public static final int beacon_agree = 0x7f110050;
    public static final int beacon_disagree = 0x7f110051;
    public static final int beauty_room_all = 0x7f110052;
    public static final int beauty_room_detail_join = 0x7f110053;
    public static final int beauty_room_detail_member = 0x7f110054;
    public static final int beauty_room_detail_share = 0x7f110055;
    public static final int beauty_room_detail_withdrawal = 0x7f110056;
    public static final int beauty_room_join_msg = 0x7f110057;
    public static final int beauty_room_manager_withdrawal = 0x7f110058;
    public static final int beauty_room_my_title = 0x7f110059;
    public static final int beauty_room_recomm_more = 0x7f11005a;
    public static final int beauty_room_recomm_more_all = 0x7f11005b;
    public static final int beauty_room_recomm_title = 0x7f11005c;
    public static final int beauty_room_req_ban_info = 0x7f11005d;
    public static final int beauty_room_req_ban_title = 0x7f11005e;
    public static final int beauty_room_req_category = 0x7f11005f;
    public static final int beauty_room_req_category_default = 0x7f110060;
    public static final int beauty_room_req_commit = 0x7f110061;
    public static final int beauty_room_req_commit_complete = 0x7f110062;
    public static final int beauty_room_req_contents = 0x7f110063;
    public static final int beauty_room_req_contents_hint = 0x7f110064;
    public static final int beauty_room_req_img_info = 0x7f110065;
    public static final int beauty_room_req_img_title = 0x7f110066;
    public static final int beauty_room_req_info1 = 0x7f110067;
    public static final int beauty_room_req_info2 = 0x7f110068;
    public static final int beauty_room_req_info3 = 0x7f110069;
    public static final int beauty_room_req_info4 = 0x7f11006a;
    public static final int beauty_room_req_info5 = 0x7f11006b;
    public static final int beauty_room_req_info6 = 0x7f11006c;
    public static final int beauty_room_req_info7 = 0x7f11006d;
    public static final int beauty_room_req_info8 = 0x7f11006e;
    public static final int beauty_room_req_info9 = 0x7f11006f;
    public static final int beauty_room_req_mater = 0x7f110070;
    public static final int beauty_room_req_msg_fail = 0x7f110071;
    public static final int beauty_room_req_name = 0x7f110072;
    public static final int beauty_room_req_name_hint = 0x7f110073;
    public static final int beauty_room_req_title = 0x7f110074;
    public static final int beauty_room_req_write_cancel = 0x7f110075;
    public static final int beauty_room_withdrawal_msg = 0x7f110076;
    public static final int beauty_room_write_cancel = 0x7f110077;
    public static final int beauty_room_write_commit = 0x7f110078;
    public static final int beauty_room_write_hashtag = 0x7f110079;
    public static final int beauty_room_write_hashtag_hint = 0x7f11007a;
    public static final int beauty_room_write_input = 0x7f11007b;
    public static final int beauty_room_write_input_hint = 0x7f11007c;
    public static final int beauty_room_write_media = 0x7f11007d;
    public static final int beauty_room_write_media_info = 0x7f11007e;
    public static final int beauty_room_write_media_ling = 0x7f11007f;
    public static final int beauty_room_write_media_photo = 0x7f110080;
    public static final int beauty_room_write_media_video = 0x7f110081;
    public static final int beauty_room_write_msg_fail = 0x7f110082;
    public static final int beauty_room_write_nouser = 0x7f110083;
    public static final int beauty_room_write_title = 0x7f110084;
    /**
     * bottom_sheet_behavior is entry 0x85 = 8 * 16 + 5 = 133. It sits between the beauty_room_
     * block and the btn_ block because "bo" sorts before "bt" ('o' is 0x6F, 't' is 0x74). The 0x53
     * beauty_room_ names before it keep their shared prefix together.
     */
    public static final int bottom_sheet_behavior = 0x7f110085;
    /**
     * The btn_ names run from 0x86 to 0x9e, which is 25 entries, and are ordered by whatever
     * follows the shared "btn_" prefix. That is why btn_cancel comes first and btn_yes last, with
     * btn_certified_ names grouped right after btn_cancel.
     */
    public static final int btn_cancel = 0x7f110086;
    public static final int btn_certified_done = 0x7f110087;
    public static final int btn_certified_text1 = 0x7f110088;
    public static final int btn_certified_text2 = 0x7f110089;
    public static final int btn_certified_text3 = 0x7f11008a;
    /**
     * btn_certified_text3_1 lands between text3 and text4 through plain character comparison.
     * "text3" is a prefix of "text3_1", so it sorts first, and at the next differing position '3'
     * sorts before '4'. The result is 0x8a, 0x8b, 0x8c for text3, text3_1 and text4.
     */
    public static final int btn_certified_text3_1 = 0x7f11008b;
    public static final int btn_certified_text4 = 0x7f11008c;
    public static final int btn_certified_text5 = 0x7f11008d;
    public static final int btn_certified_text6 = 0x7f11008e;
    public static final int btn_close = 0x7f11008f;
    public static final int btn_neutral = 0x7f110090;
    public static final int btn_next = 0x7f110091;
    public static final int btn_no = 0x7f110092;
    public static final int btn_ok = 0x7f110093;
    public static final int btn_prev = 0x7f110094;
    public static final int btn_retry = 0x7f110095;
    public static final int btn_review_write = 0x7f110096;
    public static final int btn_save = 0x7f110097;
    public static final int btn_select = 0x7f110098;
    public static final int btn_sms_send = 0x7f110099;
    public static final int btn_terms_app_ok = 0x7f11009a;
    public static final int btn_upload_imgae = 0x7f11009b;
    public static final int btn_upload_link = 0x7f11009c;
    public static final int btn_upload_video = 0x7f11009d;
    public static final int btn_yes = 0x7f11009e;
    public static final int buzz_ad_key = 0x7f11009f;
    public static final int camera_dist_txt = 0x7f1100a0;
    public static final int camera_edit_title = 0x7f1100a1;
    public static final int camera_filter_amore_beautiful_world = 0x7f1100a2;
    public static final int camera_filter_amore_beautiful_world_black = 0x7f1100a3;
    public static final int camera_filter_amore_beautiful_world_white = 0x7f1100a4;
    public static final int camera_filter_basic_black = 0x7f1100a5;
    public static final int camera_filter_basic_white = 0x7f1100a6;
    public static final int camera_filter_beauty_point = 0x7f1100a7;
    public static final int camera_filter_beauty_point_pink_run = 0x7f1100a8;
    public static final int camera_filter_gunsan_campaign = 0x7f1100a9;
    public static final int camera_filter_gunsan_campain_text = 0x7f1100aa;
    public static final int camera_filter_lets_walk = 0x7f1100ab;
    public static final int camera_filter_true_beauty = 0x7f1100ac;
    public static final int camera_main_toast_message = 0x7f1100ad;
    public static final int camera_save_toast_message = 0x7f1100ae;
    public static final int camera_title = 0x7f1100af;
    public static final int camera_total_donation_txt = 0x7f1100b0;
    public static final int camera_walk_txt = 0x7f1100b1;
    public static final int cashslide_key = 0x7f1100b2;
    public static final int change_password_available = 0x7f1100b3;
    public static final int change_password_complete = 0x7f1100b4;
    public static final int change_password_info = 0x7f1100b5;
    public static final int change_password_new = 0x7f1100b6;
    public static final int change_password_new_input = 0x7f1100b7;
    public static final int change_password_new_input_confirm = 0x7f1100b8;
    public static final int change_password_not_available = 0x7f1100b9;
    public static final int change_password_not_match = 0x7f1100ba;
    public static final int change_password_old = 0x7f1100bb;
    public static final int change_password_old_input = 0x7f1100bc;
    public static final int change_password_retry = 0x7f1100bd;
    public static final int change_password_title = 0x7f1100be;
    /**
     * The three character_counter_ names differ only after the shared prefix: "content..." comes
     * before "overflowed..." and "pattern" because 'c' is less than both 'o' and 'p', giving ids
     * 0xbf, 0xc0 and 0xc1.
     */
    public static final int character_counter_content_description = 0x7f1100bf;
    public static final int character_counter_overflowed_content_description = 0x7f1100c0;
    public static final int character_counter_pattern = 0x7f1100c1;
    public static final int chip_text = 0x7f1100c2;
    public static final int clear_text_end_icon_content_description = 0x7f1100c3;
    /**
     * The com_facebook_ names take 0xc4 through 0xda. Counting gives 0xda - 0xc4 + 1 = 23 entries,
     * one per line from here to the com_kakao_ block. They come before com_kakao_ because 'f'
     * (0x66) sorts before 'k' (0x6B).
     */
    public static final int com_facebook_device_auth_instructions = 0x7f1100c4;
    public static final int com_facebook_image_download_unknown_error = 0x7f1100c5;
    public static final int com_facebook_internet_permission_error_message = 0x7f1100c6;
    public static final int com_facebook_internet_permission_error_title = 0x7f1100c7;
    public static final int com_facebook_like_button_liked = 0x7f1100c8;
    public static final int com_facebook_like_button_not_liked = 0x7f1100c9;
    public static final int com_facebook_loading = 0x7f1100ca;
    public static final int com_facebook_loginview_cancel_action = 0x7f1100cb;
    public static final int com_facebook_loginview_log_in_button = 0x7f1100cc;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f1100cd;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f1100ce;
    public static final int com_facebook_loginview_log_out_action = 0x7f1100cf;
    public static final int com_facebook_loginview_log_out_button = 0x7f1100d0;
    public static final int com_facebook_loginview_logged_in_as = 0x7f1100d1;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1100d2;
    public static final int com_facebook_send_button_text = 0x7f1100d3;
    public static final int com_facebook_share_button_text = 0x7f1100d4;
    public static final int com_facebook_smart_device_instructions = 0x7f1100d5;
    public static final int com_facebook_smart_device_instructions_or = 0x7f1100d6;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1100d7;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1100d8;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f1100d9;
    public static final int com_facebook_tooltip_default = 0x7f1100da;
    /**
     * The com_kakao_ names take 0xdb through 0xf2, which is 0xf2 - 0xdb + 1 = 24 entries. Pairs
     * such as com_kakao_account_cancel and com_kakao_account_cancel_tts sit next to each other
     * because the shorter name is a prefix of the longer one.
     */
    public static final int com_kakao_account_cancel = 0x7f1100db;
    public static final int com_kakao_account_cancel_tts = 0x7f1100dc;
    public static final int com_kakao_alert_appKey = 0x7f1100dd;
    public static final int com_kakao_alert_install_kakaotalk = 0x7f1100de;
    public static final int com_kakao_alert_uri_too_long = 0x7f1100df;
    public static final int com_kakao_cancel_button = 0x7f1100e0;
    public static final int com_kakao_confirm_logout = 0x7f1100e1;
    public static final int com_kakao_confirm_unlink = 0x7f1100e2;
    public static final int com_kakao_kakaostory_account = 0x7f1100e3;
    public static final int com_kakao_kakaostory_account_tts = 0x7f1100e4;
    public static final int com_kakao_kakaotalk_account = 0x7f1100e5;
    public static final int com_kakao_kakaotalk_account_tts = 0x7f1100e6;
    public static final int com_kakao_login_button = 0x7f1100e7;
    public static final int com_kakao_login_button_tts = 0x7f1100e8;
    public static final int com_kakao_login_image_tts = 0x7f1100e9;
    public static final int com_kakao_logout_button = 0x7f1100ea;
    public static final int com_kakao_ok_button = 0x7f1100eb;
    public static final int com_kakao_other_kakaoaccount = 0x7f1100ec;
    public static final int com_kakao_other_kakaoaccount_tts = 0x7f1100ed;
    public static final int com_kakao_profile_nickname = 0x7f1100ee;
    public static final int com_kakao_profile_userId = 0x7f1100ef;
    public static final int com_kakao_talk_chooser_text = 0x7f1100f0;
    public static final int com_kakao_tokeninfo_button = 0x7f1100f1;
    public static final int com_kakao_unlink_button = 0x7f1100f2;
    /**
     * The common_google_play_services_ names take 0xf3 through 0x101, which is 15 entries.
     * "common_" sorts after "com_" because at the fourth character '_' (0x5F) is less than 'm'
     * (0x6D), so the whole com_ range comes first.
     */
    public static final int common_google_play_services_enable_button = 0x7f1100f3;
    public static final int common_google_play_services_enable_text = 0x7f1100f4;
    public static final int common_google_play_services_enable_title = 0x7f1100f5;
    public static final int common_google_play_services_install_button = 0x7f1100f6;
    public static final int common_google_play_services_install_text = 0x7f1100f7;
    public static final int common_google_play_services_install_title = 0x7f1100f8;
    public static final int common_google_play_services_notification_channel_name = 0x7f1100f9;
    public static final int common_google_play_services_notification_ticker = 0x7f1100fa;
    public static final int common_google_play_services_unknown_issue = 0x7f1100fb;
    public static final int common_google_play_services_unsupported_text = 0x7f1100fc;
    public static final int common_google_play_services_update_button = 0x7f1100fd;
    public static final int common_google_play_services_update_text = 0x7f1100fe;
    public static final int common_google_play_services_update_title = 0x7f1100ff;
    /**
     * This entry reaches 0x100 = 256. Only the low 16 bits of the id hold the entry index, so the
     * count carries from 0xff into 0x100 without touching the 0x11 type byte. There is room for
     * indexes up to 0xffff before the type byte would be affected.
     */
    public static final int common_google_play_services_updating_text = 0x7f110100;
    public static final int common_google_play_services_wear_update_text = 0x7f110101;
    public static final int common_open_on_phone = 0x7f110102;
    public static final int common_signin_button_text = 0x7f110103;
    public static final int common_signin_button_text_long = 0x7f110104;
    public static final int community_tab_beauty_qna = 0x7f110105;
    public static final int community_tab_beauty_room = 0x7f110106;
    public static final int community_tab_survey = 0x7f110107;
    public static final int community_tab_viewing = 0x7f110108;
    public static final int compulsion_update_info1 = 0x7f110109;
    public static final int compulsion_update_info2 = 0x7f11010a;
    public static final int compulsion_update_info3 = 0x7f11010b;
    public static final int compulsion_update_info4 = 0x7f11010c;
    public static final int compulsion_update_info5 = 0x7f11010d;
    public static final int compulsion_update_info6 = 0x7f11010e;
    public static final int compulsion_update_title1 = 0x7f11010f;
    public static final int compulsion_update_title2 = 0x7f110110;
    /**
     * connection_timeout at 0x111 sits between the compulsion_update_ names and coupon_ because
     * "con" sorts after "com" ('n' is 0x6E, 'm' is 0x6D) and before "cou" ('n' comes before 'u').
     */
    public static final int connection_timeout = 0x7f110111;
    public static final int coupon_edit_hint = 0x7f110112;
    public static final int coupon_edit_title = 0x7f110113;
    public static final int coupon_error_1 = 0x7f110114;
    public static final int coupon_error_2 = 0x7f110115;
    public static final int coupon_error_3 = 0x7f110116;
    public static final int coupon_error_4 = 0x7f110117;
    public static final int coupon_error_5 = 0x7f110118;
    /**
     * Ids count positions in the sorted list, not suffixes in the names. coupon_error_7 takes
     * 0x119, directly after coupon_error_5 at 0x118, because no coupon_error_6 exists between
     * them.
     */
    public static final int coupon_error_7 = 0x7f110119;
    public static final int coupon_main_title = 0x7f11011a;
    public static final int coupon_sub_message = 0x7f11011b;
    public static final int coupon_sub_title = 0x7f11011c;
    public static final int coupon_success = 0x7f11011d;
    public static final int custom_dialog_default_mesg = 0x7f11011e;
    /**
     * Only the id of this resource is held here. The string it names is read from the app's
     * resources when code looks up 0x7f11011f at run time, so nothing in this class shows or sets
     * that value.
     */
    public static final int default_web_client_id = 0x7f11011f;
    public static final int dialog_permission_notice1 = 0x7f110120;
    public static final int dialog_permission_notice2 = 0x7f110121;
    public static final int dialog_permission_notice3 = 0x7f110122;
    public static final int dialog_permission_notice4 = 0x7f110123;
    public static final int dialog_permission_notice5 = 0x7f110124;
    public static final int dialog_permission_notice6 = 0x7f110125;
    public static final int dialog_share_info = 0x7f110126;
    public static final int dialog_share_title = 0x7f110127;
    public static final int dialog_terms_app_info1 = 0x7f110128;
    public static final int dialog_terms_app_info2 = 0x7f110129;
    public static final int dummy_button = 0x7f11012a;
    public static final int dummy_content = 0x7f11012b;
    public static final int error_icon_content_description = 0x7f11012c;
    public static final int event_msg_close = 0x7f11012d;
    public static final int event_msg_mission_n = 0x7f11012e;
    public static final int event_msg_mission_rv_n = 0x7f11012f;
    public static final int event_msg_mission_y = 0x7f110130;
    public static final int exposed_dropdown_menu_content_description = 0x7f110131;
    public static final int fab_transformation_scrim_behavior = 0x7f110132;
    public static final int fab_transformation_sheet_behavior = 0x7f110133;
    public static final int facebook_app_id = 0x7f110134;
    public static final int fcm_fallback_notification_channel_label = 0x7f110135;
    public static final int feed_save_error_mgs = 0x7f110136;
    public static final int firebase_database_url = 0x7f110137;
    public static final int friend_recom_kakao_btn = 0x7f110138;
    public static final int friend_recom_kakao_content = 0x7f110139;
    public static final int friend_recom_kakao_title = 0x7f11013a;
    public static final int friend_recom_title_1 = 0x7f11013b;
    public static final int friend_recom_title_2 = 0x7f11013c;
    /**
     * The gcm_ and google_ names fall in ASCII order: "gc" before "go" because 'c' (0x63) is less
     * than 'o' (0x6F). Within google_, api_key, app_id, crash_reporting_api_key and storage_bucket
     * follow their first differing letters, giving 0x13e through 0x141.
     */
    public static final int gcm_defaultSenderId = 0x7f11013d;
    public static final int google_api_key = 0x7f11013e;
    public static final int google_app_id = 0x7f11013f;
    public static final int google_crash_reporting_api_key = 0x7f110140;
    public static final int google_storage_bucket = 0x7f110141;
    public static final int health_agree_btn = 0x7f110142;
    public static final int health_agree_con = 0x7f110143;
    public static final int health_agree_con_tit = 0x7f110144;
    public static final int health_agree_desc = 0x7f110145;
    public static final int health_agree_desc_tit = 0x7f110146;
    public static final int health_agree_detail_tit = 0x7f110147;
    public static final int health_agree_guide = 0x7f110148;
    public static final int health_agree_guide_tit = 0x7f110149;
    public static final int health_agree_item1 = 0x7f11014a;
    public static final int health_agree_item1_url = 0x7f11014b;
    public static final int health_agree_item2 = 0x7f11014c;
    public static final int health_agree_item2_url = 0x7f11014d;
    public static final int health_agree_require_agreement = 0x7f11014e;
    public static final int health_agree_title = 0x7f11014f;
    /**
     * health_attaint_ratio opens the health_ run at 0x150. The health_ names end at
     * health_week_steps_message, 0x187, which is 0x187 - 0x150 + 1 = 56 consecutive entries.
     */
    public static final int health_attaint_ratio = 0x7f110150;
    public static final int health_calories = 0x7f110151;
    public static final int health_camera_capture_button = 0x7f110152;
    public static final int health_camera_comment_pop_txt = 0x7f110153;
    public static final int health_camera_comment_pop_txt_html = 0x7f110154;
    public static final int health_congratulation_desc = 0x7f110155;
    public static final int health_congratulation_goal_message = 0x7f110156;
    public static final int health_congratulation_message = 0x7f110157;
    public static final int health_congratulation_value = 0x7f110158;
    public static final int health_data_wait = 0x7f110159;
    public static final int health_day_button = 0x7f11015a;
    public static final int health_day_date = 0x7f11015b;
    public static final int health_day_name = 0x7f11015c;
    public static final int health_destination_fmt = 0x7f11015d;
    public static final int health_donation_btn_invite = 0x7f11015e;
    public static final int health_donation_btn_title = 0x7f11015f;
    public static final int health_donation_btn_url = 0x7f110160;
    public static final int health_donation_friend_invite = 0x7f110161;
    public static final int health_donation_friend_invite_html = 0x7f110162;
    public static final int health_donation_ranking_title = 0x7f110163;
    public static final int health_donation_title = 0x7f110164;
    public static final int health_donation_walk_step = 0x7f110165;
    public static final int health_fail_message = 0x7f110166;
    public static final int health_girl_name = 0x7f110167;
    public static final int health_history_list_header_day = 0x7f110168;
    public static final int health_history_list_header_distance = 0x7f110169;
    public static final int health_history_list_header_step = 0x7f11016a;
    public static final int health_hurryup_message = 0x7f11016b;
    public static final int health_man_name = 0x7f11016c;
    public static final int health_point_accumulate = 0x7f11016d;
    public static final int health_setup_descript = 0x7f11016e;
    public static final int health_setup_destination = 0x7f11016f;
    public static final int health_setup_title = 0x7f110170;
    public static final int health_specimen_message = 0x7f110171;
    public static final int health_title = 0x7f110172;
    public static final int health_week_between = 0x7f110173;
    public static final int health_week_distance = 0x7f110174;
    public static final int health_week_mission = 0x7f110175;
    /**
     * Within health_week_mission_, digits (0x30 to 0x39) sort before letters. So the two
     * numeric-suffix names take 0x176 and 0x177, then the beauty_point_reward and reward names
     * follow at 0x178 and 0x179, while health_week_mission itself, a prefix of them all, takes
     * 0x175.
     */
    public static final int health_week_mission_30000 = 0x7f110176;
    public static final int health_week_mission_70000 = 0x7f110177;
    public static final int health_week_mission_beauty_point_reward = 0x7f110178;
    public static final int health_week_mission_reward = 0x7f110179;
    public static final int health_week_name = 0x7f11017a;
    public static final int health_week_notice = 0x7f11017b;
    public static final int health_week_notice_1 = 0x7f11017c;
    public static final int health_week_notice_2 = 0x7f11017d;
    public static final int health_week_notice_3 = 0x7f11017e;
    public static final int health_week_notice_4 = 0x7f11017f;
    public static final int health_week_notice_5 = 0x7f110180;
    public static final int health_week_notice_6 = 0x7f110181;
    public static final int health_week_notice_7 = 0x7f110182;
    public static final int health_week_notice_8 = 0x7f110183;
    public static final int health_week_notice_html = 0x7f110184;
    public static final int health_week_notice_title = 0x7f110185;
    public static final int health_week_steps = 0x7f110186;
    public static final int health_week_steps_message = 0x7f110187;
    /**
     * healthcare_exception_error comes after every health_ name. The characters after "health" are
     * '_' (0x5F) for the group and 'c' (0x63) here, so the whole health_ run finishes first and
     * this name gets 0x188.
     */
    public static final int healthcare_exception_error = 0x7f110188;
    public static final int hello_blank_fragment = 0x7f110189;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11018a;
    public static final int hp_check_error = 0x7f11018b;
    /**
     * The hp_kis names show three ordering rules at once. hp_kis is a prefix, so it comes first at
     * 0x18c. Digit suffixes follow, compared character by character, up to hp_kish9207 at 0x197.
     * Then hp_kish_9102 and hp_kish_all come last because '_' (0x5F) sorts after every digit.
     */
    public static final int hp_kis = 0x7f11018c;
    public static final int hp_kish0001 = 0x7f11018d;
    public static final int hp_kish0002 = 0x7f11018e;
    public static final int hp_kish0003 = 0x7f11018f;
    public static final int hp_kish0004 = 0x7f110190;
    public static final int hp_kish0005 = 0x7f110191;
    public static final int hp_kish0006 = 0x7f110192;
    public static final int hp_kish0008 = 0x7f110193;
    public static final int hp_kish0009 = 0x7f110194;
    public static final int hp_kish0014 = 0x7f110195;
    public static final int hp_kish9117 = 0x7f110196;
    public static final int hp_kish9207 = 0x7f110197;
    public static final int hp_kish_9102 = 0x7f110198;
    public static final int hp_kish_all = 0x7f110199;
    public static final int hp_overtime_msg = 0x7f11019a;
    public static final int hp_req_error = 0x7f11019b;
    /**
     * The three hp_resultCode names order by their digit suffixes compared as text: "201" before
     * "400" before "407", giving 0x19c, 0x19d and 0x19e. An uppercase letter inside a name matters
     * only when two names differ at that position.
     */
    public static final int hp_resultCode201 = 0x7f11019c;
    public static final int hp_resultCode400 = 0x7f11019d;
    public static final int hp_resultCode407 = 0x7f11019e;
    public static final int icon_content_description = 0x7f11019f;
    public static final int img_permission_text_simple = 0x7f1101a0;
    public static final int inbox_no_data = 0x7f1101a1;
    public static final int inbox_no_data_msg = 0x7f1101a2;
    public static final int inbox_sort_all = 0x7f1101a3;
    public static final int inbox_tab_my_news = 0x7f1101a4;
    public static final int inbox_tab_noti = 0x7f1101a5;
    public static final int inbox_title = 0x7f1101a6;
    public static final int item_view_role_description = 0x7f1101a7;
    public static final int kakaolink_host = 0x7f1101a8;
    public static final int kakkao_sink_not_available = 0x7f1101a9;
    public static final int loading_pregress_timeout_message = 0x7f1101aa;
    public static final int login_button_kakao_login = 0x7f1101ab;
    public static final int login_button_login = 0x7f1101ac;
    public static final int login_button_mobile_login = 0x7f1101ad;
    public static final int login_fail = 0x7f1101ae;
    public static final int login_kakao_text_description = 0x7f1101af;
    public static final int login_kakao_text_info = 0x7f1101b0;
    public static final int login_old_password_change_later = 0x7f1101b1;
    public static final int login_old_password_change_now = 0x7f1101b2;
    public static final int login_old_password_message = 0x7f1101b3;
    public static final int login_old_password_title = 0x7f1101b4;
    public static final int login_text_autologin = 0x7f1101b5;
    public static final int login_text_description = 0x7f1101b6;
    public static final int login_text_find_id = 0x7f1101b7;
    public static final int login_text_find_pass = 0x7f1101b8;
    public static final int login_text_hint_id = 0x7f1101b9;
    public static final int login_text_hint_pass = 0x7f1101ba;
    public static final int login_text_join_member = 0x7f1101bb;
    public static final int main_benefit_popup_point = 0x7f1101bc;
    public static final int marketing_agree = 0x7f1101bd;
    public static final int marketing_disagree = 0x7f1101be;
    /**
     * material_slider_range_end takes 0x1bf and _start takes 0x1c0 because 'e' sorts before 's'.
     * Code that shows a range has to pick each id by name; the lower id does not mean the start
     * value.
     */
    public static final int material_slider_range_end = 0x7f1101bf;
    public static final int material_slider_range_start = 0x7f1101c0;
    public static final int messenger_send_button_text = 0x7f1101c1;
    public static final int msg_logout = 0x7f1101c2;
    public static final int msg_the_zoom_link = 0x7f1101c3;
    public static final int msg_unavaiable_subscribe_bpc = 0x7f1101c4;
    /**
     * The mtrl_ names run from 0x1c5 = 453 to 0x1e7 = 487, which is 35 entries. "mtrl" sorts after
     * "msg_" because 't' (0x74) is greater than 's' (0x73).
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1101c5;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1101c6;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101c7;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101c8;
    public static final int mtrl_picker_a11y_next_month = 0x7f1101c9;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1101ca;
    public static final int mtrl_picker_announce_current_selection = 0x7f1101cb;
    public static final int mtrl_picker_cancel = 0x7f1101cc;
    public static final int mtrl_picker_confirm = 0x7f1101cd;
    public static final int mtrl_picker_date_header_selected = 0x7f1101ce;
    public static final int mtrl_picker_date_header_title = 0x7f1101cf;
    public static final int mtrl_picker_date_header_unselected = 0x7f1101d0;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1101d1;
    public static final int mtrl_picker_invalid_format = 0x7f1101d2;
    public static final int mtrl_picker_invalid_format_example = 0x7f1101d3;
    public static final int mtrl_picker_invalid_format_use = 0x7f1101d4;
    public static final int mtrl_picker_invalid_range = 0x7f1101d5;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1101d6;
    public static final int mtrl_picker_out_of_range = 0x7f1101d7;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1101d8;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1101d9;
    public static final int mtrl_picker_range_header_selected = 0x7f1101da;
    public static final int mtrl_picker_range_header_title = 0x7f1101db;
    public static final int mtrl_picker_range_header_unselected = 0x7f1101dc;
    public static final int mtrl_picker_save = 0x7f1101dd;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1101de;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1101df;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1101e0;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1101e1;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1101e2;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1101e3;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101e4;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1101e5;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1101e6;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1101e7;
    public static final int my_info_modify_btn_1 = 0x7f1101e8;
    public static final int my_info_modify_btn_2 = 0x7f1101e9;
    public static final int my_info_modify_msg = 0x7f1101ea;
    public static final int mypage_receipt_error = 0x7f1101eb;
    /**
     * The nav_ names take 0x1ec through 0x205. nav_new_ entries sit between nav_my_ and nav_point_
     * because "ne" sorts after "my" and before "po" at the first differing letter ('n' between 'm'
     * and 'p').
     */
    public static final int nav_act_info_btn = 0x7f1101ec;
    public static final int nav_faq_btn = 0x7f1101ed;
    public static final int nav_login_btn = 0x7f1101ee;
    public static final int nav_login_info = 0x7f1101ef;
    public static final int nav_logout_btn = 0x7f1101f0;
    public static final int nav_my_beauty_act_btn = 0x7f1101f1;
    public static final int nav_my_beauty_point_btn = 0x7f1101f2;
    public static final int nav_new_event_text = 0x7f1101f3;
    public static final int nav_new_membership_buy_list = 0x7f1101f4;
    public static final int nav_new_membership_detail_point = 0x7f1101f5;
    public static final int nav_new_membership_grade = 0x7f1101f6;
    public static final int nav_new_membership_more = 0x7f1101f7;
    public static final int nav_new_membership_recom = 0x7f1101f8;
    public static final int nav_new_membership_title = 0x7f1101f9;
    public static final int nav_new_notice_text = 0x7f1101fa;
    public static final int nav_new_review_text = 0x7f1101fb;
    public static final int nav_new_survey_text = 0x7f1101fc;
    public static final int nav_new_the_zoom_change = 0x7f1101fd;
    public static final int nav_new_the_zoom_delivery = 0x7f1101fe;
    public static final int nav_new_the_zoom_intro = 0x7f1101ff;
    public static final int nav_new_the_zoom_more = 0x7f110200;
    public static final int nav_new_the_zoom_title = 0x7f110201;
    public static final int nav_point_guide_btn = 0x7f110202;
    public static final int nav_setting_btn = 0x7f110203;
    public static final int nav_single_question_btn = 0x7f110204;
    public static final int nav_suggest_btn = 0x7f110205;
    public static final int network_alert = 0x7f110206;
    public static final int network_error_message = 0x7f110207;
    public static final int notification_channel_comment_description = 0x7f110208;
    public static final int notification_channel_comment_title = 0x7f110209;
    public static final int notification_channel_message_description = 0x7f11020a;
    public static final int notification_channel_message_title = 0x7f11020b;
    public static final int notification_channel_notice_description = 0x7f11020c;
    public static final int notification_channel_notice_title = 0x7f11020d;
    public static final int notification_channel_service_description = 0x7f11020e;
    public static final int notification_channel_service_title = 0x7f11020f;
    /**
     * open_source at 0x210 stands alone between the notification_channel_ names (0x208 to 0x20f)
     * and password_toggle_content_description at 0x211; "o" sorts between "n" and "p".
     */
    public static final int open_source = 0x7f110210;
    public static final int password_toggle_content_description = 0x7f110211;
    public static final int path_password_eye = 0x7f110212;
    public static final int path_password_eye_mask_strike_through = 0x7f110213;
    public static final int path_password_eye_mask_visible = 0x7f110214;
    public static final int path_password_strike_through = 0x7f110215;
    /**
     * The permission_notice names sort as text, not as numbers. "permission_notice10" is less than
     * "permission_notice2" because at the first differing character '1' is less than '2'. So
     * permission_notice1 takes 0x216, 10 through 17 take 0x217 to 0x21e, and 2 through 9 follow.
     */
    public static final int permission_notice1 = 0x7f110216;
    public static final int permission_notice10 = 0x7f110217;
    public static final int permission_notice11 = 0x7f110218;
    public static final int permission_notice12 = 0x7f110219;
    public static final int permission_notice13 = 0x7f11021a;
    public static final int permission_notice14 = 0x7f11021b;
    public static final int permission_notice15 = 0x7f11021c;
    public static final int permission_notice16 = 0x7f11021d;
    public static final int permission_notice17 = 0x7f11021e;
    /**
     * permission_notice2 ends up at 0x21f = 543, nine places after permission_notice1, because the
     * eight two-digit names come between them. Code that builds an id from a number by adding to
     * permission_notice1 would land on the wrong name for that reason.
     */
    public static final int permission_notice2 = 0x7f11021f;
    public static final int permission_notice3 = 0x7f110220;
    public static final int permission_notice4 = 0x7f110221;
    public static final int permission_notice5 = 0x7f110222;
    public static final int permission_notice6 = 0x7f110223;
    public static final int permission_notice7 = 0x7f110224;
    public static final int permission_notice8 = 0x7f110225;
    public static final int permission_notice9 = 0x7f110226;
    public static final int pg_no = 0x7f110227;
    public static final int pg_yes = 0x7f110228;
    /**
     * project_id at 0x229 is an id only; the value it names is read from the app's string
     * resources at run time.
     */
    public static final int project_id = 0x7f110229;
    public static final int push_agree = 0x7f11022a;
    public static final int push_disagree = 0x7f11022b;
    public static final int qna_cancel = 0x7f11022c;
    public static final int qna_detail_edt_hint = 0x7f11022d;
    public static final int qna_notice_title = 0x7f11022e;
    public static final int qna_reply_cancel = 0x7f11022f;
    public static final int qna_reply_detail_edt_hint = 0x7f110230;
    public static final int qna_reply_ok = 0x7f110231;
    public static final int qna_reply_select_item_count = 0x7f110232;
    public static final int qna_reply_select_item_title = 0x7f110233;
    public static final int qna_reply_title = 0x7f110234;
    public static final int qna_title_hint = 0x7f110235;
    public static final int qna_title_text = 0x7f110236;
    public static final int qna_upload_title = 0x7f110237;
    public static final int qna_write_ok = 0x7f110238;
    public static final int receipt_key_msg = 0x7f110239;
    public static final int review_add_link_title = 0x7f11023a;
    public static final int review_bottom_title = 0x7f11023b;
    public static final int review_bottom_title2 = 0x7f11023c;
    public static final int review_cancel = 0x7f11023d;
    public static final int review_middle_hint1 = 0x7f11023e;
    public static final int review_middle_hint2 = 0x7f11023f;
    public static final int review_middle_hint3 = 0x7f110240;
    public static final int review_middle_hint4 = 0x7f110241;
    public static final int review_middle_title1 = 0x7f110242;
    public static final int review_middle_title2 = 0x7f110243;
    public static final int review_middle_title3 = 0x7f110244;
    public static final int review_middle_title4 = 0x7f110245;
    public static final int review_msg = 0x7f110246;
    public static final int review_notice_txt = 0x7f110247;
    public static final int review_object_title1 = 0x7f110248;
    public static final int review_object_title2 = 0x7f110249;
    public static final int review_rating = 0x7f11024a;
    public static final int review_tag_hint = 0x7f11024b;
    public static final int review_title = 0x7f11024c;
    public static final int review_write_alert = 0x7f11024d;
    public static final int review_write_period_info = 0x7f11024e;
    public static final int review_write_popup_body = 0x7f11024f;
    public static final int review_write_popup_title = 0x7f110250;
    /**
     * search_menu_title at 0x251 follows the review_ names, ending at 0x250, and comes before
     * server_ because "sea" sorts before "ser" ('a' is less than 'r').
     */
    public static final int search_menu_title = 0x7f110251;
    public static final int server_have_update = 0x7f110252;
    public static final int server_json_data_error = 0x7f110253;
    public static final int server_loading_message = 0x7f110254;
    public static final int setting_video_auto_detail_info = 0x7f110255;
    public static final int setting_video_auto_detail_subtitle = 0x7f110256;
    public static final int setting_video_auto_detail_title = 0x7f110257;
    public static final int setting_video_auto_subtitle = 0x7f110258;
    public static final int setting_video_auto_title = 0x7f110259;
    /**
     * The setting_video_auto_type_ names end in single uppercase letters and order as A, N, W by
     * character code, taking 0x25a, 0x25b and 0x25c.
     */
    public static final int setting_video_auto_type_A = 0x7f11025a;
    public static final int setting_video_auto_type_N = 0x7f11025b;
    public static final int setting_video_auto_type_W = 0x7f11025c;
    public static final int smart_ars_info1 = 0x7f11025d;
    public static final int smart_receipt_agree = 0x7f11025e;
    public static final int smart_receipt_disagree = 0x7f11025f;
    /**
     * status_bar_notification_info_overflow at 0x260 sits between smart_receipt_disagree at 0x25f
     * and step_count_agree at 0x261, because "sta" sorts before "ste".
     */
    public static final int status_bar_notification_info_overflow = 0x7f110260;
    public static final int step_count_agree = 0x7f110261;
    public static final int step_count_disagree = 0x7f110262;
    public static final int storage_permission_text_simple = 0x7f110263;
    public static final int tagmanager_preview_dialog_button = 0x7f110264;
    public static final int tagmanager_preview_dialog_message = 0x7f110265;
    public static final int tagmanager_preview_dialog_title = 0x7f110266;
    /**
     * The terms_ names take 0x267 through 0x27f. Within terms_app_, "camera_simple" through
     * "location_simple" come before "text1", and the single-digit text suffixes 1 to 9 sort in
     * numeric order only because each has one digit.
     */
    public static final int terms_app_camera_simple = 0x7f110267;
    public static final int terms_app_contact_simple = 0x7f110268;
    public static final int terms_app_health_simple = 0x7f110269;
    public static final int terms_app_location = 0x7f11026a;
    public static final int terms_app_location_simple = 0x7f11026b;
    public static final int terms_app_text1 = 0x7f11026c;
    public static final int terms_app_text2 = 0x7f11026d;
    public static final int terms_app_text3 = 0x7f11026e;
    public static final int terms_app_text4 = 0x7f11026f;
    public static final int terms_app_text5 = 0x7f110270;
    public static final int terms_app_text6 = 0x7f110271;
    public static final int terms_app_text7 = 0x7f110272;
    public static final int terms_app_text8 = 0x7f110273;
    public static final int terms_app_text9 = 0x7f110274;
    public static final int terms_app_title = 0x7f110275;
    public static final int terms_smart_receipt_text1 = 0x7f110276;
    public static final int terms_smart_receipt_text2 = 0x7f110277;
    public static final int terms_smart_receipt_text3 = 0x7f110278;
    public static final int terms_smart_receipt_text4 = 0x7f110279;
    public static final int terms_smart_receipt_text_notice = 0x7f11027a;
    public static final int terms_smart_receipt_title = 0x7f11027b;
    public static final int terms_step_count_complete = 0x7f11027c;
    public static final int terms_step_count_disagree = 0x7f11027d;
    public static final int terms_step_count_text = 0x7f11027e;
    public static final int terms_text_full_show = 0x7f11027f;
    public static final int title_activity_camera = 0x7f110280;
    /**
     * The three tracker_ names, 0x281 to 0x283, order by the letter after "tracker_": applist,
     * then base, then ga. The URL strings they name live in the resources, not in this class.
     */
    public static final int tracker_applist_url = 0x7f110281;
    public static final int tracker_base_url = 0x7f110282;
    public static final int tracker_ga_collect_url = 0x7f110283;
    public static final int update_text_double = 0x7f110284;
    public static final int viewing_write_cancel = 0x7f110285;
    public static final int viewing_write_commit = 0x7f110286;
    public static final int viewing_write_content_hint = 0x7f110287;
    public static final int viewing_write_content_title = 0x7f110288;
    public static final int viewing_write_hashtag_hint = 0x7f110289;
    public static final int viewing_write_hashtag_title = 0x7f11028a;
    public static final int viewing_write_info = 0x7f11028b;
    public static final int viewing_write_msg_fail = 0x7f11028c;
    public static final int viewing_write_p_v_btn1 = 0x7f11028d;
    public static final int viewing_write_p_v_btn2 = 0x7f11028e;
    public static final int viewing_write_p_v_btn3 = 0x7f11028f;
    public static final int viewing_write_p_v_info = 0x7f110290;
    public static final int viewing_write_p_v_info2 = 0x7f110291;
    public static final int viewing_write_p_v_title = 0x7f110292;
    public static final int viewing_write_prdt_info = 0x7f110293;
    public static final int viewing_write_prdt_title = 0x7f110294;
    public static final int viewing_write_title = 0x7f110295;
    public static final int wbs_info = 0x7f110296;
    public static final int wbs_init_btn = 0x7f110297;
    public static final int wbs_save_btn = 0x7f110298;
    public static final int wbs_title_prdt = 0x7f110299;
    public static final int wbs_title_review = 0x7f11029a;
    public static final int wbs_toast_1 = 0x7f11029b;
    public static final int wbs_toast_2 = 0x7f11029c;
    public static final int write_empty_save_btn_1 = 0x7f11029d;
    public static final int write_empty_save_btn_2 = 0x7f11029e;
    public static final int write_empty_save_msg_1 = 0x7f11029f;
    public static final int write_empty_save_msg_2 = 0x7f1102a0;
    public static final int write_empty_save_msg_3 = 0x7f1102a1;
    public static final int write_empty_save_msg_4 = 0x7f1102a2;
    public static final int write_empty_save_msg_5 = 0x7f1102a3;
    public static final int write_empty_save_title = 0x7f1102a4;
    public static final int write_limit_msg = 0x7f1102a5;
    public static final int write_modify_cancel = 0x7f1102a6;
    /**
     * The zxing_ names end the table because 'z' is the highest lowercase letter among the
     * prefixes here. They take 0x2a7 through 0x2aa, four entries, and any new name starting with
     * 'z' would sort next to them.
     */
    public static final int zxing_app_name = 0x7f1102a7;
    public static final int zxing_button_ok = 0x7f1102a8;
    public static final int zxing_msg_camera_framework_bug = 0x7f1102a9;
    /**
     * zxing_msg_default_status closes the table at 0x2aa = 2 * 256 + 10 * 16 + 10 = 682. Counting
     * entry 0 for Day, that gives 683 string ids, each used exactly once.
     */
    public static final int zxing_msg_default_status = 0x7f1102aa;

    /**
     * The private constructor stops other classes from creating instances with new. Together with
     * the final class, this leaves the static constants as the only way the type is used.
     */
    private R$string() {
    }
}
