/*
 * Fills a list of three product slots from three ProductItem variables and one
 * WeekBestProductFragment. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings reads the flags once, then reads brand name, product name and thumbnail
 * path only for items whose bit is set, and updates just that item's image and two text views. One
 * shared listener forwards clicks on all three item containers to the fragment's clickProductItem.
 * The bit set by invalidateAll is part of every group mask, so a full invalidation refreshes all
 * groups.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvobex.handset.R;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dto.ProductItem;
import com.alvobex.handset.weekbest.WeekBestProductFragment;

public class WeekBestProductBinding2 extends WeekBestProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are located by id; the values are their slots in the bindings array, 13 to
        // 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wktrend_explain, 13);
        sViewsWithIds.put(R.id.rl_tv_product, 14);
        sViewsWithIds.put(R.id.likeIcon, 15);
        sViewsWithIds.put(R.id.heart_like1, 16);
        sViewsWithIds.put(R.id.likeIcon2, 17);
        sViewsWithIds.put(R.id.heart_like2, 18);
        sViewsWithIds.put(R.id.likeIcon3, 19);
        sViewsWithIds.put(R.id.heart_like3, 20);
        sViewsWithIds.put(R.id.tv_wktrend_see_more, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The item images are held privately because only executeBindings uses them: slot 2 for item1,
     * slot 6 for item2 and slot 10 for item3.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView6;
    // listeners
    @Nullable
    private ProductItemClickListener mProductListener;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    public WeekBestProductBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0, the views whose tags the constructor clears at 1 to 12, and the
        // id-located views at 13 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WeekBestProductBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order. Each cast has to
        // match the class of the view in that slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[21]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvWeekBestPrdtItemBnm1.setTag(null);
        this.tvWeekBestPrdtItemBnm2.setTag(null);
        this.tvWeekBestPrdtItemBnm3.setTag(null);
        this.tvWeekBestPrdtItemPnm1.setTag(null);
        this.tvWeekBestPrdtItemPnm2.setTag(null);
        this.tvWeekBestPrdtItemPnm3.setTag(null);
        this.weekBestPrdtItem1.setTag(null);
        this.weekBestPrdtItem2.setTag(null);
        this.weekBestPrdtItem3.setTag(null);
        setRootTag(root);
        // Tags on the root, the images, the text views and the item containers are cleared after
        // mapping. invalidateAll then queues the first pass, which runs every group even if no
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is the invalidate-all bit. Every group mask (0x11L, 0x12L, 0x14L, 0x18L)
                // contains it, so the pass after this call runs all four groups.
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
        boolean variableSet = true;
        // Each id maps to one setter: 10 to the fragment, 13 to item1, 14 to item2 and 15 to
        // item3. Each setter notifies with the same id it is matched on here, and unknown ids
        // return false.
        if (10 == variableId) {
            setFragment((WeekBestProductFragment) variable);
        }
        else if (14 == variableId) {
            setItem2((ProductItem) variable);
        }
        else if (13 == variableId) {
            setItem1((ProductItem) variable);
        }
        else if (15 == variableId) {
            setItem3((ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeekBestProductFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1L falls only in the listener group's mask, so a new fragment does not cause
            // any item to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem2(@Nullable ProductItem Item2) {
        this.mItem2 = Item2;
        synchronized(this) {
            // Bits 0x2L, 0x4L and 0x8L belong to item2, item1 and item3 and match masks 0x12L,
            // 0x14L and 0x18L. The bit order follows the flag mapping, not the item number.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setItem1(@Nullable ProductItem Item1) {
        this.mItem1 = Item1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem3(@Nullable ProductItem Item3) {
        this.mItem3 = Item3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a setter that runs during the pass
            // marks its bit again for the next pass.
            mDirtyFlags = 0;
        }
        WeekBestProductFragment fragment = this.mFragment;
        java.lang.String item2ThumbnailPath = null;
        java.lang.String item3ThumbnailPath = null;
        java.lang.String item1ThumbnailPath = null;
        ProductItem item2 = this.mItem2;
        ProductItem item1 = this.mItem1;
        ProductItemClickListener androidViewOnClickJavaLangObjectNull = null;
        java.lang.String item2BrandNm = null;
        java.lang.String item2ProductNm = null;
        ProductItem item3 = this.mItem3;
        java.lang.String item3BrandNm = null;
        java.lang.String item3ProductNm = null;
        java.lang.String item1BrandNm = null;
        java.lang.String item1ProductNm = null;

        // Example: setItem1 followed by setFragment before a pass leaves the flags at 0x5L. Then
        // 0x5L & 0x11L and 0x5L & 0x14L are non-zero while the 0x12L and 0x18L masks give zero, so
        // only the listener and item1 are rebound.
        if ((dirtyFlags & 0x11L) != 0) {

                // If the fragment is null, the local listener stays null, and the three containers
                // receive null listeners below.
                if (fragment != null) {
                    // read fragment::clickProductItem
                    androidViewOnClickJavaLangObjectNull = ((mProductListener == null) ? (mProductListener = new ProductItemClickListener()) : mProductListener).setValue(fragment);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null item leaves its three strings null, and those nulls are still passed to
                // the image loader and the text setter below.
                if (item2 != null) {
                    // read item2.productNm
                    item2ProductNm = item2.getProductNm();
                    // read item2.brandNm
                    item2BrandNm = item2.getBrandNm();
                    // read item2.thumbnailPath
                    item2ThumbnailPath = item2.getThumbnailPath();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (item1 != null) {
                    // read item1.thumbnailPath
                    item1ThumbnailPath = item1.getThumbnailPath();
                    // read item1.brandNm
                    item1BrandNm = item1.getBrandNm();
                    // read item1.productNm
                    item1ProductNm = item1.getProductNm();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (item3 != null) {
                    // read item3.brandNm
                    item3BrandNm = item3.getBrandNm();
                    // read item3.productNm
                    item3ProductNm = item3.getProductNm();
                    // read item3.thumbnailPath
                    item3ThumbnailPath = item3.getThumbnailPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // All three images get the same two string arguments and differ only in their view and
            // their thumbnail path.
            BindingAdapters.loadImagePH(this.mboundView2, item1ThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.tvWeekBestPrdtItemBnm1, item1BrandNm);
            TextViewBindingAdapter.setText(this.tvWeekBestPrdtItemPnm1, item1ProductNm);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // One listener serves all three containers, so the clicked container view passed to
            // clickProductItem is the only thing that differs between clicks on different items.
            this.weekBestPrdtItem1.setOnClickListener(androidViewOnClickJavaLangObjectNull);
            this.weekBestPrdtItem2.setOnClickListener(androidViewOnClickJavaLangObjectNull);
            this.weekBestPrdtItem3.setOnClickListener(androidViewOnClickJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.loadImagePH(this.mboundView6, item2ThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.tvWeekBestPrdtItemBnm2, item2BrandNm);
            TextViewBindingAdapter.setText(this.tvWeekBestPrdtItemPnm2, item2ProductNm);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.loadImagePH(this.mboundView10, item3ThumbnailPath, "300", "300");
            TextViewBindingAdapter.setText(this.tvWeekBestPrdtItemBnm3, item3BrandNm);
            TextViewBindingAdapter.setText(this.tvWeekBestPrdtItemPnm3, item3ProductNm);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    // setValue returns null for a null fragment, so the views' click listeners get cleared
    public static class ProductItemClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the fragment most recently passed to setValue. The instance is created on the
         * first pass that has a non-null fragment and is reused after that.
         */
        private WeekBestProductFragment value;
        public ProductItemClickListener setValue(WeekBestProductFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickProductItem(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): item2
        flag 2 (0x4L): item1
        flag 3 (0x8L): item3
        flag 4 (0x10L): null
    flag mapping end*/
}
