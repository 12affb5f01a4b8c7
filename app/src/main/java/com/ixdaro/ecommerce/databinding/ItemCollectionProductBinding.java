/*
 * Base type for the collection product grid layout. It declares no view fields, so callers reach
 * only the root that ViewDataBinding holds.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemCollectionProductBinding extends ViewDataBinding {
  protected ItemCollectionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGridProducts) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
