/*
 * Connects the beauty-room layout to its activity. Construction finds the views, setActivity
 * stores the activity and marks it dirty, and executeBindings later gives braBack and braHome one
 * shared click listener that points at that activity. The only state that setters and the rebind
 * pass share is one long of dirty bits, guarded by synchronizing on this binding, so setters may
 * run on any thread. The order is: construct, set the activity, then let the framework run
 * executeBindings; hasPendingBindings reports whether that pass is still owed.
 */
package com.alvobex.handset.binding2;

import android.view.View;

public class BeautyRoomAllBindingImpl extends BeautyRoomAllBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.alvobex.handset.R.id.brand_side_bar, 3);
        sViewsWithIds.put(com.alvobex.handset.R.id.bra_side_bar_key_txt, 4);
        sViewsWithIds.put(com.alvobex.handset.R.id.layout_category_sticky_list, 5);
        sViewsWithIds.put(com.alvobex.handset.R.id.list_category, 6);
        sViewsWithIds.put(com.alvobex.handset.R.id.brand_side_bar_dialog, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private BackHomeClickListener mBackHomeListener;

    public BeautyRoomAllBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an 8-slot array, one entry per highest slot index plus one, which the
        // private constructor casts and passes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BeautyRoomAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange always returns false. The casts must follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.alvobex.handset.utils.SideBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.braBack.setTag(null);
        this.braHome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass sets click listeners even if no activity
        // has been set; with a null activity that means null listeners.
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
                // This assigns rather than ORs because bit 0x2 alone is enough: executeBindings
                // tests mask 0x3, so it treats this bit like a changed activity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets the activity bit. For example, after invalidateAll (0x2) this leaves 0x3, and
            // the next executeBindings clears both bits.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and resetting under the lock means a setter that runs during this pass sets
        // fresh bits and asks for another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity activity = this.activity;
        BackHomeClickListener activityOnClicksAndroidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener stays null, so both views lose their click
                // listeners. The single listener object is reused across passes and only pointed
                // at the new activity.
                if (activity != null) {
                    activityOnClicksAndroidViewViewOnClickListenerNull = (((mBackHomeListener == null) ? (mBackHomeListener = new BackHomeClickListener()) : mBackHomeListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.braBack.setOnClickListener(activityOnClicksAndroidViewViewOnClickListenerNull);
            this.braHome.setOnClickListener(activityOnClicksAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class BackHomeClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. It is replaced on each pass where mask 0x3
         * matches and the activity is not null.
         */
        private com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onClicks(arg0); 
        }
        public BackHomeClickListener setValue(com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener and remove the handler, instead of installing one that would
            // dereference null.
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
