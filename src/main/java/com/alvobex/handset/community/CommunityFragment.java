/*
 * Builds the community pager in three steps. onViewCreated picks the start tab, loadTabOrder asks
 * the server for the order and the names, and setupPager makes one page per known type with only
 * the start page flagged "Y". tabTypes and pages are parallel lists, and selectTab, getPage, the
 * room relays and onPageResult all find their page through them. Page changes go through
 * pageVisible, so each page learns whether it is the shown one. A selectTab that arrives before
 * its page exists is held in pendingTab and used by setupPager.
 */
package com.alvobex.handset.community;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.beauty.response.TabListResponse;
import com.alvobex.handset.binding2.CommunityBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment;
import com.alvobex.handset.classes.main.community.viewing.ViewingPageFragment;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment;
import com.alvobex.handset.survey.SurveyPageFragment;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Community tab of the main screen: a pager of the look list, beauty rooms, beauty Q&A and survey
 * pages. The tab order and names come from /renew/main/communityTabJson.do (type codes look, room,
 * qna, survey); without an answer the pages keep that order and the app's titles. The host activity relays the pages'
 * QnaTabListener calls here.
 */
public class CommunityFragment extends BaseDataBindingFragment<CommunityBinding> {

    /**
     * Type codes the server sends in typeCd. isKnownTab accepts only these four; any other code is
     * dropped.
     */
    public static final String TAB_LOOK = "look";
    public static final String TAB_ROOM = "room";
    public static final String TAB_QNA = "qna";
    public static final String TAB_SURVEY = "survey";

    /**
     * Parallel to pages: tabTypes.get(i) is the type of pages.get(i) and of pager position i.
     * setupPager clears and refills both lists together.
     */
    private final List<String> tabTypes = new ArrayList<>();
    /**
     * Server names keyed by type code, filled only from a non-empty typeNm. The map is never
     * cleared, so a name from an earlier answer stays.
     */
    private final java.util.Map<String, String> tabNames = new java.util.HashMap<>();
    private final List<Fragment> pages = new ArrayList<>();
    private QnaTabFragment pagerAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Tab to open first: it comes from AppUtils.getCommunityStartTab and is overridden by a
     * non-empty "startTab" argument.
     */
    private String startTab;
    /**
     * A tab that selectTab could not show yet. setupPager prefers it over startTab and then clears
     * it.
     */
    private String pendingTab;
    /**
     * Full spacer height, set once the spacer has been laid out; onEmptyShow animates back to it.
     */
    private int emptyHeight;
    /**
     * True from the start to the end of a spacer animation; it is read through getEmptyBool.
     */
    private boolean emptyAnimating = false;

    /**
     * The start tab travels in the arguments; null or "" leaves the default from AppUtils.
     */
    public static CommunityFragment newInstance(String startTab) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putString("startTab", startTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_community;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
        loadingDialog = new LoadingDialog(context);
        startTab = AppUtils.getCommunityStartTab();
        if (getArguments() != null && getArguments().getString("startTab") != null
                && !"".equals(getArguments().getString("startTab"))) {
            startTab = getArguments().getString("startTab");
        }
        // post delays the work until the spacer has been laid out, so its height is the measured
        // one rather than 0.
        binding.communityEmpty.post(new Runnable() {
            @Override
            public void run() {
                // The spacer keeps the pages below the main header, which lies over the tab.
                if (activity instanceof MainListener && ((MainListener) activity).getHeaderHeight() > 0) {
                    ViewGroup.LayoutParams params = binding.communityEmpty.getLayoutParams();
                    params.height = ((MainListener) activity).getHeaderHeight();
                    binding.communityEmpty.setLayoutParams(params);
                    emptyHeight = params.height;
                } else {
                    // Without a header height from the host, the spacer's own laid-out height
                    // becomes the full size.
                    emptyHeight = binding.communityEmpty.getHeight();
                }
            }
        });
        loadTabOrder();
    }

    /** Asks the server for the tab order, then builds the pager. */
    private void loadTabOrder() {
        // The dialog shown here is hidden on every path just before setupPager runs.
        onShowCommunityLoading();
        try {
            // A Retrofit client with Gson conversion is built against BASE_API_URL for this single
            // call.
            HandsetApiService apiService = new Retrofit.Builder()
                    .baseUrl(ServerConfig.BASE_API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(HandsetApiService.class);
            AppPreferences prefs = AppPreferences.getInstance(context);
            apiService.callCommunityOrderObject(prefs.getPREF_APP_CSTMID(), prefs.getPREF_APP_UCSTMID(), prefs.getPREF_APP_SESSIONKEY())
                    .enqueue(new Callback<TabListResponse>() {
                        @Override
                        public void onResponse(Call<TabListResponse> call, Response<TabListResponse> response) {
                            // The order starts empty; if anything below fails, it stays empty and
                            // setupPager uses the default order.
                            List<String> order = new ArrayList<>();
                            try {
                                TabListResponse body = response.body();
                                if (response.isSuccessful() && body != null && body.getTabList() != null) {
                                    for (TabListResponse.Tab tab : body.getTabList()) {
                                        // Example: tabs qna, look, foo, qna give the order [qna,
                                        // look], because foo is unknown and the second qna is a
                                        // duplicate. Types the server leaves out get no page.
                                        if (tab.getTypeCd() != null && isKnownTab(tab.getTypeCd()) && !order.contains(tab.getTypeCd())) {
                                            order.add(tab.getTypeCd());
                                            if (tab.getTypeNm() != null && !"".equals(tab.getTypeNm())) {
                                                tabNames.put(tab.getTypeCd(), tab.getTypeNm());
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Entries added before the exception are kept in their order.
                                SLog.e(e.toString());
                            }
                            onHideCommunityLoading();
                            setupPager(order);
                        }

                        @Override
                        public void onFailure(Call<TabListResponse> call, Throwable t) {
                            SLog.e(t.toString());
                            onHideCommunityLoading();
                            setupPager(new ArrayList<String>());
                        }
                    });
        } catch (Exception e) {
            // Building the client or enqueueing the call can throw; in that case the pager gets
            // the default order.
            SLog.e(e.toString());
            onHideCommunityLoading();
            setupPager(new ArrayList<String>());
        }
    }

    private static boolean isKnownTab(String type) {
        return TAB_LOOK.equals(type) || TAB_ROOM.equals(type) || TAB_QNA.equals(type) || TAB_SURVEY.equals(type);
    }

    private void setupPager(List<String> order) {
        // The answer can arrive after the view is destroyed or the fragment is detached, and then
        // nothing is built.
        if (binding == null || !isAdded()) {
            return;
        }
        // An empty order falls back to the fixed order look, room, qna, survey.
        if (order.isEmpty()) {
            order.add(TAB_LOOK);
            order.add(TAB_ROOM);
            order.add(TAB_QNA);
            order.add(TAB_SURVEY);
        }
        // Example: if startTab is "qna" but the server sent [look, room], first becomes look,
        // which is order.get(0).
        String first = pendingTab != null ? pendingTab : startTab;
        if (!order.contains(first)) {
            first = order.get(0);
        }
        pendingTab = null;
        tabTypes.clear();
        pages.clear();
        // A new adapter is made on each build, and titles and pages are added to it in tab order.
        pagerAdapter = new QnaTabFragment(getChildFragmentManager(), context);
        for (String type : order) {
            // Only the page of first is created with "Y"; every other page gets "N".
            String startYN = type.equals(first) ? "Y" : "N";
            Fragment page;
            int title;
            switch (type) {
                case TAB_ROOM:
                    page = BeautyRoomPageFragment.newInstance(startYN);
                    title = R.string.community_tab_beauty_room;
                    break;
                case TAB_QNA:
                    page = BeautyQnaPageFragment.newInstance(startYN, "");
                    title = R.string.community_tab_beauty_qna;
                    break;
                case TAB_SURVEY:
                    page = SurveyPageFragment.newInstance(startYN);
                    title = R.string.community_tab_survey;
                    break;
                // Only the four known codes reach this switch, so the default case is the look
                // page.
                default:
                    page = ViewingPageFragment.newInstance(startYN);
                    title = R.string.community_tab_viewing;
                    break;
            }
            tabTypes.add(type);
            pages.add(page);
            // The server's tab name wins; the app's own title stands in when it sent none.
            if (tabNames.containsKey(type)) {
                pagerAdapter.addFragment(tabNames.get(type), page);
            } else {
                pagerAdapter.addFragment(title, page);
            }
        }
        binding.communityPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so the pager keeps every page instead of destroying
        // off-screen ones.
        binding.communityPager.setOffscreenPageLimit(pages.size());
        binding.communityTab.setViewPager(binding.communityPager);
        // Every later page change, whether by swipe or by setCurrentItem, runs pageVisible.
        binding.communityPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageVisible(position);
            }
        });
        // indexOf cannot return -1 here, because first was checked against order above.
        binding.communityPager.setCurrentItem(tabTypes.indexOf(first), false);
    }

    /** Tells each page whether it is the shown one, so only that page loads. */
    private void pageVisible(int position) {
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.get(i);
            boolean visible = i == position;
            // A failure in one page is logged, and the loop goes on to the next page.
            try {
                if (page instanceof ViewingPageFragment) {
                    // A look page that is being hidden closes its layer popup first.
                    if (!visible) {
                        ((ViewingPageFragment) page).closeLayerPopup();
                    }
                    ((ViewingPageFragment) page).fragmentVisible(visible);
                } else if (page instanceof BeautyRoomPageFragment) {
                    ((BeautyRoomPageFragment) page).fragmentVisible(visible);
                } else if (page instanceof BeautyQnaPageFragment) {
                    ((BeautyQnaPageFragment) page).fragmentVisible(visible);
                } else if (page instanceof SurveyPageFragment) {
                    ((SurveyPageFragment) page).fragmentVisible(visible);
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /** Shows the page of the given type (look, room, qna, survey). */
    public void selectTab(String type) {
        // The index is -1 while the pager is not built or when the type has no page. The type is
        // then remembered for the next setupPager.
        int index = tabTypes.indexOf(type);
        if (binding == null || index < 0) {
            pendingTab = type;
            return;
        }
        binding.communityPager.setCurrentItem(index, false);
    }

    public String getCurrentTab() {
        if (binding == null || tabTypes.isEmpty()) {
            // Before the pager exists, the answer is the tab that will be opened.
            return pendingTab != null ? pendingTab : startTab;
        }
        return tabTypes.get(binding.communityPager.getCurrentItem());
    }

    private Fragment getPage(String type) {
        int index = tabTypes.indexOf(type);
        // Returns null for a type the server left out. Callers test the result with instanceof,
        // which is false for null.
        return index < 0 ? null : pages.get(index);
    }

    /** Reloads every page after a login or logout. */
    public void onLoginChanged() {
        // Each page type has its own reload call; the Q&A page reloads with its current seq.
        for (Fragment page : pages) {
            try {
                if (page instanceof ViewingPageFragment) {
                    ((ViewingPageFragment) page).onLoginChanged();
                } else if (page instanceof BeautyRoomPageFragment) {
                    ((BeautyRoomPageFragment) page).setLoginReloadPage();
                } else if (page instanceof BeautyQnaPageFragment) {
                    ((BeautyQnaPageFragment) page).onLoginChanged(((BeautyQnaPageFragment) page).getQnASeq());
                } else if (page instanceof SurveyPageFragment) {
                    ((SurveyPageFragment) page).onLoginChanged();
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /** Closes an open layer popup of the look page. */
    public void closeLayerPopup() {
        Fragment page = getPage(TAB_LOOK);
        if (page instanceof ViewingPageFragment) {
            ((ViewingPageFragment) page).closeLayerPopup();
        }
    }

    /** Write button: the Q&A page starts its own write screen. Returns false for other pages. */
    public boolean writeOnCurrentPage() {
        // Before the build, getCurrentTab may name a tab with no page; getPage then returns null
        // and the method returns false.
        Fragment page = getPage(getCurrentTab());
        if (page instanceof BeautyQnaPageFragment) {
            ((BeautyQnaPageFragment) page).writeBeautyQnA();
            return true;
        }
        return false;
    }

    public void onBtRoomCntChange(String roomCode, String joinCnt, String postCnt) {
        Fragment page = getPage(TAB_ROOM);
        if (page instanceof BeautyRoomPageFragment) {
            ((BeautyRoomPageFragment) page).onListCntChange(roomCode, joinCnt, postCnt);
        }
    }

    public void onBtRoomImageHide(int position) {
        Fragment page = getPage(TAB_ROOM);
        if (page instanceof BeautyRoomPageFragment) {
            ((BeautyRoomPageFragment) page).onListImageHide(position);
        }
    }

    public void onBtRoomImageShow(int position) {
        Fragment page = getPage(TAB_ROOM);
        if (page instanceof BeautyRoomPageFragment) {
            ((BeautyRoomPageFragment) page).onListImageShow(position);
        }
    }

    /**
     * Results of the screens the pages start through the activity: 133 room detail, 156 all
     * rooms, 3342 look write (a saved look reloads the look list), 9893 Q&A write.
     */
    public void onPageResult(int requestCode, int resultCode, Intent data) {
        try {
            // Room detail (133) and all rooms (156) need a room page and result data; without
            // either, nothing happens.
            if (requestCode == 133 || requestCode == 156) {
                Fragment page = getPage(TAB_ROOM);
                if (!(page instanceof BeautyRoomPageFragment) || data == null) {
                    return;
                }
                BeautyRoomPageFragment roomPage = (BeautyRoomPageFragment) page;
                // "roomListReloadYN" = "Y" reloads the whole list for both codes. Otherwise only
                // 133 acts.
                if ("Y".equals(data.getStringExtra("roomListReloadYN"))) {
                    roomPage.setReloadPage();
                } else if (requestCode == 133) {
                    // A missing "itemPosition" reads as -1, which hides the transition view
                    // instead of showing a room.
                    int position = data.getIntExtra("itemPosition", -1);
                    if (position >= 0) {
                        roomPage.showBtRoomObject(position);
                    } else {
                        roomPage.hideTransView();
                    }
                }
            } else if (requestCode == ServerConfig.ACTIVITY_RESULT_VIEWING_WRITE && resultCode == 200) {
                // Reached only for ACTIVITY_RESULT_VIEWING_WRITE with resultCode 200, not
                // RESULT_OK.
                Fragment page = getPage(TAB_LOOK);
                if (page instanceof ViewingPageFragment) {
                    ((ViewingPageFragment) page).setReloadPage();
                }
            } else if (requestCode == 9893 && resultCode == android.app.Activity.RESULT_OK && data != null) {
                // The Q&A page reloads using the "sSeq" extra of the written post.
                Fragment page = getPage(TAB_QNA);
                if (page instanceof BeautyQnaPageFragment) {
                    ((BeautyQnaPageFragment) page).writeBeautyQnAReload(data.getStringExtra("sSeq"));
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    //*** QnaTabListener calls relayed by the host ***//

    public void onSwipeViewPager(boolean onOff) {
        if (binding != null) {
            // Passes the page's request on to the pager: false turns swiping off and true turns it
            // back on.
            binding.communityPager.setPagingEnabled(onOff);
        }
    }

    /**
     * emptyHeight is 0 until the posted runnable has run, so a call made before that animates the
     * spacer to 0.
     */
    public void onEmptyShow() {
        animateEmpty(emptyHeight);
    }

    public void onEmptyHide() {
        animateEmpty(0);
    }

    /**
     * Animates the spacer height from its current value to the target over 200 ms, setting the
     * layout params on each frame. Example: hiding from 120 runs 120 down to 0.
     */
    private void animateEmpty(int to) {
        if (binding == null) {
            return;
        }
        // The same params object is changed on every frame, and setLayoutParams makes the view lay
        // out again.
        final ViewGroup.LayoutParams params = binding.communityEmpty.getLayoutParams();
        int from = binding.communityEmpty.getHeight();
        // Nothing starts when the height already matches, so emptyAnimating stays false.
        if (from == to) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                binding.communityEmpty.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                emptyAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                emptyAnimating = false;
            }
        });
        animator.start();
    }

    public void onTabShow() {
        if (binding != null) {
            binding.communityTabArea.setVisibility(View.VISIBLE);
        }
    }

    public void onTabHide() {
        if (binding != null) {
            binding.communityTabArea.setVisibility(View.GONE);
        }
    }

    /** False while the spacer under the header is at rest, true while it moves. */
    public Boolean getEmptyBool() {
        // Boxes the primitive flag, so the value is never null.
        return emptyAnimating;
    }

    public void onShowCommunityLoading() {
        try {
            // Both loading methods check isShowing first, and they log and swallow any exception
            // from the dialog.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public void onHideCommunityLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed here, since the tab-order call may still be pending when the view
        // goes away.
        onHideCommunityLoading();
        super.onDestroyView();
    }
}
