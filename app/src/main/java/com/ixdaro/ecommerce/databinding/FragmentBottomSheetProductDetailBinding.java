/*
 * Gives typed access to the product detail bottom sheet layout: a LinearLayout container and a
 * ProductBottomSheetCustomView. The static methods pass this layout's id to
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.ProductBottomSheetCustomView;

public abstract class FragmentBottomSheetProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProductBottomSheetCustomView bottomSheetView;

  /**
   * A subclass passes both views in, and each is kept in a final field for the binding's lifetime.
   */
  protected FragmentBottomSheetProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ProductBottomSheetCustomView bottomSheetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomSheetView = bottomSheetView;
  }

  @NonNull
  public static FragmentBottomSheetProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null when DataBindingUtil holds none.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetProductDetailBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast succeeds only if this layout id resolves to a subclass of this binding.
    return (FragmentBottomSheetProductDetailBinding)ViewDataBinding.<FragmentBottomSheetProductDetailBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_product_detail, root, attachToRoot, component);
  }
}
