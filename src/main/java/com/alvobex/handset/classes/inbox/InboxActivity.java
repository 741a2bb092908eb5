/*
 * Builds the notifications inbox screen by merging server inbox entries with push messages stored
 * locally by the TMS SDK, then showing the recent ones in a filterable list. onCreate sets up a
 * Retrofit client and shows a loading dialog, then starts TmsNewMsgTask with this activity as its
 * callback. onTMSNewMsg then calls loadInbox, which fetches the server list into inboxItems. When
 * the task succeeded, loadTmsMessages appends converted local messages and sorts them; otherwise
 * the list goes straight to showRecentItems. showRecentItems copies the last month of entries into
 * filteredItems, and setupInboxList binds that list. Every later filter choice is recomputed from
 * filteredItems, and the loading dialog stays up until one of these steps dismisses it.
 */
package com.alvobex.handset.classes.inbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.InboxBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.model.InboxItem;
import com.alvobex.handset.model.InboxResponse;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.TmsCallback;
import com.alvobex.handset.task.TmsNewMsgTask;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.SimpleDividerItemDecoration;
import com.alvobex.handset.utils.StringUtils;
import com.tms.sdk.TMS;
import com.tms.sdk.bean.Msg;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.core.content.res.ResourcesCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InboxActivity extends BaseDataBindingActivity<InboxBinding> implements TmsCallback
{

    /**
     * The logging interceptor is kept as a field, but its level is set to NONE below, so it
     * records nothing until that level is raised.
     */
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    private HandsetApiService inboxApi;
    private Retrofit retrofit;
    private LoadingDialog loadingDialog;
    private TmsCallback tmsListener;
    /**
     * Combined list of server entries and converted local push messages. It is filled in loadInbox
     * and loadTmsMessages, and sorted newest first only when local messages were added.
     */
    private List<InboxItem> inboxItems;
    /**
     * The one-month, at-most-50 slice of inboxItems. It is the base list for the "all" filter and
     * the source that every category filter is recomputed from.
     */
    private List<InboxItem> filteredItems;
    /**
     * Stays null until setupInboxList runs, so filterByCategory is only reached after the list has
     * been set up; clickFilter checks filteredItems first.
     */
    private InboxAdapter inboxAdapter;
    /**
     * Index of the last filter chosen in the filter dialog, used to preselect that row when the
     * dialog is reopened; 0 is the "all" entry.
     */
    private int filterIndex;
    /**
     * TMS message types that are converted as categorised items in loadTmsMessages, where map1 is
     * matched against each key. A type not in this array, or an empty or null type, is stored as a
     * plain "push" item instead.
     */
    private String[] categoryKeys = {"notice", "event", "push", "reviewFollow", "roomNoti", "roomTag", "qnaFollow", "roomFollow", "lookFollow", "channel", "reviewCom", "qnaCom", "lookCom", "mypageLevel", "mypageFollow", "mypageBadge", "mypageFriend"};


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate runs first because binding and context, used right below, come from the
        // base activity.
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        // 로깅 인터셉터
        loggingInterceptor = new HttpLoggingInterceptor();
        // With the level at NONE the interceptor stays in the chain but logs neither headers nor
        // bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write timeouts are each one minute. MPMInterceptor is added as a
        // network interceptor, so it sees the actual network request rather than the
        // application-level call.
        httpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(new MPMInterceptor())
                        .addInterceptor(loggingInterceptor)
                        .build();

        // Gson converts the JSON body into InboxResponse for callInboxData.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        inboxApi = retrofit.create(HandsetApiService.class);

        loadingDialog = new LoadingDialog(context);
        ResourcesCompat.getFont(context, R.font.spoqahansans_regular);

        // The activity registers itself as the TMS callback, so the task's result arrives in
        // onTMSNewMsg below.
        tmsListener = InboxActivity.this;

        inboxItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        inboxAdapter = null;
        filterIndex = 0;

        SLog.d("인박스 푸시:::" + AppPreferences.getInstance(context).getPREF_APP_PUSH_DATE());
        SLog.d("인박스 푸시 마케팅:::" + AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING_DATE());

        // Wires the side navigation drawer and its new-item dot; clickMenuBtn and onBackPressed
        // later open and close this same drawer.
        initDrawer(binding.inboxDrawer, binding.btnNavMenuDotNew);

        // The loading dialog is shown before the asynchronous work starts. It is dismissed by
        // whichever step finishes the load: setupInboxList, an empty-result branch, or an error
        // path.
        showLoading3();

        // The task runs on the shared thread pool rather than the serial AsyncTask executor, so
        // other queued AsyncTasks cannot hold it back.
        new TmsNewMsgTask(context, tmsListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        try
        {
            // Dismissing can throw if the dialog was never attached or its window is already gone,
            // so the exception is only logged.
            loadingDialog.dismiss();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_inbox;
    }


    @Override
    public void refreshView()
    { }

    /**
     * This screen is driven only by the new-message callback; the other TmsCallback hooks are left
     * empty.
     */
    @Override
    public void onDeviceCert(Boolean IsSuccess)
    { }

    @Override
    public void onTMSLogin(Boolean IsSuccess)
    { }

    @Override
    public void onTMSLogout(Boolean IsSuccess)
    { }

    @Override
    public void onTMSNewMsg(Boolean IsSuccess)
    {
        if (IsSuccess)
        {
            loadInbox(true);
        }
        else
        {
            loadInbox(false);
        }
    }

    @Override
    public void onTMSSetConfig(Boolean IsSuccess)
    { }


    /**
     * Each preference is read under its own try, so a failure on one leaves that value as "" while
     * the other two are still read and the request is still sent.
     */
    private void loadInbox(Boolean tmsResult)
    {
        String cstmId = "";
        String ucstmId = "";
        String sessionId = "";

        try
        {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

        try
        {
            ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

        try
        {
            sessionId = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

        try
        {
            // Retrofit on Android delivers enqueue callbacks on the main thread, so onResponse can
            // touch the views and the adapter directly.
            inboxApi.callInboxData(cstmId, ucstmId, sessionId).enqueue(new Callback<InboxResponse>()
            {
                @Override
                public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response)
                {
                    try
                    {
                        if (response.isSuccessful())
                        {
                            SLog.v(call.request().toString());
                            InboxResponse inboxResponse = response.body();

                            // An HTTP success is not enough: the body's own result code must be
                            // "200". Any other code, a failed HTTP status or an exception while
                            // reading the body dismisses the loading dialog, and no list is shown.
                            if ("200".equals(inboxResponse.getResultCode()))
                            {
                                // The loop walks the whole server list but copies only indexes 0
                                // to 49. A response with 80 entries therefore adds 50, and local
                                // messages may still be appended after them.
                                for (int i = 0; i < inboxResponse.getInboxList().size(); i++)
                                {
                                    if (i < 50)
                                    {
                                        inboxItems.add(inboxResponse.getInboxList().get(i));
                                    }
                                }

                                // tmsResult is the flag passed from onTMSNewMsg. Only when it is
                                // true are local messages merged, and loadTmsMessages then calls
                                // showRecentItems itself.
                                if (tmsResult)
                                {
                                    loadTmsMessages();
                                }
                                else
                                {
                                    showRecentItems();
                                }

                            }
                            else
                            {
                                dismissLoading();
                            }
                        }
                        else
                        {
                            dismissLoading();
                        }
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                        dismissLoading();
                    }
                }

                @Override
                public void onFailure(Call<InboxResponse> call, Throwable t)
                {
                    // A network or conversion failure only logs and dismisses the dialog; the
                    // no-data view is not shown on this path.
                    SLog.e(t.toString());
                    dismissLoading();
                }
            });
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }
    }

    /**
     * Keeps the entries registered within one calendar month before the first item's "today"
     * value, capped at 50, and shows them. If nothing falls in that window, the no-data view is
     * shown instead.
     */
    private void showRecentItems()
    {
        try
        {
            if (inboxItems != null)
            {
                if (inboxItems.size() > 0)
                {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The reference time comes from the first entry's getToday. After a merge this
                    // is the newest item by registration date, and a local item's today value
                    // comes from the server list or from the device clock.
                    Date date = dateFormat.parse(inboxItems.get(0).getToday());

                    Calendar cal = Calendar.getInstance(Locale.KOREA);
                    cal.setTime(date);
                    // Calendar.add handles month lengths and year wrap, so subtracting one month
                    // from a January time lands in December of the previous year.
                    cal.add(Calendar.MONTH, -1);

                    // The cutoff is turned back into a 14-digit yyyyMMddHHmmss number. Comparing
                    // such numbers as longs orders them the same way as time, which is why the
                    // loop below can use a plain less-than.
                    long oneMonth = StringUtils.toLong(dateFormat.format(cal.getTime()));

                    for (int i = 0; i < inboxItems.size(); i++)
                    {
                        // Only entries strictly newer than the cutoff are kept. An entry exactly
                        // one month old is dropped.
                        if (oneMonth < StringUtils.toLong(inboxItems.get(i).getOrderRegDate()))
                            filteredItems.add(inboxItems.get(i));

                        // The loop stops once 50 entries have been kept. Because the list is
                        // sorted newest first after a merge, those are the 50 most recent ones in
                        // that case.
                        if (filteredItems.size() == 50)
                            break;
                    }

                    if (filteredItems != null && filteredItems.size() > 0)
                    {
                        setupInboxList();
                    }
                    else
                    {
                        dismissLoading();
                        binding.inboxNodata.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // An empty inbox, whether from the server or after merging, shows both the
                    // no-data view and a one-button dialog that closes itself when tapped.
                    dismissLoading();
                    binding.inboxNodata.setVisibility(View.VISIBLE);

                    final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);

                    CommonUtils.showDialog(dialogBuilder,
                            false,
                            R.string.dialog_empty_message,
                            "확인",
                            new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    dialogBuilder.setDismiss();
                                }
                            }
                    );
                }
            }
        }
        catch (Exception e)
        {
            dismissLoading();
            SLog.e(e.toString());
        }
    }

    /**
     * This and showLoading3 wrap the shared LoadingDialog in try blocks, so showing or dismissing
     * it at a bad moment in the lifecycle only logs.
     */
    private void dismissLoading()
    {
        try
        {
            loadingDialog.dismiss();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }
    }

    /**
     * Sorts newest first by comparing orderRegDate as numbers. For values 300 and 200 it returns
     * -1, so the 300 item comes first; equal values keep their relative order because
     * Collections.sort is stable.
     */
    class OrderRegDateComparator implements Comparator<InboxItem>
    {
        @Override
        public int compare(InboxItem left, InboxItem right)
        {
            long leftValue = StringUtils.toLong(left.getOrderRegDate());
            long rightValue = StringUtils.toLong(right.getOrderRegDate());

            if (leftValue > rightValue)
                return -1;
            else if (leftValue < rightValue)
                return 1;
            else
                return 0;
        }
    }

    /**
     * Converts each locally stored TMS message into an InboxItem, appends it after the server
     * entries, re-sorts the combined list, and then hands off to showRecentItems. It runs
     * synchronously on the callback thread.
     */
    private void loadTmsMessages()
    {
        int toIndex = 50;
        // This local flag is true only when at least one message was added, so the sort below is
        // skipped when nothing was merged.
        Boolean tmsResult = false;
        String today = "";
        TMS tms = TMS.getInstance(context);
        Cursor result = tms.selectMsgList(1, toIndex); //메시지 50개

        while (result.moveToNext())
        {
            Msg msg = new Msg(result);
            SLog.i("인박스 데이터 :::" + msg.pushTitle + "/" + msg.pushMsg + "/" + msg.regDate);
            SLog.i("인박스 데이터22 :::" + msg.toString());
            SLog.i("인박스 데이터33 :::" + msg.map1 + "/" + msg.map2 + "/" + msg.map3);

            try
            {

                // Every local item gets the same today value: the first server entry's value, or
                // the current device time in yyyyMMddHHmmss format when there is no entry or its
                // value is empty. That keeps the one-month cutoff in showRecentItems computable.
                if (inboxItems.size() > 0)
                {
                    today = inboxItems.get(0).getToday();
                }
                else
                {
                    today = "";
                }

                if (today == null || "".equals(today))
                {
                    long nowDate = System.currentTimeMillis();
                    Date mDate = new Date(nowDate);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    today = simpleDateFormat.format(mDate);
                }
            }
            catch (Exception e)
            {
                today = "";
            }

            try
            {

                String map1 = msg.map1; //타입
                boolean isCategory = false;

                //카테고리 구분
                if (map1 != null && !"".equals(map1))
                {
                    for (int i = 0; i < categoryKeys.length; i++)
                    {
                        if (categoryKeys[i].equals(map1))
                        {
                            isCategory = true;
                            break;
                        }
                    }
                }

                if (isCategory)
                {
                    String linkPathKind;
                    String linkUrl;
                    String aplLinkText;
                    String eventType;

                    // Each trim is guarded separately. A null appLink, map2 or map3 becomes "",
                    // while a null msgText stays null, because its fallback reassigns the
                    // untrimmed field.
                    try
                    {
                        aplLinkText = msg.appLink.trim();
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                        aplLinkText = "";
                    }

                    try
                    {
                        linkPathKind = msg.msgText.trim();
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                        linkPathKind = msg.msgText;
                    }

                    try
                    {
                        linkUrl = msg.map2.trim();
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                        linkUrl = "";
                    }

                    try
                    {
                        eventType = msg.map3.trim();
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                        eventType = "";
                    }

                    // For a categorised message, map3 fills the first slot and map2 the second;
                    // the display date is cut from the first eight characters of regDate as
                    // yyyy.MM.dd. The literal "1" is passed in the same slot that receives the
                    // parsed link type in the plain-push branch.
                    InboxItem inboxItem = new InboxItem(
                            eventType,
                            linkUrl,
                            msg.regDate != null ? msg.regDate : "",
                            today,
                            "",
                            "",
                            linkPathKind,
                            "",
                            "1",
                            aplLinkText,
                            msg.regDate.substring(0, 4) + "." + msg.regDate.substring(4, 6) + "." + msg.regDate.substring(6, 8),
                            map1,
                            "");
                    tmsResult = true;
                    inboxItems.add(inboxItem);
                }
                else
                {
                    // Plain messages carry their link as "type:::target"; "A:::B" gives linkType
                    // "A" and appLink "B". Without the separator, split returns a single element,
                    // so both stay empty.
                    String[] ms = msg.appLink.split(":::");
                    String linkType = "";
                    String appLink = "";

                    if (ms.length > 1)
                    {
                        if (ms[0] != null)
                            linkType = ms[0];

                        if (ms[1] != null)
                            appLink = ms[1];
                    }

                    String msgText;

                    try
                    {
                        msgText = msg.msgText.trim();
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                        msgText = msg.msgText;
                    }

                    // Plain messages are stored with category "push" and the marker "P", and their
                    // msgText goes in the same slot that holds linkPathKind for categorised items.
                    InboxItem inboxItem = new InboxItem(
                            "",
                            "",
                            msg.regDate != null ? msg.regDate : "",
                            today,
                            "",
                            "",
                            msgText,
                            "",
                            linkType,
                            appLink,
                            msg.regDate.substring(0, 4) + "." + msg.regDate.substring(4, 6) + "." + msg.regDate.substring(6, 8),
                            "push",
                            "P");

                    tmsResult = true;
                    inboxItems.add(inboxItem);
                }

            }
            catch (Exception e)
            {
                SLog.e(e.toString());
            }
        }

        // The cursor is closed once every row has been read; no row is read after this point.
        result.close();

        try
        {
            if (tmsResult && inboxItems.size() > 0)
                //orderRegDate 최신 정렬
                Collections.sort(inboxItems, new OrderRegDateComparator());
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

        // showRecentItems runs whether or not any local message was added, so the list is always
        // built from the current inboxItems.
        showRecentItems();
    }

    /**
     * Creates the adapter, binds filteredItems to the RecyclerView, sends the default "all"
     * analytics event and installs the click handler, then dismisses the loading dialog. Filtering
     * assumes the adapter already exists, so this must run before filterByCategory.
     */
    private void setupInboxList()
    {
        inboxAdapter = new InboxAdapter(context);

        // The list uses a vertical, non-reversed layout with a divider between rows.
        binding.inboxList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.inboxList.addItemDecoration(new SimpleDividerItemDecoration(context));
        binding.inboxList.setAdapter(inboxAdapter);
        inboxAdapter.updateItems(filteredItems);

        if (filteredItems.size() == 0)
        {
            binding.inboxNodata.setVisibility(View.VISIBLE);

            final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);

            CommonUtils.showDialog(dialogBuilder,
                    false,
                    R.string.dialog_empty_message,
                    "확인",
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialogBuilder.setDismiss();
                        }
                    }
            );
        }
        else
        {
            binding.inboxNodata.setVisibility(View.GONE);
        }

        try
        {
            // The initial list counts as the "all" sort, matching filter index 0 in clickFilter.
            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 정렬", "알림_전체");
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

        inboxAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                String category = "";
                String seq = "";
                String eventType = "";
                String linkPathKind = "";
                String linkUrl = "";
                String title = "";
                String gaLabel = "";

                // Each field is read under its own try, so a failing getter leaves just that value
                // as "" and the click is still routed. The subtitle is passed on as the analytics
                // label.
                try
                {
                    category = (inboxAdapter.getItem(position).getCategory() != null) ? inboxAdapter.getItem(position).getCategory() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                try
                {
                    seq = (inboxAdapter.getItem(position).getSeq() != null) ? inboxAdapter.getItem(position).getSeq() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                try
                {
                    eventType = (inboxAdapter.getItem(position).getEventType() != null) ? inboxAdapter.getItem(position).getEventType() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                try
                {
                    linkPathKind = (inboxAdapter.getItem(position).getLinkPathKind() != null) ? inboxAdapter.getItem(position).getLinkPathKind() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                try
                {
                    linkUrl = (inboxAdapter.getItem(position).getLinkUrl() != null) ? inboxAdapter.getItem(position).getLinkUrl() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                try
                {
                    title = (inboxAdapter.getItem(position).getTitle() != null) ? inboxAdapter.getItem(position).getTitle() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                try
                {
                    gaLabel = (inboxAdapter.getItem(position).getSubTitle() != null) ? inboxAdapter.getItem(position).getSubTitle() : "";
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                handleNotificationClick(category, seq, eventType, linkPathKind, linkUrl, title, gaLabel);
            }
        });

        dismissLoading();
    }

    /**
     * Routes a tapped item by its category string. Web categories open a sub web view, "event" and
     * "push" go through app links, room categories open the room detail screen, and the mypage
     * categories jump to the my page. A null category throws inside the switch and is caught by
     * the outer try, so the tap does nothing.
     */
    private void handleNotificationClick(String category, String seq, String eventType, String linkPathKind, String linkUrl, String title, String gaLabel)
    {
        try
        {
            switch (category)
            {
                case "notice":
                case "reviewFollow":
                case "qnaFollow":
                case "lookFollow":
                case "channel":
                case "reviewCom":
                case "qnaCom":
                case "lookCom":
                case "mypageFollow":
                    if (linkUrl == null || "".equals(linkUrl))
                        linkUrl = "";

                    if (gaLabel == null || "".equals(gaLabel))
                        gaLabel = "";

                    // Every category in this group, including mypageFollow, opens linkUrl in the
                    // sub web view with the "home" category. Only notice, channel, reviewCom and
                    // qnaCom then send an analytics event.
                    CommonUtils.startSubWebView(context, linkUrl, gaLabel, "home"); //카테고리 home

                    if ("notice".equals(category))   // 공지사항
                    {
                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "공지사항_" + title);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("reviewFollow".equals(category)) // 리뷰/관심목록 리뷰
                    {

                    }
                    else if ("qnaFollow".equals(category)) // 뷰티Q&A/관심목록 뷰티 Q&A
                    {

                    }
                    else if ("lookFollow".equals(category)) // beautylook/관심목록 beautylook
                    {

                    }
                    else if ("channel".equals(category)) // 채널
                    {
                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "채널_" + title);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("reviewCom".equals(category)) // 리뷰/댓글
                    {
                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "댓글_" + title);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("qnaCom".equals(category)) // 뷰티Q&A /답글
                    {
                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "뷰티Q&A_" + title);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("lookCom".equals(category)) // beautylook/댓글
                    {

                    }
                    else if ("mypageFollow".equals(category))
                    {

                    }
                    break;

                case "event":
                    // An empty eventType does nothing and sends no event. For any other non-empty
                    // value other than "0" or "1", nothing is opened, but the event analytics call
                    // below is still sent.
                    if (eventType != null && !"".equals(eventType))
                    {
                        if ("0".equals(eventType))
                        {
                            if (linkPathKind == null)
                                linkPathKind = "";

                            if (linkUrl == null)
                                linkUrl = "";

                            if (gaLabel == null || "".equals(gaLabel))
                                gaLabel = "";

                            // eventType "0" treats linkPathKind and linkUrl as an app link, the
                            // same pair that loadTmsMessages filled from msgText and map2.
                            AppUtils.moveAppLink(context, linkPathKind, linkUrl, gaLabel, "");
                        }
                        else if ("1".equals(eventType))
                        {
                            // eventType "1" builds the event detail path from seq. A seq of "12"
                            // gives "/renew/customer/appevent/eventDetail.do?eventSeq=12", and an
                            // empty seq leaves the parameter with no value.
                            if (seq == null || "".equals(seq))
                                linkUrl = "/renew/customer/appevent/eventDetail.do?eventSeq=";
                            else
                                linkUrl = "/renew/customer/appevent/eventDetail.do?eventSeq=" + seq;

                            if (gaLabel == null || "".equals(gaLabel))
                                gaLabel = "";

                            CommonUtils.startSubWebView(context, linkUrl, gaLabel, "home");
                        }

                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "이벤트_" + title);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }
                    }
                    break;
                case "push":
                    // Push items pass their stored link type and target to moveAppLink under the
                    // label "PUSH 알림".
                    AppUtils.moveAppLink(context, linkPathKind, linkUrl, "PUSH 알림", "");

                    try
                    {
                        new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "PUSH 알림_" + title);
                    }
                    catch (Exception e)
                    {
                        SLog.e(e.toString());
                    }

                    break;
                case "roomNoti": //뷰티룸 공지
                case "roomTag":
                case "roomFollow":
                    Intent intent = null;

                    // Room items need a non-empty seq, which is passed as roomCode. Without it the
                    // tap does nothing and sends no analytics.
                    if (seq != null && !"".equals(seq))
                    {
                        intent = new Intent(context, BeautyRoomDetailActivity.class);
                        intent.putExtra("transAnimYN", false);
                        intent.putExtra("roomCode", seq);
                        startActivity(intent);
                        overridePendingTransition(R.anim.event_view_in, R.anim.event_view_out);
                    }

                    break;
                case "mypageLevel":
                case "mypageBadge":
                case "mypageFriend":

                    // All three mypage categories open the my page through app link type "2", the
                    // same type clickHomeBtn uses for "MAIN". Only mypageLevel sends an analytics
                    // event.
                    AppUtils.moveAppLink(context, "2", "MYPAGE", "", "");

                    if ("mypageLevel".equals(category))
                    {
                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 보기", "뷰티레벨_" + title);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("mypageBadge".equals(category))
                    {

                    }
                    else if ("mypageFriend".equals(category))
                    {

                    }
                    break;

                default:
                    break;
            }
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }
    }

    private void showLoading3()
    {
        try
        {
            loadingDialog.show();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }
    }


    /**
     * Opens the category filter dialog only when the list has entries. Otherwise it shows the
     * no-data view and the empty-message dialog, so filterByCategory never runs while the adapter
     * may still be null.
     */
    public void clickFilter(View view)
    {
        try
        {
            if (filteredItems != null && filteredItems.size() > 0)
            {
                final String[] filterLabels = getResources().getStringArray(R.array.arrInboxCategory);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                        context,
                        R.layout.item_singleline,
                        filterLabels
                );

                // Rows 0 to 8 map to filter codes "0" to "8" and their analytics labels. An id
                // outside that range would leave filterNo as "", which filterByCategory treats as
                // a category filter that matches nothing, so the empty dialog would appear.
                builder.setSingleChoiceItems(arrayAdapter, filterIndex, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String filterText = "", filterNo = "", filterGa = "";
                        switch (id)
                        {
                            case 0:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "0";
                                filterGa = "알림_전체";
                                break;

                            case 1:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "1";
                                filterGa = "알림_공지/이벤트";
                                break;

                            case 2:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "2";
                                filterGa = "알림_PUSH 알림";
                                break;

                            case 3:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "3";
                                filterGa = "알림_리뷰";
                                break;

                            case 4:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "4";
                                filterGa = "알림_커뮤니티";
                                break;

                            case 5:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "5";
                                filterGa = "알림_채널";
                                break;

                            case 6:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "6";
                                filterGa = "알림_댓글";
                                break;

                            case 7:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "7";
                                filterGa = "알림_뷰티활동";
                                break;

                            case 8:
                                filterText = filterLabels[id];
                                filterIndex = id;
                                filterNo = "8";
                                filterGa = "알림_친구추천";
                                break;

                        }

                        // The loading dialog is shown here and dismissed at the end of
                        // filterByCategory; the label and analytics update after the list has been
                        // refiltered.
                        showLoading3();
                        filterByCategory(filterNo);
                        binding.inboxFilterText.setText(filterText);

                        try
                        {
                            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "알림 정렬", filterGa);
                        }
                        catch (Exception e)
                        {
                            SLog.e(e.toString());
                        }

                        dialog.dismiss();
                    }
                });

                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();

                try
                {
                    // The ListView is styled before dialog.show(). Any exception here only skips
                    // the styling, and the dialog is still shown.
                    final ListView lv = dialog.getListView();
                    lv.setDivider(new ColorDrawable(Color.LTGRAY));
                    // Divider height is in pixels, so the 3-pixel light gray line looks thinner on
                    // denser screens.
                    lv.setDividerHeight(3);
                    lv.setHeaderDividersEnabled(false);
                    lv.setFooterDividersEnabled(false);
                    lv.setVerticalScrollBarEnabled(false);
                    lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    lv.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
                }
                catch (Exception e)
                {
                    SLog.e(e.toString());
                }

                dialog.show();

            }
            else // 필터 비활성화 시
            {
                binding.inboxNodata.setVisibility(View.VISIBLE);

                final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);

                CommonUtils.showDialog(dialogBuilder,
                        false,
                        R.string.dialog_empty_message,
                        "확인",
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                dialogBuilder.setDismiss();
                            }
                        }
                );
            }
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

    }

    /**
     * Rebuilds the adapter contents from filteredItems for one filter code. Every call starts from
     * the full one-month list, so choosing "2" and then "5" shows only channel items, not an
     * intersection.
     */
    private void filterByCategory(String categoryCode)
    {
        try
        {
            if ("0".equals(categoryCode))  // 전체
            {
                inboxAdapter.updateItems(filteredItems);
                binding.inboxList.scrollToPosition(0);
            }
            else
            {
                // Items with a null or empty category never match any code other than "0". A code
                // outside "1" to "8" leaves temp empty.
                List<InboxItem> temp = new ArrayList<>();
                String itemCategory = "";

                for (int i = 0; i < filteredItems.size(); i++)
                {
                    itemCategory = filteredItems.get(i).getCategory();

                    if (itemCategory != null && !"".equals(itemCategory))
                    {
                        if ("1".equals(categoryCode)) //공지사항 + 이벤트
                        {
                            if ("notice".equals(itemCategory) || "event".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("2".equals(categoryCode)) //PUSH 알림
                        {
                            if ("push".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("3".equals(categoryCode)) //리뷰/관심목록 리뷰
                        {
                            if ("reviewFollow".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("4".equals(categoryCode)) //커뮤니티
                        {
                            // Code "4" groups three room categories with qnaFollow and lookFollow.
                            // Tapping the follow items still opens a web view, while tapping the
                            // room items opens the room screen.
                            if ("roomNoti".equals(itemCategory) || "roomTag".equals(itemCategory) || "qnaFollow".equals(itemCategory) || "roomFollow".equals(itemCategory) || "lookFollow".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("5".equals(categoryCode)) //채널
                        {
                            if ("channel".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("6".equals(categoryCode)) //댓글
                        {
                            if ("reviewCom".equals(itemCategory) || "qnaCom".equals(itemCategory) || "lookCom".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("7".equals(categoryCode)) //뷰티활동
                        {
                            // Code "7" includes mypageFollow, even though handleNotificationClick
                            // routes that category through the web view group rather than the my
                            // page link.
                            if ("mypageLevel".equals(itemCategory) || "mypageFollow".equals(itemCategory) || "mypageBadge".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }
                        else if ("8".equals(categoryCode)) //친구추천
                        {
                            if ("mypageFriend".equals(itemCategory))
                                temp.add(filteredItems.get(i));
                        }

                    }
                }

                // Both branches scroll back to the top so the new result starts at its first row.
                inboxAdapter.updateItems(temp);
                binding.inboxList.scrollToPosition(0);
            }

            // The empty check uses the adapter's count, so it covers both the "all" list and a
            // filtered list with no matches.
            if (inboxAdapter.getItemCount() == 0)
            {
                binding.inboxNodata.setVisibility(View.VISIBLE);

                final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(context);

                CommonUtils.showDialog(dialogBuilder,
                        false,
                        R.string.dialog_empty_message,
                        "확인",
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                dialogBuilder.setDismiss();
                            }
                        }
                );
            }
            else
            {
                binding.inboxNodata.setVisibility(View.GONE);
            }

            dismissLoading();
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

    }


    public void clickFinishBtn(View view)
    {
        onBackPressed();
    }

    public void clickHomeBtn(View view)
    {
        AppUtils.moveAppLink(context, "2", "MAIN", "", "");
    }

    /**
     * NavigationFragment.isOpen is a static flag. When it is set, the menu button acts like back,
     * which closes the drawer and also sends the back analytics event.
     */
    public void clickMenuBtn(View view)
    {

        if (NavigationFragment.isOpen)
        {
            onBackPressed();
        }
        else
        {
            setOpenDrawer(binding.inboxDrawer);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The drawer opens from the end edge, so a back press first closes the drawer. Only when
        // it is closed does the screen finish, with the slide-left animation.
        if (binding.inboxDrawer.isDrawerOpen(Gravity.END))
        {
            binding.inboxDrawer.closeDrawers();
        }
        else
        {
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }

        try
        {
            // The back analytics event is sent on every call, whether the drawer was closed or the
            // activity finished.
            new GoogleAnalyticsHelper(context).sendEvent("알림", "APP_ALARM", "뒤로가기", "알림 뒤로가기");
        }
        catch (Exception e)
        {
            SLog.e(e.toString());
        }

    }

}
