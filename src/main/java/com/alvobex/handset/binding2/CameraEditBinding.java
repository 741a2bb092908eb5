/*
 * Holds typed references to the views of the activity_camera_edit layout and links that layout to
 * a CameraEditActivity for binding expressions. Callers get an instance from one of the static
 * inflate methods, which build a new view tree from the layout, or from bind, which wraps a tree
 * that already exists. Each path ends in a ViewDataBinding helper that creates the concrete
 * subclass. That subclass hands every view to the constructor, which keeps them in final fields,
 * and it implements setActivity.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.camera.CameraEditActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Abstract because setActivity has no body here, so instances only come from the static factory
 * methods below.
 */
public abstract class CameraEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnNavClose;

  @NonNull
  public final ConstraintLayout cameraArea;

  @NonNull
  public final ConstraintLayout cameraCaptureBack;

  @NonNull
  public final ConstraintLayout cameraCaptureDown;

  @NonNull
  public final ImageView cameraCaptureImage;

  @NonNull
  public final ConstraintLayout cameraCaptureSelect;

  @NonNull
  public final ConstraintLayout cameraDynamicArea;

  @NonNull
  public final LinearLayout cameraEditLine;

  @NonNull
  public final ConstraintLayout cameraEditTabLayout;

  @NonNull
  public final ViewPager cameraEditViewpager;

  @NonNull
  public final SmartTabLayout cameraFilterTab;

  @NonNull
  public final View cameraHeaderLine;

  @NonNull
  public final ConstraintLayout cameraTabArea;

  @NonNull
  public final ConstraintLayout headerArea;

  @NonNull
  public final TextView tvHeaderTitle;

  @Bindable
  protected CameraEditActivity mActivity;

  /**
   * Parameters follow the field names in sorted order, and most share the type ConstraintLayout,
   * so a caller that swaps two of them still compiles but points fields at the wrong views.
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed values
   * from it.
   */
  protected CameraEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavClose, ConstraintLayout cameraArea, ConstraintLayout cameraCaptureBack,
      ConstraintLayout cameraCaptureDown, ImageView cameraCaptureImage,
      ConstraintLayout cameraCaptureSelect, ConstraintLayout cameraDynamicArea,
      LinearLayout cameraEditLine, ConstraintLayout cameraEditTabLayout,
      ViewPager cameraEditViewpager, SmartTabLayout cameraFilterTab, View cameraHeaderLine,
      ConstraintLayout cameraTabArea, ConstraintLayout headerArea, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavClose = btnNavClose;
    this.cameraArea = cameraArea;
    this.cameraCaptureBack = cameraCaptureBack;
    this.cameraCaptureDown = cameraCaptureDown;
    this.cameraCaptureImage = cameraCaptureImage;
    this.cameraCaptureSelect = cameraCaptureSelect;
    this.cameraDynamicArea = cameraDynamicArea;
    this.cameraEditLine = cameraEditLine;
    this.cameraEditTabLayout = cameraEditTabLayout;
    this.cameraEditViewpager = cameraEditViewpager;
    this.cameraFilterTab = cameraFilterTab;
    this.cameraHeaderLine = cameraHeaderLine;
    this.cameraTabArea = cameraTabArea;
    this.headerArea = headerArea;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Returns the stored activity as is, including null when none has been set.
   */
  @Nullable
  public CameraEditActivity getActivity() {
    return mActivity;
  }

  public abstract void setActivity(@Nullable CameraEditActivity activity);

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout params from
   * a parent until the caller adds it to one.
   */
  @NonNull
  public static CameraEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object here; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent(), which is null unless the app has installed a default
   * component.
   */
  @Deprecated
  @NonNull
  public static CameraEditBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CameraEditBinding>inflateInternal(inflater, R.layout.activity_camera_edit, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params, and a null root supplies none.
   */
  @NonNull
  public static CameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CameraEditBinding>inflateInternal(inflater, R.layout.activity_camera_edit, root, attachToRoot, component);
  }

  /**
   * Looks up the binding for an existing view using the default component, so no new views are
   * inflated.
   */
  public static CameraEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraEditBinding bind(@NonNull View view, Object component) {
    // The view must come from activity_camera_edit, since the cast assumes the binding found for
    // it is this type.
    return (CameraEditBinding)bind(component, view, R.layout.activity_camera_edit);
  }
}
