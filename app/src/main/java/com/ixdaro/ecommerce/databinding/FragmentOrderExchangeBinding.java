/*
 * Declares the view references and the bindable view model for the fragment_order_exchange layout,
 * plus the factories that inflate it. The protected constructor stores the located views in public
 * final fields. The concrete subclass implements setViewModel, which holds the
 * ExchangeProductViewModel that drives the text and visibility. Inflation goes through
 * ViewDataBinding.inflateInternal, and the result is cast to this type.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel;

public abstract class FragmentOrderExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout exchangeLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout variantLayoutFirst;

  @NonNull
  public final RecyclerView productVariantsRecyclerView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ctaNegativeText;

  @NonNull
  public final TextView ctaPositiveText;

  @NonNull
  public final AppCompatTextView variantLabelText;

  @Bindable
  protected ExchangeProductViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The implementation
   * passes 7, one for each view-model LiveData it watches.
   */
  protected FragmentOrderExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout exchangeLayout, ImageView productImage,
      LinearLayout variantLayoutFirst, LinearLayout variantLayoutSecond,
      RecyclerView productVariantsRecyclerView, RecyclerView productsRecyclerView, View separatorView,
      TextView titleText, TextView ctaNegativeText, TextView ctaPositiveText,
      AppCompatTextView variantLabelText, AppCompatTextView exchangeProductText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeLayout = exchangeLayout;
    this.productImage = productImage;
    this.variantLayoutFirst = variantLayoutFirst;
    this.productVariantsRecyclerView = productVariantsRecyclerView;
    this.productsRecyclerView = productsRecyclerView;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.ctaNegativeText = ctaNegativeText;
    this.ctaPositiveText = ctaPositiveText;
    this.variantLabelText = variantLabelText;
  }

  /**
   * Setting the model, including to null, schedules a rebind. With null, every watched LiveData is
   * unregistered, and the views get null text and visibility 0.
   */
  public abstract void setViewModel(@Nullable ExchangeProductViewModel viewModel);

  @NonNull
  public static FragmentOrderExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOrderExchangeBinding) ViewDataBinding.inflateInternal(inflater,
        com.ixdaro.ecommerce.R.layout.fragment_order_exchange, root, attachToRoot, component);
  }
}
