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

public abstract class EstimatedDeliveryTrackingItemBinding extends ViewDataBinding {
  @Bindable
  protected com.ixdaro.ecommerce.product.model.TrackingData mTrackingData;

  @NonNull
  public final android.widget.TextView trackingDate;

  protected EstimatedDeliveryTrackingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView trackingDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackingDate = trackingDate;
  }

  public abstract void setTrackingData(@Nullable com.ixdaro.ecommerce.product.model.TrackingData trackingData);

  @Nullable
  public com.ixdaro.ecommerce.product.model.TrackingData getTrackingData() {
    return mTrackingData;
  }

  @NonNull
  public static EstimatedDeliveryTrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_estimated_deliver, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EstimatedDeliveryTrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EstimatedDeliveryTrackingItemBinding>inflateInternal(inflater, R.layout.layout_estimated_deliver, root, attachToRoot, component);
  }

  @NonNull
  public static EstimatedDeliveryTrackingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_estimated_deliver, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EstimatedDeliveryTrackingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EstimatedDeliveryTrackingItemBinding>inflateInternal(inflater, R.layout.layout_estimated_deliver, null, false, component);
  }

  public static EstimatedDeliveryTrackingItemBinding bind(@NonNull View view) {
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
  public static EstimatedDeliveryTrackingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EstimatedDeliveryTrackingItemBinding)bind(component, view, R.layout.layout_estimated_deliver);
  }
}
