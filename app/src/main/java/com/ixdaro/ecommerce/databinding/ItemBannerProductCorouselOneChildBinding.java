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

public abstract class ItemBannerProductCorouselOneChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView averageRatingText;

  @NonNull
  public final android.widget.ImageView firstShadeImage;

  @NonNull
  public final android.widget.TextView productInsightText;

  @NonNull
  public final android.widget.TextView ratingCountText;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView secondShadeImage;

  @NonNull
  public final android.widget.TextView shadeCountText;

  @NonNull
  public final android.view.View shadeGroup;

  @NonNull
  public final android.widget.TextView subCategoryText;

  protected ItemBannerProductCorouselOneChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView averageRatingText,
      android.widget.ImageView firstShadeImage,
      android.widget.TextView productInsightText,
      android.widget.TextView ratingCountText,
      android.widget.LinearLayout rootLayout,
      android.widget.ImageView secondShadeImage,
      android.widget.TextView shadeCountText,
      android.view.View shadeGroup,
      android.widget.TextView subCategoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRatingText = averageRatingText;
    this.firstShadeImage = firstShadeImage;
    this.productInsightText = productInsightText;
    this.ratingCountText = ratingCountText;
    this.rootLayout = rootLayout;
    this.secondShadeImage = secondShadeImage;
    this.shadeCountText = shadeCountText;
    this.shadeGroup = shadeGroup;
    this.subCategoryText = subCategoryText;
  }

  @NonNull
  public static ItemBannerProductCorouselOneChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_banner_product_corousel_one_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBannerProductCorouselOneChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerProductCorouselOneChildBinding>inflateInternal(inflater, R.layout.item_banner_product_corousel_one_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerProductCorouselOneChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_banner_product_corousel_one_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBannerProductCorouselOneChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerProductCorouselOneChildBinding>inflateInternal(inflater, R.layout.item_banner_product_corousel_one_child, null, false, component);
  }

  public static ItemBannerProductCorouselOneChildBinding bind(@NonNull View view) {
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
  public static ItemBannerProductCorouselOneChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerProductCorouselOneChildBinding)bind(component, view, R.layout.item_banner_product_corousel_one_child);
  }
}
