/*
 * Gives typed access to the sub-category product listing layout, whose one exposed view is its
 * RecyclerView, and inflates that layout into a binding through the data binding library; a
 * concrete subclass finds the view and fills the field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentProductListingOfSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProductListingOfSubCategory;

  /**
   * The subclass passes in the RecyclerView it found. The first three arguments go unchanged to
   * ViewDataBinding, and the field count tells the base class how many observed fields the
   * subclass tracks.
   */
  protected FragmentProductListingOfSubCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProductListingOfSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProductListingOfSubCategory = rvProductListingOfSubCategory;
  }

  /**
   * Delegates to the four-argument form with the default component registered on DataBindingUtil;
   * as with LayoutInflater, root with attachToRoot false only supplies layout parameters.
   */
  @NonNull
  public static FragmentProductListingOfSubCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListingOfSubCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_product_listing_of_sub_category and returns the
    // binding object created for that layout, which is why the cast to this type holds.
    return (FragmentProductListingOfSubCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_listing_of_sub_category, root, attachToRoot, component);
  }
}
