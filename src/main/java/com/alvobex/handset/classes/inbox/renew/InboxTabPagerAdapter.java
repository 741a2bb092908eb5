/*
 * Inbox-specific name for the shared TabPagerAdapter; it adds no behavior and passes the fragment
 * manager and context through unchanged.
 */
package com.alvobex.handset.classes.inbox.renew;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alvobex.handset.base.TabPagerAdapter;

public class InboxTabPagerAdapter extends TabPagerAdapter {

    public InboxTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }
}
