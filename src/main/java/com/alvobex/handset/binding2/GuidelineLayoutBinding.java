/*
 * Binds a header layout whose views carry no binding expressions. The constructor maps four ids to
 * slots 1 to 4, keeps slot 0 as the root layout and passes the rest to HeaderNavBinding. Because
 * there are no variables, a binding pass does nothing but clear the dirty flag.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidelineLayoutBinding extends HeaderNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.headerArea, 1);
        viewsWithIds.put(R.id.guideLeft, 2);
        viewsWithIds.put(R.id.btnClose, 3);
        viewsWithIds.put(R.id.tvHeaderTitle, 4);
    }
    /**
     * Only bit 0x1 is ever set, by invalidateAll. executeBindings clears it, and
     * hasPendingBindings is its only reader.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public GuidelineLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Returns true for any variable id while storing nothing, as this binding keeps no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot 0 is the root ConstraintLayout. Slots 1 to 4 follow the id table and are passed in the
     * order HeaderNavBinding takes them: close button, guideline, header area, title.
     */
    private GuidelineLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll marks the binding pending, so the first pass runs and clears the flag.
        setRootTag(root);
        invalidateAll();
    }

}
