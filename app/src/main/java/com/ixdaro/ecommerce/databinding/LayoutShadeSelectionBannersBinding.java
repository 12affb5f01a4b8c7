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

public abstract class LayoutShadeSelectionBannersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBanners;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.IndicatorProduct productIndicator;

  @NonNull
  public final android.widget.ImageView wishlistImage;

  @NonNull
  public final android.widget.LinearLayout llTryOn;

  @NonNull
  public final android.widget.TextView averageRatingText;

  @NonNull
  public final androidx.cardview.widget.CardView averageRatingCard;

  protected LayoutShadeSelectionBannersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView rvBanners,
      com.ixdaro.ecommerce.common.utility.IndicatorProduct productIndicator,
      android.widget.ImageView wishlistImage,
      android.widget.LinearLayout llTryOn,
      android.widget.TextView averageRatingText,
      androidx.cardview.widget.CardView averageRatingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvBanners = rvBanners;
    this.productIndicator = productIndicator;
    this.wishlistImage = wishlistImage;
    this.llTryOn = llTryOn;
    this.averageRatingText = averageRatingText;
    this.averageRatingCard = averageRatingCard;
  }

  @NonNull
  public static LayoutShadeSelectionBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shade_selection_banners, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShadeSelectionBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShadeSelectionBannersBinding>inflateInternal(inflater, R.layout.layout_shade_selection_banners, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShadeSelectionBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_shade_selection_banners, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShadeSelectionBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShadeSelectionBannersBinding>inflateInternal(inflater, R.layout.layout_shade_selection_banners, null, false, component);
  }

  public static LayoutShadeSelectionBannersBinding bind(@NonNull View view) {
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
  public static LayoutShadeSelectionBannersBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShadeSelectionBannersBinding)bind(component, view, R.layout.layout_shade_selection_banners);
  }
}
