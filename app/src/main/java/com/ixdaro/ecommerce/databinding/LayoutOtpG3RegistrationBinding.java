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

public abstract class LayoutOtpG3RegistrationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnVerify;

  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etReferralCode;

  @NonNull
  public final android.widget.TextView tvClickHere;

  @NonNull
  public final android.widget.TextView tvEnterOtpTitle;

  @NonNull
  public final android.widget.TextView tvHaveRefCode;

  @NonNull
  public final android.widget.TextView tvOtpTimer1;

  @NonNull
  public final android.widget.TextView tvResendOtp1;

  @NonNull
  public final android.widget.TextView tvTimer;

  @NonNull
  public final android.widget.EditText etOtp1;

  @NonNull
  public final android.widget.EditText etOtp2;

  @NonNull
  public final android.widget.EditText etOtp3;

  @NonNull
  public final android.widget.EditText etOtp4;

  protected LayoutOtpG3RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnVerify,
      android.widget.EditText etEmail,
      android.widget.EditText etName,
      android.widget.EditText etReferralCode,
      android.widget.TextView tvClickHere,
      android.widget.TextView tvEnterOtpTitle,
      android.widget.TextView tvHaveRefCode,
      android.widget.TextView tvOtpTimer1,
      android.widget.TextView tvResendOtp1,
      android.widget.TextView tvTimer,
      android.widget.EditText etOtp1,
      android.widget.EditText etOtp2,
      android.widget.EditText etOtp3,
      android.widget.EditText etOtp4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.btnVerify = btnVerify;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etReferralCode = etReferralCode;
    this.tvClickHere = tvClickHere;
    this.tvEnterOtpTitle = tvEnterOtpTitle;
    this.tvHaveRefCode = tvHaveRefCode;
    this.tvOtpTimer1 = tvOtpTimer1;
    this.tvResendOtp1 = tvResendOtp1;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static LayoutOtpG3RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_otp_g3_registration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutOtpG3RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpG3RegistrationBinding>inflateInternal(inflater, R.layout.layout_otp_g3_registration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtpG3RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_otp_g3_registration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutOtpG3RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtpG3RegistrationBinding>inflateInternal(inflater, R.layout.layout_otp_g3_registration, null, false, component);
  }

  public static LayoutOtpG3RegistrationBinding bind(@NonNull View view) {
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
  public static LayoutOtpG3RegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOtpG3RegistrationBinding)bind(component, view, R.layout.layout_otp_g3_registration);
  }
}
