/*
 * Concrete navigation-screen binding that fills the NavigationBinding view fields from a 73-slot
 * array and drives them from a NavigationFragment and a MemberProfile. Setting either variable
 * raises its own dirty bit and requests a rebind. executeBindings then snapshots the bits and
 * splits the work: it wires click listeners when the fragment changed, and writes counts,
 * nickname, point and alarm dot when the data changed; a full invalidation does both. Two reusable
 * listener classes forward clicks to the fragment's clickItem or clickLogin, and a null fragment
 * leaves the views without a listener.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.model.MemberProfile;
import com.alvobex.handset.navigation.NavigationFragment;

/**
 * View fields, mData and mFragment are inherited from NavigationBinding; this class fills and
 * binds them.
 */
public class MyPageNavBinding extends NavigationBinding {

    /**
     * No included layouts, so mapBindings relies on tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views take slots 32–72 and the tagged views slots 0–31, giving the 73 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.filter_list_view, 32);
        sViewsWithIds.put(R.id.nav_bar_down, 33);
        sViewsWithIds.put(R.id.nav_bar_middle, 34);
        sViewsWithIds.put(R.id.nav_bar_middle1, 35);
        sViewsWithIds.put(R.id.nav_bar_middle2, 36);
        sViewsWithIds.put(R.id.nav_bar_top, 37);
        sViewsWithIds.put(R.id.navBenefit, 38);
        sViewsWithIds.put(R.id.navBenefitButtonBg, 39);
        sViewsWithIds.put(R.id.navBenefitCoupon, 40);
        sViewsWithIds.put(R.id.navBenefitCouponImg, 41);
        sViewsWithIds.put(R.id.navBenefitCouponText, 42);
        sViewsWithIds.put(R.id.navBenefitCouponTv, 43);
        sViewsWithIds.put(R.id.navBenefitEtc, 44);
        sViewsWithIds.put(R.id.navBenefitJoin, 45);
        sViewsWithIds.put(R.id.navBenefitMid, 46);
        sViewsWithIds.put(R.id.navBenefitVideo, 47);
        sViewsWithIds.put(R.id.navBenefitVideoImg, 48);
        sViewsWithIds.put(R.id.navBenefitVideoText, 49);
        sViewsWithIds.put(R.id.navBenefitVideoTv, 50);
        sViewsWithIds.put(R.id.navBenefitView, 51);
        sViewsWithIds.put(R.id.navBtnSetting, 52);
        sViewsWithIds.put(R.id.navBtnSettingText, 53);
        sViewsWithIds.put(R.id.navBtnSettingTv, 54);
        sViewsWithIds.put(R.id.navBtnSettingV, 55);
        sViewsWithIds.put(R.id.navBtn_eventText, 56);
        sViewsWithIds.put(R.id.navBtn_eventTv, 57);
        sViewsWithIds.put(R.id.navBtn_homeTest, 58);
        sViewsWithIds.put(R.id.navBtn_homeTestText, 59);
        sViewsWithIds.put(R.id.navBtn_intro, 60);
        sViewsWithIds.put(R.id.navBtn_introText, 61);
        sViewsWithIds.put(R.id.navBtn_menu, 62);
        sViewsWithIds.put(R.id.navBtn_menuText, 63);
        sViewsWithIds.put(R.id.navBtn_quiz, 64);
        sViewsWithIds.put(R.id.navBtn_quizText, 65);
        sViewsWithIds.put(R.id.navBtn_review, 66);
        sViewsWithIds.put(R.id.navBtn_reviewText, 67);
        sViewsWithIds.put(R.id.navBtn_ser, 68);
        sViewsWithIds.put(R.id.navBtn_serText, 69);
        sViewsWithIds.put(R.id.navBtn_survey, 70);
        sViewsWithIds.put(R.id.navBtn_surveyText, 71);
        sViewsWithIds.put(R.id.nav_box, 72);
    }

    /**
     * Both listeners are created on the first pass that has a fragment and then reused, with
     * setValue repointing them at the current fragment.
     */
    @Nullable
    private ItemClickListener itemClickListener;
    @Nullable
    private LoginClickListener loginClickListener;
    /**
     * Bit 0x1 marks the fragment changed, 0x2 the data and 0x4 a full invalidation; the initial -1
     * is overwritten with 4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills the 73-slot array by tag or by the id table; the
     * private constructor then casts those slots.
     */
    public MyPageNavBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }

    private MyPageNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the NavigationBinding constructor's parameter order exactly. Each
        // cast fails at construction if the layout changes that view's type. The 0 means no
        // observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[31]
                , (android.widget.Button) bindings[30]
                , (android.widget.Button) bindings[29]
                , (com.alvobex.handset.utils.CustomExpandableListView) bindings[72]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.view.View) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.TextView) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.TextView) bindings[71]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.TextView) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.TextView) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.TextView) bindings[63]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.TextView) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.ImageView) bindings[66]
                , (android.widget.TextView) bindings[67]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (ScrollView) bindings[0]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the tag on each view mapBindings located by tag, so none keeps it after mapping.
        this.buttonLogoutLogin.setTag(null);
        this.buttonPrivate.setTag(null);
        this.buttonTerms.setTag(null);
        this.navBenefitCoupon.setTag(null);
        this.navBenefitJoin.setTag(null);
        this.navBenefitVideo.setTag(null);
        this.navBpQuiz.setTag(null);
        this.navEvent.setTag(null);
        this.navExchangeBtn.setTag(null);
        this.navHomeTesting.setTag(null);
        this.navIdBtn.setTag(null);
        this.navInfluencer.setTag(null);
        this.navLetsWalk.setTag(null);
        this.navLoginExchangeBtn.setTag(null);
        this.navLoginPresentBtn.setTag(null);
        this.navNoLoginViewBtn.setTag(null);
        this.navPointBtn.setTag(null);
        this.navPresentBtn.setTag(null);
        this.navReview.setTag(null);
        this.navSmartReceipt.setTag(null);
        this.navSurvey.setTag(null);
        this.navTopAlarmBtn.setTag(null);
        this.navTopAlarmDot.setTag(null);
        this.navTopCloseBtn.setTag(null);
        this.navTopHomeBtn.setTag(null);
        this.navTopSettingBtn.setTag(null);
        this.svNavigation.setTag(null);
        this.tvBenefitCouponNum.setTag(null);
        this.tvBenefitJoinNum.setTag(null);
        this.tvBenefitVideoNum.setTag(null);
        this.tvId.setTag(null);
        this.tvPoint.setTag(null);
        // Records this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit. Both masks in executeBindings include it, so every view is
            // rebound.
            mDirtyFlags = 4;
        }
        // Schedules executeBindings rather than running it here, so several changes can be handled
        // in one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Raises only bit 0x2. In the next pass 0x2 & 0x5 is 0, so listeners stay as they are, while
     * 0x2 & 0x6 is 2, so the texts and alarm dot are rewritten.
     */
    @Override
    public void setData(@Nullable MemberProfile Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps bits already raised, such as a pending full invalidation, so setting data
            // before the first pass does not narrow it.
            mDirtyFlags |= 0x2L;
        }
        // 4 is the data variable id, the same one setVariable accepts, so observers of this
        // binding hear of the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Raises only bit 0x1: 0x1 & 0x5 is 1, so listeners are rewired, while 0x1 & 0x6 is 0 and the
     * profile texts are left alone.
     */
    @Override
    public void setFragment(@Nullable NavigationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id, 10 for the fragment and 4 for the data. A value of the wrong type
     * makes the cast throw, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((NavigationFragment) variable);
        } else if (4 == variableId) {
            setData((MemberProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs while views are
        // written raises bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPoint = null;
        // Variables are read once into locals so the whole pass uses one consistent pair of
        // values.
        NavigationFragment fragment = this.mFragment;
        java.lang.String dataVideoCount = null;
        ItemClickListener fragmentClickItem = null;
        LoginClickListener fragmentClickLogin = null;
        java.lang.String dataJoinCount = null;
        MemberProfile data = this.mData;
        java.lang.String dataCouponCount = null;
        java.lang.String dataInboxYn = null;
        java.lang.String dataNickName = null;
        java.lang.String dataNickNameWithSuffix = null;

        // With a null fragment nothing inside runs and both listener locals stay null, so the
        // listener block below removes click handling from every view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (fragment != null) {
                // listeners are created once and reused on later rebinds
                if (loginClickListener == null) {
                    loginClickListener = new LoginClickListener();
                }
                // setValue returns the listener itself here because the fragment is non-null.
                fragmentClickLogin = loginClickListener.setValue(fragment);
                if (itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                }
                fragmentClickItem = itemClickListener.setValue(fragment);
            }
        }
        // When data is null every value stays null and the views below receive null; otherwise a
        // nickname such as abc becomes abc님 for tvId.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                dataVideoCount = data.getVideoCount();
                dataJoinCount = data.getJoinCount();
                dataCouponCount = data.getCouponCount();
                dataNickName = data.getNickName();
                dataPoint = data.getPoint();
                dataInboxYn = data.getInboxYn();
            }
            // honorific suffix after the nickname
            dataNickNameWithSuffix = (dataNickName == null) ? null : dataNickName + "님";
        }
        // The same item listener instance goes to every clickable view except navNoLoginViewBtn,
        // and its onClick forwards the clicked View to clickItem.
        if ((dirtyFlags & 0x5L) != 0) {
            this.buttonLogoutLogin.setOnClickListener(fragmentClickItem);
            this.buttonPrivate.setOnClickListener(fragmentClickItem);
            this.buttonTerms.setOnClickListener(fragmentClickItem);
            this.navBenefitCoupon.setOnClickListener(fragmentClickItem);
            this.navBenefitJoin.setOnClickListener(fragmentClickItem);
            this.navBenefitVideo.setOnClickListener(fragmentClickItem);
            this.navBpQuiz.setOnClickListener(fragmentClickItem);
            this.navEvent.setOnClickListener(fragmentClickItem);
            this.navExchangeBtn.setOnClickListener(fragmentClickItem);
            this.navHomeTesting.setOnClickListener(fragmentClickItem);
            this.navIdBtn.setOnClickListener(fragmentClickItem);
            this.navInfluencer.setOnClickListener(fragmentClickItem);
            this.navLetsWalk.setOnClickListener(fragmentClickItem);
            this.navLoginExchangeBtn.setOnClickListener(fragmentClickItem);
            this.navLoginPresentBtn.setOnClickListener(fragmentClickItem);
            // The one view wired to the fragment's clickLogin instead of clickItem.
            this.navNoLoginViewBtn.setOnClickListener(fragmentClickLogin);
            this.navPointBtn.setOnClickListener(fragmentClickItem);
            this.navPresentBtn.setOnClickListener(fragmentClickItem);
            this.navReview.setOnClickListener(fragmentClickItem);
            this.navSmartReceipt.setOnClickListener(fragmentClickItem);
            this.navSurvey.setOnClickListener(fragmentClickItem);
            this.navTopAlarmBtn.setOnClickListener(fragmentClickItem);
            this.navTopCloseBtn.setOnClickListener(fragmentClickItem);
            this.navTopHomeBtn.setOnClickListener(fragmentClickItem);
            this.navTopSettingBtn.setOnClickListener(fragmentClickItem);
        }
        // Runs for data changes or a full invalidation. The alarm dot and point go through
        // BindingAdapters, and the other four texts go through the library's TextView adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            // inboxYN gets the raw flag string, null when there is no data.
            BindingAdapters.inboxYN(this.navTopAlarmDot, dataInboxYn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefitCouponNum, dataCouponCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefitJoinNum, dataJoinCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefitVideoNum, dataVideoCount);
            // Receives the suffixed nickname, or null when there is no data or no nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, dataNickNameWithSuffix);
            // pointTxt receives the raw point string from the profile.
            BindingAdapters.pointTxt(this.tvPoint, dataPoint);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Mutable so the one reused instance already attached to the views forwards to whatever
         * fragment setValue stored last.
         */
        private NavigationFragment fragment;

        /**
         * Returns null for a null fragment so executeBindings attaches no listener rather than one
         * with no fragment behind it.
         */
        public ItemClickListener setValue(NavigationFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached while the fragment is non-null, because executeBindings takes this listener only
            // from setValue with a non-null fragment.
            this.fragment.clickItem(arg0);
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private NavigationFragment fragment;

        /**
         * Same rule as ItemClickListener.setValue: a null fragment yields a null listener,
         * otherwise this instance.
         */
        public LoginClickListener setValue(NavigationFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's clickLogin; only reachable through a
            // listener returned for a non-null fragment.
            this.fragment.clickLogin(arg0);
        }
    }
}
