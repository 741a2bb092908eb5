/*
 * Gives typed access to the activity_renew_inbox view tree, including its drawer, tab strip and
 * custom pager, with an InboxRenewActivity as the single bindable variable. inflate and bind pass
 * the layout id to ViewDataBinding, and the protected constructor copies each view reference into
 * a public final field. getActivity only reads mActivity, which the implementing setActivity must
 * fill.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.inbox.renew.InboxRenewActivity;
import com.alvobex.handset.utils.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for R.layout.activity_renew_inbox. It holds the layout's views and one activity variable, and a
 * concrete subclass supplies setActivity.
 */
public abstract class InboxRenewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnNavCloseDot;

  @NonNull
  public final ImageView btnNavMenuDotNew;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final DrawerLayout inboxDrawer;

  @NonNull
  public final ConstraintLayout inboxRenewBack;

  @NonNull
  public final ConstraintLayout inboxRenewHeader;

  @NonNull
  public final ConstraintLayout inboxRenewHome;

  @NonNull
  public final FrameLayout inboxRenewLine;

  @NonNull
  public final CustomViewPager inboxRenewPager;

  @NonNull
  public final SmartTabLayout inboxRenewTab;

  @NonNull
  public final TextView inboxRenewTitle;

  @NonNull
  public final ConstraintLayout navigation;

  /**
   * This is a strong reference, so the activity stays reachable for as long as this binding is
   * reachable.
   */
  protected InboxRenewActivity mActivity;

  /**
   * Several parameters share a type, such as the ConstraintLayouts, the two Guidelines and the two
   * dot ImageViews. A swapped pair still compiles but binds the wrong views, so callers must
   * follow this exact order.
   */
  protected InboxRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNavCloseDot, ImageView btnNavMenuDotNew, Guideline guidelineH,
      Guideline guidelineV, DrawerLayout inboxDrawer, ConstraintLayout inboxRenewBack,
      ConstraintLayout inboxRenewHeader, ConstraintLayout inboxRenewHome,
      FrameLayout inboxRenewLine, CustomViewPager inboxRenewPager, SmartTabLayout inboxRenewTab,
      TextView inboxRenewTitle, ConstraintLayout navigation) {
    // _root becomes the view that getRoot returns. After inflate(inflater) it is the top of the
    // layout and has no parent yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.inboxDrawer = inboxDrawer;
    this.inboxRenewBack = inboxRenewBack;
    this.inboxRenewHeader = inboxRenewHeader;
    this.inboxRenewHome = inboxRenewHome;
    this.inboxRenewLine = inboxRenewLine;
    this.inboxRenewPager = inboxRenewPager;
    this.inboxRenewTab = inboxRenewTab;
    this.inboxRenewTitle = inboxRenewTitle;
    this.navigation = navigation;
  }

  public abstract void setActivity(@Nullable InboxRenewActivity activity);

  @Nullable
  public InboxRenewActivity getActivity() {
    return mActivity;
  }

  /**
   * Forwards to the two-argument overload with the default component, which inflates with a null
   * parent and attachToRoot false.
   */
  @NonNull
  public static InboxRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards unchanged. The new view is attached only when
   * attachToRoot is true and root is non-null.
   */
  @NonNull
  public static InboxRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_renew_inbox maps to this binding type. Pairing this class with
    // another layout id throws ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_renew_inbox, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InboxRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot to false. The
    // generic inflateInternal result needs no explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_renew_inbox, null, false, component);
  }

  /**
   * The view must be the root of an activity_renew_inbox layout.
   */
  public static InboxRenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxRenewBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the general ViewDataBinding and throws ClassCastException when the
    // view's layout id maps to another binding class.
    return (InboxRenewBinding) ViewDataBinding.bind(component, view, R.layout.activity_renew_inbox);
  }
}
