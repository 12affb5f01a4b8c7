/*
 * Holds typed references for the cancel_order_fragment layout: a Button, a RecyclerView and the
 * included progress layout's own binding. It inflates that layout through ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class CancelOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  /**
   * The include is exposed as a binding object, so its inner views are reached through
   * progressView rather than directly.
   */
  @NonNull
  public final ProgressViewCenterBinding progressView;

  @NonNull
  public final RecyclerView rvOrders;

  /**
   * The constructor only stores the views. The subclass passes one local field so it can observe
   * progressView.
   */
  protected CancelOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ProgressViewCenterBinding progressView, RecyclerView rvOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.progressView = progressView;
    this.rvOrders = rvOrders;
  }

  @NonNull
  public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cancel_order_fragment. attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<CancelOrderFragmentBinding>inflateInternal(inflater, R.layout.cancel_order_fragment, root, attachToRoot, component);
  }
}
