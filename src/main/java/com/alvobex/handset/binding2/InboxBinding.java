/*
 * Gives typed access to the views of the activity_inbox layout and to an InboxActivity variable.
 * An instance comes either from inflating that layout through one of the static inflate overloads
 * or from attaching to an already inflated view with bind. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to a longer one, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The view fields
 * are set once in the constructor. The activity reference is read through getActivity, and writing
 * it is left to a subclass's setActivity.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.inbox.InboxActivity;

/**
 * Being abstract, this class cannot be instantiated itself, so any object the static factories
 * return is an instance of a subclass that implements setActivity.
 */
public abstract class InboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNavCloseDot;

  @NonNull
  public final ImageView btnNavMenuDotNew;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ConstraintLayout inboxBack;

  @NonNull
  public final DrawerLayout inboxDrawer;

  @NonNull
  public final ImageView inboxFilterImg;

  @NonNull
  public final TextView inboxFilterText;

  @NonNull
  public final ConstraintLayout inboxHeader;

  @NonNull
  public final ConstraintLayout inboxHome;

  @NonNull
  public final FrameLayout inboxLine;

  @NonNull
  public final RecyclerView inboxList;

  @NonNull
  public final ConstraintLayout inboxNodata;

  @NonNull
  public final ConstraintLayout inboxSortArea;

  @NonNull
  public final ConstraintLayout inboxSortBtn;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final ConstraintLayout navigation;

  protected InboxActivity activity;

  protected InboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNavCloseDot, ImageView btnNavMenuDotNew, Guideline guidelineH,
      Guideline guidelineV, ConstraintLayout inboxBack, DrawerLayout inboxDrawer,
      ImageView inboxFilterImg, TextView inboxFilterText, ConstraintLayout inboxHeader,
      ConstraintLayout inboxHome, FrameLayout inboxLine, RecyclerView inboxList,
      ConstraintLayout inboxNodata, ConstraintLayout inboxSortArea, ConstraintLayout inboxSortBtn,
      TextView inboxTitle, ConstraintLayout navigation) {
    // Hands the binding component, root view and number of observed local fields to
    // ViewDataBinding before the views are stored. Each view field is final, so it keeps the view
    // passed here for the binding's whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavCloseDot = btnNavCloseDot;
    this.btnNavMenuDotNew = btnNavMenuDotNew;
    this.guidelineH = guidelineH;
    this.guidelineV = guidelineV;
    this.inboxBack = inboxBack;
    this.inboxDrawer = inboxDrawer;
    this.inboxFilterImg = inboxFilterImg;
    this.inboxFilterText = inboxFilterText;
    this.inboxHeader = inboxHeader;
    this.inboxHome = inboxHome;
    this.inboxLine = inboxLine;
    this.inboxList = inboxList;
    this.inboxNodata = inboxNodata;
    this.inboxSortArea = inboxSortArea;
    this.inboxSortBtn = inboxSortBtn;
    this.inboxTitle = inboxTitle;
    this.navigation = navigation;
  }

  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root view is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or the one in the two-argument overload, and both name
    // R.layout.activity_inbox, so all overloads produce the same view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inbox, null, false, component);
  }

  @NonNull
  public static InboxBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one. The cast in the two-argument overload
    // expects an InboxBinding, so the view should come from the activity_inbox layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxBinding) ViewDataBinding.bind(component, view, R.layout.activity_inbox);
  }

  @Nullable
  public InboxActivity getActivity() {
    // Nothing in this class assigns the field, so this returns null unless a subclass has written
    // it.
    return activity;
  }

  /**
   * The concrete binding implements this, and the parameter is allowed to be null.
   */
  public abstract void setActivity(@Nullable InboxActivity activity);
}
