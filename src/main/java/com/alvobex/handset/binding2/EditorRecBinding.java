/*
 * Binds an editor recommendation card: an EditorRecom header with two titles and a large image,
 * and three EditorProduct tiles, each with a thumbnail, brand name and product name. Click
 * listeners on the tiles, the title area and the header image forward to an EditorRecomFragment.
 * Each of the five setters stores its value, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings then reads and clears the bits under the lock and refreshes only the view groups
 * whose bit, or the full-refresh bit 0x20, is set. Three small listener classes are cached in
 * fields and pointed at the current fragment on each pass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.EditorProduct;
import com.alvobex.handset.dto.EditorRecom;
import com.alvobex.handset.editorrecom.view.EditorRecomFragment;

public class EditorRecBinding extends EditorRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 17 to 23 of the 24-slot bindings array. Slots 0 to 16 are the views
     * whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEditorRecTitle, 17);
        sViewsWithIds.put(R.id.editorRecImg, 18);
        sViewsWithIds.put(R.id.editorRecPrdt, 19);
        sViewsWithIds.put(R.id.ivRecPrdtItem1, 20);
        sViewsWithIds.put(R.id.ivRecPrdtItem2, 21);
        sViewsWithIds.put(R.id.ivRecPrdtItem3, 22);
        sViewsWithIds.put(R.id.editorEmpty, 23);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final ImageView productImage2;
    private final ImageView productImage3;
    private final ImageView editorRecImage;
    private final ImageView productImage1;

    // cached click listeners, reused across bindings
    private ContentsClickListener comContentsClickListener;
    private TitleClickListener commTitleListener;
    private ProductItemClickListener commProductListener;
    /**
     * Bit layout: 0x1 fragment, 0x2 item2, 0x4 data, 0x8 item1, 0x10 item3, 0x20 full refresh.
     */
    private long dirtyFlags = -1L;

    public EditorRecBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private EditorRecBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order because the superclass's parameter order decides
        // where each goes. Slot 23 is passed first and slot 16 last.
        super(bindingComponent, root, 0, (View) bindings[23], (ConstraintLayout) bindings[18], (LinearLayout) bindings[19], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[22], (TextView) bindings[17], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[16]);
        this.editorRecPrdtItem1.setTag(null);
        this.editorRecPrdtItem2.setTag(null);
        this.editorRecPrdtItem3.setTag(null);
        this.editorRecSubtitle.setTag(null);
        this.editorRecTitle.setTag(null);
        this.editorRecTitleArea.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.productImage2 = (ImageView) bindings[10];
        this.productImage2.setTag(null);
        this.productImage3 = (ImageView) bindings[14];
        this.productImage3.setTag(null);
        this.editorRecImage = (ImageView) bindings[2];
        this.editorRecImage.setTag(null);
        this.productImage1 = (ImageView) bindings[6];
        this.productImage1.setTag(null);
        this.tvRecPrdtItemBnm1.setTag(null);
        this.tvRecPrdtItemBnm2.setTag(null);
        this.tvRecPrdtItemBnm3.setTag(null);
        this.tvRecPrdtItemPnm1.setTag(null);
        this.tvRecPrdtItemPnm2.setTag(null);
        this.tvRecPrdtItemPnm3.setTag(null);
        setRootTag(root);
        // Placed after every field assignment so the first pass can reach all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces the other bits, but every mask in executeBindings includes
            // 0x20, so a full pass still refreshes all five groups.
            dirtyFlags = 0x20L;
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
        // Id mapping: 10 to fragment, 14 to item2, 4 to data, 13 to item1, 15 to item3. Any other
        // id returns false and changes nothing.
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((EditorRecomFragment) variable);
        } else if (14 == variableId) {
            setItem2((EditorProduct) variable);
        } else if (4 == variableId) {
            setData((EditorRecom) variable);
        } else if (13 == variableId) {
            setItem1((EditorProduct) variable);
        } else if (15 == variableId) {
            setItem3((EditorProduct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(EditorRecomFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified and a pass is scheduled even when the same fragment is set again.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem2(EditorProduct Item2) {
        this.mItem2 = Item2;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setData(EditorRecom Data) {
        this.mData = Data;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItem1(EditorProduct Item1) {
        this.mItem1 = Item1;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setItem3(EditorProduct Item3) {
        this.mItem3 = Item3;
        synchronized (this) {
            dirtyFlags |= 0x10L;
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter called while views are
        // being written sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ItemProductNm2 = null;
        java.lang.String DataEditorScdTitle = null;
        com.alvobex.handset.editorrecom.view.EditorRecomFragment fragment = this.mFragment;
        com.alvobex.handset.binding2.EditorRecBinding.ProductItemClickListener fragmentClickPrdItemAndroidViewViewOnClickListener = null;
        com.alvobex.handset.dto.EditorProduct item2 = this.mItem2;
        java.lang.String ItemBrandNm2 = null;
        java.lang.String DataThumbnailPath = null;
        com.alvobex.handset.binding2.EditorRecBinding.TitleClickListener fragmentClickTitleAndroidViewViewOnClickListener = null;
        com.alvobex.handset.dto.EditorRecom data = this.mData;
        java.lang.String DataEditorFstTitle = null;
        com.alvobex.handset.binding2.EditorRecBinding.ContentsClickListener fragmentClickContentsAndroidViewViewOnClickListener = null;
        com.alvobex.handset.dto.EditorProduct item1 = this.mItem1;
        java.lang.String Item1ThumbnailPath = null;
        java.lang.String Item3BrandNm = null;
        com.alvobex.handset.dto.EditorProduct item3 = this.mItem3;
        java.lang.String Item1BrandNm = null;
        java.lang.String Item3ProductNm = null;
        java.lang.String Item3ThumbnailPath = null;
        java.lang.String Item2ThumbnailPath = null;
        java.lang.String Item1ProductNm = null;

        // Listeners are recomputed when the fragment changes or on a full refresh. With a null
        // fragment all three locals stay null, and the setOnClickListener calls below remove the
        // click handlers.
        if ((dirtyFlags & 0x21L) != 0) {



                // Since the fragment is non-null here, each setValue returns its listener rather
                // than null.
                if (fragment != null) {
                    // read fragment::clickContents
                    fragmentClickContentsAndroidViewViewOnClickListener = (((comContentsClickListener == null) ? (comContentsClickListener = new com.alvobex.handset.binding2.EditorRecBinding.ContentsClickListener()) : comContentsClickListener).setValue(fragment));
                    // read fragment::clickTitle
                    fragmentClickTitleAndroidViewViewOnClickListener = (((commTitleListener == null) ? (commTitleListener = new TitleClickListener()) : commTitleListener).setValue(fragment));
                    // read fragment::clickProductItem
                    fragmentClickPrdItemAndroidViewViewOnClickListener = (((commProductListener == null) ? (commProductListener = new com.alvobex.handset.binding2.EditorRecBinding.ProductItemClickListener()) : commProductListener).setValue(fragment));
                }
        }
        // Example: setItem2 leaves the flags at 0x2. Only this block and the matching 0x22 view
        // block run, so item1, item3 and the header keep what they show.
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null product its three strings stay null, and the tile is written with
                // nulls instead of being skipped.
                if (item2 != null) {
                    // read item2.productNm
                    ItemProductNm2 = item2.getProductNm();
                    // read item2.brandNm
                    ItemBrandNm2 = item2.getBrandNm();
                    // read item2.thumbnailPath
                    Item2ThumbnailPath = item2.getThumbnailPath();
                }
        }
        // The header's titles and image are read only when data changed or on a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {



                if (data != null) {
                    // read data.editorScdTitle
                    DataEditorScdTitle = data.getEditorScdTitle();
                    // read data.thumbnailPath
                    DataThumbnailPath = data.getThumbnailPath();
                    // read data.editorFstTitle
                    DataEditorFstTitle = data.getEditorFstTitle();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                if (item1 != null) {
                    // read item1.thumbnailPath
                    Item1ThumbnailPath = item1.getThumbnailPath();
                    // read item1.brandNm
                    Item1BrandNm = item1.getBrandNm();
                    // read item1.productNm
                    Item1ProductNm = item1.getProductNm();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                if (item3 != null) {
                    // read item3.brandNm
                    Item3BrandNm = item3.getBrandNm();
                    // read item3.productNm
                    Item3ProductNm = item3.getProductNm();
                    // read item3.thumbnailPath
                    Item3ThumbnailPath = item3.getThumbnailPath();
                }
        }
        // All three tiles share one listener. Only the View argument passed on to clickProductItem
        // tells them apart.
        if ((dirtyFlags & 0x21L) != 0) {

            this.editorRecPrdtItem1.setOnClickListener(fragmentClickPrdItemAndroidViewViewOnClickListener);
            this.editorRecPrdtItem2.setOnClickListener(fragmentClickPrdItemAndroidViewViewOnClickListener);
            this.editorRecPrdtItem3.setOnClickListener(fragmentClickPrdItemAndroidViewViewOnClickListener);
            this.editorRecTitleArea.setOnClickListener(fragmentClickTitleAndroidViewViewOnClickListener);
            // The header image gets the contents listener, while the title area gets the title
            // listener.
            this.editorRecImage.setOnClickListener(fragmentClickContentsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.commonText(this.editorRecSubtitle, DataEditorScdTitle);
            com.alvobex.handset.binding.BindingAdapters.commonText(this.editorRecTitle, DataEditorFstTitle);
            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.editorRecImage, DataThumbnailPath, "670", "300");
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.productImage2, Item2ThumbnailPath, "300", "300");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecPrdtItemBnm2, ItemBrandNm2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecPrdtItemPnm2, ItemProductNm2);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.productImage3, Item3ThumbnailPath, "300", "300");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecPrdtItemBnm3, Item3BrandNm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecPrdtItemPnm3, Item3ProductNm);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.alvobex.handset.binding.BindingAdapters.loadImagePH(this.productImage1, Item1ThumbnailPath, "300", "300");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecPrdtItemBnm1, Item1BrandNm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecPrdtItemPnm1, Item1ProductNm);
        }
    }
    // Listener Stub Implementations

    public static class ProductItemClickListener implements android.view.View.OnClickListener {
        /**
         * The fragment that clicks are forwarded to. It is replaced on each binding pass that sees
         * a non-null fragment.
         */
        private com.alvobex.handset.editorrecom.view.EditorRecomFragment value;

        /**
         * Returns null for a null fragment, so a caller using the return value attaches no
         * listener instead of one whose onClick would dereference null.
         */
        public ProductItemClickListener setValue(com.alvobex.handset.editorrecom.view.EditorRecomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Works only after setValue has stored a non-null fragment, and executeBindings
            // attaches this listener only in that case.
            this.value.clickProductItem(arg0);
        }
    }

    /**
     * Same pattern as ProductItemClickListener, forwarding the clicked view to clickTitle.
     */
    public static class TitleClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.editorrecom.view.EditorRecomFragment value;

        public TitleClickListener setValue(com.alvobex.handset.editorrecom.view.EditorRecomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTitle(arg0);
        }
    }

    /**
     * Same pattern again, forwarding the clicked view to clickContents.
     */
    public static class ContentsClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.editorrecom.view.EditorRecomFragment value;

        public ContentsClickListener setValue(com.alvobex.handset.editorrecom.view.EditorRecomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickContents(arg0);
        }
    }
}
