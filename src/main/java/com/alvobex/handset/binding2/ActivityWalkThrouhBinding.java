/*
 * Binds the walkthrough screen to a WalkThroughActivity so that tapping the close-button layout
 * calls the activity. The constructor fills 5 slots from the root and keeps the root and close
 * layout in its own fields, because the superclass only takes the checkbox, indicator and pager.
 * setActivity sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings clears both bits
 * under the lock and reattaches the reused close listener when either was set.
 */
package com.alvobex.handset.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;

public class ActivityWalkThrouhBinding extends WalkThroughBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only slots 2 to 4 have id entries. Slots 0 and 1, the root and the close layout, are
        // filled without one, which is why their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_PagerWalkThrough, 2);
        sViewsWithIds.put(R.id.view_PagerIndicator, 3);
        sViewsWithIds.put(R.id.walk_through_check, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This layout is the only view that gets a click listener, and it is kept here because the
     * superclass takes no parameter for it.
     */
    @NonNull
    private final ConstraintLayout closeButtonLayout;
    // listeners
    @Nullable
    private com.alvobex.handset.binding2.ActivityWalkThrouhBinding.WalkThroughCloseClickListener closeListener;

  @SuppressWarnings("unchecked")
  public ActivityWalkThrouhBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityWalkThrouhBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, matching onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[4]
        , (com.viewpagerindicator.UnderlinePageIndicator) bindings[3]
        , (ViewPager) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeButtonLayout = (ConstraintLayout) bindings[1];
    this.closeButtonLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2, which falls inside the 0x3 mask, so the close listener
        // is reattached.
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
      // Only variable id 1 is accepted; other ids return false.
      if (1 == variableId) {
        setActivity((com.alvobex.handset.classes.walkthrough.WalkThroughActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.alvobex.handset.classes.walkthrough.WalkThroughActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the flags while holding the lock means a setActivity call during this pass leaves
    // its bit set for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvobex.handset.classes.walkthrough.WalkThroughActivity activity = this.activity;
    com.alvobex.handset.binding2.ActivityWalkThrouhBinding.WalkThroughCloseClickListener boundactivityCloseClick = null;

    // The mask 0x3 covers the activity bit 0x1 and the invalidate bit 0x2. With a null activity
    // the listener stays null and the close layout loses its click handling.
    if ((dirtyFlags & 0x3L) != 0) {

            if (activity != null) {
                // read activity::clickCloseBtn
                boundactivityCloseClick = (((closeListener == null) ? (closeListener = new WalkThroughCloseClickListener()) : closeListener).setValue(activity));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.closeButtonLayout.setOnClickListener(boundactivityCloseClick);
    }
  }
  // Listener Stub Implementations
  public static class WalkThroughCloseClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.walkthrough.WalkThroughActivity value;
        /**
         * Returns null for a null activity so no listener is installed; otherwise the one cached
         * instance is returned with the new activity.
         */
        public WalkThroughCloseClickListener setValue(com.alvobex.handset.classes.walkthrough.WalkThroughActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.clickCloseBtn(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
