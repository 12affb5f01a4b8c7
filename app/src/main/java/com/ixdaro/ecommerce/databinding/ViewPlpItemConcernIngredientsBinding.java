/*
 * Holds typed references to the three text views of a product-list item's concern and ingredients
 * row, so callers can set their text without searching the view tree. A subclass fills these final
 * fields once, from views it has already matched in the inflated layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPlpItemConcernIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvIngredient;

  @NonNull
  public final TextView tvSkinConcernCount;

  protected ViewPlpItemConcernIngredientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConcern, TextView tvIngredient, TextView tvSkinConcernCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConcern = tvConcern;
    this.tvIngredient = tvIngredient;
    this.tvSkinConcernCount = tvSkinConcernCount;
  }

}
