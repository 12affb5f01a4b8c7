/*
 * Declares view references for the simpl payment item layout, including a nested WhatsApp-updates
 * binding, and static inflate entry points. A subclass passes in the located views. The protected
 * constructor stores six of them in final fields and forwards the field count to the superclass.
 * No bindable variables are declared here.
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

public abstract class ItemPaymentOptionSimplBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final LayoutWhatsappUpdatesBinding whatsappUpdatesLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  protected ItemPaymentOptionSimplBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button payButton,
      LayoutWhatsappUpdatesBinding whatsappUpdatesLayout, LinearLayout contentLayout,
      TextView paymentMethodText, TextView spareText, TextView secondaryText, TextView tertiaryText) {
    // Passes the binding component, root and observed field count up before the views are stored.
    // The spareText argument is not assigned to any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.whatsappUpdatesLayout = whatsappUpdatesLayout;
    this.contentLayout = contentLayout;
    this.paymentMethodText = paymentMethodText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @NonNull
  public static ItemPaymentOptionSimplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. attachToRoot decides whether the inflated view
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentOptionSimplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_payment_option_simpl and returns the binding the library creates for
    // it. component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_option_simpl, root, attachToRoot, component);
  }

}
