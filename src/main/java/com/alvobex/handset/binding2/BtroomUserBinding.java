/*
 * Binds one MemberListResponse.Member to a row layout showing a nickname, profile image, badge
 * image and a line of profile attributes. setItem, or setVariable with id 12, stores the member,
 * sets a dirty bit and requests a rebind. executeBindings later copies the member's values into
 * the four views. The setters, invalidateAll, hasPendingBindings and executeBindings share one
 * long bitmask of pending changes, and they read or write it under the object's own lock. The
 * views come from a five-slot array that mapBindings builds from the root: slots 1, 2 and 4 go to
 * the superclass fields, and slots 0 and 3 are kept here.
 */
package com.alvobex.handset.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.beauty.response.MemberListResponse;

public class BtroomUserBinding extends ChatUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ImageView badgeImage;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. Starting at -1L sets every
     * bit, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long dirtyFlags = -1L;

    public BtroomUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BtroomUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4]);
        this.btroomUserId.setTag(null);
        this.btroomUserImg.setTag(null);
        this.btroomUserInfo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeImage = (ImageView) bindings[3];
        this.badgeImage.setTag(null);
        // invalidateAll comes last so that the first binding pass runs only after every view field
        // above has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit. The 0x3 mask in executeBindings
            // covers both bits, so a full refresh still rewrites everything.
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
        // Only id 12 is recognised. Any other id returns false and leaves the binding unchanged.
        if (12 == variableId) {
            setItem((MemberListResponse.Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MemberListResponse.Member Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings. Setting the same member again still causes a pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // view writes below sets a fresh bit and schedules another pass, instead of having its
        // change wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ItemSkinType = null;
        java.lang.String ItemBadgeImgUrl = null;
        java.lang.String ItemSkinBright = null;
        java.lang.String ItemAgeGroup = null;
        com.alvobex.handset.beauty.response.MemberListResponse.Member item = this.mItem;
        java.lang.String ItemBeautyLv = null;
        java.lang.String ItemMemberImgUrl = null;
        java.lang.String ItemNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null member every local stays null, and those nulls are still passed to
                // the view writers below instead of the writes being skipped.
                if (item != null) {
                    // read item.skinType
                    ItemSkinType = item.getSkinType();
                    // read item.badgeImgUrl
                    ItemBadgeImgUrl = item.getBadgeImgUrl();
                    // read item.skinBright
                    ItemSkinBright = item.getSkinBright();
                    // read item.ageGroup
                    ItemAgeGroup = item.getAgeGroup();
                    // read item.beautyLv
                    ItemBeautyLv = item.getBeautyLv();
                    // read item.memberImgUrl
                    ItemMemberImgUrl = item.getMemberImgUrl();
                    // read item.nickName
                    ItemNickName = item.getNickName();
                }
        }
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so all four views
        // are rewritten together from the current member.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btroomUserId, ItemNickName);
            com.alvobex.handset.binding.BindingAdapters.profileImg(this.btroomUserImg, ItemMemberImgUrl);
            com.alvobex.handset.binding.BindingAdapters.wbrUserInfo(this.btroomUserInfo, ItemBeautyLv, ItemAgeGroup, ItemSkinType, ItemSkinBright);
            com.alvobex.handset.binding.BindingAdapters.loadImage(this.badgeImage, ItemBadgeImgUrl);
        }
    }
}
