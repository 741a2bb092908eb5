/*
 * Declares the callbacks a fragment uses to reach its host activity, covering header and barcode
 * visibility, screen navigation, loading indicators, review-write buttons and coupon info.
 * ChannelFragment casts its activity to this type, reads getHeaderVisibility and getHeaderAnimYN,
 * and then calls onHeaderShow or onHeaderHide.
 */
package com.alvobex.handset.main;

import com.alvobex.handset.model.MemberProfile;

public interface MainListener {
        void onLogout();
        void onHeaderHide();
        void onHeaderShow();
        void onBarcodeHide();
        int getHeaderHeight();
        Boolean getHeaderAnimYN();
        Boolean getFABAnimYN();
        Boolean getScrollMoveYN();
        Boolean getBarcodeYN();
        int getHeaderVisibility();
        void onMainCommunity(String type);
        void onCloseDrawer(boolean type);
        void onMainChannel();
        void onMainReview();
        void onMainMyPage(String type);
        void onMainPopUp();
        void onMainNavData(MemberProfile memberProfile);
        void onBackYN(String backYn);
        boolean getBackYN();
        void onShowLoading();
        void onHideLoading();
        void onReviewWrtVisible();
        void onReviewWrtInvisible();
        void onReviewWrtBtnHide();
        void onReviewWrtBtnShow();
        void onCouponInfo(boolean type);
    }
