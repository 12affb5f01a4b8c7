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

public abstract class ItemFlashSaleStripHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View countDownCustomView;

  @NonNull
  public final android.widget.ImageView imgBg;

  @NonNull
  public final android.widget.TextView txtEndsIn;

  protected ItemFlashSaleStripHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View countDownCustomView,
      android.widget.ImageView imgBg,
      android.widget.TextView txtEndsIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownCustomView = countDownCustomView;
    this.imgBg = imgBg;
    this.txtEndsIn = txtEndsIn;
  }

  @NonNull
  public static ItemFlashSaleStripHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flash_sale_strip_horizontal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlashSaleStripHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlashSaleStripHorizontalBinding>inflateInternal(inflater, R.layout.item_flash_sale_strip_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlashSaleStripHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_flash_sale_strip_horizontal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFlashSaleStripHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFlashSaleStripHorizontalBinding>inflateInternal(inflater, R.layout.item_flash_sale_strip_horizontal, null, false, component);
  }

  public static ItemFlashSaleStripHorizontalBinding bind(@NonNull View view) {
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
  public static ItemFlashSaleStripHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFlashSaleStripHorizontalBinding)bind(component, view, R.layout.item_flash_sale_strip_horizontal);
  }
}
