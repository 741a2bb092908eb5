/*
 * Holds the views of the review screen, eleven of them looked up by id, and accepts an activity
 * variable that no binding reads. setActivity only stores the activity; it neither sets a dirty
 * bit nor requests a rebind. invalidateAll sets bit 0x2 and requests a pass, and executeBindings
 * does nothing but clear the flags, so hasPendingBindings is true only until that pass runs.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.review.activity.ReviewActivity;

/**
 * Binding implementation for the review screen; the activity variable has no bound expressions.
 */
public class ReviewBindingImpl extends ReviewActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 11 of the twelve-slot array, while slot 0 goes to the LinearLayout
        // passed fifth to the superclass.
        sViewsWithIds.put(R.id.reviewMiddleTitle1, 1);
        sViewsWithIds.put(R.id.imageView3_038a, 2);
        sViewsWithIds.put(R.id.reviewMiddleEdt1, 3);
        sViewsWithIds.put(R.id.reviewMiddleTitle2, 4);
        sViewsWithIds.put(R.id.reviewMiddleEdt2, 5);
        sViewsWithIds.put(R.id.reviewMiddleTitle3, 6);
        sViewsWithIds.put(R.id.reviewMiddleEdt3, 7);
        sViewsWithIds.put(R.id.reviewMiddleTitle4, 8);
        sViewsWithIds.put(R.id.reviewTagLayout, 9);
        sViewsWithIds.put(R.id.reviewTagRecycler, 10);
        sViewsWithIds.put(R.id.reviewTagHint, 11);
    }
    // state
    private long mDirtyFlags = -1L;

    public ReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (EditText) bindings[3], (EditText) bindings[5], (EditText) bindings[7],
                (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[11], (LinearLayout) bindings[9], (RecyclerView) bindings[10]);
        // Only this layout has its tag cleared; every other view was found through an id.
        this.reviewMiddleLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(ReviewActivity activity) {
        // Because executeBindings reads no variable, storing the activity changes no view, and no
        // rebind is requested.
        this.mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable id; any other returns false.
        if (1 == variableId) {
            setActivity((ReviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, done under the same lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
