/*
 * Declares typed view references for the bottom_sheet_post_product_review layout, plus the static
 * factories that inflate it. Callers use inflate, which goes through
 * ViewDataBinding.inflateInternal and returns the concrete subclass instance that data binding
 * creates for that layout id. The protected constructor only stores the views that the subclass
 * extracted from its binding array.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class BottomSheetPostProductReviewBinding extends ViewDataBinding {
  /**
   * Every field is final, non-null and assigned exactly once by the constructor. Nothing here
   * reassigns a field afterward.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSubmitReview;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRatingLogo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvLeaveComment;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductShade;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvThanksReview;

  /**
   * _localFieldCount goes straight to ViewDataBinding to size its observed-field tracking, and the
   * subclass passes 0. The remaining arguments are stored in the same order they are declared.
   */
  protected BottomSheetPostProductReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, Button btnContinue, Button btnSubmitReview,
      EditText etReview, ImageView ivProduct, ImageView ivRatingLogo, RatingBar ratingBar,
      TextView tvLeaveComment, TextView tvProductName, TextView tvProductShade, TextView tvReview,
      TextView tvReviewTitle, TextView tvThankYou, TextView tvThanksReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btnContinue = btnContinue;
    this.btnSubmitReview = btnSubmitReview;
    this.etReview = etReview;
    this.ivProduct = ivProduct;
    this.ivRatingLogo = ivRatingLogo;
    this.ratingBar = ratingBar;
    this.tvLeaveComment = tvLeaveComment;
    this.tvProductName = tvProductName;
    this.tvProductShade = tvProductShade;
    this.tvReview = tvReview;
    this.tvReviewTitle = tvReviewTitle;
    this.tvThankYou = tvThankYou;
    this.tvThanksReview = tvThanksReview;
  }

  /**
   * This is the usual entry point. It forwards to the four-argument form with DataBindingUtil's
   * default component, which is null unless one has been set.
   */
  @NonNull
  public static BottomSheetPostProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
   * Either way, root supplies the layout params. The layout resource is named only in this
   * overload, so the three-argument form depends on it.
   */
  @Deprecated
  @NonNull
  public static BottomSheetPostProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPostProductReviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_product_review, root, attachToRoot, component);
  }
}
