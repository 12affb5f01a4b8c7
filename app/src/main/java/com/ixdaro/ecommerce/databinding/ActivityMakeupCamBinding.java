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

public abstract class ActivityMakeupCamBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout pageRootContainer;

  @NonNull
  public final android.widget.ImageView cameraPhoto;

  @NonNull
  public final android.widget.LinearLayout layoutCtaOld;

  @NonNull
  public final android.widget.TextView tvOfferPrice;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.Button btnBuyNow;

  protected ActivityMakeupCamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.FrameLayout pageRootContainer,
      android.widget.ImageView cameraPhoto,
      android.widget.LinearLayout layoutCtaOld,
      android.widget.TextView tvOfferPrice,
      android.widget.TextView tvPrice,
      android.widget.Button btnAddToBag,
      android.widget.Button btnBuyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.pageRootContainer = pageRootContainer;
    this.cameraPhoto = cameraPhoto;
    this.layoutCtaOld = layoutCtaOld;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPrice = tvPrice;
    this.btnAddToBag = btnAddToBag;
    this.btnBuyNow = btnBuyNow;
  }

  @NonNull
  public static ActivityMakeupCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_makeup_cam, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMakeupCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeupCamBinding>inflateInternal(inflater, R.layout.activity_makeup_cam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeupCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_makeup_cam, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMakeupCamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeupCamBinding>inflateInternal(inflater, R.layout.activity_makeup_cam, null, false, component);
  }

  public static ActivityMakeupCamBinding bind(@NonNull View view) {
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
  public static ActivityMakeupCamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMakeupCamBinding)bind(component, view, R.layout.activity_makeup_cam);
  }
}
