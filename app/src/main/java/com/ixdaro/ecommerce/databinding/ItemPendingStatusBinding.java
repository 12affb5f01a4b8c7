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

public abstract class ItemPendingStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View background;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.ImageView dot;

  @NonNull
  public final android.widget.TextView message;

  protected ItemPendingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View background,
      android.widget.TextView label,
      android.widget.ImageView dot,
      android.widget.TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.label = label;
    this.dot = dot;
    this.message = message;
  }

  @NonNull
  public static ItemPendingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pending_status, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPendingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingStatusBinding>inflateInternal(inflater, R.layout.item_pending_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pending_status, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPendingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPendingStatusBinding>inflateInternal(inflater, R.layout.item_pending_status, null, false, component);
  }

  public static ItemPendingStatusBinding bind(@NonNull View view) {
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
  public static ItemPendingStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPendingStatusBinding)bind(component, view, R.layout.item_pending_status);
  }
}
