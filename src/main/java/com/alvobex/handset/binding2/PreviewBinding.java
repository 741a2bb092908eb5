/*
 * Binds the fragment_beauty_prv_banner layout to a PrivateBanner data object and to the
 * PrivateBannerFragment. The banner ImageView, the title area and two text views are kept in final
 * fields. The two bindable variables, mData and mFragment, are set through abstract setters that a
 * concrete subclass implements, and the getters read them back. Inflation and binding pass through
 * ViewDataBinding with that layout id.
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
import com.alvobex.handset.dto.PrivateBanner;
import com.alvobex.handset.privatebanner.PrivateBannerFragment;

/**
 * Binding for layout fragment_beauty_prv_banner. It shows a PrivateBanner's image and texts, with the fragment
 * available to the layout.
 */
public abstract class PreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prvBanner;

  @NonNull
  public final ConstraintLayout prvTitleArea;

  @NonNull
  public final TextView tvPrvSubtitle;

  @NonNull
  public final TextView tvPrvTitle;

  /**
   * Null until setData is called; getData returns whatever was last set, including null.
   */
  @Bindable
  protected PrivateBanner mData;

  @Bindable
  protected PrivateBannerFragment mFragment;

  /**
   * The four views are resolved from _root before construction and assigned once, after the
   * required super call.
   */
  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prvBanner, ConstraintLayout prvTitleArea, TextView tvPrvSubtitle,
      TextView tvPrvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prvBanner = prvBanner;
    this.prvTitleArea = prvTitleArea;
    this.tvPrvSubtitle = tvPrvSubtitle;
    this.tvPrvTitle = tvPrvTitle;
  }

  public abstract void setData(PrivateBanner data);

  public abstract void setFragment(PrivateBannerFragment fragment);

  @Nullable
  public PrivateBanner getData() {
    return mData;
  }

  @Nullable
  public PrivateBannerFragment getFragment() {
    return mFragment;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the view tree with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_beauty_prv_banner layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_prv_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beauty_prv_banner, null, false, component);
  }

  /**
   * Looks the binding up by the fragment_beauty_prv_banner id and casts it to PreviewBinding.
   */
  @Nullable
  @Deprecated
  public static PreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewBinding)bind(component, view, R.layout.fragment_beauty_prv_banner);
  }
}
