/*
 * Abstract data binding for the item_text_module_two_child layout that keeps only the product
 * image and flag views as public fields. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal and cast the returned binding to this type. Subclass
 * constructors must supply all seven views in the declared parameter order; the five text views
 * are accepted but dropped, so the row's text cannot be reached through this binding.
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

/**
 * Binding for item_text_module_two_child; only the product image and the flag are kept.
 */
public abstract class ItemTextModuleTwoChildBinding extends ViewDataBinding {

  @NonNull
  public final ImageView productImage;

  /**
   * Declared after productImage but passed fourth, after the actual price and description text
   * views, so callers must follow the constructor's order rather than the field order.
   */
  @NonNull
  public final ImageView productFlag;

  /**
   * Price, name, description and shade views are passed in but not stored.
   */
  protected ItemTextModuleTwoChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView productImage, TextView productActualPrice,
      TextView productDescription, ImageView productFlag, TextView productOfferPrice,
      TextView productShade, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productFlag = productFlag;
  }

  @NonNull
  public static ItemTextModuleTwoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextModuleTwoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the generated Impl for item_text_module_two_child.
    return (ItemTextModuleTwoChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_two_child, root, attachToRoot, component);
  }
}
