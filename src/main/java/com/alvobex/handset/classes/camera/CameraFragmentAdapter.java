/*
 * Declares a pager adapter with no members of its own; construction passes the fragment manager
 * and context straight to TabPagerAdapter.
 */
package com.alvobex.handset.classes.camera;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alvobex.handset.base.TabPagerAdapter;

public class CameraFragmentAdapter extends TabPagerAdapter {

    public CameraFragmentAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }
}
