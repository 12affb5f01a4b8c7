/*
 * Exposes the single RecyclerView of the recently viewed products layout as a public final field.
 * Callers get the binding from the static inflate methods, which inflate
 * R.layout.fragment_recently_viewed_product, and a concrete subclass passes the view to the
 * protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentRecentlyViewedProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecentlyViewedItems;

  protected FragmentRecentlyViewedProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecentlyViewedItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecentlyViewedItems = rvRecentlyViewedItems;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and passes it to the four-argument overload.
   */
  @NonNull
  public static FragmentRecentlyViewedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentlyViewedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the base-class result to this type. The component argument is passed through untouched
    // for the library to use when it builds the binding.
    return (FragmentRecentlyViewedProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recently_viewed_product, root, attachToRoot, component);
  }
}
