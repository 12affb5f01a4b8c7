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

public abstract class LayoutOtpG3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView otpTimerText;

  @NonNull
  public final android.widget.TextView resendOtpText;

  @NonNull
  public final android.widget.EditText etOtp1;

  @NonNull
  public final android.widget.EditText etOtp2;

  @NonNull
  public final android.widget.EditText etOtp3;

  @NonNull
  public final android.widget.EditText etOtp4;

  @NonNull
  public final android.widget.Button btnVerify;

  @NonNull
  public final android.widget.TextView tvEnterOtpTitle;

  protected LayoutOtpG3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView otpTimerText,
      android.widget.TextView resendOtpText,
      android.widget.EditText etOtp1,
      android.widget.EditText etOtp2,
      android.widget.EditText etOtp3,
      android.widget.EditText etOtp4,
      android.widget.Button btnVerify,
      android.widget.TextView tvEnterOtpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.btnVerify = btnVerify;
    this.tvEnterOtpTitle = tvEnterOtpTitle;
    this.otpTimerText = otpTimerText;
    this.resendOtpText = resendOtpText;
  }

  @NonNull
  public static LayoutOtpG3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_otp_g3, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutOtpG3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpG3Binding>inflateInternal(inflater, R.layout.layout_otp_g3, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtpG3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_otp_g3, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutOtpG3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpG3Binding>inflateInternal(inflater, R.layout.layout_otp_g3, null, false, component);
  }

  public static LayoutOtpG3Binding bind(@NonNull View view) {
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
  public static LayoutOtpG3Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOtpG3Binding)bind(component, view, R.layout.layout_otp_g3);
  }
}
