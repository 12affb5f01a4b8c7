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

public abstract class LayoutGlammPointsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.ImageView glammPointsImage;

  @NonNull
  public final android.widget.TextView pointsText;

  @NonNull
  public final android.widget.TextView titleText;

  protected LayoutGlammPointsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dateText,
      android.widget.ImageView glammPointsImage,
      android.widget.TextView pointsText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.glammPointsImage = glammPointsImage;
    this.pointsText = pointsText;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutGlammPointsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_glamm_points_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGlammPointsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGlammPointsHistoryBinding>inflateInternal(inflater, R.layout.layout_glamm_points_history, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGlammPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_glamm_points_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGlammPointsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGlammPointsHistoryBinding>inflateInternal(inflater, R.layout.layout_glamm_points_history, null, false, component);
  }

  public static LayoutGlammPointsHistoryBinding bind(@NonNull View view) {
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
  public static LayoutGlammPointsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGlammPointsHistoryBinding)bind(component, view, R.layout.layout_glamm_points_history);
  }
}
