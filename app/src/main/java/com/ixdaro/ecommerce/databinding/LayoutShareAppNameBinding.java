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

public abstract class LayoutShareAppNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tiInputUserName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tiInputEmail;

  @NonNull
  public final android.widget.TextView tvNameDesc;

  @NonNull
  public final android.widget.Button btnSubmit;

  protected LayoutShareAppNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBackground,
      android.widget.TextView tvTitle,
      android.widget.ImageView ivClose,
      com.google.android.material.textfield.TextInputLayout tiInputUserName,
      com.google.android.material.textfield.TextInputLayout tiInputEmail,
      android.widget.TextView tvNameDesc,
      android.widget.Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tiInputUserName = tiInputUserName;
    this.tiInputEmail = tiInputEmail;
    this.tvNameDesc = tvNameDesc;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static LayoutShareAppNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_app_name, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareAppNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareAppNameBinding>inflateInternal(inflater, R.layout.layout_share_app_name, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareAppNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_app_name, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareAppNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareAppNameBinding>inflateInternal(inflater, R.layout.layout_share_app_name, null, false, component);
  }

  public static LayoutShareAppNameBinding bind(@NonNull View view) {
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
  public static LayoutShareAppNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareAppNameBinding)bind(component, view, R.layout.layout_share_app_name);
  }
}
