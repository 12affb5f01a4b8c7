package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ViewDynamicOffersBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View freeProductTag;

  @NonNull
  public final android.view.View offerTag;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.TextView tvFreeGiftLabel;

  @NonNull
  public final android.widget.TextView tvOfferLabel;

  protected ViewDynamicOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider,
      android.view.View freeProductTag,
      android.view.View offerTag,
      android.view.View separator,
      android.widget.TextView tvFreeGiftLabel,
      android.widget.TextView tvOfferLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.freeProductTag = freeProductTag;
    this.offerTag = offerTag;
    this.separator = separator;
    this.tvFreeGiftLabel = tvFreeGiftLabel;
    this.tvOfferLabel = tvOfferLabel;
  }

  @NonNull
  public static ViewDynamicOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_dynamic_offers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDynamicOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDynamicOffersBinding>inflateInternal(inflater, R.layout.view_dynamic_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDynamicOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_dynamic_offers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDynamicOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDynamicOffersBinding>inflateInternal(inflater, R.layout.view_dynamic_offers, null, false, component);
  }

  public static ViewDynamicOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDynamicOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDynamicOffersBinding)bind(component, view, R.layout.view_dynamic_offers);
  }
}
