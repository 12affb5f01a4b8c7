/*
 * Gives typed access to the product search screen: the filter and sort controls, each a container
 * with an icon and a label, the RecyclerView of search results, and a FrameLayout for the
 * no-results state. The concrete subclass finds the views and passes them to the constructor, and
 * the static inflate methods build the binding from fragment_product_search.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentProductSearchBinding extends ViewDataBinding {
  /**
   * Containers that hold the filter and sort icon-and-label pairs; the icons and labels are
   * exposed as their own fields below.
   */
  @NonNull
  public final ConstraintLayout cvFilter;

  @NonNull
  public final ConstraintLayout cvSort;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final FrameLayout productNoSearchWidget;

  @NonNull
  public final RecyclerView rvSearchedProducts;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * Arguments come in a fixed order that the subclass's casts must follow. The containers, icons
   * and labels each come in pairs of the same type, so swapping a pair would still compile but put
   * the wrong view in a field.
   */
  protected FragmentProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout cvFilter, ConstraintLayout cvSort, AppCompatImageView ivFilter,
      AppCompatImageView ivSort, FrameLayout productNoSearchWidget, ProgressBar progressView,
      RecyclerView rvSearchedProducts, AppCompatTextView tvFilter, AppCompatTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFilter = cvFilter;
    this.cvSort = cvSort;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.productNoSearchWidget = productNoSearchWidget;
    this.rvSearchedProducts = rvSearchedProducts;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_product_search and returns the binding created for it;
    // attachToRoot has the same meaning as for LayoutInflater.
    return (FragmentProductSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_search, root, attachToRoot, component);
  }
}
