/*
 * Binds the review screen, which has 61 view slots and two included layouts, to a ReviewActivity.
 * The included header and middle-section bindings are held as contained children. Dirty bits track
 * header (0x1), reviewMiddle (0x2), activity (0x4) and full invalidation (0x8). On each pass,
 * executeBindings attaches one shared click listener to thirteen views when the activity or
 * invalidate bit is set, then always runs both children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass the call on to both children, so the three
 * bindings stay in step.
 */
package com.alvobex.handset.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;

public class ActivityReviewBinding extends ReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 61 slots that mapBindings uses. Slot 1 hosts the include_sub_header
        // layout, whose binding is stored in slot 15 and cast to HeaderNavBinding. Slot 2 hosts
        // activity_review_middle_layout, stored in slot 16 and cast to ReviewActivityBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(1, 
            new String[] {"include_sub_header"},
            new int[] {15},
            new int[] {R.layout.include_sub_header});
        sIncludes.setIncludes(2, 
            new String[] {"activity_review_middle_layout"},
            new int[] {16},
            new int[] {R.layout.activity_review_middle_layout});
        // The ids cover slots 17 to 60. Slots 15 and 16 come from the includes above, and 0 to 14
        // are filled without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reviewObjectSelectText, 17);
        sViewsWithIds.put(R.id.tier_title, 18);
        sViewsWithIds.put(R.id.profile_badge, 19);
        sViewsWithIds.put(R.id.review_back, 20);
        sViewsWithIds.put(R.id.AcMiddle, 21);
        sViewsWithIds.put(R.id.center_image, 22);
        sViewsWithIds.put(R.id.center_image_cancel, 23);
        sViewsWithIds.put(R.id.other_review_flag, 24);
        sViewsWithIds.put(R.id.reviewNoButton, 25);
        sViewsWithIds.put(R.id.reviewNoTitle, 26);
        sViewsWithIds.put(R.id.dom_mode_btn, 27);
        sViewsWithIds.put(R.id.input_side_menu, 28);
        sViewsWithIds.put(R.id.reviewNickName, 29);
        sViewsWithIds.put(R.id.sub_title_point_message, 30);
        sViewsWithIds.put(R.id.make_beauty_info_viewflipper, 31);
        sViewsWithIds.put(R.id.make_beauty_cycle_info_viewflipper, 32);
        sViewsWithIds.put(R.id.reviewPlaceSelectText, 33);
        sViewsWithIds.put(R.id.cont_completed_info_layout, 34);
        sViewsWithIds.put(R.id.my_point_title, 35);
        sViewsWithIds.put(R.id.my_point_message, 36);
        sViewsWithIds.put(R.id.reviewPointTitle, 37);
        sViewsWithIds.put(R.id.reviewObject, 38);
        sViewsWithIds.put(R.id.maker_select_name, 39);
        sViewsWithIds.put(R.id.category_select_name, 40);
        sViewsWithIds.put(R.id.review_big_product_image_cancel, 41);
        sViewsWithIds.put(R.id.product_layout, 42);
        sViewsWithIds.put(R.id.product_img, 43);
        sViewsWithIds.put(R.id.reviewRatingBar, 44);
        sViewsWithIds.put(R.id.product_name, 45);
        sViewsWithIds.put(R.id.cart_like_view, 46);
        sViewsWithIds.put(R.id.reviewTextHint, 47);
        sViewsWithIds.put(R.id.product_small_imgs, 48);
        sViewsWithIds.put(R.id.product_wrapping_check, 49);
        sViewsWithIds.put(R.id.reviewAllEditText, 50);
        sViewsWithIds.put(R.id.review_count_text, 51);
        sViewsWithIds.put(R.id.pos, 52);
        sViewsWithIds.put(R.id.reviewBtnUploadImageForScan, 53);
        sViewsWithIds.put(R.id.reviewBtnUploadVideoForScan, 54);
        sViewsWithIds.put(R.id.reviewBtnUploadImage, 55);
        sViewsWithIds.put(R.id.upload_product_image_bottom, 56);
        sViewsWithIds.put(R.id.reviewBtnUploadVideo, 57);
        sViewsWithIds.put(R.id.reviewBtnUploadLink, 58);
        sViewsWithIds.put(R.id.tag_button, 59);
        sViewsWithIds.put(R.id.maker_list_cursor_img, 60);
    }
    // views
    @NonNull
    private final ConstraintLayout reviewRootLayout;
    // listeners
    @Nullable
    private com.alvobex.handset.binding2.ActivityReviewBinding.ReviewItemClickListener reviewClickListener;

  @SuppressWarnings("unchecked")
  public ActivityReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 61 slots cover indices 0 to 60, the highest index in both tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
  }
  private ActivityReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields: header is field 0 and reviewMiddle is field 1,
    // which are the two cases in onFieldChange. Every cast must match the superclass parameter at
    // its position.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (CardView) bindings[31]
        , (com.alvobex.handset.utils.CircleAnimIndicator) bindings[50]
        , (ConstraintLayout) bindings[42]
        , (android.widget.EditText) bindings[60]
        , (com.alvobex.handset.binding2.HeaderNavBinding) bindings[15]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[46]
        , (ConstraintLayout) bindings[58]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ScrollView) bindings[17]
        , (android.widget.RatingBar) bindings[44]
        , (android.widget.LinearLayout) bindings[41]
        , (android.widget.TextView) bindings[47]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[26]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[10]
        , (android.view.View) bindings[22]
        , (ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[2]
        , (com.alvobex.handset.binding2.ReviewActivityBinding) bindings[16]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[35]
        , (android.widget.ImageView) bindings[39]
        , (ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[38]
        , (ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[29]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[32]
        , (ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[30]
        , (ConstraintLayout) bindings[48]
        , (ConstraintLayout) bindings[28]
        , (android.widget.TextView) bindings[56]
        , (RecyclerView) bindings[57]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[18]
        , (android.widget.FrameLayout) bindings[51]
        , (com.alvobex.handset.utils.HeightWrappingViewPager) bindings[49]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[52]
        , (android.widget.LinearLayout) bindings[54]
        );
    this.btnReviewEmptySave.setTag(null);
    this.btnReviewSave.setTag(null);
    // Attaches the header's binding to this one as its container before the root and other views
    // are set up.
    setContainedBinding(this.header);
    // Slot 0, the root ConstraintLayout, is not a superclass parameter, so it is kept in this
    // class's own field.
    this.reviewRootLayout = (ConstraintLayout) bindings[0];
    this.reviewRootLayout.setTag(null);
    this.reviewAll.setTag(null);
    this.reviewBtnUploadImage.setTag(null);
    this.reviewBtnUploadLink.setTag(null);
    this.reviewBtnUploadVideo.setTag(null);
    this.reviewEmptySaveGet.setTag(null);
    this.reviewFullLayout.setTag(null);
    setContainedBinding(this.reviewMiddle);
    this.reviewObjectPlaceLayout.setTag(null);
    this.reviewObjectSelectLayout.setTag(null);
    this.reviewPlaceSelectLayout.setTag(null);
    this.reviewPolicyGuide.setTag(null);
    this.reviewProductImageArea.setTag(null);
    this.tvCustomReviewHashtag.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which also invalidates both child bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x8, which lies inside the 0xc mask, so listeners are
        // rebuilt. Both children are then invalidated so they rebind as well.
        mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    reviewMiddle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags first, then the header, then the middle section; any pending work in
    // any of the three returns true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (reviewMiddle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 1 is accepted; other ids return false and change nothing.
      if (1 == variableId) {
        setActivity((com.alvobex.handset.classes.review.activity.ReviewActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.alvobex.handset.classes.review.activity.ReviewActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // Sets the activity bit 0x4, which executeBindings tests through the 0xc mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    reviewMiddle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the header and 1 is the middle section; any other id is ignored and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.alvobex.handset.binding2.HeaderNavBinding) object, fieldId);
      case 1 :
        return onChangeReviewMiddle((com.alvobex.handset.binding2.ReviewActivityBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.alvobex.handset.binding2.HeaderNavBinding Header, int fieldId) {
    // Only fieldId 0 marks the header dirty. Bit 0x1 is outside the 0xc mask, so it changes no
    // listener, but it keeps hasPendingBindings true until the next pass clears it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReviewMiddle(com.alvobex.handset.binding2.ReviewActivityBinding ReviewMiddle, int fieldId) {
    // Same rule for the middle section, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    com.alvobex.handset.binding2.ActivityReviewBinding.ReviewItemClickListener boundactivityItemClik = null;
    com.alvobex.handset.classes.review.activity.ReviewActivity activity = this.activity;

    // The mask 0xc is the activity bit 0x4 plus the invalidate bit 0x8. For example, a header-only
    // change leaves dirtyFlags at 0x1, and 0x1 & 0xc = 0, so the listeners are left alone while
    // the children still run below.
    if ((dirtyFlags & 0xcL) != 0) {

            // A null activity leaves the listener null, which removes click handling from all
            // thirteen views.
            if (activity != null) {
                // read activity::itemClik
                boundactivityItemClik = (((reviewClickListener == null) ? (reviewClickListener = new ReviewItemClickListener()) : reviewClickListener).setValue(activity));
            }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // One listener instance serves every view here, and itemClik receives the clicked view to
        // tell them apart.
        this.btnReviewEmptySave.setOnClickListener(boundactivityItemClik);
        this.btnReviewSave.setOnClickListener(boundactivityItemClik);
        this.reviewAll.setOnClickListener(boundactivityItemClik);
        this.reviewBtnUploadImage.setOnClickListener(boundactivityItemClik);
        this.reviewBtnUploadLink.setOnClickListener(boundactivityItemClik);
        this.reviewBtnUploadVideo.setOnClickListener(boundactivityItemClik);
        this.reviewEmptySaveGet.setOnClickListener(boundactivityItemClik);
        this.reviewObjectPlaceLayout.setOnClickListener(boundactivityItemClik);
        this.reviewObjectSelectLayout.setOnClickListener(boundactivityItemClik);
        this.reviewPlaceSelectLayout.setOnClickListener(boundactivityItemClik);
        this.reviewPolicyGuide.setOnClickListener(boundactivityItemClik);
        this.reviewProductImageArea.setOnClickListener(boundactivityItemClik);
        this.tvCustomReviewHashtag.setOnClickListener(boundactivityItemClik);
    }
    // Runs each child's pending bindings on every pass, whatever this binding's own bits were.
    executeBindingsOn(header);
    executeBindingsOn(reviewMiddle);
  }
  // Listener Stub Implementations
  public static class ReviewItemClickListener implements android.view.View.OnClickListener{
        private com.alvobex.handset.classes.review.activity.ReviewActivity value;
        /**
         * Returns null for a null activity so no listener is installed whose onClick would call
         * through a null value.
         */
        public ReviewItemClickListener setValue(com.alvobex.handset.classes.review.activity.ReviewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to itemClik. Each of the thirteen views reaches the same
        // method.
        this.value.itemClik(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): reviewMiddle
      flag 2 (0x4L): activity
      flag 3 (0x8L): null
    flag mapping end*/
}
