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

public abstract class LayoutUpiItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox chkBoxSaveVPA;

  @NonNull
  public final android.widget.EditText etUPIid;

  @NonNull
  public final android.widget.ImageView ivAppImage;

  @NonNull
  public final android.view.View layoutSaveVpa;

  @NonNull
  public final android.widget.RadioButton rbUPIApp;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvErrorMsg;

  @NonNull
  public final android.widget.TextView txtAppOffer;

  @NonNull
  public final android.widget.TextView txtSaveVPA;

  @NonNull
  public final android.widget.TextView txtVPAErrorMsg;

  protected LayoutUpiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox chkBoxSaveVPA,
      android.widget.EditText etUPIid,
      android.widget.ImageView ivAppImage,
      android.view.View layoutSaveVpa,
      android.widget.RadioButton rbUPIApp,
      android.widget.TextView tvAppName,
      android.widget.TextView tvErrorMsg,
      android.widget.TextView txtAppOffer,
      android.widget.TextView txtSaveVPA,
      android.widget.TextView txtVPAErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkBoxSaveVPA = chkBoxSaveVPA;
    this.etUPIid = etUPIid;
    this.ivAppImage = ivAppImage;
    this.layoutSaveVpa = layoutSaveVpa;
    this.rbUPIApp = rbUPIApp;
    this.tvAppName = tvAppName;
    this.tvErrorMsg = tvErrorMsg;
    this.txtAppOffer = txtAppOffer;
    this.txtSaveVPA = txtSaveVPA;
    this.txtVPAErrorMsg = txtVPAErrorMsg;
  }

  @NonNull
  public static LayoutUpiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_upi_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutUpiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpiItemBinding>inflateInternal(inflater, R.layout.layout_upi_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_upi_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutUpiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpiItemBinding>inflateInternal(inflater, R.layout.layout_upi_item, null, false, component);
  }

  public static LayoutUpiItemBinding bind(@NonNull View view) {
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
  public static LayoutUpiItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpiItemBinding)bind(component, view, R.layout.layout_upi_item);
  }
}
