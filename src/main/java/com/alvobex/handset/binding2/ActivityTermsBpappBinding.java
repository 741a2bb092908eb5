/*
 * Connects the terms-agreement screen's views to a TermsBPAppActivity and sends clicks on the OK
 * button and two text views to the activity's itemClick through one shared listener. The
 * constructor passes the views, including four checkboxes, to TermsBPAppBinding and keeps the
 * LinearLayout root itself. setActivity sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2.
 * executeBindings clears the flags and attaches the listener, or clears it when no activity is
 * set.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.TermsBPAppActivity;

public class ActivityTermsBpappBinding extends TermsBPAppBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 13 are views found by id. For example, R.id.termsAppCheck3 lands in bindings[11]
    // and is cast to CheckBox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout5, 4);
    sViewsWithIds.put(R.id.tv_header_title, 5);
    sViewsWithIds.put(R.id.termsAppCheck1, 6);
    sViewsWithIds.put(R.id.termsAppCheck2, 7);
    sViewsWithIds.put(R.id.textView7_06e3, 8);
    sViewsWithIds.put(R.id.textView9_06e5, 9);
    sViewsWithIds.put(R.id.textView8_06e4, 10);
    sViewsWithIds.put(R.id.termsAppCheck3, 11);
    sViewsWithIds.put(R.id.termsAppCheck4, 12);
    sViewsWithIds.put(R.id.textView3_06df, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // variables
  @Nullable
  private TermsItemClickListener mActivityClickViewAndroidViewViewOnClickListener;

  public ActivityTermsBpappBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots cover indexes 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityTermsBpappBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order and casts must match TermsBPAppBinding's constructor, or a
    // ClassCastException is thrown. A local field count of 0 means no observable fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags of the views that mapBindings located by tag.
    this.btnTermsOk.setTag(null);
    // Slot 0 is the root LinearLayout, which is kept here rather than passed to the superclass.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.termsAppFullShow1.setTag(null);
    this.termsAppFullShow2.setTag(null);
    setRootTag(root);
    // Queues the first pass, which sets a null listener while no activity is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, and it lies inside executeBindings' 0x3 mask.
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
    // 1 is the id of the "activity" binding variable
    if (1 == variableId) {
      // A non-TermsBPAppActivity value throws ClassCastException. Other ids return false.
      setActivity((TermsBPAppActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable TermsBPAppActivity Activity) {
    // The activity is stored before the bit is set, so the queued pass sees it.
    // notifyPropertyChanged(1) tells observers of variable id 1.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so nothing here marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and clear happen under the lock, so a setActivity call during this pass gets its
    // own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TermsBPAppActivity activity = mActivity;
    TermsItemClickListener activityClickViewAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (activity != null) {
            // read activity.itemClick(android.view.View)
            @androidx.annotation.Nullable
            com.alvobex.handset.binding2.ActivityTermsBpappBinding.TermsItemClickListener activityClickViewAndroidViewViewOnClickListener1 = mActivityClickViewAndroidViewViewOnClickListener;
            // One listener is created lazily and reused; only its activity is replaced.
            if (activityClickViewAndroidViewViewOnClickListener1 == null) {
                activityClickViewAndroidViewViewOnClickListener1 = new com.alvobex.handset.binding2.ActivityTermsBpappBinding.TermsItemClickListener();
                mActivityClickViewAndroidViewViewOnClickListener = activityClickViewAndroidViewViewOnClickListener1;
            }
            activityClickViewAndroidViewViewOnClickListener = activityClickViewAndroidViewViewOnClickListener1.setValue(activity);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The three views share one listener, so itemClick must tell them apart by the View passed
        // in.
        this.btnTermsOk.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.termsAppFullShow1.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.termsAppFullShow2.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class TermsItemClickListener implements android.view.View.OnClickListener {
    private TermsBPAppActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.itemClick(arg0); 
    }
    public TermsItemClickListener setValue(TermsBPAppActivity value) {
      this.value = value;
      // Returns null for a null activity, so the three views end up with their listeners cleared.
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
