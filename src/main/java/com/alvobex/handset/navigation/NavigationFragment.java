/*
 * Runs a side navigation drawer: it rebuilds an expandable menu from a fixed, ordered label map,
 * switches the header between logged-in and logged-out layouts, and fetches the member profile
 * over Retrofit, optionally sending a step count with it. Drawer item clicks send an analytics
 * event, close the drawer through NavigationCallback and MainListener, and then open a web view
 * screen, an app link or another activity. onViewCreated must run first: it detects the hosting
 * activity type, fills mainCallback, subWebViewActivity and healthCareActivity, and builds
 * apiService, which callLogout and callNavigationData both use. onResume (also reached through
 * clickNav) starts the profile fetch and then calls changeView, which rebuilds the menu list.
 */
package com.alvobex.handset.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.handset.R;
import com.alvobex.handset.api.AppConstants;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.binding2.NavigationBinding;
import com.alvobex.handset.classes.inbox.renew.InboxRenewActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.setting.SettingActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.healthcare.HealthCareMainActivity;
import com.alvobex.handset.healthcare.fit.HealthCareData;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.model.MemberProfile;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.task.SessionKeyListener;
import com.alvobex.handset.task.SessionKeyTask;
import com.alvobex.handset.task.TmsLogoutTask;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements SessionKeyListener so that the SessionKeyTask started after a logout reports its new
 * key back to onSessionKey on this instance.
 */
public class NavigationFragment extends BaseDataBindingFragment<NavigationBinding> implements SessionKeyListener {

    /**
     * Set to this in onViewCreated and handed to SessionKeyTask in callLogout, so it is null until
     * the view has been created.
     */
    private SessionKeyListener sessionListener;
    /**
     * Static, so every instance shares the flag. setScrollTop sets it true; close sets it false,
     * and changeView also sets it false when it finishes a HealthCareMainActivity host.
     */
    public static boolean isOpen;
    /**
     * Non-null only when onViewCreated finds that the hosting activity is a SubWebViewActivity.
     * callLogout then reloads that activity's web view.
     */
    SubWebViewActivity subWebViewActivity = null;
    /**
     * Non-null only when the host is a HealthCareMainActivity. changeView finishes that host once
     * the user is logged out.
     */
    HealthCareMainActivity healthCareActivity = null;

    /**
     * The network objects below are rebuilt on every onViewCreated call. apiService is null before
     * the first call, so callLogout and callNavigationData must not run earlier.
     */
    private Retrofit retrofit;
    private HandsetApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient okHttpClient;

    /**
     * Only the one-argument constructor sets this. Instances made by newInstance keep it null, so
     * onClosed and onInBoxed are skipped for them.
     */
    private NavigationCallback closeListener;
    /**
     * Assigned only when the host activity implements MainListener. Every use is null-checked, and
     * several actions fall back to AppUtils.moveAppLink when it is null.
     */
    private MainListener mainCallback;

    /**
     * Android needs a public no-argument constructor to recreate fragments, and newInstance uses
     * this one too.
     */
    public NavigationFragment() {
    }

    public NavigationFragment(NavigationCallback closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * All three are replaced on every setupExpandableList call, so a list listener always sees the
     * data from the latest rebuild.
     */
    ExpandableListAdapter expandableAdapter;
    List<String> groupList;
    LinkedHashMap<String, List<String>> childMap;

    /**
     * Rebuilds the menu data, adapter and listeners on each call; changeView calls it, so it runs
     * on every onResume. The position numbers in the listeners below depend on the key order of
     * getListData.
     */
    private void setupExpandableList() {

        binding.expandableListView.setExpanded(true);
        childMap = getListData();
        // The LinkedHashMap keeps insertion order, so the positions are 0 my page, 1 my beauty
        // point, 2 beauty point guide, 3 reward guide, 4 shopping, 5 coupon, 6 notice, 7 inquiry
        // and 8 FAQ.
        groupList = new ArrayList<>(childMap.keySet());
        expandableAdapter = new NavigationListAdapter(getContext(), groupList, childMap);

        // A group with no children works as a plain button. Expanding it navigates and then
        // collapses it again, so it never stays open.
        binding.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //하위 항목이 없는 그룹만 바로 이동 처리
                if (expandableAdapter.getChildrenCount(groupPosition) == 0) {
                    // Only leaf groups reach this chain: 0, 3, 5, 6, 7 and 8. For example,
                    // position 5 is the sixth key, "쿠폰 등록", which routes to moveCouponRegister.
                    // Groups 1, 2 and 4 have children and never enter here.
                    if (groupPosition == 0) {
                        //마이페이지
                        moveMyBeauty();
                        SLog.i("ExpandList ::: ", "마이페이지");
                    } else if (groupPosition == 3) {
                        //뷰티포인트 리워드 안내
                        moveBeautyPointGuide();
                        SLog.i("ExpandList ::: ", "뷰포인트 리워드 안내");
                    } else if (groupPosition == 5) {
                        //쿠폰 등록
                        moveCouponRegister();
                        SLog.i("ExpandList ::: ", "쿠폰 등록");
                    } else if (groupPosition == 6) {
                        //공지사항
                        moveNotice();
                        SLog.i("ExpandList ::: ", "공지사항");
                    } else if (groupPosition == 7) {
                        //1:1 문의
                        moveInquiry();
                        SLog.i("ExpandList ::: ", "1:1 문의");
                    } else if (groupPosition == 8) {
                        //FAQ
                        moveFaq();
                        SLog.i("ExpandList ::: ", "FAQ");
                    }
                    // Collapsing at once keeps the leaf group in its collapsed state. The expand
                    // listener fires only on a collapsed-to-expanded change, so a group left
                    // expanded would be collapsed by the next tap without navigating.
                    binding.expandableListView.collapseGroup(groupPosition);
                }
            }
        });

        // Left empty; collapsing a group needs no action.
        binding.expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Routes by the pair of group and child positions, both taken from the getListData order.
        // For example, group 2 with child 2 is "제휴카드" and calls moveAllianceCard.
        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group 1 has two children, group 2 has three and group 4 has one. Any other pair
                // matches no branch and does nothing.
                if (groupPosition == 1) {
                    // 나의 뷰티포인트
                    if (childPosition == 0) {
                        //구매 내역 조회
                        movePurchaseHistory();
                    } else if (childPosition == 1) {
                        //뷰티포인트 상세내역 조회
                        movePointHistory();
                    }
                } else if (groupPosition == 2) {
                    // 뷰티포인트 가이드
                    if (childPosition == 0) {
                        //이용안내
                        moveTermsOfUse();
                    } else if (childPosition == 1) {
                        //회원등급 안내
                        moveMembershipGrade();
                    } else if (childPosition == 2) {
                        //제휴카드
                        moveAllianceCard();
                    }
                } else if (groupPosition == 4) {
                    // 쇼핑
                    if (childPosition == 0) {
                        //주문/배송 조회
                        moveOrderDelivery();
                    }
                }

                // Returning false marks the click as not consumed, so the list's default
                // child-click handling still runs.
                return false;
            }
        });

        // Returning false lets the list expand or collapse the group by default. That default
        // expansion is what fires the expand listener above for leaf groups.
        binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        //attaching expandable adapter to expandablelistview
        binding.expandableListView.setAdapter(expandableAdapter);

    }

    /**
     * 나의 뷰티활동(마이페이지)
     */
    private void moveMyBeauty() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "나의 뷰티활동", "나의 뷰티활동");

        // This action requires login. When logged in, the drawer closes with animation, and the
        // destination opens 250 ms later on the main thread, after both close callbacks have
        // already run.
        try {
            if (AppUtils.isAppLogin(context)) {
                close(true);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Inside a MainListener host the host switches to its my-page view itself;
                        // any other host falls back to the "MYPAGE" app link.
                        if (mainCallback != null) {
                            mainCallback.onMainMyPage("");
                        } else {
                            try {
                                AppUtils.moveAppLink(context, "2", "MYPAGE", "", "");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    }
                }, 250);
            } else {
                // When logged out, only the login dialog appears, and the drawer stays open.
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 이용안내
     */
    private void moveTermsOfUse() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "이용안내", "이용안내");
        //네비게이션 닫기
        try {
            // Closing and opening sit in separate try blocks, so a failing close still lets the
            // page open.
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //이용안내
        try {
            openSubWebView(ServerConfig.aboutUrl, "이용안내", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 회원등급 안내
     */
    private void moveMembershipGrade() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "회원등급 안내", "회원등급 안내");
        //네비게이션 닫기
        try {
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //회원등급 안내
        try {
            // A relative path. openSubWebView turns it into ServerConfig.BASE_API_URL followed by
            // this path.
            openSubWebView("/renew/mypage/grade/main.do", "회원등급 안내", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 제휴카드
     */
    private void moveAllianceCard() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "제휴카드", "제휴카드");
        //네비게이션 닫기
        try {
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //제휴카드
        try {
            openSubWebView(ServerConfig.allianceUrl, "제휴카드", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 뷰티포인트 리워드 안내
     */
    private void moveBeautyPointGuide() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "뷰티포인트 리워드 안내", "뷰티포인트 리워드 안내");
        //화면 종료
        try {
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //뷰티포인트 리워드 안내
        try {
            // This is the page for leaf group 3. Its close runs without animation, like the other
            // leaf groups except group 0.
            openSubWebView("/renew/customer/service/actInfoNew.do", "뷰티포인트 리워드 안내", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 쿠폰 등록
     */
    private void moveCouponRegister() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "쿠폰등록", "쿠폰등록");
        //쿠폰등록 로그인 체크 후 이동
        try {
            // Close and open share one try block here, so an exception from close also stops the
            // coupon page from opening.
            if (AppUtils.isAppLogin(context)) {
                close(false);
                openSubWebView(ServerConfig.couponUrl, "쿠폰등록", "home");
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 공지사항
     */
    private void moveNotice() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "공지사항", "공지사항");
        //네비게이션 닫기
        try {
            // The close and open steps match moveTermsOfUse; only the tracked label and the
            // relative path differ.
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //공지사항 이동
        try {
            openSubWebView("/renew/customer/notice/noticeList.do", "공지사항", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 1:1 문의
     */
    private void moveInquiry() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "1:1문의", "1:1문의");
        //네비게이션 닫기
        try {
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //1:1 문의
        try {
            openSubWebView("/renew/customer/service/questionMain.do", "1:1 문의", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * FAQ
     */
    private void moveFaq() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "FAQ", "FAQ");
        //네비게이션 닫기
        try {
            close(false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //FAQ
        try {
            openSubWebView("/renew/customer/faq/faqList.do", "FAQ", "home");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 구매내역 조회(나의 뷰티포인트-구매내역조회)
     */
    private void movePurchaseHistory() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "구매내역 조회", "구매내역 조회");
        //로그인 체크
        try {
            // Only logged-in users get the purchase history. Logged-out users see the login dialog
            // instead.
            if (AppUtils.isAppLogin(context)) {
                // This method opens the page before it closes the drawer, the reverse of
                // movePointHistory. The inner try still keeps a failing close from undoing the
                // open.
                openSubWebView("/renew/mypage/myPurchaseHistory.do", "구매내역 조회", "home");
                //화면 종료
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 뷰티포인트 상세내역 조회(나의 뷰티포인트-상세내역조회)
     */
    private void movePointHistory() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "뷰티포인트 상세내역 조회", "뷰티포인트 상세내역 조회");
        //로그인 체크
        try {
            // The same path also opens from the navPoint case in clickItem, which closes with
            // animation instead.
            if (AppUtils.isAppLogin(context)) {
                //화면 종료
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                openSubWebView("/renew/mypage/myPoint.do", "뷰티포인트 상세내역 조회", "home");
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 주문/배송 조회
     */
    private void moveOrderDelivery() {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "주문/배송 조회", "주문/배송 조회");
        //로그인 체크
        try {
            // BPDelivery goes to openSubWebView, so the same rule applies: an absolute http(s) URL
            // stays as it is, and anything else gets the base URL prefix.
            if (AppUtils.isAppLogin(context)) {
                //네비게이션 닫기
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                //주문/배송 조회
                openSubWebView(ServerConfig.BPDelivery, "주문/배송 조회", "home");
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 이벤트 태깅
     */
    private void trackEvent(String screenName, String category, String action, String label) {
        // Logs all four values before sending. A failure inside GoogleAnalyticsHelper is caught
        // and logged, so tracking can never stop the navigation that follows.
        SLog.i("Navigation_setEventTagging", "screenName : " + screenName + ", category : " + category + ", action : " + action + ", label : " + label);
        try {
            new GoogleAnalyticsHelper(context).sendEvent(screenName, category, action, label);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * 서브 웹뷰 열기 (http로 시작하지 않는 경로는 BASE_API_URL 기준)
     */
    private void openSubWebView(String url, String title, String header) {
        // Callers wrap this method in try blocks because a null url, or a context that is not an
        // Activity, throws here.
        Intent subIntent = new Intent(context, SubWebViewActivity.class);
        subIntent.putExtra("URL", !url.startsWith("http://") && !url.startsWith("https://") ? ServerConfig.BASE_API_URL + url : url);
        subIntent.putExtra("TITLE", title);
        subIntent.putExtra("HEADER", header);
        // Header "right" or "hidden" picks the right-to-left slide animation, and any other value
        // picks the default slide. Every call in this class passes "home".
        if (!"right".equals(header) && !"hidden".equals(header)) {
            ((Activity) context).startActivityForResult(subIntent, 411);
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            ((Activity) context).startActivityForResult(subIntent, 411);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Returns a new map on each call. Its key order is the contract behind the position checks in
     * setupExpandableList, and an empty child list marks a leaf group.
     */
    public static LinkedHashMap<String, List<String>> getListData() {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();

        List<String> bbBP = new ArrayList<String>();
        bbBP.add("구매내역 조회");
        bbBP.add("뷰티포인트 상세내역조회");

        List<String> bbGuide = new ArrayList<String>();
        bbGuide.add("이용안내");
        bbGuide.add("회원등급 안내");
        bbGuide.add("제휴카드");

        List<String> bbShopping = new ArrayList<String>();
        bbShopping.add("주문/배송 조회");

        // Reordering or inserting entries here shifts every position number used by the group and
        // child listeners. A repeated key would replace the earlier entry and keep that entry's
        // original position.
        expandableListDetail.put("마이페이지", new ArrayList<String>());
        expandableListDetail.put("나의 뷰티포인트", bbBP);
        expandableListDetail.put("뷰티포인트 가이드", bbGuide);
        expandableListDetail.put("뷰티포인트 리워드 안내", new ArrayList<String>());
        expandableListDetail.put("쇼핑", bbShopping);
        expandableListDetail.put("쿠폰 등록", new ArrayList<String>());
        expandableListDetail.put("공지사항", new ArrayList<String>());
        expandableListDetail.put("1:1 문의", new ArrayList<String>());
        expandableListDetail.put("FAQ", new ArrayList<String>());


        return expandableListDetail;
    }

    /**
     * An inner class, so it inflates views with the fragment's getContext(). The constructor's
     * Context parameter is never stored.
     */
    public class NavigationListAdapter extends BaseExpandableListAdapter {

        private List<String> groupList;
        private HashMap<String, List<String>> childMap;

        public NavigationListAdapter(Context context, List<String> groupList, HashMap<String, List<String>> childMap) {
            this.groupList = groupList;
            this.childMap = childMap;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // groupList and childMap must describe the same keys. A group name missing from the
            // map makes get return null and this line throw.
            return childMap.get(groupList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions. That matches hasStableIds returning false, since ids change
            // whenever the data is reordered.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            String text = (String) getChild(groupPosition, childPosition);
            if (convertView == null) {
                // Inflates only when no recycled view is offered. Every field below is set again
                // on each bind, because a recycled view still holds the previous row's state.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.baby_item_navi_expandable_list_item, null);
            }

            TextView textListChild = (TextView) convertView.findViewById(R.id.textViewChild);
            textListChild.setText(text);

            //마지막 하위 항목에만 하단 라인 표시
            View cView = convertView.findViewById(R.id.viewChildBottomLine);
            // For example, group 2 has three children, so only child 2 shows its bottom line,
            // which closes off the group visually.
            cView.setVisibility(isLastChild ? View.VISIBLE : View.GONE);

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A count of zero is what the expand listener uses to treat a group as a button, and
            // what getGroupView uses to hide the plus/minus icon.
            return childMap.get(groupList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, or the OnChildClickListener set in setupExpandableList
            // would never receive child taps.
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String group = (String) getGroup(groupPosition);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.baby_item_navi_expandable_list_group_item, null);
            }

            TextView textListGroup = (TextView) convertView.findViewById(R.id.textViewGroup);
            // The bold style is applied on every bind because convertView may be a recycled row.
            textListGroup.setTypeface(null, Typeface.BOLD);
            textListGroup.setText(group);
            //첫 그룹은 상단 라인 숨김
            View pView = convertView.findViewById(R.id.viewParentTopLine);
            // INVISIBLE, not GONE, so the first row keeps the line's space and lines up with the
            // rows below it.
            pView.setVisibility(groupPosition > 0 ? View.VISIBLE : View.INVISIBLE);

            ImageView imageVew = convertView.findViewById(R.id.imageViewGroup);
            // Leaf groups hide the icon but keep its slot. Groups with children show minus while
            // expanded and plus while collapsed.
            if (getChildrenCount(groupPosition) == 0) {
                imageVew.setVisibility(View.INVISIBLE);
            } else {
                imageVew.setVisibility(View.VISIBLE);
                imageVew.setBackgroundResource(isExpanded ? R.drawable.ic_navi_minus : R.drawable.ic_navi_plus);
            }

            return convertView;
        }
    }

    /**
     * 로그아웃
     */
    public void callLogout() {
        // Falls back to an empty session key if reading preferences throws, and still sends the
        // logout request.
        String sessionKey = "";
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Retrofit calls onResponse for any HTTP reply, including error codes, so the local reset
        // below runs whatever status the server returns. Only a transport failure reaches
        // onFailure.
        apiService.callLogout("Y", sessionKey).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    SLog.d(call.request().toString());

                    // Preferences are cleared before changeView runs, so changeView's
                    // AppUtils.isAppLogin check takes the logged-out branch. That branch clears
                    // the binding and may finish a health-care host.
                    AppUtils.resetPrefData(context);
                    changeView();
                    //Main Page refresh
                    if (mainCallback != null) {
                        mainCallback.onLogout();
                        SLog.i("Naviation", "mainCallback!_logout");
                    }
                    // Inside a SubWebViewActivity host, the page reloads so that it reflects the
                    // logged-out state.
                    if (subWebViewActivity != null) {
                        SLog.i("Naviation", "reloadSubWebView!");
                        subWebViewActivity.reloadSubWebView();
                    }
                    // The TMS logout task starts only when all three conditions hold: device
                    // certification is set in LoginState, LoginState reports logged in, and the
                    // stored TMS login flag is exactly "Y".
                    if (LoginState.getInstance().getDeviceCertYN()) {
                        if (LoginState.getInstance().getLoginYN()) {
                            if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_TMS_LOGIN_YN())) {
                                new TmsLogoutTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    }
                    try {
                        // Requests a new session key off the main thread. The result arrives in
                        // onSessionKey, which stores it only when the task reports success.
                        SessionKeyTask sessionKeyTask = new SessionKeyTask(sessionListener);
                        sessionKeyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    // The loading indicator is hidden on every exit path: this success path, the
                    // exception path below and onFailure. That pairs with the onShowLoading call
                    // in clickLogout.
                    if (mainCallback != null) {
                        mainCallback.onHideLoading();
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                    if (mainCallback != null) {
                        mainCallback.onHideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only logs and hides loading. Preferences and the view stay in
                // the logged-in state.
                SLog.e(t.toString());
                if (mainCallback != null) {
                    mainCallback.onHideLoading();
                }

            }
        });
    }

    /**
     * Posts a call to onResume on the main thread after 400 ms. That repeats the profile fetch and
     * the view rebuild without waiting for a real lifecycle event.
     */
    public void clickNav() {

        try {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onResume();
                }
            }, 400);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Switches the header between its logged-in and logged-out layouts from AppUtils.isAppLogin.
     * Both branches end by rebuilding the menu list.
     */
    public void changeView() {
        if (AppUtils.isAppLogin(context)) {
            binding.navTopAlarmBtn.setVisibility(View.VISIBLE);
            binding.navNoLoginView.setVisibility(View.GONE);
            binding.navLoginView.setVisibility(View.VISIBLE);

            binding.buttonLogoutLogin.setText("로그아웃");

            // Shows the point saved in preferences. callNavigationData updates that value, so the
            // number can lag one fetch behind.
            BindingAdapters.pointTxt(binding.tvPoint, AppPreferences.getInstance(context).getPREF_APP_MY_POINT());
            binding.layoutLogoutVisibleTop.setVisibility(View.GONE);
            binding.layoutLoginVisibleTop.setVisibility(View.VISIBLE);

        } else {
            // The logged-out branch clears the bound profile and tells the main host with a null
            // value.
            binding.setData(null);

            if (mainCallback != null) {
                mainCallback.onMainNavData(null);
            }
            if (healthCareActivity != null) {
                // A health-care host is finished outright, and the drawer is marked closed because
                // the host goes away.
                isOpen = false;
                healthCareActivity.finish();
            }

            BindingAdapters.pointTxt(binding.tvPoint, null);
            binding.navTopAlarmBtn.setVisibility(View.GONE);
            binding.navNoLoginView.setVisibility(View.VISIBLE);
            binding.navLoginView.setVisibility(View.GONE);
            binding.buttonLogoutLogin.setText("로그인");

            binding.layoutLogoutVisibleTop.setVisibility(View.VISIBLE);
            binding.layoutLoginVisibleTop.setVisibility(View.GONE);
        }

        setupExpandableList();
    }

    /**
     * Three gates run in order: the stored step-count opt-in, the activity permission and the
     * fit-permission agreement. If any gate fails, the profile is requested at once with step
     * count "0".
     */
    public void getBenefitStepCount() {

        if (AppPreferences.getInstance(this.context).getPREF_APP_STEP_COUNT_YN()) {
            if (StepCountHelper.checkActivityPermission(activity, false)) {
                if (StepCountHelper.googleFitPermissionAgreement(activity, false)) {
                    StepCountHelper stepCountHelper = new StepCountHelper(context, new StepCountHelper.StepCountListener() {
                        @Override
                        public void onSuccess(HealthCareData stepCount) {
                            SLog.i("NavigationFragment_Benefit", "onSuccess Enter!!");
                            // The int count is sent as text; 1234 steps becomes "1234".
                            int step_count = stepCount.getStepCount();
                            SLog.i("NavigationFragment_Benefit", "stepCount : " + step_count);
                            callNavigationData(String.valueOf(step_count));
                        }

                        @Override
                        public void onFailed(String step_count) {
                            // The string passed to onFailed is ignored, and "0" is sent instead.
                            callNavigationData(String.valueOf(0));
                        }

                        @Override
                        public void onFinishUpload() {

                        }
                    });
                    // init is called before readData, and the result arrives asynchronously
                    // through the listener above.
                    stepCountHelper.init();
                    stepCountHelper.readData();
                } else {
                    SLog.i("NavigationFragment_Benefit", "Do not agree googleFitPermissionAgreement!!");
                    callNavigationData(String.valueOf(0));
                }
                //step count 연동 허용 하지 않을 경우
            } else {
                SLog.i("NavigationFragment_Benefit", "Do not agree checkActivityPermission!!");
                callNavigationData(String.valueOf(0));
            }
        } else {
            SLog.i("NavigationFragment_Benefit", "Do not agree getPREF_APP_STEP_COUNT_YN!!");
            callNavigationData(String.valueOf(0));
        }
    }

    /**
     * step_count is passed through as the request's final argument. getBenefitStepCount supplies
     * either a read count or "0".
     */
    public void callNavigationData(String step_count) {

        SLog.i("NavigationFragment_Benefit", step_count);

        // Each preference read has its own try block, so one failing read leaves its value "" and
        // the other values are still read.
        String custmid_str = "";
        String ucsTmid_str = "";
        String sessionKey_str = "";
        String inbox_time_str = "";
        try {
            custmid_str = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            ucsTmid_str = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            sessionKey_str = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            inbox_time_str = AppPreferences.getInstance(context).getPREF_NAV_INBOX_TIME();
            //숫자 형식이 아닌 값(null 포함)은 빈 값으로 처리
            if (!AppUtils.isNumberString(inbox_time_str)) {
                // For example, a stored "12ab" or null becomes "", while the 14 digits written by
                // the navTopAlarmBtn case pass the check unchanged.
                inbox_time_str = "";
            }
            SLog.i("NavigationFragment_inbox_date", inbox_time_str + ",  " + AppUtils.isNumberString(inbox_time_str));
        } catch (Exception e) {
            SLog.e(e.toString());
            inbox_time_str = "";
        }


        SLog.i("NavigationFragment_callNavigationDatat ::: ", inbox_time_str);

        // The call runs asynchronously, and the callback below updates the binding when the reply
        // arrives.
        apiService.callNavigationData(custmid_str, ucsTmid_str, sessionKey_str, inbox_time_str, step_count).enqueue(new Callback<MemberProfile>() {
            @Override
            public void onResponse(Call<MemberProfile> call, Response<MemberProfile> response) {
                try {
                    SLog.d("NavigationFragment_callNavigationData", call.request().toString());
                    SLog.d("NavigationFragment_callNavigationData", String.valueOf(response.body()));
                    // Only 2xx replies are used. Any other status just logs, and the last shown
                    // data stays in place.
                    if (response.isSuccessful()) {

                        // Login is checked again when the reply arrives, so a reply that lands
                        // after a logout is dropped and does not refill the cleared view.
                        if (AppUtils.isAppLogin(context)) {
                            MemberProfile data = response.body();
                            if (data != null) {
                                //저장된 회원명이 있으면 닉네임으로 사용
                                String cstmnm = AppPreferences.getInstance(context).getPREF_APP_CSTMNM();
                                // A non-empty stored name replaces the server nickname before
                                // binding. Null or "" keeps the server value.
                                if (cstmnm != null && !"".equals(cstmnm)) {
                                    data.setNickName(cstmnm);
                                }
                                binding.setData(data);
                                if (mainCallback != null) {
                                    mainCallback.onMainNavData(data);
                                }
                                if (closeListener != null) {
                                    // The inbox flag goes out only when a close listener exists
                                    // and the flag is non-null.
                                    if (data.getInboxYn() != null) {
                                        closeListener.onInBoxed(data.getInboxYn());
                                    }
                                }
                                //등급안내 URL 저장
                                AppPreferences.getInstance(context).setPREF_APP_BEAUTY_QNA_LINK(data.getBeautyQnaLink());

                                //등급 정보 저장
                                AppPreferences.getInstance(context).setPREF_APP_MY_POINT(data.getPoint());
                                // changeView reads the point saved just above on its next run for
                                // tvPoint. The level and grade name are saved alongside it.
                                AppPreferences.getInstance(context).setPREF_APP_MY_LEVEL(data.getBeautyLv());
                                AppPreferences.getInstance(context).setPREF_APP_GRADENM(data.getGradeNm());

                                String grade = data.getGradeNm();
                                // A null or empty grade leaves the badge as it was.
                                if (grade != null && !"".equals(grade)) {
                                    //기존 텍스트 삭제
                                    binding.tvGrade.setText("");

                                    // Matching ignores case, so "GOLD" and "Gold" both pick the
                                    // gold image. The five known grades show an image with empty
                                    // text.
                                    if (grade.equalsIgnoreCase("gold")) {
                                        binding.tvGrade.setBackgroundResource(R.drawable.bb_point_custmer_gold);
                                    } else if (grade.equalsIgnoreCase("normal")) {
                                        binding.tvGrade.setBackgroundResource(R.drawable.bb_point_custmer_normal);
                                    } else if (grade.equalsIgnoreCase("platinum")) {
                                        binding.tvGrade.setBackgroundResource(R.drawable.bb_point_custmer_platinum);
                                    } else if (grade.equalsIgnoreCase("silver")) {
                                        binding.tvGrade.setBackgroundResource(R.drawable.bb_point_custmer_silver);
                                    } else if (grade.equalsIgnoreCase("green")) {
                                        binding.tvGrade.setBackgroundResource(R.drawable.bb_point_custmer_green);
                                    } else {
                                        //그외 등급은 등급명을 텍스트로 표시
                                        binding.tvGrade.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        // Any other grade, for example "vip", gets a wrap-content
                                        // default badge that shows the grade name as text.
                                        binding.tvGrade.setBackgroundResource(R.drawable.bb_badge_default);
                                        binding.tvGrade.setText(grade);
                                        // Layout params were changed directly on the object, so a
                                        // layout pass must be requested for the new height to take
                                        // effect.
                                        binding.tvGrade.requestLayout();

                                    }

                                }
                            } else {
                                SLog.d("NavigationFragment_callNavigationData", "Null");
                            }
                        }


                    } else {
                        SLog.d("NavigationFragment_callNavigationData", "Not success");
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }

            // A failed request only logs; the drawer keeps whatever profile it last showed.
            @Override
            public void onFailure(Call<MemberProfile> call, Throwable t) {
                // Log error
                SLog.e("NavigationFragment_callNavigationData", t.toString());
            }
        });
    }

    /**
     * Click handler that dispatches on the view id. onViewCreated passes this fragment to the
     * binding through setFragment.
     */
    public void clickItem(View view) {
        switch (view.getId()) {
            // One button both logs in and logs out, depending on AppUtils.isAppLogin.
            case R.id.buttonLogoutLogin:
                if (AppUtils.isAppLogin(context)) {
                    clickLogout(view);
                } else {
                    clickLogin(view);
                }
                break;
            case R.id.navClaim:
                trackEvent("LNB", "APP_COMMON", "개인정보 처리방침", "개인정보 처리방침");
                try {
                    // Appends the common web view parameters, using "?" as the separator, to the
                    // privacy notice URL. The drawer is not closed in this case.
                    String param = CommonUtils.getWebViewCommonParaLite(context, "?");
                    AppUtils.moveAppLink(context, "3", ServerConfig.NoticeUserInfo + param, "개인정보 처리방침", "");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navServiceLayout:
                trackEvent("LNB", "APP_COMMON", "앱 서비스 이용약관", "앱 서비스 이용약관");
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                // Uses the fragment's own startActivityForResult and header "hidden", and sets no
                // transition override, unlike the web view helper.
                Intent subIntent = new Intent(context, SubWebViewActivity.class);
                subIntent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/setting/agreeAppService.do");
                subIntent.putExtra("TITLE", "앱 서비스 이용약관");
                subIntent.putExtra("HEADER", "hidden");
                startActivityForResult(subIntent, 411);
                break;
            case R.id.navBenefitCoupon:
                //혜택함 쿠폰
                trackEvent("LNB", "APP_COMMON", "LNB-BenefitsCoupon", "쿠폰");
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                // Same path as the next two cases; only tabNum differs, with 3 here, 1 for
                // participation and 2 for video.
                AppUtils.moveAppLink(context, "1", "/renew/mypage/benefits/main.do?tabNum=3", "혜택함", "");
                break;
            case R.id.navBenefitParticipation:
                //혜택함 참여적립
                trackEvent("LNB", "APP_COMMON", "LNB-BenefitsParticipation", "참여적립");
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                AppUtils.moveAppLink(context, "1", "/renew/mypage/benefits/main.do?tabNum=1", "혜택함", "");
                break;
            case R.id.navBenefitVideo:
                //혜택함 영상적립
                trackEvent("LNB", "APP_COMMON", "LNB-BenefitsVideo", "영상적립");
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                AppUtils.moveAppLink(context, "1", "/renew/mypage/benefits/main.do?tabNum=2", "혜택함", "");
                break;
            case R.id.navQuiz:
                //뷰포퀴즈
                trackEvent("LNB", "APP_COMMON", "뷰포퀴즈", "뷰포퀴즈");
                try {
                    // Closes with animation, where most other web page cases close without it.
                    close(true);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    AppUtils.moveAppLink(context, "1", "/renew/quiz/main.do", "뷰티포인트 행운퀴즈", "");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navEvent:
                //이벤트
                trackEvent("LNB", "APP_COMMON", "이벤트", "이벤트");
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    openSubWebView("/renew/customer/appevent/eventList.do", "이벤트", "home");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            // Two view ids share one handler.
            case R.id.navBtnSwitch:
            case R.id.navBeautySwitchPoint:
                trackEvent("LNB", "APP_COMMON", "전환하기", "전환하기");
                // The screen starts at once, and the drawer close is posted 250 ms later.
                // ServerConfig.bpExchange is passed as-is, without openSubWebView's base-URL rule.
                if (AppUtils.isAppLogin(context)) {
                    //화면 이동 후 네비게이션 닫기
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                close(false);
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    }, 250);
                    //뷰티포인트 전환
                    Intent switchIntent = new Intent(context, SubWebViewActivity.class);
                    switchIntent.putExtra("URL", ServerConfig.bpExchange);
                    switchIntent.putExtra("TITLE", "전환하기");
                    switchIntent.putExtra("HEADER", "home");
                    ((Activity) context).startActivityForResult(switchIntent, 411);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    AppUtils.showLoginDialog(context);
                }
                break;
            case R.id.navTheZoomHome:
                trackEvent("LNB", "APP_COMMON", "써봐야안다 DIY", "써봐야안다 DIY");
                // A compile-time flag in AppConstants chooses between an in-app web view and an
                // external browser reached after a confirmation dialog.
                if (AppConstants.isRewardPalleteInnerWebview) {
                    try {
                        close(false);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        Intent zoomIntent = new Intent(context, SubWebViewActivity.class);
                        zoomIntent.putExtra("URL", ServerConfig.TheZoomHomeTesting + "&utm_source=beautypoint&utm_medium=app&utm_campaign=rewardpalette");
                        zoomIntent.putExtra("TITLE", "써봐야안다 DIY");
                        zoomIntent.putExtra("HEADER", "home");
                        ((Activity) context).startActivityForResult(zoomIntent, 411);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else {
                    //확인 팝업 후 외부 브라우저로 이동
                    try {
                        // The external URL appends fixed campaign parameters and the stored
                        // session key. It is built before the dialog appears.
                        String url = ServerConfig.TheZoomHomeTesting + "&utm_source=beautypoint&utm_medium=app&utm_campaign=rewardpalette" + "&sessionKey=" + AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();

                        CommonDialog.Builder builder = new CommonDialog.Builder(context);
                        // The dialog button dismisses first and then opens the URL with
                        // ACTION_VIEW. If no app can handle it, the ActivityNotFoundException is
                        // caught and logged.
                        CommonUtils.showDialog(builder, Boolean.FALSE, R.string.TheZoom_Popup, android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                builder.setDismiss();
                                try {
                                    Uri uri = Uri.parse(url);

                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                        });

                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
                break;
            // Repeats the moveMyBeauty flow: login gate, animated close, then a 250 ms delayed
            // route to the main host or the "MYPAGE" app link.
            case R.id.navProfileConstraint:
                trackEvent("LNB", "APP_COMMON", "나의 뷰티활동", "나의 뷰티활동");
                try {
                    if (AppUtils.isAppLogin(context)) {
                        close(true);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mainCallback != null) {
                                    mainCallback.onMainMyPage("");
                                } else {
                                    try {
                                        AppUtils.moveAppLink(context, "2", "MYPAGE", "", "");
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                }
                            }
                        }, 250);
                    } else {
                        AppUtils.showLoginDialog(context);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.layoutNaviHealth:
                //뷰티 인플루언서
                trackEvent("LNB", "APP_COMMON", "뷰티인플루언서", "뷰티인플루언서");
                try {
                    // This case needs no login; it closes with animation and opens the app-link
                    // path.
                    close(true);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    AppUtils.moveAppLink(context, "1", "/renew/copick/main.do", "뷰티 인플루언서", "");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navLetsWalk:
                //렛츠워크
                trackEvent("LNB", "APP_COMMON", "렛츠워크", "렛츠워크");
                // When logged in, the drawer closes and one of two destinations is chosen from the
                // local day.
                if (AppUtils.isAppLogin(context)) {
                    String localDay = AppUtils.getLocalDay();
                    boolean isEventClosed;
                    // Close and the date parse share one try block. Either failing sets
                    // isEventClosed to false, which leads to the step-count screen.
                    try {
                        close(false);
                        //20220801 이후에는 종료 안내 페이지로 이동
                        isEventClosed = 20220801 - Integer.parseInt(localDay) <= 0;
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        isEventClosed = false;
                    }
                    // The day string from AppUtils.getLocalDay is parsed as an int and compared
                    // with a fixed cutoff. A day equal to or after the cutoff makes the result
                    // true and opens the closing-notice page.
                    if (isEventClosed) {
                        AppUtils.moveAppLink(context, "1", "/renew/step/counter/event/closeLetswalk.do", "렛츠워크", "");
                    } else {
                        StepCountHelper.moveHealth(context, false, true);
                    }
                } else {
                    AppUtils.showLoginDialog(context);
                }
                break;
            // Two view ids share the gift handler. The gift URL is passed as-is, the same way as
            // the exchange URL above.
            case R.id.navBtnGether:
            case R.id.navPresent:
                trackEvent("LNB", "APP_COMMON", "선물하기", "선물하기");
                //선물하기
                if (AppUtils.isAppLogin(context)) {
                    try {
                        close(false);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    Intent giftIntent = new Intent(context, SubWebViewActivity.class);
                    giftIntent.putExtra("URL", ServerConfig.bpGift);
                    giftIntent.putExtra("TITLE", "선물하기");
                    giftIntent.putExtra("HEADER", "home");
                    ((Activity) context).startActivityForResult(giftIntent, 411);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    AppUtils.showLoginDialog(context);
                }
                break;
            case R.id.navPoint:
                //이벤트 태깅
                trackEvent("LNB", "APP_COMMON", "나의 뷰티포인트", "나의 뷰티포인트");
                //로그인 체크
                try {
                    // Opens the same point detail page as movePointHistory, but closes with
                    // animation.
                    if (AppUtils.isAppLogin(context)) {
                        try {
                            close(true);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        openSubWebView("/renew/mypage/myPoint.do", "뷰티포인트 상세내역 조회", "home");
                    } else {
                        AppUtils.showLoginDialog(context);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.btnReview:
                //이벤트 태깅
                trackEvent("LNB", "APP_COMMON", "리뷰", "리뷰");
                // Reviews need no login. The route runs 250 ms after the animated close, through
                // the main host or the "REVIEW" app link.
                try {
                    close(true);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mainCallback != null) {
                                mainCallback.onMainReview();
                            } else {
                                try {
                                    AppUtils.moveAppLink(context, "2", "REVIEW", "", "");
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }

                        }
                    }, 250);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navSmartReceipt:
                //스마트 영수증
                trackEvent("LNB", "APP_COMMON", "스마트 영수증", "스마트 영수증");
                // Opens the purchase history path through an app link, not through openSubWebView
                // as movePurchaseHistory does.
                if (AppUtils.isAppLogin(context)) {
                    try {
                        close(false);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    AppUtils.moveAppLink(context, "1", "/renew/mypage/myPurchaseHistory.do", "스마트 영수증", "");
                } else {
                    AppUtils.showLoginDialog(context);
                }
                break;
            case R.id.navSurvey:
                //뷰포설문
                trackEvent("LNB", "APP_COMMON", "뷰포설문", "뷰포설문");
                // Separate try blocks, so a failing close still opens the survey page.
                try {
                    close(false);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    openSubWebView("/renew/survey/mainNew.do", "뷰포설문", "home");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navTopAlarmBtn:
                trackEvent("LNB", "APP_COMMON", "알림", "알림");
                try {
                    // When AppUtils.isNativeUpdate reports that this screen needs an update, an
                    // update dialog replaces navigation. The event has already been tracked, and
                    // the drawer stays open.
                    if (AppUtils.isNativeUpdate(context, "IN_BOX")) {
                        AppUtils.showUpdateDialog(context);
                        return;
                    }
                    try {
                        //알림함 확인 시각 저장
                        long now = System.currentTimeMillis();
                        // Saves the current time as 14 digits in yyyyMMddHHmmss form.
                        // callNavigationData sends that value back as the last inbox check time.
                        Date nowDate = new Date(now);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        SLog.i("NavigationFragment_inbox_now_date", simpleDateFormat + "");
                        AppPreferences.getInstance(context).setPREF_NAV_INBOX_TIME(simpleDateFormat.format(nowDate));

                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        close(false);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    // Uses a plain startActivity, so no result returns to this screen.
                    Intent intent = new Intent(context, InboxRenewActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navClose:
                trackEvent("LNB", "APP_COMMON", "LNB 닫기", "LNB 닫기");
                try {
                    // Goes through close, so both callbacks run and isOpen becomes false.
                    close(true);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navTopHomeIv:
                trackEvent("LNB", "APP_COMMON", "LNB 홈", "LNB 홈");
                try {
                    // After the animated close, the main screen opens 250 ms later through the
                    // "MAIN" app link, whatever the host is.
                    close(true);
                    //Main Page refresh
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.moveAppLink(context, "2", "MAIN", "", "");
                        }
                    }, 250);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.navTopSettingIv:
                trackEvent("LNB", "APP_COMMON", "설정", "설정");

                // An update check comes before opening settings and returns early. No drawer close
                // happens in either path.
                if (AppUtils.isNativeUpdate(context, "SETTING")) {
                    AppUtils.showUpdateDialog(context);
                    return;
                }

                try {
                    startActivity(new Intent(context, SettingActivity.class));
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

                break;
            default:
                break;
        }
    }


    /**
     * Checks the stored login flag for exactly "Y", not AppUtils.isAppLogin. A confirmation dialog
     * comes before the logout request.
     */
    public void clickLogout(View view) {
        //로그인 되어있는 상태만 로그아웃 처리 가능
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
            trackEvent("LNB", "APP_COMMON", "LNB 로그아웃", "LNB 로그아웃");

            try {
                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                // The dialog cannot be dismissed by tapping outside it; only the two buttons close
                // it.
                builder.setCancelAble(Boolean.FALSE);
                builder.setMsg(R.string.logout_msg);

                builder.setNegativeBtn(R.string.cancel, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.setDismiss();
                    }
                });
                builder.setPositiveBtn(R.string.ok, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The loading indicator appears before the request. Each of callLogout's
                        // response paths hides it again.
                        if (mainCallback != null) {
                            mainCallback.onShowLoading();
                        }
                        callLogout();
                        builder.setDismiss();
                    }
                });
                builder.create().show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Opens the login screen only when the stored flag is not "Y", which includes null.
     */
    public void clickLogin(View view) {

        //로그인 되어있지 않은 상태만 로그인 처리 가능
        if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
            trackEvent("LNB", "APP_COMMON", "LNB 로그인", "LNB 로그인");
            startActivity(new Intent(context, LoginActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
    }

    /**
     * Opens the "MYPAGE" app link without a login check and without closing the drawer.
     */
    public void clickProfileImg(View view) {
        //이벤트 태깅
        trackEvent("LNB", "APP_COMMON", "마이페이지", "마이페이지");
        try {
            AppUtils.moveAppLink(context, "2", "MYPAGE", "", "");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


    /**
     * Marks the drawer open and scrolls its content back to the top.
     */
    public void setScrollTop() {
        isOpen = true;
        binding.svNavigation.scrollTo(0, 0);
        SLog.i("LNB_IS_OPEN_NF", isOpen + "");
    }

    /**
     * Clears isOpen and notifies both listeners. mainCallback always gets false, whatever
     * hasAnimate is. Exceptions are not caught here, so callers wrap the call.
     */
    public void close(boolean hasAnimate) {
        isOpen = false;
        if (closeListener != null) {
            closeListener.onClosed(hasAnimate);
        }

        if (mainCallback != null) {
            mainCallback.onCloseDrawer(false);
        }
    }

    /**
     * Builds the instance with the no-argument constructor and an empty argument bundle, so
     * closeListener stays null.
     */
    public static NavigationFragment newInstance() {
        SLog.i("NavigationFragmentLifeCycle  : newInstance");
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only logs and defers to the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SLog.i("NavigationFragmentLifeCycle  : onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Supplies the drawer layout id to BaseDataBindingFragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    public void onPause() {
        super.onPause();
        SLog.i("NavigationFragmentLifeCycle  : onPause");
    }

    /**
     * When logged in, the asynchronous profile fetch starts, and changeView runs right after it.
     * The view is therefore rebuilt before the profile reply updates the binding.
     */
    @Override
    public void onResume() {
        super.onResume();
        SLog.i("NavigationFragmentLifeCycle  : onResume");
        if (AppUtils.isAppLogin(context)) {

            getBenefitStepCount();
        } else {
            // The logged-out path clears the bound profile before changeView shows the logged-out
            // layout.
            binding.setData(null);
        }

        changeView();
    }

    @Override
    public void onStop() {
        super.onStop();
        SLog.i("NavigationFragmentLifeCycle  : onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setFragment exposes this fragment to the binding, which is how clickItem and the other
        // click methods are reached.
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
        SLog.i("NavigationFragmentLifeCycle  : onViewCreated");

        // The three instanceof checks are independent; one host that matches several types fills
        // each matching field.
        try {
            //main인 경우에만  main관련 callback 적용
            if (this.activity instanceof MainListener) {
                this.mainCallback = (MainListener) this.activity;
            }
            if (this.activity instanceof SubWebViewActivity) {
                this.subWebViewActivity = (SubWebViewActivity) this.activity;
            }
            if (this.activity instanceof HealthCareMainActivity) {
                SLog.i("NavigationFragmentLifeCycle  : HealthCareMainActivity enter!!");
                healthCareActivity = (HealthCareMainActivity) this.activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        //retrofit instance
        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the logging interceptor records nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // One-minute connect, read and write timeouts. MPMInterceptor is added as a network
        // interceptor, and logging as an application interceptor.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor).build();

        // The base URL is the same BASE_API_URL that openSubWebView puts in front of relative
        // paths. Gson turns replies into MemberProfile objects.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(HandsetApiService.class);
        new LoadingDialog(context);
        // Set here, so a SessionKeyTask started before onViewCreated would get a null listener.
        sessionListener = this;

    }

    /**
     * onClosed receives the animation flag passed to close, and onInBoxed receives the inbox flag
     * from the profile reply.
     */
    public interface NavigationCallback {
        void onClosed(boolean hasAnimate);

        void onInBoxed(String inbox_yn);
    }

    /**
     * Stores the key only on success, so later profile and logout requests read it from
     * preferences. On failure the previous key is kept.
     */
    @Override
    public void onSessionKey(Boolean isSuccess, String sessionKey, Boolean isLoginRedirect) {
        if (isSuccess) {
            SLog.d("세션키 성공 :::");
            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
        }
    }
}
