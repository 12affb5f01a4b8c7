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

public abstract class ItemProductAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressDetailsText;

  @NonNull
  public final android.widget.TextView addressEmailText;

  @NonNull
  public final android.widget.TextView addressLandmarkText;

  @NonNull
  public final android.widget.TextView addressNameText;

  @NonNull
  public final android.widget.TextView addressPhone;

  @NonNull
  public final android.widget.TextView deleteAddress;

  @NonNull
  public final android.widget.TextView editAddressButton;

  @NonNull
  public final android.widget.TextView tvDefaultAddress;

  protected ItemProductAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addressDetailsText,
      android.widget.TextView addressEmailText,
      android.widget.TextView addressLandmarkText,
      android.widget.TextView addressNameText,
      android.widget.TextView addressPhone,
      android.widget.TextView deleteAddress,
      android.widget.TextView editAddressButton,
      android.widget.TextView tvDefaultAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetailsText = addressDetailsText;
    this.addressEmailText = addressEmailText;
    this.addressLandmarkText = addressLandmarkText;
    this.addressNameText = addressNameText;
    this.addressPhone = addressPhone;
    this.deleteAddress = deleteAddress;
    this.editAddressButton = editAddressButton;
    this.tvDefaultAddress = tvDefaultAddress;
  }

  @NonNull
  public static ItemProductAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductAddressBinding>inflateInternal(inflater, R.layout.item_product_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductAddressBinding>inflateInternal(inflater, R.layout.item_product_address, null, false, component);
  }

  public static ItemProductAddressBinding bind(@NonNull View view) {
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
  public static ItemProductAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductAddressBinding)bind(component, view, R.layout.item_product_address);
  }
}
