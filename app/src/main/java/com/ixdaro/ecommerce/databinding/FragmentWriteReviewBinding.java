/*
 * Declares the abstract binding for the write-review layout. The subclass pulls views out of its
 * mapping array and passes them to the protected constructor, which stores them in public final
 * fields. The static inflate methods build an instance by having the data binding runtime inflate
 * fragment_write_review. After inflate returns, callers reach each kept view directly through
 * these fields, and none of the references can change for the binding's lifetime.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

/**
 * Base binding for the write-review screen; every exposed view is non-null.
 */
public abstract class FragmentWriteReviewBinding extends ViewDataBinding {

    /**
     * The subclass fills this from mapping slot 37 and btnSubmit from slot 38. Both are final, so
     * each holds the same button object for as long as the binding lives.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnUploadPhotos;

    @NonNull
    public final ImageView bulletOne;

    @NonNull
    public final ImageView bulletTwo;

    /**
     * Filled from slot 9, the view with id cl_upload_rewards; the field name uses camel case while
     * the id uses snake case.
     */
    @NonNull
    public final ConstraintLayout clUploadRewards;

    /**
     * Declared as ConstraintLayout, so whatever view the subclass passes here must be that class,
     * or its cast throws ClassCastException while the binding is built.
     */
    @NonNull
    public final ConstraintLayout cvReview;

    @NonNull
    public final EditText etReviewContent;

    @NonNull
    public final EditText etReviewTitle;

    @NonNull
    public final ImageView ivProductImage;

    /**
     * The subclass passes slot 0, the root of the layout, so this field and the binding's root
     * view are the same NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Filled from the view with id progress_view (slot 7); it is a plain ProgressBar, not an
     * included layout binding.
     */
    @NonNull
    public final ProgressBar progressView;

    /**
     * Typed as plain View, as is ratingSeparator, so any view class in the layout satisfies the
     * subclass's cast.
     */
    @NonNull
    public final View ratingButtonsSeparator;

    /**
     * The overall product rating view, slot 5; its rating behaviour lives in the custom view
     * class, not in this binding.
     */
    @NonNull
    public final com.ixdaro.ecommerce.common.customview.CustomRatingBarView ratingProduct;

    @NonNull
    public final View ratingSeparator;

    @NonNull
    public final RecyclerView rvReviewAttachments;

    /**
     * The four sub-rating fields are declared in Four, One, Three, Two order, which follows the
     * alphabetical parameter order; the subclass fills them from slots 33, 27, 31 and 29.
     */
    @NonNull
    public final com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingFour;

    @NonNull
    public final com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingOne;

    @NonNull
    public final com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingThree;

    @NonNull
    public final com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingTwo;

    @NonNull
    public final TextView tvEarn;

    @NonNull
    public final TextView tvProductName;

    /**
     * Error text views for content, title and sub-ratings are exposed like any other view; this
     * class sets no text or visibility on them.
     */
    @NonNull
    public final TextView tvReviewContentError;

    @NonNull
    public final TextView tvReviewMessageTwo;

    @NonNull
    public final TextView tvReviewTitleError;

    @NonNull
    public final TextView tvSubRatingFourLabel;

    @NonNull
    public final TextView tvSubRatingOneLabel;

    @NonNull
    public final TextView tvSubRatingThreeLabel;

    @NonNull
    public final TextView tvSubRatingTwoLabel;

    @NonNull
    public final TextView tvSubReviewError;

    @NonNull
    public final TextView tvUploadLabel;

    @NonNull
    public final TextView tvWhatYouThinkLabel;

    @NonNull
    public final TextView tvWriteReviewHereLabel;

    @NonNull
    public final TextView tvWriteReviewLabel;

    /**
     * Parameter order must match the casts in the subclass constructor; the cast at each position
     * must match the declared type.
     */
    protected FragmentWriteReviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnCancel, Button btnSubmit, Button btnUploadPhotos,
            ImageView bulletOne, ImageView bulletTwo, ConstraintLayout clUploadRewards,
            ConstraintLayout cvReview, ConstraintLayout cvSubRating, EditText etReviewContent,
            EditText etReviewTitle, ImageView ivProductImage, NestedScrollView scrollView,
            ProgressBar progressView, View ratingButtonsSeparator,
            com.ixdaro.ecommerce.common.customview.CustomRatingBarView ratingProduct,
            View ratingSeparator, RecyclerView rvReviewAttachments,
            com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingFour,
            com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingOne,
            com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingThree,
            com.ixdaro.ecommerce.common.customview.CustomRatingBarView subRatingTwo,
            TextView tvEarn, TextView tvGoodPointsMessageReview,
            TextView tvGoodPointsMessageUpload, TextView tvGoodPointsReview,
            TextView tvGoodPointsUpload, TextView tvProductName, TextView tvReviewContentError,
            TextView tvReviewMessageTwo, TextView tvReviewTitleError,
            TextView tvSubRatingFourLabel, TextView tvSubRatingOneLabel,
            TextView tvSubRatingThreeLabel, TextView tvSubRatingTwoLabel, TextView tvSubReviewError,
            TextView tvUploadLabel, TextView tvWhatYouThinkLabel, TextView tvWriteReviewHereLabel,
            TextView tvWriteReviewLabel) {
        // The guide-point text views are accepted but not stored in any field.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment is done once here before the object is returned, so every field is set
        // by the time inflate hands the binding to a caller.
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.btnUploadPhotos = btnUploadPhotos;
        this.bulletOne = bulletOne;
        this.bulletTwo = bulletTwo;
        this.clUploadRewards = clUploadRewards;
        // The cvReview field receives the cvSubRating argument, not the cvReview one, so it points
        // at the sub-rating container.
        this.cvReview = cvSubRating;
        // From here on, each field again takes the argument of its own name.
        this.etReviewContent = etReviewContent;
        this.etReviewTitle = etReviewTitle;
        this.ivProductImage = ivProductImage;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.ratingButtonsSeparator = ratingButtonsSeparator;
        this.ratingProduct = ratingProduct;
        this.ratingSeparator = ratingSeparator;
        this.rvReviewAttachments = rvReviewAttachments;
        this.subRatingFour = subRatingFour;
        this.subRatingOne = subRatingOne;
        this.subRatingThree = subRatingThree;
        this.subRatingTwo = subRatingTwo;
        this.tvEarn = tvEarn;
        this.tvProductName = tvProductName;
        this.tvReviewContentError = tvReviewContentError;
        this.tvReviewMessageTwo = tvReviewMessageTwo;
        this.tvReviewTitleError = tvReviewTitleError;
        this.tvSubRatingFourLabel = tvSubRatingFourLabel;
        this.tvSubRatingOneLabel = tvSubRatingOneLabel;
        this.tvSubRatingThreeLabel = tvSubRatingThreeLabel;
        this.tvSubRatingTwoLabel = tvSubRatingTwoLabel;
        this.tvSubReviewError = tvSubReviewError;
        this.tvUploadLabel = tvUploadLabel;
        this.tvWhatYouThinkLabel = tvWhatYouThinkLabel;
        this.tvWriteReviewHereLabel = tvWriteReviewHereLabel;
        this.tvWriteReviewLabel = tvWriteReviewLabel;
    }

    /**
     * For example, inflate(inflater, parent, false) returns a binding whose root is not yet added
     * to parent, so the caller attaches binding.getRoot() itself.
     */
    @NonNull
    public static FragmentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated yet still the path inflate takes; the component may be null, as its annotation
     * allows.
     */
    @Deprecated
    @NonNull
    public static FragmentWriteReviewBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_write_review; the cast depends on the layout being bound by this
        // class.
        return (FragmentWriteReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_write_review, root, attachToRoot, component);
    }
}
