/*
 * Gives typed access to the views of the fragment_beauty_qna layout. These are a banner image, a
 * list container, five numbered ConstraintLayout items with matching numbered icon and title
 * views, and four line views. It holds seven variables for the layout's expressions: a
 * BeautyQnaBanner, a QnaFragment and five BeautyQna items. Each variable has its own abstract
 * setter and a getter that reads the field back. Instances come from inflate or bind, and the
 * short overloads add DataBindingUtil's default component before forwarding to the deprecated
 * ones.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.BeautyQna;
import com.alvobex.handset.dto.BeautyQnaBanner;
import com.alvobex.handset.qna.QnaFragment;

public abstract class QnaBinding extends ViewDataBinding {
  public final ImageView qnaBanner;

  public final ImageView qnaItem1Icon;

  public final TextView qnaItem1Title;

  public final ImageView qnaItem2Icon;

  public final TextView qnaItem2Title;

  public final ImageView qnaItem3Icon;

  public final TextView qnaItem3Title;

  public final ImageView qnaItem4Icon;

  public final TextView qnaItem4Title;

  public final ImageView qnaItem5Icon;

  public final TextView qnaItem5Title;

  public final LinearLayout qnaNewList;

  public final ConstraintLayout qnaNewListItem1;

  public final ConstraintLayout qnaNewListItem2;

  public final ConstraintLayout qnaNewListItem3;

  public final ConstraintLayout qnaNewListItem4;

  public final ConstraintLayout qnaNewListItem5;

  public final View qnaNewListLine1;

  public final View qnaNewListLine2;

  public final View qnaNewListLine3;

  public final View qnaNewListLine4;

  /**
   * Null until setData stores a banner object; getData returns the field as stored.
   */
  @Bindable
  protected BeautyQnaBanner mData;

  @Bindable
  protected QnaFragment mFragment;

  /**
   * mItem1 through mItem5 are separate properties, each with its own setter and BR id, so callers
   * set them one by one. An item left unset stays null when the layout's expressions read it.
   */
  @Bindable
  protected BeautyQna mItem1;

  @Bindable
  protected BeautyQna mItem2;

  @Bindable
  protected BeautyQna mItem3;

  @Bindable
  protected BeautyQna mItem4;

  @Bindable
  protected BeautyQna mItem5;

  /**
   * Views come in field order, sorted by name. Five ImageView icons, five TextView titles, five
   * ConstraintLayout items and four plain View lines sit side by side, so a swapped argument
   * compiles but wires a numbered field to the view of another item.
   */
  protected QnaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qnaBanner,
      ImageView qnaItem1Icon, TextView qnaItem1Title, ImageView qnaItem2Icon, TextView qnaItem2Title,
      ImageView qnaItem3Icon, TextView qnaItem3Title, ImageView qnaItem4Icon, TextView qnaItem4Title,
      ImageView qnaItem5Icon, TextView qnaItem5Title, LinearLayout qnaNewList,
      ConstraintLayout qnaNewListItem1, ConstraintLayout qnaNewListItem2,
      ConstraintLayout qnaNewListItem3, ConstraintLayout qnaNewListItem4,
      ConstraintLayout qnaNewListItem5, View qnaNewListLine1, View qnaNewListLine2,
      View qnaNewListLine3, View qnaNewListLine4) {
    // Registers the root and the count of observable local fields with the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.qnaBanner = qnaBanner;
    this.qnaItem1Icon = qnaItem1Icon;
    this.qnaItem1Title = qnaItem1Title;
    this.qnaItem2Icon = qnaItem2Icon;
    this.qnaItem2Title = qnaItem2Title;
    this.qnaItem3Icon = qnaItem3Icon;
    this.qnaItem3Title = qnaItem3Title;
    this.qnaItem4Icon = qnaItem4Icon;
    this.qnaItem4Title = qnaItem4Title;
    this.qnaItem5Icon = qnaItem5Icon;
    this.qnaItem5Title = qnaItem5Title;
    this.qnaNewList = qnaNewList;
    this.qnaNewListItem1 = qnaNewListItem1;
    this.qnaNewListItem2 = qnaNewListItem2;
    this.qnaNewListItem3 = qnaNewListItem3;
    this.qnaNewListItem4 = qnaNewListItem4;
    this.qnaNewListItem5 = qnaNewListItem5;
    this.qnaNewListLine1 = qnaNewListLine1;
    this.qnaNewListLine2 = qnaNewListLine2;
    this.qnaNewListLine3 = qnaNewListLine3;
    this.qnaNewListLine4 = qnaNewListLine4;
  }

  public abstract void setData(@Nullable BeautyQnaBanner data);

  @Nullable
  public BeautyQnaBanner getData() {
    return mData;
  }

  public abstract void setFragment(@Nullable QnaFragment fragment);

  @Nullable
  public QnaFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented by a concrete subclass; setItem2 through setItem5 follow the same pattern for
   * their own numbered slots.
   */
  public abstract void setItem1(@Nullable BeautyQna item1);

  @Nullable
  public BeautyQna getItem1() {
    return mItem1;
  }

  public abstract void setItem2(@Nullable BeautyQna item2);

  @Nullable
  public BeautyQna getItem2() {
    return mItem2;
  }

  public abstract void setItem3(@Nullable BeautyQna item3);

  @Nullable
  public BeautyQna getItem3() {
    return mItem3;
  }

  public abstract void setItem4(@Nullable BeautyQna item4);

  @Nullable
  public BeautyQna getItem4() {
    return mItem4;
  }

  public abstract void setItem5(@Nullable BeautyQna item5);

  @Nullable
  public BeautyQna getItem5() {
    return mItem5;
  }

  @NonNull
  public static QnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached, so it has no container layout params
    // until the caller adds it.
    return ViewDataBinding.<QnaBinding>inflateInternal(inflater, R.layout.fragment_beauty_qna, null, false, component);
  }

  @NonNull
  @Deprecated
  public static QnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QnaBinding>inflateInternal(inflater, R.layout.fragment_beauty_qna, root, attachToRoot, component);
  }

  public static QnaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QnaBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from fragment_beauty_qna; the cast assumes that layout's
    // registered binding.
    return (QnaBinding)bind(component, view, R.layout.fragment_beauty_qna);
  }
}
