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

public abstract class LayoutProductLookbookDetailsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView celebrityLookTextView;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ItemFaceNameCenterBinding itemFaceNameCenter;

  @NonNull
  public final android.widget.TextView lookbookStyleTextView;

  @NonNull
  public final android.widget.TextView tvLookbookDescription;

  @NonNull
  public final android.widget.TextView tvShopThisLookTitle;

  protected LayoutProductLookbookDetailsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView celebrityLookTextView,
      com.ixdaro.ecommerce.databinding.ItemFaceNameCenterBinding itemFaceNameCenter,
      android.widget.TextView lookbookStyleTextView,
      android.widget.TextView tvLookbookDescription,
      android.widget.TextView tvShopThisLookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebrityLookTextView = celebrityLookTextView;
    this.itemFaceNameCenter = itemFaceNameCenter;
    this.lookbookStyleTextView = lookbookStyleTextView;
    this.tvLookbookDescription = tvLookbookDescription;
    this.tvShopThisLookTitle = tvShopThisLookTitle;
  }

  @NonNull
  public static LayoutProductLookbookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_lookbook_details_description, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductLookbookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductLookbookDetailsDescriptionBinding>inflateInternal(inflater, R.layout.layout_product_lookbook_details_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductLookbookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_lookbook_details_description, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductLookbookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductLookbookDetailsDescriptionBinding>inflateInternal(inflater, R.layout.layout_product_lookbook_details_description, null, false, component);
  }

  public static LayoutProductLookbookDetailsDescriptionBinding bind(@NonNull View view) {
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
  public static LayoutProductLookbookDetailsDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductLookbookDetailsDescriptionBinding)bind(component, view, R.layout.layout_product_lookbook_details_description);
  }
}
