/*
 * Gives typed access to a payment-option section: a title TextView, an options LinearLayout, and
 * three nested bindings for included layouts. The nested layouts are a downtime warning, WhatsApp
 * updates and a generic payment method. The two inflate methods load R.layout.item_payment_option;
 * the concrete subclass supplies the nested bindings, which it also observes and drives through
 * its own binding passes.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemPaymentOptionBinding extends ViewDataBinding {
  /**
   * The three nested binding fields are full bindings of included layouts, so callers set their
   * contents through them rather than through this class.
   */
  @NonNull
  public final LayoutDowntimeWarningBinding downtimeWarning;

  @NonNull
  public final LayoutGenericPaymentMethodBinding genericPaymentMethod;

  @NonNull
  public final LayoutWhatsappUpdatesBinding whatsappUpdates;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView paymentMethodTitle;

  /**
   * The subclass passes a local field count of 3, one observed slot per nested binding.
   */
  protected ItemPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDowntimeWarningBinding downtimeWarning,
      LayoutGenericPaymentMethodBinding genericPaymentMethod,
      LayoutWhatsappUpdatesBinding whatsappUpdates, LinearLayout optionsLayout,
      TextView paymentMethodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downtimeWarning = downtimeWarning;
    this.genericPaymentMethod = genericPaymentMethod;
    this.whatsappUpdates = whatsappUpdates;
    this.optionsLayout = optionsLayout;
    this.paymentMethodTitle = paymentMethodTitle;
  }

  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shorter inflate reaches here with DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_option, root, attachToRoot, component);
  }
}
