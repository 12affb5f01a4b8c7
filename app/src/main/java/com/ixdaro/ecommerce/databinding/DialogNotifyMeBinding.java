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

public abstract class DialogNotifyMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInputEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final android.widget.TextView notifyMeText;

  @NonNull
  public final android.widget.TextView submitText;

  protected DialogNotifyMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelText,
      com.google.android.material.textfield.TextInputEditText emailInputEditText,
      com.google.android.material.textfield.TextInputLayout emailInputLayout,
      android.widget.TextView notifyMeText,
      android.widget.TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.notifyMeText = notifyMeText;
    this.submitText = submitText;
  }

  @NonNull
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_notify_me, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyMeBinding>inflateInternal(inflater, R.layout.dialog_notify_me, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_notify_me, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyMeBinding>inflateInternal(inflater, R.layout.dialog_notify_me, null, false, component);
  }

  public static DialogNotifyMeBinding bind(@NonNull View view) {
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
  public static DialogNotifyMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotifyMeBinding)bind(component, view, R.layout.dialog_notify_me);
  }
}
