/*
 * Binds a PurchaseHistoryFragment and a PurchaseInfo into a review-writing row. The fragment
 * becomes a click listener on the root layout that calls clickBanner, and the purchase count and
 * nickname go to two TextViews through BindingAdapters. setFragment sets bit 0x1 and setData sets
 * bit 0x2, and each then requests a rebind. executeBindings takes and clears the flags under the
 * lock, runs the listener step for mask 0x5 and the text step for mask 0x6. The constructor's
 * invalidateAll sets 0x4, which both masks include, so the first pass does both.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.dto.PurchaseInfo;
import com.alvobex.handset.purchase.PurchaseHistoryFragment;

public class ReviewWriteBinding extends ReviewWrtBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are id-only views; slots 0 to 2 are the root and the two bound text views.
    sViewsWithIds.put(R.id.imageView2_0609, 3);
    sViewsWithIds.put(R.id.imageView_03e9, 4);
    sViewsWithIds.put(R.id.linearLayout_060b, 5);
  }
  // views
  private final ConstraintLayout mboundView0;
  // variables
  private BannerClickListener mBannerClickKotlin16AndroidTriggerTestPurchaseHistoryFragmentAndroidViewViewUnitListener;

  /**
   * Stores the fragment, marks bit 0x1 and notifies property 10 before scheduling a rebind.
   */
  @Override
  public void setFragment(PurchaseHistoryFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(10);
    super.requestRebind();
  }
  /**
   * Accepts id 10 for the fragment and id 4 for the data; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setFragment((PurchaseHistoryFragment) variable);
    }
    else if (4 == variableId) {
      setData((PurchaseInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setData(PurchaseInfo data) {
    this.data = data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(4);
    super.requestRebind();
  }

  public ReviewWriteBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 6 slots, 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ReviewWriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observed local fields, so onFieldChange handles none.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reviewWrtInfo.setTag(null);
    this.reviewWrtNickname.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x4 so that both binding steps run.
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
    switch (localFieldId) {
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
    // Fragment
    PurchaseHistoryFragment Fragment = this.fragment;
    // data
    PurchaseInfo data = this.data;
    // data.nickName
    java.lang.String dataNickName = null;
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data.purchaseCnt
    java.lang.String dataPurchaseCnt = null;
    // Fragment != null
    boolean FragmentJavaLangObjectNull = false;
    // click handler bound to Fragment
    BannerClickListener FragmentClickBannerListener = null;

    dataJavaLangObjectNull = (data) != (null);
    FragmentJavaLangObjectNull = (Fragment) != (null);
    // A null fragment leaves the listener null, so the root is bound with no click listener.
    if (((dirtyFlags & 0x5L) != 0) && FragmentJavaLangObjectNull) {

      FragmentClickBannerListener = (mBannerClickKotlin16AndroidTriggerTestPurchaseHistoryFragmentAndroidViewViewUnitListener == null) ? (mBannerClickKotlin16AndroidTriggerTestPurchaseHistoryFragmentAndroidViewViewUnitListener = new BannerClickListener()) : mBannerClickKotlin16AndroidTriggerTestPurchaseHistoryFragmentAndroidViewViewUnitListener;
      FragmentClickBannerListener = FragmentClickBannerListener.setValue(Fragment);
    }
    // A null data object leaves both strings null, and the two adapters are still called with
    // them.
    if (((dirtyFlags & 0x6L) != 0) && dataJavaLangObjectNull) {

      dataNickName = data.getNickName();
      dataPurchaseCnt = data.getPurchaseCnt();
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView0.setOnClickListener(FragmentClickBannerListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      BindingAdapters.reviewWrtInfo(this.reviewWrtInfo, dataPurchaseCnt);
      BindingAdapters.reviewWrtNickNm(this.reviewWrtNickname, dataNickName);
    }
  }
  // Listener Stub Implementations
  public static class BannerClickListener implements View.OnClickListener{
    private PurchaseHistoryFragment value;
    public BannerClickListener setValue(PurchaseHistoryFragment value) {
      this.value = value;
      // Null in gives null out, so the caller binds no listener for a null fragment.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.clickBanner(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): Fragment
    flag 1 (0x2L): data
    flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
