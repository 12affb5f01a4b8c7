/*
 * Holds typed references to the image and three text views of the item_products_you_may_like
 * layout. The protected constructor takes the views from a subclass and stores them under new
 * names, for example ivProduct as productImage and tvProductMRP as productMrp. The static inflate
 * methods create an instance from the layout resource.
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

public abstract class ItemProductsYouMayLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOfferedPrice;

  protected ItemProductsYouMayLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProduct, TextView tvProductMRP, TextView tvProductName,
      TextView tvProductOfferedPrice) {
    // The base class is initialised before the four view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = ivProduct;
    this.productMrp = tvProductMRP;
    this.productName = tvProductName;
    this.productOfferedPrice = tvProductOfferedPrice;
  }

  @NonNull
  public static ItemProductsYouMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductsYouMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_products_you_may_like into root, attaching only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_products_you_may_like, root, attachToRoot, component);
  }
}
