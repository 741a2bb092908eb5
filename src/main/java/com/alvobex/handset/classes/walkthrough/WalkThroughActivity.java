/*
 * Sets up a pager whose pages are made on demand from their index and binds the indicator to it.
 * On closing, by button or back key, the seen flag is stored only when the check box is ticked.
 */
package com.alvobex.handset.classes.walkthrough;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.WalkThroughBinding;
import com.alvobex.handset.prefs.AppPreferences;

/**
 * App introduction pages (WalkThroughPageFragment) in a pager with an underline indicator. The
 * close button ends it; with the check box ticked ("do not show again") the walkthrough is
 * recorded as seen (PREF_APP_WALK_THROUGH_YN = "Y").
 */
public class WalkThroughActivity extends BaseDataBindingActivity<WalkThroughBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walk_throuh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        // A state pager creates each page through newInstance with its position. With this
        // behavior, only the page on screen reaches the resumed state.
        binding.wtPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return WalkThroughPageFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the fragment, which also holds one title image per
                // page.
                return WalkThroughPageFragment.PAGE_COUNT;
            }
        });
        binding.wtIndicator.setViewPager(binding.wtPager);
    }

    public void clickCloseBtn(View v) {
        // An unticked box writes nothing, so the stored flag keeps its earlier value.
        if (binding.wtCheckBox.isChecked()) {
            AppPreferences.getInstance(context).setPREF_APP_WALK_THROUGH_YN("Y");
        }
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    public void onBackPressed() {
        clickCloseBtn(null);
    }

    @Override
    public void refreshView() {
    }
}
