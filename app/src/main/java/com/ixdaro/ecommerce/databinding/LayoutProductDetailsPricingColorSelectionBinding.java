/*
 * Declares final references to the pricing and selection views of the product details layout.
 * These are four ConstraintLayout sections, color and size RecyclerViews, a Group, a Button, a
 * MaterialButton, a separator View and eleven TextViews. A subclass resolves the views and passes
 * them to the constructor by position. The constructor stores each one in its field after super
 * has set up the ViewDataBinding state.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

public abstract class LayoutProductDetailsPricingColorSelectionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one changes all of them at once.
   */
  @NonNull
  public final Group pricingGroup;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ConstraintLayout sizeLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * colorRecycler and sizeRecycler share a type, so only their order in the constructor tells them
   * apart.
   */
  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final RecyclerView sizeRecycler;

  /**
   * Typed as plain View, so a widget of any class in the layout can fill it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton addToCartButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView mrpText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView wishlistText;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView ratingText;

  /**
   * The constructor takes twenty-four positional parameters, twelve of them TextView. A subclass
   * that passed views in a different order would still compile but would bind them to the wrong
   * fields.
   */
  protected LayoutProductDetailsPricingColorSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Group pricingGroup, Button actionButton,
      ConstraintLayout topLayout, ConstraintLayout colorLayout, ConstraintLayout sizeLayout,
      ConstraintLayout bottomLayout, NestedScrollableHost scrollHost, RecyclerView colorRecycler,
      RecyclerView sizeRecycler, View separator, TextView headerText, TextView titleText,
      MaterialButton addToCartButton, TextView priceText, TextView mrpText, TextView discountText,
      TextView taxText, TextView stockText, TextView deliveryText, TextView shareText,
      TextView wishlistText, TextView offerText, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pricingGroup = pricingGroup;
    this.actionButton = actionButton;
    this.topLayout = topLayout;
    this.colorLayout = colorLayout;
    this.sizeLayout = sizeLayout;
    this.bottomLayout = bottomLayout;
    this.colorRecycler = colorRecycler;
    this.sizeRecycler = sizeRecycler;
    this.separator = separator;
    this.titleText = titleText;
    this.addToCartButton = addToCartButton;
    this.priceText = priceText;
    this.mrpText = mrpText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.stockText = stockText;
    this.deliveryText = deliveryText;
    this.shareText = shareText;
    this.wishlistText = wishlistText;
    this.offerText = offerText;
    this.ratingText = ratingText;
  }
}
