/*
 * Connects the user tag layout to a DevUserTagActivity, so that a tap on dvUsertagBtn calls the
 * activity's getUserTagList. setActivity stores the activity, sets dirty bit 0 and requests a
 * rebind. executeBindings then snapshots and clears the flags under the lock. If either known bit
 * was set, it installs a reused click listener aimed at the activity, or null when there is no
 * activity. Every method that touches dirtyFlags synchronizes on the binding itself.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;

public class DevUserTagBindingImpl extends DevUserTagBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 4 of the mapBindings array are found by view id. Slot 0 is the root, and slot 1,
     * the button, is absent here, so mapBindings finds it by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_bg2, 2);
        sViewsWithIds.put(R.id.et_usertag, 3);
        sViewsWithIds.put(R.id.line_bg, 4);
    }

    private final ConstraintLayout root;

    // bit 0: activity changed, bit 1: everything invalidated
    private long dirtyFlags = -1;

    /**
     * Created on the first bind that has an activity and reused afterwards, so a later rebind only
     * retargets it.
     */
    private DevUserTagClickListener clickListener;

    public DevUserTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The count 5 sizes the array: the root, the button and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DevUserTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observable local fields, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tag mapBindings used to find the button; the root's tag is cleared the same
        // way.
        this.dvUsertagBtn.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first executeBindings, which attaches the
        // listener once an activity exists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 1 alone satisfies the 0x3 mask in executeBindings,
            // so a full rebind follows whatever bit 0 holds.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted. A value at id 1 that is not a DevUserTagActivity throws
        // ClassCastException from the cast.
        if (1 == variableId) {
            setActivity((com.alvobex.handset.dev.DevUserTagActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(
            com.alvobex.handset.dev.DevUserTagActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Fires a change for id 1, the same id setVariable maps to the activity, before the rebind
        // is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock means a setActivity arriving afterwards sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.alvobex.handset.dev.DevUserTagActivity activity = this.mActivity;
        com.alvobex.handset.binding2.DevUserTagBindingImpl.DevUserTagClickListener activityJavaLangObjectNullDevUserTagBindingImplDevUserTagClickListener = null;
        // Example: after construction and setActivity the flags are 2 | 1 = 3, and 3 & 3 is
        // non-zero, so the listener is prepared. With a null activity the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                activityJavaLangObjectNullDevUserTagBindingImplDevUserTagClickListener = ((clickListener == null) ? (clickListener = new com.alvobex.handset.binding2.DevUserTagBindingImpl.DevUserTagClickListener()) : clickListener).setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null here removes any earlier listener, so clearing the activity also detaches the
            // click handler.
            this.dvUsertagBtn.setOnClickListener(activityJavaLangObjectNullDevUserTagBindingImplDevUserTagClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DevUserTagClickListener implements android.view.View.OnClickListener {
        private com.alvobex.handset.dev.DevUserTagActivity activity;

        /**
         * Returns null for a null activity so the result can go straight to setOnClickListener.
         */
        public DevUserTagClickListener setValue(com.alvobex.handset.dev.DevUserTagActivity value) {
            this.activity = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            activity.getUserTagList(arg0);
        }
    }

}
