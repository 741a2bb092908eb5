/*
 * Binds the custom gallery layout to a CustomGalleryActivity. It resolves eighteen views from the
 * inflated tree into the superclass fields, then attaches one shared click listener to
 * btnNavClose, btnPhotoSelectDone and folderSelect. setActivity and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits and installs the
 * listener, or clears it when the activity is null. GalleryClickListener forwards each click to
 * the activity's itemClick along with the clicked view, so one activity method receives clicks
 * from all three views.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomGalleryBinding extends CustomGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view ID to its slot in the bindings array. Slots 4 to 17 are found by ID; slots 0
        // to 3 have no entry here and are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout5, 4);
        sViewsWithIds.put(R.id.guidelineLeft, 5);
        sViewsWithIds.put(R.id.guidelineRight, 6);
        sViewsWithIds.put(R.id.galleryTvTitle, 7);
        sViewsWithIds.put(R.id.galleryAllow, 8);
        sViewsWithIds.put(R.id.customGallerySelectCount, 9);
        sViewsWithIds.put(R.id.imageMaxCount, 10);
        sViewsWithIds.put(R.id.splitline, 11);
        sViewsWithIds.put(R.id.folderHeightView, 12);
        sViewsWithIds.put(R.id.customGalleryRecyclerview, 13);
        sViewsWithIds.put(R.id.textView3_06df, 14);
        sViewsWithIds.put(R.id.folderDim, 15);
        sViewsWithIds.put(R.id.folderView, 16);
        sViewsWithIds.put(R.id.folderList, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.alvobex.handset.binding2.ActivityCustomGalleryBinding.GalleryClickListener mActivityClickListener;

    public ActivityCustomGalleryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, indexes 0 to 17, and fills them by walking the view tree before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCustomGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; this binding watches none, which is why
        // onFieldChange always returns false. A view whose type does not match its cast fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings read to find these tagged views.
        this.btnNavClose.setTag(null);
        this.btnPhotoSelectDone.setTag(null);
        this.folderSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so the first bind sees every field assigned; it also replaces the all-ones
        // start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending 0x1 is lost, but executeBindings tests
                // both bits together with mask 0x3, so the listener update still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial invalidate bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the one this layout binds as the activity. Any other id returns false,
        // so the caller learns the variable does not belong here; a value of the wrong type fails
        // the cast.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.review.activity.CustomGalleryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.review.activity.CustomGalleryActivity Activity) {
        // Null is accepted and makes the next executeBindings pass remove the click listeners.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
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
            // Copies and clears the flags under the lock, so a setActivity call made while binding
            // runs sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvobex.handset.classes.review.activity.CustomGalleryActivity activity = this.activity;
        android.view.View.OnClickListener activityItemClickAndroidViewViewOnClickListener = null;
        // Example: after setActivity(a) the flags hold 0x1 (or 0x3 with a pending invalidate), so
        // the mask test is nonzero. With a non-null a, the single cached GalleryClickListener is
        // created on first use, then retargeted to a and reused on every later pass.
        if (((dirtyFlags & 0x3L) != 0) && (activity) != null) {
            // read activity::itemClick
            activityItemClickAndroidViewViewOnClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new com.alvobex.handset.binding2.ActivityCustomGalleryBinding.GalleryClickListener()) : mActivityClickListener).setValue(activity));
        }
        // a null activity clears the listeners
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener instance. When both bits are clear this block is
            // skipped and the listeners stay as they were.
            this.btnNavClose.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
            this.btnPhotoSelectDone.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
            this.folderSelect.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class GalleryClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.review.activity.CustomGalleryActivity mActivity;

        /**
         * Points the listener at value and returns itself, or null when value is null, so the
         * result can be passed straight to setOnClickListener.
         */
        public GalleryClickListener setValue(com.alvobex.handset.classes.review.activity.CustomGalleryActivity value) {
            mActivity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view so the activity's one itemClick method can serve every
            // view this listener is attached to.
            mActivity.itemClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
