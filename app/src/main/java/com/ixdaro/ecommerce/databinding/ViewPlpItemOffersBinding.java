/*
 * Exposes the offer label, the free-gift label and the separator of a product-list item's offers
 * row as typed fields. The subclass constructor fills them once, so callers can set text on them
 * or toggle them directly.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPlpItemOffersBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFreeGiftLabel;

  @NonNull
  public final TextView tvOfferLabel;

  @NonNull
  public final View viewSeparator;

  protected ViewPlpItemOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFreeGiftLabel, TextView tvOfferLabel, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFreeGiftLabel = tvFreeGiftLabel;
    this.tvOfferLabel = tvOfferLabel;
    this.viewSeparator = viewSeparator;
  }

}
