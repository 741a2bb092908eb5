/*
 * Binds a layout whose only mapped view is the root ConstraintLayout, and carries a fragment
 * variable that nothing reads. With no ids in viewsWithIds, mapBindings fills a one-slot array.
 * The constructor clears the root tag and requests an initial pass, and executeBindings merely
 * zeroes the dirty flags.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.beautyroom.info.BeautyRoomIntroFragment;

public class ContentFragmentBinding2 extends ContentFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        // Null means no view is looked up by id, so only slot 0, the root, is filled.
        viewsWithIds = null;
    }

    public ContentFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ContentFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no view fields and 0 observable local fields.
        super(bindingComponent, root, 0);
        // -1 keeps hasPendingBindings true until invalidateAll sets 2 and executeBindings later
        // sets 0.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setFragment(@Nullable BeautyRoomIntroFragment Fragment) {
        // Stores the fragment without marking anything dirty, so setting it schedules no rebind.
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The fragment variable uses id 10 here. Id 1 or any other value returns false.
        if (10 == variableId) {
            setFragment((BeautyRoomIntroFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
