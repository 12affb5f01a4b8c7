/*
 * Base type for the collection widget layout, whose container is a FrameLayout. It declares no
 * view fields, so callers reach views only through ViewDataBinding's root.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCollectionWidgetBinding extends ViewDataBinding {
  protected ItemCollectionWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCollection) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
