/*
 * Exposes the views of the item_product_shopping_bag_v2 row as public final fields. These include
 * the product image and texts, increment and decrement controls, a free-gift section and a nested
 * RecyclerView of child products. A subclass locates the views and passes them to the protected
 * constructor, which stores the ones that have fields. The static inflate methods build the row
 * from its layout resource. Callers get an instance through inflate and then read or change the
 * views directly through these fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemProductShoppingBagV2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox freeProductCheckBox;

  @NonNull
  public final TextView childProductHeader;

  @NonNull
  public final ConstraintLayout childProductLayout;

  @NonNull
  public final ConstraintLayout freeGiftLayout;

  /**
   * divider is typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView decrementImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView incrementImage;

  @NonNull
  public final TextView preOrderLabel;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout quantityCheckLayout;

  /**
   * As with any RecyclerView, this list shows nothing until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView childProductList;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOfferedPrice;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView selectFreeGiftLabel;

  // some of the passed views (product check box, its layout, quantity layout, free product error) are not kept
  protected ItemProductShoppingBagV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox freeProductCheckBox, CheckBox productSelectionCheckBox,
      TextView childProductHeader, ConstraintLayout childProductLayout,
      ConstraintLayout freeGiftLayout, View divider, ImageView decrementImage,
      ImageView deleteImage, ImageView incrementImage, TextView preOrderLabel, ImageView productImage,
      LinearLayout productSelectionNDescription, LinearLayout quantityLayout,
      LinearLayout quantityCheckLayout, RecyclerView childProductList, TextView errorMessage,
      TextView productDescription, TextView productLabel, TextView productMrp, TextView productName,
      TextView productOfferedPrice, TextView quantityLabel, TextView selectFreeGiftLabel,
      TextView txtFreeProdErrorMsg) {
    // The parent is set up with the component, the root and the local field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position, so the skipped views must still be supplied in their
    // slots. Leaving one out would shift every later view into the wrong field.
    this.freeProductCheckBox = freeProductCheckBox;
    this.childProductHeader = childProductHeader;
    this.childProductLayout = childProductLayout;
    this.freeGiftLayout = freeGiftLayout;
    this.divider = divider;
    this.decrementImage = decrementImage;
    this.deleteImage = deleteImage;
    this.incrementImage = incrementImage;
    this.preOrderLabel = preOrderLabel;
    this.productImage = productImage;
    this.quantityCheckLayout = quantityCheckLayout;
    this.childProductList = childProductList;
    this.errorMessage = errorMessage;
    this.productDescription = productDescription;
    this.productLabel = productLabel;
    this.productMrp = productMrp;
    this.productName = productName;
    this.productOfferedPrice = productOfferedPrice;
    this.quantityLabel = quantityLabel;
    this.selectFreeGiftLabel = selectFreeGiftLabel;
  }

  @NonNull
  public static ItemProductShoppingBagV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductShoppingBagV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product_shopping_bag_v2 into root, attaching it only if attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_shopping_bag_v2, root, attachToRoot, component);
  }
}
