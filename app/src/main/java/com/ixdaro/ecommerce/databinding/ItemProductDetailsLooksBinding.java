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

public abstract class ItemProductDetailsLooksBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView lookNameText;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView looksImage;

  protected ItemProductDetailsLooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      android.widget.TextView lookNameText,
      android.widget.TextView title,
      android.widget.ImageView looksImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.looksImage = looksImage;
    this.description = description;
    this.lookNameText = lookNameText;
    this.title = title;
  }

  @NonNull
  public static ItemProductDetailsLooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_details_looks, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailsLooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailsLooksBinding>inflateInternal(inflater, R.layout.item_product_details_looks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDetailsLooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_details_looks, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailsLooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailsLooksBinding>inflateInternal(inflater, R.layout.item_product_details_looks, null, false, component);
  }

  public static ItemProductDetailsLooksBinding bind(@NonNull View view) {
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
  public static ItemProductDetailsLooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductDetailsLooksBinding)bind(component, view, R.layout.item_product_details_looks);
  }
}
