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

public abstract class DialogPreOrderOutOfStockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final android.widget.EditText inputEditText;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.TextView firstText;

  protected DialogPreOrderOutOfStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button,
      com.google.android.material.textfield.TextInputLayout inputLayout,
      android.widget.EditText inputEditText,
      android.widget.TextView secondText,
      android.widget.TextView firstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.secondText = secondText;
    this.firstText = firstText;
  }

  @NonNull
  public static DialogPreOrderOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pre_order_out_of_stock, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPreOrderOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreOrderOutOfStockBinding>inflateInternal(inflater, R.layout.dialog_pre_order_out_of_stock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreOrderOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_pre_order_out_of_stock, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPreOrderOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPreOrderOutOfStockBinding>inflateInternal(inflater, R.layout.dialog_pre_order_out_of_stock, null, false, component);
  }

  public static DialogPreOrderOutOfStockBinding bind(@NonNull View view) {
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
  public static DialogPreOrderOutOfStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPreOrderOutOfStockBinding)bind(component, view, R.layout.dialog_pre_order_out_of_stock);
  }
}
