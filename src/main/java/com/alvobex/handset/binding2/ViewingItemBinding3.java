/*
 * Holds a tag item's views (a ConstraintLayout, an ImageView and a TextView) but writes nothing
 * into them. setItem stores the TagItem without setting a dirty bit or requesting a rebind.
 * executeBindings only clears the flags, so the item's contents never reach the views through this
 * class.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.main.community.viewing.TagItem;

public class ViewingItemBinding3 extends ViewingTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final ConstraintLayout root;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // view ids mapped to their index in the bindings array
        VIEWS_WITH_IDS.put(R.id.viewingTagText, 1);
        VIEWS_WITH_IDS.put(R.id.viewingTagClose, 2);
        VIEWS_WITH_IDS.put(R.id.viewingTagCloseIv, 3);
    }

    public ViewingItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ViewingItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 come from VIEWS_WITH_IDS, so only the root carries a tag that needs
        // clearing.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. The pass only clears the flags so that hasPendingBindings returns
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean handled = true;
        // Only id 12 is handled, and it stores the item; other ids return false.
        if (12 == variableId) {
            this.setItem((TagItem) variableValue);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setItem(@Nullable TagItem item) {
        // The value is only stored. No flag is set and no rebind is requested.
        this.item = item;
    }
}
