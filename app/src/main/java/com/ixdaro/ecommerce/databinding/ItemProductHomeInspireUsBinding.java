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

public abstract class ItemProductHomeInspireUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button shareLookButton;

  @NonNull
  public final android.widget.Button shopThisLookButton;

  @NonNull
  public final android.widget.TextView tvLabelUserLook;

  @NonNull
  public final android.widget.ImageView ivUserLooks;

  @NonNull
  public final android.widget.TextView tvLooksName;

  @NonNull
  public final android.widget.TextView tvLooksDescription;

  protected ItemProductHomeInspireUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button shareLookButton,
      android.widget.Button shopThisLookButton,
      android.widget.TextView tvLabelUserLook,
      android.widget.ImageView ivUserLooks,
      android.widget.TextView tvLooksName,
      android.widget.TextView tvLooksDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserLooks = ivUserLooks;
    this.tvLooksName = tvLooksName;
    this.tvLooksDescription = tvLooksDescription;
    this.shareLookButton = shareLookButton;
    this.shopThisLookButton = shopThisLookButton;
    this.tvLabelUserLook = tvLabelUserLook;
  }

  @NonNull
  public static ItemProductHomeInspireUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_home_inspire_us, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductHomeInspireUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductHomeInspireUsBinding>inflateInternal(inflater, R.layout.item_product_home_inspire_us, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductHomeInspireUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_home_inspire_us, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductHomeInspireUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductHomeInspireUsBinding>inflateInternal(inflater, R.layout.item_product_home_inspire_us, null, false, component);
  }

  public static ItemProductHomeInspireUsBinding bind(@NonNull View view) {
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
  public static ItemProductHomeInspireUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductHomeInspireUsBinding)bind(component, view, R.layout.item_product_home_inspire_us);
  }
}
