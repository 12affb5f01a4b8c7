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

public abstract class FramentShareToAppsMasterBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ItemDashboardShareBinding shareAppList;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutShareAppNameBinding shareAppNameTitle;

  protected FramentShareToAppsMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView,
      com.ixdaro.ecommerce.databinding.ItemDashboardShareBinding shareAppList,
      com.ixdaro.ecommerce.databinding.LayoutShareAppNameBinding shareAppNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.shareAppList = shareAppList;
    this.shareAppNameTitle = shareAppNameTitle;
  }

  @NonNull
  public static FramentShareToAppsMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.frament_share_to_apps_master, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FramentShareToAppsMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FramentShareToAppsMasterBinding>inflateInternal(inflater, R.layout.frament_share_to_apps_master, root, attachToRoot, component);
  }

  @NonNull
  public static FramentShareToAppsMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.frament_share_to_apps_master, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FramentShareToAppsMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FramentShareToAppsMasterBinding>inflateInternal(inflater, R.layout.frament_share_to_apps_master, null, false, component);
  }

  public static FramentShareToAppsMasterBinding bind(@NonNull View view) {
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
  public static FramentShareToAppsMasterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FramentShareToAppsMasterBinding)bind(component, view, R.layout.frament_share_to_apps_master);
  }
}
