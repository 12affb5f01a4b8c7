/*
 * Holds typed references for the carousel_banner_image layout, which are a CardView, a FrameLayout
 * and two ImageViews. It inflates that layout through ViewDataBinding and declares no bindable
 * variables.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class CarouselBannerImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBannerImage;

  @NonNull
  public final FrameLayout flBannerSelector;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Stores the four views the subclass found by id; the subclass passes 0 local fields.
   */
  protected CarouselBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBannerImage, FrameLayout flBannerSelector, ImageView ivBanner,
      ImageView ivVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBannerImage = cvBannerImage;
    this.flBannerSelector = flBannerSelector;
    this.ivBanner = ivBanner;
    this.ivVideoIcon = ivVideoIcon;
  }

  @NonNull
  public static CarouselBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarouselBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true, the new tree is added under root,
    // which also supplies layout params.
    return ViewDataBinding.<CarouselBannerImageBinding>inflateInternal(inflater, R.layout.carousel_banner_image, root, attachToRoot, component);
  }
}
