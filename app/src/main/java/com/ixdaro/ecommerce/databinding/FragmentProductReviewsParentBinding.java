/*
 * Gives typed access to the product reviews screen: the rating summary, review images, marketplace
 * ratings, question and review headers, empty-state texts, the ask-question button and the
 * included write-a-review section. Three sections are ViewStubs wrapped in ViewStubProxy, so their
 * views and bindings exist only after the stub is inflated. The concrete subclass finds every view
 * and passes it into the constructor, and the static inflate methods build the whole binding from
 * the layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;
import com.ixdaro.ecommerce.common.utility.NestedScrollableHost;

public abstract class FragmentProductReviewsParentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAskQuestion;

  @NonNull
  public final LinearLayout llSubRatings;

  @NonNull
  public final CustomRatingBarView ratingProduct;

  @NonNull
  public final RecyclerView rvMarketPlaceRatings;

  @NonNull
  public final RecyclerView rvReviewImagesCollection;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvNoOfRatings;

  @NonNull
  public final TextView tvNoQueData;

  @NonNull
  public final TextView tvNoReviewData;

  @NonNull
  public final TextView tvQuestionsHeader;

  @NonNull
  public final TextView tvReviewsHeader;

  @NonNull
  public final TextView tvWhatCustomersThink;

  /**
   * Until the stub behind one of these three proxies is inflated, getBinding returns null and its
   * views do not exist, so callers must inflate or check first.
   */
  @NonNull
  public final ViewStubProxy vsPostProductQuestion;

  @NonNull
  public final ViewStubProxy vsQuestionsListSection;

  @NonNull
  public final ViewStubProxy vsReviewsListSection;

  @NonNull
  public final View vwDivider3;

  @NonNull
  public final View vwDividerMarketPlace;

  /**
   * Binding of the included view_write_a_review layout, held as a child binding rather than as a
   * plain view.
   */
  @NonNull
  public final ViewWriteAReviewBinding writeAReview;

  /**
   * Views arrive in a fixed argument order that the subclass's casts must follow. Eight TextViews,
   * two RecyclerViews, three proxies and two Views share types, so a swapped pair would still
   * compile but put the wrong view in a field.
   */
  protected FragmentProductReviewsParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAskQuestion, NestedScrollableHost cvNS, Group grpQuestion,
      LinearLayout llSubRatings, CustomRatingBarView ratingProduct, RecyclerView rvMarketPlaceRatings,
      RecyclerView rvReviewImagesCollection, TextView tvAverageRating, TextView tvNoOfRatings,
      TextView tvNoQueData, TextView tvNoReviewData, TextView tvQuestionsHeader,
      TextView tvReviewsHeader, TextView tvWhatCustomersThink, ViewStubProxy vsPostProductQuestion,
      ViewStubProxy vsQuestionsListSection, ViewStubProxy vsReviewsListSection, View vwDivider3,
      View vwDividerMarketPlace, ViewWriteAReviewBinding writeAReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAskQuestion = btnAskQuestion;
    this.llSubRatings = llSubRatings;
    this.ratingProduct = ratingProduct;
    this.rvMarketPlaceRatings = rvMarketPlaceRatings;
    this.rvReviewImagesCollection = rvReviewImagesCollection;
    this.tvAverageRating = tvAverageRating;
    this.tvNoOfRatings = tvNoOfRatings;
    this.tvNoQueData = tvNoQueData;
    this.tvNoReviewData = tvNoReviewData;
    this.tvQuestionsHeader = tvQuestionsHeader;
    this.tvReviewsHeader = tvReviewsHeader;
    this.tvWhatCustomersThink = tvWhatCustomersThink;
    this.vsPostProductQuestion = vsPostProductQuestion;
    this.vsQuestionsListSection = vsQuestionsListSection;
    this.vsReviewsListSection = vsReviewsListSection;
    this.vwDivider3 = vwDivider3;
    this.vwDividerMarketPlace = vwDividerMarketPlace;
    this.writeAReview = writeAReview;
  }

  @NonNull
  public static FragmentProductReviewsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductReviewsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_product_reviews_parent and returns the binding created for it;
    // attachToRoot has the same meaning as for LayoutInflater.
    return (FragmentProductReviewsParentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_reviews_parent, root, attachToRoot, component);
  }
}
