package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds up to three CommunityRoom entries into one row. Each itemN drives its own icon and name,
 * and the fragment supplies the click handlers. Bits are 0x1 fragment, 0x2 item2, 0x4 item1, 0x8
 * item3 and 0x10 full invalidate, so item1 and item2 are not in bit order.
 */
public class BtroomItemsBindingImpl extends BeautyRoomItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 15. With slots 0 to 10 this needs 16 entries, the size
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBtroomTitle, 11);
        sViewsWithIds.put(R.id.btroomItemArea, 12);
        sViewsWithIds.put(R.id.ivBtroomItem1, 13);
        sViewsWithIds.put(R.id.ivBtroomItem2, 14);
        sViewsWithIds.put(R.id.ivBtroomItem3, 15);
    }
    // views
    @NonNull
    private final android.widget.ImageView mIcon1;
    @NonNull
    private final android.widget.ImageView mIcon2;
    @NonNull
    private final android.widget.ImageView mIcon3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private RoomItemClickListener mRoomItemListener;
    private TitleClickListener mTitleListener;

    public BtroomItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BtroomItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.btroomItem1.setTag(null);
        this.btroomItem2.setTag(null);
        this.btroomItem3.setTag(null);
        this.btroomTitleArea.setTag(null);
        // The icons and root layout are held by this class rather than the base, so they are cast
        // after super().
        this.mIcon1 = (android.widget.ImageView) bindings[3];
        this.mIcon1.setTag(null);
        this.mIcon2 = (android.widget.ImageView) bindings[6];
        this.mIcon2.setTag(null);
        this.mIcon3 = (android.widget.ImageView) bindings[9];
        this.mIcon3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBtroomPnm1.setTag(null);
        this.tvBtroomPnm2.setTag(null);
        this.tvBtroomPnm3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 makes every mask below (0x11, 0x12, 0x14, 0x18) match, so one pass rebinds
                // all three items and both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13, 14 and 15 go to item1, item2 and item3, and 10 goes to the fragment. Any other
        // id returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment) variable);
        }
        else if (14 == variableId) {
            setItem2((com.alvobex.handset.dto.CommunityRoom) variable);
        }
        else if (13 == variableId) {
            setItem1((com.alvobex.handset.dto.CommunityRoom) variable);
        }
        else if (15 == variableId) {
            setItem3((com.alvobex.handset.dto.CommunityRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem2(@Nullable com.alvobex.handset.dto.CommunityRoom Item2) {
        // setItem2 sets 0x2 while setItem1 sets 0x4. Keep these bits in step with the masks in
        // executeBindings.
        this.mItem2 = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setItem1(@Nullable com.alvobex.handset.dto.CommunityRoom Item1) {
        this.mItem1 = Item1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem3(@Nullable com.alvobex.handset.dto.CommunityRoom Item3) {
        this.mItem3 = Item3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter called while binding keeps its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment fragment = mFragment;
        java.lang.String item2IconImgUrl = null;
        com.alvobex.handset.dto.CommunityRoom item2 = mItem2;
        com.alvobex.handset.dto.CommunityRoom item1 = mItem1;
        java.lang.String item2GroupNm = null;
        com.alvobex.handset.dto.CommunityRoom item3 = mItem3;
        java.lang.String item1IconImgUrl = null;
        java.lang.String item1GroupNm = null;
        java.lang.String item3IconImgUrl = null;
        android.view.View.OnClickListener fragmentRoomItemClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String item3GroupNm = null;
        android.view.View.OnClickListener fragmentClickTitleAndroidViewViewOnClickListener = null;

        // 0x11 = fragment | invalidateAll. A null fragment leaves both listeners null, which
        // detaches them.
        if ((dirtyFlags & 0x11L) != 0) {



                if (fragment != null) {
                    // read fragment::clickRoomItem
                    fragmentRoomItemClickListenerAndroidViewViewOnClickListener = (((mRoomItemListener == null) ? (mRoomItemListener = new RoomItemClickListener()) : mRoomItemListener).setValue(fragment));
                    // read fragment::clickTitle
                    fragmentClickTitleAndroidViewViewOnClickListener = (((mTitleListener == null) ? (mTitleListener = new TitleClickListener()) : mTitleListener).setValue(fragment));
                }
        }
        // 0x12 = item2 | invalidateAll. A null item2 binds a null url and name.
        if ((dirtyFlags & 0x12L) != 0) {



                if (item2 != null) {
                    // read item2.iconImgUrl
                    item2IconImgUrl = item2.getIconImgUrl();
                    // read item2.groupNm
                    item2GroupNm = item2.getGroupNm();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (item1 != null) {
                    // read item1.iconImgUrl
                    item1IconImgUrl = item1.getIconImgUrl();
                    // read item1.groupNm
                    item1GroupNm = item1.getGroupNm();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (item3 != null) {
                    // read item3.iconImgUrl
                    item3IconImgUrl = item3.getIconImgUrl();
                    // read item3.groupNm
                    item3GroupNm = item3.getGroupNm();
                }
        }
        // All three cells share one RoomItemClickListener, so clickRoomItem must tell them apart
        // by the clicked view.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btroomItem1.setOnClickListener(fragmentRoomItemClickListenerAndroidViewViewOnClickListener);
            this.btroomItem2.setOnClickListener(fragmentRoomItemClickListenerAndroidViewViewOnClickListener);
            this.btroomItem3.setOnClickListener(fragmentRoomItemClickListenerAndroidViewViewOnClickListener);
            this.btroomTitleArea.setOnClickListener(fragmentClickTitleAndroidViewViewOnClickListener);
        }
        // Each item rebinds only its own icon and name, so changing item2 does not reload icon 1
        // or 3.
        if ((dirtyFlags & 0x14L) != 0) {

            // The same "300", "300" arguments are passed for all three icons, so change them
            // together.
            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.mIcon1, item1IconImgUrl, "300", "300");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtroomPnm1, item1GroupNm);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.mIcon2, item2IconImgUrl, "300", "300");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtroomPnm2, item2GroupNm);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.mIcon3, item3IconImgUrl, "300", "300");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtroomPnm3, item3GroupNm);
        }
    }
    // Listener Stub Implementations
    public static class RoomItemClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment value;
        /**
         * Returns null for a null fragment so no listener is attached; onClick therefore always
         * has a target.
         */
        public RoomItemClickListener setValue(com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickRoomItem(view); 
        }
    }
    public static class TitleClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment value;
        public TitleClickListener setValue(com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickTitle(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: fragment
        0x2L: item2
        0x4L: item1
        0x8L: item3
        0x10L: invalidateAll
    flag mapping end*/
}
