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

public abstract class ItemComboChildProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView childProductDescription;

  @NonNull
  public final android.widget.ImageView childProductImage;

  @NonNull
  public final android.view.View parent;

  @NonNull
  public final android.widget.TextView tvChildProductMRP;

  @NonNull
  public final android.widget.TextView tvChildProductName;

  @NonNull
  public final android.widget.TextView tvChildProductOfferedPrice;

  protected ItemComboChildProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView childProductDescription,
      android.widget.ImageView childProductImage,
      android.view.View parent,
      android.widget.TextView tvChildProductMRP,
      android.widget.TextView tvChildProductName,
      android.widget.TextView tvChildProductOfferedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childProductDescription = childProductDescription;
    this.childProductImage = childProductImage;
    this.parent = parent;
    this.tvChildProductMRP = tvChildProductMRP;
    this.tvChildProductName = tvChildProductName;
    this.tvChildProductOfferedPrice = tvChildProductOfferedPrice;
  }

  @NonNull
  public static ItemComboChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_combo_child_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemComboChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComboChildProductBinding>inflateInternal(inflater, R.layout.item_combo_child_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComboChildProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_combo_child_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemComboChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemComboChildProductBinding>inflateInternal(inflater, R.layout.item_combo_child_product, null, false, component);
  }

  public static ItemComboChildProductBinding bind(@NonNull View view) {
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
  public static ItemComboChildProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemComboChildProductBinding)bind(component, view, R.layout.item_combo_child_product);
  }
}
