/*
 * Binds the fragment_channel_pick layout and gives typed access to its title views, two
 * LinearLayout rows, a plain View chnPickEmpty, and four numbered view groups (chnPickItem,
 * ivChnPickItem and tvChnPickItemNm, 1 to 4). Four ChannelPick variables and one
 * ChannelPickFragment are supplied through separate abstract setters. Any subset can be set in any
 * order, and each setter accepts null. The static factories pass the layout id to ViewDataBinding,
 * which builds the concrete binding, and the constructor stores every view reference once.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.dto.ChannelPick;
import com.alvobex.handset.ui.channelpick.ChannelPickFragment;

public abstract class ChannelPickBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout chnPickArea1;

  @NonNull
  public final LinearLayout chnPickArea2;

  /**
   * Declared as a plain View, not a ViewGroup or TextView, so only general View operations such as
   * visibility work on it without a cast.
   */
  @NonNull
  public final View chnPickEmpty;

  @NonNull
  public final ConstraintLayout chnPickItem1;

  @NonNull
  public final ConstraintLayout chnPickItem2;

  @NonNull
  public final ConstraintLayout chnPickItem3;

  @NonNull
  public final ConstraintLayout chnPickItem4;

  @NonNull
  public final ConstraintLayout chnPickTitleArea;

  /**
   * The four iv-prefixed fields are typed ConstraintLayout, not ImageView, so ImageView methods
   * are not available on them.
   */
  @NonNull
  public final ConstraintLayout ivChnPickItem1;

  @NonNull
  public final ConstraintLayout ivChnPickItem2;

  @NonNull
  public final ConstraintLayout ivChnPickItem3;

  @NonNull
  public final ConstraintLayout ivChnPickItem4;

  @NonNull
  public final TextView tvChnPickItemNm1;

  @NonNull
  public final TextView tvChnPickItemNm2;

  @NonNull
  public final TextView tvChnPickItemNm3;

  @NonNull
  public final TextView tvChnPickItemNm4;

  @NonNull
  public final TextView tvChnPickTitle;

  /**
   * Each of the four item fields is read back by its own getter. A field stays null until the
   * implementing subclass stores a value in it.
   */
  protected ChannelPick mItem1;

  protected ChannelPick mItem2;

  protected ChannelPick mItem3;

  protected ChannelPick mItem4;

  protected ChannelPickFragment mFragment;

  protected ChannelPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chnPickArea1, LinearLayout chnPickArea2, View chnPickEmpty,
      ConstraintLayout chnPickItem1, ConstraintLayout chnPickItem2, ConstraintLayout chnPickItem3,
      ConstraintLayout chnPickItem4, ConstraintLayout chnPickTitleArea,
      ConstraintLayout ivChnPickItem1, ConstraintLayout ivChnPickItem2,
      ConstraintLayout ivChnPickItem3, ConstraintLayout ivChnPickItem4, TextView tvChnPickItemNm1,
      TextView tvChnPickItemNm2, TextView tvChnPickItemNm3, TextView tvChnPickItemNm4,
      TextView tvChnPickTitle) {
    // The base is set up first. The seventeen view references that follow are final, so a binding
    // never switches to a different view after it is constructed.
    super(_bindingComponent, _root, _localFieldCount);
    this.chnPickArea1 = chnPickArea1;
    this.chnPickArea2 = chnPickArea2;
    this.chnPickEmpty = chnPickEmpty;
    this.chnPickItem1 = chnPickItem1;
    this.chnPickItem2 = chnPickItem2;
    this.chnPickItem3 = chnPickItem3;
    this.chnPickItem4 = chnPickItem4;
    this.chnPickTitleArea = chnPickTitleArea;
    this.ivChnPickItem1 = ivChnPickItem1;
    this.ivChnPickItem2 = ivChnPickItem2;
    this.ivChnPickItem3 = ivChnPickItem3;
    this.ivChnPickItem4 = ivChnPickItem4;
    this.tvChnPickItemNm1 = tvChnPickItemNm1;
    this.tvChnPickItemNm2 = tvChnPickItemNm2;
    this.tvChnPickItemNm3 = tvChnPickItemNm3;
    this.tvChnPickItemNm4 = tvChnPickItemNm4;
    this.tvChnPickTitle = tvChnPickTitle;
  }

  /**
   * The numbered setters are independent, and this class links none of them. Setting item2
   * declares nothing about item1, item3 or item4, and view refresh is left to the implementing
   * subclass.
   */
  public abstract void setItem1(@Nullable ChannelPick item1);

  @Nullable
  public ChannelPick getItem1() {
    return mItem1;
  }

  public abstract void setItem2(@Nullable ChannelPick item2);

  @Nullable
  public ChannelPick getItem2() {
    return mItem2;
  }

  public abstract void setItem3(@Nullable ChannelPick item3);

  @Nullable
  public ChannelPick getItem3() {
    return mItem3;
  }

  public abstract void setItem4(@Nullable ChannelPick item4);

  @Nullable
  public ChannelPick getItem4() {
    return mItem4;
  }

  /**
   * Abstract like the item setters; null is accepted.
   */
  public abstract void setFragment(@Nullable ChannelPickFragment fragment);

  @Nullable
  public ChannelPickFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ChannelPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, container, false) becomes inflate(inflater, container, false,
    // default component), then inflateInternal with R.layout.fragment_channel_pick. The
    // container's layout parameters can apply while the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // R.layout.fragment_channel_pick is the layout resource id of this binding
  @NonNull
  @Deprecated
  public static ChannelPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelPickBinding>inflateInternal(inflater, R.layout.fragment_channel_pick, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChannelPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and no attachment.
    return ViewDataBinding.<ChannelPickBinding>inflateInternal(inflater, R.layout.fragment_channel_pick, null, false, component);
  }

  public static ChannelPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelPickBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base-class bind. The id passed is fragment_channel_pick, so the view
    // is expected to be the root of that layout.
    return (ChannelPickBinding) ViewDataBinding.bind(component, view, R.layout.fragment_channel_pick);
  }
}
