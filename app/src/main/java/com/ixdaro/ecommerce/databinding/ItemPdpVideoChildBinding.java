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

public abstract class ItemPdpVideoChildBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dropShadow;

  @NonNull
  public final android.widget.TextView earnText;

  @NonNull
  public final android.widget.LinearLayout shareLayout;

  @NonNull
  public final android.widget.TextView shareText;

  @NonNull
  public final android.widget.TextView text;

  protected ItemPdpVideoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dropShadow,
      android.widget.TextView earnText,
      android.widget.LinearLayout shareLayout,
      android.widget.TextView shareText,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropShadow = dropShadow;
    this.earnText = earnText;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.text = text;
  }

  @NonNull
  public static ItemPdpVideoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pdp_video_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPdpVideoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdpVideoChildBinding>inflateInternal(inflater, R.layout.item_pdp_video_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdpVideoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pdp_video_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPdpVideoChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPdpVideoChildBinding>inflateInternal(inflater, R.layout.item_pdp_video_child, null, false, component);
  }

  public static ItemPdpVideoChildBinding bind(@NonNull View view) {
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
  public static ItemPdpVideoChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPdpVideoChildBinding)bind(component, view, R.layout.item_pdp_video_child);
  }
}
