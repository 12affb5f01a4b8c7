/*
 * Declares the typed view handles for the order-tracking layout and the two ways to inflate it.
 * The constructor receives the views the concrete binding resolved, stores five of them in public
 * final fields, and forwards the component, root and local field count to ViewDataBinding. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_order_tracking,
 * and the result is cast to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentOrderTrackingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeSheetImage;

  @NonNull
  public final RecyclerView trackingStatusList;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView trackingIdLabel;

  @NonNull
  public final TextView trackingId;

  /**
   * Parameter order must match the argument order in the concrete subclass, since arguments are
   * bound by position. _localFieldCount sets how many observable ids the binding tracks.
   */
  protected FragmentOrderTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeSheetImage, ProgressBar progressView, RecyclerView trackingStatusList,
      View separatorView, TextView trackingIdLabel, TextView trackingId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSheetImage = closeSheetImage;
    this.trackingStatusList = trackingStatusList;
    this.separatorView = separatorView;
    this.trackingIdLabel = trackingIdLabel;
    this.trackingId = trackingId;
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root may be null, in which
    // case nothing can be attached.
    return (FragmentOrderTrackingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_tracking, root, attachToRoot, component);
  }
}
