/*
 * Adds nothing to TabPagerAdapter; it only forwards the fragment manager and context so the weekly
 * best pager has its own adapter type.
 */
package com.alvobex.handset.weekbest;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alvobex.handset.base.TabPagerAdapter;

public class WeekBestPagerAdapter extends TabPagerAdapter {

    public WeekBestPagerAdapter(final FragmentManager fragmentManager, final Context context) {
        super(fragmentManager, context);
    }
}
