/*
 * Shows the top banners from the shared main data in a looping, auto-advancing pager.
 * onViewCreated reads the banner list from MainDataHolder and, when it has items, setupBannerPager
 * builds a BannerPagerAdapter and wires up the indicator and tap handling. onResume and onPause
 * start and stop the pager's timer, but only once an adapter exists and there is more than one
 * banner. A tap opens the banner's link through AppUtils.moveAppLink and then sends an analytics
 * event; each step catches and logs its own exceptions instead of failing.
 */
package com.alvobex.handset.e.a.d.c.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.HomeMainBannerBinding;
import com.alvobex.handset.dto.TopBanner;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.LoopViewPager;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class BannerFragment extends BaseDataBindingFragment<HomeMainBannerBinding> {

    private List<TopBanner> bannerList;
    private BannerPagerAdapter bannerAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        // Both fields are reset so a recreated view never reuses an earlier list or adapter; the
        // lifecycle methods treat a null adapter as meaning no pager was set up.
        bannerAdapter = null;
        bannerList = null;

        // Any failure while reading the shared data, such as a missing main data object, leaves
        // bannerList null, so no pager is built.
        try {
            bannerList = MainDataHolder.getInstance().getMainDataObject().getBannerTopList();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            if (bannerList != null && bannerList.size() > 0) {
                setupBannerPager();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The adapter check also protects bannerList, because the adapter is only created from
            // a non-empty list; a single banner has nothing to rotate, so no timer runs for it.
            if (bannerAdapter != null && bannerList.size() > 1) {
                binding.mainBannerPager.startTimer();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            if (bannerAdapter != null && bannerList.size() > 1) {
                binding.mainBannerPager.stopTimer();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public static BannerFragment newInstance() {
        BannerFragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setupBannerPager() {
        try {
            bannerAdapter = new BannerPagerAdapter(context, bannerList);
            binding.mainBannerPager.setAdapter(bannerAdapter, true, bannerList.size());
            binding.mainBannerPager.setBoundaryCaching(true);
            // Keeping as many offscreen pages as there are banners keeps every page alive; with 4
            // banners, none is rebuilt while swiping.
            binding.mainBannerPager.setOffscreenPageLimit(bannerList.size());

            // The indicator is shown and linked to the pager and click view only when there is
            // more than one page; with a single banner it is hidden and a fake drag is begun on
            // the pager instead.
            if (bannerList.size() > 1) {
                binding.mainBannerIndicator.setVisibility(View.VISIBLE);
                binding.mainBannerIndicator.setViewPager(binding.mainBannerPager);
                binding.mainBannerIndicator.setClickView(binding.mainBannerClick);
            } else {
                binding.mainBannerIndicator.setVisibility(View.GONE);
                binding.mainBannerPager.beginFakeDrag();
            }

            binding.mainBannerPager.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        String strGbn = "";
                        String strUrl = "";
                        String strTitle = "";

                        // The strings keep their empty defaults when the list is missing or a
                        // field is null, so moveAppLink always receives non-null values.
                        if (bannerList != null && bannerList.size() > 0) {
                            try {
                                // The link kind is converted in its own try block, so a failure
                                // here still lets the URL and title be read.
                                strGbn = Integer.toString(bannerList.get(position).getLinkPathKind());
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            strUrl = bannerList.get(position).getLinkUrl() != null ? bannerList.get(position).getLinkUrl() : "";
                            strTitle = bannerList.get(position).getTitle() != null ? bannerList.get(position).getTitle() : "";
                        }

                        // The link opens before analytics runs, so a failure in tracking cannot
                        // stop the navigation.
                        AppUtils.moveAppLink(context, strGbn, strUrl, strTitle, "");

                        try {
                            GoogleAnalyticsHelper analyticsHelper = new GoogleAnalyticsHelper(context);
                            // The label joins the 1-based position and the title; tapping the
                            // first banner titled Sale sends T_1_Sale.
                            analyticsHelper.sendEvent(
                                    "\uba54\uc778",
                                    "APP_MAIN",
                                    "\uc0c1\ub2e8 \ub760\ubc30\ub108",
                                    "T_" + (position + 1) + "_" + strTitle);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_banner;
    }
}
