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

public abstract class FragmentVenueProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addAddressTextView;

  @NonNull
  public final android.widget.TextView addNewTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView addressRecyclerView;

  @NonNull
  public final android.widget.Button continueButton;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.view.View noPincodeTextView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView savedAddressesHeader;

  @NonNull
  public final android.widget.TextView savedAddressesTextView;

  protected FragmentVenueProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addAddressTextView,
      android.widget.TextView addNewTextView,
      androidx.recyclerview.widget.RecyclerView addressRecyclerView,
      android.widget.Button continueButton,
      android.widget.LinearLayout headerLayout,
      android.view.View noPincodeTextView,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView savedAddressesHeader,
      android.widget.TextView savedAddressesTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressTextView = addAddressTextView;
    this.addNewTextView = addNewTextView;
    this.addressRecyclerView = addressRecyclerView;
    this.continueButton = continueButton;
    this.headerLayout = headerLayout;
    this.noPincodeTextView = noPincodeTextView;
    this.rootLayout = rootLayout;
    this.savedAddressesHeader = savedAddressesHeader;
    this.savedAddressesTextView = savedAddressesTextView;
  }

  @NonNull
  public static FragmentVenueProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_venue_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVenueProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVenueProductBinding>inflateInternal(inflater, R.layout.fragment_venue_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVenueProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_venue_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVenueProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVenueProductBinding>inflateInternal(inflater, R.layout.fragment_venue_product, null, false, component);
  }

  public static FragmentVenueProductBinding bind(@NonNull View view) {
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
  public static FragmentVenueProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVenueProductBinding)bind(component, view, R.layout.fragment_venue_product);
  }
}
