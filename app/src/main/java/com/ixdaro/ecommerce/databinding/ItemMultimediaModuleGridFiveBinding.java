/*
 * Gives typed access to a RecyclerView and a LinearLayout in item_multimedia_module_grid_five, and
 * inflates that layout. The concrete subclass finds both views by id and passes them to the
 * constructor. The root view is not exposed here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemMultimediaModuleGridFiveBinding extends ViewDataBinding {
  /**
   * Bound by the concrete subclass to the view with id rvProducts.
   */
  @NonNull
  public final RecyclerView recyclerProducts;

  /**
   * Bound to the view with id tvWidgetTitle, which the subclass casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stores the two views in the order the subclass supplies them: products list first, then
   * content layout.
   */
  protected ItemMultimediaModuleGridFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerProducts, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerProducts = recyclerProducts;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ItemMultimediaModuleGridFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultimediaModuleGridFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates item_multimedia_module_grid_five under root. It is attached only when
    // attachToParent is true.
    return ViewDataBinding.<ItemMultimediaModuleGridFiveBinding>inflateInternal(inflater, R.layout.item_multimedia_module_grid_five, root, attachToParent, component);
  }
}
