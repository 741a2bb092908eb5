/*
 * Gives typed access to the activity_video_play_set screen, made up of header, back and OK areas,
 * title and notice texts, and three checkboxes, with a VideoPlaySetActivity as the only bindable
 * variable. inflate and bind resolve the layout id through ViewDataBinding, and the constructor
 * stores every view in a public final field before any setter can run. getActivity only reads
 * mActivity, and writing it is left to the implementing setActivity.
 */
package com.alvobex.handset.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.setting.VideoPlaySetActivity;

/**
 * Binding for R.layout.activity_video_play_set. It holds three checkboxes (vpsCbA, vpsCbN, vpsCbW) and the
 * activity variable set through setActivity.
 */
public abstract class VideoPlaySetBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout vpsBack;//뒤로가기

  @NonNull
  public final CheckBox vpsCbA;

  @NonNull
  public final CheckBox vpsCbN;

  @NonNull
  public final CheckBox vpsCbW;

  @NonNull
  public final ConstraintLayout vpsHeaderArea;//헤더

  @NonNull
  public final View vpsLine;

  @NonNull
  public final ConstraintLayout vpsMid;

  @NonNull
  public final TextView vpsNotice;

  @NonNull
  public final ConstraintLayout vpsOk;//완료버튼

  @NonNull
  public final TextView vpsSubtitle;

  @NonNull
  public final TextView vpsTitle;

  /**
   * Null until the implementing setActivity stores an activity. This class never assigns it.
   */
  protected VideoPlaySetActivity mActivity;

  /**
   * The three CheckBox parameters share one type, as do the TextViews. Passing them out of order
   * compiles but binds vpsCbA, vpsCbN and vpsCbW to the wrong boxes.
   */
  protected VideoPlaySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView3, ConstraintLayout vpsBack, CheckBox vpsCbA, CheckBox vpsCbN,
      CheckBox vpsCbW, ConstraintLayout vpsHeaderArea, View vpsLine, ConstraintLayout vpsMid,
      TextView vpsNotice, ConstraintLayout vpsOk, TextView vpsSubtitle, TextView vpsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
    this.vpsBack = vpsBack;
    this.vpsCbA = vpsCbA;
    this.vpsCbN = vpsCbN;
    this.vpsCbW = vpsCbW;
    this.vpsHeaderArea = vpsHeaderArea;
    this.vpsLine = vpsLine;
    this.vpsMid = vpsMid;
    this.vpsNotice = vpsNotice;
    this.vpsOk = vpsOk;
    this.vpsSubtitle = vpsSubtitle;
    this.vpsTitle = vpsTitle;
  }

  public abstract void setActivity(@Nullable VideoPlaySetActivity activity);

  @Nullable
  public VideoPlaySetActivity getActivity() {
    return mActivity;
  }

  /**
   * Forwards with the default component to the two-argument overload, which inflates with no
   * parent and attachToRoot false.
   */
  @NonNull
  public static VideoPlaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null, which is what DataBindingUtil.getDefaultComponent returns when no
   * default has been set. The generic inflateInternal result is returned without an explicit cast.
   */
  @NonNull
  @Deprecated
  public static VideoPlaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoPlaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false. Nothing attaches the returned root here, so
    // the caller must add it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play_set, null, false, component);
  }

  /**
   * The view must be the root of a activity_video_play_set layout, or the cast fails.
   */
  public static VideoPlaySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlaySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoPlaySetBinding) ViewDataBinding.bind(component, view, R.layout.activity_video_play_set);
  }
}
