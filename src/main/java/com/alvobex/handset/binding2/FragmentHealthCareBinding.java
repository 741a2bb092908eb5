/*
 * Binds the health-care info layout to a HealthStepFragment by making the whole root view a click
 * target that calls the fragment's clickHealthStart. Five slots are resolved: the root at slot 0
 * by its tag and four views by ID. setFragment and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then attaches the shared HealthStartClickListener to the root,
 * or removes it when the fragment is null.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHealthCareBinding extends HealthCareInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are found by ID; only the root at slot 0 is found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHealthCareBeta, 1);
        sViewsWithIds.put(R.id.tvHealthCareInfo1, 2);
        sViewsWithIds.put(R.id.tvHealthCareInfo2, 3);
        sViewsWithIds.put(R.id.ivHealthCareInfo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.alvobex.handset.binding2.FragmentHealthCareBinding.HealthStartClickListener mActivityClickListener;

    public FragmentHealthCareBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHealthCareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first bind runs with every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the invalidate bit 0x2, which the 0x3 mask in executeBindings
                // also covers.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding accepts only variable id 10, the fragment; every other id returns false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.e.a.d.c.health.HealthStepFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.alvobex.handset.e.a.d.c.health.HealthStepFragment Fragment) {
        // Null is accepted and makes the next pass remove the root's click listener.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 10, the same id setVariable checks, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during this pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvobex.handset.e.a.d.c.health.HealthStepFragment fragment = this.fragment;
        android.view.View.OnClickListener fragmentClickHealthStartAndroidViewViewOnClickListener = null;
        // Example: setFragment(f) sets 0x1, so 0x1 & 0x3 is nonzero, and f is non-null. The
        // listener stored in mActivityClickListener is then created once and pointed at f.
        if (((dirtyFlags & 0x3L) != 0) && (fragment) != null) {
            // read fragment::clickHealthStart
            fragmentClickHealthStartAndroidViewViewOnClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new com.alvobex.handset.binding2.FragmentHealthCareBinding.HealthStartClickListener()) : mActivityClickListener).setValue(fragment));
        }
        // a null fragment clears the listener
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole root ConstraintLayout becomes the click target; a null listener makes it
            // stop forwarding clicks.
            this.mboundView0.setOnClickListener(fragmentClickHealthStartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class HealthStartClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.e.a.d.c.health.HealthStepFragment mActivity;

        public HealthStartClickListener setValue(com.alvobex.handset.e.a.d.c.health.HealthStepFragment value) {
            mActivity = value;
            // Returns null for a null fragment so the root's listener is cleared.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // In this binding the only view given this listener is the root, so the fragment
            // receives that view.
            mActivity.clickHealthStart(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
