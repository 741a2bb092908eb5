/*
 * Supplies tab pages through the inherited TabPagerAdapter behaviour, adding nothing beyond
 * handing the fragment manager and context to its constructor.
 */
package com.alvobex.handset.e.a.d.c.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alvobex.handset.base.TabPagerAdapter;

public class WeekBestReviewAdapter extends TabPagerAdapter {

    /**
     * 생성자
     * @param fm FragmentManager
     */
    public WeekBestReviewAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }
}
