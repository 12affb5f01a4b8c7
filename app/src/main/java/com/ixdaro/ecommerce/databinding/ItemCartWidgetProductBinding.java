/*
 * Gives typed access to the cart widget's product card: its image, name, offer price and actual
 * price views. The inflate overloads send R.layout.item_cart_widget_product through
 * ViewDataBinding.inflateInternal, and ItemCartWidgetProductBindingImpl passes the four views to
 * the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemCartWidgetProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * The views arrive as image, actual price, offer price and name. This is not the order of their
   * slots in the subclass.
   */
  protected ItemCartWidgetProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImage, TextView tvActualPrice, TextView tvOfferPrice,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
    this.tvActualPrice = tvActualPrice;
    this.tvOfferPrice = tvOfferPrice;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ItemCartWidgetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own component use this form, which passes the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartWidgetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes the component explicitly. inflateInternal inflates the card
    // layout and returns the binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_widget_product, root, attachToRoot, component);
  }
}
