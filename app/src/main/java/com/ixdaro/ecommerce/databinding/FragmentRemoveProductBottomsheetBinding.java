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

public abstract class FragmentRemoveProductBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToWishlist;

  @NonNull
  public final android.widget.Button btnRemoveProduct;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.TextView txtAreYouSure;

  @NonNull
  public final android.widget.TextView txtRemoveProductTitle;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutRemoveProductItemBinding productLayout;

  protected FragmentRemoveProductBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddToWishlist,
      android.widget.Button btnRemoveProduct,
      android.widget.ImageView imgClose,
      android.widget.TextView txtAreYouSure,
      android.widget.TextView txtRemoveProductTitle,
      com.ixdaro.ecommerce.databinding.LayoutRemoveProductItemBinding productLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productLayout = productLayout;
    this.btnAddToWishlist = btnAddToWishlist;
    this.btnRemoveProduct = btnRemoveProduct;
    this.imgClose = imgClose;
    this.txtAreYouSure = txtAreYouSure;
    this.txtRemoveProductTitle = txtRemoveProductTitle;
  }

  @NonNull
  public static FragmentRemoveProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_remove_product_bottomsheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveProductBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_remove_product_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoveProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_remove_product_bottomsheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRemoveProductBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveProductBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_remove_product_bottomsheet, null, false, component);
  }

  public static FragmentRemoveProductBottomsheetBinding bind(@NonNull View view) {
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
  public static FragmentRemoveProductBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoveProductBottomsheetBinding)bind(component, view, R.layout.fragment_remove_product_bottomsheet);
  }
}
