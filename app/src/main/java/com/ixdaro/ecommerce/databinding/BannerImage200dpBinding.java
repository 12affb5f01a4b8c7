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

public abstract class BannerImage200dpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flBannerSelector;

  @NonNull
  public final android.widget.ImageView ivBanner;

  @NonNull
  public final android.widget.ImageView ivVideoIcon;

  protected BannerImage200dpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flBannerSelector,
      android.widget.ImageView ivBanner,
      android.widget.ImageView ivVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBannerSelector = flBannerSelector;
    this.ivBanner = ivBanner;
    this.ivVideoIcon = ivVideoIcon;
  }

  @NonNull
  public static BannerImage200dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.banner_image_200dp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BannerImage200dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerImage200dpBinding>inflateInternal(inflater, R.layout.banner_image_200dp, root, attachToRoot, component);
  }

  @NonNull
  public static BannerImage200dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.banner_image_200dp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BannerImage200dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerImage200dpBinding>inflateInternal(inflater, R.layout.banner_image_200dp, null, false, component);
  }

  public static BannerImage200dpBinding bind(@NonNull View view) {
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
  public static BannerImage200dpBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerImage200dpBinding)bind(component, view, R.layout.banner_image_200dp);
  }
}
