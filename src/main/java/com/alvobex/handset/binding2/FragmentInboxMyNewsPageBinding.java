/*
 * Holds the inbox news page views, a RecyclerView and an empty-list container, both found by id.
 * It also stores an InboxMyNewsFragment. executeBindings reads no variable and sets no view state,
 * so a binding pass only clears the dirty flags.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class FragmentInboxMyNewsPageBinding extends InboxMynewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 and 2 are reached by id; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.listMyNews, 1);
        sViewsWithIds.put(R.id.emptyList, 2);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentInboxMyNewsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 alone. executeBindings clears any set bits without looking at them.
            mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears under the lock; no view is changed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setFragment(@Nullable com.alvobex.handset.classes.inbox.renew.InboxMyNewsFragment Fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind, because no
        // binding step reads it.
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; other ids return false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.classes.inbox.renew.InboxMyNewsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentInboxMyNewsPageBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the RecyclerView and slot 2 the empty-list container, matching the id map.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
