/*
 * Connects the certified-login screen's views to an HPLoginCertifiedActivity. The constructor maps
 * 13 slots, keeps the root LinearLayout itself and calls invalidateAll; setActivity sets a dirty
 * bit and schedules a rebind. executeBindings reads and clears the bits. If any bit is set, it
 * points one reusable click stub at the activity and attaches that stub to the three buttons.
 * There are no included layouts or observed fields, so only a new activity or a full refresh leads
 * to rebinding.
 */
package com.alvobex.handset.binding2;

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

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.HPLoginCertifiedActivity;

/**
 * Binds activity_hplogin_certified to an HPLoginCertifiedActivity. The back, re-send and OK
 * buttons (slots 1 to 3, found by tag) share one listener that calls the activity's onClicks;
 * slots 4 to 12 are found by id.
 */
public class ActivityHploginCertifiedBinding extends HpLoginCertifiedBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers index the 13-long array returned by mapBindings, which the
        // constructor casts into the parent's fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout5, 4);
        sViewsWithIds.put(R.id.tvHeaderTitle, 5);
        sViewsWithIds.put(R.id.hploginLayout, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.hploginAuth, 9);
        sViewsWithIds.put(R.id.timerTv, 10);
        sViewsWithIds.put(R.id.layoutBack, 11);
        sViewsWithIds.put(R.id.splitBar1, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private CertifiedClickListener mActivityOnClicks;
    /**
     * Starts with all bits set until invalidateAll assigns 0x2. Bit 0x1 marks a new activity and
     * 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityHploginCertifiedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHploginCertifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        // These views were located through their binding tags; the tags are cleared once the views
        // are held in fields.
        this.btnAuthOk.setTag(null);
        this.btnNavBack.setTag(null);
        this.btnReSend.setTag(null);
        // The parent has no field for the root LinearLayout in slot 0, so this binding keeps its
        // own reference to it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass runs the listener block even before an
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed; 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // Only the activity variable is recognised; other ids return false. A value of another
        // type fails the cast with ClassCastException.
        if (com.alvobex.handset.BR.activity == variableId) {
            setActivity((HPLoginCertifiedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable HPLoginCertifiedActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The buttons keep their old listener until the scheduled executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.alvobex.handset.BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setActivity call made during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HPLoginCertifiedActivity activity = this.mActivity;
        CertifiedClickListener activityOnClicks = null;

        // 0x3 covers both defined bits, so any pending flag rebuilds the listener. A null activity
        // leaves the local null, and the buttons then lose their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClicks
                    activityOnClicks = ((mActivityOnClicks == null) ? (mActivityOnClicks = new CertifiedClickListener()) : mActivityOnClicks).setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One stub serves all three buttons; onClicks receives the clicked view as its only
            // argument.
            this.btnAuthOk.setOnClickListener(activityOnClicks);
            this.btnNavBack.setOnClickListener(activityOnClicks);
            this.btnReSend.setOnClickListener(activityOnClicks);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class CertifiedClickListener implements View.OnClickListener{
        private HPLoginCertifiedActivity value;
        public CertifiedClickListener setValue(HPLoginCertifiedActivity value) {
            this.value = value;
            // A null activity gives a null listener; otherwise the same stub is returned and
            // reused across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the stub reaches a button only after setValue
            // received a non-null activity.
            this.value.onClicks(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
