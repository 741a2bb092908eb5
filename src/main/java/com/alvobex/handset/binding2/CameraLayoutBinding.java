/*
 * Holds the views of the activity_camera layout as public final fields, along with the
 * CameraActivity variable, for code that shows the camera screen. A subclass supplies the views
 * through the protected constructor and implements setActivity, which stores into mActivity. The
 * static inflate and bind methods create a binding for R.layout.activity_camera or attach one to
 * an existing view. The overloads that take no component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.camera.CameraActivity;

public abstract class CameraLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnNavClose;

  @NonNull
  public final ConstraintLayout cameraArea;

  @NonNull
  public final ConstraintLayout cameraChangeBtn;

  @NonNull
  public final ConstraintLayout cameraFlashBtn;

  @NonNull
  public final ImageView cameraFlashBtnImg;

  @NonNull
  public final ConstraintLayout cameraGalleryBtn;

  @NonNull
  public final ImageView cameraGalleryBtnImg;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ConstraintLayout cameraRatioBtn;

  @NonNull
  public final ImageView cameraRatioBtnImg;

  @NonNull
  public final ConstraintLayout cameraShotBtn;

  @NonNull
  public final ConstraintLayout cameraTimerBtn;

  @NonNull
  public final ImageView cameraTimerBtnImg;

  @NonNull
  public final ConstraintLayout headerArea;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Written by the subclass's setActivity and read by getActivity and by the subclass's binding
   * pass. It stays null until an activity is set.
   */
  protected CameraActivity mActivity;

  protected CameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnNavClose, ConstraintLayout cameraArea, ConstraintLayout cameraChangeBtn,
      ConstraintLayout cameraFlashBtn, ImageView cameraFlashBtnImg,
      ConstraintLayout cameraGalleryBtn, ImageView cameraGalleryBtnImg, FrameLayout cameraPreview,
      ConstraintLayout cameraRatioBtn, ImageView cameraRatioBtnImg, ConstraintLayout cameraShotBtn,
      ConstraintLayout cameraTimerBtn, ImageView cameraTimerBtnImg, ConstraintLayout headerArea,
      TextView tvHeaderTitle) {
    // Passes the local field count to ViewDataBinding, which sizes its field tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavClose = btnNavClose;
    this.cameraArea = cameraArea;
    this.cameraChangeBtn = cameraChangeBtn;
    this.cameraFlashBtn = cameraFlashBtn;
    this.cameraFlashBtnImg = cameraFlashBtnImg;
    this.cameraGalleryBtn = cameraGalleryBtn;
    this.cameraGalleryBtnImg = cameraGalleryBtnImg;
    this.cameraPreview = cameraPreview;
    this.cameraRatioBtn = cameraRatioBtn;
    this.cameraRatioBtnImg = cameraRatioBtnImg;
    this.cameraShotBtn = cameraShotBtn;
    this.cameraTimerBtn = cameraTimerBtn;
    this.cameraTimerBtnImg = cameraTimerBtnImg;
    this.headerArea = headerArea;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Implementations store the activity and queue a rebind; a null argument removes the click
   * listeners on the next pass.
   */
  public abstract void setActivity(@Nullable CameraActivity activity);

  @Nullable
  public CameraActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_camera into the given parent. attachToRoot works as it does in
    // LayoutInflater, and the result is the binding for the inflated root.
    return ViewDataBinding.<CameraLayoutBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view is left detached.
    return ViewDataBinding.<CameraLayoutBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static CameraLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated activity_camera layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to CameraLayoutBinding; the binding is looked up or created for the given
    // view and layout id.
    return (CameraLayoutBinding)bind(component, view, R.layout.activity_camera);
  }
}
