/*
 * Connects the terms screen's layout to a TermsSmartReceiptActivity and keeps its two click
 * handlers current. Setting the activity or invalidating sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock, then installs or removes
 * the listeners. Each listener object is created once and reused, and only its target activity
 * changes. No observable fields are watched, so bindings change only through setActivity or
 * invalidateAll.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.setting.TermsSmartReceiptActivity;

/**
 * Binds activity_terms_smart_receipt to a TermsSmartReceiptActivity: the back button calls
 * backView and the OK button calls termsOk. Slots 1 and 2 are found by tag, 3 to 6 by id.
 */
public class ActivityTermsSmartReceiptBinding extends TermsSmartReceiptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills. The constructor casts slots
        // 3 to 6 to the types the parent constructor takes, so each slot number here must match
        // its cast there.
        sViewsWithIds.put(R.id.constraintLayout5, 3);
        sViewsWithIds.put(R.id.tvHeaderTitle, 4);
        sViewsWithIds.put(R.id.termsSmartReceiptCheck, 5);
        sViewsWithIds.put(R.id.textView3, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private TermsOkClickListener mTermsOkListener;
    @Nullable
    private BackClickListener mBackListener;
    private long mDirtyFlags = -1L;

    public ActivityTermsSmartReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 and 2 the tagged buttons, and 3 to 6 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTermsSmartReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (CheckBox) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // The tags served only to locate these views while mapping and are cleared afterwards.
        this.btnNavBack.setTag(null);
        this.btnTermsOk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings runs even if no activity is ever set; in that
        // case both buttons get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; the 0x3 mask in
                // executeBindings covers both bits, so the rebind still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1, so this is true from construction until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable belongs to this binding; any other id returns false and
        // changes nothing.
        if (com.alvobex.handset.BR.activity == variableId) {
            setActivity((TermsSmartReceiptActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable TermsSmartReceiptActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.alvobex.handset.BR.activity);
        // The listeners do not change here; they are set when the requested executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // rebind sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TermsSmartReceiptActivity activity = this.mActivity;
        TermsOkClickListener activityTermsOk = null;
        BackClickListener activityBackView = null;

        // Mask 0x3 matches either the activity bit or the full-invalidate bit. With a null
        // activity both locals stay null, and the buttons lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::termsOk
                    activityTermsOk = ((mTermsOkListener == null) ? (mTermsOkListener = new TermsOkClickListener()) : mTermsOkListener).setValue(activity);
                    // read activity::backView
                    activityBackView = ((mBackListener == null) ? (mBackListener = new BackClickListener()) : mBackListener).setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNavBack.setOnClickListener(activityBackView);
            this.btnTermsOk.setOnClickListener(activityTermsOk);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class TermsOkClickListener implements View.OnClickListener{
        private TermsSmartReceiptActivity value;
        public TermsOkClickListener setValue(TermsSmartReceiptActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener; otherwise it
            // returns this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view to the activity's termsOk.
            this.value.termsOk(arg0);
        }
    }
    public static class BackClickListener implements View.OnClickListener{
        private TermsSmartReceiptActivity value;
        public BackClickListener setValue(TermsSmartReceiptActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view to the activity's backView.
            this.value.backView(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
