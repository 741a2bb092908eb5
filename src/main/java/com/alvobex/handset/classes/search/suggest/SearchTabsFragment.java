/*
 * Hosts a two-page ViewPager of search fragments, RecommendSearchFragment first and
 * RecentSearchFragment second, linked to a SmartTabLayout so that tapping or swiping changes the
 * page. onViewCreated binds the views, builds the pager adapter and tab strip, then moves to the
 * start tab stored by newInstance. Each page change sends an analytics event naming the tab just
 * chosen.
 */
package com.alvobex.handset.classes.search.suggest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.classes.search.adapter.SearchFragmentAdapter;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SearchTabsFragment extends Fragment {

    private Context mContext;

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    private SearchFragmentAdapter tabAdapter;
    private LinearLayout tabStrip;

    public SearchTabsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;

        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
        }
    }

    /**
     * Stores the starting tab index under "startTab"; onViewCreated reads it without a null check,
     * so the fragment is expected to come from this factory.
     */
    public static SearchTabsFragment newInstance(int startTab) {
        SearchTabsFragment f = new SearchTabsFragment();

        Bundle args = new Bundle();
        args.putInt("startTab", startTab);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_search_tabs, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        placeholder();
        setupTabs();

        // Runs after setupTabs because the pager needs its adapter first; index 0 is already the
        // current page, so only a nonzero value moves it.
        if (getArguments().getInt("startTab") != 0) {
            viewPager.setCurrentItem(getArguments().getInt("startTab"));
        }
    }

    private void placeholder() {
    }

    private void setupTabs() {
        try {
            tabAdapter = new SearchFragmentAdapter(getChildFragmentManager(), mContext);

            tabAdapter.addFragment("추천검색어", RecommendSearchFragment.newInstance());
            tabAdapter.addFragment("최근검색어", RecentSearchFragment.newInstance());

            viewPager.setAdapter(tabAdapter);
            // A limit of 2 exceeds the two pages, so both tab fragments stay created while the
            // user switches between them.
            viewPager.setOffscreenPageLimit(2);

            // Attach ViewPager to SmartTabLayout
            tabLayout.setViewPager(viewPager);

            // The tab layout's first child is cast to the strip that holds the tab views and
            // passed to CommonUtils to style the titles; this depends on the layout's internal
            // child order.
            tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            CommonUtils.changeTabTitleNormal(mContext, tabStrip);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Because this listener is added before onViewCreated applies a nonzero start tab,
                // that jump also sends an event, while the initial first page sends none;
                // positions other than 0 and 1 are ignored.
                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        try {
                            new GoogleAnalyticsHelper(mContext).sendEvent("통합검색^탭", "APP_SEARCH_TAB", "통합검색탭", "추천검색어");

                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    } else  if (position == 1) {
                        try {
                            new GoogleAnalyticsHelper(mContext).sendEvent("통합검색^탭", "APP_SEARCH_TAB", "통합검색탭", "최근검색어");

                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * Ids come from home_fragment_search_tabs, and both views must be bound before setupTabs uses
     * them.
     */
    private void bindViews(View view) {
        tabLayout = (SmartTabLayout) view.findViewById(R.id.stl_hsft_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.vp_hsft_search);
    }

}
