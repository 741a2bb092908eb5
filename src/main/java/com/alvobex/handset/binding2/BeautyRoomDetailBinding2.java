/*
 * Binds a room-detail record, a host activity and an image string onto the room detail screen's
 * views. It rebinds only the view groups whose inputs changed. Each setter stores its value,
 * raises one bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, then uses three masks to choose what to refresh: texts and badge images from the record,
 * click listeners from the activity, and the two large images from the image string. The private
 * constructor receives the views that mapBindings found, passes them to the superclass and ends
 * with invalidateAll, so the first pass refreshes every group.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.utils.BtRoomNestedScrollView;
import com.alvobex.handset.utils.BtRoomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.google.android.material.appbar.AppBarLayout;

public class BeautyRoomDetailBinding2 extends BeautyRoomDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views that carry no binding expression to slots 22 to 43 of the bindings
     * array, so mapBindings can place them by id. The 44 passed to mapBindings is the array size
     * covering slots 0 to 43.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.brDetailAreaBg, 22);
        viewsWithIds.put(R.id.brDetailRealArea, 23);
        viewsWithIds.put(R.id.brDetailAppbarArea, 24);
        viewsWithIds.put(R.id.brDetailImgArea, 25);
        viewsWithIds.put(R.id.brDetailImgDim, 26);
        viewsWithIds.put(R.id.guide1, 27);
        viewsWithIds.put(R.id.guide2, 28);
        viewsWithIds.put(R.id.guide3, 29);
        viewsWithIds.put(R.id.brDetailInfoGroup, 30);
        viewsWithIds.put(R.id.brDetailInfoCountIv, 31);
        viewsWithIds.put(R.id.brDetailInfoCountLine, 32);
        viewsWithIds.put(R.id.brDetailInfoWriteCountIv, 33);
        viewsWithIds.put(R.id.brDetailInfoArea, 34);
        viewsWithIds.put(R.id.brDetailTool, 35);
        viewsWithIds.put(R.id.brDetailToolLine, 36);
        viewsWithIds.put(R.id.brDetailSwipe, 37);
        viewsWithIds.put(R.id.brDetailNsv, 38);
        viewsWithIds.put(R.id.brDetailWebview, 39);
        viewsWithIds.put(R.id.brDetailJoinText, 40);
        viewsWithIds.put(R.id.brFuncArea, 41);
        viewsWithIds.put(R.id.brFuncLine1, 42);
        viewsWithIds.put(R.id.brDetailAnimImgArea, 43);
    }
    /**
     * Bits of pending work: 0x1 for the record, 0x2 for the activity, 0x4 for the image string and
     * 0x8 for a full invalidation. The starting value -1 sets every bit, but the constructor's
     * invalidateAll replaces it with 0x8 before any pass runs.
     */
    private long dirtyFlags = -1L;
    /**
     * Public entry point: mapBindings walks the root and fills a 44-slot view array, which the
     * private constructor then unpacks.
     */
    public BeautyRoomDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, includes, viewsWithIds));
    }
    /**
     * Reports pending work while any dirty bit remains set, reading under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Setting only bit 0x8 is enough to refresh everything, because each mask in executeBindings
     * (0x9, 0xa, 0xc) includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // raises its bit again after the clear, so it gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alvobex.handset.beauty.response.RoomDetailResult.RoomDetail DataData = this.mData;
        com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity ActivityActivity = this.mActivity;
        java.lang.String managerNickName = null;
        java.lang.String DataJoinYnString = null;
        java.lang.String DataGroupNmString = null;
        java.lang.String dataImgString = this.mDataImg;
        java.lang.String DataPostCntString = null;
        java.lang.String DataJoinCntString = null;
        java.lang.String DataManagerImgUrlString = null;
        java.lang.String DataDescriptionString = null;
        java.lang.String DataBadgeImgUrlString = null;
        BeautyRoomDetailBinding2.BeautyRoomClickListener activityOnClicksListener = null;
    
        // Mask 0x9 is the record bit 0x1 plus the invalidation bit 0x8. With a null record every
        // string stays null, and the views below receive null.
        if ((dirtyFlags & 9L) != 0) {
    
                if (DataData != null) {
                    // read Data.managerNickName
                    managerNickName = DataData.getManagerNickName();
                    // read Data.joinYn
                    DataJoinYnString = DataData.getJoinYn();
                    // read Data.groupNm
                    DataGroupNmString = DataData.getGroupNm();
                    // read Data.postCnt
                    DataPostCntString = DataData.getPostCnt();
                    // read Data.managerImgUrl
                    DataManagerImgUrlString = DataData.getManagerImgUrl();
                    // read Data.description
                    DataDescriptionString = DataData.getDescription();
                    // read Data.badgeImgUrl
                    DataBadgeImgUrlString = DataData.getBadgeImgUrl();
                    // read Data.joinCnt
                    DataJoinCntString = DataData.getJoinCnt();
                }
        }
        // Mask 0xa is the activity bit 0x2 plus invalidation. With a null activity,
        // activityOnClicksListener stays null, so the listeners below are removed rather than
        // pointed at nothing.
        if ((dirtyFlags & 0xaL) != 0 && ActivityActivity != null) {
            // reuse one listener instance and point it at the current activity
            if (mBrDetailActivityAndroidViewViewOnClickListener == null) {
                mBrDetailActivityAndroidViewViewOnClickListener = new BeautyRoomDetailBinding2.BeautyRoomClickListener();
            }
            activityOnClicksListener = mBrDetailActivityAndroidViewViewOnClickListener.setValue(ActivityActivity);
        }
        // Example: after only setDataImg the flags are 0x4. 0x4 & 0xc is nonzero while 0x4 & 0x9
        // and 0x4 & 0xa are zero, so only these two images reload, both from the same string.
        if ((dirtyFlags & 0xcL) != 0) {
            com.alvobex.handset.binding.BindingAdapters.loadImageTrans(this.brDetailAnimImg, dataImgString);
            com.alvobex.handset.binding.BindingAdapters.loadImageTrans(this.brDetailImg, dataImgString);
        }
    
        // Eleven views share one listener, so the activity's onClicks receives the clicked view
        // and has to tell the views apart itself.
        if ((dirtyFlags & 0xaL) != 0) {
            this.brDetailBack.setOnClickListener(activityOnClicksListener);
            this.brDetailHome.setOnClickListener(activityOnClicksListener);
            this.brDetailInfoFunc.setOnClickListener(activityOnClicksListener);
            this.brDetailJoin.setOnClickListener(activityOnClicksListener);
            this.brDetailMasterInfo.setOnClickListener(activityOnClicksListener);
            this.brFuncAreaDim.setOnClickListener(activityOnClicksListener);
            this.brFuncLine2.setOnClickListener(activityOnClicksListener);
            this.brFuncMember.setOnClickListener(activityOnClicksListener);
            this.brFuncShare.setOnClickListener(activityOnClicksListener);
            this.brFuncWithdrawal.setOnClickListener(activityOnClicksListener);
            this.btnBrDetailWrtie.setOnClickListener(activityOnClicksListener);
        }
        // The join flag string feeds three views: btRoomNY for the join view and btRoomYN for the
        // withdrawal and write views. The group name fills both the info title and the toolbar
        // title.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brDetailInfoTitle, DataGroupNmString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brDetailInfoTv, DataDescriptionString);
            com.alvobex.handset.binding.BindingAdapters.btRoomCnt(this.brDetailInfoUserCount, DataJoinCntString);
            com.alvobex.handset.binding.BindingAdapters.btRoomCnt(this.brDetailInfoWriteCount, DataPostCntString);
            com.alvobex.handset.binding.BindingAdapters.btRoomNY(this.brDetailJoin, DataJoinYnString);
            com.alvobex.handset.binding.BindingAdapters.loadImage(this.brDetailMasterBadge, DataBadgeImgUrlString);
            com.alvobex.handset.binding.BindingAdapters.loadCircleImage(this.brDetailMasterImg, DataManagerImgUrlString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brDetailMasterName, managerNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brDetailToolbarTitle, DataGroupNmString);
            com.alvobex.handset.binding.BindingAdapters.btRoomYN(this.brFuncWithdrawal, DataJoinYnString);
            com.alvobex.handset.binding.BindingAdapters.btRoomYN(this.btnBrDetailWrtie, DataJoinYnString);
        }
    }
    /**
     * Forwards each click, with the clicked view, to the activity's onClicks. One instance is kept
     * per binding and retargeted on every pass that has an activity.
     */
    public static class BeautyRoomClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicks(arg0); 
        }
        /**
         * Returns null for a null activity, so no listener is installed that would forward to
         * nothing; otherwise it returns itself.
         */
        public com.alvobex.handset.binding2.BeautyRoomDetailBinding2.BeautyRoomClickListener setValue(com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity value) { 
            this.value = value; 
            return value == null ? null : this; 
        }
    }
    /**
     * Cached listener, created on the first pass that has an activity and reused after that, so a
     * rebind allocates no new listener.
     */
    private com.alvobex.handset.binding2.BeautyRoomDetailBinding2.BeautyRoomClickListener mBrDetailActivityAndroidViewViewOnClickListener;
    /**
     * Raises bit 0x2 under the lock before notifying property id 1 and requesting a rebind, so the
     * next pass sees the new activity. setData (bit 0x1, id 4) and setDataImg (bit 0x4, id 5)
     * follow the same order.
     */
    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.alvobex.handset.beauty.response.RoomDetailResult.RoomDetail Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDataImg(@Nullable java.lang.String DataImg) {
        this.mDataImg = DataImg;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id: 4 is the record, 1 the activity and 5 the image string. Any other
     * id returns false, telling the caller that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.alvobex.handset.beauty.response.RoomDetailResult.RoomDetail) variable);
        }
        else if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity) variable);
        }
        else if (5 == variableId) {
            setDataImg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked (the local field count is 0), so field-change callbacks
     * never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Unpacks the views slot by slot into the superclass constructor. The slot order must match
     * the numbering mapBindings used, and a cast throws if a slot holds a view of another type.
     */
    private BeautyRoomDetailBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[43]
            , (AppBarLayout) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[22]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[25]
            , (View) bindings[26]
            , (ConstraintLayout) bindings[34]
            , (ImageView) bindings[31]
            , (View) bindings[32]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[33]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[40]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[7]
            , (BtRoomNestedScrollView) bindings[38]
            , (CoordinatorLayout) bindings[23]
            , (RefreshLayoutExIntercepter) bindings[37]
            , (ConstraintLayout) bindings[35]
            , (View) bindings[36]
            , (TextView) bindings[12]
            , (BtRoomWebView) bindings[39]
            , (ConstraintLayout) bindings[41]
            , (View) bindings[16]
            , (View) bindings[42]
            , (View) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (ImageView) bindings[15]
            , (Guideline) bindings[27]
            , (Guideline) bindings[28]
            , (Guideline) bindings[29]
            );
        this.mBrDetailActivityAndroidViewViewOnClickListener = null;
        // Clears the tags on the views that carry binding expressions; data binding tags those
        // views so it can locate them, and the tag is no longer needed once the view is stored.
        this.brDetailAnimImg.setTag(null);
        this.brDetailArea.setTag(null);
        this.brDetailBack.setTag(null);
        this.brDetailHome.setTag(null);
        this.brDetailImg.setTag(null);
        this.brDetailInfoFunc.setTag(null);
        this.brDetailInfoTitle.setTag(null);
        this.brDetailInfoTv.setTag(null);
        this.brDetailInfoUserCount.setTag(null);
        this.brDetailInfoWriteCount.setTag(null);
        this.brDetailJoin.setTag(null);
        this.brDetailMasterBadge.setTag(null);
        this.brDetailMasterImg.setTag(null);
        this.brDetailMasterInfo.setTag(null);
        this.brDetailMasterName.setTag(null);
        this.brDetailToolbarTitle.setTag(null);
        this.brFuncAreaDim.setTag(null);
        this.brFuncLine2.setTag(null);
        this.brFuncMember.setTag(null);
        this.brFuncShare.setTag(null);
        this.brFuncWithdrawal.setTag(null);
        this.btnBrDetailWrtie.setTag(null);
        // setRootTag links the root view to this binding, then invalidateAll queues the first full
        // pass with flag 0x8.
        setRootTag(root);
        invalidateAll();
    }

}
