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

public abstract class ItemPeriodTrackerImageSelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView placeholder;

  @NonNull
  public final android.widget.ImageView state;

  @NonNull
  public final android.widget.TextView title;

  protected ItemPeriodTrackerImageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView placeholder,
      android.widget.ImageView state,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static ItemPeriodTrackerImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_period_tracker_image_selector, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPeriodTrackerImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPeriodTrackerImageSelectorBinding>inflateInternal(inflater, R.layout.item_period_tracker_image_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeriodTrackerImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_period_tracker_image_selector, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPeriodTrackerImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPeriodTrackerImageSelectorBinding>inflateInternal(inflater, R.layout.item_period_tracker_image_selector, null, false, component);
  }

  public static ItemPeriodTrackerImageSelectorBinding bind(@NonNull View view) {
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
  public static ItemPeriodTrackerImageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPeriodTrackerImageSelectorBinding)bind(component, view, R.layout.item_period_tracker_image_selector);
  }
}
