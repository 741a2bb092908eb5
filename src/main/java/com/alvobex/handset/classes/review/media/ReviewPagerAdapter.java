/*
 * Tab pager adapter that hands the fragment manager and context to TabPagerAdapter and leaves page
 * destruction to the parent's destroyItem.
 */
package com.alvobex.handset.classes.review.media;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alvobex.handset.base.TabPagerAdapter;

public class ReviewPagerAdapter extends TabPagerAdapter {
    public ReviewPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
