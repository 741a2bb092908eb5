/*
 * Binds a "for you" layout to one MainForYouFragment, one ForYou profile object and three
 * ForYouProduct items, pushing their text, images and click handlers into the views. Each setter
 * stores its value, sets one dirty bit and asks for a rebind. Later, executeBindings takes and
 * clears the bits under the lock and refreshes only the view groups whose bits, or the full-rebind
 * bit, are set. Clicks reach the fragment through three small listener objects that are created on
 * first use and then reused.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dto.ForYou;
import com.alvobex.handset.mainforyou.MainForYouFragment;

public class ForYouBinding2 extends ForYouBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 18 to 35 of the bindings array so mapBindings can place those views
     * there; slots 0 to 17 hold the views the constructor re-tags or executeBindings writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvForYouTitle, 18);
        sViewsWithIds.put(R.id.forYouArea, 19);
        sViewsWithIds.put(R.id.forYouNoArea, 20);
        sViewsWithIds.put(R.id.forYouNoImg, 21);
        sViewsWithIds.put(R.id.forYouNoInfo1, 22);
        sViewsWithIds.put(R.id.forYouNoInfo2, 23);
        sViewsWithIds.put(R.id.forYouYesArea, 24);
        sViewsWithIds.put(R.id.forYouYesList, 25);
        sViewsWithIds.put(R.id.forYouItem1Area, 26);
        sViewsWithIds.put(R.id.forYouItem1Recom, 27);
        sViewsWithIds.put(R.id.item1Line, 28);
        sViewsWithIds.put(R.id.forYouItem2Area, 29);
        sViewsWithIds.put(R.id.forYouItem2Recom, 30);
        sViewsWithIds.put(R.id.item2Line, 31);
        sViewsWithIds.put(R.id.forYouItem3Area, 32);
        sViewsWithIds.put(R.id.forYouItem3Recom, 33);
        sViewsWithIds.put(R.id.item3Line, 34);
        sViewsWithIds.put(R.id.forYouBtnImg, 35);
    }
    /**
     * Kept across rebinds so each pass re-points the same listener objects at the current fragment
     * instead of allocating new ones.
     */
    private ProductListClickListener mProductListListener;
    private ReviewClickListener mReviewListener;
    private BeautyProfileClickListener mBeautyListener;
    // Dirty bits: 0x1 fragment, 0x2 item2, 0x4 data, 0x8 item3, 0x10 item1, 0x20 everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView16;

    public ForYouBinding2(DataBindingComponent bindingComponent, View root) {
        // 36 is the length of the bindings array, one slot for each index 0 to 35 read by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ForYouBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass in the order its constructor declares them; the
        // leading 0 is the number of observed local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[35]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[27]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[9]
            , (ImageView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[30]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[32]
            , (TextView) bindings[13]
            , (ImageView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[33]
            , (ConstraintLayout) bindings[20]
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[24]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[25]
            , (View) bindings[28]
            , (View) bindings[31]
            , (View) bindings[34]
            , (TextView) bindings[1]
            , (TextView) bindings[18]
            );
        // Clears the tags used to locate bound views; setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.forYouBtnTxt.setTag(null);
        this.forYouItem1.setTag(null);
        this.forYouItem1Brand.setTag(null);
        this.forYouItem1Img.setTag(null);
        this.forYouItem1Prdt.setTag(null);
        this.forYouItem2.setTag(null);
        this.forYouItem2Brand.setTag(null);
        this.forYouItem2Img.setTag(null);
        this.forYouItem2Prdt.setTag(null);
        this.forYouItem3.setTag(null);
        this.forYouItem3Brand.setTag(null);
        this.forYouItem3Img.setTag(null);
        this.forYouItem3Prdt.setTag(null);
        this.forYouNoBtn.setTag(null);
        this.forYouYesImg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.tvForYouSubtitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; every group check in executeBindings masks it
                // together with its own bit, for example 0x22 for item2, so one invalidate
                // refreshes all groups.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the flags return to zero only when
            // executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes each known variable id to its typed setter. An unknown id returns false so the
        // caller learns this binding has no such variable, and an object of the wrong type fails
        // at the cast with ClassCastException.
        if (10 == variableId) {
            setFragment((MainForYouFragment) variable);
        }
        else if (14 == variableId) {
            setItem2((ForYou.ForYouProduct) variable);
        }
        else if (4 == variableId) {
            setData((ForYou) variable);
        }
        else if (15 == variableId) {
            setItem3((ForYou.ForYouProduct) variable);
        }
        else if (13 == variableId) {
            setItem1((ForYou.ForYouProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(MainForYouFragment Fragment) {
        // Every setter keeps the same order: store the value, mark its bit under the lock, notify
        // observers of that property id, then schedule a rebind. The value is stored first so the
        // pass triggered by the bit reads it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem2(ForYou.ForYouProduct Item2) {
        this.mItem2 = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setData(ForYou Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem3(ForYou.ForYouProduct Item3) {
        this.mItem3 = Item3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setItem1(ForYou.ForYouProduct Item1) {
        this.mItem1 = Item1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags in one locked step, so a setter that runs during this pass
        // marks bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each bound value once, so the whole pass works from one consistent set of values.
        MainForYouFragment fragment = this.mFragment;
        ForYou.ForYouProduct item2 = this.mItem2;
        ForYou data = this.mData;
        ForYou.ForYouProduct item3 = this.mItem3;
        ForYou.ForYouProduct item1 = this.mItem1;
        ProductListClickListener productListListener = null;
        ReviewClickListener reviewListener = null;
        BeautyProfileClickListener beautyListener = null;
        String item2ProductNm = null;
        String item2BrandNm = null;
        String item2ThumbnailPath = null;
        String dataForYouBtnSkinTruble = null;
        String dataForYouBtnImgUrl = null;
        String dataForYouBtnAgeGroup = null;
        String dataForYouBtnBeautyTrubleYn = null;
        String dataForYouBtnSkinType = null;
        String item3BrandNm = null;
        String item3ProductNm = null;
        String item3ThumbnailPath = null;
        String item1BrandNm = null;
        String item1ThumbnailPath = null;
        String item1ProductNm = null;

        // Runs on a fragment change (0x1) or a full rebind (0x20). With a null fragment the three
        // listeners stay null, and the block at the end then removes the click handlers.
        if ((dirtyFlags & 0x21L) != 0) {
            if (fragment != null) {
                // Creates the listener on first use, then re-points it at the current fragment;
                // setValue returns the listener itself, or null when given null.
                productListListener = (((mProductListListener) == null) ? (mProductListListener = new ProductListClickListener()) : mProductListListener).setValue(fragment);
                reviewListener = (((mReviewListener) == null) ? (mReviewListener = new ReviewClickListener()) : mReviewListener).setValue(fragment);
                beautyListener = (((mBeautyListener) == null) ? (mBeautyListener = new BeautyProfileClickListener()) : mBeautyListener).setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null item leaves its three strings null, so the card's texts and image are set
            // with null.
            if (item2 != null) {
                item2ProductNm = item2.getProductNm();
                item2BrandNm = item2.getBrandNm();
                item2ThumbnailPath = item2.getThumbnailPath();
            }
        }
        // The five profile fields are read only when data changed (0x4) or a full rebind is due.
        if ((dirtyFlags & 0x24L) != 0) {
            if (data != null) {
                dataForYouBtnSkinTruble = data.getSkinTruble();
                dataForYouBtnImgUrl = data.getImgUrl();
                dataForYouBtnAgeGroup = data.getAgeGroup();
                dataForYouBtnBeautyTrubleYn = data.getBeautyTrubleYn();
                dataForYouBtnSkinType = data.getSkinType();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (item3 != null) {
                item3BrandNm = item3.getBrandNm();
                item3ProductNm = item3.getProductNm();
                item3ThumbnailPath = item3.getThumbnailPath();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (item1 != null) {
                item1BrandNm = item1.getBrandNm();
                item1ThumbnailPath = item1.getThumbnailPath();
                item1ProductNm = item1.getProductNm();
            }
        }
        // Example: setData alone sets 0x4, and 0x4 & 0x24 is nonzero while 0x4 & 0x22, 0x28 and
        // 0x30 are zero. Only the button text, the image and the subtitle are refreshed, and the
        // product cards are left as they were.
        if ((dirtyFlags & 0x24L) != 0) {
            // The same yes/no value drives the button text here and is also passed as the last of
            // four fields to the subtitle.
            BindingAdapters.forYouBtn(this.forYouBtnTxt, dataForYouBtnBeautyTrubleYn);
            BindingAdapters.loadImageForYou(this.forYouYesImg, dataForYouBtnImgUrl);
            BindingAdapters.forYouInfo(this.tvForYouSubtitle, dataForYouBtnSkinType
                , dataForYouBtnSkinTruble, dataForYouBtnAgeGroup, dataForYouBtnBeautyTrubleYn);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // All three product cards share one listener; clickProductList receives the clicked
            // view.
            this.forYouItem1.setOnClickListener(productListListener);
            this.forYouItem2.setOnClickListener(productListListener);
            this.forYouItem3.setOnClickListener(productListListener);
            this.forYouNoBtn.setOnClickListener(reviewListener);
            // The container at slot 16 is the only view wired to the beauty profile handler.
            this.mboundView16.setOnClickListener(beautyListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.forYouItem1Brand, item1BrandNm);
            // The thumbnail path goes to loadImagePH along with the size arguments "300" and
            // "300", passed as strings; each card uses the same pair.
            BindingAdapters.loadImagePH(this.forYouItem1Img, item1ThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.forYouItem1Prdt, item1ProductNm);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.forYouItem2Brand, item2BrandNm);
            BindingAdapters.loadImagePH(this.forYouItem2Img, item2ThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.forYouItem2Prdt, item2ProductNm);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.forYouItem3Brand, item3BrandNm);
            BindingAdapters.loadImagePH(this.forYouItem3Img, item3ThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.forYouItem3Prdt, item3ProductNm);
        }
    }

    /**
     * Forwards a click on any product card to the fragment's clickProductList. setValue returning
     * null for a null fragment lets setOnClickListener clear the handler instead of installing one
     * with no target.
     */
    public static class ProductListClickListener implements android.view.View.OnClickListener{
        private MainForYouFragment value;
        public ProductListClickListener setValue(MainForYouFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickProductList(arg0);
        }
    }
    /**
     * Forwards a click on forYouNoBtn to the fragment's clickReviewWrt, with the same
     * null-returning setValue as the product listener.
     */
    public static class ReviewClickListener implements android.view.View.OnClickListener{
        private MainForYouFragment value;
        public ReviewClickListener setValue(MainForYouFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickReviewWrt(arg0);
        }
    }
    /**
     * Forwards a click on the slot-16 container to the fragment's clickBeautyProfileBtn; setValue
     * follows the same null rule.
     */
    public static class BeautyProfileClickListener implements android.view.View.OnClickListener{
        private MainForYouFragment value;
        public BeautyProfileClickListener setValue(MainForYouFragment value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBeautyProfileBtn(arg0);
        }
    }
}
