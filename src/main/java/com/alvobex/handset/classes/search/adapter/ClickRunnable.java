/*
 * Runs the delayed work for a tapped recent-search row: it logs an analytics event carrying that
 * row's search word, then hands the word to the adapter's callback.
 */
package com.alvobex.handset.classes.search.adapter;

import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.utils.SLog;

class ClickRunnable implements Runnable{
    final ItemClickListener listener;

    ClickRunnable(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            GoogleAnalyticsHelper ga = new GoogleAnalyticsHelper(listener.adapter.context);
            ga.sendEvent("통합검색^탭",
                    "APP_SEARCH_TAB",
                    "최근검색어",
                    listener.adapter.getItem(listener.position).getSearchWord());
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Kept in its own try block so that a failed analytics call still lets the search run; the
        // row position is the one captured when the row was bound.
        try {
            if (listener.adapter.callback != null) {
                listener.adapter.callback.searchingRecentKeyword(listener.adapter.getItem(listener.position).getSearchWord());
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
