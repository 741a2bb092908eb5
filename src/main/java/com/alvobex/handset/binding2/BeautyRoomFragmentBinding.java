/*
 * Holds typed references to the views of the fragment_beauty_room_page layout and one bindable
 * BeautyRoomPageFragment variable, and provides static factories that return the binding for that
 * layout. The bind and inflate overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated Object-component overloads.
 * Those overloads call ViewDataBinding.bind or inflateInternal with the layout id. Callers must go
 * through these factories, because the constructor is protected and setFragment is left to a
 * concrete subclass.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment;
import com.alvobex.handset.utils.CustomNestedScrollView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;

/**
 * Abstract so that the subclass for this layout supplies setFragment and the rebinding logic; this
 * type carries only the shared view fields and the factories.
 */
public abstract class BeautyRoomFragmentBinding extends ViewDataBinding {
  /**
   * Read by getFragment; nothing in this class assigns it, so it stays null until a subclass's
   * setFragment stores a value.
   */
  protected BeautyRoomPageFragment fragment;

  public final ConstraintLayout beautyRoomArea;

  public final CustomNestedScrollView beautyRoomScrollview;

  public final ConstraintLayout brBannerArea;

  public final ImageView brBannerArrow;

  public final ImageView brBannerDoor;

  public final TextView brBannerInfo;

  public final TextView brBannerTitle;

  public final ConstraintLayout brMyAllBtn;

  public final ConstraintLayout brMyArea;

  public final RecyclerView brMyList;

  public final TextView brMyTitle;

  public final ImageView brMyTitleAllArrow;

  public final TextView brMyTitleAllTv;

  public final ConstraintLayout brRecAllBottomBtn;

  public final ConstraintLayout brRecAllBtn;

  public final ConstraintLayout brRecArea;

  public final TextView brRecInfo;

  public final RecyclerView brRecList;

  public final TextView brRecTitle;

  public final ImageView brRecTitleAllArrow;

  public final ImageView brRecTitleAllBottomArrow;

  public final TextView brRecTitleAllBottomTv;

  public final TextView brRecTitleAllTv;

  public final RefreshLayoutExIntercepter tabBtroomSwipe;

  /**
   * Stores each view the subclass located in the inflated hierarchy; every field is final, so
   * these references are fixed for the life of the binding.
   */
  protected BeautyRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout beautyRoomArea, CustomNestedScrollView beautyRoomScrollview,
      ConstraintLayout brBannerArea, ImageView brBannerArrow, ImageView brBannerDoor,
      TextView brBannerInfo, TextView brBannerTitle, ConstraintLayout brMyAllBtn,
      ConstraintLayout brMyArea, RecyclerView brMyList, TextView brMyTitle,
      ImageView brMyTitleAllArrow, TextView brMyTitleAllTv, ConstraintLayout brRecAllBottomBtn,
      ConstraintLayout brRecAllBtn, ConstraintLayout brRecArea, TextView brRecInfo,
      RecyclerView brRecList, TextView brRecTitle, ImageView brRecTitleAllArrow,
      ImageView brRecTitleAllBottomArrow, TextView brRecTitleAllBottomTv, TextView brRecTitleAllTv,
      RefreshLayoutExIntercepter tabBtroomSwipe) {
    // The component, root view and observed-field count go to ViewDataBinding first, because Java
    // needs the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyRoomArea = beautyRoomArea;
    this.beautyRoomScrollview = beautyRoomScrollview;
    this.brBannerArea = brBannerArea;
    this.brBannerArrow = brBannerArrow;
    this.brBannerDoor = brBannerDoor;
    this.brBannerInfo = brBannerInfo;
    this.brBannerTitle = brBannerTitle;
    this.brMyAllBtn = brMyAllBtn;
    this.brMyArea = brMyArea;
    this.brMyList = brMyList;
    this.brMyTitle = brMyTitle;
    this.brMyTitleAllArrow = brMyTitleAllArrow;
    this.brMyTitleAllTv = brMyTitleAllTv;
    this.brRecAllBottomBtn = brRecAllBottomBtn;
    this.brRecAllBtn = brRecAllBtn;
    this.brRecArea = brRecArea;
    this.brRecInfo = brRecInfo;
    this.brRecList = brRecList;
    this.brRecTitle = brRecTitle;
    this.brRecTitleAllArrow = brRecTitleAllArrow;
    this.brRecTitleAllBottomArrow = brRecTitleAllBottomArrow;
    this.brRecTitleAllBottomTv = brRecTitleAllBottomTv;
    this.brRecTitleAllTv = brRecTitleAllTv;
    this.tabBtroomSwipe = tabBtroomSwipe;
  }

  /**
   * Binds an already inflated view with the default component; the view must come from
   * fragment_beauty_room_page, since the deprecated overload looks the binding up by that layout
   * id and casts it to this type.
   */
  public static BeautyRoomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static BeautyRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public BeautyRoomPageFragment getFragment() {
    return fragment;
  }

  /**
   * No body here: getFragment returns whatever the subclass implementation keeps in the fragment
   * field.
   */
  public abstract void setFragment(@Nullable BeautyRoomPageFragment fragment);

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BeautyRoomFragmentBinding bind(@NonNull View view, Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id, and the component, typed
    // as Object, is passed on unchanged.
    return (BeautyRoomFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_beauty_room_page);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BeautyRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_room_page, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the overload below passes a null root and attachToRoot false, so
    // the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BeautyRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so
    // layout_ attributes on the root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_room_page, null, false, component);
  }
}
