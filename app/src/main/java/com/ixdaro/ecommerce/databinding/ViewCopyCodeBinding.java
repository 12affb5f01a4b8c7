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

public abstract class ViewCopyCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout copyCodeLayout;

  @NonNull
  public final android.widget.ImageView copyCouponImage;

  @NonNull
  public final android.widget.TextView copyCouponText;

  @NonNull
  public final android.widget.TextView promoCodeText;

  protected ViewCopyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout copyCodeLayout,
      android.widget.ImageView copyCouponImage,
      android.widget.TextView copyCouponText,
      android.widget.TextView promoCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCodeLayout = copyCodeLayout;
    this.copyCouponImage = copyCouponImage;
    this.copyCouponText = copyCouponText;
    this.promoCodeText = promoCodeText;
  }

  @NonNull
  public static ViewCopyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_copy_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewCopyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCopyCodeBinding>inflateInternal(inflater, R.layout.view_copy_code, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCopyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_copy_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewCopyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCopyCodeBinding>inflateInternal(inflater, R.layout.view_copy_code, null, false, component);
  }

  public static ViewCopyCodeBinding bind(@NonNull View view) {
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
  public static ViewCopyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCopyCodeBinding)bind(component, view, R.layout.view_copy_code);
  }
}
