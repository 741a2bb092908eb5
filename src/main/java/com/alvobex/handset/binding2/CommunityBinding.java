/*
 * Gives typed access to the views of the fragment_main_community layout: a SmartTabLayout, a
 * CustomViewPager and several ConstraintLayouts and plain Views. It also carries the
 * CommunityFragment bound to that layout. The static inflate and bind methods produce an instance,
 * with the component-less forms supplying DataBindingUtil's default component to the deprecated
 * forms that do the work. Linking the tab strip to the pager and storing the fragment both happen
 * outside this class.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.community.CommunityFragment;
import com.alvobex.handset.utils.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class CommunityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout communityContent;

  @NonNull
  public final ConstraintLayout communityEmpty;

  @NonNull
  public final View communityEmptyArea;

  @NonNull
  public final View communityEmptyLine;

  @NonNull
  public final View communityEmptyLine2;

  /**
   * No adapter is set on the pager here, and communityTab is not linked to it. The caller must do
   * both before any pages or tabs appear.
   */
  @NonNull
  public final CustomViewPager communityPager;

  @NonNull
  public final SmartTabLayout communityTab;

  @NonNull
  public final ConstraintLayout communityTabArea;

  @NonNull
  public final View tabUnderline;

  /**
   * Null until a subclass's setFragment stores a fragment; getFragment returns it unchanged.
   */
  protected CommunityFragment mFragment;

  /**
   * Parameter order must match the order the subclass passes the views. Several are plain View or
   * ConstraintLayout, so a swap would compile without error and fill the wrong field.
   */
  protected CommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout communityContent, ConstraintLayout communityEmpty,
      View communityEmptyArea, View communityEmptyLine, View communityEmptyLine2,
      CustomViewPager communityPager, SmartTabLayout communityTab,
      ConstraintLayout communityTabArea, View tabUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityContent = communityContent;
    this.communityEmpty = communityEmpty;
    this.communityEmptyArea = communityEmptyArea;
    this.communityEmptyLine = communityEmptyLine;
    this.communityEmptyLine2 = communityEmptyLine2;
    this.communityPager = communityPager;
    this.communityTab = communityTab;
    this.communityTabArea = communityTabArea;
    this.tabUnderline = tabUnderline;
  }

  public abstract void setFragment(@Nullable CommunityFragment Fragment);

  @Nullable
  public CommunityFragment getFragment() {
    return mFragment;
  }

  public static CommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, with attachToRoot false.
   */
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_community, null, false, component);
  }

  @Deprecated
  public static CommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_community, root, attachToRoot, component);
  }

  /**
   * The cast assumes view is the root of a fragment_main_community layout.
   */
  @Deprecated
  public static CommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityBinding)ViewDataBinding.bind(component, view, R.layout.fragment_main_community);
  }
}
