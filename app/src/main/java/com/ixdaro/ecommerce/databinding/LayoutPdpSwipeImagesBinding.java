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

public abstract class LayoutPdpSwipeImagesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDownArrow;

  @NonNull
  public final android.widget.ImageView ivUpArrow;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBannersThumbs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBanners;

  protected LayoutPdpSwipeImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDownArrow,
      android.widget.ImageView ivUpArrow,
      androidx.recyclerview.widget.RecyclerView rvBannersThumbs,
      androidx.recyclerview.widget.RecyclerView rvBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBanners = rvBanners;
    this.ivDownArrow = ivDownArrow;
    this.ivUpArrow = ivUpArrow;
    this.rvBannersThumbs = rvBannersThumbs;
  }

  @NonNull
  public static LayoutPdpSwipeImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_pdp_swipe_images, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPdpSwipeImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPdpSwipeImagesBinding>inflateInternal(inflater, R.layout.layout_pdp_swipe_images, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPdpSwipeImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_pdp_swipe_images, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPdpSwipeImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPdpSwipeImagesBinding>inflateInternal(inflater, R.layout.layout_pdp_swipe_images, null, false, component);
  }

  public static LayoutPdpSwipeImagesBinding bind(@NonNull View view) {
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
  public static LayoutPdpSwipeImagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPdpSwipeImagesBinding)bind(component, view, R.layout.layout_pdp_swipe_images);
  }
}
