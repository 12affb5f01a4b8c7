/*
 * Declares the binding type for item_text_module_three_child and holds the product image and
 * product flag views of a product tile. It inflates that layout through
 * ViewDataBinding.inflateInternal. The protected constructor takes the layout's guidelines, text
 * views and images from a subclass and keeps the two image views as final public fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleThreeChildBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivProductFlag;

  @NonNull
  public final ImageView productImage;

  protected ItemTextModuleThreeChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideLine, ImageView ivProductFlag,
      TextView productActualPrice, TextView productDescription, ImageView productImage,
      TextView productOfferPrice, TextView productShade, Guideline startGuideLine,
      TextView tvProductName) {
    // The base constructor must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductFlag = ivProductFlag;
    this.productImage = productImage;
  }

  @NonNull
  public static ItemTextModuleThreeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextModuleThreeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_text_module_three_child selects the layout. The result is cast to this
    // abstract type, so the layout must map to a subclass of it.
    return (ItemTextModuleThreeChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_three_child, root, attachToRoot, component);
  }
}
