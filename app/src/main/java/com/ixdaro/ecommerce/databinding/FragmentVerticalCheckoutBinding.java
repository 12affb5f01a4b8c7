/*
 * Gives the vertical checkout screen typed, final handles to its views, and two static inflate
 * entry points that build the binding from R.layout.fragment_vertical_checkout. The three-argument
 * inflate passes through the four-argument one to ViewDataBinding.inflateInternal. In
 * FragmentVerticalCheckoutBindingImpl, the views are mapped into a bindings array and then handed,
 * cast slot by slot, to the protected constructor here. That constructor stores each kept view
 * once, so the handles never change after inflation.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdaro.ecommerce.R;

/**
 * Binding for the vertical checkout layout, holding the address, delivery-date and place-order
 * views plus the included zero-payable layout.
 */
public abstract class FragmentVerticalCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView addressEmail;

  @NonNull
  public final TextView addressLandmark;

  @NonNull
  public final TextView addressPersonName;

  @NonNull
  public final TextView addressPhone;

  /**
   * Declared as a plain View, matching the Impl, which casts bindings[15] (the addressSeperator
   * id) only to View.
   */
  @NonNull
  public final View addressSeparator;

  @NonNull
  public final LinearLayout layoutAddressDetail;

  @NonNull
  public final LinearLayout layoutExpectedDeliveryDate;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView txtAddressArrow;

  @NonNull
  public final TextView txtExpectedDeliveryDate;

  @NonNull
  public final TextView txtExpectedDeliveryDateValue;

  @NonNull
  public final TextView txtPlaceOrder;

  @NonNull
  public final TextView txtShippingAddressLabel;

  @NonNull
  public final TextView txtShippingAddressType;

  /**
   * A nested binding rather than a view. The Impl reads it from bindings[1], the include slot, and
   * registers it with setContainedBinding. Its invalidateAll and hasPendingBindings therefore take
   * part in this screen's own.
   */
  @NonNull
  public final FragmentZeroPayableBinding zeroPayableBinding;

  /**
   * The order must match the Impl casts; bottomContainerView, layoutAddress and nsv are accepted
   * but not kept.
   */
  protected FragmentVerticalCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressDetails, TextView addressEmail, TextView addressLandmark,
      TextView addressPersonName, TextView addressPhone, View addressSeperator,
      FragmentContainerView bottomContainerView, ConstraintLayout layoutAddress,
      LinearLayout layoutAddressDetail, LinearLayout layoutExpectedDeliveryDate,
      ConstraintLayout layoutName, NestedScrollView nsv, TextView tvDefaultAddress,
      TextView txtAddressArrow, TextView txtExpectedDeliveryDate,
      TextView txtExpectedDeliveryDateValue, TextView txtPlaceOrder,
      TextView txtShippingAddressLabel, TextView txtShippingAddressType,
      FragmentZeroPayableBinding zeroPayableBinding) {
    // The local field count is passed through unchanged. The Impl gives 1, for observing the
    // zero-payable include as local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Which view lands in which field is decided by the Impl's cast order, not by the field names:
    // for example, addressDetails receives bindings[11] and addressEmail receives bindings[14].
    this.addressDetails = addressDetails;
    this.addressEmail = addressEmail;
    this.addressLandmark = addressLandmark;
    this.addressPersonName = addressPersonName;
    this.addressPhone = addressPhone;
    // The parameter keeps the layout id's spelling, addressSeperator, while the field is spelled
    // addressSeparator.
    this.addressSeparator = addressSeperator;
    this.layoutAddressDetail = layoutAddressDetail;
    this.layoutExpectedDeliveryDate = layoutExpectedDeliveryDate;
    this.layoutName = layoutName;
    this.tvDefaultAddress = tvDefaultAddress;
    this.txtAddressArrow = txtAddressArrow;
    this.txtExpectedDeliveryDate = txtExpectedDeliveryDate;
    this.txtExpectedDeliveryDateValue = txtExpectedDeliveryDateValue;
    this.txtPlaceOrder = txtPlaceOrder;
    this.txtShippingAddressLabel = txtShippingAddressLabel;
    this.txtShippingAddressType = txtShippingAddressType;
    this.zeroPayableBinding = zeroPayableBinding;
  }

  @NonNull
  public static FragmentVerticalCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent() as the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerticalCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_vertical_checkout through the data binding runtime.
    return ViewDataBinding.<FragmentVerticalCheckoutBinding>inflateInternal(inflater, R.layout.fragment_vertical_checkout, root, attachToRoot, component);
  }
}
