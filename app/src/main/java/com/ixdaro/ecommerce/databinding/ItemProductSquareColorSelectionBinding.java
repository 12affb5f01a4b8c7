/*
 * Gives typed access to the views of the item_product_square_color_selection tile. These are two
 * ConstraintLayouts, a SquircleImageView, three ImageViews and a TextView. The protected
 * constructor receives the views from a subclass and stores them, sometimes under different names:
 * ivCheck becomes checkImage and txtMoreShadesCount becomes moreShadesCountText. The static
 * inflate methods are how an instance is created.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.SquircleImageView;

public abstract class ItemProductSquareColorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView wishlistHeartImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView outOfStockImage;

  @NonNull
  public final SquircleImageView productShadeColorImage;

  @NonNull
  public final TextView moreShadesCountText;

  /**
   * rootLayout receives the view the subclass maps to slot 0, which is the layout's root. In this
   * binding, rootLayout is a public field rather than a private one.
   */
  protected ItemProductSquareColorSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout colorLayout, ConstraintLayout rootLayout,
      ImageView imgWishlistHeart, ImageView ivCheck, ImageView ivOutOfStock,
      SquircleImageView ivProductShadeColor, TextView txtMoreShadesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorLayout = colorLayout;
    this.rootLayout = rootLayout;
    this.wishlistHeartImage = imgWishlistHeart;
    this.checkImage = ivCheck;
    this.outOfStockImage = ivOutOfStock;
    this.productShadeColorImage = ivProductShadeColor;
    this.moreShadesCountText = txtMoreShadesCount;
  }

  @NonNull
  public static ItemProductSquareColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductSquareColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tile layout into root, attaching only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_square_color_selection, root, attachToRoot, component);
  }
}
