/*
 * Gives typed access to the fragment_editor_recom views: a title area, an image area, a product
 * row of three slots and an empty-state view. It also holds five bindable values. mData carries
 * the EditorRecom for the whole screen, mFragment the EditorRecomFragment, and mItem1 to mItem3
 * one EditorProduct per slot. Instances come from inflate or bind, which hand the layout id to the
 * data binding library. The concrete subclass receives every view through the constructor and
 * implements the five setters, while the getters here read back the protected fields.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.dto.EditorProduct;
import com.alvobex.handset.dto.EditorRecom;
import com.alvobex.handset.editorrecom.view.EditorRecomFragment;

/**
 * Typed handle to the fragment_editor_recom layout. Products appear in exactly three fixed slots. Slot
 * N uses editorRecPrdtItemN, ivRecPrdtItemN, tvRecPrdtItemBnmN and tvRecPrdtItemPnmN, so a fourth
 * product has no view.
 */
public abstract class EditorRecommendBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility can be called on it without
   * a cast.
   */
  @NonNull
  public final View editorEmpty;

  @NonNull
  public final ConstraintLayout editorRecImg;

  @NonNull
  public final LinearLayout editorRecPrdt;

  @NonNull
  public final ConstraintLayout editorRecPrdtItem1;

  @NonNull
  public final ConstraintLayout editorRecPrdtItem2;

  @NonNull
  public final ConstraintLayout editorRecPrdtItem3;

  @NonNull
  public final TextView editorRecSubtitle;

  @NonNull
  public final TextView editorRecTitle;

  @NonNull
  public final ConstraintLayout editorRecTitleArea;

  /**
   * Declared as a ConstraintLayout, as are ivRecPrdtItem2 and ivRecPrdtItem3, so ImageView calls
   * on these fields will not compile.
   */
  @NonNull
  public final ConstraintLayout ivRecPrdtItem1;

  @NonNull
  public final ConstraintLayout ivRecPrdtItem2;

  @NonNull
  public final ConstraintLayout ivRecPrdtItem3;

  @NonNull
  public final TextView tvEditorRecTitle;

  @NonNull
  public final TextView tvRecPrdtItemBnm1;

  @NonNull
  public final TextView tvRecPrdtItemBnm2;

  @NonNull
  public final TextView tvRecPrdtItemBnm3;

  @NonNull
  public final TextView tvRecPrdtItemPnm1;

  @NonNull
  public final TextView tvRecPrdtItemPnm2;

  @NonNull
  public final TextView tvRecPrdtItemPnm3;

  /**
   * Bindable, so the library assigns each of these five fields an id usable for change
   * notification. All five start null.
   */
  @Bindable
  protected EditorRecom mData;

  @Bindable
  protected EditorRecomFragment mFragment;

  @Bindable
  protected EditorProduct mItem1;

  @Bindable
  protected EditorProduct mItem2;

  @Bindable
  protected EditorProduct mItem3;

  protected EditorRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View editorEmpty, ConstraintLayout editorRecImg, LinearLayout editorRecPrdt,
      ConstraintLayout editorRecPrdtItem1, ConstraintLayout editorRecPrdtItem2,
      ConstraintLayout editorRecPrdtItem3, TextView editorRecSubtitle, TextView editorRecTitle,
      ConstraintLayout editorRecTitleArea, ConstraintLayout ivRecPrdtItem1,
      ConstraintLayout ivRecPrdtItem2, ConstraintLayout ivRecPrdtItem3,
      TextView tvEditorRecTitle, TextView tvRecPrdtItemBnm1, TextView tvRecPrdtItemBnm2,
      TextView tvRecPrdtItemBnm3, TextView tvRecPrdtItemPnm1, TextView tvRecPrdtItemPnm2,
      TextView tvRecPrdtItemPnm3) {
    // Nineteen views arrive in the order the parameters list them. Swapping two of the same type,
    // such as tvRecPrdtItemBnm1 and tvRecPrdtItemBnm2, still compiles but leaves each field
    // pointing at the other slot's view.
    super(_bindingComponent, _root, _localFieldCount);
    this.editorEmpty = editorEmpty;
    this.editorRecImg = editorRecImg;
    this.editorRecPrdt = editorRecPrdt;
    this.editorRecPrdtItem1 = editorRecPrdtItem1;
    this.editorRecPrdtItem2 = editorRecPrdtItem2;
    this.editorRecPrdtItem3 = editorRecPrdtItem3;
    this.editorRecSubtitle = editorRecSubtitle;
    this.editorRecTitle = editorRecTitle;
    this.editorRecTitleArea = editorRecTitleArea;
    this.ivRecPrdtItem1 = ivRecPrdtItem1;
    this.ivRecPrdtItem2 = ivRecPrdtItem2;
    this.ivRecPrdtItem3 = ivRecPrdtItem3;
    this.tvEditorRecTitle = tvEditorRecTitle;
    this.tvRecPrdtItemBnm1 = tvRecPrdtItemBnm1;
    this.tvRecPrdtItemBnm2 = tvRecPrdtItemBnm2;
    this.tvRecPrdtItemBnm3 = tvRecPrdtItemBnm3;
    this.tvRecPrdtItemPnm1 = tvRecPrdtItemPnm1;
    this.tvRecPrdtItemPnm2 = tvRecPrdtItemPnm2;
    this.tvRecPrdtItemPnm3 = tvRecPrdtItemPnm3;
  }

  @NonNull
  public static EditorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root skips parent layout params. Use the root overload when those params
    // matter.
    return ViewDataBinding.<EditorRecommendBinding>inflateInternal(inflater, R.layout.fragment_editor_recom, null, false, component);
  }

  @NonNull
  public static EditorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, LayoutInflater uses root only to build layout
    // params for the new view and does not add the view to it.
    return ViewDataBinding.<EditorRecommendBinding>inflateInternal(inflater, R.layout.fragment_editor_recom, root, attachToRoot, component);
  }

  public static EditorRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_editor_recom layout.
    return (EditorRecommendBinding)bind(component, view, R.layout.fragment_editor_recom);
  }

  /**
   * Abstract: the concrete subclass decides how a new EditorRecom reaches the views.
   */
  public abstract void setData(@Nullable EditorRecom data);

  public abstract void setFragment(@Nullable EditorRecomFragment fragment);

  /**
   * There is one setter per slot. A slot never set keeps a null EditorProduct, and its getter, for
   * example getItem3, returns that null.
   */
  public abstract void setItem1(@Nullable EditorProduct item1);

  public abstract void setItem2(@Nullable EditorProduct item2);

  public abstract void setItem3(@Nullable EditorProduct item3);

  @Nullable
  public EditorRecom getData() {
    return mData;
  }

  @Nullable
  public EditorRecomFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public EditorProduct getItem1() {
    return mItem1;
  }

  @Nullable
  public EditorProduct getItem2() {
    return mItem2;
  }

  @Nullable
  public EditorProduct getItem3() {
    return mItem3;
  }
}
