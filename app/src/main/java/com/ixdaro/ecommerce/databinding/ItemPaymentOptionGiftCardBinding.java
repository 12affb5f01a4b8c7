/*
 * Declares references to the views of the gift-card payment item layout: a list of applied cards,
 * three text views and a spacer view. It also provides static inflate entry points. A subclass
 * supplies the located views to the protected constructor, which stores them in final fields. The
 * constructor also takes a Barrier parameter; it is not kept in any field here.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemPaymentOptionGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final RecyclerView appliedGiftCardsList;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView applyGiftCardText;

  @NonNull
  public final TextView maxGiftCardErrorText;

  protected ItemPaymentOptionGiftCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSpace, Barrier bottomSpaceBarrier,
      RecyclerView appliedGiftCardsList, TextView paymentMethodText, TextView applyGiftCardText,
      TextView maxGiftCardErrorText) {
    // _localFieldCount goes straight to the superclass; the rest are assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.appliedGiftCardsList = appliedGiftCardsList;
    this.paymentMethodText = paymentMethodText;
    this.applyGiftCardText = applyGiftCardText;
    this.maxGiftCardErrorText = maxGiftCardErrorText;
  }

  @NonNull
  public static ItemPaymentOptionGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentOptionGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_payment_option_gift_card and returns the binding the library creates
    // for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_option_gift_card, root, attachToRoot, component);
  }

}
