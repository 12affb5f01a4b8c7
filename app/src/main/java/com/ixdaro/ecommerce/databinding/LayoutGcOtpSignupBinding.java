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

public abstract class LayoutGcOtpSignupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countdownGroup;

  @NonNull
  public final android.widget.EditText emailInput;

  @NonNull
  public final android.widget.EditText nameInput;

  @NonNull
  public final android.widget.TextView resendOtpGroup;

  @NonNull
  public final android.view.View signupFormGroup;

  @NonNull
  public final android.widget.EditText otpOneInput;

  @NonNull
  public final android.widget.EditText otpTwoInput;

  @NonNull
  public final android.widget.EditText otpThreeInput;

  @NonNull
  public final android.widget.EditText otpFourInput;

  @NonNull
  public final android.view.View whiteView;

  protected LayoutGcOtpSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView countdownGroup,
      android.widget.EditText emailInput,
      android.widget.EditText nameInput,
      android.widget.TextView resendOtpGroup,
      android.view.View signupFormGroup,
      android.widget.EditText otpOneInput,
      android.widget.EditText otpTwoInput,
      android.widget.EditText otpThreeInput,
      android.widget.EditText otpFourInput,
      android.view.View whiteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpOneInput = otpOneInput;
    this.otpTwoInput = otpTwoInput;
    this.otpThreeInput = otpThreeInput;
    this.otpFourInput = otpFourInput;
    this.whiteView = whiteView;
    this.countdownGroup = countdownGroup;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.resendOtpGroup = resendOtpGroup;
    this.signupFormGroup = signupFormGroup;
  }

  @NonNull
  public static LayoutGcOtpSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_gc_otp_signup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGcOtpSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGcOtpSignupBinding>inflateInternal(inflater, R.layout.layout_gc_otp_signup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGcOtpSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_gc_otp_signup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGcOtpSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGcOtpSignupBinding>inflateInternal(inflater, R.layout.layout_gc_otp_signup, null, false, component);
  }

  public static LayoutGcOtpSignupBinding bind(@NonNull View view) {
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
  public static LayoutGcOtpSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGcOtpSignupBinding)bind(component, view, R.layout.layout_gc_otp_signup);
  }
}
