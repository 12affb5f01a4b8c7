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

public abstract class FragmentProductDetailsParentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.Button btnNotify;

  @NonNull
  public final android.widget.Button btnViewShades;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  protected FragmentProductDetailsParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddToBag,
      android.widget.Button btnNotify,
      android.widget.Button btnViewShades,
      android.widget.LinearLayout llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBag = btnAddToBag;
    this.btnNotify = btnNotify;
    this.btnViewShades = btnViewShades;
    this.llBottom = llBottom;
  }

  @NonNull
  public static FragmentProductDetailsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_parent, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProductDetailsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsParentBinding>inflateInternal(inflater, R.layout.fragment_product_details_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_parent, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProductDetailsParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsParentBinding>inflateInternal(inflater, R.layout.fragment_product_details_parent, null, false, component);
  }

  public static FragmentProductDetailsParentBinding bind(@NonNull View view) {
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
  public static FragmentProductDetailsParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductDetailsParentBinding)bind(component, view, R.layout.fragment_product_details_parent);
  }
}
