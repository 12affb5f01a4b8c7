/*
 * Declares the cart screen's views and two nested layout bindings as final public fields, filled
 * once by a protected constructor that subclasses call after finding those views. layoutCartEmpty
 * and layoutFreeShippingFooter hold whole bindings of included layouts rather than single views,
 * so their own views are reached through them. Because every field is final, the set of views is
 * fixed for the life of the binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrder;

  @NonNull
  public final LayoutCartEmptyBinding layoutCartEmpty;

  @NonNull
  public final FrameLayout flWidget;

  @NonNull
  public final LayoutFreeShippingFooterBinding layoutFreeShippingFooter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nsvEmptyCart;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView tvGoodPointsCommission;

  @NonNull
  public final TextView tvProductCartEmpty;

  @NonNull
  public final TextView tvShoppingBagValue;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Arguments are positional, so a subclass must pass each view in exactly this order; three of
   * them are TextView, and a mix-up among those would still compile but bind the wrong view.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrder, LayoutCartEmptyBinding layoutCartEmpty, FrameLayout flWidget,
      LayoutFreeShippingFooterBinding layoutFreeShippingFooter, Guideline guidelineHalf,
      LinearLayout linearLayout, NestedScrollView nsvEmptyCart, RecyclerView rvProducts,
      AppCompatTextView tvGoodPointsCommission, TextView tvProductCartEmpty,
      TextView tvShoppingBagValue, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.layoutCartEmpty = layoutCartEmpty;
    this.flWidget = flWidget;
    this.layoutFreeShippingFooter = layoutFreeShippingFooter;
    this.linearLayout = linearLayout;
    this.nsvEmptyCart = nsvEmptyCart;
    this.rvProducts = rvProducts;
    this.tvGoodPointsCommission = tvGoodPointsCommission;
    this.tvProductCartEmpty = tvProductCartEmpty;
    this.tvShoppingBagValue = tvShoppingBagValue;
    this.tvTotalPrice = tvTotalPrice;
  }
}
