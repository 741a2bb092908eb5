/*
 * Gives typed access to the two views of fragment_survey_page, a CustomWebView and a
 * RefreshLayoutExIntercepter, and holds one SurveyPageFragment variable for the layout's
 * expressions. Instances come from inflate, which builds the tree, or from bind, which wraps one
 * already built. The short overloads add DataBindingUtil's default component and forward to the
 * deprecated overloads that hold the layout id.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.survey.SurveyPageFragment;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

public abstract class SurveyBinding extends ViewDataBinding {
  @NonNull
  public final CustomWebView surveyWebview;

  @NonNull
  public final RefreshLayoutExIntercepter tabSurveySwipe;

  /**
   * Null until setFragment stores a fragment, and setFragment is implemented by a concrete
   * subclass. getFragment reads the field back.
   */
  @Bindable
  protected SurveyPageFragment mFragment;

  protected SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView surveyWebview, RefreshLayoutExIntercepter tabSurveySwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surveyWebview = surveyWebview;
    this.tabSurveySwipe = tabSurveySwipe;
  }

  public abstract void setFragment(@Nullable SurveyPageFragment fragment);

  @Nullable
  public SurveyPageFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root gets no container layout params until the caller
    // adds it.
    return ViewDataBinding.<SurveyBinding>inflateInternal(inflater, R.layout.fragment_survey_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyBinding>inflateInternal(inflater, R.layout.fragment_survey_page, root, attachToRoot, component);
  }

  public static SurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from fragment_survey_page; the cast depends on that layout's
    // registered binding.
    return (SurveyBinding)bind(component, view, R.layout.fragment_survey_page);
  }
}
