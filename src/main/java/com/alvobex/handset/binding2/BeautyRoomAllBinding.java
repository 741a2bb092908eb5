/*
 * Declares the abstract base binding for the beauty room list screen. It exposes the screen's
 * views as public final fields and keeps the linked activity in a protected field that only a
 * subclass's setActivity fills. The static inflate and bind methods are the entry points. The
 * overloads without a component forward to DataBindingUtil.getDefaultComponent(), and the others
 * resolve the binding for layout activity_beauty_room_all through ViewDataBinding.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.utils.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class BeautyRoomAllBinding extends ViewDataBinding {

  /**
   * The linked BeautyRoomAllActivity.
   */
  protected com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity activity;
  @NonNull
  public final com.alvobex.handset.utils.SideBar allBraSidebar;
  @NonNull
  public final ConstraintLayout braBack;
  @NonNull
  public final ConstraintLayout braHaader;
  @NonNull
  public final ConstraintLayout braHome;
  @NonNull
  public final StickyListHeadersListView braList;
  @NonNull
  public final TextView braTitle;
  @NonNull
  public final View headerLine;

  /**
   * The view references are captured once here and never reassigned. _localFieldCount goes
   * straight to ViewDataBinding and tells it how many observable fields the subclass tracks.
   */
  protected BeautyRoomAllBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull SideBar allBraSidebar, @NonNull ConstraintLayout braBack,
      @NonNull ConstraintLayout braHaader, @NonNull ConstraintLayout braHome,
      @NonNull StickyListHeadersListView braList, @NonNull TextView braTitle,
      @NonNull View headerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBraSidebar = allBraSidebar;
    this.braBack = braBack;
    this.braHaader = braHaader;
    this.braHome = braHome;
    this.braList = braList;
    this.braTitle = braTitle;
    this.headerLine = headerLine;
  }

  /**
   * Subclasses decide whether setting the activity also schedules a rebind; getActivity just
   * returns whatever they stored in the activity field.
   */
  public abstract void setActivity(
      @Nullable com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity activity);

  /**
   * Returns the linked BeautyRoomAllActivity.
   */
  @Nullable
  public com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity getActivity(
      ) {
    return activity;
  }

  @NonNull
  public static BeautyRoomAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeautyRoomAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the component overload below shows by
    // passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeautyRoomAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyRoomAllBinding>inflateInternal(inflater, R.layout.activity_beauty_room_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeautyRoomAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyRoomAllBinding>inflateInternal(inflater, R.layout.activity_beauty_room_all, null, false, component);
  }

  public static BeautyRoomAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRoomAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to layout activity_beauty_room_all, the id handed to
    // bind.
    return (BeautyRoomAllBinding)bind(component, view, R.layout.activity_beauty_room_all);
  }
}
