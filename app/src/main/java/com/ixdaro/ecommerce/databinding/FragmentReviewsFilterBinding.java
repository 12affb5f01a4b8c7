package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentReviewsFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApply;

  @NonNull
  public final android.widget.Button btnReset;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ratingFilterList;

  @NonNull
  public final android.widget.TextView ratingTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reviewFilterList;

  @NonNull
  public final android.widget.TextView reviewTitle;

  @Bindable
  protected com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel mViewModel;

  protected FragmentReviewsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnApply,
      android.widget.Button btnReset,
      androidx.recyclerview.widget.RecyclerView ratingFilterList,
      android.widget.TextView ratingTitle,
      androidx.recyclerview.widget.RecyclerView reviewFilterList,
      android.widget.TextView reviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.ratingFilterList = ratingFilterList;
    this.ratingTitle = ratingTitle;
    this.reviewFilterList = reviewFilterList;
    this.reviewTitle = reviewTitle;
  }

  public abstract void setViewModel(@Nullable com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel viewModel);

  @Nullable
  public com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReviewsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reviews_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReviewsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewsFilterBinding>inflateInternal(inflater, R.layout.fragment_reviews_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reviews_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentReviewsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewsFilterBinding>inflateInternal(inflater, R.layout.fragment_reviews_filter, null, false, component);
  }

  public static FragmentReviewsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentReviewsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReviewsFilterBinding)bind(component, view, R.layout.fragment_reviews_filter);
  }
}
