/*
 * Declares the views of the product image area: a banner RecyclerView, a CircleIndicator, an
 * IndicatorProduct, a wishlist ImageView and wishlistButtonLayout. It also holds three included
 * layouts as their own binding objects. These let LayoutProductDetailsImagesShareNTryBindingImpl
 * invalidate, query and execute the included layouts along with itself.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.common.utility.IndicatorProduct;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

import me.relex.circleindicator.CircleIndicator;

public abstract class LayoutProductDetailsImagesShareNTryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWishlistOld;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final IndicatorProduct productIndicator;

  @NonNull
  public final RecyclerView rvBanners;

  /**
   * A nested binding, not a view; the views of the included layout are reached through it.
   */
  @NonNull
  public final LayoutPdpRatingBinding pdpRating;

  @NonNull
  public final LayoutPdpShareBinding pdpShare;

  @NonNull
  public final LayoutVirtualTryOnBinding virtualTryOn;

  @NonNull
  public final ConstraintLayout wishlistButtonLayout;

  /**
   * The three binding parameters come from slots 1 to 3 in the subclass, and their order here must
   * match its casts.
   */
  protected LayoutProductDetailsImagesShareNTryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollableHost cvBanners, ImageView imgWishlistOld,
      CircleIndicator indicator, IndicatorProduct productIndicator, RecyclerView rvBanners,
      LayoutPdpRatingBinding pdpRating, LayoutPdpShareBinding pdpShare,
      LayoutVirtualTryOnBinding virtualTryOn, ConstraintLayout wishlistButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWishlistOld = imgWishlistOld;
    this.indicator = indicator;
    this.productIndicator = productIndicator;
    this.rvBanners = rvBanners;
    this.pdpRating = pdpRating;
    this.pdpShare = pdpShare;
    this.virtualTryOn = virtualTryOn;
    this.wishlistButtonLayout = wishlistButtonLayout;
  }
}
