/*
 * Binds the review add-link layout, including an included sub-header layout, to a
 * ReviewAddLinkActivity. The included layout becomes the child binding header, which this binding
 * watches, invalidates, rebinds and passes the lifecycle owner to along with itself. mDirtyFlags
 * uses three bits: 0x1 when header reports a change, 0x2 when the activity changes and 0x4 for a
 * full invalidate. executeBindings wires btnReviewLinkSave to the activity's itemClick only when
 * the activity or invalidate bit is set, then always lets header run its own pending bindings.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReviewAddLinkBinding extends ReviewAddLinkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The include entry says the view at slot 1 hosts one
        // include_sub_header layout, whose binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_sub_header"},
            new int[] {3},
            new int[] {R.layout.include_sub_header});
        // Slots 4 to 7 are found by ID; slots 0 to 2 are found by binding tag, and slot 3 holds
        // the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spilit2, 4);
        sViewsWithIds.put(R.id.reviewMiddleEdt1, 5);
        sViewsWithIds.put(R.id.textView16_06d4, 6);
        sViewsWithIds.put(R.id.textView3_06df, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.alvobex.handset.binding2.ActivityReviewAddLinkBinding.ReviewAddLinkClickListener mActivityClickListener;

    public ActivityReviewAddLinkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReviewAddLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observable local field: header, which reaches onFieldChange as local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.alvobex.handset.binding2.HeaderNavBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnReviewLinkSave.setTag(null);
        // Registers header as the contained child binding, so its change notifications come back
        // here through onFieldChange.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewAddLinkLayout.setTag(null);
        setRootTag(root);
        // Runs after every field, header included, is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, then invalidates header too so both layouts rebind
                // in full.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in header counts as pending here, even when this binding's own flags are
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1, the activity, is accepted; a value of another type fails the
            // cast.
            setActivity((com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The activity uses bit 0x2 here because bit 0x1 is taken by header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to header so the included layout observes the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is header, as registered with setContainedBinding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvobex.handset.binding2.HeaderNavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvobex.handset.binding2.HeaderNavBinding Header, int fieldId) {
        // Field id 0 is the whole-object change. Only that id marks bit 0x1 and returns true;
        // other field ids from header return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity activity = this.activity;
        android.view.View.OnClickListener activityItemClickAndroidViewViewOnClickListener = null;
        // Mask 0x6 covers the activity and invalidate bits but not header's 0x1. Example: a header
        // change alone gives flags 0x1, and 0x1 & 0x6 is 0, so the save button's listener is left
        // untouched and only header rebinds.
        if (((dirtyFlags & 0x6L) != 0) && (activity) != null) {
            // read activity::itemClick
            activityItemClickAndroidViewViewOnClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new com.alvobex.handset.binding2.ActivityReviewAddLinkBinding.ReviewAddLinkClickListener()) : mActivityClickListener).setValue(activity));
        }
        // a null activity clears the listener
        if ((dirtyFlags & 0x6L) != 0) {
            // A null activity leaves the listener null, which removes the click handler from
            // btnReviewLinkSave.
            this.btnReviewLinkSave.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the flags, so the include can apply its own pending
        // changes.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class ReviewAddLinkClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity mActivity;

        public ReviewAddLinkClickListener setValue(com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity value) {
            mActivity = value;
            // Returns null for a null activity so the result can go straight to setOnClickListener
            // to clear it.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's itemClick.
            mActivity.itemClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
