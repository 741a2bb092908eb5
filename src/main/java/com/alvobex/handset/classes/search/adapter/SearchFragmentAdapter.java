/*
 * Passes its fragment manager and context straight to TabPagerAdapter and adds no behaviour of its
 * own.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;

import com.alvobex.handset.base.TabPagerAdapter;

public class SearchFragmentAdapter extends TabPagerAdapter {

    public SearchFragmentAdapter(androidx.fragment.app.FragmentManager fm, Context context) {
        super(fm, context);
    }

}
