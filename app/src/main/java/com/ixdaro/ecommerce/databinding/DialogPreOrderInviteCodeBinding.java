package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogPreOrderInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRequestInviteCode;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText tieInviteCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText tieMobileNumber;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilInviteCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilMobileNumber;

  @NonNull
  public final android.widget.TextView tvDontInviteCode;

  @NonNull
  public final android.widget.TextView tvOr;

  @NonNull
  public final android.widget.TextView tvPleaseEnterInviteCode;

  protected DialogPreOrderInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRequestInviteCode,
      android.widget.Button btnSubmit,
      com.google.android.material.textfield.TextInputEditText tieInviteCode,
      com.google.android.material.textfield.TextInputEditText tieMobileNumber,
      com.google.android.material.textfield.TextInputLayout tilInviteCode,
      com.google.android.material.textfield.TextInputLayout tilMobileNumber,
      android.widget.TextView tvDontInviteCode,
      android.widget.TextView tvOr,
      android.widget.TextView tvPleaseEnterInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequestInviteCode = btnRequestInviteCode;
    this.btnSubmit = btnSubmit;
    this.tieInviteCode = tieInviteCode;
    this.tieMobileNumber = tieMobileNumber;
    this.tilInviteCode = tilInviteCode;
    this.tilMobileNumber = tilMobileNumber;
    this.tvDontInviteCode = tvDontInviteCode;
    this.tvOr = tvOr;
    this.tvPleaseEnterInviteCode = tvPleaseEnterInviteCode;
  }

  @NonNull
  public static DialogPreOrderInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pre_order_invite_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPreOrderInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreOrderInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_pre_order_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreOrderInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pre_order_invite_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPreOrderInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPreOrderInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_pre_order_invite_code, null, false, component);
  }

  public static DialogPreOrderInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPreOrderInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPreOrderInviteCodeBinding)bind(component, view, R.layout.dialog_pre_order_invite_code);
  }
}
