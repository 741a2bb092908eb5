/*
 * Concrete binding for a layout that shows one BeautyProfile: an image, photo and video
 * indicators, text, a badge image, and a user image and name. setItem or invalidateAll raises a
 * dirty bit and requests a rebind. executeBindings then reads all seven profile strings and writes
 * them through BindingAdapters and the library's TextView adapter. The root and badge views are
 * held here; the other views and mItem come from ViewingItemBinding.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dto.BeautyProfile;

public class ViewingItemBinding2 extends ViewingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // viewing_info takes slot 8 and the tagged views slots 0–7, giving the 9 slots requested
        // from mapBindings.
        sViewsWithIds.put(R.id.viewing_info, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Not exposed by the parent; executeBindings loads the badge image into it.
     */
    @NonNull
    private final ImageView beautyBadgeImage;
    /**
     * Bit 0x1 marks the item changed and 0x2 a full invalidation; the initial -1 is replaced by 2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewingItemBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewingItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ViewingItemBinding constructor's order, and a cast throws at
        // construction if the layout changes that view's type.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags used to locate these views once they are mapped.
        this.itemViewingImg.setTag(null);
        this.itemViewingPhoto.setTag(null);
        this.itemViewingTv.setTag(null);
        this.itemViewingVideo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.beautyBadgeImage = (ImageView) bindings[7];
        this.beautyBadgeImage.setTag(null);
        this.viewingInfoUserImg.setTag(null);
        this.viewingInfoUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit, which the 0x3 mask in executeBindings covers.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Raises bit 0x1, and since 0x1 & 0x3 is 1, the next pass rewrites all seven views; 12 is the
     * item variable id that setVariable also uses.
     */
    @Override
    public void setItem(@Nullable BeautyProfile Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 12 returns false; a value that is not a BeautyProfile makes the cast
        // throw.
        if (12 == variableId) {
            setItem((BeautyProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setItem during the pass mark the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImgYn = null;
        BeautyProfile item = this.mItem;
        java.lang.String itemBeautyBadgeImg = null;
        java.lang.String itemAtchFileId = null;
        java.lang.String itemLookCont = null;
        java.lang.String itemInputCstmid = null;
        java.lang.String itemMyPhotoPath = null;
        java.lang.String itemVideoYn = null;

        // One mask covers both bits, so there is no partial update and any change reads every
        // field. With a null item all seven values stay null and the views receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                // read item.imgYn
                itemImgYn = item.getImgYn();
                // read item.beautyBadgeImg
                itemBeautyBadgeImg = item.getBeautyBadgeImg();
                // read item.videoYn
                itemVideoYn = item.getVideoYn();
                // read item.myPhotoPath
                itemMyPhotoPath = item.getMyPhotoPath();
                // read item.inputCstmid
                itemInputCstmid = item.getInputCstmid();
                // read item.atchFileId
                itemAtchFileId = item.getAtchFileId();
                // read item.lookCont
                itemLookCont = item.getLookCont();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImagePH gets the attachment id plus the two "300" strings, passed as given.
            BindingAdapters.loadImagePH(this.itemViewingImg, itemAtchFileId, "300", "300");
            // The same viewingType adapter serves the photo and video indicators, each with its
            // own flag string.
            BindingAdapters.viewingType(this.itemViewingPhoto, itemImgYn);
            BindingAdapters.commonText(this.itemViewingTv, itemLookCont);
            BindingAdapters.viewingType(this.itemViewingVideo, itemVideoYn);
            // The badge and the user image both go through loadImage, fed the badge path and the
            // user's photo path.
            BindingAdapters.loadImage(this.beautyBadgeImage, itemBeautyBadgeImg);
            BindingAdapters.loadImage(this.viewingInfoUserImg, itemMyPhotoPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewingInfoUserName, itemInputCstmid);
        }
    }
}
