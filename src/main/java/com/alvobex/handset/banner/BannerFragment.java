/*
 * Shows the bottom banner list held by MainDataHolder in a looping pager. onViewCreated reads the
 * list, falling back to an empty one, and calls setupBannerPager. That method builds the adapter,
 * shows the page indicator only when there is more than one banner, and makes a click open an app
 * link and send an analytics event. onResume and onPause start and stop the pager timer, but only
 * once an adapter exists and there are at least two banners.
 */
package com.alvobex.handset.banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.HomeSubBannerBinding;
import com.alvobex.handset.dto.BottomBanner;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.LoopViewPager;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseDataBindingFragment<HomeSubBannerBinding> {

	public static BannerFragment newInstance() {
		BannerFragment fragment = new BannerFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_sub_banner;
	}

	/**
	 * The same list instance is handed to pagerAdapter, so the pager pages and the click handler
	 * index one list; it is never null after onViewCreated.
	 */
	private List<BottomBanner> banners;
	/**
	 * Stays null unless setupBannerPager gets past construction; onPause and onResume use it to
	 * tell whether the pager was set up.
	 */
	private BannerPagerAdapter pagerAdapter;

	private void setupBannerPager() {
		try {
			pagerAdapter = new BannerPagerAdapter(context, banners);
			binding.subBannerPager.setAdapter(pagerAdapter, Boolean.TRUE, banners.size());
			binding.subBannerPager.setBoundaryCaching(true);
			binding.subBannerPager.setOffscreenPageLimit(banners.size());


			// Zero or one banner takes the else branch, where the indicator is hidden and never
			// attached to the pager or click view.
			if (banners.size() > 1) {
				binding.subBannerIndicator.setVisibility(View.VISIBLE);
				binding.subBannerIndicator.setViewPager(binding.subBannerPager);
				binding.subBannerIndicator.setClickView(binding.subBannerClick);
			} else {
				binding.subBannerIndicator.setVisibility(View.GONE);
				binding.subBannerPager.beginFakeDrag();
			}

			binding.subBannerPager.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					try {
						// The position indexes banners directly, so the pager's positions must
						// match this list's order.
						if (banners != null && banners.size() > 0) {
							String linkPathKind = "";
							try {
								// If reading the link kind fails, linkPathKind stays empty and the
								// link is still attempted with the URL and title.
								linkPathKind = Integer.toString(banners.get(position).getLinkPathKind());
							} catch(Exception e) {
								SLog.e(e.toString());
							}

							String linkUrl = "";
							if (banners.get(position).getLinkUrl() != null) {
								linkUrl = banners.get(position).getLinkUrl();
							}

							String title = "";
							if (banners.get(position).getTitle() != null) {
								title = banners.get(position).getTitle();
							}

							AppUtils.moveAppLink(context,linkPathKind,linkUrl,title,"");
							try {
								// The label is 1-based, so a click on position 0 with title "Sale"
								// is sent as "M_1_Sale"; its own try block means an analytics
								// failure is logged after navigation has already run.
								new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "중간 띠배너", "M_"+(position+1)+"_"+title);

							} catch(Exception e) {
								SLog.e(e.toString());
							}
						}

					} catch(Exception e) {
						SLog.e(e.toString());
					}
				}
			});
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();

		try {
			if(pagerAdapter != null && banners.size() > 1) {
				// Mirrors the guard in onResume, so the timer is only stopped where it could have
				// been started.
				binding.subBannerPager.stopTimer();
			}
		} catch(Exception e) {
			SLog.e(e.toString());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			if(pagerAdapter != null && banners.size() > 1) {
				binding.subBannerPager.startTimer();
			}
		} catch(Exception e) {
			SLog.e(e.toString());
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.setFragment(this);

		// Reset on every view creation so a recreated view never keeps the adapter or list from an
		// earlier one.
		pagerAdapter = null;
		banners = new ArrayList<>();

		try {
			if (MainDataHolder.getInstance().getMainDataObject().getBannerBottomList() != null) {
				banners = MainDataHolder.getInstance().getMainDataObject().getBannerBottomList();
			}
		} catch(Exception e) {
			SLog.e(e.toString());
		}

		try {
			setupBannerPager();
		} catch(Exception e) {
			SLog.e(e.toString());
		}

	}
}
