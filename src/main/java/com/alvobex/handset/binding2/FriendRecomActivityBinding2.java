/*
 * Binds FriendRecomActivity's layout: it finds the views once, then keeps one view's click
 * listener in step with the bound activity. setActivity ORs the flag value 1 into mDirtyFlags, and
 * invalidateAll sets it to 2. requestRebind later runs executeBindings, which clears the flags.
 * When either value was set, it installs a ClickListener that forwards to the activity, or null
 * when there is none.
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

import com.alvobex.handset.classes.setting.FriendRecomActivity;
import com.alvobex.handset.utils.CustomWebView;

public class FriendRecomActivityBinding2 extends FriendRecomActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private ClickListener listener;

  /**
   * Starts at -1, all bits set, so hasPendingBindings is true and the first pass installs the
   * listener.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Views listed here fill slots 2 to 5 of the six-slot bindings array by id. Slots 0 and 1 are
    // left to views that mapBindings finds by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frHeaderArea, 2);
    sViewsWithIds.put(R.id.frTitle, 3);
    sViewsWithIds.put(R.id.frLine, 4);
    sViewsWithIds.put(R.id.frWebview, 5);
  }

  public FriendRecomActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FriendRecomActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[4], (TextView) bindings[3], (CustomWebView) bindings[5]);
    this.frBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and clearing the flags under one lock means a setActivity that lands during this
    // pass is kept for the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    FriendRecomActivity activity = this.activity;

    View.OnClickListener clickListener = null;
    // Mask 3 covers both flags. For example, after invalidateAll the flags are 2, and 2 & 3 = 2,
    // so the listener is reset.
    if ((dirtyFlags & 3L) != 0L) {
      if (activity != null) {
        // One ClickListener is reused per binding; only the activity it forwards to changes.
        ClickListener l = this.listener;
        if (l == null) {
          l = new ClickListener();
          this.listener = l;
        }

        clickListener = l.setValue(activity);
      }
    }

    if ((dirtyFlags & 3L) != 0L) {
      this.frBack.setOnClickListener(clickListener);
    }

  }

  @Override
  public void setActivity(@Nullable FriendRecomActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }

    // Id 1 is the activity variable, the same id setVariable accepts.
    this.notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      this.setActivity((FriendRecomActivity) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  // Forwards clicks to the bound activity's onClicks handler
  public static class ClickListener implements android.view.View.OnClickListener {
    private FriendRecomActivity value;

    public ClickListener setValue(FriendRecomActivity value) {
      this.value = value;
      // Returning null for a null activity lets the caller clear the view's listener in one call.
      return (value == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClicks(arg0);
    }
  }
}
