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

public abstract class NewAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstLineText;

  @NonNull
  public final android.widget.TextView fourthLineText;

  @NonNull
  public final android.widget.TextView secondLineText;

  @NonNull
  public final android.widget.TextView thirdLineText;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvEmailAddress;

  @NonNull
  public final android.widget.TextView tvPersonName;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  protected NewAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstLineText,
      android.widget.TextView fourthLineText,
      android.widget.TextView secondLineText,
      android.widget.TextView thirdLineText,
      android.widget.TextView tvAddress,
      android.widget.TextView tvEmailAddress,
      android.widget.TextView tvPersonName,
      android.widget.TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLineText = firstLineText;
    this.fourthLineText = fourthLineText;
    this.secondLineText = secondLineText;
    this.thirdLineText = thirdLineText;
    this.tvAddress = tvAddress;
    this.tvEmailAddress = tvEmailAddress;
    this.tvPersonName = tvPersonName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static NewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_address_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewAddressLayoutBinding>inflateInternal(inflater, R.layout.new_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_address_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewAddressLayoutBinding>inflateInternal(inflater, R.layout.new_address_layout, null, false, component);
  }

  public static NewAddressLayoutBinding bind(@NonNull View view) {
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
  public static NewAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewAddressLayoutBinding)bind(component, view, R.layout.new_address_layout);
  }
}
