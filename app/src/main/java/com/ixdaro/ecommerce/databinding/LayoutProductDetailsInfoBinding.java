/*
 * Declares final references for the product details info layout: header and reviews RecyclerViews,
 * a FrameLayout, a RelativeLayout and four TextViews. LayoutProductDetailsInfoBindingImpl resolves
 * these views from an array of root views and passes them to the constructor by position.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutProductDetailsInfoBinding extends ViewDataBinding {
  /**
   * This is slot 0 in the subclass, a view with no entry in its id map.
   */
  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvNoOfRatings;

  @NonNull
  public final TextView tvReviewsHeader;

  @NonNull
  public final TextView tvShowMoreReviews;

  /**
   * Parameter order must match the casts in the subclass. The Button, RecyclerView and TextView
   * parameters share types within each group and differ only by position.
   */
  protected LayoutProductDetailsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView headerRecyclerView, Button btnAskQuestion,
      Button btnPostReview, FrameLayout frameContainer, LinearLayout lnrlytProductReviewCta,
      RatingBar ratingProduct, RecyclerView reviewsRecyclerView, RelativeLayout relativeContainer,
      TextView tvAverageRating, TextView tvNoOfRatings, TextView tvOverallRatinig,
      TextView tvReviewsHeader, TextView tvShowMoreReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRecyclerView = headerRecyclerView;
    this.frameContainer = frameContainer;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.relativeContainer = relativeContainer;
    this.tvAverageRating = tvAverageRating;
    this.tvNoOfRatings = tvNoOfRatings;
    this.tvReviewsHeader = tvReviewsHeader;
    this.tvShowMoreReviews = tvShowMoreReviews;
  }
}
