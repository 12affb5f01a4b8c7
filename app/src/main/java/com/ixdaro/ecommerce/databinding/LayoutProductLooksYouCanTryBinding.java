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

public abstract class LayoutProductLooksYouCanTryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductLooks;

  @NonNull
  public final android.widget.TextView tvProductLooksHeader;

  protected LayoutProductLooksYouCanTryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView rvProductLooks,
      android.widget.TextView tvProductLooksHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvProductLooks = rvProductLooks;
    this.tvProductLooksHeader = tvProductLooksHeader;
  }

  @NonNull
  public static LayoutProductLooksYouCanTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_looks_you_can_try, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductLooksYouCanTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductLooksYouCanTryBinding>inflateInternal(inflater, R.layout.layout_product_looks_you_can_try, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductLooksYouCanTryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_looks_you_can_try, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductLooksYouCanTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductLooksYouCanTryBinding>inflateInternal(inflater, R.layout.layout_product_looks_you_can_try, null, false, component);
  }

  public static LayoutProductLooksYouCanTryBinding bind(@NonNull View view) {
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
  public static LayoutProductLooksYouCanTryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductLooksYouCanTryBinding)bind(component, view, R.layout.layout_product_looks_you_can_try);
  }
}
