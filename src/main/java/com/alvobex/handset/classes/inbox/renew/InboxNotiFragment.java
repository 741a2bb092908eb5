/*
 * Shows the inbox's notification tab. It copies from the shared InboxList singleton only the items
 * whose category is notice, event, push, channel or smartreceipt, and shows them in a vertical
 * RecyclerView through an InboxAdapter, or shows a no-data view when none match. While loading, it
 * checks each item's registration time and asks the host InboxRenewView to show a dot on tab 0 if
 * any item is less than three days old. A row tap gathers the item's fields, with null turned into
 * empty strings. handleCategoryClick then uses the category to open a beauty room screen, a sub
 * web view or an app link, and for most categories it also sends an analytics event.
 */
package com.alvobex.handset.classes.inbox.renew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.inbox.InboxAdapter;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.binding2.InboxNotiBinding;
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

public class InboxNotiFragment extends BaseDataBindingFragment<InboxNotiBinding> {

    /**
     * Value read from the arguments under tabStartYN; it stays empty when the arguments are
     * missing.
     */
    private String startYN;

    /**
     * Host activity cast to InboxRenewView, or null when the host does not implement it; every
     * callback through it is null-checked first.
     */
    private InboxRenewView tabListener;

    /**
     * Filtered list of notification-tab items, rebuilt each time onViewCreated runs.
     */
    private List<InboxItem> notiItems;
    private InboxAdapter adapter;


    public InboxNotiFragment() {
        // Required empty public constructor
    }

    /**
     * The value is stored in the arguments bundle under tabStartYN, so it survives re-creation of
     * the fragment by the system and is read back in onViewCreated.
     */
    public static InboxNotiFragment newInstance(String startYN){
        InboxNotiFragment fragment = new InboxNotiFragment();
        Bundle args = new Bundle();
        args.putString("tabStartYN",startYN);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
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
    protected int getLayoutId() {
        return R.layout.fragment_inbox_noti_page;
    }

    /**
     * Order matters here: tabListener must be set before loadNotiList, or the loading view and
     * tab-dot callbacks would be skipped for this load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Binding View & Model */
        binding.setFragment(this);

        // Fields are reset here rather than at declaration, so a view created again starts with an
        // empty list instead of adding to the previous one.
        startYN = "";
        notiItems = new ArrayList<>();
        adapter = null;

        // getArguments() is null when the fragment was built without newInstance; the resulting
        // exception is logged and startYN stays empty.
        try{
            startYN = this.getArguments().getString("tabStartYN");
            SLog.d("INBOX:::TAB:::InboxNotiFragment:::startYN:::"+startYN);
        }catch (Exception e){
            SLog.e(e.toString());
        }

        try{
            // Only a host that implements InboxRenewView receives callbacks; otherwise tabListener
            // stays null and the loading view and tab dot are skipped.
            if(this.activity instanceof InboxRenewView){
                tabListener = (InboxRenewView) this.activity;
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }

        loadNotiList();
    }

    /**
     * Shows and hides the loading view within this one call, with no asynchronous step in between;
     * the list, the tab dot and the click handling are all set up before it returns.
     */
    private void loadNotiList(){
        showLoadingView();
        // A null list from the singleton leaves notiItems empty, which leads to the no-data view
        // below.
        List<InboxItem> inboxListItemList = InboxList.getInstance().getInboxListItemList();
        if(inboxListItemList!=null){
            for(int i=0;i<inboxListItemList.size();i++){
                String category = inboxListItemList.get(i).getCategory();
                // The category match is case-sensitive and safe on null, because equals is called
                // on the literal; items of any other category never reach this tab or its click
                // handler.
                if("notice".equals(category)||"event".equals(category) || "push".equals(category) || "channel".equals(category) || "smartreceipt".equals(category)){
                    notiItems.add(inboxListItemList.get(i));
                }
            }
        }


        if(notiItems!=null){
            adapter = new InboxAdapter(context);
            // Vertical and not reversed, so rows keep the order in which the filter copied them
            // from InboxList.
            binding.inboxNotiList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            binding.inboxNotiList.addItemDecoration(new SimpleDividerItemDecoration(context));
            binding.inboxNotiList.setAdapter(adapter);
            adapter.updateItems(notiItems);
            if(notiItems.size()==0){
                binding.inboxNotiNodata.setVisibility(View.VISIBLE);
            }else{
                // The tab dot is checked only when there are items; an empty list never asks the
                // host for a dot.
                binding.inboxNotiNodata.setVisibility(View.GONE);

                // Stops at the first recent item, because one is enough for the dot; without a
                // host listener the break is never reached and every item is parsed.
                for(int i=0;i<notiItems.size();i++){
                    try{
                        String today = notiItems.get(i).getToday();
                        String orderRegDate = notiItems.get(i).getOrderRegDate();
                        // The pattern gives a 14-digit value ordered from year down to seconds, so
                        // comparing two such values as longs orders times correctly, provided
                        // today uses the same layout.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // A null or malformed orderRegDate throws here; the catch logs it and the
                        // loop moves on to the next item.
                        Date tempDate = simpleDateFormat.parse(orderRegDate);
                        Calendar cal = Calendar.getInstance(Locale.KOREA);
                        cal.setTime(tempDate);
                        // Adding three days gives the end of the new-item window: a registration
                        // at 10:00:00 ends its window at 10:00:00 three days later, and Calendar
                        // rolls over month and year ends.
                        cal.add(Calendar.DATE, 3);
                        String compareDate = simpleDateFormat.format(cal.getTime());
                        long readCompareDate = StringUtils.toLong(compareDate);

                        long readToday = StringUtils.toLong(today);

                        // The comparison is strict, so an item whose window ends exactly at
                        // today's value no longer counts as new.
                        if(readToday < readCompareDate){
                            if(tabListener!=null){
                                tabListener.onShowTabDot(0);
                                break;
                            }
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }
            }

            // Fields are read through adapter.getItem(position) at tap time, so a click uses
            // whatever list the adapter holds at that moment.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String category = "";
                    String seq = "";
                    String eventType = "";
                    String link_path_kind = "";
                    String link_url = "";
                    String title = "";
                    String subtitle = "";

                    // Each field is read in its own try, so a failing getter leaves only that one
                    // value empty while the others are still passed on.
                    try{
                        if(adapter.getItem(position).getCategory()!=null){
                            category = adapter.getItem(position).getCategory();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        if(adapter.getItem(position).getSeq()!=null){
                            seq = adapter.getItem(position).getSeq();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        if(adapter.getItem(position).getEventType()!=null){
                            eventType = adapter.getItem(position).getEventType();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        if(adapter.getItem(position).getLinkPathKind()!=null){
                            link_path_kind = adapter.getItem(position).getLinkPathKind();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        if(adapter.getItem(position).getLinkUrl()!=null){
                            link_url = adapter.getItem(position).getLinkUrl();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        if(adapter.getItem(position).getTitle()!=null){
                            title = adapter.getItem(position).getTitle();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    try{
                        if(adapter.getItem(position).getSubTitle()!=null){
                            subtitle = adapter.getItem(position).getSubTitle();
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }

                    // the item's subtitle is shown as the page title, the item's title goes to analytics
                    handleCategoryClick(category,seq,eventType,link_path_kind,link_url,subtitle,title);

                }
            });
        }else{
            binding.inboxNotiNodata.setVisibility(View.VISIBLE);
        }
        // Hidden once the list, divider and click listener are set, whether or not any items were
        // found.
        hideLoadingView();
    }


    /**
     * Both loading helpers do nothing when there is no host listener.
     */
    private void showLoadingView(){
        if(tabListener!=null){
            tabListener.onShowLoadingView();
        }
    }

    private void hideLoadingView(){
        if(tabListener!=null){
            tabListener.onHideLoadingView();
        }
    }

    /**
     * Chooses the action by category. Each branch, and the switch as a whole, catches and logs
     * exceptions, so a bad item never ends a tap with a crash. The caller passes an empty category
     * instead of null; switching on a null String would throw.
     */
    private void handleCategoryClick(String category, String seq, String eventType, String link_path_kind, String link_url, String title, String subtitle){
        try {
            switch (category){
                case "roomNoti":
                case "roomTag":
                case "roomFollow":
                    try{
                        // Nothing opens without a room code. The slide transition casts context to
                        // Activity; if that cast fails, the exception is logged after the screen
                        // has already started.
                        if(seq!=null&&!"".equals(seq)){
                            Intent intent = new Intent(context, BeautyRoomDetailActivity.class);
                            intent.putExtra("transAnimYN", false);
                            intent.putExtra("roomCode", seq);
                            startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    break;
                case "notice":
                case "reviewFollow":
                case "qnaFollow":
                case "lookFollow":
                case "channel":
                case "reviewCom":
                case "qnaCom":
                case "lookCom":
                case "mypageFollow":
                    try{
                        // A null or empty URL or title is passed on as an empty string.
                        if(link_url == null || "".equals(link_url)){
                            link_url = "";
                        }
                        if(title == null || "".equals(title)){
                            title = "";
                        }
                        // The page opens first, then analytics in its own try, so a failing event
                        // is logged apart from a failing navigation; only notice, channel,
                        // reviewCom and qnaCom send an event in this group.
                        CommonUtils.startSubWebView(context, link_url, title, "home");

                        if("notice".equals(category)){
                            try{
                                GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                                analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "공지사항_"+subtitle);
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }else if("reviewFollow".equals(category) || "qnaFollow".equals(category) || "lookFollow".equals(category)){

                        }else if("channel".equals(category)){
                            try{
                                GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                                analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "채널_"+subtitle);
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }else if("reviewCom".equals(category)){
                            try{
                                GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                                analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "댓글_"+subtitle);
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }else if("qnaCom".equals(category)){
                            try{
                                GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                                analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "뷰티Q&A_"+subtitle);
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }else if("lookCom".equals(category)){

                        }else if("mypageFollow".equals(category)){

                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    break;
                case "event":
                    try{
                        // A null or empty eventType opens nothing and sends no event; a value
                        // other than 0 or 1 opens nothing but still sends the event.
                        if(eventType!=null && !"".equals(eventType)){
                            if("0".equals(eventType)){//0=앱링크, 1=이벤트내부뷰
                                if(link_path_kind==null){
                                    link_path_kind = "";
                                }
                                if(link_url==null){
                                    link_url = "";
                                }
                                if(title==null||"".equals(title)){
                                    title = "";
                                }
                                AppUtils.moveAppLink(context,link_path_kind,link_url,title,"");
                            }else if("1".equals(eventType)){//1=이벤트내부뷰
                                if(seq!=null&&!"".equals(seq)){
                                    // The event detail path is built from seq; without a seq the
                                    // query ends with an empty eventSeq value.
                                    link_url = "/renew/customer/appevent/eventDetail.do?eventSeq="+seq;
                                }else{
                                    link_url = "/renew/customer/appevent/eventDetail.do?eventSeq=";
                                }
                                if(title==null||"".equals(title)){
                                    title = "";
                                }
                                CommonUtils.startSubWebView(context, link_url, title, "home");
                            }
                            try{
                                GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                                analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "이벤트_"+subtitle);
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    break;
                case "push":
                    try{
                        // push always uses a fixed screen title instead of the item's, and passes
                        // the link kind and URL as they are, possibly null.
                        AppUtils.moveAppLink(context,link_path_kind,link_url,"PUSH 알림","");
                        try{
                            GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                            analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "PUSH 알림_"+subtitle);
                        }catch (Exception e){
                            SLog.e(e.toString());
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    break;
                case "smartreceipt":
                    try{
                        // Default title used when the item has none.
                        String receiptTitle = "구매내역 조회";
                        if(title!=null&&!"".equals(title)){
                            receiptTitle = title;
                        }
                        AppUtils.moveAppLink(context,link_path_kind,link_url,receiptTitle,"");

                        try{
                            GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                            analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "스마트 영수증_"+subtitle);
                        }catch (Exception e){
                            SLog.e(e.toString());
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    break;
                case "mypageLevel":
                case "mypageBadge":
                case "mypageFriend":
                    try{
                        // All three categories open the same fixed link target; only mypageLevel
                        // sends an analytics event.
                        AppUtils.moveAppLink(context,"2","MYPAGE","","");

                        if("mypageLevel".equals(category)) {
                            try{
                                GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
                                analytics.sendEvent("알림", "APP_ALARM", "알림 보기", "뷰티레벨_"+subtitle);
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }else if("mypageBadge".equals(category)){

                        }else if("mypageFriend".equals(category)){

                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                    break;
                // Unknown categories, including the empty string from a missing category, do
                // nothing.
                default:
                    break;
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

}
