/*
 * Exposes typed references for the OTP verification screen: three included OTP layout bindings,
 * the root RelativeLayout, and text views for the mobile number and OTP message. A subclass passes
 * them positionally to the protected constructor. The included bindings differ in type, but the
 * two TextView arguments do not, so swapping those still compiles.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOtpG3Binding otpG3Layout;

  @NonNull
  public final LayoutOtpG3RegistrationBinding otpG3RegistrationLayout;

  @NonNull
  public final LayoutOtpBinding otpLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView mobileNumberTextView;

  @NonNull
  public final TextView otpMessageTextView;

  protected FragmentVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOtpG3Binding otpG3Layout, LayoutOtpG3RegistrationBinding otpG3RegistrationLayout,
      LayoutOtpBinding otpLayout, RelativeLayout parentRl, ScrollView scrollView,
      TextView tvMobileNumber, TextView tvOtpMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpG3Layout = otpG3Layout;
    this.otpG3RegistrationLayout = otpG3RegistrationLayout;
    this.otpLayout = otpLayout;
    // The parameter parentRl is stored under the field name rootLayout.
    this.rootLayout = parentRl;
    this.mobileNumberTextView = tvMobileNumber;
    this.otpMessageTextView = tvOtpMessage;
  }
}
