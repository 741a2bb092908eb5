/*
 * Wraps the hashtag item layout: three views and a TagItem variable, with static inflate and bind
 * entry points for R.layout.item_viewing_hashtag. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.main.community.viewing.TagItem;

/**
 * Binding for R.layout.item_viewing_hashtag, holding three views and one TagItem variable.
 */
public abstract class ViewingTagBinding extends ViewDataBinding {
  /**
   * Three views, each assigned once by the constructor. This class attaches no listeners to them.
   */
  @NonNull
  public final ConstraintLayout viewingTagClose;

  @NonNull
  public final ImageView viewingTagCloseIv;

  @NonNull
  public final TextView viewingTagText;

  @Bindable
  protected TagItem item;

  /**
   * The three view arguments have distinct types, so passing them in the wrong order is caught at
   * compile time.
   */
  protected ViewingTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewingTagClose, ImageView viewingTagCloseIv, TextView viewingTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewingTagClose = viewingTagClose;
    this.viewingTagCloseIv = viewingTagCloseIv;
    this.viewingTagText = viewingTagText;
  }

  public abstract void setItem(@Nullable TagItem item);

  @Nullable
  public TagItem getItem() {
    return item;
  }

  @NonNull
  public static ViewingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on R.layout.item_viewing_hashtag mapping to this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewing_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewingTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the hierarchy detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewing_hashtag, null, false, component);
  }

  public static ViewingTagBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from R.layout.item_viewing_hashtag.
   */
  @Deprecated
  public static ViewingTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewingTagBinding)bind(component, view, R.layout.item_viewing_hashtag);
  }
}
