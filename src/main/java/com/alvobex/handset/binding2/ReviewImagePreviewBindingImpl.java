/*
 * Binds a layout with three buttons, btnDone, btnNavBack and btnNavRotate, all of which forward
 * clicks to a ReviewImagePreviewActivity's itemClick method. Its other views are exposed through
 * superclass fields. Construction maps eleven slots, clears the tags on the tagged views, tags the
 * root with this binding and invalidates everything, so a first pass is scheduled. setActivity
 * marks bit 0x1 and schedules a rebind. executeBindings consumes the flags and installs one shared
 * listener on the three buttons, or clears it when no activity is set.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class ReviewImagePreviewBindingImpl extends ReviewImagePreviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 come from these resource ids. Slots 0 to 3 are not listed here, so
        // mapBindings finds them through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_area, 4);
        sViewsWithIds.put(R.id.product_list_bottom, 5);
        sViewsWithIds.put(R.id.product_popup_close, 6);
        sViewsWithIds.put(R.id.product_list_area, 7);
        sViewsWithIds.put(R.id.product_popup_title, 8);
        sViewsWithIds.put(R.id.product_list, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ReviewImageClickListener mActivityOnClickAndroidViewViewOnClickListener;

    public ReviewImagePreviewBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull android.view.View _root) {
         // Eleven slots, indices 0 to 10, one for each view the binding keeps.
         this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }
    private ReviewImagePreviewBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 3 is
        // passed first and slot 10 last.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[4]
            , (android.widget.ImageView) _bindings[8]
            , (android.widget.TextView) _bindings[6]
            , (android.widget.TextView) _bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[9]
            , (com.alvobex.handset.classes.review.SquareFrameLayout) _bindings[7]
            , (android.widget.TextView) _bindings[10]
            );
        // Clears the tags mapBindings read to find the three buttons. The views found by id are
        // left as they are.
        this.btnDone.setTag(null);
        this.btnNavBack.setTag(null);
        this.btnNavRotate.setTag(null);
        // The root LinearLayout is kept in a private field rather than a superclass one.
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full pass, and setActivity ORs in 0x1. A pass still pending
                // from construction therefore also picks up an activity that is set before it
                // runs.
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
        // variable id 1 is the activity
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable accepts, before scheduling
        // the rebind.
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
            // Snapshots and clears under the lock, so a change made during this pass sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewImageClickListener activityItemClickListener = null;
        com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity activity = this.activity;

        // A listener is only built when a dirty bit is set and an activity is present. Otherwise
        // it stays null and the buttons below lose their listener.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // read activity::itemClick
            activityItemClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new ReviewImageClickListener()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener object serves all three buttons, so itemClick has to branch on the view
            // argument.
            this.btnDone.setOnClickListener(activityItemClickListener);
            this.btnNavBack.setOnClickListener(activityItemClickListener);
            this.btnNavRotate.setOnClickListener(activityItemClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReviewImageClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to itemClick on the activity stored by setValue.
            this.value.itemClick(arg0); 
        }

        /**
         * Re-points the cached instance at the current activity. It returns null for a null
         * activity, so the caller installs no listener.
         */
        public ReviewImageClickListener setValue(com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
