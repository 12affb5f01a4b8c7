/*
 * Declares final references to the delivery-options card: the CardView, the pincode EditText, a
 * status ImageView and three TextViews. LayoutProductDeliveryOptionsBindingImpl resolves the views
 * and passes them to the constructor by position.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutProductDeliveryOptionsBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view, which is slot 0 in LayoutProductDeliveryOptionsBindingImpl.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDeliveryOptions;

  @NonNull
  public final TextView tvDontKnowPinCode;

  @NonNull
  public final TextView tvVerify;

  /**
   * Parameter order must match the casts in the subclass, because the four TextView parameters are
   * told apart by position alone.
   */
  protected LayoutProductDeliveryOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, EditText etPincode, ImageView ivStatus,
      RecyclerView rvDeliveryOptions, TextView tvDeliveryOptions, TextView tvDontKnowPinCode,
      TextView tvNoDeliveryOptionsFound, TextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.etPincode = etPincode;
    this.ivStatus = ivStatus;
    this.tvDeliveryOptions = tvDeliveryOptions;
    this.tvDontKnowPinCode = tvDontKnowPinCode;
    this.tvVerify = tvVerify;
  }}
