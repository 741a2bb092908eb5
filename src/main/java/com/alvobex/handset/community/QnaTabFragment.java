/*
 * Pager adapter that adds nothing to TabPagerAdapter; the constructor passes the fragment manager
 * and context straight through.
 */
package com.alvobex.handset.community;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alvobex.handset.base.TabPagerAdapter;

public class QnaTabFragment extends TabPagerAdapter {

    public QnaTabFragment(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context);
    }

}
