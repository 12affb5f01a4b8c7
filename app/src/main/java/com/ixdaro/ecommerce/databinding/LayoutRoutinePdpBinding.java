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

public abstract class LayoutRoutinePdpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtBuyRoutine;

  @NonNull
  public final android.widget.ImageView imgRoutine;

  @NonNull
  public final android.widget.TextView txtRoutineProductPrice;

  @NonNull
  public final android.widget.TextView txtRoutineProductOfferPrice;

  protected LayoutRoutinePdpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtBuyRoutine,
      android.widget.ImageView imgRoutine,
      android.widget.TextView txtRoutineProductPrice,
      android.widget.TextView txtRoutineProductOfferPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoutine = imgRoutine;
    this.txtRoutineProductPrice = txtRoutineProductPrice;
    this.txtRoutineProductOfferPrice = txtRoutineProductOfferPrice;
    this.txtBuyRoutine = txtBuyRoutine;
  }

  @NonNull
  public static LayoutRoutinePdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_routine_pdp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRoutinePdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoutinePdpBinding>inflateInternal(inflater, R.layout.layout_routine_pdp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRoutinePdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_routine_pdp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRoutinePdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoutinePdpBinding>inflateInternal(inflater, R.layout.layout_routine_pdp, null, false, component);
  }

  public static LayoutRoutinePdpBinding bind(@NonNull View view) {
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
  public static LayoutRoutinePdpBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRoutinePdpBinding)bind(component, view, R.layout.layout_routine_pdp);
  }
}
