/*
 * Pushes a MainHomeFragment and a CustomerInfo into a barcode card layout. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits: when the fragment bit is set it attaches one shared click listener to four areas,
 * and when the data bit is set it sends level, point and coupon-count text through
 * BindingAdapters. The constructor's invalidateAll replaces the all-ones starting flags with 0x4,
 * which both masks 0x5 and 0x6 include, so the first pass runs both groups. Every flag read and
 * write happens under the instance lock.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.model.CustomerInfo;
import com.alvobex.handset.mainhome.MainHomeFragment;

/**
 * BarcodeBinding2 holds the view fields and the mBarcode and mData variables that this class fills
 * and reads.
 */
public class BarcodeBinding3 extends BarcodeBinding2 {

  /**
   * Null because there are no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the bindings array for views that only need an id; slots 0 to 7 are
   * not listed here and are found through the tags the constructor later clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example barcodeBg lands in slot 8, which the private constructor casts to ImageView and
    // passes first to the base class.
    sViewsWithIds.put(R.id.barcodeBg, 8);
    sViewsWithIds.put(R.id.barcodeImgBg, 9);
    sViewsWithIds.put(R.id.barcodeImg, 10);
    sViewsWithIds.put(R.id.barcodeTxt, 11);
    sViewsWithIds.put(R.id.barcodeZoomBtn, 12);
    sViewsWithIds.put(R.id.guidelineCenter, 13);
    sViewsWithIds.put(R.id.guidelineCenterLeft, 14);
    sViewsWithIds.put(R.id.guidelineCenterRight, 15);
    sViewsWithIds.put(R.id.guideline, 16);
    sViewsWithIds.put(R.id.levelTitle, 17);
    sViewsWithIds.put(R.id.divider1, 18);
    sViewsWithIds.put(R.id.pointTitle, 19);
    sViewsWithIds.put(R.id.divider2, 20);
    sViewsWithIds.put(R.id.couponTitle, 21);
    sViewsWithIds.put(R.id.barcodeCouponGroup, 22);
  }
  // variables
  private HomeBarcodeClickListener mBarcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnitListener;

  @Override
  public void setBarcode(MainHomeFragment Barcode) {
    // Only records the value; the views change on the later executeBindings pass that
    // requestRebind schedules.
    this.mBarcode = Barcode;
    synchronized(this) {
      // Bit 0x1 marks the fragment, which gates the click-listener group through mask 0x5.
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(3);
    super.requestRebind();
  }
  /**
   * Routes a variable by id: 3 goes to setBarcode and 4 to setData. Any other id returns false, so
   * the caller learns this layout has no such variable. A value of the wrong type for 3 or 4
   * throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setBarcode((MainHomeFragment) variable);
    }
    else if (4 == variableId) {
      setData((CustomerInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setData(CustomerInfo data) {
    this.mData = data;
    synchronized(this) {
      // Bit 0x2 marks the customer data, which gates the text group through mask 0x6.
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(4);
    super.requestRebind();
  }

  public BarcodeBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and fills a 23-slot array, slots 0 to 22, which the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private BarcodeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which matches onFieldChange handling none.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (View) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (Group) bindings[22]
        , (TextView) bindings[7]
        , (ImageView) bindings[10]
        , (View) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[21]
        , (View) bindings[18]
        , (View) bindings[20]
        , (Guideline) bindings[16]
        , (Guideline) bindings[13]
        , (Guideline) bindings[14]
        , (Guideline) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        );
    // Clears the tags that let mapBindings find these eight views, now that they are held in
    // fields.
    this.barcodeClickArea.setTag(null);
    this.barcodeCouponArea.setTag(null);
    this.barcodeCouponTxt.setTag(null);
    this.barcodeLayout.setTag(null);
    this.barcodeLevelArea.setTag(null);
    this.barcodeLevelTxt.setTag(null);
    this.barcodePointArea.setTag(null);
    this.barcodePointTxt.setTag(null);
    setRootTag(root);
    // Forces the first binding pass to apply both the listener group and the text group.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR: any pending bits are replaced by 0x4 alone, which is enough
      // because both masks include it.
      mDirtyFlags = 0x4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change notification is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setter called during this pass sets bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // data.beautyLv
    java.lang.String dataBeautyLv = null;
    // data.point
    java.lang.String dataPoint = null;
    // barcode
    MainHomeFragment barcode = mBarcode;
    // data
    CustomerInfo data = mData;
    // data.vmCouponCnt
    long dataVmCouponCnt = 0L;

    HomeBarcodeClickListener barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1 = null;

    // data != null
    boolean dataJavaLangObjectNull = false;
    // barcode != null
    boolean barcodeJavaLangObjectNull = false;

    barcodeJavaLangObjectNull = (barcode) != (null);
    dataJavaLangObjectNull = (data) != (null);
    // With a null barcode the listener stays null, so the four areas below get a null listener and
    // stop responding. Example: setBarcode(null) sets 0x1, 0x1 & 0x5 is nonzero, the null check
    // fails, and each setOnClickListener receives null.
    if (((dirtyFlags & 0x5L) != 0) && barcodeJavaLangObjectNull) {

      // Reuses the cached listener across passes and creates it only on the first pass with a
      // non-null barcode.
      barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1 = (mBarcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnitListener == null) ? (mBarcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnitListener = new HomeBarcodeClickListener()) : mBarcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnitListener;
      barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1 = barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1.setValue(barcode);
    }
    // When data is null the defaults reach the adapters: a null level, a null point and a coupon
    // count of 0.
    if (((dirtyFlags & 0x6L) != 0) && dataJavaLangObjectNull) {

      dataBeautyLv = data.getBeautyLv();
      dataPoint = data.getPoint();
      dataVmCouponCnt = data.getVmCouponCnt();
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.barcodeClickArea.setOnClickListener(barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1);
      this.barcodeCouponArea.setOnClickListener(barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1);
      this.barcodeLevelArea.setOnClickListener(barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1);
      this.barcodePointArea.setOnClickListener(barcodeClickHomeKotlin16AndroidTriggerTestMainHomeFragmentAndroidViewViewUnit1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // All three adapters run whenever the data bit or the invalidateAll bit is set, even when
      // data is null.
      BindingAdapters.countTxt(this.barcodeCouponTxt, dataVmCouponCnt);
      BindingAdapters.levelTxt(this.barcodeLevelTxt, dataBeautyLv);
      BindingAdapters.pointTxt(this.barcodePointTxt, dataPoint);

    }
  }
  // Listener Stub Implementations
  public static class HomeBarcodeClickListener implements View.OnClickListener{
    /**
     * The fragment that clicks are forwarded to; it is replaced on each pass that sees the barcode
     * bit with a non-null barcode.
     */
    private MainHomeFragment value;
    public HomeBarcodeClickListener setValue(MainHomeFragment value) {
      this.value = value;
      // Returns null for a null fragment, so the caller binds no listener rather than one with
      // nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickHomeBarcode(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): barcode
    flag 1 (0x2L): data
    flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
