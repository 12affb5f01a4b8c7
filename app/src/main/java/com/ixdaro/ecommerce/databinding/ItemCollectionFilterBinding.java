/*
 * Holds a collection filter header's category list and description text.
 * ItemCollectionFilterBindingImpl fills them once through the protected constructor, and no
 * inflate methods are declared.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemCollectionFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView description;

  /**
   * The list comes first here, although the description has the lower slot in the subclass.
   */
  protected ItemCollectionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.description = description;
  }
}
