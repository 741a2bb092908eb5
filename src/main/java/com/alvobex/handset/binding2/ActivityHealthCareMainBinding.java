/*
 * Connects the health-care main screen's views to a HealthCareMainActivity and sends each of five
 * buttons to its own activity method: back, finish, menu, event and share. Each action has a small
 * listener class whose instance is created once and re-pointed at the current activity on every
 * binding pass. The constructor passes most views to HealthCareMainBinding, keeps eventBtn and
 * shareBtn in private fields, and queues a first pass. setActivity sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets 0x2. executeBindings clears both bits and attaches the five listeners, or
 * clears them all when no activity is set.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.healthcare.HealthCareMainActivity;

public class ActivityHealthCareMainBinding extends HealthCareMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 6 to 14 are views found by id; slots 0 to 5 are the root and the views that get
    // listeners. For example, R.id.btnNavMenuDotNew lands in bindings[10], which is cast to
    // ImageView and passed as the third view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout5, 6);
    sViewsWithIds.put(R.id.tv_header_title, 7);
    sViewsWithIds.put(R.id.guidelineH, 8);
    sViewsWithIds.put(R.id.guidelineV, 9);
    sViewsWithIds.put(R.id.btnNavMenuDotNew, 10);
    sViewsWithIds.put(R.id.btnNavCloseDot, 11);
    sViewsWithIds.put(R.id.eventImage, 12);
    sViewsWithIds.put(R.id.healthMainFragment, 13);
    sViewsWithIds.put(R.id.navigation, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout eventBtn;
  @NonNull
  private final android.widget.ImageView shareBtn;
  // OnClickListener callbacks
  @Nullable
  private HealthFinishClickListener mActivityClickFinishBtnAndroidViewViewOn;
  @Nullable
  private HealthBackClickListener mActivityBackViewAndroidViewViewOnClickL2;
  @Nullable
  private HealthMenuClickListener mActivityClickMenuBtnAndroidViewViewOnCl4;
  @Nullable
  private HealthEventClickListener mActivityClickEventBtnAndroidViewViewOn5;
  @Nullable
  private HealthShareClickListener mActivityClickShareBtnAndroidViewViewOn6;

  public ActivityHealthCareMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots cover indexes 0 to 14 from sViewsWithIds and the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityHealthCareMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is a DrawerLayout and is passed to the superclass. The argument order and
    // casts must match HealthCareMainBinding's constructor, or a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags of the views that mapBindings located by tag.
    this.btnNavBack.setTag(null);
    this.healthClose.setTag(null);
    this.healthDrawer.setTag(null);
    this.healthHome.setTag(null);
    this.eventBtn = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
    this.eventBtn.setTag(null);
    this.shareBtn = (android.widget.ImageView) bindings[5];
    this.shareBtn.setTag(null);
    // Attaches this binding to the root view, so a later bind(view) call can find it.
    setRootTag(root);
    // Queues the first pass, which sets null listeners while no activity is bound.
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
      // A non-HealthCareMainActivity value throws ClassCastException. Other ids return false.
      setActivity((HealthCareMainActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable HealthCareMainActivity Activity) {
    // The activity is stored before the bit is set, so the queued pass reads the new value.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of variable id 1.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and clear happen under the lock, so bits set later by setActivity stay for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HealthCareMainActivity activity = mActivity;
    // Every local starts null. If the activity is null the blocks below are skipped, and each
    // button's listener is cleared.
    android.view.View.OnClickListener activityClickFinishBtnAndroidViewViewOn = null;
    HealthBackClickListener activityBackViewAndroidViewViewOnClickL2 = null;
    HealthMenuClickListener activityClickMenuBtnAndroidViewViewOnCl4 = null;
    android.view.View.OnClickListener activityClickEventBtnAndroidViewViewOn5 = null;
    android.view.View.OnClickListener activityClickShareBtnAndroidViewViewOn6 = null;

    // 0x3 matches both the activity bit 0x1 and the full-rebind bit 0x2. For example, after
    // setActivity only, 0x1 & 0x3 = 0x1, so the branch runs.
    if ((dirtyFlags & 0x3L) != 0) {
        // listeners are only created while an activity is bound
        if(activity != null) {
            if(mActivityClickFinishBtnAndroidViewViewOn == null) {
                mActivityClickFinishBtnAndroidViewViewOn = new HealthFinishClickListener();
            }
            // With a non-null activity, setValue returns the listener itself, so the local becomes
            // that instance.
            activityClickFinishBtnAndroidViewViewOn = mActivityClickFinishBtnAndroidViewViewOn.setValue(activity);
        }
        if(activity != null) {
            if(mActivityBackViewAndroidViewViewOnClickL2 == null) {
                mActivityBackViewAndroidViewViewOnClickL2 = new HealthBackClickListener();
            }
            activityBackViewAndroidViewViewOnClickL2 = mActivityBackViewAndroidViewViewOnClickL2.setValue(activity);
        }
        if(activity != null) {
            if(mActivityClickMenuBtnAndroidViewViewOnCl4 == null) {
                mActivityClickMenuBtnAndroidViewViewOnCl4 = new HealthMenuClickListener();
            }
            activityClickMenuBtnAndroidViewViewOnCl4 = mActivityClickMenuBtnAndroidViewViewOnCl4.setValue(activity);
        }
        if(activity != null) {
            if(mActivityClickEventBtnAndroidViewViewOn5 == null) {
                mActivityClickEventBtnAndroidViewViewOn5 = new HealthEventClickListener();
            }
            activityClickEventBtnAndroidViewViewOn5 = mActivityClickEventBtnAndroidViewViewOn5.setValue(activity);
        }
        if(activity != null) {
            if(mActivityClickShareBtnAndroidViewViewOn6 == null) {
                mActivityClickShareBtnAndroidViewViewOn6 = new HealthShareClickListener();
            }
            activityClickShareBtnAndroidViewViewOn6 = mActivityClickShareBtnAndroidViewViewOn6.setValue(activity);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Wiring: btnNavBack calls backView, healthClose calls clickFinishBtn, healthHome calls
        // clickMenuBtn, eventBtn calls clickEventBtn and shareBtn calls clickShareBtn.
        // healthDrawer gets no listener.
        this.btnNavBack.setOnClickListener(activityBackViewAndroidViewViewOnClickL2);
        this.healthClose.setOnClickListener(activityClickFinishBtnAndroidViewViewOn);
        this.healthHome.setOnClickListener(activityClickMenuBtnAndroidViewViewOnCl4);
        this.eventBtn.setOnClickListener(activityClickEventBtnAndroidViewViewOn5);
        this.shareBtn.setOnClickListener(activityClickShareBtnAndroidViewViewOn6);
    }
  }
  // Listener Stub Implementations
  public static class HealthFinishClickListener implements android.view.View.OnClickListener {
    private HealthCareMainActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.clickFinishBtn(arg0); 
    }
    public HealthFinishClickListener setValue(HealthCareMainActivity value) {
      this.value = value;
      // Returns null for a null activity, so the caller clears the listener instead of attaching
      // one with no target.
      return value == null ? null : this;
    }
  }
  /**
   * Sends a click to backView on the stored activity.
   */
  public static class HealthBackClickListener implements android.view.View.OnClickListener {
    private HealthCareMainActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.backView(arg0); 
    }
    public HealthBackClickListener setValue(HealthCareMainActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  /**
   * Sends a click to clickMenuBtn on the stored activity.
   */
  public static class HealthMenuClickListener implements android.view.View.OnClickListener {
    private HealthCareMainActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.clickMenuBtn(arg0); 
    }
    public HealthMenuClickListener setValue(HealthCareMainActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  /**
   * Sends a click to clickEventBtn on the stored activity.
   */
  public static class HealthEventClickListener implements android.view.View.OnClickListener {
    private HealthCareMainActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.clickEventBtn(arg0); 
    }
    public HealthEventClickListener setValue(HealthCareMainActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  /**
   * Sends a click to clickShareBtn on the stored activity.
   */
  public static class HealthShareClickListener implements android.view.View.OnClickListener {
    private HealthCareMainActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.clickShareBtn(arg0); 
    }
    public HealthShareClickListener setValue(HealthCareMainActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
