package com.alvobex.handset.community;

import android.content.Context;

import androidx.fragment.app.h_2;

import com.alvobex.handset.base.TabPagerAdapter;

/**
 * Adds nothing to TabPagerAdapter; both arguments pass straight to its constructor.
 */
public class QnaTabFragment extends TabPagerAdapter {

    public QnaTabFragment(h_2 fragmentManager, Context context) {
        super(fragmentManager, context);
    }

}
