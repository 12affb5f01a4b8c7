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

public abstract class FragmentScanResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView fakeImage;

  @NonNull
  public final android.widget.LinearLayout fakeLayout;

  @NonNull
  public final android.widget.TextView fakeResultText;

  @NonNull
  public final android.widget.LinearLayout genuineLayout;

  @NonNull
  public final android.widget.LinearLayout glammPointsLayout;

  @NonNull
  public final android.widget.TextView glammPointsText;

  @NonNull
  public final android.widget.Button productDetailsButton;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productNameText;

  @NonNull
  public final android.widget.TextView productShadeText;

  @NonNull
  public final android.widget.TextView scanResultText;

  @NonNull
  public final android.widget.Button showMakeUpButton;

  protected FragmentScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView fakeImage,
      android.widget.LinearLayout fakeLayout,
      android.widget.TextView fakeResultText,
      android.widget.LinearLayout genuineLayout,
      android.widget.LinearLayout glammPointsLayout,
      android.widget.TextView glammPointsText,
      android.widget.Button productDetailsButton,
      android.widget.ImageView productImage,
      android.widget.TextView productNameText,
      android.widget.TextView productShadeText,
      android.widget.TextView scanResultText,
      android.widget.Button showMakeUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeImage = fakeImage;
    this.fakeLayout = fakeLayout;
    this.fakeResultText = fakeResultText;
    this.genuineLayout = genuineLayout;
    this.glammPointsLayout = glammPointsLayout;
    this.glammPointsText = glammPointsText;
    this.productDetailsButton = productDetailsButton;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.productShadeText = productShadeText;
    this.scanResultText = scanResultText;
    this.showMakeUpButton = showMakeUpButton;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_scan_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanResultBinding>inflateInternal(inflater, R.layout.fragment_scan_result, null, false, component);
  }

  public static FragmentScanResultBinding bind(@NonNull View view) {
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
  public static FragmentScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanResultBinding)bind(component, view, R.layout.fragment_scan_result);
  }
}
