/*
 * Connects the root view and two buttons of a layout to a DevMainActivity, so that both buttons
 * forward their clicks to its onClicks method. The constructor locates the views, clears their
 * tags and calls invalidateAll, so a first executeBindings pass is scheduled even before any
 * activity is set. setActivity and invalidateAll record pending work in mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the flags and installs the shared click
 * listener, or removes it.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DevMainBindingImpl extends DevMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private DevMainClickListener mActivityOnClicksAndroidViewViewOnClickListener;

    public DevMainBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull android.view.View _root) {
         // Three slots: 0 is the root, and 1 and 2 are the buttons. No id map or includes are
         // given, so all three are found through their layout tags.
         this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private DevMainBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.widget.Button) _bindings[2]
            , (android.widget.Button) _bindings[1]
            );
        // Clears the tags that mapBindings read to find these views, so the tag is free for other
        // use.
        this.btnSeTrans.setTag(null);
        this.btnUsertag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind or getBinding call on the root returns
        // this instance.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone requests a full pass, and the 0x3 mask in
                // executeBindings treats it the same as an activity change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this stays true until executeBindings clears the flags, because
            // invalidateAll left bit 0x2 set.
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
            setActivity((com.alvobex.handset.dev.DevMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.alvobex.handset.dev.DevMainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id accepted by setVariable.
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
            // The snapshot and clear happen under the lock. A setActivity arriving during this
            // pass therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevMainClickListener activityOnClicksListener = null;
        com.alvobex.handset.dev.DevMainActivity activity = this.activity;

        // If the activity is null, the listener stays null. The installs below then remove any
        // listener that a previous pass put on the buttons.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // read activity::onClicks
            activityOnClicksListener = (((mActivityOnClicksAndroidViewViewOnClickListener == null) ? (mActivityOnClicksAndroidViewViewOnClickListener = new DevMainClickListener()) : mActivityOnClicksAndroidViewViewOnClickListener).setValue(activity));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener, so onClicks has to tell them apart by the view it
            // receives.
            this.btnSeTrans.setOnClickListener(activityOnClicksListener);
            this.btnUsertag.setOnClickListener(activityOnClicksListener);
        }
    }
    // Listener Stub Implementations
    public static class DevMainClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.dev.DevMainActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClicks(arg0); 
        }

        /**
         * Re-points the single cached listener at the current activity. For a null activity it
         * returns null, so the caller installs no listener.
         */
        public DevMainClickListener setValue(com.alvobex.handset.dev.DevMainActivity value) {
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
