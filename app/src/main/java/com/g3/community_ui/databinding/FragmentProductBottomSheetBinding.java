/*
 * Binds the fragment_product_bottom_sheet layout, rooted in a NestedScrollView, to its
 * product-name input, product list, shadow view and add-products text. inflate inflates the layout
 * unattached and hands the root to bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first missing one; the binding is built only after every check
 * passes. The text views tv_add_product_label and tv_label_product_added must also exist for bind
 * to succeed.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentProductBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView etProductName;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextInputLayout tlProductName;

  @NonNull
  public final TextView tvAddProducts;

  private FragmentProductBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView etProductName, @NonNull RecyclerView rvProducts,
      @NonNull View shadow, @NonNull TextInputLayout tlProductName,
      @NonNull TextView tvAddProductLabel, @NonNull TextView tvAddProducts,
      @NonNull TextView tvLabelProductAdded) {
    this.rootView = rootView;
    this.etProductName = etProductName;
    this.rvProducts = rvProducts;
    this.shadow = shadow;
    this.tlProductName = tlProductName;
    // tvAddProducts is the last field assigned; the constructor's other text-view parameters are
    // checked in bind but not exposed.
    this.tvAddProducts = tvAddProducts;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_product_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. For example, if et_product_name and rv_products are found but
    // shadow is not, the break leaves id at R.id.shadow and the message carries that resource's
    // name.
    missingId: {
      id = R.id.et_product_name;
      AutoCompleteTextView etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tl_product_name;
      TextInputLayout tlProductName = ViewBindings.findChildViewById(rootView, id);
      if (tlProductName == null) {
        break missingId;
      }

      id = R.id.tv_add_product_label;
      TextView tvAddProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_products;
      TextView tvAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProducts == null) {
        break missingId;
      }

      id = R.id.tv_label_product_added;
      TextView tvLabelProductAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProductAdded == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout whose root has any other type fails here
      // with ClassCastException.
      return new FragmentProductBottomSheetBinding((NestedScrollView) rootView, etProductName,
          rvProducts, shadow, tlProductName, tvAddProductLabel, tvAddProducts, tvLabelProductAdded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
