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

public abstract class AppBarNoScrollBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgToolbar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvToolbar;

  protected AppBarNoScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgToolbar,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgToolbar = imgToolbar;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static AppBarNoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_bar_no_scroll, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AppBarNoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarNoScrollBinding>inflateInternal(inflater, R.layout.app_bar_no_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_bar_no_scroll, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AppBarNoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppBarNoScrollBinding>inflateInternal(inflater, R.layout.app_bar_no_scroll, null, false, component);
  }

  public static AppBarNoScrollBinding bind(@NonNull View view) {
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
  public static AppBarNoScrollBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarNoScrollBinding)bind(component, view, R.layout.app_bar_no_scroll);
  }
}
