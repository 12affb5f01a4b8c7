/*
 * Gives typed access to the single title TextView of a payment-method section header. The view is
 * inflated from R.layout.item_payment_method_header_layout through
 * ViewDataBinding.inflateInternal. The three-argument inflate uses the default binding component.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemPaymentMethodHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  protected ItemPaymentMethodHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTitle) {
    // The subclass passes the title view from slot 1 of its bindings array and a local field count
    // of zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ItemPaymentMethodHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaymentMethodHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete binding created for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_method_header_layout, root, attachToRoot, component);
  }
}
