/*
 * Shows the weekly best reviews as a tabbed pager with one WeekBestReviewFragment page per review
 * category from the shared home data, and handles the module's three click actions. onViewCreated
 * reads the category list from MainDataHolder, builds the pager adapter from it, and then binds
 * the tab strip to the pager. If the list is missing, empty or fails to load, it returns before
 * any adapter is set. The settings and write-review actions run only for a logged-in user and show
 * the login dialog otherwise.
 */
package com.alvobex.handset.e.a.d.c.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.ReviewTabBinding;
import com.alvobex.handset.classes.main.home.setting.WeekBestSettingActivity;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.dto.CategoryNode;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Home module CD02, weekly best reviews: one tab per review category of the home data, each page a
 * WeekBestReviewFragment of that category. The one class for the home's review-tab module.
 */
public class WeekBestReviewFragment2 extends BaseDataBindingFragment<ReviewTabBinding> {

    /**
     * Set in onViewCreated; it can end up null when the holder returns no list.
     */
    private List<CategoryNode> categories;

    public WeekBestReviewFragment2() {
    }

    public static WeekBestReviewFragment2 newInstance() {
        WeekBestReviewFragment2 fragment = new WeekBestReviewFragment2();
        // The fragment always gets an empty arguments Bundle, because nothing is passed in.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_best_review;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding gets this fragment before loading starts, so it stays set even when the
        // method returns early below.
        binding.setFragment(this);

        // Starting from an empty list means a failed lookup in the try block leaves an empty list
        // rather than null, and the check below then returns.
        categories = new ArrayList<>();
        try {
            categories = MainDataHolder.getInstance().getMainDataObject().getReviewBestCategoryList();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // With no categories the pager never gets an adapter and shows nothing.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        try {
            WeekBestReviewAdapter adapter = new WeekBestReviewAdapter(getChildFragmentManager(), context);
            // Each page gets the category code, its 1-based position as a string (the third
            // category gets "3") and its name, which is also the tab title.
            for (int i = 0; i < categories.size(); i++) {
                CategoryNode category = categories.get(i);
                adapter.addFragment(category.getCategoryNm(),
                        WeekBestReviewFragment.newInstance(category.getCategoryCd(), Integer.toString(i + 1), category.getCategoryNm()));
            }
            binding.wbrPager.setAdapter(adapter);
            // A limit equal to the page count keeps every page alive once created. With 5
            // categories, up to 5 pages on each side are retained, so swiping never rebuilds a
            // page.
            binding.wbrPager.setOffscreenPageLimit(categories.size());
            // The tab strip is attached last, once the pager holds all its pages.
            binding.wbrTab.setViewPager(binding.wbrPager);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /** Category settings of the weekly best reviews (login needed). */
    public void clickMoreBtn(View v) {
        try {
            if (AppUtils.isAppLogin(context)) {
                Intent intent = new Intent(context, WeekBestSettingActivity.class);
                // The activity's startActivityForResult is used, so request code 700 comes back to
                // the host activity's onActivityResult, not to this fragment.
                intent.putExtra("type", "review");
                ((Activity) context).startActivityForResult(intent, 700);
                ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /** The title leads to the review tab of the main screen. */
    public void clickTitle(View v) {
        try {
            AppUtils.moveAppLink(context, "2", "REVIEW", "", "");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /** Write a review (login needed). */
    public void clickReviewWrtBtn(View v) {
        try {
            if (AppUtils.isAppLogin(context)) {
                Intent intent = new Intent(context, ReviewActivity.class);
                intent.putExtra("reviewType", "review_write_L");
                // The context is cast to Activity only for the transition. Any exception there is
                // caught below and logged, after the screen has already started.
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
