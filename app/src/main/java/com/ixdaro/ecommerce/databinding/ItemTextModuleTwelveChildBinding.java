/*
 * Declares the binding type for item_text_module_twelve_child, a product tile with image, flag,
 * tag, name, sub-category, prices and discount text. It also holds two nested bindings, one for
 * the average rating and one for the item buttons. Every view and nested binding is a final public
 * field, filled by the protected constructor in the same order as its parameters. Both static
 * inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.item_text_module_twelve_child, and the shorter one supplies
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemTextModuleTwelveChildBinding extends ViewDataBinding {

  /**
   * Binding of the included rating layout. It has its own pending state, which the concrete
   * subclass checks, invalidates and executes together with this binding.
   */
  @NonNull
  public final ViewAverageRatingBinding averageRatingBinding;

  /**
   * Binding of the included buttons layout, handled the same way as averageRatingBinding by the
   * concrete subclass.
   */
  @NonNull
  public final ViewPlpItemButtonsBinding plpItemButtonsBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Desc : image view to display product img
   */
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivProductFlag;

  @NonNull
  public final ImageView ivTag;

  /**
   * Desc : text view to display product mrp
   */
  @NonNull
  public final TextView tvProductMRP;

  /**
   * Desc : text view to display product name
   */
  @NonNull
  public final TextView tvProductName;

  /**
   * Desc : text view to display product offered price
   */
  @NonNull
  public final TextView tvProductOfferedPrice;

  /**
   * Desc : text view to display product sub category
   */
  @NonNull
  public final TextView tvSubCategory;

  /**
   * Desc : text view to display discounted percentage
   */
  @NonNull
  public final TextView txtDiscountPercent;

  protected ItemTextModuleTwelveChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewAverageRatingBinding averageRatingBinding,
      ViewPlpItemButtonsBinding plpItemButtonsBinding, ConstraintLayout rootLayout,
      ImageView ivProduct, ImageView ivProductFlag, ImageView ivTag, TextView tvProductMRP,
      TextView tvProductName, TextView tvProductOfferedPrice, TextView tvSubCategory,
      TextView txtDiscountPercent) {
    // _localFieldCount tells the base class how many observable slots to track. The concrete
    // subclass passes 2, one for each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRatingBinding = averageRatingBinding;
    this.plpItemButtonsBinding = plpItemButtonsBinding;
    this.rootLayout = rootLayout;
    this.ivProduct = ivProduct;
    this.ivProductFlag = ivProductFlag;
    this.ivTag = ivTag;
    this.tvProductMRP = tvProductMRP;
    this.tvProductName = tvProductName;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
    this.tvSubCategory = tvSubCategory;
    this.txtDiscountPercent = txtDiscountPercent;
  }

  @NonNull
  public static ItemTextModuleTwelveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextModuleTwelveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding to this type, so the layout must resolve to a subclass of it.
    return (ItemTextModuleTwelveChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_twelve_child, root, attachToRoot, component);
  }
}
