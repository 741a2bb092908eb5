/*
 * Gives typed access to the views of the fragment_inbox_noti_page layout and holds one
 * InboxNotiFragment variable for that layout's binding expressions. An instance comes from an
 * inflate overload, which builds the views, or from bind, which wraps views already built from
 * that layout. The short overloads only add DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.inbox.renew.InboxNotiFragment;

public abstract class InboxNotiBinding extends ViewDataBinding {
  public final RecyclerView inboxNotiList;

  public final ConstraintLayout inboxNotiNodata;

  /**
   * Null until setFragment stores a fragment, and setFragment is implemented by a concrete
   * subclass. getFragment only reads this field back.
   */
  @Bindable
  protected InboxNotiFragment mFragment;

  protected InboxNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView inboxNotiList, ConstraintLayout inboxNotiNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboxNotiList = inboxNotiList;
    this.inboxNotiNodata = inboxNotiNodata;
  }

  public abstract void setFragment(@Nullable InboxNotiFragment fragment);

  @Nullable
  public InboxNotiFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static InboxNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InboxNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root gets no container layout params and stays unattached, so the caller
   * adds it to a view group.
   */
  @NonNull
  @Deprecated
  public static InboxNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InboxNotiBinding>inflateInternal(inflater, R.layout.fragment_inbox_noti_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static InboxNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxNotiBinding>inflateInternal(inflater, R.layout.fragment_inbox_noti_page, root, attachToRoot, component);
  }

  public static InboxNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from fragment_inbox_noti_page; the cast expects that layout's
    // registered binding.
    return (InboxNotiBinding)bind(component, view, R.layout.fragment_inbox_noti_page);
  }
}
