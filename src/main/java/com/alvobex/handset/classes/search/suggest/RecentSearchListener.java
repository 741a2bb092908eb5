/*
 * Callbacks from the recent-search list back to its hosting fragment.
 */
package com.alvobex.handset.classes.search.suggest;

public interface RecentSearchListener {
    public void searchingRecentKeyword(String keyword);
    public void updateRecentView();
}
