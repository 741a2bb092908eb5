/*
 * Builds the weekly best product area as a swipeable pager with one tab per category.
 * onViewCreated reads the category list from the shared MainDataHolder data and calls setupPager
 * only when the list is non-empty. setupPager adds a WeekBestProductFragment per category to a
 * WeekBestPagerAdapter and links the pager to the tab view. The tab strip is kept in a field so
 * the page listener can restyle the selected title. clickMoreBtn and clickTitle are passed to the
 * layout through binding.setFragment(this), and exceptions in every method are logged rather than
 * thrown.
 */
package com.alvobex.handset.weekbest;

import com.alvobex.handset.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.BestPickTabBinding;
import com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity;
import com.alvobex.handset.classes.search.SearchAllCtgrActivity;
import com.alvobex.handset.dto.CategoryInfo;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class WeekBestCategoryFragment extends BaseDataBindingFragment<BestPickTabBinding> {

    private List<CategoryInfo> categories;
    private WeekBestPagerAdapter pagerAdapter;
    /**
     * First child of the tab view, holding the tab title views; set in setupPager and read again
     * by the page listener on each selection.
     */
    private LinearLayout tabStrip;

    public WeekBestCategoryFragment() {
    }

    public static WeekBestCategoryFragment newInstance() {
        WeekBestCategoryFragment fragment = new WeekBestCategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

   /**
    * Opens the category setting screen with type "product" when logged in, otherwise shows the
    * login dialog; the analytics event is sent in both cases. The screen is started from the
    * hosting Activity, so the result for request code 700 reaches that Activity's
    * onActivityResult, not this fragment. If context is not an Activity, the cast throws and the
    * outer catch only logs it.
    */
   public void clickMoreBtn(View v) {
        try {
            if (AppUtils.isAppLogin(context)) {
                Intent intent = new Intent(context, WeekBestSettingActivity.class);
                intent.putExtra("type", "product");
                ((Activity) context).startActivityForResult(intent, 700);
                ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
            } else // 로그인 안했을 시 로그인 안내.
            {
                AppUtils.showLoginDialog(context);
            }
            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "주간 제품 BEST 카테고리 설정", "주간제품 BEST 카테고리 설정 열기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

   /**
    * Opens the category search screen with a right-slide transition, then records the event; a
    * failing event is logged on its own after navigation has already happened.
    */
   public void clickTitle(View v) {
        try {
            Intent intent = new Intent(context, SearchAllCtgrActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_right_out);
            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "주간 제품 BEST 더보기", "주간 제품 BEST 더보기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Requires categories to be non-null and non-empty, which onViewCreated checks. Each page gets
     * the category code, its 1-based position as text and the name, so the third category is
     * created with page "3".
     */
    private void setupPager() {
        try {
            pagerAdapter = new WeekBestPagerAdapter(getChildFragmentManager(), context);
            for (int i = 0; i < categories.size(); i++) {
                pagerAdapter.addFragment(
                        categories.get(i).getCategoryNm(),
                        WeekBestProductFragment.newInstance(
                                categories.get(i).getCategoryCd(),
                                Integer.toString(i + 1),
                                categories.get(i).getCategoryNm()));
            }
            binding.wbpPager.setAdapter(pagerAdapter);
            // One off-screen page per category keeps every page attached while swiping, so each
            // product page runs its onViewCreated setup once rather than on each return.
            binding.wbpPager.setOffscreenPageLimit(categories.size());
            binding.wbpTab.setViewPager(binding.wbpPager);
            tabStrip = (LinearLayout) binding.wbpTab.getChildAt(0);
            CommonUtils.changeTabsTitleTypeFace(context, tabStrip, 0);

            binding.wbpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override public void onPageSelected(int position) {
                    // tabStrip is assigned above before any page can be selected, so the typeface
                    // can follow the new position.
                    CommonUtils.changeTabsTitleTypeFace(context, tabStrip, position);
                    try {
                        new GoogleAnalyticsHelper(context)
                                .sendEvent("메인","APP_MAIN", "주간 제품 BEST 카테고리 탭", categories.get(position).getCategoryNm());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }

                @Override public void onPageScrollStateChanged(int state) {
                }
            });

            ((TextView) tabStrip.getChildAt(0)).setPadding(0, 0,(int) getResources().getDimension(R.dimen.tab_first_padding_right),0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        // Starts as an empty list so a failing holder lookup leaves a usable value; a null
        // returned by the holder is caught by the check before setupPager.
        categories = new ArrayList<>();

        // 주간 Best 제품 카테고리 Data
        try {
            categories = MainDataHolder.getInstance().getMainDataObject().getProductBestCategoryList();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try{
            if(categories != null && categories.size() > 0){
                setupPager();
            }

        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_best_prdt;
    }
}
