/*
 * Gives typed, non-null handles to the four views of the orders list layout: an icon, a container,
 * a RecyclerView and a title. The three-argument inflate adds the default component, and the
 * four-argument form has ViewDataBinding.inflateInternal build R.layout.fragment_orders and cast
 * the result. The protected constructor stores each view once for subclasses.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Holds typed view references for the orders list layout, with no included layouts.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout ordersLayout;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final TextView ordersTitle;

  /**
   * Subclasses must pass the views in this order: icon, container, list, title; each is stored as
   * given, without checks.
   */
  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout ordersLayout, RecyclerView ordersList, TextView ordersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.ordersLayout = ordersLayout;
    this.ordersList = ordersList;
    this.ordersTitle = ordersTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent() when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on R.layout.fragment_orders generating this binding class.
    return (FragmentOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }
}
