/*
 * Wires the header of a tabbed review section to a WeekBestReviewFragment2. setFragment stores the
 * fragment, sets dirty bit 0x1 and requests a rebind. executeBindings then attaches click
 * listeners to the more button, the review button and the title area, and each listener forwards
 * its click to the fragment. The listener objects are created once, cached in fields and pointed
 * at the current fragment on each pass. The views come from an eight-slot mapBindings array: slot
 * 0 is the root kept here, slots 4 to 7 are found by id, and slots 1 to 7 go to the superclass.
 */
package com.alvobex.handset.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class WbrTabBinding extends ReviewTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 7 of the eight-slot bindings array. The constructor clears
     * tags only on the root and the three clickable views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363690, 4);
        sViewsWithIds.put(2131363848, 5);
        sViewsWithIds.put(2131363845, 6);
        sViewsWithIds.put(2131363847, 7);
    }

    // cached click listeners, reused across bindings
    private TitleClickListener wbrTitleListener;
    private MoreClickListener wbrMoreListener;
    private ReviewWriteClickListener wbrReviewListener;
    /**
     * Bit 0x1 marks a fragment change and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial -1L with 0x2.
     */
    private long dirtyFlags = -1L;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WbrTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WbrTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, starting with slot 4 and ending with
        // slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[3], (ViewPager) bindings[6], (ConstraintLayout) bindings[2], (TextView) bindings[7], (SmartTabLayout) bindings[5], (ConstraintLayout) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wbrMoreBtn.setTag(null);
        this.wbrReviewBtn.setTag(null);
        this.wbrTitleArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1 bit, but the 0x3 mask still covers a full refresh.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted. Other ids return false.
        if (10 == variableId) {
            setFragment((WeekBestReviewFragment2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(WeekBestReviewFragment2 Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Observers are notified and a pass is scheduled even when the same fragment is set again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and zeroed together under the lock, so a setFragment call
            // during the listener writes below triggers another pass.
            this.dirtyFlags = 0;
        }
        com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 fragment = this.mFragment;
        com.alvobex.handset.binding2.WbrTabBinding.MoreClickListener fragmentClickMoreBtnAndroidViewViewOnClickListener = null;
        com.alvobex.handset.binding2.WbrTabBinding.TitleClickListener fragmentClickTitleAndroidViewViewOnClickListener = null;
        com.alvobex.handset.binding2.WbrTabBinding.ReviewWriteClickListener fragmentClickReviewWrtBtnAndroidViewViewOnClickListener = null;

        // Example: setFragment leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the listeners
        // are recomputed. With a null fragment the three locals stay null and the buttons lose
        // their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {



                // Since the fragment is non-null here, each setValue returns its own listener.
                if (fragment != null) {
                    // read fragment::clickMoreBtn
                    fragmentClickMoreBtnAndroidViewViewOnClickListener = (((wbrMoreListener == null) ? (wbrMoreListener = new com.alvobex.handset.binding2.WbrTabBinding.MoreClickListener()) : wbrMoreListener).setValue(fragment));
                    // read fragment::clickTitle
                    fragmentClickTitleAndroidViewViewOnClickListener = (((wbrTitleListener == null) ? (wbrTitleListener = new com.alvobex.handset.binding2.WbrTabBinding.TitleClickListener()) : wbrTitleListener).setValue(fragment));
                    // read fragment::clickReviewWrtBtn
                    fragmentClickReviewWrtBtnAndroidViewViewOnClickListener = (((wbrReviewListener == null) ? (wbrReviewListener = new com.alvobex.handset.binding2.WbrTabBinding.ReviewWriteClickListener()) : wbrReviewListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.wbrMoreBtn.setOnClickListener(fragmentClickMoreBtnAndroidViewViewOnClickListener);
            this.wbrReviewBtn.setOnClickListener(fragmentClickReviewWrtBtnAndroidViewViewOnClickListener);
            this.wbrTitleArea.setOnClickListener(fragmentClickTitleAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class MoreClickListener implements android.view.View.OnClickListener {
        /**
         * The fragment that clicks are forwarded to. It is overwritten on each binding pass that
         * has a fragment.
         */
        private com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 value;

        /**
         * Returns null for a null fragment, so a caller using the return value attaches no
         * listener that would dereference null in onClick.
         */
        public MoreClickListener setValue(com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Works only after setValue has stored a non-null fragment, which is the only case in
            // which executeBindings attaches it.
            this.value.clickMoreBtn(arg0);
        }
    }

    /**
     * Same pattern as MoreClickListener, forwarding the clicked view to clickTitle.
     */
    public static class TitleClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 value;

        public TitleClickListener setValue(com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTitle(arg0);
        }
    }

    /**
     * Same pattern again, forwarding the clicked view to clickReviewWrtBtn.
     */
    public static class ReviewWriteClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 value;

        public ReviewWriteClickListener setValue(com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickReviewWrtBtn(arg0);
        }
    }
}
