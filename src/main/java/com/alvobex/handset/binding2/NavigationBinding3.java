/*
 * Binds the navigation drawer layout to two variables: a NavigationFragment that supplies click
 * handlers and a MemberProfile that supplies the member details shown. Each setter records its own
 * dirty bit (0x1 for the fragment, 0x2 for the profile) and schedules a rebind, while
 * invalidateAll uses 0x4. executeBindings splits the work by mask. 0x6 refreshes the profile
 * image, inbox icon, id, nickname, level and point from the profile. 0x5 rewires the buttons to
 * four cached listener objects that forward clicks to the fragment. Changing only the profile
 * therefore leaves the listeners untouched, and changing only the fragment leaves the text
 * untouched.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.model.MemberProfile;
import com.alvobex.handset.navigation.NavigationFragment;

public class NavigationBinding3 extends NavigationBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 36–98 are views looked up by id. Slots 0–35 are bound views that mapBindings finds
        // without an entry here. The numbers must match the indexes the constructor reads.
        sViewsWithIds.put(R.id.navNoLoginArea, 36);
        sViewsWithIds.put(R.id.navNoLoginInfo, 37);
        sViewsWithIds.put(R.id.navNoLoginLogo, 38);
        sViewsWithIds.put(R.id.navNoLoginTxt, 39);
        sViewsWithIds.put(R.id.navNoLoginTxt2, 40);
        sViewsWithIds.put(R.id.navLoginBtnTxt, 41);
        sViewsWithIds.put(R.id.navLoginArea, 42);
        sViewsWithIds.put(R.id.navLoginInfo, 43);
        sViewsWithIds.put(R.id.navLoginProfileTxtArea, 44);
        sViewsWithIds.put(R.id.navLoginInfoBottom, 45);
        sViewsWithIds.put(R.id.navLoginInfoBottomLine, 46);
        sViewsWithIds.put(R.id.navMyBeautyActTitle, 47);
        sViewsWithIds.put(R.id.navMyBeautyActEnter, 48);
        sViewsWithIds.put(R.id.navMyBeautyLine, 49);
        sViewsWithIds.put(R.id.navMyBeautyPointTitle, 50);
        sViewsWithIds.put(R.id.navMyBeautyPointArea, 51);
        sViewsWithIds.put(R.id.navMyBeautyPointEnter, 52);
        sViewsWithIds.put(R.id.navNewReviewText, 53);
        sViewsWithIds.put(R.id.navNewReviewIcon, 54);
        sViewsWithIds.put(R.id.navNewSurveyText, 55);
        sViewsWithIds.put(R.id.navNewSurveyIcon, 56);
        sViewsWithIds.put(R.id.navNewNoticeText, 57);
        sViewsWithIds.put(R.id.navNewNoticeIcon, 58);
        sViewsWithIds.put(R.id.navNewEventText, 59);
        sViewsWithIds.put(R.id.navNewEventIcon, 60);
        sViewsWithIds.put(R.id.navBpMembershipTitle, 61);
        sViewsWithIds.put(R.id.navBpMembershipMoreText, 62);
        sViewsWithIds.put(R.id.navBpMembershipMoreIcon, 63);
        sViewsWithIds.put(R.id.navNewBpBuyListIcon, 64);
        sViewsWithIds.put(R.id.navNewBpBuyListText, 65);
        sViewsWithIds.put(R.id.navNewBpDetailPointIcon, 66);
        sViewsWithIds.put(R.id.navNewBpDetailPointText, 67);
        sViewsWithIds.put(R.id.navNewBpDeliveryIcon, 68);
        sViewsWithIds.put(R.id.navNewBpDeliveryText, 69);
        sViewsWithIds.put(R.id.navNewBpGradeIcon, 70);
        sViewsWithIds.put(R.id.navNewBpGradeText, 71);
        sViewsWithIds.put(R.id.navNewBpRecomIcon, 72);
        sViewsWithIds.put(R.id.navNewBpRecomText, 73);
        sViewsWithIds.put(R.id.navBpTheZoomTitle, 74);
        sViewsWithIds.put(R.id.navThezoomMoreText, 75);
        sViewsWithIds.put(R.id.navTheZoomMoreIcon, 76);
        sViewsWithIds.put(R.id.navTheZoomIntroIcon, 77);
        sViewsWithIds.put(R.id.navTheZoomIntroText, 78);
        sViewsWithIds.put(R.id.navTheZoomChangeIcon, 79);
        sViewsWithIds.put(R.id.navTheZoomChangeText, 80);
        sViewsWithIds.put(R.id.navTheZoomDeliveryIcon, 81);
        sViewsWithIds.put(R.id.navTheZoomDeliveryText, 82);
        sViewsWithIds.put(R.id.navPointGuideIcon, 83);
        sViewsWithIds.put(R.id.navPointGuideTxt, 84);
        sViewsWithIds.put(R.id.navActInfoIcon, 85);
        sViewsWithIds.put(R.id.navActInfoTxt, 86);
        sViewsWithIds.put(R.id.navFaqIcon, 87);
        sViewsWithIds.put(R.id.navFaqTxt, 88);
        sViewsWithIds.put(R.id.navNoticeIcon, 89);
        sViewsWithIds.put(R.id.navNoticeTxt, 90);
        sViewsWithIds.put(R.id.navQuestionIcon, 91);
        sViewsWithIds.put(R.id.navQuestionTxt, 92);
        sViewsWithIds.put(R.id.navSettingIcon, 93);
        sViewsWithIds.put(R.id.navSettingTxt, 94);
        sViewsWithIds.put(R.id.navBottomLoginIcon, 95);
        sViewsWithIds.put(R.id.navBottomLoginTxt, 96);
        sViewsWithIds.put(R.id.navBottomLogoutIcon, 97);
        sViewsWithIds.put(R.id.navBottomLogoutTxt, 98);
    }
    // views
    @NonNull
    private final android.widget.ImageView profileImg;
    /**
     * Slots 4 and 8 (this view and profileImg above) are not passed to NavigationBinding2, so only
     * this class holds them.
     */
    @NonNull
    private final android.widget.ImageView inboxYn;
    // listeners
    private OnClickListenerImpl mLogoutListener;
    /**
     * The four listener fields start null. Each is created on the first rebind that has a non-null
     * fragment and is reused afterward, with only its target fragment swapped.
     */
    private OnClickListenerImpl1 mLoginListener;
    private OnClickListenerImpl2 mItemListener;
    private OnClickListenerImpl3 mProfileImgListener;

    public NavigationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 99 slots, indexes 0–98: the ScrollView root at 0 plus every bound or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    private NavigationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Each cast must
        // match the view type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[49]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.ScrollView) bindings[0]
            );
        // The profile image and inbox indicator are filled by binding adapters in executeBindings,
        // not by the superclass.
        this.profileImg = (android.widget.ImageView) bindings[4];
        this.profileImg.setTag(null);
        this.inboxYn = (android.widget.ImageView) bindings[8];
        this.inboxYn.setTag(null);
        // Each bound view has its tag cleared after mapping, including svNavigation, the root at
        // slot 0.
        this.navActInfoBtn.setTag(null);
        this.navBottomLoginBtn.setTag(null);
        this.navBottomLogoutBtn.setTag(null);
        this.navBpMembershipMore.setTag(null);
        this.navBpTheZoomMore.setTag(null);
        this.navFaqBtn.setTag(null);
        this.navLoginCloseBtn.setTag(null);
        this.navLoginInboxBtn.setTag(null);
        this.navLoginProfileId.setTag(null);
        this.navLoginProfileImg.setTag(null);
        this.navLoginProfileNickname.setTag(null);
        this.navMyBeautyActBtn.setTag(null);
        this.navMyBeautyLevel.setTag(null);
        this.navMyBeautyPoint.setTag(null);
        this.navMyBeautyPointBtn.setTag(null);
        this.navNewBpBuyList.setTag(null);
        this.navNewBpDelivery.setTag(null);
        this.navNewBpDetailPoint.setTag(null);
        this.navNewBpGrade.setTag(null);
        this.navNewBpRecom.setTag(null);
        this.navNewEvent.setTag(null);
        this.navNewNotice.setTag(null);
        this.navNewReview.setTag(null);
        this.navNewSurvey.setTag(null);
        this.navNoLoginBtn.setTag(null);
        this.navNoLoginCloseBtn.setTag(null);
        this.navPointGuideBtn.setTag(null);
        this.navSettingBtn.setTag(null);
        this.navSingleQuestionBtn.setTag(null);
        this.navSuggestBtn.setTag(null);
        this.navTheZoomChange.setTag(null);
        this.navTheZoomDelivery.setTag(null);
        this.navTheZoomIntro.setTag(null);
        this.svNavigation.setTag(null);
        setRootTag(root);
        // The 0x4 set here makes the first rebind fill everything. If setFragment and setData have
        // not been called by then, that pass leaves the buttons without listeners and passes nulls
        // to the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It passes both the 0x5 and 0x6 tests in
                // executeBindings, so listeners and profile fields are refreshed together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 selects the fragment and 4 the profile. The setters pass the same ids to
        // notifyPropertyChanged.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.navigation.NavigationFragment) variable);
        }
        else if (4 == variableId) {
            setData((com.alvobex.handset.model.MemberProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable NavigationFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The OR adds the fragment bit without dropping a pending profile bit. For example,
            // setData then setFragment before a rebind leaves 0x3, and both sections run.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 10 changed. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable MemberProfile Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x2 reaches only the profile section, since 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Same order as setFragment: notify property 4, then schedule the rebind.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock. Bits set by a setter during this
            // pass stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMyphotoPath = null;
        com.alvobex.handset.navigation.NavigationFragment fragment = this.fragment;
        java.lang.String dataNickName = null;
        com.alvobex.handset.model.MemberProfile data = this.data;
        OnClickListenerImpl logoutFragmentClickLogoutAndroidViewViewOnClickListener = null;
        java.lang.String dataPoint = null;
        OnClickListenerImpl1 loginFragmentClickLoginAndroidViewViewOnClickListener = null;
        java.lang.String dataInboxYn = null;
        com.alvobex.handset.binding2.NavigationBinding3.OnClickListenerImpl2 fragmentClickItemAndroidViewViewOnClickListener = null;
        java.lang.String dataCstmid = null;
        com.alvobex.handset.binding2.NavigationBinding3.OnClickListenerImpl3 fragmentClickProfileImgAndroidViewViewOnClickListener = null;
        java.lang.String dataBeautyLv = null;

        // 0x5 is the fragment bit or the full-invalidation bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null fragment every listener local stays null, so the wiring section
                // below sets null click listeners on the buttons.
                if (fragment != null) {
                    // read fragment::clickLogout
                    logoutFragmentClickLogoutAndroidViewViewOnClickListener = (((mLogoutListener == null) ? (mLogoutListener = new OnClickListenerImpl()) : mLogoutListener).setValue(fragment));
                    // read fragment::clickLogin
                    loginFragmentClickLoginAndroidViewViewOnClickListener = (((mLoginListener == null) ? (mLoginListener = new OnClickListenerImpl1()) : mLoginListener).setValue(fragment));
                    // read fragment::clickItem
                    fragmentClickItemAndroidViewViewOnClickListener = (((mItemListener == null) ? (mItemListener = new OnClickListenerImpl2()) : mItemListener).setValue(fragment));
                    // read fragment::clickProfileImg
                    fragmentClickProfileImgAndroidViewViewOnClickListener = (((mProfileImgListener == null) ? (mProfileImgListener = new OnClickListenerImpl3()) : mProfileImgListener).setValue(fragment));
                }
        }
        // 0x6 is the profile bit or the full-invalidation bit. For example, setData alone gives
        // 0x2: 0x2 & 0x6 = 0x2, so this block runs, while 0x2 & 0x5 = 0 skips the listener wiring.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null profile leaves all six strings null, and the adapters below receive null.
                if (data != null) {
                    // read data.myphotoPath
                    dataMyphotoPath = data.getMyphotoPath();
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.point
                    dataPoint = data.getPoint();
                    // read data.inboxYn
                    dataInboxYn = data.getInboxYn();
                    // read data.cstmid
                    dataCstmid = data.getCstmid();
                    // read data.beautyLv
                    dataBeautyLv = data.getBeautyLv();
                }
        }
        // Same test as the read block, so the values are applied only in a pass where they were
        // read.
        if ((dirtyFlags & 0x6L) != 0) {

            // profileImg is the private slot-4 view. navLoginProfileImg, which gets the profile
            // click listener below, is a different view.
            com.alvobex.handset.binding.BindingAdapters.profileImg(this.profileImg, dataMyphotoPath);
            // The inbox icon adapter receives the raw inboxYn string from the profile.
            com.alvobex.handset.binding.BindingAdapters.inboxYN(this.inboxYn, dataInboxYn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navLoginProfileId, dataCstmid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navLoginProfileNickname, dataNickName);
            // Level and point go through custom adapters, while id and nickname use plain setText.
            com.alvobex.handset.binding.BindingAdapters.levelTxt(this.navMyBeautyLevel, dataBeautyLv);
            com.alvobex.handset.binding.BindingAdapters.pointTxt(this.navMyBeautyPoint, dataPoint);
        }
        // Listener wiring runs only when the fragment changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            // Most buttons share the clickItem listener. The clicked view it passes on is the only
            // thing that tells these buttons apart.
            this.navActInfoBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            // Both login buttons, this one and navNoLoginBtn, go to clickLogin.
            this.navBottomLoginBtn.setOnClickListener(loginFragmentClickLoginAndroidViewViewOnClickListener);
            // The only view wired to clickLogout.
            this.navBottomLogoutBtn.setOnClickListener(logoutFragmentClickLogoutAndroidViewViewOnClickListener);
            this.navBpMembershipMore.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navBpTheZoomMore.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navFaqBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            // The close buttons of both the logged-in and logged-out headers also go through
            // clickItem.
            this.navLoginCloseBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navLoginInboxBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            // The only view wired to clickProfileImg.
            this.navLoginProfileImg.setOnClickListener(fragmentClickProfileImgAndroidViewViewOnClickListener);
            this.navMyBeautyActBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navMyBeautyPointBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewBpBuyList.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewBpDelivery.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewBpDetailPoint.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewBpGrade.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewBpRecom.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewEvent.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewNotice.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewReview.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNewSurvey.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navNoLoginBtn.setOnClickListener(loginFragmentClickLoginAndroidViewViewOnClickListener);
            this.navNoLoginCloseBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navPointGuideBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navSettingBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navSingleQuestionBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navSuggestBtn.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navTheZoomChange.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navTheZoomDelivery.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
            this.navTheZoomIntro.setOnClickListener(fragmentClickItemAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The four listener classes differ only in the fragment method they call. Each holds one
         * fragment reference, replaced on every rebind that wires listeners.
         */
        private NavigationFragment value;
        /**
         * Returns null for a null fragment, so a caller would hand views a null listener instead
         * of one with no target. executeBindings calls this only with a non-null fragment.
         */
        public OnClickListenerImpl setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to clickLogout on the fragment from the latest setValue.
            this.value.clickLogout(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as above, forwarding to clickLogin.
         */
        private NavigationFragment value;
        public OnClickListenerImpl1 setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickLogin(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding to clickItem, the handler shared by most drawer buttons.
         */
        private NavigationFragment value;
        public OnClickListenerImpl2 setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickItem(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding to clickProfileImg.
         */
        private NavigationFragment value;
        public OnClickListenerImpl3 setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickProfileImg(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
