/*
 * Lists the user's personal inbox notifications. It reads the shared list from the InboxList
 * singleton and drops notice, event, push, channel and smartreceipt items. onViewCreated reads the
 * tabStartYN argument, takes the host activity as an InboxRenewView listener and then calls
 * setupList. That order matters because setupList uses the listener for its loading and tab-dot
 * callbacks. setupList fills the adapter, toggles the empty view, asks the host for a tab dot when
 * any item is under three days old, and sends clicks to handleInboxAction, which routes by
 * category to a web view, an app link or the beauty room screen.
 */
package com.alvobex.handset.classes.inbox.renew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.InboxMynewsBinding;
import com.alvobex.handset.classes.inbox.InboxAdapter;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.model.InboxItem;
import com.alvobex.handset.selection.InboxList;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.SimpleDividerItemDecoration;
import com.alvobex.handset.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Uses the binding field provided by BaseDataBindingFragment, typed to InboxMynewsBinding, to
 * reach the list and the empty view by id.
 */
public class InboxMyNewsFragment extends BaseDataBindingFragment<InboxMynewsBinding> {

    /**
     * Host activity as an InboxRenewView, or null when the activity does not implement it; every
     * loading and dot callback checks for null, so a host without the interface gets no callbacks.
     */
    private InboxRenewView tabListener = null;

    @NonNull
    public static InboxMyNewsFragment newInstance(@NonNull String tabStartYN) {
        Bundle bundle = new Bundle();
        InboxMyNewsFragment mFragment = new InboxMyNewsFragment();
        bundle.putString("tabStartYN", tabStartYN);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Filled from the arguments in onViewCreated; in this class it is only logged.
     */
    private String startYN = "";
    /**
     * Filtered view of the shared inbox list; it holds the same item objects, added one by one in
     * setupList.
     */
    private List<InboxItem> inboxItems = new ArrayList<>();
    /**
     * Built in setupList; the click listener reads item fields back through it by adapter
     * position.
     */
    private InboxAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inbox_my_news_page;
    }

    /**
     * These lifecycle overrides only delegate to the base class and add no behaviour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hands this fragment to the layout so data-binding expressions in the layout can reach
        // it.
        binding.setFragment(this);

        // The fragment instance can outlive its view, so state is reset here; without it a
        // recreated view would append the shared items to the old list again and show every row
        // twice.
        startYN = "";
        inboxItems = new ArrayList<>();
        adapter = null;

        try{
            // If no arguments were set, getArguments returns null and the exception is caught and
            // logged, leaving startYN empty.
            startYN = getArguments().getString("tabStartYN");

            SLog.d("INBOX:::TAB:::InboxMyNewsFragment:::startYN:::" + startYN);
        }catch(Exception e){
            SLog.e(e.toString());
        }

        try {
            // A failed instanceof, including a null activity, leaves tabListener null instead of
            // throwing.
            if (activity instanceof InboxRenewView) {
                tabListener = (InboxRenewView) activity;
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }

        // Must run after tabListener is assigned, or showLoading, hideLoading and the tab dot
        // would reach no one.
        setupList();
    }

    private void setupList(){
        // Loading is shown and hidden in the same synchronous pass, so the host gets both calls
        // back to back.
        showLoading();

        // Only reads the singleton's list; a null result leaves inboxItems empty and shows the
        // no-data view below.
        List<InboxItem> inboxList = InboxList.getInstance().getInboxListItemList();

        if(inboxList != null){
            for(int i=0; i<inboxList.size(); i++){
                String category = inboxList.get(i).getCategory();

                // Matching is exact and case-sensitive, and an item whose category is null passes
                // the filter and is kept.
                if("notice".equals(category) || "event".equals(category) || "push".equals(category) || "channel".equals(category) || "smartreceipt".equals(category)){
                    // 공지사항, 이벤트, PUSH, 채널, 스마트영수증 알림은 제외시킨다.
                    continue;
                }else{
                    inboxItems.add(inboxList.get(i));
                }
            }
        }

        if(inboxItems != null){
            adapter = new InboxAdapter(context);

            binding.inboxMynewsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.inboxMynewsList.addItemDecoration(new SimpleDividerItemDecoration(context));
            binding.inboxMynewsList.setAdapter(adapter);

            // Called after the adapter is attached, so the list shows the filtered items as soon
            // as layout runs.
            adapter.updateItems(inboxItems);

            if(inboxItems.size() == 0){
                binding.inboxMynewsNodata.setVisibility(View.VISIBLE);
            }else{
                binding.inboxMynewsNodata.setVisibility(View.GONE);
                // NEW.표시 시작
                for(int i=0; i<inboxItems.size(); i++){
                    try{
                        // Both values are expected as yyyyMMddHHmmss strings; today comes from
                        // each item, not from the device clock.
                        String today = inboxItems.get(i).getToday();
                        String orderRegDate = inboxItems.get(i).getOrderRegDate();

                        long todayLong = 0;
                        long compareToDate = 0;

                        // A parse failure or a null orderRegDate throws; the catch below logs it
                        // and moves on to the next item, so one bad date does not stop the scan.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date curDate = formatter.parse(orderRegDate);

                        Calendar cal = Calendar.getInstance(Locale.KOREA);
                        cal.setTime(curDate);

                        // Calendar rolls months and years over when needed. An item registered at
                        // 09:30 on the 30th of a 31-day month gets a cutoff of 09:30 on the 2nd of
                        // the next month.
                        cal.add(Calendar.DATE, 3);

                        todayLong = StringUtils.toLong(today);

                        // Formatting back with the same pattern yields a 14-digit number whose
                        // numeric order matches time order, so the two values can be compared as
                        // longs.
                        String compareTo = formatter.format(cal.getTime());

                        compareToDate = StringUtils.toLong(compareTo);

                        // Strictly less: a today value equal to the cutoff, exactly three days
                        // after registration, does not count as new.
                        if(todayLong < compareToDate){
                            // 등록 후 3일 이내의 항목이 있으면 탭에 점 표시
                            if(tabListener != null){
                                // The break sits inside the null check, so the host is asked for
                                // the dot at most once; with no listener the loop checks every
                                // item and does nothing.
                                tabListener.onShowTabDot(1);
                                break;
                            }
                        }
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                }
                // NEW.표시 끝
            }

            // Each click resolves the item by position through the adapter at click time, so it
            // reflects the adapter's current contents.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(@NonNull final View view, int position){
                    String category = "";
                    String seq = "";
                    String eventType = "";
                    String linkPathKind = "";
                    String linkUrl = "";
                    String title = "";
                    String subTitle = "";

                    try{
                        // Each field is read in its own try, so a failure empties only that field,
                        // and null values become "" before they are passed on.
                        category = adapter.getItem(position).getCategory() != null ? adapter.getItem(position).getCategory() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        seq = adapter.getItem(position).getSeq() != null ? adapter.getItem(position).getSeq() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        eventType = adapter.getItem(position).getEventType() != null ? adapter.getItem(position).getEventType() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        linkPathKind = adapter.getItem(position).getLinkPathKind() != null ? adapter.getItem(position).getLinkPathKind() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        linkUrl = adapter.getItem(position).getLinkUrl() != null ? adapter.getItem(position).getLinkUrl() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        title = adapter.getItem(position).getTitle() != null ? adapter.getItem(position).getTitle() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        subTitle = adapter.getItem(position).getSubTitle() != null ? adapter.getItem(position).getSubTitle() : "";
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }

                    SLog.i("InboxMyNewsFragment ::: ", "category : " + category +", seq : " + seq + ", eventType : " + eventType + ", linkPathKind : " + linkPathKind + ", linkUrl : " + linkUrl + ", title : " + title + ", subTitle : " + subTitle);

                    // Categories are passed as empty strings rather than null, so the switch in
                    // handleInboxAction never sees null from this caller.
                    handleInboxAction(category, seq, eventType, linkPathKind, linkUrl, title, subTitle);
                }
            });
        }else{
            binding.inboxMynewsNodata.setVisibility(View.VISIBLE);
        }

        hideLoading();
    }

    /**
     * Does nothing when the host does not implement InboxRenewView.
     */
    private void showLoading(){
        if (tabListener != null) {
            tabListener.onShowLoadingView();
        }
    }

    /**
     * Paired with showLoading at the end of setupList.
     */
    private void hideLoading(){
        if (tabListener != null) {
            tabListener.onHideLoadingView();
        }
    }

    /**
     * Routes a clicked item by its category. Web-view categories open linkUrl titled by subTitle;
     * events choose a link or an event page by eventType; room categories open the room screen;
     * mypage categories open a fixed app link. Unknown categories do nothing.
     */
    private void handleInboxAction(String category, String seq, String eventType, String linkPathKind, String linkUrl, String title, String subTitle){
        try{
            // A switch on a null String throws NullPointerException, which the outer catch would
            // log without opening anything.
            switch (category) {
                case "notice": { // 공지사항
                    // Both null and empty map to "", so startSubWebView never gets a null url or
                    // title from this method.
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    if ("notice".equals(category)) {
                        try {
                            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                            // Analytics labels join a category prefix with the clicked item's
                            // title, for example a title "Sale" sends "공지사항_Sale".
                            helper.sendEvent("알림", "APP_ALARM", "알림 보기", "공지사항_" + title);
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }

                    break;
                }
                case "reviewFollow": { // 제품 리뷰 팔로우
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    break;
                }
                case "qnaFollow": { // 제품 Q&A 팔로우
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    break;
                }
                case "lookFollow": { // 프로 Look
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    break;
                }
                case "channel": { // 채널
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    if ("channel".equals(category)) {
                        try {
                            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                            helper.sendEvent("알림", "APP_ALARM", "알림 보기", "채널_" + title);
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }

                    break;
                }
                case "reviewCom": { // 제품 리뷰 댓글
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    if ("reviewCom".equals(category)) {
                        try {
                            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                            helper.sendEvent("알림", "APP_ALARM", "알림 보기", "댓글_" + title);
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }

                    break;
                }
                case "qnaCom": { // 제품 QnA 댓글
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    if ("qnaCom".equals(category)) {
                        try {
                            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                            helper.sendEvent("알림", "APP_ALARM", "알림 보기", "뷰티Q&A_" + title);
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }

                    break;
                }
                case "lookCom": { // 프로 LOOK 댓글
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    break;
                }
                case "mypageFollow": {  // 회원 팔로우
                    if (linkUrl == null || "".equals(linkUrl)) {
                        linkUrl = "";
                    }

                    if (subTitle == null || "".equals(subTitle)) {
                        subTitle = "";
                    }

                    CommonUtils.startSubWebView(context, linkUrl, subTitle, "home");

                    break;
                }
                case "event": { //이벤트
                    // An empty eventType opens nothing and sends no event. Any value other than
                    // "0" or "1" opens nothing but still sends the analytics event below.
                    if (eventType != null && !"".equals(eventType)) {
                        if ("0".equals(eventType)) { // 링크
                            // Only null is replaced here, so an empty linkPathKind or linkUrl
                            // reaches moveAppLink unchanged.
                            if (linkPathKind == null) {
                                linkPathKind = "";
                            }

                            if (linkUrl == null) {
                                linkUrl = "";
                            }

                            if (subTitle == null || "".equals(subTitle)) {
                                subTitle = "";
                            }

                            AppUtils.moveAppLink(context, linkPathKind, linkUrl, subTitle, "");
                        } else if ("1".equals(eventType)) { // 이벤트 페이지
                            String eventUrl = "";
                            String eventTitle = "";

                            if (seq == null || "".equals(seq)) {
                                // With no seq the detail page still opens, with an empty eventSeq
                                // parameter.
                                eventUrl = "/renew/customer/appevent/eventDetail.do?eventSeq=";
                            } else {
                                eventUrl = "/renew/customer/appevent/eventDetail.do?eventSeq=" + seq;
                            }

                            if (subTitle == null || "".equals(subTitle)) {
                                eventTitle = "";
                            } else {
                                eventTitle = subTitle;
                            }

                            CommonUtils.startSubWebView(context, eventUrl, eventTitle, "home");
                        }

                        try {
                            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                            helper.sendEvent("알림", "APP_ALARM", "알림 보기", "이벤트_" + title);
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }

                    break;
                }
                case "push": { //새로운 알림
                    // linkPathKind and linkUrl are passed as received, and the title is always the
                    // fixed "PUSH 알림" text rather than subTitle.
                    AppUtils.moveAppLink(context, linkPathKind, linkUrl, "PUSH 알림", "");

                    try {
                        GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                        helper.sendEvent("알림", "APP_ALARM", "알림 보기", "PUSH 알림_" + title);
                    } catch (Exception ex) {
                        SLog.e(ex.toString());
                    }

                    break;
                }
                // The empty blocks for roomNoti and roomTag have no break, so both fall through
                // and behave exactly like roomFollow.
                case "roomNoti": { //비룸 알림
                }
                case "roomTag": { //비룸 태그
                }
                case "roomFollow": { //비룸 팔로우
                    // Without a seq there is no room code, so nothing opens.
                    if (seq != null && !"".equals(seq)) {
                        Intent i = new Intent(context, BeautyRoomDetailActivity.class);
                        i.putExtra("transAnimYN", false);
                        i.putExtra("roomCode", seq);

                        // The cast needs context to be an Activity; otherwise the outer catch logs
                        // the exception after the room screen has already been started.
                        startActivity(i);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    }

                    break;
                }
                // mypageLevel and mypageBadge fall through to mypageFriend, so all three open the
                // same link kind "2" with "MYPAGE" as the target.
                case "mypageLevel": { // 뷰티 레벨 변동
                }
                case "mypageBadge": { // 뷰티 뱃지 정보
                }
                case "mypageFriend": { // 뷰티 친구 증감
                    AppUtils.moveAppLink(context, "2", "MYPAGE", "", "");

                    // Of the three fall-through categories, only mypageLevel sends an analytics
                    // event.
                    if ("mypageLevel".equals(category)) { //뷰티 레벨
                        try {
                            GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                            helper.sendEvent("알림", "APP_ALARM", "알림 보기", "뷰티레벨_" + title);
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }

                    break;
                }
                case "myinbox": {
                    try {
                        // Values go through unchecked, and because the failure is caught here the
                        // outer handler never logs it.
                        AppUtils.moveAppLink(context, linkPathKind, linkUrl, subTitle, "");
                    } catch (Exception ignored) {
                        // 실패는 로그 없이 무시
                    }

                    break;
                }
                // Unknown categories, and the empty string set for an unreadable category, land
                // here and do nothing.
                default: {

                    break;
                }
            }

        }catch(Exception e){
            // Catches any failure from routing, such as a null category or a failed cast, so a
            // click never crashes the fragment.
            SLog.e(e.toString());
        }
    }
}
