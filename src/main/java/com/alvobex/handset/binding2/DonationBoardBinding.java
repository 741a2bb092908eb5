/*
 * Binds a donation board layout to a HealthCareCircleFragment and routes taps on six views to the
 * fragment's click methods. The constructor maps the inflated views into a 20-slot array and gives
 * them to the parent type's fields. It then calls invalidateAll so that a first pass runs.
 * setDonation and invalidateAll record changes as bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the object lock and attaches or removes the
 * six listeners. Each listener is made once and reused, and is re-pointed at the current fragment
 * on each pass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;

public class DonationBoardBinding extends DonationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final LinearLayout root;
    /**
     * Listeners are created on first use and kept across passes, so a rebind only re-points them
     * at the current fragment.
     */
    private RefreshClickListener refreshListener;
    private AutoDonationClickListener autoDonationListener;
    private RankingClickListener rankingListener;
    private InviteFriendClickListener inviteFriendListener;
    private DonationClickListener donationListener;
    private GoToUrlClickListener goToUrlListener;
    /**
     * Pending-change bits: 1 means the donation changed, and 2 means a full rebind was asked for.
     * They are guarded by synchronized(this) and cleared in executeBindings.
     */
    private long mDirtyFlags;

    static {
        // view ids mapped to their index in the bindings array
        VIEWS_WITH_IDS.put(R.id.layoutDonationCampaign, 7);
        VIEWS_WITH_IDS.put(R.id.tvDonationUserName, 8);
        VIEWS_WITH_IDS.put(R.id.tvDonationTotalNum, 9);
        VIEWS_WITH_IDS.put(R.id.tvDonationPercent, 10);
        VIEWS_WITH_IDS.put(R.id.textView7_06e3, 11);
        VIEWS_WITH_IDS.put(R.id.linearLayout, 12);
        VIEWS_WITH_IDS.put(R.id.tvDonationPossibleWalk, 13);
        VIEWS_WITH_IDS.put(R.id.imgCheckbox, 14);
        VIEWS_WITH_IDS.put(R.id.layoutInnerFriendInvite, 15);
        VIEWS_WITH_IDS.put(R.id.tvFriendInvite, 16);
        VIEWS_WITH_IDS.put(R.id.imgFriendInvite, 17);
        VIEWS_WITH_IDS.put(R.id.tvDonationRanking, 18);
        VIEWS_WITH_IDS.put(R.id.imgDonationRanking, 19);
    }

    public DonationBoardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills 20 slots, one per bound or id-mapped view,
        // which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private DonationBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        // The slots are passed in the parent's declared field order, not in slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[14], (ImageView) bindings[19], (ImageView) bindings[17], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[15], (LinearLayout) bindings[12], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[16]);
        // Every bit starts set; the invalidateAll below replaces this with bit 2.
        this.mDirtyFlags = -1L;
        // Clears the tags these views carried for mapping, now that the array holds direct
        // references.
        this.imgBtnRefresh.setTag(null);
        this.layoutAutoDonationCheck.setTag(null);
        this.layoutDonationRanking.setTag(null);
        this.layoutFriendInvite.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvBtnDonationTxt.setTag(null);
        this.tvBtnGoToUrl.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the lock. A setDonation that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InviteFriendClickListener inviteFriendClick = null;
        GoToUrlClickListener goToUrlClick = null;
        DonationClickListener donationClick = null;
        RefreshClickListener refreshClick = null;
        HealthCareCircleFragment hcc = this.donation;
        AutoDonationClickListener autoDonationClick = null;
        RankingClickListener rankingClick = null;
        // Mask 3 covers the donation bit (1) and the full-rebind bit (2). For example,
        // setDonation(f) leaves flags = 1, and 1 & 3 = 1, so all six listeners point at f. With a
        // null fragment the listeners stay null.
        if ((dirtyFlags & 3L) != 0L && hcc != null) {
            if (this.inviteFriendListener == null) {
                this.inviteFriendListener = new InviteFriendClickListener();
            }

            inviteFriendClick = this.inviteFriendListener.setValue(hcc);
            if (this.refreshListener == null) {
                this.refreshListener = new RefreshClickListener();
            }

            refreshClick = this.refreshListener.setValue(hcc);
            if (this.rankingListener == null) {
                this.rankingListener = new RankingClickListener();
            }

            rankingClick = this.rankingListener.setValue(hcc);
            if (this.goToUrlListener == null) {
                this.goToUrlListener = new GoToUrlClickListener();
            }

            goToUrlClick = this.goToUrlListener.setValue(hcc);
            if (this.autoDonationListener == null) {
                this.autoDonationListener = new AutoDonationClickListener();
            }

            autoDonationClick = this.autoDonationListener.setValue(hcc);
            if (this.donationListener == null) {
                this.donationListener = new DonationClickListener();
            }

            donationClick = this.donationListener.setValue(hcc);
        }

        // This also runs when the fragment is null, writing null listeners so that handlers from
        // an earlier fragment are detached.
        if ((dirtyFlags & 3L) != 0L) {
            this.imgBtnRefresh.setOnClickListener(refreshClick);
            this.layoutAutoDonationCheck.setOnClickListener(autoDonationClick);
            this.layoutDonationRanking.setOnClickListener(rankingClick);
            this.layoutFriendInvite.setOnClickListener(inviteFriendClick);
            this.tvBtnDonationTxt.setOnClickListener(donationClick);
            this.tvBtnGoToUrl.setOnClickListener(goToUrlClick);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags with 2 rather than ORing them in. It acts like bit 1,
            // because executeBindings tests both bits together.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean handled = true;
        if (8 == variableId) {
            this.setDonation((HealthCareCircleFragment) variableValue);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setDonation(@Nullable HealthCareCircleFragment donation) {
        this.donation = donation;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Forwards a tap to clickAutoDonation. setValue returns null for a null fragment, so its
     * result can go straight to setOnClickListener to clear the handler. The five listener classes
     * below work the same way with other fragment methods.
     */
    public static class AutoDonationClickListener implements View.OnClickListener {
        private HealthCareCircleFragment owner;

        public AutoDonationClickListener setValue(HealthCareCircleFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickAutoDonation(view);
        }
    }

    public static class DonationClickListener implements View.OnClickListener {
        private HealthCareCircleFragment owner;

        public DonationClickListener setValue(HealthCareCircleFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickDonation(view);
        }
    }

    public static class GoToUrlClickListener implements View.OnClickListener {
        private HealthCareCircleFragment owner;

        public GoToUrlClickListener setValue(HealthCareCircleFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickGoToUrl(view);
        }
    }

    public static class InviteFriendClickListener implements View.OnClickListener {
        private HealthCareCircleFragment owner;

        public InviteFriendClickListener setValue(HealthCareCircleFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickInviteFriend(view);
        }
    }

    public static class RankingClickListener implements View.OnClickListener {
        private HealthCareCircleFragment owner;

        public RankingClickListener setValue(HealthCareCircleFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickRanking(view);
        }
    }

    public static class RefreshClickListener implements View.OnClickListener {
        private HealthCareCircleFragment owner;

        public RefreshClickListener setValue(HealthCareCircleFragment hcc) {
            this.owner = hcc;
            return hcc == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.owner.clickRefresh(view);
        }
    }
}
