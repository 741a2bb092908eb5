/*
 * Binds the main header layout to two variables, the MainActivity as header and a MemberProfile as
 * data, each with its own dirty bit beside an invalidate-all bit. executeBindings uses the bits to
 * redo only what changed. The header bit drives one shared click listener on ten header views. The
 * data bit sends the profile's inbox value to BindingAdapters.inboxYN for two dot views. Setters
 * may run on any thread: they only set bits under the binding's lock and ask for a rebind. The
 * framework later runs executeBindings, and hasPendingBindings reports whether any bits remain.
 */
package com.alvobex.handset.binding2;

import android.view.View;

public class MainHeaderBindingImpl extends MainHeaderBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.alvobex.handset.R.id.header_tab, 13);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_line_left, 14);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_back, 15);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_back_x, 16);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_line_left_new, 17);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_line_right_new, 18);
        sViewsWithIds.put(com.alvobex.handset.R.id.divider_view, 19);
        sViewsWithIds.put(com.alvobex.handset.R.id.layout_drawer_content, 20);
        sViewsWithIds.put(com.alvobex.handset.R.id.layout_drawer_end, 21);
        sViewsWithIds.put(com.alvobex.handset.R.id.layout_drawer_start, 22);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_tab_01, 23);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_line_center_left_new, 24);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_line_center_right_new, 25);
        sViewsWithIds.put(com.alvobex.handset.R.id.main_header_tab_02, 26);
    }
    // listeners
    private HeaderClickListener mHeaderClickListener;

    public MainHeaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 27 is the highest slot index, 26, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MainHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, so the slot numbers are
        // not sequential. Pointing a parameter at the wrong slot yields the wrong view, or a
        // ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        this.btnBarcode.setTag(null);
        this.btnBenefit.setTag(null);
        this.btnNavClose.setTag(null);
        this.btnNavCloseDot.setTag(null);
        this.btnNavMenu.setTag(null);
        this.btnNavMenuDotNew.setTag(null);
        this.btnNavMenuNew.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSearchNew.setTag(null);
        this.btnSetting.setTag(null);
        this.btnSettingNew.setTag(null);
        this.headerArea.setTag(null);
        this.ivHeaderTitleNew.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass runs both blocks in executeBindings even
        // before header or data is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Both masks in executeBindings, 0x5 and 0x6,
                // contain it, so every listener and both dot views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 4 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable was not taken, and a value of the wrong
        // type fails with ClassCastException.
        if (11 == variableId) {
            setHeader((com.alvobex.handset.MainActivity) variable);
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
    public void setHeader(@androidx.annotation.Nullable com.alvobex.handset.MainActivity Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Header bit. For example, setHeader followed by setData leaves 0x3, so the next pass
            // updates both the listeners and the dots.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setData(@androidx.annotation.Nullable com.alvobex.handset.model.MemberProfile Data) {
        this.mData = Data;
        synchronized(this) {
            // Data bit. A pass that sees only 0x2 skips the listener block, because 0x2 & 0x5 is
            // 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock keeps bits set by a concurrent setter for the next
        // pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.MainActivity header = mHeader;
        com.alvobex.handset.model.MemberProfile data = mData;
        // Stays null when data is null, and that null is still handed to inboxYN for both dot
        // views.
        java.lang.String dataInboxYN = null;
        HeaderClickListener headerClickListenerAndroidViewViewOnClickListenerNull = null;

        // Mask 0x5 is the header bit 0x1 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (header != null) {
                    // One listener object is created lazily and reused, only pointed at the new
                    // header. A null header leaves the local null.
                    headerClickListenerAndroidViewViewOnClickListenerNull = (((mHeaderClickListener == null) ? (mHeaderClickListener = new HeaderClickListener()) : mHeaderClickListener).setValue(header));
                }
        }
        // Mask 0x6 is the data bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    dataInboxYN = data.getInboxYn();
                }
        }
        // The same listener, or null when there is no header, goes to all ten views, so a null
        // header removes their click handling together.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnBarcode.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnBenefit.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnNavClose.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnNavMenu.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnNavMenuNew.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnSearch.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnSearchNew.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnSetting.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.btnSettingNew.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
            this.ivHeaderTitleNew.setOnClickListener(headerClickListenerAndroidViewViewOnClickListenerNull);
        }
        // The two dot views get no click listener here; they only receive the inbox value.
        if ((dirtyFlags & 0x6L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.inboxYN(this.btnNavCloseDot, dataInboxYN);
            com.alvobex.handset.binding.BindingAdapters.inboxYN(this.btnNavMenuDotNew, dataInboxYN);
        }
    }
    // Listener Stub Implementations
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        /**
         * Target of clickHeaderBtn. The clicked view is passed through so that one listener serves
         * all ten header views.
         */
        private com.alvobex.handset.MainActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            value.clickHeaderBtn(arg0); 
        }
        public HeaderClickListener setValue(com.alvobex.handset.MainActivity value) {
            this.value = value;
            // Returns null for a null header so the result can go straight to setOnClickListener
            // to clear the handlers.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
