/*
 * Wires the main screen's bottom navigation: five button containers share one click listener,
 * which passes the tapped view to MainActivity.clickFooterBtn. setFooter stores the activity and
 * sets bit 0. executeBindings copies and clears the flags under the lock. When bit 0 or the
 * invalidate-all bit is set, it installs the shared listener on all five buttons, or clears it on
 * all five when no activity is set.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class IncludeMainFooterBinding extends FooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 6 to 17; slots 0 to 5 are outside this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGoMy, 6);
        sViewsWithIds.put(R.id.tvGoHome, 7);
        sViewsWithIds.put(R.id.tvMyBtn, 8);
        sViewsWithIds.put(R.id.tvMyText, 9);
        sViewsWithIds.put(R.id.tvHomeBtn, 10);
        sViewsWithIds.put(R.id.tvHomeText, 11);
        sViewsWithIds.put(R.id.tvReviewBtn, 12);
        sViewsWithIds.put(R.id.tvReviewText, 13);
        sViewsWithIds.put(R.id.tvCommunityBtn, 14);
        sViewsWithIds.put(R.id.tvCommunityText, 15);
        sViewsWithIds.put(R.id.tvChannelBtn, 16);
        sViewsWithIds.put(R.id.tvChannelText, 17);
    }

    // bit 0: footer, bit 1: invalidate all
    private long mDirtyFlags = -1;
    /**
     * One listener object serves all five buttons. It is created on the first pass that has an
     * activity.
     */
    private com.alvobex.handset.binding2.IncludeMainFooterBinding.FooterClickListener mFooterClickListener;

    public IncludeMainFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 1 passes the mask of 3 in executeBindings on its own.
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once into a local and used for the whole pass.
        com.alvobex.handset.MainActivity footer = this.footer;
        com.alvobex.handset.binding2.IncludeMainFooterBinding.FooterClickListener footerClickListenerAndroidViewViewOnClickListener = null;

        // Mask 3 tests bit 0 (footer set) and bit 1 (invalidate all). Right after construction the
        // flags are 2, and 2 & 3 = 2, so this runs even before any footer is set.
        if ((dirtyFlags & 3) != 0) {
            if (footer != null) {
                // read footer::clickFooterBtn
                footerClickListenerAndroidViewViewOnClickListener = (((mFooterClickListener == null) ? (mFooterClickListener = new com.alvobex.handset.binding2.IncludeMainFooterBinding.FooterClickListener()) : mFooterClickListener)).setValue(footer);
            }
        }
        // All five buttons receive the same object, so clickFooterBtn can tell them apart only by
        // the view it is passed.
        if ((dirtyFlags & 3) != 0) {
            this.btnChannel.setOnClickListener(footerClickListenerAndroidViewViewOnClickListener);
            this.btnCommunity.setOnClickListener(footerClickListenerAndroidViewViewOnClickListener);
            this.btnHome.setOnClickListener(footerClickListenerAndroidViewViewOnClickListener);
            this.btnMy.setOnClickListener(footerClickListenerAndroidViewViewOnClickListener);
            this.btnReview.setOnClickListener(footerClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setFooter(@Nullable com.alvobex.handset.MainActivity Footer) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.footer = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 9 is the id setVariable routes here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is handled; other ids return false.
        if (9 == variableId) {
            setFooter((com.alvobex.handset.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private IncludeMainFooterBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order: six ConstraintLayouts from
        // slots 0 to 5 and 7, the FrameLayout from slot 6, image views from slots 8, 10, 12, 14
        // and 16, and text views from slots 9, 11, 13, 15 and 17.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags by which mapBindings located the five buttons and the footer area.
        this.btnChannel.setTag(null);
        this.btnCommunity.setTag(null);
        this.btnHome.setTag(null);
        this.btnMy.setTag(null);
        this.btnReview.setTag(null);
        this.footerArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class FooterClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.MainActivity value;
        /**
         * Returns null for a null activity, so executeBindings clears the listeners instead.
         */
        public FooterClickListener setValue(com.alvobex.handset.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every button's tap ends up here, with the tapped view.
            this.value.clickFooterBtn(arg0); 
        }
    }
}
