/*
 * Declares typed references to the views of the cash payment item layout, including the nested
 * WhatsApp-updates binding, and static inflate entry points that build it. A subclass locates the
 * views and passes them to the protected constructor, which only stores them. The fields are
 * final, so each reference stays fixed for the life of the binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemPaymentOptionCashBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmPlaceOrderButton;

  @NonNull
  public final LayoutWhatsappUpdatesBinding whatsappUpdatesLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView preOrderText;

  @NonNull
  public final TextView selectCodText;

  @NonNull
  public final TextView takeVoteText;

  /**
   * _localFieldCount is the number of observed child slots the subclass needs, and it goes
   * straight to the superclass.
   */
  protected ItemPaymentOptionCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmPlaceOrderButton, LayoutWhatsappUpdatesBinding whatsappUpdatesLayout,
      LinearLayout contentLayout, TextView paymentMethodText, TextView preOrderText,
      TextView selectCodText, TextView takeVoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPlaceOrderButton = confirmPlaceOrderButton;
    this.whatsappUpdatesLayout = whatsappUpdatesLayout;
    this.contentLayout = contentLayout;
    this.paymentMethodText = paymentMethodText;
    this.preOrderText = preOrderText;
    this.selectCodText = selectCodText;
    this.takeVoteText = takeVoteText;
  }

  @NonNull
  public static ItemPaymentOptionCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. With attachToRoot true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentOptionCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_payment_option_cash and returns the binding the library creates for
    // it. component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_option_cash, root, attachToRoot, component);
  }

}
