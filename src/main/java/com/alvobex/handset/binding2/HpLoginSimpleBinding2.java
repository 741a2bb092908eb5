/*
 * Binds the simple login screen and wires one click handler to four views. setActivity stores the
 * activity, sets bit 1 in dirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the flags under the lock; when bit 1 or 2 is set, it points the four views at a single
 * reused ClickListener that forwards clicks to the activity's onClicks. A null activity leaves
 * those views with a null listener.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.HPLoginSimpleActivity;

public class HpLoginSimpleBinding2 extends HpLoginSimpleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Created on the first pass that has a non-null activity and reused afterwards. Later passes
     * only swap its target activity.
     */
    private ClickListener activityClickListener;
    private long dirtyFlags;

    /**
     * Adapts an activity method to View.OnClickListener so one instance can serve several views.
     */
    public static class ClickListener implements View.OnClickListener {
        private HPLoginSimpleActivity value;

        public ClickListener setValue(HPLoginSimpleActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, clearing the listener instead of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached after setValue got a non-null activity, because this class calls
            // setValue only with a non-null activity.
            this.value.onClicks(arg0);
        }
    }

    static {
        includes = null;
        // Ids map to indices 4 to 13. Indices 0 to 3 are the four views whose tags are cleared in
        // the constructor and which receive the click listener.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_layout, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.header_line, 6);
        viewsWithIds.put(R.id.hp_simple_name_title, 7);
        viewsWithIds.put(R.id.hp_simple_name, 8);
        viewsWithIds.put(R.id.hp_simple_notice, 9);
        viewsWithIds.put(R.id.hp_simple_phone_layout, 10);
        viewsWithIds.put(R.id.hp_simple_phone2, 11);
        viewsWithIds.put(R.id.hp_simple_phone3, 12);
        viewsWithIds.put(R.id.tv_right, 13);
    }

    public HpLoginSimpleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: 10 id-mapped views plus the four at indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private HpLoginSimpleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (View) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (EditText) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (EditText) bindings[11], (EditText) bindings[12], (ConstraintLayout) bindings[10], (TextView) bindings[13], (TextView) bindings[5]);
        // -1 marks all bits dirty. invalidateAll below narrows it to 2, which still passes the
        // (dirtyFlags & 3) test, so the first pass installs the listeners.
        this.dirtyFlags = -1;
        this.btnNavBack.setTag(null);
        this.hpSimpleArea.setTag(null);
        this.hpSimpleLogin.setTag(null);
        this.hpSimplePhone1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock means a setActivity racing with this pass sets
            // bit 1 again and causes another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        HPLoginSimpleActivity activityNameView = this.mActivity;
        ClickListener activityMSimpleClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers bit 1 from setActivity and bit 2 from invalidateAll. For example, flags 1
        // give 1 & 3 = 1 and flags 2 give 2, so either one triggers the rebuild.
        if (((dirtyFlags & 3) != 0) && activityNameView != null) {
            if (this.activityClickListener == null) {
                this.activityClickListener = new ClickListener();
            }
            activityMSimpleClickAndroidViewViewOnClickListener = this.activityClickListener.setValue(activityNameView);
        }
        // Runs even when the activity is null, so the views then get null and lose any listener
        // set in an earlier pass.
        if ((dirtyFlags & 3) != 0) {
            this.btnNavBack.setOnClickListener(activityMSimpleClickAndroidViewViewOnClickListener);
            this.hpSimpleArea.setOnClickListener(activityMSimpleClickAndroidViewViewOnClickListener);
            this.hpSimpleLogin.setOnClickListener(activityMSimpleClickAndroidViewViewOnClickListener);
            this.hpSimplePhone1.setOnClickListener(activityMSimpleClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setActivity(@Nullable HPLoginSimpleActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 1 records that the activity changed. OR keeps bit 2 if an invalidateAll is still
            // pending.
            this.dirtyFlags |= 1;
        }
        // Property id 1 is the same id that setVariable accepts for the activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((HPLoginSimpleActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }
}
