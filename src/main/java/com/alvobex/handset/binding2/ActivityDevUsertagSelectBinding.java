/*
 * Binds the three buttons of the dev user-tag select layout to a DevUserTagSelectActivity. The
 * constructor finds the views once. setActivity and setVariable mark the binding dirty and
 * schedule a rebind, and executeBindings later puts one shared click listener on all three
 * buttons. The dirty-flag long is the state shared between the setters and executeBindings, and
 * every access to it is guarded by synchronizing on the binding.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dev.DevUserTagSelectActivity;

public class ActivityDevUsertagSelectBinding extends DevUserTagSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  private DevUserTagSelectClickListener clickListener;

  // bit 0: activity changed, bit 1: full rebind requested
  private long mDirtyFlags = -1l;

  public ActivityDevUsertagSelectBinding(DataBindingComponent component, View root) {
    // Walks the inflated tree for 4 tagged views: index 0 is the root ConstraintLayout, and
    // indexes 1 to 3 are the buttons passed to the superclass.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityDevUsertagSelectBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
    // handle.
    super(component, root, 0, (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.Button) bindings[3]
        );
    this.btn1.setTag(null);
    this.btn2.setTag(null);
    this.btnCancel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 1 set, so the first executeBindings sets the listeners even if setActivity is
    // never called.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setActivity(DevUserTagSelectActivity activity) {
    this.activity = activity;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is known; any other id returns false and nothing changes.
    if (1 == variableId) {
      setActivity((DevUserTagSelectActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset under the lock, so a setter running meanwhile marks the flags again for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DevUserTagSelectClickListener androidViewViewOnClickListener = null;
    DevUserTagSelectActivity activity = this.activity;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null activity the local stays null, so the buttons' click handlers are cleared.
      // Otherwise one lazily created listener is reused and only its activity is replaced.
      if (activity != null) {
            DevUserTagSelectClickListener activityClickListener = this.clickListener;
        if (activityClickListener == null) {
          activityClickListener = new DevUserTagSelectClickListener();
          this.clickListener = activityClickListener;
        }
        androidViewViewOnClickListener = activityClickListener.setValue(activity);
      }    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btn1.setOnClickListener(androidViewViewOnClickListener);
      this.btn2.setOnClickListener(androidViewViewOnClickListener);
      this.btnCancel.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations

  public static class DevUserTagSelectClickListener implements android.view.View.OnClickListener{
    private DevUserTagSelectActivity activity;

    /**
     * Returns null for a null activity, so a view gets no listener rather than one holding a null
     * target.
     */
    public DevUserTagSelectClickListener setValue(DevUserTagSelectActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // All three buttons reach the same activity method; the clicked view tells them apart.
      this.activity.onClicks(arg0);
    }
  }
}
