/*
 * Binds a LookListFragment to the viewing-home title area and sends taps on that area to the
 * fragment's clickTitle. setFragment stores the fragment, raises bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, and when bit 0x1 or the invalidation bit 0x2 is set
 * it installs or removes the click listener. The constructor takes the title text, list and
 * container from slots 2, 3 and 1, keeps slot 0 as the root, and ends with invalidateAll for the
 * first pass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.look.LookListFragment;

public class TitleAreaBinding extends ViewingHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tvViewingTitle, 2);
        viewsWithIds.put(R.id.viewingHomeList, 3);
    }
    /**
     * Bit 0x1 stands for the fragment and 0x2 for a full invalidation. The starting -1 is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public TitleAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
                dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock, so a setFragment call during the pass raises its bit
        // again and gets a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LookListFragment FragmentData = this.mFragment;
        TitleAreaBinding.TitleClickListener fragmentClickTitleListener = null;
        // Example: after setFragment(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. The null
        // check skips this block, so the listener variable stays null and the title area loses its
        // click listener.
        if ((dirtyFlags & 0x3L) != 0 && FragmentData != null) {
            // reuse one listener instance and point it at the current fragment
            if (mTitleClickListenerAndroidViewViewOnClickListener == null) {
                mTitleClickListenerAndroidViewViewOnClickListener = new TitleAreaBinding.TitleClickListener();
            }
            fragmentClickTitleListener = mTitleClickListenerAndroidViewViewOnClickListener.setValue(FragmentData);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewingTitleArea.setOnClickListener(fragmentClickTitleListener);
        }
    }
    /**
     * A single cached instance forwards each click, with the clicked view, to the fragment's
     * clickTitle.
     */
    public static class TitleClickListener implements android.view.View.OnClickListener{
        private LookListFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTitle(arg0); 
        }
        /**
         * A null fragment yields null, so no listener is installed that would forward to nothing.
         */
        public com.alvobex.handset.binding2.TitleAreaBinding.TitleClickListener setValue(LookListFragment value) { 
            this.value = value; 
            return value == null ? null : this; 
        }
    }
    /**
     * Created on the first pass that has a fragment, then retargeted and reused on later passes
     * instead of being allocated again.
     */
    private com.alvobex.handset.binding2.TitleAreaBinding.TitleClickListener mTitleClickListenerAndroidViewViewOnClickListener;
    @Override
    public void setFragment(@Nullable LookListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Accepts only id 10, the same id setFragment notifies; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setFragment((LookListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TitleAreaBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.mTitleClickListenerAndroidViewViewOnClickListener = null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title area is the view that receives the click listener. Its tag and the root's are
        // cleared once they are stored.
        this.viewingTitleArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
