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

public abstract class FragmentAllBankOffersBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAvailableOffers;

  @NonNull
  public final android.widget.TextView txtAvailableOffersTitle;

  protected FragmentAllBankOffersBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgClose,
      androidx.recyclerview.widget.RecyclerView rvAvailableOffers,
      android.widget.TextView txtAvailableOffersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvAvailableOffers = rvAvailableOffers;
    this.txtAvailableOffersTitle = txtAvailableOffersTitle;
  }

  @NonNull
  public static FragmentAllBankOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_bank_offers_bottom_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllBankOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllBankOffersBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_all_bank_offers_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllBankOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_all_bank_offers_bottom_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAllBankOffersBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllBankOffersBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_all_bank_offers_bottom_sheet, null, false, component);
  }

  public static FragmentAllBankOffersBottomSheetBinding bind(@NonNull View view) {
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
  public static FragmentAllBankOffersBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllBankOffersBottomSheetBinding)bind(component, view, R.layout.fragment_all_bank_offers_bottom_sheet);
  }
}
