/*
 * Holds typed references to the views of the include_home_barcode layout, plus two bindable
 * variables: a MainHomeFragment and a CustomerInfo. A concrete subclass pushes these variables
 * into the views. Callers get an instance through the static inflate or bind methods. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The variables are written
 * through the abstract setters, and the getters return the protected fields mBarcode and mData.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.model.CustomerInfo;
import com.alvobex.handset.mainhome.MainHomeFragment;

public abstract class BarcodeBinding2 extends ViewDataBinding {
  /**
   * Every view field is final and non-null and is assigned once, in the constructor, from the
   * arguments the subclass passes.
   */
  @NonNull
  public final ImageView barcodeBg;

  @NonNull
  public final View barcodeClickArea;

  @NonNull
  public final ConstraintLayout barcodeCouponArea;

  @NonNull
  public final Group barcodeCouponGroup;

  @NonNull
  public final TextView barcodeCouponTxt;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final View barcodeImgBg;

  @NonNull
  public final ConstraintLayout barcodeLayout;

  @NonNull
  public final ConstraintLayout barcodeLevelArea;

  @NonNull
  public final TextView barcodeLevelTxt;

  @NonNull
  public final ConstraintLayout barcodePointArea;

  @NonNull
  public final TextView barcodePointTxt;

  @NonNull
  public final TextView barcodeTxt;

  @NonNull
  public final ConstraintLayout barcodeZoomBtn;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenterLeft;

  @NonNull
  public final Guideline guidelineCenterRight;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView pointTitle;

  @Bindable
  protected MainHomeFragment mBarcode;

  @Bindable
  protected CustomerInfo mData;

  /**
   * The binding component, root view and count of observed local fields go straight to
   * ViewDataBinding, which Java requires to be constructed first. Only then are the final view
   * references stored, in the fixed order the subclass supplies.
   */
  protected BarcodeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeBg, View barcodeClickArea, ConstraintLayout barcodeCouponArea, Group barcodeCouponGroup,
      TextView barcodeCouponTxt, ImageView barcodeImg, View barcodeImgBg, ConstraintLayout barcodeLayout,
      ConstraintLayout barcodeLevelArea, TextView barcodeLevelTxt, ConstraintLayout barcodePointArea,
      TextView barcodePointTxt, TextView barcodeTxt, ConstraintLayout barcodeZoomBtn, TextView couponTitle,
      View divider1, View divider2, Guideline guideline, Guideline guidelineCenter, Guideline guidelineCenterLeft,
      Guideline guidelineCenterRight, TextView levelTitle, TextView pointTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeBg = barcodeBg;
    this.barcodeClickArea = barcodeClickArea;
    this.barcodeCouponArea = barcodeCouponArea;
    this.barcodeCouponGroup = barcodeCouponGroup;
    this.barcodeCouponTxt = barcodeCouponTxt;
    this.barcodeImg = barcodeImg;
    this.barcodeImgBg = barcodeImgBg;
    this.barcodeLayout = barcodeLayout;
    this.barcodeLevelArea = barcodeLevelArea;
    this.barcodeLevelTxt = barcodeLevelTxt;
    this.barcodePointArea = barcodePointArea;
    this.barcodePointTxt = barcodePointTxt;
    this.barcodeTxt = barcodeTxt;
    this.barcodeZoomBtn = barcodeZoomBtn;
    this.couponTitle = couponTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guideline = guideline;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenterLeft = guidelineCenterLeft;
    this.guidelineCenterRight = guidelineCenterRight;
    this.levelTitle = levelTitle;
    this.pointTitle = pointTitle;
  }

  /**
   * Abstract so the subclass can store the value, mark its dirty state and schedule a rebind. Null
   * is an accepted value.
   */
  public abstract void setBarcode(@Nullable MainHomeFragment barcode);

  @Nullable
  public MainHomeFragment getBarcode() {
    return mBarcode;
  }

  public abstract void setData(@Nullable CustomerInfo data);

  /**
   * Returns mData as stored. It is null unless customer data has been stored.
   */
  @Nullable
  public CustomerInfo getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, the root only
   * supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static BarcodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment. The layout_ attributes of the root therefore get no
   * parent to resolve against until the caller adds the view to a container.
   */
  @NonNull
  public static BarcodeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from include_home_barcode. The cast in the component overload
   * assumes the view came from that layout.
   */
  @NonNull
  public static BarcodeBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BarcodeBinding2>inflateInternal(inflater, R.layout.include_home_barcode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BarcodeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BarcodeBinding2>inflateInternal(inflater, R.layout.include_home_barcode, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BarcodeBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (BarcodeBinding2)ViewDataBinding.bind(component, view, R.layout.include_home_barcode);
  }
}
