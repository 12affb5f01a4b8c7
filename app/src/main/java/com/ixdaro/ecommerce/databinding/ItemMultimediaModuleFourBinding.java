/*
 * Exposes an Indicator and a RecyclerView from item_multimedia_module_four, and inflates that
 * layout. The concrete subclass finds three inner views and passes them all to the constructor,
 * but only two are kept as fields. Callers inflate and then work through indicator and
 * recyclerBanners.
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
import com.ixdaro.ecommerce.common.utility.Indicator;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

public abstract class ItemMultimediaModuleFourBinding extends ViewDataBinding {
  /**
   * The view with id llIndicator, of the app's Indicator type.
   */
  @NonNull
  public final Indicator indicator;

  @NonNull
  public final RecyclerView recyclerBanners;

  /**
   * The NestedScrollableHost argument is accepted but not assigned to any field, so only indicator
   * and recyclerBanners can be reached through this type.
   */
  protected ItemMultimediaModuleFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Indicator indicator, NestedScrollableHost ns,
      RecyclerView recyclerBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.recyclerBanners = recyclerBanners;
  }

  @NonNull
  public static ItemMultimediaModuleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passes the default component from DataBindingUtil to the full overload.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultimediaModuleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates item_multimedia_module_four into root. The view is attached only when
    // attachToParent is true.
    return ViewDataBinding.<ItemMultimediaModuleFourBinding>inflateInternal(inflater, R.layout.item_multimedia_module_four, root, attachToParent, component);
  }
}
