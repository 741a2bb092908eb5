/*
 * Wires two text views of a category menu layout to a CategoryMenuFragment. Setting the fragment
 * marks a dirty bit and asks for a rebind; executeBindings later reads the fragment and installs
 * click listeners that forward to its clickCategory and clickBrand methods. Two listener objects
 * are created lazily, kept across passes and pointed again at the current fragment on each pass.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.ui.categorymenu.CategoryMenuFragment;

public class HomeBinding extends HomeCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views located by id rather than by an expression binding; each value is that view's
     * slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_home_hyplink, 3);
        sViewsWithIds.put(R.id.tabs_linear, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private CategoryClickListener mCategoryListener;
    @Nullable
    private BrandClickListener mBrandListener;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: slot 0 holds the root layout, and slots 3 and 4 hold the two
        // id-located views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags of the root and the two text views are cleared once they are mapped, and
        // setRootTag links this binding to root. invalidateAll then schedules the first pass, so
        // the listeners are applied without waiting for a setter.
        this.mboundView0.setTag(null);
        this.tvHomeBrand.setTag(null);
        this.tvHomeCtgr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them. Bit 0x2L on its own falls
                // inside the 0x3L mask in executeBindings, so the next pass applies both listeners
                // again even if the fragment was never set.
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
        if (10 == variableId) {
            setFragment((CategoryMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CategoryMenuFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings uses to read and clear the
            // flags. notifyPropertyChanged then uses the same id that setVariable checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared before any view is touched, a setter called during the
            // pass sets its bit again and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        CategoryMenuFragment fragment = this.mFragment;
        CategoryClickListener androidViewOnClickJavaLangObjectNull = null;
        BrandClickListener androidViewOnClickJavaLangObjectNull1 = null;

        // Example: after only setFragment, the flags are 0x1L, and 0x1L & 0x3L is non-zero. After
        // only invalidateAll they are 0x2L, which is also non-zero, so either way both listeners
        // are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fragment this branch is skipped and both locals stay null, so the
                // setOnClickListener calls below receive null.
                if (fragment != null) {
                    // read fragment::clickCategory
                    androidViewOnClickJavaLangObjectNull = ((mCategoryListener == null) ? (mCategoryListener = new CategoryClickListener()) : mCategoryListener).setValue(fragment);
                    // read fragment::clickBrand
                    androidViewOnClickJavaLangObjectNull1 = ((mBrandListener == null) ? (mBrandListener = new BrandClickListener()) : mBrandListener).setValue(fragment);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views get separate listener objects. Since those objects are reused, a
            // rebind with the same fragment installs the same instances again.
            this.tvHomeBrand.setOnClickListener(androidViewOnClickJavaLangObjectNull1);
            this.tvHomeCtgr.setOnClickListener(androidViewOnClickJavaLangObjectNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    // setValue returns null for a null fragment, so the view's click listener gets cleared
    public static class CategoryClickListener implements View.OnClickListener{
        /**
         * Holds the fragment most recently passed to setValue; onClick forwards the clicked view
         * to its clickCategory.
         */
        private CategoryMenuFragment value;
        public CategoryClickListener setValue(CategoryMenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickCategory(arg0);
        }
    }
    /**
     * Same pattern as CategoryClickListener, but onClick forwards the clicked view to clickBrand.
     */
    public static class BrandClickListener implements View.OnClickListener{
        private CategoryMenuFragment value;
        public BrandClickListener setValue(CategoryMenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickBrand(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
