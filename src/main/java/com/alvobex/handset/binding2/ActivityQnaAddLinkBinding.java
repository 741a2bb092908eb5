/*
 * Connects the link-adding Q&A screen's views to a QnaAddLinkActivity and sends clicks on the save
 * button to the activity's itemClick. The layout includes include_sub_header, whose
 * HeaderNavBinding is held as a child binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass the call on to that header. In mDirtyFlags, bit
 * 0x1 marks a header change, 0x2 a new activity and 0x4 a full rebind. Only 0x2 and 0x4 re-wire
 * the save button, while the header is rebound on every pass.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.qna.activity.QnaAddLinkActivity;

public class ActivityQnaAddLinkBinding extends QnaAddLinkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Sized to the 8 binding slots. setIncludes says the view in slot 1 contains
    // include_sub_header, whose binding is stored in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1
        , new String[] {"include_sub_header"},
        new int[] {3},
        new int[] {R.layout.include_sub_header});
  }
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 7 are views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spilit2, 4);
    sViewsWithIds.put(R.id.qnaMiddleEdt1, 5);
    sViewsWithIds.put(R.id.textView16_06d4, 6);
    sViewsWithIds.put(R.id.textView3_06df, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  @Nullable
  private QnaAddLinkItemClickListener mActivityClickViewAndroidViewViewOnClickListener;

  public ActivityQnaAddLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots cover indexes 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityQnaAddLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the header binding local field id 0, which onFieldChange
    // checks.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.alvobex.handset.binding2.HeaderNavBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.btnQnaLinkSave.setTag(null);
    // Registers the header as a child binding, so that its changes reach onFieldChange.
    setContainedBinding(this.header);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.qnaAddLinkLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and it lies inside executeBindings' 0x6 mask.
        mDirtyFlags = 0x4L;
    }
    // Without this call the header would keep its old values after a full invalidation.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending header also counts as pending for this binding, because its pass runs inside
    // executeBindings.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "activity" binding variable
    if (1 == variableId) {
      // A non-QnaAddLinkActivity value throws ClassCastException. Other ids return false.
      setActivity((QnaAddLinkActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable QnaAddLinkActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 0x2 marks the activity; 0x1 is taken by the header.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner, so both bindings follow one lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the header registered in the constructor.
        return onChangeHeader((com.alvobex.handset.binding2.HeaderNavBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(HeaderNavBinding Header, int fieldId) {
    // 0 means every property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
        // Sets the header bit and returns true, which asks for a rebind. Any other fieldId leaves
        // the flags untouched.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QnaAddLinkActivity activity = mActivity;
    QnaAddLinkItemClickListener activityClickViewAndroidViewViewOnClickListener = null;

    // 0x6 covers the activity bit and the full-rebind bit. For example, a header-only change gives
    // 0x1 & 0x6 = 0, so the listener is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {
        if (activity != null) {
            // read activity.itemClick(android.view.View)
            @androidx.annotation.Nullable
            com.alvobex.handset.binding2.ActivityQnaAddLinkBinding.QnaAddLinkItemClickListener activityClickViewAndroidViewViewOnClickListener1 = mActivityClickViewAndroidViewViewOnClickListener;
            if (activityClickViewAndroidViewViewOnClickListener1 == null) {
                activityClickViewAndroidViewViewOnClickListener1 = new com.alvobex.handset.binding2.ActivityQnaAddLinkBinding.QnaAddLinkItemClickListener();
                mActivityClickViewAndroidViewViewOnClickListener = activityClickViewAndroidViewViewOnClickListener1;
            }
            activityClickViewAndroidViewViewOnClickListener = activityClickViewAndroidViewViewOnClickListener1.setValue(activity);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.btnQnaLinkSave.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
    }
    // Runs the header's own pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(header);
  }
  // Listener Stub Implementations
  public static class QnaAddLinkItemClickListener implements android.view.View.OnClickListener {
    private QnaAddLinkActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.itemClick(arg0); 
    }
    public QnaAddLinkItemClickListener setValue(QnaAddLinkActivity value) {
      this.value = value;
      // Returns null for a null activity, so setOnClickListener clears the save button's listener.
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
