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

public abstract class LayoutLookbookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutProductLookbookDetailsDescriptionBinding descriptionBinding;

  @NonNull
  public final android.view.View lookbookDetails;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding looksBinding;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ItemMultipleVideosBinding multipleVideosBinding;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shopThisLookRecyclerView;

  protected LayoutLookbookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.LayoutProductLookbookDetailsDescriptionBinding descriptionBinding,
      android.view.View lookbookDetails,
      com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding looksBinding,
      com.ixdaro.ecommerce.databinding.ItemMultipleVideosBinding multipleVideosBinding,
      androidx.recyclerview.widget.RecyclerView shopThisLookRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionBinding = descriptionBinding;
    this.lookbookDetails = lookbookDetails;
    this.looksBinding = looksBinding;
    this.multipleVideosBinding = multipleVideosBinding;
    this.shopThisLookRecyclerView = shopThisLookRecyclerView;
  }

  @NonNull
  public static LayoutLookbookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_lookbook_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLookbookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLookbookDetailsBinding>inflateInternal(inflater, R.layout.layout_lookbook_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLookbookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_lookbook_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutLookbookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLookbookDetailsBinding>inflateInternal(inflater, R.layout.layout_lookbook_details, null, false, component);
  }

  public static LayoutLookbookDetailsBinding bind(@NonNull View view) {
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
  public static LayoutLookbookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLookbookDetailsBinding)bind(component, view, R.layout.layout_lookbook_details);
  }
}
