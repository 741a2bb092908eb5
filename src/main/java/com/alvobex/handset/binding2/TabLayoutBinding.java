/*
 * Holds the views of the community tab layout (an empty-state area, a SmartTabLayout and a
 * CustomViewPager) for a CommunityFragment, with no expression or listener bound to them. The root
 * LinearLayout is kept here, while the other nine views go to the superclass. The fragment can be
 * set, but executeBindings only clears the dirty flags.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class TabLayoutBinding extends CommunityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are found by id; slot 0, the root, is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.communityEmpty, 1);
        sViewsWithIds.put(R.id.communityEmptyArea, 2);
        sViewsWithIds.put(R.id.communityEmptyLine, 3);
        sViewsWithIds.put(R.id.communityEmptyLine2, 4);
        sViewsWithIds.put(R.id.communityContent, 5);
        sViewsWithIds.put(R.id.communityTabArea, 6);
        sViewsWithIds.put(R.id.communityTab, 7);
        sViewsWithIds.put(R.id.tabUnderline, 8);
        sViewsWithIds.put(R.id.communityPager, 9);
    }
    /**
     * The root LinearLayout at slot 0; the superclass receives only slots 1 to 9.
     */
    private final LinearLayout mboundView0;

    public TabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the highest slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TabLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (com.alvobex.handset.utils.CustomViewPager) bindings[9]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setFragment((com.alvobex.handset.community.CommunityFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.alvobex.handset.community.CommunityFragment Fragment) {
        // Only stores the fragment. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing here depends on the flags, so a pass only resets them to 0, which makes
        // hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
