/*
 * Gives typed access to the twenty-one views of the activity_login layout and holds one
 * LoginActivity variable for its binding expressions. A concrete subclass finds the views in the
 * inflated tree, hands them to the protected constructor and implements setActivity. Callers get
 * an instance from inflate, which builds the tree, or from bind, which wraps an existing one.
 * Every short overload adds DataBindingUtil's default component and forwards to a deprecated
 * overload that holds the layout id.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.classes.login.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {
  public final ConstraintLayout loginBarcodeLayout;

  @NonNull
  public final ImageView loginButtonBarcode;

  @NonNull
  public final ImageView loginButtonClose;

  @NonNull
  public final Button loginButtonKakaoLogin;

  @NonNull
  public final Button loginButtonLogin;

  @NonNull
  public final TextView loginButtonPhoneLogin;

  @NonNull
  public final CheckBox loginCheckboxAutologin;

  @NonNull
  public final ConstraintLayout loginCloseLayout;

  @NonNull
  public final View loginKeyboardArea;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final RelativeLayout loginLayoutLink;

  @NonNull
  public final LinearLayout loginLayoutLogo;

  @NonNull
  public final LinearLayout loginLayoutMain;

  @NonNull
  public final TextView loginTextFindId;

  @NonNull
  public final TextView loginTextFindPass;

  @NonNull
  public final EditText loginTextId;

  @NonNull
  public final TextView loginTextJoinMember;

  @NonNull
  public final TextView loginTextKakaoLogin;

  @NonNull
  public final EditText loginTextPass;

  @NonNull
  public final View loginViewLine1;

  @NonNull
  public final View loginViewLine2;

  @Bindable
  protected LoginActivity mActivity;

  /**
   * Views arrive in field order, which is sorted by name. Several views share a type, such as the
   * two EditText fields or the five TextView fields, so swapping two of them still compiles but
   * binds the wrong view. Keep the argument order in step with the fields.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loginBarcodeLayout, ImageView loginButtonBarcode, ImageView loginButtonClose,
      Button loginButtonKakaoLogin, Button loginButtonLogin, TextView loginButtonPhoneLogin,
      CheckBox loginCheckboxAutologin, ConstraintLayout loginCloseLayout, View loginKeyboardArea,
      RelativeLayout loginLayout, RelativeLayout loginLayoutLink, LinearLayout loginLayoutLogo,
      LinearLayout loginLayoutMain, TextView loginTextFindId, TextView loginTextFindPass,
      EditText loginTextId, TextView loginTextJoinMember, TextView loginTextKakaoLogin,
      EditText loginTextPass, View loginViewLine1, View loginViewLine2) {
    // Records the root and the number of observable local fields the binding tracks before the
    // view fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBarcodeLayout = loginBarcodeLayout;
    this.loginButtonBarcode = loginButtonBarcode;
    this.loginButtonClose = loginButtonClose;
    this.loginButtonKakaoLogin = loginButtonKakaoLogin;
    this.loginButtonLogin = loginButtonLogin;
    this.loginButtonPhoneLogin = loginButtonPhoneLogin;
    this.loginCheckboxAutologin = loginCheckboxAutologin;
    this.loginCloseLayout = loginCloseLayout;
    this.loginKeyboardArea = loginKeyboardArea;
    this.loginLayout = loginLayout;
    this.loginLayoutLink = loginLayoutLink;
    this.loginLayoutLogo = loginLayoutLogo;
    this.loginLayoutMain = loginLayoutMain;
    this.loginTextFindId = loginTextFindId;
    this.loginTextFindPass = loginTextFindPass;
    this.loginTextId = loginTextId;
    this.loginTextJoinMember = loginTextJoinMember;
    this.loginTextKakaoLogin = loginTextKakaoLogin;
    this.loginTextPass = loginTextPass;
    this.loginViewLine1 = loginViewLine1;
    this.loginViewLine2 = loginViewLine2;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the activity_login root is built without container layout
    // params and is not attached anywhere.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, as LayoutInflater.inflate
    // does.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view built from activity_login; the cast assumes that layout maps to this
    // binding type.
    return (LoginBinding)bind(component, view, R.layout.activity_login);
  }
}
