/*
 * Binds a web home fragment layout to its views without evaluating any expressions. mapBindings
 * fills seven slots from viewsWithIds, and the private constructor hands six of them to the
 * MainHomeFragmentBinding superclass and keeps the root. invalidateAll schedules a pass in which
 * executeBindings only clears dirtyFlags, and setFragment stores the fragment without requesting a
 * rebind.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.mainhome.MainWebHomeFragment;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.alvobex.handset.utils.VideoEnabledWebView;

public class WebFragmentBinding extends MainHomeFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        // Ids take indices 1 to 6, leaving 0 for the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web_header, 1);
        viewsWithIds.put(R.id.main_webHome, 2);
        viewsWithIds.put(R.id.main_header_line, 3);
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.main_webView, 5);
        viewsWithIds.put(R.id.video_layout, 6);
    }

    public WebFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private WebFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, main_webHome at index 2 is
        // first and web_header at index 1 is last.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (View) bindings[3], (RefreshLayoutExIntercepter) bindings[4], (VideoEnabledWebView) bindings[5], (FrameLayout) bindings[6], (LinearLayout) bindings[1]);
        // -1 keeps hasPendingBindings true until invalidateAll replaces it with 2 and
        // executeBindings with 0.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            // Nothing reads the fragment, so the pass consists only of clearing the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void setFragment(@Nullable MainWebHomeFragment Fragment) {
        // Only stores the reference. No flag is set and no rebind is requested.
        this.mFragment = Fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The fragment variable uses id 10. Any other id returns false.
        if (10 == variableId) {
            setFragment((MainWebHomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable local fields there is nothing to react to.
        return false;
    }
}
