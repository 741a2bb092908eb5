/*
 * Gives typed access to the twenty-seven views of the include_main_header layout, five of them
 * Guideline objects. It holds two variables for its expressions, a MemberProfile and a
 * MainActivity. A concrete subclass supplies the views through the protected constructor and
 * implements setData and setHeader, and each getter reads back only its own field. Instances come
 * from inflate, which builds the tree, or from bind, which wraps an existing one. The short
 * overloads add DataBindingUtil's default component before forwarding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.model.MemberProfile;

public abstract class MainHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout btnBarcode;

  public final ConstraintLayout btnBenefit;

  public final ConstraintLayout btnNavClose;

  public final ImageView btnNavCloseDot;

  public final ImageView btnNavCloseIv;

  public final ConstraintLayout btnNavMenu;

  public final ImageView btnNavMenuDotNew;

  public final ImageView btnNavMenuIv;

  public final ImageView btnNavMenuIvNew;

  public final ConstraintLayout btnNavMenuNew;

  public final ConstraintLayout btnSearch;

  public final ConstraintLayout btnSearchNew;

  public final ConstraintLayout btnSetting;

  public final ConstraintLayout btnSettingNew;

  /**
   * Guidelines are invisible positioning anchors for ConstraintLayout, so moving one through these
   * fields shifts every view constrained to it.
   */
  public final Guideline guideLeft;

  public final Guideline guideline2H;

  public final Guideline guideline2V;

  public final Guideline guidelineH;

  public final Guideline guidelineV;

  public final ConstraintLayout headerArea;

  public final ConstraintLayout headerAreaMainNew;

  public final ConstraintLayout headerAreaNoMain;

  public final View homeHeaderLine;

  public final ImageView ivHeaderTitleNew;

  public final ImageView mainBarcodeN;

  public final ImageView mainBenefitN;

  public final TextView tvHeaderTitle;

  @Bindable
  protected MemberProfile mData;

  /**
   * Null until setHeader stores the activity; getHeader returns this field as stored.
   */
  @Bindable
  protected MainActivity mHeader;

  /**
   * The twenty-seven views arrive in field order, sorted by name. Many share the ConstraintLayout
   * or ImageView type, so a swapped argument compiles yet points a field at the wrong view. Keep
   * the parameter list and the field list in step when the layout changes.
   */
  protected MainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnBarcode, ConstraintLayout btnBenefit, ConstraintLayout btnNavClose,
      ImageView btnNavCloseDot, ImageView btnNavCloseIv, ConstraintLayout btnNavMenu,
      ImageView btnNavMenuDotNew, ImageView btnNavMenuIv, ImageView btnNavMenuIvNew,
      ConstraintLayout btnNavMenuNew, ConstraintLayout btnSearch, ConstraintLayout btnSearchNew,
      ConstraintLayout btnSetting, ConstraintLayout btnSettingNew, Guideline guideLeft,
      Guideline guideline2H, Guideline guideline2V, Guideline guidelineH, Guideline guidelineV,
      ConstraintLayout headerArea, ConstraintLayout headerAreaMainNew,
      ConstraintLayout headerAreaNoMain, View homeHeaderLine, ImageView ivHeaderTitleNew,
      ImageView mainBarcodeN, ImageView mainBenefitN, TextView tvHeaderTitle) {
    // Registers the root and the count of observable local fields before the view references are
    // kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBarcode = btnBarcode;
    this.btnBenefit = btnBenefit;
    this.btnNavClose = btnNavClose;
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavCloseIv = btnNavCloseIv;
    this.btnNavMenu = btnNavMenu;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.btnNavMenuIv = btnNavMenuIv;
    this.btnNavMenuIvNew = btnNavMenuIvNew;
    this.btnNavMenuNew = btnNavMenuNew;
    this.btnSearch = btnSearch;
    this.btnSearchNew = btnSearchNew;
    this.btnSetting = btnSetting;
    this.btnSettingNew = btnSettingNew;
    this.guideLeft = guideLeft;
    this.guideline2H = guideline2H;
    this.guideline2V = guideline2V;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.headerArea = headerArea;
    this.headerAreaMainNew = headerAreaMainNew;
    this.headerAreaNoMain = headerAreaNoMain;
    this.homeHeaderLine = homeHeaderLine;
    this.ivHeaderTitleNew = ivHeaderTitleNew;
    this.mainBarcodeN = mainBarcodeN;
    this.mainBenefitN = mainBenefitN;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  public abstract void setData(@Nullable MemberProfile data);

  @Nullable
  public MemberProfile getData() {
    return mData;
  }

  public abstract void setHeader(@Nullable MainActivity header);

  @Nullable
  public MainActivity getHeader() {
    return mHeader;
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the header with no parent and leaves it unattached, so it carries no container layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<MainHeaderBinding>inflateInternal(inflater, R.layout.include_main_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainHeaderBinding>inflateInternal(inflater, R.layout.include_main_header, root, attachToRoot, component);
  }

  public static MainHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from include_main_header; the cast depends on that layout's
    // registered binding.
    return (MainHeaderBinding)bind(component, view, R.layout.include_main_header);
  }
}
