package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds no variables to views. The root LinearLayout sits in slot 0 and four id-mapped views in
 * slots 1 to 4 of a 5-slot array.
 */
public class WebPageBindingImpl extends ChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channelEmpty, 1);
        sViewsWithIds.put(R.id.channelEmptyArea, 2);
        sViewsWithIds.put(R.id.mainChannelSwipe, 3);
        sViewsWithIds.put(R.id.mainChannelWebview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WebPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.alvobex.handset.utils.RefreshLayoutExIntercepter) bindings[3]
            , (com.alvobex.handset.utils.CustomWebView) bindings[4]
            );
        // The root is kept by this class rather than passed to ChannelBinding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.main.channel.ChannelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.alvobex.handset.main.channel.ChannelFragment Fragment) {
        // Stores the fragment only. No view reads it, so no dirty bit is set and no rebind is
        // requested.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, 0x2L after invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
