/*
 * Base type for the new-profile layout binding; its constructor forwards only the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNewProfileBinding extends ViewDataBinding {
  protected FragmentNewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
