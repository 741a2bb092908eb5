/*
 * Binds the beauty-room page layout to a BeautyRoomPageFragment so that four of its views pass
 * clicks to the fragment's onClicks. The constructor maps a 24-slot view array, hands the views to
 * the superclass, clears the tags of the views found by tag and calls invalidateAll. setFragment
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each asks for a rebind. executeBindings
 * later takes and clears those bits under the lock. When either bit is set, it installs one shared
 * BeautyRoomClickListener, or removes the listeners if no fragment is set.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment;

public class BeautyRoomFragmentBinding2 extends BeautyRoomFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the bindings array. Slots 5 to 23 are located by id, while
     * slots 0 to 4 are not listed and are found through their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabBtroomSwipe, 5);
        sViewsWithIds.put(R.id.beautyRoomScrollview, 6);
        sViewsWithIds.put(R.id.brMyArea, 7);
        sViewsWithIds.put(R.id.brMyTitle, 8);
        sViewsWithIds.put(R.id.brMyTitleAllTv, 9);
        sViewsWithIds.put(R.id.brMyTitleAllArrow, 10);
        sViewsWithIds.put(R.id.brMyList, 11);
        sViewsWithIds.put(R.id.brBannerDoor, 12);
        sViewsWithIds.put(R.id.brBannerArrow, 13);
        sViewsWithIds.put(R.id.brBannerTitle, 14);
        sViewsWithIds.put(R.id.brBannerInfo, 15);
        sViewsWithIds.put(R.id.brRecArea, 16);
        sViewsWithIds.put(R.id.brRecTitle, 17);
        sViewsWithIds.put(R.id.brRecTitleAllTv, 18);
        sViewsWithIds.put(R.id.brRecTitleAllArrow, 19);
        sViewsWithIds.put(R.id.brRecList, 20);
        sViewsWithIds.put(R.id.brRecInfo, 21);
        sViewsWithIds.put(R.id.brRecTitleAllBottomTv, 22);
        sViewsWithIds.put(R.id.brRecTitleAllBottomArrow, 23);
    }
    // listeners
    private BeautyRoomClickListener clickListener;

    public BeautyRoomFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the size of the bindings array, one more than the highest slot used here, 23.
        // Changing the layout means keeping this count, the id table and the casts in the private
        // constructor in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BeautyRoomFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the count of observed local fields; this binding observes none, which
        // matches onFieldChange always returning false. Each cast must match the view type at its
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvobex.handset.utils.CustomNestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (com.alvobex.handset.utils.RefreshLayoutExIntercepter) bindings[5]
            );
        // These five views fill slots 0 to 4, the tag-located ones, and their tags are cleared
        // once they are mapped.
        this.beautyRoomArea.setTag(null);
        this.brBannerArea.setTag(null);
        this.brMyAllBtn.setTag(null);
        this.brRecAllBottomBtn.setTag(null);
        this.brRecAllBtn.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings sees the invalidate bit
        // even before any fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 0x2. A pending 0x1 from setFragment
                // is dropped, but its effect is kept because executeBindings tests the mask 0x3
                // either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (10 == variableId) {
            setFragment((com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment Fragment) {
        // Stores the fragment, sets bit 0x1, notifies observers of id 10 and schedules a rebind.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock. A setter that runs during the
            // rebind therefore sets fresh bits that trigger another pass, and those bits are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeautyRoomClickListener fragmentOnClicksFragmentOnClicks = null;
        com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment fragment = this.fragment;

        // Mask 0x3 covers both the fragment bit 0x1 and the invalidate bit 0x2. Example: after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // One listener instance is created on first need and reused on later rebinds;
                    // setValue only swaps the fragment it points to.
                    if(clickListener == null){
                        clickListener = new BeautyRoomClickListener();
                    }
                    fragmentOnClicksFragmentOnClicks = clickListener.setValue(fragment);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // With no fragment the local stays null, so these calls remove any listener set by
                // an earlier pass.
                this.brBannerArea.setOnClickListener(fragmentOnClicksFragmentOnClicks);
                this.brMyAllBtn.setOnClickListener(fragmentOnClicksFragmentOnClicks);
                this.brRecAllBottomBtn.setOnClickListener(fragmentOnClicksFragmentOnClicks);
                this.brRecAllBtn.setOnClickListener(fragmentOnClicksFragmentOnClicks);
            }
    }
    // Listener Stub Implementations
    public static class BeautyRoomClickListener implements android.view.View.OnClickListener{
        private BeautyRoomPageFragment fragment;
        /**
         * Returns null for a null fragment, so the views get no listener rather than one that
         * would call into null.
         */
        public BeautyRoomClickListener setValue(BeautyRoomPageFragment value) {
            this.fragment = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The four views share this handler, so the fragment's onClicks tells them apart by
            // the view passed in.
            this.fragment.onClicks(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
