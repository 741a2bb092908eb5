/*
 * Binds a FolderItem to a row: the folder name goes into folderName as plain text, and the folder
 * count, turned into a string, goes through BindingAdapters.folderCnt into folderCount. setItem
 * stores the item, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock, reads the item and pushes the values to the
 * views. Bit 0x1 marks an item change and 0x2 a full rebind; both trigger the same work, through
 * mask 0x3.
 */
package com.alvobex.handset.binding2;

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

import com.alvobex.handset.R;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.classes.review.media.FolderItem;

public class FolderBindingImpl extends FolderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folder_ic, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: item changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * mapBindings scans root once and fills a 4-slot array: slot 0 is the root layout, slots 1 and
     * 2 are the two bound text views, and slot 3 is the icon.
     */
    public FolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // collect all bound views of the layout in one pass
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, which is why onFieldChange
        // has nothing to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags of the bound views after mapping. setRootTag then stores this binding on
        // the root, where a later bind call can find it.
        this.folderCount.setTag(null);
        this.folderName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills the views even if setItem is never
        // called. With no item, the name is null and the count shows "0".
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id this class uses for item, and setItem notifies with the same id. Any other
        // id returns false, meaning the variable is not part of this layout.
        if (12 == variableId) {
            setItem((FolderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FolderItem Item) {
        // The field is written outside the lock, but the flag update is locked so it cannot
        // interleave with the read-and-clear in executeBindings.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then requestRebind schedules executeBindings rather
        // than running it on the spot.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setItem arriving during the pass sets
        // its bit again for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFolderName = null;
        FolderItem item = this.item;
        int itemFolderCount = 0;
        java.lang.String itemFolderCountJavaLangObjectNull = null;

        // Mask 0x3 covers both the item-change bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the name stays null and the count stays 0, which
                // String.valueOf turns into "0". For example, a count of 12 becomes "12".
                if (item != null) {
                    // read item.folderCount
                    itemFolderCount = item.getFolderCount();
                    // read item.folderName
                    itemFolderName = item.getFolderName();
                }


                // read item.folderCount as text
                itemFolderCountJavaLangObjectNull = java.lang.String.valueOf(itemFolderCount);
        }
        // Views are updated only when the same mask matched, so a pass with no relevant bits
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.folderCnt(this.folderCount, itemFolderCountJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.folderName, itemFolderName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the full-rebind bit already implies every other
                // update, so pending bits can be replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
