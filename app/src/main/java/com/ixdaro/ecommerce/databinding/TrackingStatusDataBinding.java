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

public abstract class TrackingStatusDataBinding extends ViewDataBinding {
  @Bindable
  protected com.ixdaro.ecommerce.product.model.TrackingData mTrackingData;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.ImageView thumbImage;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView inTransitPulse;

  @NonNull
  public final android.view.View lineAboveThumb;

  @NonNull
  public final android.view.View lineBelowThumb;

  protected TrackingStatusDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView timeText,
      android.widget.TextView dateText,
      android.widget.ImageView thumbImage,
      com.airbnb.lottie.LottieAnimationView inTransitPulse,
      android.view.View lineAboveThumb,
      android.view.View lineBelowThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.dateText = dateText;
    this.thumbImage = thumbImage;
    this.inTransitPulse = inTransitPulse;
    this.lineAboveThumb = lineAboveThumb;
    this.lineBelowThumb = lineBelowThumb;
  }

  public abstract void setTrackingData(@Nullable com.ixdaro.ecommerce.product.model.TrackingData trackingData);

  @Nullable
  public com.ixdaro.ecommerce.product.model.TrackingData getTrackingData() {
    return mTrackingData;
  }

  @NonNull
  public static TrackingStatusDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_track_status_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TrackingStatusDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackingStatusDataBinding>inflateInternal(inflater, R.layout.layout_track_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrackingStatusDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_track_status_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TrackingStatusDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TrackingStatusDataBinding>inflateInternal(inflater, R.layout.layout_track_status_item, null, false, component);
  }

  public static TrackingStatusDataBinding bind(@NonNull View view) {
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
  public static TrackingStatusDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrackingStatusDataBinding)bind(component, view, R.layout.layout_track_status_item);
  }
}
