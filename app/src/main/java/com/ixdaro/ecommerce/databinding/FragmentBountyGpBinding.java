/*
 * Holds a single final reference to the RecyclerView of the bounty gp screen, which a subclass
 * constructor passes in.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBountyGpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected FragmentBountyGpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
