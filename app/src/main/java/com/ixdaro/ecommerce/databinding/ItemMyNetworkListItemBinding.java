/*
 * Gives typed access to the two column text views of a my-network list row. inflate passes the row
 * layout to ViewDataBinding.inflateInternal, which builds the concrete subclass. That subclass
 * hands the located views to the protected constructor, which fixes them in final fields for an
 * adapter to fill with each row's values.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemMyNetworkListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  /**
   * Column order matters: the subclass passes slot 1 as tvColumn1 and slot 2 as tvColumn2.
   */
  protected ItemMyNetworkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvColumn1, TextView tvColumn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
  }

  /**
   * Uses the default binding component, so callers that set none still get plain inflation.
   */
  @NonNull
  public static ItemMyNetworkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the row
   * later.
   */
  @NonNull
  @Deprecated
  public static ItemMyNetworkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyNetworkListItemBinding>inflateInternal(inflater, R.layout.item_my_network_list_item, root, attachToRoot, component);
  }
}
