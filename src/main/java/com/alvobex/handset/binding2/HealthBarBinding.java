/*
 * Concrete binding for a bar layout with three id-mapped views and a WeeklyStepsFragment variable.
 * The constructor collects the views into a four-slot array, passes slots 1–3 to
 * HealthcareBarBinding and keeps slot 0 as the root. invalidateAll and executeBindings then set
 * and clear the dirty field that hasPendingBindings reports.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.healthcare.fit.WeeklyStepsFragment;

/**
 * The layout has no binding expressions: executeBindings only clears the dirty flags and never touches a view.
 */
public class HealthBarBinding extends HealthcareBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is that view's slot in the mapBindings array; slot 0 is the root, which is
        // why four slots are requested.
        sViewsWithIds.put(R.id.left_side, 1);
        sViewsWithIds.put(R.id.title_textview, 2);
        sViewsWithIds.put(R.id.sub_textview, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set so the binding counts as pending from creation; the constructor's
     * invalidateAll replaces that with 2.
     */
    private long mDirtyFlags = -1L;

    public HealthBarBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HealthBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit. Since executeBindings binds nothing, it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBar(@Nullable WeeklyStepsFragment Bar) {
        // Stores the fragment without raising a dirty bit or requesting a rebind.
        this.mBar = Bar;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 here is the variable id for the bar, separate from the dirty bit of the same value;
        // other ids return false so the caller knows nothing was set.
        if (2 == variableId) {
            setBar((WeeklyStepsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
