/*
 * Binds the activity_qna_add_link layout. Its final fields are a ConstraintLayout, a nested
 * HeaderNavBinding, a LinearLayout, an EditText, a plain View and two TextViews, and its variable
 * is a QnaAddLinkActivity. The factories pass this layout id to ViewDataBinding, the constructor
 * stores each view once, and setActivity supplies the activity afterwards.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.qna.activity.QnaAddLinkActivity;

public abstract class QnaAddLinkBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout btnQnaLinkSave;

  /**
   * A nested binding, not a View, so the header's own views are reached through its fields.
   */
  @NonNull
  public final HeaderNavBinding header;

  @NonNull
  public final LinearLayout qnaAddLinkLayout;

  /**
   * The only editable field here. Nothing in this class copies its text elsewhere, so typed input
   * is read from this EditText.
   */
  @NonNull
  public final EditText qnaMiddleEdt1;

  @NonNull
  public final View spilit2;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView3;

  /**
   * Null until the implementing subclass stores what setActivity receives.
   */
  protected QnaAddLinkActivity mActivity;

  protected QnaAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnQnaLinkSave, HeaderNavBinding header, LinearLayout qnaAddLinkLayout,
      EditText qnaMiddleEdt1, View spilit2, TextView textView16, TextView textView3) {
    // The base is set up before the seven final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQnaLinkSave = btnQnaLinkSave;
    this.header = header;
    this.qnaAddLinkLayout = qnaAddLinkLayout;
    this.qnaMiddleEdt1 = qnaMiddleEdt1;
    this.spilit2 = spilit2;
    this.textView16 = textView16;
    this.textView3 = textView3;
  }

  /**
   * Abstract and accepts null; view refresh is left to the implementing subclass.
   */
  public abstract void setActivity(@Nullable QnaAddLinkActivity activity);

  @Nullable
  public QnaAddLinkActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static QnaAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, true) becomes inflate(inflater, parent, true, default
    // component), then inflateInternal with R.layout.activity_qna_add_link, and the new view is
    // added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QnaAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Fixes root to null and attachToRoot to false, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.activity_qna_add_link is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static QnaAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QnaAddLinkBinding>inflateInternal(inflater, R.layout.activity_qna_add_link, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QnaAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QnaAddLinkBinding>inflateInternal(inflater, R.layout.activity_qna_add_link, null, false, component);
  }

  public static QnaAddLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QnaAddLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is bound as activity_qna_add_link, and the result is cast to this type.
    return (QnaAddLinkBinding) ViewDataBinding.bind(component, view, R.layout.activity_qna_add_link);
  }
}
