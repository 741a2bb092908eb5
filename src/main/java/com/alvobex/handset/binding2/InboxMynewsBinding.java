/*
 * Binds the fragment_inbox_my_news_page layout and keeps its message RecyclerView and no-data
 * ConstraintLayout in final fields. The InboxMyNewsFragment is the single layout variable.
 * Inflation and binding go through ViewDataBinding with that layout id. setFragment is left to a
 * concrete subclass, and getFragment reads the stored mFragment.
 */
package com.alvobex.handset.binding2;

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

import com.alvobex.handset.R;
import com.alvobex.handset.classes.inbox.renew.InboxMyNewsFragment;

/**
 * Binding for layout fragment_inbox_my_news_page. It holds a message list and a no-data area.
 */
public abstract class InboxMynewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView inboxMynewsList;

  @NonNull
  public final ConstraintLayout inboxMynewsNodata;

  /**
   * Null until setFragment runs, so getFragment returns null on a fresh binding.
   */
  @Bindable
  protected InboxMyNewsFragment mFragment;

  /**
   * Both views arrive already resolved from _root, so these fields can be used right after
   * construction without any view lookup.
   */
  protected InboxMynewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView inboxMynewsList, ConstraintLayout inboxMynewsNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboxMynewsList = inboxMynewsList;
    this.inboxMynewsNodata = inboxMynewsNodata;
  }

  public abstract void setFragment(InboxMyNewsFragment fragment);

  @Nullable
  public InboxMyNewsFragment getFragment() {
    return mFragment;
  }

  /**
   * Passes DataBindingUtil's default component on to the four-argument overload.
   */
  @NonNull
  public static InboxMynewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static InboxMynewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InboxMynewsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_inbox_my_news_page layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxMynewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbox_my_news_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InboxMynewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbox_my_news_page, null, false, component);
  }

  /**
   * Resolves the binding against the fragment_inbox_my_news_page id and casts it to this type.
   */
  @Nullable
  @Deprecated
  public static InboxMynewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxMynewsBinding)bind(component, view, R.layout.fragment_inbox_my_news_page);
  }
}
