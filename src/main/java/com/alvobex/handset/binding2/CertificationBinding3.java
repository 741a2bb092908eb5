/*
 * Binds the certification screen layout. It maps seven layout ids to binding slots, hands the
 * views it finds to CertificationBinding2, and tracks pending work in one dirty bitmask. No view
 * property depends on a variable, so a rebind only clears the mask, and the activity variable is
 * simply stored.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.feed.CertificationActivity;

public class CertificationBinding3 extends CertificationBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1–7 are indexes into the array that mapBindings fills. The constructor
        // reads the views back by these same numbers, so changing one side without the other casts
        // the wrong view.
        sViewsWithIds.put(R.id.layoutCamera, 1);
        sViewsWithIds.put(R.id.layoutPicture, 2);
        sViewsWithIds.put(R.id.cvUnSelectedImg, 3);
        sViewsWithIds.put(R.id.cvSelectedImg, 4);
        sViewsWithIds.put(R.id.imgSelected, 5);
        sViewsWithIds.put(R.id.tvContentsTitle, 6);
        sViewsWithIds.put(R.id.etFeed, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CertificationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root layout plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CertificationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root, kept here because the superclass constructor does not take it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit this class uses, and it marks everything stale.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id leaves the binding unchanged
        // and returns false.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.feed.CertificationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CertificationActivity Activity) {
        // No dirty bit is set and no rebind is requested, since no binding expression reads the
        // activity.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the mask is all a rebind does, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
