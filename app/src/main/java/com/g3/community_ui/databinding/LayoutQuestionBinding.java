/*
 * Binds a question layout built like the post layout, with ivQuestion in place of the product list
 * and product title. bind checks twelve ids in order: barrier, icon, four included sub-layouts,
 * divider, badge row, media slider, badge text, post text and topic. Each sub-binding is built as
 * soon as its include's root is found. A failed outer lookup breaks out to a NullPointerException
 * naming that id, while a failed inner lookup throws from the sub-binding's own bind; getRoot
 * returns the ConstraintLayout root.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.g3.community_ui.util.customview.imageslider.MediaSliderCustomView;

public final class LayoutQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one view here that LayoutPostBinding does not also look up.
   */
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final PostDetailsViewBinding layoutPostDetails;

  @NonNull
  public final PostReactionViewBinding layoutPostReaction;

  @NonNull
  public final LayoutLinkPreviewBinding layoutPreview;

  @NonNull
  public final PostProfileViewBinding layoutProfileView;

  @NonNull
  public final View lineBelowPostTime;

  @NonNull
  public final LinearLayout llFeaturedBadgeLayout;

  @NonNull
  public final MediaSliderCustomView mediaSlider;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvTopic;

  private LayoutQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierMedia,
      @NonNull ImageView ivQuestion, @NonNull PostDetailsViewBinding layoutPostDetails,
      @NonNull PostReactionViewBinding layoutPostReaction,
      @NonNull LayoutLinkPreviewBinding layoutPreview,
      @NonNull PostProfileViewBinding layoutProfileView, @NonNull View lineBelowPostTime,
      @NonNull LinearLayout llFeaturedBadgeLayout, @NonNull MediaSliderCustomView mediaSlider,
      @NonNull TextView tvIsFeaturedBadge, @NonNull TextView tvPostText,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.layoutPostDetails = layoutPostDetails;
    this.layoutPostReaction = layoutPostReaction;
    this.layoutPreview = layoutPreview;
    this.layoutProfileView = layoutProfileView;
    this.lineBelowPostTime = lineBelowPostTime;
    this.llFeaturedBadgeLayout = llFeaturedBadgeLayout;
    this.mediaSlider = mediaSlider;
    this.tvPostText = tvPostText;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if iv_question is absent, the break fires right after barrier_media passes,
    // before any sub-binding is built, and the message names iv_question.
    missingId: {
      id = R.id.barrier_media;
      Barrier barrierMedia = ViewBindings.findChildViewById(rootView, id);
      if (barrierMedia == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_post_details;
      View layoutPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostDetails == null) {
        break missingId;
      }
      // The sub-binding is built at once, before the remaining outer lookups, so a missing inner
      // child aborts here even if the later outer views are present.
      PostDetailsViewBinding binding_layoutPostDetails = PostDetailsViewBinding.bind(layoutPostDetails);

      id = R.id.layout_post_reaction;
      View layoutPostReaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostReaction == null) {
        break missingId;
      }
      PostReactionViewBinding binding_layoutPostReaction = PostReactionViewBinding.bind(layoutPostReaction);

      id = R.id.layout_preview;
      View layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }
      // LayoutLinkPreviewBinding.bind runs its own four lookups under layout_preview; with iv_play
      // absent inside it, this method ends with that binding's exception naming iv_play.
      LayoutLinkPreviewBinding binding_layoutPreview = LayoutLinkPreviewBinding.bind(layoutPreview);

      id = R.id.layout_profile_view;
      View layoutProfileView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileView == null) {
        break missingId;
      }
      PostProfileViewBinding binding_layoutProfileView = PostProfileViewBinding.bind(layoutProfileView);

      id = R.id.line_below_post_time;
      View lineBelowPostTime = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPostTime == null) {
        break missingId;
      }

      id = R.id.ll_featured_badge_layout;
      LinearLayout llFeaturedBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedBadgeLayout == null) {
        break missingId;
      }

      id = R.id.media_slider;
      MediaSliderCustomView mediaSlider = ViewBindings.findChildViewById(rootView, id);
      if (mediaSlider == null) {
        break missingId;
      }

      id = R.id.tv_is_featured_badge;
      TextView tvIsFeaturedBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFeaturedBadge == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all twelve lookups have run.
      return new LayoutQuestionBinding((ConstraintLayout) rootView, barrierMedia, ivQuestion,
          binding_layoutPostDetails, binding_layoutPostReaction, binding_layoutPreview,
          binding_layoutProfileView, lineBelowPostTime, llFeaturedBadgeLayout, mediaSlider,
          tvIsFeaturedBadge, tvPostText, tvTopic);
    }
    // Reached only by a break from the labelled block; the message carries the resource name of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
