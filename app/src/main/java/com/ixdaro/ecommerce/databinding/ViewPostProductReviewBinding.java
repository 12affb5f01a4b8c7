/*
 * Declares the binding for the post-a-review form. Its constructor receives the matched views of
 * the layout: the main rating bar, the review input and its error text, the image upload section
 * with its button and selected-images list, and four sub-rating rows, each with a label and a
 * rating bar. It also receives the sub-rating error, the titles and the submit button. Of these,
 * only the root ConstraintLayout is kept, as a public field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

public abstract class ViewPostProductReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ViewPostProductReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, Button btnUploadImage, ConstraintLayout rootLayout,
      ConstraintLayout clPostSubRatingI, ConstraintLayout clPostSubRatingII,
      ConstraintLayout clPostSubRatingIII, ConstraintLayout clPostSubRatingIV,
      ConstraintLayout clUploadImageSection, LinearLayout llPostSubRatings,
      CustomRatingBarView postSubRatingBarI, CustomRatingBarView postSubRatingBarII,
      CustomRatingBarView postSubRatingBarIII, CustomRatingBarView postSubRatingBarIV,
      CustomRatingBarView ratingBar, RecyclerView rvSelectedImages,
      TextInputEditText tieReview, TextView tvEarnGlammXOPointsOnUpload,
      TextView tvErrorProductReview, TextView tvErrorProductSubrating, TextView tvLeaveComment,
      TextView tvPostSubRatingI, TextView tvPostSubRatingII, TextView tvPostSubRatingIII,
      TextView tvPostSubRatingIV, TextView tvSubRatingTitle, TextView tvTitle,
      ConstraintLayout vwReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
