/*
 * Binds the main screen layout to a MainActivity and nests the binding of the included main
 * header. The static tables tell mapBindings where to find 14 views. setActivity, invalidateAll
 * and header changes set bits in the shared dirty-flag long. executeBindings reads that long: when
 * the activity or full-rebind bit is set, it installs four click listeners that forward to the
 * activity. It then runs the header's own pending bindings last.
 */
package com.alvobex.handset.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityMainBinding extends MainBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // 14 is the total number of view slots, the same size passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The header layout is included inside the view at binding index 1, and its binding lands at
    // index 6, which the constructor casts to MainHeaderBinding.
    sIncludes.setIncludes(1, 
            new String[] {"include_main_header"},
            new int[] {6},
            new int[] {R.layout.include_main_header});
    // Views that carry only an android id are found through this map; their indexes 7 to 13 come
    // after the included header's slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner1, 7);
    sViewsWithIds.put(R.id.bannerText_view, 8);
    sViewsWithIds.put(R.id.banner_close, 9);
    sViewsWithIds.put(R.id.bannerTopTive, 10);
    sViewsWithIds.put(R.id.banner_close_button, 11);
    sViewsWithIds.put(R.id.mainViewPagerMall, 12);
    sViewsWithIds.put(R.id.tab_layout, 13);
  }
  /**
   * These four listeners are created lazily in executeBindings and then reused; a rebind only
   * swaps the activity they point to.
   */
  private BannerTopClickListener bannerTopListener;
  private FabBarcodeClickListener fabBarcodeListener;
  private ReviewWriteClickListener reviewWriteListener;
  private BannerTopCloseClickListener bannerTopCloseListener;
  // bit 0: main header changed, bit 1: activity changed, bit 2: full rebind requested
  private long mDirtyFlags_0 = -1L;
  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the header binding is observed as local field 0, which
    // onFieldChange dispatches on.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[3]
      , (FloatingActionButton) bindings[4]
      , (FloatingActionButton) bindings[5]
      , (ImageView) bindings[11]
      , (ConstraintLayout) bindings[10]
      , (ConstraintLayout) bindings[1]
      , (ConstraintLayout) bindings[2]
      , (DrawerLayout) bindings[0]
      , (ConstraintLayout) bindings[9]
      , (com.alvobex.handset.binding2.MainHeaderBinding) bindings[6]
      , (ConstraintLayout) bindings[13]
      , (TextView) bindings[12]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
      );
    // Clears the marker tags that mapBindings used on these tagged views; views found through
    // sViewsWithIds are not touched here.
    this.btnBannerTopClose.setTag(null);
    this.btnReviewWrtie.setTag(null);
    this.fabBarcode.setTag(null);
    this.mainArea.setTag(null);
    this.mainBannerTop.setTag(null);
    this.mainDrawer.setTag(null);
    // Registers the header as a child of this binding, so rebind requests from the header go
    // through this parent.
    setContainedBinding(mainHeader);
    setRootTag(root);
    // Sets bit 2 and invalidates the header, so the first pass both installs listeners and rebinds
    // the header.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags_0 != 0) {
        return true;
      }
    }
    // The header keeps its own dirty state, so this binding still counts as pending while the
    // header has unbound changes.
    if (mainHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone passes the 0x6 mask in executeBindings, so a full invalidate reinstalls all
        // four listeners.
        mDirtyFlags_0 = 4;
    }
    // Invalidating this binding does not reach the header's flags, so the header must be
    // invalidated explicitly.
    mainHeader.invalidateAll();
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainHeader((com.alvobex.handset.binding2.MainHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainHeader(com.alvobex.handset.binding2.MainHeaderBinding MainHeader, int fieldId) {
    // Only fieldId 0 sets bit 0; any other header field id returns false and marks nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags_0 |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(MainActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        // Bit 1 is the activity bit, one of the two checked by the 0x6 mask.
        mDirtyFlags_0 |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header is a separate binding, so it must be given the lifecycle owner too.
    this.mainHeader.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the activity, the same id notified in setActivity; other ids return false.
    if (1 == variableId) {
      setActivity((MainActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change made during binding marks the flags again for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags_0;
      mDirtyFlags_0 = 0;
    }
    MainActivity activity = this.activity;
    BannerTopClickListener androidViewViewOnClickListenerActivityClickBannerTopAndroidViewView = null;
    FabBarcodeClickListener androidViewViewOnClickListenerActivityClickFabBarcodeAndroidViewView = null;
    ReviewWriteClickListener androidViewViewOnClickListenerActivityClickWriteReviewAndroidViewView = null;
    BannerTopCloseClickListener androidViewViewOnClickListenerActivityClickBannerTopCloseAndroidViewView = null;

    // Worked example: after setActivity the flags are 2, and 2 & 6 = 2, so the listeners are
    // rebuilt. When only the header changed, the flags are 1, and 1 & 6 = 0, so this step is
    // skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null activity all four locals stay null, and the four views below lose their click
      // handlers.
      if (activity != null) {
        BannerTopClickListener activityClickBannerTopAndroidViewView = this.bannerTopListener;
        if (activityClickBannerTopAndroidViewView == null) {
          activityClickBannerTopAndroidViewView = new BannerTopClickListener();
          this.bannerTopListener = activityClickBannerTopAndroidViewView;
        }
        androidViewViewOnClickListenerActivityClickBannerTopAndroidViewView = activityClickBannerTopAndroidViewView.setValue(activity);
        FabBarcodeClickListener activityClickFabBarcodeAndroidViewView = this.fabBarcodeListener;
        if (activityClickFabBarcodeAndroidViewView == null) {
          activityClickFabBarcodeAndroidViewView = new FabBarcodeClickListener();
          this.fabBarcodeListener = activityClickFabBarcodeAndroidViewView;
        }
        androidViewViewOnClickListenerActivityClickFabBarcodeAndroidViewView = activityClickFabBarcodeAndroidViewView.setValue(activity);
        ReviewWriteClickListener activityClickWriteReviewAndroidViewView = this.reviewWriteListener;
        if (activityClickWriteReviewAndroidViewView == null) {
          activityClickWriteReviewAndroidViewView = new ReviewWriteClickListener();
          this.reviewWriteListener = activityClickWriteReviewAndroidViewView;
        }
        androidViewViewOnClickListenerActivityClickWriteReviewAndroidViewView = activityClickWriteReviewAndroidViewView.setValue(activity);
        BannerTopCloseClickListener activityClickBannerTopCloseAndroidViewView = this.bannerTopCloseListener;
        if (activityClickBannerTopCloseAndroidViewView == null) {
          activityClickBannerTopCloseAndroidViewView = new BannerTopCloseClickListener();
          this.bannerTopCloseListener = activityClickBannerTopCloseAndroidViewView;
        }
        androidViewViewOnClickListenerActivityClickBannerTopCloseAndroidViewView = activityClickBannerTopCloseAndroidViewView.setValue(activity);
      }    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnBannerTopClose.setOnClickListener(androidViewViewOnClickListenerActivityClickBannerTopCloseAndroidViewView);
      this.btnReviewWrtie.setOnClickListener(androidViewViewOnClickListenerActivityClickWriteReviewAndroidViewView);
      this.fabBarcode.setOnClickListener(androidViewViewOnClickListenerActivityClickFabBarcodeAndroidViewView);
      this.mainBannerTop.setOnClickListener(androidViewViewOnClickListenerActivityClickBannerTopAndroidViewView);
    }
    // Runs outside the flag checks, so pending header changes are bound even when none of this
    // binding's bits were set.
    ViewDataBinding.executeBindingsOn(mainHeader);
  }
  // Listener Stub Implementations

  public static class BannerTopClickListener implements android.view.View.OnClickListener{
    private MainActivity activity;
    /**
     * Returns null for a null activity, so the view gets no listener instead of one holding a null
     * target.
     */
    public BannerTopClickListener setValue(MainActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Reached only after setValue got a non-null activity, since executeBindings never installs
      // this listener otherwise.
      this.activity.clickBannerTop(arg0);
    }
  }
  /**
   * Forwards clicks on the banner close view to clickBannerTopClose.
   */
  public static class BannerTopCloseClickListener implements android.view.View.OnClickListener{
    private MainActivity activity;
    public BannerTopCloseClickListener setValue(MainActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.activity.clickBannerTopClose(arg0);
    }
  }

  /**
   * Forwards clicks on the barcode button to clickFabBarcode.
   */
  public static class FabBarcodeClickListener implements android.view.View.OnClickListener{
    private MainActivity activity;
    public FabBarcodeClickListener setValue(MainActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.activity.clickFabBarcode(arg0);
    }
  }

  /**
   * Forwards clicks on the review button to clickWriteReview.
   */
  public static class ReviewWriteClickListener implements android.view.View.OnClickListener{
    private MainActivity activity;
    public ReviewWriteClickListener setValue(MainActivity value) {
      this.activity = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.activity.clickWriteReview(arg0);
    }
  }
}
