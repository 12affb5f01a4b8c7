/*
 * Gives typed access to the header text and two divider views of a my-network list header. inflate
 * passes the header layout to ViewDataBinding.inflateInternal, which builds the concrete subclass.
 * That subclass finds the views in the hierarchy and hands them to the protected constructor. The
 * constructor stores the header text and both dividers in final fields.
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

public abstract class ItemMynetworkListHeaderBinding extends ViewDataBinding {

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tvHeader;

  /**
   * Takes views in a fixed order that the subclass must match when casting its bindings array.
   */
  protected ItemMynetworkListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, TextView tvColumn1, TextView tvColumn2,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.tvHeader = tvHeader;
  }

  /**
   * Uses the default binding component, so callers that set none still get plain inflation.
   */
  @NonNull
  public static ItemMynetworkListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the header is inflated without parent layout parameters, whatever
   * attachToRoot says.
   */
  @NonNull
  @Deprecated
  public static ItemMynetworkListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMynetworkListHeaderBinding>inflateInternal(inflater, R.layout.item_mynetwork_list_header, root, attachToRoot, component);
  }
}
