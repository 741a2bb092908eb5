/*
 * Shows a brand and a category entry on the home screen and opens the matching full search screen
 * when one is tapped. onViewCreated gives the binding this fragment, and clickBrand and
 * clickCategory are the handlers for the two entries; both ignore their View argument. Each starts
 * its activity with a left slide transition, then sends one analytics event. Any exception is only
 * logged, so a failed tap leaves the user on the current screen.
 */
package com.alvobex.handset.ui.categorymenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.HomeCategoryBinding;
import com.alvobex.handset.classes.search.SearchAllBndActivity;
import com.alvobex.handset.classes.search.SearchAllCtgrActivity;
import com.alvobex.handset.utils.SLog;

public class CategoryMenuFragment extends BaseDataBindingFragment<HomeCategoryBinding> {

    public static CategoryMenuFragment newInstance() {
        CategoryMenuFragment fragment = new CategoryMenuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the Intent from activity, while clickCategory uses context; both are base class
     * fields.
     */
    public void clickBrand(View view) {
        try {
            Intent intent = new Intent(activity, SearchAllBndActivity.class);
            // The cast below runs after startActivity, so a context that is not an Activity still
            // navigates, and only the transition and analytics are skipped through the outer
            // catch.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.left_to_center, R.anim.center_to_left);

            // Kept in its own try so an analytics failure is logged apart from navigation
            // failures; navigation has already happened by then.
            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "브랜드", "브랜드");
            }catch (Exception e){
                SLog.e(e.toString());
            }
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }

    public void clickCategory(View view) {
        try {
            Intent intent = new Intent(context, SearchAllCtgrActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.left_to_center, R.anim.center_to_left);

            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "카테고리", "카테고리");
            }catch (Exception e){
                SLog.e(e.toString());
            }
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * super.onViewCreated runs first so that binding is ready before this fragment is handed to
     * it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ctgr_brand;
    }
}
