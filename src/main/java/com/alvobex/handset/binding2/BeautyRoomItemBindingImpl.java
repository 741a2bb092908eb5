/*
 * Binds an item layout whose root is a ConstraintLayout with three child views that have ids,
 * exposes them through the BeautyRoomTagBinding fields, and accepts a HashTag item variable.
 * setItem only stores the item and executeBindings only clears the dirty flags, so this class
 * never changes any view content itself.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BeautyRoomItemBindingImpl extends BeautyRoomTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the four-entry array that mapBindings fills; slot
        // 0 is the root layout, which has no id entry here and is located through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btroomTagText, 1);
        sViewsWithIds.put(R.id.btroomTagClose, 2);
        sViewsWithIds.put(R.id.btroomTagCloseIv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    // dirty flags
    private long dirtyFlags = -1L;

    public BeautyRoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of four matches the slots 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BeautyRoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which fits onFieldChange returning false for every call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the root can carry the binding's
        // own tag set on the next line.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // invalidate all on init.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
            // report true until executeBindings zeroes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is recognised, and it is passed to setItem after a cast, so a value that is
        // not a HashTag throws ClassCastException; any other id returns false and changes nothing.
        if (12 == variableId) {
            setItem((com.alvobex.handset.classes.main.community.beautyroom.HashTag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.alvobex.handset.classes.main.community.beautyroom.HashTag Item) {
        // Sets no dirty bit and requests no rebind; the value is only kept in mItem.
        this.mItem = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
