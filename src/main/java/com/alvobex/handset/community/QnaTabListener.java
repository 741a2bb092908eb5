/*
 * Callbacks a host activity implements so a Q&A page can toggle pager swiping, the empty view,
 * tabs and loading indicator.
 */
package com.alvobex.handset.community;

public interface QnaTabListener {

    void onSwipeViewPager(boolean onOff);

    void onEmptyShow();

    void onEmptyHide();

    void onTabShow();

    void onTabHide();

    Boolean getEmptyBool();

    void onShowCommunityLoading();

    void onHideCommunityLoading();
}
