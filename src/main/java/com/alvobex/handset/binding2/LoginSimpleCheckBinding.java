/*
 * Connects an HPLoginSimpleCheckActivity to its layout. The constructor maps the views, keeps the
 * LinearLayout root in rootLayout and schedules the first pass. Changes are kept as bits in
 * mDirtyFlags under the object's lock. executeBindings takes those bits and gives btnAuthOk,
 * btnNavBack and btnReSend one shared LoginClickListener that routes clicks to the activity's
 * onClicks, or clears their listeners when the activity is null.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.HPLoginSimpleCheckActivity;

public class LoginSimpleCheckBinding extends ActivityHpLoginSimpleCheckBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds ids for indices 4 to 16; indices 0 to 3 are left for the tagged root and buttons.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    // view resource ids mapped to their binding indices
    static {
        viewIds.put(R.id.constraintLayout5, 4);
        viewIds.put(R.id.tvHeaderTitle, 5);
        viewIds.put(R.id.hpCheckName, 6);
        viewIds.put(R.id.hpCheckNumber, 7);
        viewIds.put(R.id.hpCheckInfo, 8);
        viewIds.put(R.id.splitBar0, 9);
        viewIds.put(R.id.hploginLayout, 10);
        viewIds.put(R.id.layoutBack, 11);
        viewIds.put(R.id.hploginAuth, 12);
        viewIds.put(R.id.textView4_06e0, 13);
        viewIds.put(R.id.timerTv, 14);
        viewIds.put(R.id.splitBar1, 15);
        viewIds.put(R.id.textView3_06df, 16);
    }
    // listeners
    private LoginClickListener mActivityValue;
    /**
     * Starts as all ones; invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept here rather than in the superclass, which receives only indices 1 to 16.
     */
    private final LinearLayout rootLayout;

    public LoginSimpleCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 for the root plus indices up to 16 for the tagged views and viewIds
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }
    private LoginSimpleCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (View) bindings[9]
            , (View) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            );
        this.btnAuthOk.setTag(null);
        this.btnNavBack.setTag(null);
        this.btnReSend.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping, as was done for the three buttons.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass wires the buttons even before setActivity; with no
        // activity they get a null listener.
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
            // Any set bit, including the 0x2 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; other ids return false without changing anything.
        if (1 == variableId) {
            setActivity((HPLoginSimpleCheckActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable HPLoginSimpleCheckActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a full rebind and an activity change are handled in
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setActivity that arrives during this pass set a new
            // bit and schedule another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        HPLoginSimpleCheckActivity Activity = mActivity;
        // android.view.View.OnClickListener((activity==null) ? null : activity::onClicks)
        LoginClickListener Activity_nullHandler = null;

        // Example: flags 0x1 from setActivity give 0x1 & 0x3 = 1, so the listener is rebuilt;
        // flags of 0 skip both blocks and leave the buttons unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Activity != null) {
                    // reuse the cached listener for activity::onClicks
                    Activity_nullHandler = ((mActivityValue == null) ? (mActivityValue = new LoginClickListener()) : mActivityValue).setValue(Activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAuthOk.setOnClickListener(Activity_nullHandler);
            this.btnNavBack.setOnClickListener(Activity_nullHandler);
            this.btnReSend.setOnClickListener(Activity_nullHandler);
        }
    }
    /**
     * Static, so it holds only the activity it is given and no reference to this binding.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private HPLoginSimpleCheckActivity value;
        public LoginClickListener setValue(HPLoginSimpleCheckActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The buttons receive this listener only after setValue has stored a non-null
            // activity.
            this.value.onClicks(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
