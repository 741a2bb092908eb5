/*
 * Binds a review purchase list screen whose only bound content is an included sub-header, held as
 * the nested HeaderNavBinding header. The header is watched as local field 0, and its whole-object
 * change notifications set bit 0x1 here. hasPendingBindings and invalidateAll also reach into the
 * header. executeBindings clears this binding's flags and runs whatever the header has pending.
 * The activity variable is only stored and triggers nothing.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReviewPurchaseListBinding extends ReviewPurchaseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six entries match the six binding slots. The layout at slot 0 holds an include at
        // slot 1, which is inflated from include_sub_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_sub_header"}
            , new int[] {1}
            , new int[] {R.layout.include_sub_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.textView14_06d3, 3);
        sViewsWithIds.put(R.id.rvPurchase, 4);
        sViewsWithIds.put(R.id.constraintLayout2, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public ActivityReviewPurchaseListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReviewPurchaseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the header binding; onFieldChange dispatches on
        // that index.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.alvobex.handset.binding2.HeaderNavBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.header);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the header too makes a full refresh reach the included views, which this
        // binding never writes itself.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvobex.handset.binding2.HeaderNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderNavBinding Header, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.review.activity.ReviewPurchaseListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.review.activity.ReviewPurchaseListActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since no view in this layout depends on them;
        // the header's own flags decide what executeBindingsOn updates.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included header tied to the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
