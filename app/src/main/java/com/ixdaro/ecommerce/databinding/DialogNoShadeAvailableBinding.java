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

public abstract class DialogNoShadeAvailableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnClose;

  @NonNull
  public final android.view.View closeDialog;

  @NonNull
  public final android.widget.TextView noShadeDescription;

  @NonNull
  public final android.widget.TextView noShadeHeader;

  @NonNull
  public final android.widget.TextView tvNoShade;

  protected DialogNoShadeAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnClose,
      android.view.View closeDialog,
      android.widget.TextView noShadeDescription,
      android.widget.TextView noShadeHeader,
      android.widget.TextView tvNoShade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.closeDialog = closeDialog;
    this.noShadeDescription = noShadeDescription;
    this.noShadeHeader = noShadeHeader;
    this.tvNoShade = tvNoShade;
  }

  @NonNull
  public static DialogNoShadeAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_no_shade_available, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogNoShadeAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoShadeAvailableBinding>inflateInternal(inflater, R.layout.dialog_no_shade_available, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoShadeAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_no_shade_available, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogNoShadeAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNoShadeAvailableBinding>inflateInternal(inflater, R.layout.dialog_no_shade_available, null, false, component);
  }

  public static DialogNoShadeAvailableBinding bind(@NonNull View view) {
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
  public static DialogNoShadeAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNoShadeAvailableBinding)bind(component, view, R.layout.dialog_no_shade_available);
  }
}
