/*
 * Holds the walkthrough page views, a ConstraintLayout root with a background image and five title
 * images, for a WalkThroughPageFragment, with no expressions or listeners bound to them. The dirty
 * flags serve only hasPendingBindings and invalidateAll, and executeBindings just clears them.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WalkthroughBinding2 extends WalkthroughBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are found by id. Slot 0, the root wtArea, is found by tag and has its tag
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wtBg, 1);
        sViewsWithIds.put(R.id.wtTitle1, 2);
        sViewsWithIds.put(R.id.wtTitle2, 3);
        sViewsWithIds.put(R.id.wtTitle3, 4);
        sViewsWithIds.put(R.id.wtTitle4, 5);
        sViewsWithIds.put(R.id.wtTitle5, 6);
    }

    public WalkthroughBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalkthroughBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.wtArea.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.classes.walkthrough.WalkThroughPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.alvobex.handset.classes.walkthrough.WalkThroughPageFragment Fragment) {
        // Stores the fragment without setting a dirty bit or requesting a rebind; no binding reads
        // it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll sets bit 0x2 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
