/*
 * Binds the nine-slot view hierarchy of a password-change screen. The static viewsWithIds table
 * tells mapBindings which array index each id lands in, and the private constructor hands those
 * views to the superclass fields. All binding state is one dirtyFlags word: invalidateAll sets it
 * to 2 and requests a rebind, and executeBindings only clears it, since it reads no variable.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.ChagePasswordActivity;

public class ChangePasswordBinding2 extends ChangePasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Each id maps to a fixed index in the bindings array. Index 0 is left for the root, so
        // the ids fill 1 to 8 and the array size passed below is 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nav_bar_back, 1);
        viewsWithIds.put(R.id.btn_navi_back, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.btn_header_left, 4);
        viewsWithIds.put(R.id.txt_cancel, 5);
        viewsWithIds.put(R.id.btn_header_right, 6);
        viewsWithIds.put(R.id.txt_search, 7);
        viewsWithIds.put(R.id.tv_right, 8);
    }

    public ChangePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor because the superclass fields are taken
        // straight from the array it returns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ChangePasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, not ascending order. For example,
        // tv_title at index 3 is the last argument and nav_bar_back at index 1 is the third.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[3]);
        // -1 sets every bit, so hasPendingBindings reports true even before invalidateAll replaces
        // it with 2 a few lines down.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1 and the 2 from invalidateAll, means a
            // pass is pending. Only executeBindings resets it to 0.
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
        synchronized (this) {
            // Nothing is bound to views here, so clearing the flags under the lock is the whole
            // pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setActivity(@Nullable ChagePasswordActivity Activity) {
        // Only stores the reference. dirtyFlags is untouched and no rebind is requested, which
        // matches executeBindings reading nothing.
        this.activity = Activity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity. Any other id is rejected with false so the caller can
        // tell the variable does not belong to this binding.
        if (1 == variableId) {
            setActivity((ChagePasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }
}
