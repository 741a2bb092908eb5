/*
 * Shows the inbox screen. onCreate builds a Retrofit client, shows a loading dialog and starts a
 * TmsNewMsgTask. Its onTMSNewMsg callback calls loadInboxData, which appends up to 50 server items
 * to inboxItems. When the callback reported true, loadTmsMessages then appends messages read from
 * the TMS SDK's local store and sorts the list newest first. showInboxList copies at most 50 items
 * into displayItems, publishes them through the InboxList singleton, hides the dialog and builds
 * the two tab pages, whose unread dots follow the flags set by onShowTabDot.
 */
package com.alvobex.handset.classes.inbox.renew;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.InboxRenewBinding;
import com.alvobex.handset.model.InboxItem;
import com.alvobex.handset.model.InboxResponse;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.InboxList;
import com.alvobex.handset.task.TmsCallback;
import com.alvobex.handset.task.TmsNewMsgTask;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tms.sdk.TMS;
import com.tms.sdk.bean.Msg;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own TmsCallback, InboxRenewView and tab view provider. Among the TMS callbacks only
 * onTMSNewMsg does any work; the others and refreshView are empty.
 */
public class InboxRenewActivity extends BaseDataBindingActivity<InboxRenewBinding> implements InboxRenewView, TmsCallback, SmartTabLayout.TabProvider {

    private LoadingDialog loadingDialog;

    private InboxTabPagerAdapter tabAdapter;

    private TmsCallback tmsListener;

    /**
     * Both lists are created once in onCreate and afterwards only appended to or sorted, so each
     * completed load adds to what earlier loads left.
     */
    private List<InboxItem> inboxItems; //인박스 아이템
    private List<InboxItem> displayItems; //인박스 아이템(50개로 제한)
    private HandsetApiService inboxApi;

    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;
    private Retrofit retrofit;

    /**
     * Set only by onShowTabDot and never reset after onCreate; setupTabs and the page listener
     * read them to decide which tab dot to show or hide.
     */
    private boolean tabZeroDotShown, tabOneDotShown;

    /**
     * A TMS message whose map1 exactly matches one of these values takes the typed branch in
     * loadTmsMessages, with its own date fields from map2 and map3. Any other message is stored
     * with type "push" and tag "P".
     */
    private String[] messageTypes = {
            "notice",
            "event",
            "push",
            "smartreceipt",
            "reviewFollow",
            "roomNoti",
            "roomTag",
            "qnaFollow",
            "roomFollow",
            "lookFollow",
            "channel",
            "reviewCom",
            "qnaCom",
            "lookCom",
            "mypageLevel",
            "mypageFollow",
            "mypageBadge",
            "mypageFriend"
    };

    @Override
    public void onTMSSetConfig(Boolean aBoolean) {

    }

    @Override
    public void onTMSLogin(Boolean aBoolean) {

    }

    @Override
    public void onTMSLogout(Boolean aBoolean) {

    }

    @Override
    public void onDeviceCert(Boolean aBoolean) {

    }

    /**
     * Both branches fetch the server list. true makes the fetch go on to merge local TMS messages
     * (loadTmsMessages, then showInboxList); false goes straight to showInboxList.
     */
    @Override
    public void onTMSNewMsg(Boolean aBoolean) {

        if (aBoolean) {
            loadInboxData(true);
        } else {
            loadInboxData(false);
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renew_inbox;
    }

    /**
     * Order matters: the lists and the loading dialog must exist before TmsNewMsgTask starts,
     * because its callback leads to loadInboxData, which appends to inboxItems and later hides the
     * dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        // Level NONE keeps the logging interceptor silent. The client below uses one-minute
        // connect, read and write timeouts, and Retrofit converts JSON with Gson against
        // ServerConfig.BASE_API_URL to back inboxApi.
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // OkHttp 사용 설정
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // Retrofit을 위한 인스턴스 생성
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        // 인터페이스를 통해 서비스 객체 생성
        inboxApi = retrofit.create(HandsetApiService.class);

        inboxItems = new ArrayList<InboxItem>();
        displayItems = new ArrayList<InboxItem>();

        tmsListener = this;

        loadingDialog = new LoadingDialog(context);

        tabZeroDotShown = false;
        tabOneDotShown = false;

        initDrawer(binding.inboxDrawer, binding.btnNavMenuDotNew);

        // The dialog stays up until a failure path or showInboxList hides it. The task runs on the
        // thread-pool executor, so it does not wait behind other AsyncTasks on the default serial
        // executor.
        onShowLoadingView();

        // 인박스 목록 가져오기
        new TmsNewMsgTask(context, tmsListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An open drawer at END is closed; otherwise the screen finishes with a slide-right animation.
     * The analytics event is sent in both cases, and any failure there is only logged.
     */
    @Override
    public void onBackPressed() {
        if (binding.inboxDrawer.isDrawerOpen(Gravity.END)) {
            binding.inboxDrawer.closeDrawers();
        } else {
            finish();
            overridePendingTransition(R.anim.slide_toright_in, R.anim.slide_toright_out);
        }

        //GoogleAnalytics Tracking
        try {
            GoogleAnalyticsHelper analyticsHelper = new GoogleAnalyticsHelper(context);
            analyticsHelper.sendEvent("알림","APP_ALARM","뒤로가기","알림 뒤로가기");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

        // Tabs 0 and 1 get their titles here and keep the layout's default text otherwise. The
        // tab_dot view inside this layout is what showTabDot and hideTabDot toggle.
        View tab = LayoutInflater.from(container.getContext()).inflate(R.layout.item_tabview, container, false);

        TextView title = (TextView) tab.findViewById(R.id.tab_title);

        switch (position) {
            case 0:
                title.setText(R.string.gnb_menu_inbox_noti);

                break;
            case 1:
                title.setText(R.string.gnb_menu_inbox_my_news);

                break;
        }

        return tab;
    }

    @Override
    public void onShowLoadingView() {
        // Any exception from show is logged and does not stop onCreate.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onHideLoadingView() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onShowTabDot(int tabPosition) {
        switch (tabPosition) {
            case 0:
                tabZeroDotShown = true;
                break;
            case 1:
                tabOneDotShown = true;
                break;
        }
    }

    public void clickFinishBtn(View v) {
        onBackPressed();
    }

    public void clickHomeBtn(View v) {
        AppUtils.moveAppLink(context, "2", "MAIN", "", ""); //홈으로 이동
    }

    /**
     * When NavigationFragment reports open, this goes through onBackPressed, which closes the
     * drawer if it is open at END and otherwise finishes the screen.
     */
    public void clickMenuBtn(View v) {
        if (NavigationFragment.isOpen) {
            onBackPressed();
        } else {
            setOpenDrawer(binding.inboxDrawer);
        }
    }

    //서버로부터 인박스 데이터 가져오기
    private void loadInboxData(Boolean sortOnly) {
        String cstmid = "";
        String ucstmid = "";
        String sessionKey = "";

        try {
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            ucstmid = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            inboxApi.callInboxData(cstmid, ucstmid, sessionKey).enqueue(new Callback<InboxResponse>() {
                @Override
                public void onFailure(Call<InboxResponse> call, Throwable t) {
                    SLog.e(t.toString());
                    onHideLoadingView();
                }

                @Override
                public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            SLog.v(call.request().toString());

                            InboxResponse result = response.body();

                            // Only result code "200" leads on to showing the list. Any other code,
                            // an unsuccessful HTTP response, a null body (which throws here) or a
                            // network failure hides the dialog without building the tabs.
                            if ("200".equals(result.getResultCode())) {

                                SLog.i("InboxRenewActivity :::", "size :: " + result.getInboxList().size());

                                // Copies at most the first 50 server entries. For example, with 73
                                // entries, indices 0 to 49 are appended.
                                for (int i = 0; i < result.getInboxList().size() && i < 50; i++) {
                                    inboxItems.add(result.getInboxList().get(i));
                                    SLog.i("InboxRenewActivity :::", inboxItems.get(i).getTitle());
                                }

                                // true: loadTmsMessages appends, sorts, then calls showInboxList
                                // itself. false: the server order is shown as is.
                                if (sortOnly) {
                                    loadTmsMessages();
                                } else {
                                    showInboxList();
                                }

                            } else {
                                onHideLoadingView();
                            }
                        } else {
                            onHideLoadingView();
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        onHideLoadingView();
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void setupTabs() {

        try {
            // The tab provider must be set before setViewPager, because SmartTabLayout creates the
            // tab views through createTabView when the pager is attached.
            binding.inboxRenewTab.setCustomTabView(this);

            tabAdapter = new InboxTabPagerAdapter(getSupportFragmentManager(), context);

            // The order of adding fragments must match the titles in createTabView: page 0 is the
            // notice fragment, page 1 the my-news fragment.
            tabAdapter.addFragment(R.string.gnb_menu_inbox_noti, InboxNotiFragment.newInstance("Y"));
            tabAdapter.addFragment(R.string.gnb_menu_inbox_my_news, InboxMyNewsFragment.newInstance("N"));

            binding.inboxRenewPager.setAdapter(tabAdapter);
            // With only two pages, a limit of 2 keeps both fragments alive while swiping.
            binding.inboxRenewPager.setOffscreenPageLimit(2);

            binding.inboxRenewTab.setViewPager(binding.inboxRenewPager);

            // The page listener is added after the pager is attached, so it never fires for the
            // initial page. Tab 0 is bolded here instead, and only tab 1's dot can be shown, since
            // tab 0 is the open page.
            try {
                View titleTab = binding.inboxRenewTab.getTabAt(0);
                TextView tab0 = (TextView) titleTab.findViewById(R.id.tab_title);

                CommonUtils.changeTabTitleBold(context, tab0);

                if (tabOneDotShown) {
                    showTabDot(1);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            binding.inboxRenewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {

                    try {
                        View titleTab = binding.inboxRenewTab.getTabAt(position);
                        TextView tab = (TextView) titleTab.findViewById(R.id.tab_title);

                        CommonUtils.changeTabTitleBold(context, tab);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    switch (position) {
                        case 0:
                            try {
                                View titleTab = binding.inboxRenewTab.getTabAt(1);
                                TextView tab = (TextView) titleTab.findViewById(R.id.tab_title);
                                CommonUtils.changeTabTitleNormal(context, tab);

                                if (tabZeroDotShown) {
                                    hideTabDot(0);
                                }
                                if (tabOneDotShown) {
                                    showTabDot(1);
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }


                            break;
                        case 1:
                            try {
                                View titleTab = binding.inboxRenewTab.getTabAt(0);
                                TextView tab = (TextView) titleTab.findViewById(R.id.tab_title);
                                CommonUtils.changeTabTitleNormal(context, tab);

                                if (tabOneDotShown) {
                                    hideTabDot(1);
                                }
                                if (tabZeroDotShown) {
                                    showTabDot(0);
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });

            // Setting the pager's current item also fires onPageSelected, so tab clicks get the
            // same bold and dot handling as swipes.
            binding.inboxRenewTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int position) {
                    try {
                        binding.inboxRenewPager.setCurrentItem(position);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Copies from inboxItems until displayItems holds 50 entries. For example, with 80 items and
     * an empty displayItems, items 0 to 49 are copied.
     */
    private void showInboxList() {
        try {
            if (inboxItems != null && inboxItems.size() > 0) {
                for (int i=0; i<inboxItems.size(); i++) {
                    displayItems.add(inboxItems.get(i));

                    if (displayItems.size() == 50) {
                        break;
                    }
                }

                // Only a non-empty list is published, so with no items the InboxList singleton
                // keeps whatever it held before.
                if (displayItems != null && displayItems.size() > 0) {
                    InboxList.getInstance().setInboxListItemList(displayItems);
                }
            }

            // Success and failure both hide the dialog and build the tabs, so the pages appear
            // even if copying fails.
            onHideLoadingView();

            setupTabs();
        } catch (Exception e) {
            onHideLoadingView();

            setupTabs();

            SLog.e(e.toString());
        }
    }

    /**
     * Turns each row of the cursor from selectMsgList(1, 50) into an InboxItem appended to
     * inboxItems. It sorts the whole list when at least one was added, then calls showInboxList.
     */
    private void loadTmsMessages() {
        TMS tms = TMS.getInstance(context);

        Boolean tmsExisted = false;

        // SDK 내부의 메시지 가져오기
        Cursor c = tms.selectMsgList(1,50);

        while (c.moveToNext()){
            Msg msg = new Msg(c);

            SLog.i("인박스 데이터 :::" + msg.pushTitle + "/" + msg.pushMsg + "/" + msg.regDate);
            SLog.i("인박스 데이터22 :::" + msg.toString());
            SLog.i("인박스 데이터33 :::" + msg.map1 + "/" + msg.map2 + "/" + msg.map3);

            // today comes from the first item's getToday. If that is empty or null, the current
            // time is formatted as 14 digits from year to second; any exception leaves it "".
            String today = "";

            //날짜 데이터 가져오기
            try {
                if (inboxItems.size() > 0) {
                    today = inboxItems.get(0).getToday();
                }

                if (today == null || "".equals(today)) {
                    long now = System.currentTimeMillis();
                    Date date = new Date(now);
                    SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
                    today = sdfNow.format(date);
                }
            } catch (Exception e) {
                today = "";
            }

            try {
                // Exact, case-sensitive linear search; a null or empty map1 goes to the untyped
                // branch.
                Boolean messageType = false;

                //map1이 메시지 타입 목록에 있는지 체크
                if (msg.map1 != null && !"".equals(msg.map1)) {

                    for (int i=0; i<messageTypes.length; i++) {
                        if (messageTypes[i].equals(msg.map1)) {
                            messageType = true;
                            break;
                        }
                    }
                }

                // Typed messages: the link kind defaults to "1". Each field is read in its own
                // try, so a null appLink, map2 or map3 leaves that value "" instead of dropping
                // the message.
                if (messageType) {
                    String appToLinkKind = "1";
                    String appToLinkUrl = "";
                    String msgText = "";
                    String msgDateCompare = "";
                    String msgDate = "";

                    String appLink = "";

                    //메시지링크정보
                    try {
                        appLink = msg.appLink.trim();

                        SLog.d("인박스@@@:::" + appLink);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    String appToLink = appLink;

                    // AppLink에 ::: 가 있으면 종류와 링크로 나눔
                    try {
                        // Splits "kind:::link". For example, "2:::ROOMVIEW:::123" gives kind "2",
                        // link "ROOMVIEW:::123" and url "123". With nothing after the first ":::",
                        // split drops the empty tail, so the kind keeps its default
                        // and appToLink stays the whole string.
                        if (appLink.contains(":::")) {
                            String[] appLinkArray = appLink.split(":::");
                            if (appLinkArray.length > 1) {
                                appToLinkKind = appLinkArray[0];
                                appToLink = appLinkArray[1];

                                //ROOMVIEW 링크에 따른 분기
                                if ("ROOMVIEW".equals(appToLink)) {
                                    if (appLinkArray.length > 2) {
                                        appToLink = appToLink + ":::" + appLinkArray[2];
                                        appToLinkUrl = appLinkArray[2];
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    //메시지text정보
                    try {
                        // If trim throws (e.g. msgText is null), the raw value is kept instead.
                        msgText = msg.msgText.trim();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        msgText = msg.msgText;
                    }

                    //메시지날짜비교정보
                    try {
                        msgDateCompare = msg.map2.trim();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    //메시지날짜정보
                    try {
                        msgDate = msg.map3.trim();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    String orderRegDate = "";
                    try {
                        orderRegDate = msg.regDate;

                        // orderRegDate is the sort key for OrderRegDateComparator, so a null
                        // regDate becomes "" here.
                        if (orderRegDate == null) {
                            orderRegDate = "";
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    // The display date is the first eight characters of msg.regDate grouped 4, 2,
                    // 2 and joined by dots. msg.regDate is used raw here, so a null or shorter
                    // value throws, the outer catch logs it and this message is skipped.
                    InboxItem addInboxItem = new InboxItem(msgDate, msgDateCompare, orderRegDate, today, "", appToLinkUrl, msgText, "",
                            appToLinkKind, appToLink, msg.regDate.substring(0,4) + "." + msg.regDate.substring(4,6) + "." + msg.regDate.substring(6,8), msg.map1, "");

                    tmsExisted = true;

                    inboxItems.add(addInboxItem);
                } else {
                    // Untyped messages are split without a contains check. An appLink without
                    // ":::" gives one element, leaving kind and link "", and a null appLink
                    // throws, so the message is skipped.
                    String appToLinkKind = "";
                    String appToLinkUrl = "";
                    String appToLinkParam = "";
                    String msgText = "";

                    try {
                        String[] appLinkArray = msg.appLink.split(":::");

                        if (appLinkArray.length > 1) {
                            try {
                                appToLinkKind = appLinkArray[0];
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            try {
                                appToLinkUrl = appLinkArray[1];

                                //ROOMVIEW 링크에 따른 분기
                                if ("ROOMVIEW".equals(appToLinkUrl)) {
                                    if (appLinkArray.length > 2) {
                                        appToLinkUrl = appToLinkUrl + ":::" + appLinkArray[2];
                                        appToLinkParam = appLinkArray[2];
                                    }
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }

                        try {
                            msgText = msg.msgText.trim();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                            msgText = msg.msgText;
                        }

                        String orderRegDate = "";
                        try {
                            orderRegDate = msg.regDate;

                            if (orderRegDate == null) {
                                orderRegDate = "";
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        InboxItem addInboxItem = new InboxItem("", "", orderRegDate, today, "", appToLinkParam, msgText, "",
                                appToLinkKind, appToLinkUrl, msg.regDate.substring(0,4) + "." + msg.regDate.substring(4,6) + "." + msg.regDate.substring(6,8), "push", "P");

                        // Marks that at least one local message was added, which is what enables
                        // the sort below.
                        tmsExisted = true;

                        inboxItems.add(addInboxItem);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }

        c.close();

        try {
            // A list with no local messages keeps the server order.
            if (tmsExisted && inboxItems.size() > 0) {
                Collections.sort(inboxItems, new OrderRegDateComparator());
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        showInboxList();
    }

    /**
     * Sorts newest first by orderRegDate read as a number through StringUtils.toLong; a larger
     * value comes first. Equal values return 0, and Collections.sort is stable, so ties keep their
     * prior order.
     */
    class OrderRegDateComparator implements Comparator<InboxItem> {
        @Override
        public int compare(InboxItem msg1, InboxItem msg2) {
            long one = StringUtils.toLong(msg1.getOrderRegDate());
            long two = StringUtils.toLong(msg2.getOrderRegDate());

            if (one > two) {
                return -1;
            } else if (one < two) {
                return 1;
            }

            return 0;
        }
    }

    private void hideTabDot(int position) {
        // Negative positions are ignored; any failure finding the tab or its dot is only logged.
        if (position > -1) {
            try {
                View titleTab = binding.inboxRenewTab.getTabAt(position);
                ImageView tabDot = (ImageView) titleTab.findViewById(R.id.tab_dot);

                tabDot.setVisibility(View.GONE);
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    private void showTabDot(int position) {
        // Mirrors hideTabDot. Callers decide whether the flag allows showing the dot.
        if (position > -1) {
            try {
                View titleTab = binding.inboxRenewTab.getTabAt(position);

                ImageView tabDot = (ImageView) titleTab.findViewById(R.id.tab_dot);
                tabDot.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }
}
