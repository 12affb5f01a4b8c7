/*
 * Holds a category row's root ConstraintLayout, its right arrow image and its tag text.
 * ItemCollectionCategoryBindingImpl sets these once through the constructor. Unlike the cart
 * bindings, it declares no inflate methods.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollectionCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatTextView tag;

  /**
   * root is the layout's root view itself, stored as a field next to the two child views.
   */
  protected ItemCollectionCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, AppCompatImageView rightArrow,
      AppCompatTextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.rightArrow = rightArrow;
    this.tag = tag;
  }
}
