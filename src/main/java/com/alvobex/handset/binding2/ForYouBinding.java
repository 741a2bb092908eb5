/*
 * Gives typed access to the fragment_for_you view tree and holds five bindable variables: one
 * ForYou, the MainForYouFragment, and three ForYouProduct values, one for each fixed slot. Callers
 * get an instance through inflate or bind, which pass the layout id to ViewDataBinding and return
 * the result as this type. The protected constructor then copies each view reference into a public
 * final field. The variable setters are abstract, while the getters only read the protected
 * m-fields, so a getter shows a new value only after the implementing setter has written that
 * field.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.dto.ForYou;
import com.alvobex.handset.dto.ForYou.ForYouProduct;
import com.alvobex.handset.mainforyou.MainForYouFragment;

/**
 * Binding for R.layout.fragment_for_you. The layout has three fixed product slots (item1 to item3), each
 * with its own area, brand, image, prdt and recom views and a separator line. It also has a "no"
 * area and a "yes" area. The variables are data, fragment and one product per slot.
 */
public abstract class ForYouBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout forYouArea;

  @NonNull
  public final ImageView forYouBtnImg;

  @NonNull
  public final TextView forYouBtnTxt;

  @NonNull
  public final ConstraintLayout forYouItem1;

  @NonNull
  public final ConstraintLayout forYouItem1Area;

  @NonNull
  public final TextView forYouItem1Brand;

  @NonNull
  public final ImageView forYouItem1Img;

  @NonNull
  public final TextView forYouItem1Prdt;

  @NonNull
  public final TextView forYouItem1Recom;

  @NonNull
  public final ConstraintLayout forYouItem2;

  @NonNull
  public final ConstraintLayout forYouItem2Area;

  @NonNull
  public final TextView forYouItem2Brand;

  @NonNull
  public final ImageView forYouItem2Img;

  @NonNull
  public final TextView forYouItem2Prdt;

  @NonNull
  public final TextView forYouItem2Recom;

  @NonNull
  public final ConstraintLayout forYouItem3;

  @NonNull
  public final ConstraintLayout forYouItem3Area;

  @NonNull
  public final TextView forYouItem3Brand;

  @NonNull
  public final ImageView forYouItem3Img;

  @NonNull
  public final TextView forYouItem3Prdt;

  @NonNull
  public final TextView forYouItem3Recom;

  @NonNull
  public final ConstraintLayout forYouNoArea;

  @NonNull
  public final ImageView forYouNoBtn;

  @NonNull
  public final ImageView forYouNoImg;

  @NonNull
  public final TextView forYouNoInfo1;

  @NonNull
  public final TextView forYouNoInfo2;

  @NonNull
  public final ConstraintLayout forYouYesArea;

  @NonNull
  public final ImageView forYouYesImg;

  @NonNull
  public final LinearLayout forYouYesList;

  @NonNull
  public final View item1Line;

  @NonNull
  public final View item2Line;

  @NonNull
  public final View item3Line;

  @NonNull
  public final TextView tvForYouSubtitle;

  @NonNull
  public final TextView tvForYouTitle;

  /**
   * Read by getData. This class never assigns it, so it stays null unless the implementing setData
   * stores the value.
   */
  protected ForYou mData;

  protected MainForYouFragment mFragment;

  /**
   * The three item fields match the forYouItem1 to forYouItem3 views by number, and that naming is
   * the only link between a product and its slot. Each may be null, as the setter annotations
   * allow.
   */
  protected ForYouProduct mItem1;

  protected ForYouProduct mItem2;

  protected ForYouProduct mItem3;

  /**
   * Each view parameter is copied straight into the field of the same name. Many parameters share
   * a type, such as the TextViews of the three slots, so swapping two of the same type still
   * compiles but wires the wrong view. Callers must keep this exact parameter order.
   */
  protected ForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout forYouArea, ImageView forYouBtnImg, TextView forYouBtnTxt,
      ConstraintLayout forYouItem1, ConstraintLayout forYouItem1Area, TextView forYouItem1Brand,
      ImageView forYouItem1Img, TextView forYouItem1Prdt, TextView forYouItem1Recom,
      ConstraintLayout forYouItem2, ConstraintLayout forYouItem2Area, TextView forYouItem2Brand,
      ImageView forYouItem2Img, TextView forYouItem2Prdt, TextView forYouItem2Recom,
      ConstraintLayout forYouItem3, ConstraintLayout forYouItem3Area, TextView forYouItem3Brand,
      ImageView forYouItem3Img, TextView forYouItem3Prdt, TextView forYouItem3Recom,
      ConstraintLayout forYouNoArea, ImageView forYouNoBtn, ImageView forYouNoImg,
      TextView forYouNoInfo1, TextView forYouNoInfo2, ConstraintLayout forYouYesArea,
      ImageView forYouYesImg, LinearLayout forYouYesList, View item1Line, View item2Line,
      View item3Line, TextView tvForYouSubtitle, TextView tvForYouTitle) {
    // ViewDataBinding keeps _root as the view that getRoot returns, and it receives
    // _bindingComponent and _localFieldCount unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.forYouArea = forYouArea;
    this.forYouBtnImg = forYouBtnImg;
    this.forYouBtnTxt = forYouBtnTxt;
    this.forYouItem1 = forYouItem1;
    this.forYouItem1Area = forYouItem1Area;
    this.forYouItem1Brand = forYouItem1Brand;
    this.forYouItem1Img = forYouItem1Img;
    this.forYouItem1Prdt = forYouItem1Prdt;
    this.forYouItem1Recom = forYouItem1Recom;
    this.forYouItem2 = forYouItem2;
    this.forYouItem2Area = forYouItem2Area;
    this.forYouItem2Brand = forYouItem2Brand;
    this.forYouItem2Img = forYouItem2Img;
    this.forYouItem2Prdt = forYouItem2Prdt;
    this.forYouItem2Recom = forYouItem2Recom;
    this.forYouItem3 = forYouItem3;
    this.forYouItem3Area = forYouItem3Area;
    this.forYouItem3Brand = forYouItem3Brand;
    this.forYouItem3Img = forYouItem3Img;
    this.forYouItem3Prdt = forYouItem3Prdt;
    this.forYouItem3Recom = forYouItem3Recom;
    this.forYouNoArea = forYouNoArea;
    this.forYouNoBtn = forYouNoBtn;
    this.forYouNoImg = forYouNoImg;
    this.forYouNoInfo1 = forYouNoInfo1;
    this.forYouNoInfo2 = forYouNoInfo2;
    this.forYouYesArea = forYouYesArea;
    this.forYouYesImg = forYouYesImg;
    this.forYouYesList = forYouYesList;
    this.item1Line = item1Line;
    this.item2Line = item2Line;
    this.item3Line = item3Line;
    this.tvForYouSubtitle = tvForYouSubtitle;
    this.tvForYouTitle = tvForYouTitle;
  }

  /**
   * Abstract, so the subclass decides how a new ForYou reaches the views and whether mData is
   * updated for getData.
   */
  public abstract void setData(@Nullable ForYou data);

  @Nullable
  public ForYou getData() {
    return mData;
  }

  public abstract void setFragment(@Nullable MainForYouFragment fragment);

  @Nullable
  public MainForYouFragment getFragment() {
    return mFragment;
  }

  /**
   * The annotation allows null here. What an empty slot shows is decided by the implementing
   * subclass, not by this class.
   */
  public abstract void setItem1(@Nullable ForYouProduct item1);

  @Nullable
  public ForYouProduct getItem1() {
    return mItem1;
  }

  public abstract void setItem2(@Nullable ForYouProduct item2);

  @Nullable
  public ForYouProduct getItem2() {
    return mItem2;
  }

  public abstract void setItem3(@Nullable ForYouProduct item3);

  @Nullable
  public ForYouProduct getItem3() {
    return mItem3;
  }

  /**
   * Takes the shortest path: it forwards to the two-argument overload with the default component,
   * which inflates with no parent and attachToRoot false, so the root gets no LayoutParams from a
   * parent.
   */
  @NonNull
  public static ForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards unchanged. The new view is attached only when
   * attachToRoot is true and root is non-null; with a null root nothing is attached.
   */
  @NonNull
  public static ForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null, which is what DataBindingUtil.getDefaultComponent returns when no
   * default component has been set.
   */
  @NonNull
  @Deprecated
  public static ForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_for_you maps to this binding type. Otherwise it throws
    // ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_for_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the returned binding's root has no parent
    // and the caller must add it to a hierarchy, for example by returning it from onCreateView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_for_you, null, false, component);
  }

  /**
   * The view must be the root of a fragment_for_you layout.
   */
  public static ForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the given layout id. The explicit
    // cast narrows it and throws ClassCastException if that id maps to another binding class.
    return (ForYouBinding) ViewDataBinding.bind(component, view, R.layout.fragment_for_you);
  }
}
