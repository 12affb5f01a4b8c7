/*
 * Holds typed references for the review list section: the root ConstraintLayout, the reviews
 * RecyclerView, the review-count text, the read-all text and a divider. The subclass constructor
 * fills these final fields once, from views already matched in the inflated layout. Callers can
 * then fill the list and the counts without searching the view tree.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewReviewListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerShowMoreReview;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final TextView tvReadAllReviews;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  protected ViewReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View dividerShowMoreReview, RecyclerView reviewsRecyclerView,
      TextView tvReadAllReviews, AppCompatTextView tvReviewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerShowMoreReview = dividerShowMoreReview;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.tvReadAllReviews = tvReadAllReviews;
    this.tvReviewCount = tvReviewCount;
  }

}
