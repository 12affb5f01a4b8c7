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

public abstract class ItemTextModuleGridOneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProducts;

  @NonNull
  public final android.view.View seperatorAboveRV;

  @NonNull
  public final android.view.View seperatorBelowRV;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.LinearLayout tvWidgetTitle;

  @NonNull
  public final android.widget.TextView txtViewAllProducts;

  protected ItemTextModuleGridOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView rvProducts,
      android.view.View seperatorAboveRV,
      android.view.View seperatorBelowRV,
      android.widget.TextView tvDescription,
      android.widget.LinearLayout tvWidgetTitle,
      android.widget.TextView txtViewAllProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvProducts = rvProducts;
    this.seperatorAboveRV = seperatorAboveRV;
    this.seperatorBelowRV = seperatorBelowRV;
    this.tvDescription = tvDescription;
    this.tvWidgetTitle = tvWidgetTitle;
    this.txtViewAllProducts = txtViewAllProducts;
  }

  @NonNull
  public static ItemTextModuleGridOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_module_grid_one, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextModuleGridOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextModuleGridOneBinding>inflateInternal(inflater, R.layout.item_text_module_grid_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextModuleGridOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_module_grid_one, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextModuleGridOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTextModuleGridOneBinding>inflateInternal(inflater, R.layout.item_text_module_grid_one, null, false, component);
  }

  public static ItemTextModuleGridOneBinding bind(@NonNull View view) {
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
  public static ItemTextModuleGridOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextModuleGridOneBinding)bind(component, view, R.layout.item_text_module_grid_one);
  }
}
