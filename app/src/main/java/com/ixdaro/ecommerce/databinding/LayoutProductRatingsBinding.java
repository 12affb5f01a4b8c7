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

public abstract class LayoutProductRatingsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View groupSubRatings;

  @NonNull
  public final android.widget.LinearLayout llSubRatings;

  @NonNull
  public final android.widget.RatingBar ratingProduct;

  @NonNull
  public final android.widget.TextView tvAllReviews;

  @NonNull
  public final android.widget.TextView tvAverageRating;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvNoOfRatings;

  @NonNull
  public final android.widget.TextView tvNoReviews;

  @NonNull
  public final android.widget.TextView tvWhatCustomersThink;

  protected LayoutProductRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View groupSubRatings,
      android.widget.LinearLayout llSubRatings,
      android.widget.RatingBar ratingProduct,
      android.widget.TextView tvAllReviews,
      android.widget.TextView tvAverageRating,
      android.widget.TextView tvFilter,
      android.widget.TextView tvNoOfRatings,
      android.widget.TextView tvNoReviews,
      android.widget.TextView tvWhatCustomersThink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSubRatings = groupSubRatings;
    this.llSubRatings = llSubRatings;
    this.ratingProduct = ratingProduct;
    this.tvAllReviews = tvAllReviews;
    this.tvAverageRating = tvAverageRating;
    this.tvFilter = tvFilter;
    this.tvNoOfRatings = tvNoOfRatings;
    this.tvNoReviews = tvNoReviews;
    this.tvWhatCustomersThink = tvWhatCustomersThink;
  }

  @NonNull
  public static LayoutProductRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_ratings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductRatingsBinding>inflateInternal(inflater, R.layout.layout_product_ratings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_ratings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductRatingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductRatingsBinding>inflateInternal(inflater, R.layout.layout_product_ratings, null, false, component);
  }

  public static LayoutProductRatingsBinding bind(@NonNull View view) {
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
  public static LayoutProductRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductRatingsBinding)bind(component, view, R.layout.layout_product_ratings);
  }
}
