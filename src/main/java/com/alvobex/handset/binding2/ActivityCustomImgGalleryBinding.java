/*
 * Binds the custom image gallery layout to a CustomImgGalleryActivity so that two views pass their
 * clicks to the activity's itemClick. The constructor maps sixteen view slots. It hands fifteen of
 * them to the superclass, keeps slot 0 as the root, and calls invalidateAll to queue a first pass.
 * setActivity and invalidateAll raise bits in dirtyFlags under the object lock. executeBindings
 * takes and clears those bits, then sets or removes one shared ItemClickListener on both views.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.camera.CustomImgGalleryActivity;

public class ActivityCustomImgGalleryBinding extends CustomImgGalleryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 3 to 15 of the bindings array. Slots 0 to 2 have no entry here, so
   * mapBindings finds those views by their binding tags, and the constructor clears those tags
   * afterwards.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topline, 3);
    sViewsWithIds.put(R.id.hor_50, 4);
    sViewsWithIds.put(R.id.vertical_guideline_50, 5);
    sViewsWithIds.put(R.id.folderArrowTv, 6);
    sViewsWithIds.put(R.id.folderArrow, 7);
    sViewsWithIds.put(R.id.galleryAlbumListViewer, 8);
    sViewsWithIds.put(R.id.ratio_guide, 9);
    sViewsWithIds.put(R.id.vertical_guideline, 10);
    sViewsWithIds.put(R.id.galleryImgViewer, 11);
    sViewsWithIds.put(R.id.galleryView, 12);
    sViewsWithIds.put(R.id.cropImageview, 13);
    sViewsWithIds.put(R.id.cropImageview_wrapper, 14);
    sViewsWithIds.put(R.id.cameraView, 15);
  }
  /**
   * Created on the first bind that has a non-null activity and reused after that. Later binds only
   * swap its target activity.
   */
  private ItemClickListener clickListener;
  private final ConstraintLayout rootLayout;

  public ActivityCustomImgGalleryBinding(DataBindingComponent bindingComponent, View root) {
    // 16 is the slot count, so the array holds indices 0 to 15, matching the reads in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityCustomImgGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[13]
        , (View) bindings[11]
        , (RecyclerView) bindings[15]
        , (LinearLayout) bindings[1]
        , (ConstraintLayout) bindings[14]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (TextView) bindings[9]
        , (View) bindings[10]
        );
    this.btnNavClose.setTag(null);
    this.folderSelect.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is dropped. Both bits fall inside the 0x3
      // mask, so the next executeBindings rewires the listeners either way.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is activity. Any other id returns false to tell the caller the variable was
    // not accepted. A wrong object type for id 1 throws ClassCastException at the cast.
    if (1 == variableId) {
      setActivity((com.alvobex.handset.classes.camera.CustomImgGalleryActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.alvobex.handset.classes.camera.CustomImgGalleryActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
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
    // Copies and zeroes the flags in one locked step. A setActivity that arrives during the pass
    // then raises a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemClickListener activityItemClickAndroidViewViewOnClickListener = null;
    com.alvobex.handset.classes.camera.CustomImgGalleryActivity activity = this.activity;

    if ((dirtyFlags & 0x3L) != 0) {

        // Example: right after construction, dirtyFlags is 0x2 and activity is null, so the
        // listener stays null and both views get setOnClickListener(null). After setActivity(a),
        // the flags are 0x1 and both views get the listener aimed at a.
        if (activity != null) {
            // read activity::itemClick
            activityItemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ItemClickListener()) : clickListener).setValue(activity));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnNavClose.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
        this.folderSelect.setOnClickListener(activityItemClickAndroidViewViewOnClickListener);
    }
  }
  public static class ItemClickListener implements android.view.View.OnClickListener{
    private CustomImgGalleryActivity value;
    public ItemClickListener setValue(CustomImgGalleryActivity value) {
      this.value = value;
      // Returns null for a null activity, so clearing the activity removes the listener instead of
      // leaving one whose onClick would dereference null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view through, so the activity receives whichever of the two wired views
      // was tapped.
      this.value.itemClick(arg0); 
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}
