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

public abstract class BannerImageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvBannerImage;

  @NonNull
  public final android.widget.FrameLayout flBannerSelector;

  @NonNull
  public final android.widget.ImageView ivBanner;

  @NonNull
  public final android.widget.ImageView ivVideoIcon;

  protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvBannerImage,
      android.widget.FrameLayout flBannerSelector,
      android.widget.ImageView ivBanner,
      android.widget.ImageView ivVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBannerImage = cvBannerImage;
    this.flBannerSelector = flBannerSelector;
    this.ivBanner = ivBanner;
    this.ivVideoIcon = ivVideoIcon;
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.banner_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerImageBinding>inflateInternal(inflater, R.layout.banner_image, root, attachToRoot, component);
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.banner_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerImageBinding>inflateInternal(inflater, R.layout.banner_image, null, false, component);
  }

  public static BannerImageBinding bind(@NonNull View view) {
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
  public static BannerImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerImageBinding)bind(component, view, R.layout.banner_image);
  }
}
