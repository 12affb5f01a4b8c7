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

public abstract class LayoutNoProductSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutEmptySearchImageBinding emptySearchImageBinding;

  @NonNull
  public final android.widget.TextView noOfProductsText;

  @NonNull
  public final android.widget.TextView queryText;

  protected LayoutNoProductSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.LayoutEmptySearchImageBinding emptySearchImageBinding,
      android.widget.TextView noOfProductsText,
      android.widget.TextView queryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySearchImageBinding = emptySearchImageBinding;
    this.noOfProductsText = noOfProductsText;
    this.queryText = queryText;
  }

  @NonNull
  public static LayoutNoProductSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_no_product_search_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNoProductSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoProductSearchResultBinding>inflateInternal(inflater, R.layout.layout_no_product_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_no_product_search_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNoProductSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoProductSearchResultBinding>inflateInternal(inflater, R.layout.layout_no_product_search_result, null, false, component);
  }

  public static LayoutNoProductSearchResultBinding bind(@NonNull View view) {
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
  public static LayoutNoProductSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoProductSearchResultBinding)bind(component, view, R.layout.layout_no_product_search_result);
  }
}
