/*
 * Binds a coupon screen layout to a CouponActivity and routes clicks on four views to that
 * activity. The constructor finds the views through mapBindings, passes them to the superclass and
 * schedules a first pass. setActivity and invalidateAll record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object's lock, then
 * points the four views at one reused CouponClickListener, or clears their listeners when no
 * activity is set.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.coupon.CouponActivity;

public class CouponBinding extends ActivityCouponBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Indices 0 to 3 are absent here; those are the four views found by their binding tags, which
     * later receive click listeners.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    // view resource ids mapped to their binding indices
    static {
        viewIds.put(R.id.header, 4);
        viewIds.put(R.id.tvHeaderTitle, 5);
        viewIds.put(R.id.couponSubTitle, 6);
        viewIds.put(R.id.iconLl, 7);
        viewIds.put(R.id.couponIcon, 8);
        viewIds.put(R.id.arrowIcon, 9);
        viewIds.put(R.id.monitorIcon, 10);
        viewIds.put(R.id.couponEditLl, 11);
        viewIds.put(R.id.couponEditTitle, 12);
        viewIds.put(R.id.couponEdit, 13);
        viewIds.put(R.id.line1, 14);
        viewIds.put(R.id.textView3_06df, 15);
    }
    /**
     * Created on the first pass that has an activity and reused after that, so a new activity only
     * changes the listener's target.
     */
    private CouponClickListener mActivityValue;
    /**
     * Bit 0x1 marks an activity change and bit 0x2 a full rebind; invalidateAll in the constructor
     * replaces this all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public CouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, indices 0 to 15, covering the tagged views and every id in
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[13]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            );
        this.btnCouponSave.setTag(null);
        this.btnNavBack.setTag(null);
        this.couponHome.setTag(null);
        this.mainConstaint.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings runs the listener block even if setActivity
        // is never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity variable and any other id returns false; a non-null value of
        // another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((CouponActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable CouponActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Example: after construction the flags are 0x2; this makes them 0x3 until the next
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setActivity that arrives
            // during this pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        CouponActivity Activity = mActivity;
        // android.view.View.OnClickListener((activity==null) ? null : activity::itemClick)
        CouponClickListener Activity_nullHandler = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the handler stays null, which removes click handling from
                // the four views below.
                if (Activity != null) {
                    // reuse the cached listener for activity::itemClick
                    Activity_nullHandler = ((mActivityValue == null) ? (mActivityValue = new CouponClickListener()) : mActivityValue).setValue(Activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCouponSave.setOnClickListener(Activity_nullHandler);
            this.btnNavBack.setOnClickListener(Activity_nullHandler);
            this.couponHome.setOnClickListener(Activity_nullHandler);
            this.mainConstaint.setOnClickListener(Activity_nullHandler);
        }
    }
    public static class CouponClickListener implements android.view.View.OnClickListener{
        private CouponActivity value;
        public CouponClickListener setValue(CouponActivity value) {
            this.value = value;
            // Returning null for a null target means the caller gets no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to itemClick on the activity from the latest setValue.
            this.value.itemClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
