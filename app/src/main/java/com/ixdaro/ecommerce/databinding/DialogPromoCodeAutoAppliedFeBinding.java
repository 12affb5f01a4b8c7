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

public abstract class DialogPromoCodeAutoAppliedFeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView couponAppliedText;

  @NonNull
  public final android.widget.TextView tvAdditionalText;

  @NonNull
  public final android.widget.TextView thanksText;

  @NonNull
  public final android.widget.TextView tvYouSaved;

  @NonNull
  public final android.widget.TextView tvPayInsteadOf;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected DialogPromoCodeAutoAppliedFeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView couponAppliedText,
      android.widget.TextView tvAdditionalText,
      android.widget.TextView thanksText,
      android.widget.TextView tvYouSaved,
      android.widget.TextView tvPayInsteadOf,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponAppliedText = couponAppliedText;
    this.tvAdditionalText = tvAdditionalText;
    this.thanksText = thanksText;
    this.tvYouSaved = tvYouSaved;
    this.tvPayInsteadOf = tvPayInsteadOf;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogPromoCodeAutoAppliedFeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_promo_code_auto_applied_fe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPromoCodeAutoAppliedFeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPromoCodeAutoAppliedFeBinding>inflateInternal(inflater, R.layout.dialog_promo_code_auto_applied_fe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromoCodeAutoAppliedFeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_promo_code_auto_applied_fe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPromoCodeAutoAppliedFeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPromoCodeAutoAppliedFeBinding>inflateInternal(inflater, R.layout.dialog_promo_code_auto_applied_fe, null, false, component);
  }

  public static DialogPromoCodeAutoAppliedFeBinding bind(@NonNull View view) {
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
  public static DialogPromoCodeAutoAppliedFeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPromoCodeAutoAppliedFeBinding)bind(component, view, R.layout.dialog_promo_code_auto_applied_fe);
  }
}
