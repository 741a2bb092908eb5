/*
 * Binds one weekly best-review card. The main ReviewItem (data) supplies the brand, product,
 * rating, review text, user details and images. Five more ReviewItems (item1 to item5) each supply
 * one thumbnail, and WeekBestReviewFragment supplies the click handlers. Each setter stores its
 * value, sets its own dirty bit, notifies and requests a rebind. executeBindings snapshots and
 * clears the bits, reads only the values whose bit or the full-rebind bit 0x80 is set, and pushes
 * them to the views through BindingAdapters and TextViewBindingAdapter. The two click-listener
 * objects are created once and then re-pointed at the current fragment.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dto.ReviewItem;
import com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment;

public class WeekBestReviewItemBindingImpl extends WeekBestReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekBestReviewPage, 25);
        sViewsWithIds.put(R.id.weekBestReviewBg, 26);
        sViewsWithIds.put(R.id.weekBestReviewArea1, 27);
        sViewsWithIds.put(R.id.weekBestReviewArea2, 28);
        sViewsWithIds.put(R.id.weekBestReviewImgMore, 29);
        sViewsWithIds.put(R.id.weekBestReviewLine, 30);
        sViewsWithIds.put(R.id.wbrBottomArea, 31);
        sViewsWithIds.put(R.id.guideBottomWbr, 32);
        sViewsWithIds.put(R.id.weekBestReviewList, 33);
        sViewsWithIds.put(R.id.ivWeekBestReviewItem1, 34);
        sViewsWithIds.put(R.id.ivWeekBestReviewItemLine1, 35);
        sViewsWithIds.put(R.id.ivWeekBestReviewItem2, 36);
        sViewsWithIds.put(R.id.ivWeekBestReviewItemLine2, 37);
        sViewsWithIds.put(R.id.ivWeekBestReviewItem3, 38);
        sViewsWithIds.put(R.id.ivWeekBestReviewItemLine3, 39);
        sViewsWithIds.put(R.id.ivWeekBestReviewItem4, 40);
        sViewsWithIds.put(R.id.ivWeekBestReviewItemLine4, 41);
        sViewsWithIds.put(R.id.ivWeekBestReviewItem5, 42);
        sViewsWithIds.put(R.id.ivWeekBestReviewItemLine5, 43);
        sViewsWithIds.put(R.id.weekBestReviewNoData, 44);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bound views the superclass does not expose are kept privately here, named by their slot in
     * the bindings array.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final ImageView mboundView24;
    @NonNull
    private final ConstraintLayout mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final View mboundView9;
    /**
     * Created lazily on the first pass with a non-null fragment and reused on later passes, so
     * rebinding does not allocate new listeners.
     */
    @Nullable
    private ItemClickListener mItemListener;
    @Nullable
    private DetailClickListener mDetailListener;
    /**
     * Starts with all bits set. Bits: 0x1 fragment, 0x2 item2, 0x4 data, 0x8 item3, 0x10 item4,
     * 0x20 item1, 0x40 item5, 0x80 full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills 45 slots (0 to 44). Slots 0 to 24 hold views with expressions, and 25 to
     * 44 hold the id-only views listed above.
     */
    public WeekBestReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // collect all bound views of the layout in one pass
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private WeekBestReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives the views positionally. Each cast must match the layout's view
        // type, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags of every expression-bound view, private and inherited, after mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.weekBestReview.setTag(null);
        this.weekBestReviewBnd.setTag(null);
        this.weekBestReviewImg.setTag(null);
        this.weekBestReviewItem1.setTag(null);
        this.weekBestReviewItem2.setTag(null);
        this.weekBestReviewItem3.setTag(null);
        this.weekBestReviewItem4.setTag(null);
        this.weekBestReviewItem5.setTag(null);
        this.weekBestReviewPnm.setTag(null);
        this.weekBestReviewRating.setTag(null);
        this.weekBestReviewTxt.setTag(null);
        this.weekBestReviewUserBadge.setTag(null);
        this.weekBestReviewUserId.setTag(null);
        this.weekBestReviewUserImg.setTag(null);
        this.weekBestReviewUserInfo.setTag(null);
        // Stores this binding on the root, then sets the full-rebind bit so the first pass pushes
        // every value, with nulls where nothing has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 10 fragment, 14
        // item2, 4 data, 15 item3, 16 item4, 13 item1, 17 item5. A value of the wrong type fails
        // at the cast.
        if (10 == variableId) {
            setFragment((WeekBestReviewFragment) variable);
        }
        else if (14 == variableId) {
            setItem2((ReviewItem) variable);
        }
        else if (4 == variableId) {
            setData((ReviewItem) variable);
        }
        else if (15 == variableId) {
            setItem3((ReviewItem) variable);
        }
        else if (16 == variableId) {
            setItem4((ReviewItem) variable);
        }
        else if (13 == variableId) {
            setItem1((ReviewItem) variable);
        }
        else if (17 == variableId) {
            setItem5((ReviewItem) variable);
        }
        else {
            // Unknown ids leave everything unchanged and return false, so the caller can tell the
            // variable belongs elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeekBestReviewFragment Fragment) {
        // Bit 0x1. Every pass with this bit set refreshes the click listeners on the card and on
        // all five item views.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem2(@Nullable ReviewItem Item2) {
        // Bit 0x2 limits the next pass to reading item2's thumbnail path and reloading its image.
        this.mItem2 = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ReviewItem Data) {
        // Bit 0x4 covers every text and image taken from the main review, so one setData refreshes
        // all of them together.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem3(@Nullable ReviewItem Item3) {
        // Bit 0x8, for item3's thumbnail only.
        this.mItem3 = Item3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItem4(@Nullable ReviewItem Item4) {
        // Bit 0x10, for item4's thumbnail only.
        this.mItem4 = Item4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItem1(@Nullable ReviewItem Item1) {
        // Bit 0x20 is used for item1, so the setter bits do not follow item numbering. The mask
        // for item1 is 0xA0.
        this.mItem1 = Item1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem5(@Nullable ReviewItem Item5) {
        // Bit 0x40, for item5's thumbnail only.
        this.mItem5 = Item5;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rtnItem2ThumbNailPath = null;
        java.lang.String itemDataBrandNm = null;
        java.lang.String itemDataBeautyBadgeImg = null;
        java.lang.String rtnItem5ThumbNailPath = null;
        java.lang.String rtnItem4ThumbNailPath = null;
        java.lang.String rtnItem1ThumbNailPath = null;
        java.lang.String itemDataReviewImgCnt = null;
        WeekBestReviewFragment fragment = mFragment;
        java.lang.String itemDataProductNm = null;
        ReviewItem item2 = mItem2;
        ReviewItem data = mData;
        java.lang.String itemDataReviewImg = null;
        java.lang.String rtnItem3ThumbNailPath = null;
        ReviewItem item3 = mItem3;
        java.lang.String itemDataInputCstmid = null;
        ReviewItem item4 = mItem4;
        ReviewItem item1 = mItem1;
        java.lang.String itemDataProfileImg = null;
        ReviewItem item5 = mItem5;
        java.lang.String itemDataAgeGroup = null;
        java.lang.String itemDataReviewStrength = null;
        java.lang.String itemDataSatisfaction = null;
        java.lang.String itemDataBeautyLv = null;
        java.lang.String itemDataSkinType = null;
        java.lang.String itemDataSkinBright = null;
        java.lang.String itemDataThumbnailPath = null;

        // Each flag mask pairs one setter bit with 0x80. For example, after only setItem3 the
        // flags are 0x8: 0x8 & 0x81 is 0, so the listeners are untouched, while 0x8 & 0x88 is
        // non-zero, so item3's thumbnail is reloaded.
        long flag0 = dirtyFlags & 0x81L;
        DetailClickListener fragmentClickReviewDetailAndroidViewViewOnClickListener = null;
        ItemClickListener fragmentClickReviewItemAndroidViewViewOnClickListener = null;
        if (flag0 != 0) {
            // A null fragment leaves both listener locals null, and the later setOnClickListener
            // calls then remove the click handlers.
            if (fragment != null) {
                // read fragment::clickReviewDetail
                DetailClickListener fragmentClickReviewDetailAndroidViewViewOnClickListenerTemp = mDetailListener;
                // Reuses the existing listener, or creates and stores one. setValue returns the
                // listener itself here because the fragment is non-null.
                fragmentClickReviewDetailAndroidViewViewOnClickListener = ((fragmentClickReviewDetailAndroidViewViewOnClickListenerTemp == null) ? (mDetailListener = new DetailClickListener()) : fragmentClickReviewDetailAndroidViewViewOnClickListenerTemp).setValue(fragment);
                // read fragment::clickReviewItem
                ItemClickListener fragmentClickReviewItemAndroidViewViewOnClickListenerTemp = mItemListener;
                fragmentClickReviewItemAndroidViewViewOnClickListener = ((fragmentClickReviewItemAndroidViewViewOnClickListenerTemp == null) ? (mItemListener = new ItemClickListener()) : fragmentClickReviewItemAndroidViewViewOnClickListenerTemp).setValue(fragment);
            }
        }
        long flag1 = dirtyFlags & 0x82L;
        if (flag1 != 0) {
            // A null item2 leaves the path null, and null is passed on to the image adapter.
            if (item2 != null) {
                // read item2.thumbnailPath
                rtnItem2ThumbNailPath = item2.getThumbnailPath();
            }
        }
        long flag2 = dirtyFlags & 0x84L;
        if (flag2 != 0) {
            // A null data object leaves all fourteen strings null, and every adapter below
            // receives null.
            if (data != null) {
                // read data.brandNm
                itemDataBrandNm = data.getBrandNm();
                // read data.beautyBadgeImg
                itemDataBeautyBadgeImg = data.getBeautyBadgeImg();
                // read data.thumbnailPath
                itemDataThumbnailPath = data.getThumbnailPath();
                // read data.skinBright
                itemDataSkinBright = data.getSkinBright();
                // read data.reviewImg
                itemDataReviewImg = data.getReviewImg();
                // read data.inputCstmid
                itemDataInputCstmid = data.getInputCstmid();
                // read data.profileImg
                itemDataProfileImg = data.getProfileImg();
                // read data.ageGroup
                itemDataAgeGroup = data.getAgeGroup();
                // read data.reviewStrength
                itemDataReviewStrength = data.getReviewStrength();
                // read data.satisfaction
                itemDataSatisfaction = data.getSatisfaction();
                // read data.reviewImgCnt
                itemDataReviewImgCnt = data.getReviewImgCnt();
                // read data.beautyLv
                itemDataBeautyLv = data.getBeautyLv();
                // read data.skinType
                itemDataSkinType = data.getSkinType();
                // read data.productNm
                itemDataProductNm = data.getProductNm();
            }
        }
        long flag3 = dirtyFlags & 0x88L;
        if (flag3 != 0) {
            if (item3 != null) {
                // read item3.thumbnailPath
                rtnItem3ThumbNailPath = item3.getThumbnailPath();
            }
        }
        long flag4 = dirtyFlags & 0x90L;
        if (flag4 != 0) {
            if (item4 != null) {
                // read item4.thumbnailPath
                rtnItem4ThumbNailPath = item4.getThumbnailPath();
            }
        }
        long flag5 = dirtyFlags & 0xA0L;
        if (flag5 != 0) {
            if (item1 != null) {
                // read item1.thumbnailPath
                rtnItem1ThumbNailPath = item1.getThumbnailPath();
            }
        }
        long flag6 = dirtyFlags & 0xC0L;
        if (flag6 != 0) {
            if (item5 != null) {
                // read item5.thumbnailPath
                rtnItem5ThumbNailPath = item5.getThumbnailPath();
            }
        }
        // The card root gets the detail handler, and the five item views share one item handler.
        // The view passed to onClick is what tells them apart.
        if ((dirtyFlags & 0x81L) != 0) {
            this.weekBestReview.setOnClickListener(fragmentClickReviewDetailAndroidViewViewOnClickListener);
            this.weekBestReviewItem1.setOnClickListener(fragmentClickReviewItemAndroidViewViewOnClickListener);
            this.weekBestReviewItem2.setOnClickListener(fragmentClickReviewItemAndroidViewViewOnClickListener);
            this.weekBestReviewItem3.setOnClickListener(fragmentClickReviewItemAndroidViewViewOnClickListener);
            this.weekBestReviewItem4.setOnClickListener(fragmentClickReviewItemAndroidViewViewOnClickListener);
            this.weekBestReviewItem5.setOnClickListener(fragmentClickReviewItemAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The review image count string feeds three adapters: the count text, the container
            // and the overlay view.
            BindingAdapters.wbrImgCnt(this.mboundView10, itemDataReviewImgCnt);
            BindingAdapters.wbrImgCntYN(this.mboundView7, itemDataReviewImgCnt);
            // The same fixed "300" strings are passed as the last two arguments on every image
            // load in this binding.
            BindingAdapters.loadImagePH(this.mboundView8, itemDataReviewImg, "300", "300");
            BindingAdapters.wbrShadowCnt(this.mboundView9, itemDataReviewImgCnt);
            TextViewBindingAdapter.setText(this.weekBestReviewBnd, itemDataBrandNm);
            BindingAdapters.loadImageBRPH(this.weekBestReviewImg, itemDataThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.weekBestReviewPnm, itemDataProductNm);
            BindingAdapters.wbrRating(this.weekBestReviewRating, itemDataSatisfaction);
            TextViewBindingAdapter.setText(this.weekBestReviewTxt, itemDataReviewStrength);
            BindingAdapters.loadImage(this.weekBestReviewUserBadge, itemDataBeautyBadgeImg);
            TextViewBindingAdapter.setText(this.weekBestReviewUserId, itemDataInputCstmid);
            BindingAdapters.profileImg(this.weekBestReviewUserImg, itemDataProfileImg);
            // Four user attributes are combined by one adapter into a single text view.
            BindingAdapters.wbrUserInfo(this.weekBestReviewUserInfo, itemDataBeautyLv, itemDataAgeGroup, itemDataSkinType, itemDataSkinBright);
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            // Thumbnails go by position: item1 to mboundView16, item2 to 18, item3 to 20, item4 to
            // 22 and item5 to 24.
            BindingAdapters.loadImageBRPH(this.mboundView16, rtnItem1ThumbNailPath, "300", "300");
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.loadImageBRPH(this.mboundView18, rtnItem2ThumbNailPath, "300", "300");
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapters.loadImageBRPH(this.mboundView20, rtnItem3ThumbNailPath, "300", "300");
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.loadImageBRPH(this.mboundView22, rtnItem4ThumbNailPath, "300", "300");
        }
        if ((dirtyFlags & 0xC0L) != 0) {
            BindingAdapters.loadImageBRPH(this.mboundView24, rtnItem5ThumbNailPath, "300", "300");
        }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives clicks. setValue overwrites it on every pass with a
         * non-null fragment.
         */
        private WeekBestReviewFragment value;
        public DetailClickListener setValue(WeekBestReviewFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener, clearing the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the fragment's clickReviewDetail. This listener is only
            // attached after setValue received a non-null fragment.
            this.value.clickReviewDetail(view);
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private WeekBestReviewFragment value;
        public ItemClickListener setValue(WeekBestReviewFragment value) {
            this.value = value;
            // Same contract as DetailClickListener.setValue: this listener for a fragment, null
            // otherwise.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to clickReviewItem. The five item views share this one instance.
            this.value.clickReviewItem(view);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x80 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-rebind bit, which every mask in
                // executeBindings includes, so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
