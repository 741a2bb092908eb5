/*
 * Binds one inbox list row to an InboxItem. setItem stores the item, sets a dirty bit and
 * schedules a rebind. executeBindings later reads six strings from the item and pushes them into
 * the date text, the new-badge icon, the title and the type icon through shared binding adapters.
 * Bit 0x1 marks a changed item and 0x2 a full invalidation, and either one triggers the same full
 * refresh. Access to the bitmask is synchronized, so a setter and a running rebind do not lose
 * each other's bits.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.model.InboxItem;

public class InboxItemBinding2 extends InboxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the layout container needs an id lookup. Slots 1–4 hold the bound views, which
        // mapBindings finds without an entry here.
        sViewsWithIds.put(R.id.inboxInfoArea, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InboxItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four bound views at 1–4, and the info area at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InboxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags on the bound views once mapBindings has located them.
        this.inboxDate.setTag(null);
        this.inboxNewIcon.setTag(null);
        this.inboxTitle.setTag(null);
        this.inboxTypeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id for the item variable. It is also the property id notified in setItem.
        if (12 == variableId) {
            setItem((com.alvobex.handset.model.InboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InboxItem Item) {
        this.item = Item;
        synchronized(this) {
            // The OR keeps any bit already pending, such as 0x2 from invalidateAll. For example,
            // 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so an item set while the views are
            // being updated marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.model.InboxItem item = this.item;
        java.lang.String itemToday = null;
        java.lang.String itemColorText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCategory = null;
        java.lang.String itemRegDate = null;
        java.lang.String itemOrderRegDate = null;

        // 0x3 covers both bits. For example, after setItem alone the mask is 0x1, 0x1 & 0x3 = 0x1,
        // and the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, and the adapters below receive nulls
                // instead of stale values.
                if (item != null) {
                    // read item.today
                    itemToday = item.getToday();
                    // read item.colorText
                    itemColorText = item.getColorText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.regDate
                    itemRegDate = item.getRegDate();
                    // read item.orderRegDate
                    itemOrderRegDate = item.getOrderRegDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxDate, itemRegDate);
            // The badge adapter gets both today and orderRegDate. The title adapter gets category,
            // title and colorText. Nothing observes the item, so a change to any of these fields
            // shows only after another setItem or invalidateAll.
            com.alvobex.handset.binding.BindingAdapters.inboxNewYN(this.inboxNewIcon, itemToday, itemOrderRegDate);
            com.alvobex.handset.binding.BindingAdapters.inboxTitle(this.inboxTitle, itemCategory, itemTitle, itemColorText);
            com.alvobex.handset.binding.BindingAdapters.inboxType(this.inboxTypeIcon, itemCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
