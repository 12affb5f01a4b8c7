/*
 * Gives typed access to the card payment form and its price summary. The form holds name, card
 * number, CVV and expiry inputs, card-type icons, and a save-card checkbox with its layout; the
 * summary holds the title, subtitle, amount, payable, savings, tax, wallet, coupon, total and note
 * texts. It also exposes three nested bindings, for the best-offer banner, downtime warning and
 * WhatsApp updates. Two bindable strings, primaryText and secondaryText, are declared, and the
 * concrete subclass implements their setters to store values and trigger rebinding. Callers
 * inflate R.layout.item_payment_option_card through either static inflate method, then read the
 * views or call the setters.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdaro.android.shared.utility.PaymentExpiryDate;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CardNumberEditText;

public abstract class ItemPaymentOptionCardBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nameEditText;

  /**
   * CardNumberEditText is an app-specific EditText subtype; the code here only stores the
   * instance.
   */
  @NonNull
  public final CardNumberEditText cardNumberEditText;

  @NonNull
  public final EditText cvvEditText;

  /**
   * PaymentExpiryDate comes from a shared utility package and is stored as the expiry input view.
   */
  @NonNull
  public final PaymentExpiryDate expiryDate;

  @NonNull
  public final ImageView cardTypeIcon;

  @NonNull
  public final ImageView cardIconSecond;

  @NonNull
  public final ImageView cardIconThird;

  /**
   * A nested binding rather than a view, so the offer banner's contents are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutBestOfferBinding bestOffer;

  /**
   * Unlike the other bindings here, the root ConstraintLayout is exposed publicly as a field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Refers to the same nested binding type that ItemPaymentOptionBinding holds.
   */
  @NonNull
  public final LayoutDowntimeWarningBinding downtimeWarning;

  @NonNull
  public final LayoutWhatsappUpdatesBinding whatsappUpdates;

  @NonNull
  public final LinearLayout cardDetailsLayout;

  @NonNull
  public final LinearLayout saveCardLayout;

  /**
   * MaterialCheckBox from the Material Components library, placed inside saveCardLayout.
   */
  @NonNull
  public final MaterialCheckBox saveCardCheckBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView payableText;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView walletText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  /**
   * Each view arrives from the subclass already cast, in the order the parameters are declared.
   */
  protected ItemPaymentOptionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText nameEditText,
      CardNumberEditText cardNumberEditText, EditText cvvEditText, PaymentExpiryDate expiryDate,
      ImageView cardTypeIcon, ImageView cardIconSecond, ImageView cardIconThird,
      LayoutBestOfferBinding bestOffer, ConstraintLayout rootLayout,
      LayoutDowntimeWarningBinding downtimeWarning, LayoutWhatsappUpdatesBinding whatsappUpdates,
      LinearLayout cardDetailsLayout, LinearLayout paymentLayout, LinearLayout saveCardLayout,
      MaterialCheckBox saveCardCheckBox, TextView titleText, TextView subtitleText,
      TextView amountText, TextView payableText, TextView savingsText, TextView taxText,
      TextView walletText, TextView couponText, TextView totalText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameEditText = nameEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.cvvEditText = cvvEditText;
    this.expiryDate = expiryDate;
    this.cardTypeIcon = cardTypeIcon;
    this.cardIconSecond = cardIconSecond;
    this.cardIconThird = cardIconThird;
    this.bestOffer = bestOffer;
    this.rootLayout = rootLayout;
    this.downtimeWarning = downtimeWarning;
    this.whatsappUpdates = whatsappUpdates;
    this.cardDetailsLayout = cardDetailsLayout;
    this.saveCardLayout = saveCardLayout;
    this.saveCardCheckBox = saveCardCheckBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.payableText = payableText;
    this.savingsText = savingsText;
    this.taxText = taxText;
    this.walletText = walletText;
    this.couponText = couponText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  /**
   * Implemented by the subclass; null is accepted, as the annotation states.
   */
  public abstract void setPrimaryText(@Nullable String primaryText);

  /**
   * Like setPrimaryText, null is allowed.
   */
  public abstract void setSecondaryText(@Nullable String secondaryText);

  @NonNull
  public static ItemPaymentOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_option_card, root, attachToRoot, component);
  }
}
