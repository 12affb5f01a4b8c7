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

public abstract class LayoutOtpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button confirmOtpButton;

  @NonNull
  public final android.widget.TextView enterOtpText;

  @NonNull
  public final android.widget.EditText otpFourEdit;

  @NonNull
  public final android.widget.TextView otpNotReceivedText;

  @NonNull
  public final android.widget.EditText otpOneEdit;

  @NonNull
  public final android.widget.EditText otpThreeEdit;

  @NonNull
  public final android.widget.EditText otpTwoEdit;

  @NonNull
  public final android.widget.TextView resendOtpText;

  protected LayoutOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button confirmOtpButton,
      android.widget.TextView enterOtpText,
      android.widget.EditText otpFourEdit,
      android.widget.TextView otpNotReceivedText,
      android.widget.EditText otpOneEdit,
      android.widget.EditText otpThreeEdit,
      android.widget.EditText otpTwoEdit,
      android.widget.TextView resendOtpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmOtpButton = confirmOtpButton;
    this.enterOtpText = enterOtpText;
    this.otpFourEdit = otpFourEdit;
    this.otpNotReceivedText = otpNotReceivedText;
    this.otpOneEdit = otpOneEdit;
    this.otpThreeEdit = otpThreeEdit;
    this.otpTwoEdit = otpTwoEdit;
    this.resendOtpText = resendOtpText;
  }

  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_otp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpBinding>inflateInternal(inflater, R.layout.layout_otp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_otp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpBinding>inflateInternal(inflater, R.layout.layout_otp, null, false, component);
  }

  public static LayoutOtpBinding bind(@NonNull View view) {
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
  public static LayoutOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOtpBinding)bind(component, view, R.layout.layout_otp);
  }
}
