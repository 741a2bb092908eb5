/*
 * Binds the inbox screen's views to an InboxActivity so that three of its views forward clicks to
 * the activity. The constructor fills 17 view slots from the root with mapBindings and passes them
 * to the superclass in its parameter order, then calls invalidateAll to schedule a first binding
 * pass. setActivity stores the activity and sets dirty bit 0x1. executeBindings copies and clears
 * mDirtyFlags under the lock and, when bit 0x1 or 0x2 is set, attaches listener objects that are
 * created once, reused on later passes and hold the current activity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityInboxBinding extends InboxBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array. Indices 0 to 3 are not listed
        // here; mapBindings fills them by another route, and those four views are the ones whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inboxHeader, 4);
        sViewsWithIds.put(R.id.inboxTitle, 5);
        sViewsWithIds.put(R.id.btnNavCloseDot, 6);
        sViewsWithIds.put(R.id.guidelineH, 7);
        sViewsWithIds.put(R.id.guidelineV, 8);
        sViewsWithIds.put(R.id.btnNavMenuDotNew, 9);
        sViewsWithIds.put(R.id.inboxLine, 10);
        sViewsWithIds.put(R.id.inboxSortArea, 11);
        sViewsWithIds.put(R.id.inboxFilterImg, 12);
        sViewsWithIds.put(R.id.inboxFilterText, 13);
        sViewsWithIds.put(R.id.inboxList, 14);
        sViewsWithIds.put(R.id.inboxNodata, 15);
        sViewsWithIds.put(R.id.navigation, 16);
    }

    // listeners
    @Nullable
    private com.alvobex.handset.binding2.ActivityInboxBinding.InboxMenuClickListener menuListener;
    @Nullable
    private ActivityInboxBinding.InboxFinishClickListener finishListener;
    @Nullable
    private com.alvobex.handset.binding2.ActivityInboxBinding.InboxSortClickListener sortListener;

  /**
   * The count 17 must be one more than the highest slot index used, here 16, or the array is too
   * short for the casts below.
   */
  @SuppressWarnings("unchecked")
  public ActivityInboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityInboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which matches onFieldChange always returning
    // false. Each cast must match the superclass constructor's parameter at the same position, or
    // the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (DrawerLayout) bindings[0]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (RecyclerView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (ConstraintLayout) bindings[16]
        );
    // Clears the tags on the four views with no id entry; setRootTag then ties this binding to the
    // root view.
    this.inboxBack.setTag(null);
    this.inboxDrawer.setTag(null);
    this.inboxHome.setTag(null);
    this.inboxSortBtn.setTag(null);
    setRootTag(root);
    // Schedules the first pass so listeners are set even if setActivity is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x2 alone; 0x2 still lies
        // inside the 0x3 mask that executeBindings tests, so every listener is reset.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that writers use; any set bit means a pass is still due.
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
      // Only variable id 1 is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (1 == variableId) {
        setActivity((com.alvobex.handset.classes.inbox.InboxActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.alvobex.handset.classes.inbox.InboxActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that id 1 changed, then schedules executeBindings, which picks up
    // the 0x1 bit set just above.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is observed, so no field change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a setActivity call made during this
    // pass sets its bit again and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvobex.handset.classes.inbox.InboxActivity activity = this.activity;
    com.alvobex.handset.binding2.ActivityInboxBinding.InboxFinishClickListener boundactivityFinishBtn = null;
    com.alvobex.handset.binding2.ActivityInboxBinding.InboxMenuClickListener boundactivityMenuBtn = null;
    com.alvobex.handset.binding2.ActivityInboxBinding.InboxSortClickListener androidxDatabindingViewDataBindingSafeUnboxAcMiddlesortActivityClikOrEt = null;

    // The mask 0x3 covers the activity bit 0x1 and the invalidate bit 0x2. For example, after the
    // first pass a call to setActivity leaves dirtyFlags at 0x1, and 0x1 & 0x3 = 1, so the
    // listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null activity the three locals stay null, so the views below get null
            // listeners and their click handling is removed.
            if (activity != null) {
                // read activity::clickMenuBtn
                boundactivityMenuBtn = (((menuListener == null) ? (menuListener = new InboxMenuClickListener()) : menuListener).setValue(activity));
                // read activity::clickFinishBtn
                boundactivityFinishBtn = (((finishListener == null) ? (finishListener = new InboxFinishClickListener()) : finishListener).setValue(activity));
                // read activity::clickFilter
                androidxDatabindingViewDataBindingSafeUnboxAcMiddlesortActivityClikOrEt = (((sortListener == null) ? (sortListener = new InboxSortClickListener()) : sortListener).setValue(activity));
            }
    }
    // Same test as above. Back, home and sort each get their own listener, and each listener calls
    // a different activity method.
    if ((dirtyFlags & 0x3L) != 0) {
        this.inboxBack.setOnClickListener(boundactivityFinishBtn);
        this.inboxHome.setOnClickListener(boundactivityMenuBtn);
        this.inboxSortBtn.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxAcMiddlesortActivityClikOrEt);
    }
  }
  // Listener Stub Implementations
  public static class InboxMenuClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.inbox.InboxActivity value;
        /**
         * Returns null for a null activity so the caller installs no listener. Without this,
         * onClick would call a method on a null value. Otherwise the same instance is returned and
         * reused.
         */
        public InboxMenuClickListener setValue(com.alvobex.handset.classes.inbox.InboxActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

    @Override
    public void onClick(android.view.View arg0) {
        // Passes the clicked view through unchanged to the activity's handler.
        this.value.clickMenuBtn(arg0); 
    }
}
  /**
   * Same pattern as the menu listener, but onClick forwards to clickFinishBtn. It is attached to
   * the back view.
   */
  public static class InboxFinishClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.inbox.InboxActivity value;
        public InboxFinishClickListener setValue(com.alvobex.handset.classes.inbox.InboxActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.clickFinishBtn(arg0); 
    }
}
  /**
   * Same pattern again, forwarding to clickFilter. It is attached to the sort button rather than
   * to a view named for filtering.
   */
  public static class InboxSortClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.inbox.InboxActivity value;
        public InboxSortClickListener setValue(com.alvobex.handset.classes.inbox.InboxActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.clickFilter(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
