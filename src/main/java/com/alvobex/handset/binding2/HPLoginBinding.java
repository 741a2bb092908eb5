/*
 * Exposes the views of the activity_hplogin layout as final typed fields and carries an
 * HPLoginActivity reference for binding expressions. Among them are a name field, CheckedTextView
 * pairs for sex and nationality, a date split over year, month and day text views, a phone number
 * split over three fields, and six numbered service check images with six numbered service rows.
 * Instances come from inflate, which builds the tree from the layout, or bind, which wraps a tree
 * already inflated. Both reach ViewDataBinding helpers that create the concrete subclass, and that
 * subclass passes every view to the constructor in the order its parameters list them.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.HPLoginActivity;

/**
 * Typed view holder for R.layout.activity_hplogin. Each final field is a view from that layout;
 * the concrete subclass implements setActivity.
 */
public abstract class HPLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnHplogin;

  @NonNull
  public final ConstraintLayout btnNavBack;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout hploginLayout;

  @NonNull
  public final EditText hploginName;

  /**
   * Nationality and sex are each a pair of CheckedTextViews; a CheckedTextView does not toggle
   * itself on click, and nothing in this binding makes the two views of a pair exclusive, so
   * keeping one checked per pair is left to the code that handles clicks.
   */
  @NonNull
  public final CheckedTextView hploginNationCheckForeigner;

  @NonNull
  public final CheckedTextView hploginNationCheckLocal;

  /**
   * The service check images are numbered 1 to 6 like serviceBrand1 to serviceBrand6; the shared
   * number is the only link between an image and a row that this binding holds.
   */
  @NonNull
  public final ImageView hploginServiceCheck1;

  @NonNull
  public final ImageView hploginServiceCheck2;

  @NonNull
  public final ImageView hploginServiceCheck3;

  @NonNull
  public final ImageView hploginServiceCheck4;

  @NonNull
  public final ImageView hploginServiceCheck5;

  @NonNull
  public final ImageView hploginServiceCheck6;

  @NonNull
  public final CheckedTextView hploginSexCheckFemale;

  @NonNull
  public final CheckedTextView hploginSexCheckMale;

  /**
   * Day, month and year are TextViews rather than EditTexts, so they do not take typed input and
   * their text has to be set by code.
   */
  @NonNull
  public final TextView hploginTvDay;

  @NonNull
  public final TextView hploginTvMonth;

  /**
   * The first phone part is a TextView while the second and third are EditTexts, so only the last
   * two parts take typed input.
   */
  @NonNull
  public final TextView hploginTvPhone1;

  @NonNull
  public final EditText hploginTvPhone2;

  @NonNull
  public final EditText hploginTvPhone3;

  @NonNull
  public final TextView hploginTvYear;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout serviceBrand1;

  @NonNull
  public final LinearLayout serviceBrand2;

  @NonNull
  public final LinearLayout serviceBrand3;

  @NonNull
  public final LinearLayout serviceBrand4;

  @NonNull
  public final LinearLayout serviceBrand5;

  @NonNull
  public final LinearLayout serviceBrand6;

  @NonNull
  public final View splitBar1;

  @NonNull
  public final View splitBar2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvHeaderTitle;

  @Bindable
  protected HPLoginActivity mActivity;

  /**
   * Parameters are sorted by name and many share a type, such as the six ImageView service checks
   * and the six LinearLayout service rows, so arguments must come in exactly this order; a swap
   * between same-typed views still compiles but wires fields to the wrong views.
   */
  protected HPLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnHplogin, ConstraintLayout btnNavBack, ConstraintLayout constraintLayout5,
      ConstraintLayout hploginLayout, EditText hploginName,
      CheckedTextView hploginNationCheckForeigner, CheckedTextView hploginNationCheckLocal,
      ImageView hploginServiceCheck1, ImageView hploginServiceCheck2,
      ImageView hploginServiceCheck3, ImageView hploginServiceCheck4,
      ImageView hploginServiceCheck5, ImageView hploginServiceCheck6,
      CheckedTextView hploginSexCheckFemale, CheckedTextView hploginSexCheckMale,
      TextView hploginTvDay, TextView hploginTvMonth, TextView hploginTvPhone1,
      EditText hploginTvPhone2, EditText hploginTvPhone3, TextView hploginTvYear, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout,
      LinearLayout serviceBrand1, LinearLayout serviceBrand2, LinearLayout serviceBrand3,
      LinearLayout serviceBrand4, LinearLayout serviceBrand5, LinearLayout serviceBrand6,
      View splitBar1, View splitBar2, TextView textView3, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHplogin = btnHplogin;
    this.btnNavBack = btnNavBack;
    this.constraintLayout5 = constraintLayout5;
    this.hploginLayout = hploginLayout;
    this.hploginName = hploginName;
    this.hploginNationCheckForeigner = hploginNationCheckForeigner;
    this.hploginNationCheckLocal = hploginNationCheckLocal;
    this.hploginServiceCheck1 = hploginServiceCheck1;
    this.hploginServiceCheck2 = hploginServiceCheck2;
    this.hploginServiceCheck3 = hploginServiceCheck3;
    this.hploginServiceCheck4 = hploginServiceCheck4;
    this.hploginServiceCheck5 = hploginServiceCheck5;
    this.hploginServiceCheck6 = hploginServiceCheck6;
    this.hploginSexCheckFemale = hploginSexCheckFemale;
    this.hploginSexCheckMale = hploginSexCheckMale;
    this.hploginTvDay = hploginTvDay;
    this.hploginTvMonth = hploginTvMonth;
    this.hploginTvPhone1 = hploginTvPhone1;
    this.hploginTvPhone2 = hploginTvPhone2;
    this.hploginTvPhone3 = hploginTvPhone3;
    this.hploginTvYear = hploginTvYear;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout = linearLayout;
    this.serviceBrand1 = serviceBrand1;
    this.serviceBrand2 = serviceBrand2;
    this.serviceBrand3 = serviceBrand3;
    this.serviceBrand4 = serviceBrand4;
    this.serviceBrand5 = serviceBrand5;
    this.serviceBrand6 = serviceBrand6;
    this.splitBar1 = splitBar1;
    this.splitBar2 = splitBar2;
    this.textView3 = textView3;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Returns mActivity unchanged, so callers must handle null when no activity has been set.
   */
  @Nullable
  public HPLoginActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable HPLoginActivity activity);

  /**
   * Inflates activity_hplogin with no parent and without attaching it, so the root view carries no
   * parent layout params.
   */
  @NonNull
  public static HPLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is an untyped Object; the overloads without it pass
   * DataBindingUtil.getDefaultComponent(), which is null unless the app set a default.
   */
  @Deprecated
  @NonNull
  public static HPLoginBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<HPLoginBinding>inflateInternal(inflater, R.layout.activity_hplogin, null, false, component);
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root, if not null, only for
   * layout params.
   */
  @NonNull
  public static HPLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout and flags as the three-argument overload, with the caller's component instead of
   * the default.
   */
  @Deprecated
  @NonNull
  public static HPLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HPLoginBinding>inflateInternal(inflater, R.layout.activity_hplogin, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already exists, using the default component, without inflating anything
   * new.
   */
  public static HPLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HPLoginBinding bind(@NonNull View view, Object component) {
    // The view must come from activity_hplogin, because the cast assumes the binding found for it
    // is this type.
    return (HPLoginBinding)bind(component, view, R.layout.activity_hplogin);
  }
}
