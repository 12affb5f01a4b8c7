/*
 * Binds the tagged product item from R.layout.item_tag_product. bind finds the product image and
 * its remove icon by ID and keeps both, with the ConstraintLayout root, in final fields. inflate
 * creates the tree and hands it to bind, which throws a NullPointerException naming the first
 * absent ID.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemTagProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRemoveProduct;

  private ItemTagProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProduct,
      @NonNull ImageView ivRemoveProduct) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.ivRemoveProduct = ivRemoveProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. The root is added only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      id = R.id.iv_product;
      // iv_product is looked up first, so when both views are absent the error names iv_product.
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_remove_product;
      ImageView ivRemoveProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveProduct == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // passed.
      return new ItemTagProductBinding((ConstraintLayout) rootView, ivProduct, ivRemoveProduct);
    }
    // Only a break reaches this point, and id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
