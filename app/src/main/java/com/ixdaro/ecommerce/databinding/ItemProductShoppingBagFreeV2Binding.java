/*
 * Holds typed references to the views of the item_product_shopping_bag_free_v2 layout, so callers
 * can reach the free-product row's check box, images, quantity spinner and text views without
 * looking them up by id. A subclass finds the views and passes them to the protected constructor,
 * which copies them into public final fields. The static inflate methods are the entry point: they
 * inflate the layout and return the binding object that ViewDataBinding.inflateInternal creates
 * for it. The three-argument inflate forwards to the four-argument one with DataBindingUtil's
 * default component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemProductShoppingBagFreeV2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox freeProductCheckBox;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final Spinner quantitySpinner;

  @NonNull
  public final TextView freeLabel;

  @NonNull
  public final TextView freeProductErrorMessage;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantityShopFreeLabel;

  // tvOutOfStock is passed in but not kept as a field
  protected ItemProductShoppingBagFreeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox freeProductCheckBox, ImageView deleteImage,
      ImageView productImage, LinearLayout quantityLayout, Spinner quantitySpinner,
      TextView freeLabel, TextView freeProductErrorMessage, TextView tvOutOfStock,
      TextView productDescription, TextView productLabel, TextView productMrp, TextView productName,
      TextView quantityShopFreeLabel) {
    // The base class is set up first with the binding component, the root view and the number of
    // observed local fields; the subclass in this document passes 0 for that number.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored unchanged. Arguments are matched by position, not by name, so
    // the calling subclass must pass the views in exactly this parameter order or they land in the
    // wrong fields.
    this.freeProductCheckBox = freeProductCheckBox;
    this.deleteImage = deleteImage;
    this.productImage = productImage;
    this.quantityLayout = quantityLayout;
    this.quantitySpinner = quantitySpinner;
    this.freeLabel = freeLabel;
    this.freeProductErrorMessage = freeProductErrorMessage;
    this.productDescription = productDescription;
    this.productLabel = productLabel;
    this.productMrp = productMrp;
    this.productName = productName;
    this.quantityShopFreeLabel = quantityShopFreeLabel;
  }

  @NonNull
  public static ItemProductShoppingBagFreeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default DataBindingComponent instead of one the caller
    // supplies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductShoppingBagFreeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource into root, attaching the result only when
    // attachToRoot is true, and returns the binding object created for that layout as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_shopping_bag_free_v2, root,
        attachToRoot, component);
  }
}
