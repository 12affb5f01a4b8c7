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

public abstract class ItemBannerProductCorouselTwoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bannerBackground;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bannerProducts;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.Indicator indicator;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  protected ItemBannerProductCorouselTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerBackground,
      androidx.recyclerview.widget.RecyclerView bannerProducts,
      com.ixdaro.ecommerce.common.utility.Indicator indicator,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBackground = bannerBackground;
    this.bannerProducts = bannerProducts;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemBannerProductCorouselTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_banner_product_corousel_two, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBannerProductCorouselTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerProductCorouselTwoBinding>inflateInternal(inflater, R.layout.item_banner_product_corousel_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerProductCorouselTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_banner_product_corousel_two, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBannerProductCorouselTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerProductCorouselTwoBinding>inflateInternal(inflater, R.layout.item_banner_product_corousel_two, null, false, component);
  }

  public static ItemBannerProductCorouselTwoBinding bind(@NonNull View view) {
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
  public static ItemBannerProductCorouselTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerProductCorouselTwoBinding)bind(component, view, R.layout.item_banner_product_corousel_two);
  }
}
