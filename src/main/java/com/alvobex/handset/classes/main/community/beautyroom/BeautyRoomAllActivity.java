/*
 * Shows the full list of beauty rooms fetched from the server, with a side index of group initials
 * when the list is long. onCreate builds an OkHttp client and a Retrofit service, then
 * loadRoomList reads three stored preference values, calls callBtRoomAll asynchronously, fills a
 * GroupListAdapter and, for more than 30 rooms, collects the distinct initials for the SideBar.
 * Tapping a row opens BeautyRoomDetailActivity with request code 133; a result of 300 carrying a
 * reload flag of "Y" fetches the list again. Back press returns 200 with roomListReloadYN when
 * that flag is "Y", otherwise 400.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.beauty.response.AllRoomResult;
import com.alvobex.handset.binding2.BeautyRoomAllBinding;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.SideBar;

import okhttp3.OkHttpClient;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity itself handles both row clicks on the list and letter touches on the SideBar, so
 * both listeners are registered with this instance.
 */
public class BeautyRoomAllActivity extends BaseDataBindingActivity<BeautyRoomAllBinding> implements AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    private LoadingDialog loadingDialog;
    private HandsetApiService apiService;
    private OkHttpClient httpClient;
    private okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;
    private Retrofit retrofit;
    private GroupListAdapter adapter;
    /**
     * Filled from the detail screen's result extras; "Y" triggers a reload here and is also handed
     * back to this screen's caller on back press.
     */
    private String roomListReloadYN;
    /**
     * Only read in onActivityResult to decide on a reload; unlike roomListReloadYN it is never
     * returned to the caller.
     */
    private String roomWriteReloadYN;

    /**
     * Distinct group initials in first-seen order, rebuilt on each load that returns more than 30
     * rooms.
     */
    private List<String> groupInitials;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_room_all;
    }

    @Override
    public void refreshView() {
    }


    /**
     * Click handler bound through binding.setActivity. The back button goes through onBackPressed
     * so the analytics event and the activity result are still sent; the home link and its
     * analytics event sit in separate try blocks so a failure in one does not skip the other.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btnBdRoom:
                onBackPressed();
                break;
            case R.id.layoutHome:
                try {
                    AppUtils.moveAppLink(context, "2", "MAIN", "", "");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰티룸^추천뷰티룸리스트", "APP_COMMUNITY_BEAUTYROOM_RECOMMEND_LIST", "홈이동", "추천 뷰티룸_홈이동");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 133 is the request code used in onItemClick. Example: the detail screen returns 300
            // with roomWriteReloadYN "Y", so the list is fetched again.
            if (requestCode == 133 && resultCode == 300) {
                // With null data the flags keep their earlier values, so a previous "Y" reloads
                // again; an absent extra makes getStringExtra return null and the equals checks
                // false.
                if (data != null) {
                    roomListReloadYN = data.getStringExtra("roomListReloadYN");
                    roomWriteReloadYN = data.getStringExtra("roomWriteReloadYN");
                }
                if ("Y".equals(roomListReloadYN) || "Y".equals(roomWriteReloadYN)) {
                    loadRoomList();
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);

        loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Level NONE means the logging interceptor records nothing.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        // One-minute connect, read and write timeouts; MPMInterceptor runs as a network
        // interceptor, the logger as an application interceptor.
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL).client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(HandsetApiService.class);

        // Must exist before loadRoomList below, because showLoading6 and hideLoading3 use it.
        loadingDialog = new LoadingDialog(context);

        adapter = null;
        roomListReloadYN = "N";
        roomWriteReloadYN = "N";
        groupInitials = new ArrayList<>();

        loadRoomList();
    }

    private void loadRoomList() {

        // Dismissed by hideLoading3 in every callback branch; if enqueue itself throws, the outer
        // catch only logs and the dialog stays shown.
        showLoading6();

        // Empty-string defaults let the request still go out when a preference read throws.
        String cstmId = "";
        String uCstmId = "";
        String sessionKey = "";

        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            uCstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            // Asynchronous call; Retrofit on Android delivers onResponse and onFailure on the main
            // thread, which is why the callbacks can touch the views.
            apiService.callBtRoomAll(cstmId, uCstmId, sessionKey).enqueue(new Callback<AllRoomResult>() {
                @Override
                public void onResponse(Call<AllRoomResult> call, Response<AllRoomResult> response) {
                    try {
                        if (response.isSuccessful()) {

                            SLog.v(call.request().toString());

                            // A null body makes the next line throw, which the catch below logs
                            // before dismissing the dialog.
                            AllRoomResult allRoomResult = response.body();
                            String resultCode = allRoomResult.getResultCode();
                            List<AllRoomResult.AllRoomItem> allRoomList = allRoomResult.getAllRoomList();
                            // Only result code "200" with a non-empty list changes the screen; any
                            // other reply leaves the current list and sidebar as they were.
                            if ("200".equals(resultCode) && allRoomList != null && allRoomList.size() > 0) {
                                showRoomList(allRoomList);

                                // With 30 or fewer rooms the sidebar is hidden instead of built.
                                if(allRoomList.size() > 30){
                                    // <1. 초성 리스트 작성---------------->
                                    boolean isDiff;
                                    groupInitials.clear();

                                    // Keeps each initial once, in the order it first appears.
                                    // Example: initials A, B, A, C give [A, B, C]. Note isDiff is
                                    // true when the initial is already present.
                                    for (int i = 0; i < allRoomList.size(); i++) {
                                        String groupInitial = allRoomList.get(i).getGroupInitial();
                                        if (i == 0) {
                                            groupInitials.add(groupInitial);
                                        } else {
                                            isDiff = false;
                                            for (int j = 0; j < groupInitials.size(); j++) {
                                                if (groupInitial.equals(groupInitials.get(j))) {
                                                    isDiff = true;
                                                    break;
                                                }
                                            }
                                            if (!isDiff) {
                                                groupInitials.add(groupInitial);
                                            }
                                        }
                                    }

                                    if(groupInitials != null && groupInitials.size() > 0){
                                        // The listener is set before the letters so touches on the
                                        // newly shown bar are handled.
                                        binding.allBraSidebar.setOnTouchingLetterChangedListener(BeautyRoomAllActivity.this);
                                        binding.allBraSidebar.setLetters(groupInitials);
                                        binding.allBraSidebar.setVisibility(View.VISIBLE);
                                    }

                                    // 초성 리스트 종료 ----------------->

                                } else {
                                    binding.allBraSidebar.setVisibility(View.GONE);
                                }

                            }

                            hideLoading3();

                        } else {
                            hideLoading3();
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        hideLoading3();
                    }
                }
                @Override
                public void onFailure(Call<AllRoomResult> call, Throwable t) {
                    SLog.e(t.toString());
                    hideLoading3();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Any exception from dismiss is only logged, so every callback path can call this
     * unconditionally.
     */
    private void hideLoading3() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * A new adapter replaces the previous one on each successful load; onItemClick and
     * onTouchingLetterChanged read this field, and before the first load it is null, so their
     * calls throw into their own catches.
     */
    private void showRoomList(List<AllRoomResult.AllRoomItem> allRoomList) {
        try {
            adapter = new GroupListAdapter(context);
            binding.braList.setVerticalScrollBarEnabled(false);
            binding.braList.setDivider(null);
            binding.braList.setAdapter(adapter);
            adapter.updateList(allRoomList);
            binding.braList.setOnItemClickListener(BeautyRoomAllActivity.this);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Rows are read back from the adapter and cast to AllRoomItem, the type passed to
            // updateList.
            String roomCode = ((AllRoomResult.AllRoomItem) adapter.getItem(position)).getGroupNo();
            String imgURL = ((AllRoomResult.AllRoomItem) adapter.getItem(position)).getIconImgUrl();

            Intent i = new Intent(context, BeautyRoomDetailActivity.class);
            i.putExtra("transAnimYN", false);
            i.putExtra("roomCode", roomCode);
            i.putExtra("imgURL", imgURL);
            i.putExtra("itemPosition", position);
            ((Activity) context).startActivityForResult(i, 133);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // Separate try so a failure opening the detail screen does not stop the analytics event,
        // and the reverse.
        try {
            String groupNm = ((AllRoomResult.AllRoomItem) adapter.getItem(position)).getGroupNm();
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("커뮤니티^뷰티룸^추천뷰티룸리스트", "APP_COMMUNITY_BEAUTYROOM_RECOMMEND_LIST", "추천 뷰티룸", groupNm);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("커뮤니티^뷰티룸^추천뷰티룸리스트", "APP_COMMUNITY_BEAUTYROOM_RECOMMEND_LIST", "뒤로가기", "추천 뷰티룸_뒤로가기");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Only roomListReloadYN is reported to the caller: 200 with the extra when it is "Y", 400
        // with no data otherwise.
        if ("Y".equals(roomListReloadYN)) {
            Intent i = new Intent();
            i.putExtra("roomListReloadYN", roomListReloadYN);
            setResult(200, i);
        } else {
            setResult(400);
        }
        // finish comes first, then the slide-left transition replaces the default exit animation.
        BeautyRoomAllActivity.this.finish();
        BeautyRoomAllActivity.this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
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
     * Any exception from show is only logged, so loading still proceeds without the dialog.
     */
    private void showLoading6() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        try {
            // The first character of the touched letter is passed to the adapter, which maps it to
            // a row; -1 means no row matches and the list stays where it is.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                binding.braList.setSelection(position);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
