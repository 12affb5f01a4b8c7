/*
 * Declares view references and two bindable strings, bestOfferText and buttonText, for the cred
 * payment item layout, plus static inflate entry points. The layout nests a best-offer binding and
 * a WhatsApp-updates binding. The string fields are protected and are written only through the
 * abstract setters. The concrete binding decides which view each value reaches and when.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemPaymentOptionCredBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setBestOfferText, and is null until one is set. The subclass
   * reads it when it binds.
   */
  @Bindable
  protected String bestOfferText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LayoutBestOfferBinding bestOfferLayout;

  @NonNull
  public final LayoutWhatsappUpdatesBinding whatsappUpdatesLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView paymentMethodText;

  @Bindable
  protected String buttonText;

  /**
   * Only stores the views the subclass has already located, and passes _localFieldCount to the
   * superclass.
   */
  protected ItemPaymentOptionCredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, LayoutBestOfferBinding bestOfferLayout,
      LayoutWhatsappUpdatesBinding whatsappUpdatesLayout, LinearLayout contentLayout,
      TextView paymentMethodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.bestOfferLayout = bestOfferLayout;
    this.whatsappUpdatesLayout = whatsappUpdatesLayout;
    this.contentLayout = contentLayout;
    this.paymentMethodText = paymentMethodText;
  }

  /**
   * An implementation stores the value and schedules a rebind instead of changing views at once.
   */
  public abstract void setBestOfferText(@Nullable String bestOfferText);

  public abstract void setButtonText(@Nullable String buttonText);

  @NonNull
  public static ItemPaymentOptionCredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component. attachToRoot decides whether the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentOptionCredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_payment_option_cred and returns the binding the library creates for
    // it. component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_option_cred, root, attachToRoot, component);
  }

}
