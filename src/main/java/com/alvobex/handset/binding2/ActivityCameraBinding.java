/*
 * Connects the camera screen's views to a CameraActivity, so that taps on seven controls reach the
 * activity's itemClick method. The public constructor has mapBindings collect the views into an
 * array and hands most of them to CameraLayoutBinding. It then calls invalidateAll so that a first
 * binding pass is queued. setActivity stores the activity, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears mDirtyFlags under the object's lock and gives one shared
 * listener to every button. In mDirtyFlags, bit 0x1 means the activity changed and bit 0x2 means
 * everything must be rebound.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.camera.CameraActivity;

public class ActivityCameraBinding extends CameraLayoutBinding {
  /**
   * Null because this layout includes no sub-layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to slots in the bindings array: slots 8 to 15 are found by id, and slots 0
    // to 7 hold the root and the views the listeners are attached to. For example,
    // R.id.camera_preview lands in bindings[11], which the constructor casts to FrameLayout and
    // passes on as cameraPreview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_area, 8);
    sViewsWithIds.put(R.id.tv_header_title, 9);
    sViewsWithIds.put(R.id.camera_area, 10);
    sViewsWithIds.put(R.id.camera_preview, 11);
    sViewsWithIds.put(R.id.camera_flash_btn_img, 12);
    sViewsWithIds.put(R.id.camera_timer_btn_img, 13);
    sViewsWithIds.put(R.id.camera_ratio_btn_img, 14);
    sViewsWithIds.put(R.id.camera_gallery_btn_img, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  @Nullable
  private CameraItemClickListener mActivityClickViewAndroidViewViewOnClickListener;

  public ActivityCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the size of the bindings array, one slot for each index 0 to 15 used in sViewsWithIds
    // and the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments must follow the order of CameraLayoutBinding's constructor parameters, and
    // each cast must match the view type at that slot or a ClassCastException is thrown. A local
    // field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.FrameLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags of the views that mapBindings found by tag, leaving each view's tag free for
    // other use.
    this.btnNavClose.setTag(null);
    this.cameraChangeBtn.setTag(null);
    this.cameraFlashBtn.setTag(null);
    this.cameraGalleryBtn.setTag(null);
    this.cameraRatioBtn.setTag(null);
    this.cameraShotBtn.setTag(null);
    this.cameraTimerBtn.setTag(null);
    // Slot 0 is the root layout, which is stored here because the superclass has no field for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, so that a later bind(view) call can find it there.
    setRootTag(root);
    // Queues the first binding pass, so listeners are attached even if setActivity is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x2, the "rebind everything" bit, which executeBindings'
        // 0x3 mask covers.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use, so a bit set on another thread is seen.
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
      // Any other object type throws ClassCastException here. Unknown variable ids return false,
      // so the caller knows this binding does not accept them.
      setActivity((CameraActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable CameraActivity Activity) {
    // The activity is stored before the dirty bit is set, so the pass triggered by requestRebind
    // sees the new value. notifyPropertyChanged(1) tells observers of variable id 1.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setActivity call made during this
    // pass sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CameraActivity activity = mActivity;
    CameraItemClickListener activityClickViewAndroidViewViewOnClickListener = null;

    // 0x3 covers both the activity bit (0x1) and the full-rebind bit (0x2). For example, flags 0x2
    // & 0x3 = 0x2, so this branch runs.
    if ((dirtyFlags & 0x3L) != 0) {
        // With no activity the listener stays null, and the setOnClickListener calls below then
        // clear the buttons' listeners.
        if (activity != null) {
            // read activity.itemClick(android.view.View)
            @androidx.annotation.Nullable
            com.alvobex.handset.binding2.ActivityCameraBinding.CameraItemClickListener activityClickViewAndroidViewViewOnClickListener1 = mActivityClickViewAndroidViewViewOnClickListener;
            // One listener instance is created lazily and reused across passes; only its target
            // activity is replaced.
            if (activityClickViewAndroidViewViewOnClickListener1 == null) {
                activityClickViewAndroidViewViewOnClickListener1 = new com.alvobex.handset.binding2.ActivityCameraBinding.CameraItemClickListener();
                mActivityClickViewAndroidViewViewOnClickListener = activityClickViewAndroidViewViewOnClickListener1;
            }
            activityClickViewAndroidViewViewOnClickListener = activityClickViewAndroidViewViewOnClickListener1.setValue(activity);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // All seven buttons share one listener, so the activity's itemClick must tell them apart
        // by the View it receives.
        this.btnNavClose.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.cameraChangeBtn.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.cameraFlashBtn.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.cameraGalleryBtn.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.cameraRatioBtn.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.cameraShotBtn.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
        this.cameraTimerBtn.setOnClickListener(activityClickViewAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CameraItemClickListener implements android.view.View.OnClickListener {
    private CameraActivity value;
    @Override
    public void onClick(android.view.View arg0) { 
      value.itemClick(arg0); 
    }
    public CameraItemClickListener setValue(CameraActivity value) {
      this.value = value;
      // Returning null for a null activity lets the result go straight to setOnClickListener,
      // which then clears the listener instead of attaching one with no target.
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
