/*
 * Binds NewUserActivity's layout by finding its views only: a root ConstraintLayout plus a
 * VideoEnabledWebView, a FrameLayout and a ConstraintLayout located by id. No expressions are
 * bound, so executeBindings merely clears the dirty flags. setActivity stores the activity without
 * marking anything dirty or requesting a rebind.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.NewUserActivity;
import com.alvobex.handset.utils.VideoEnabledWebView;

public class NewUserActivityBinding2 extends NewUserActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, so hasPendingBindings reports true until the first executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 3 of the four-slot bindings array; slot 0 holds the root view.
    sViewsWithIds.put(R.id.webviewVideoNon, 1);
    sViewsWithIds.put(R.id.newUserWebview, 2);
    sViewsWithIds.put(R.id.webviewVideoFull, 3);
  }

  public NewUserActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewUserActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order differs from slot order: slot 2 first, then slot 3, then slot
    // 1.
    super(bindingComponent, root, 0, (VideoEnabledWebView) bindings[2], (FrameLayout) bindings[3], (ConstraintLayout) bindings[1]);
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
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }

  }

  @Override
  public void setActivity(@Nullable NewUserActivity Activity) {
    this.activity = Activity;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the activity. Any other id returns false, so the caller knows the value was
    // not taken.
    if (1 == variableId) {
      this.setActivity((NewUserActivity) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }
}
