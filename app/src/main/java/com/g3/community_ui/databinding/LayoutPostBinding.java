/*
 * Binds a post layout that nests four included sub-layouts (details, reaction, link preview,
 * profile) among its own views. bind walks thirteen ids in a fixed order. For each include it
 * first finds the include's root under rootView and then hands it to that sub-binding's bind, so a
 * failure inside a sub-layout surfaces as that sub-binding's exception rather than this one. The
 * finished binding exposes the four sub-bindings and views such as tvPostText through public final
 * fields, and getRoot returns the ConstraintLayout root.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.g3.community_ui.util.customview.imageslider.MediaSliderCustomView;

public final class LayoutPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sub-binding built from the view with id layout_post_details, so its children are reached as
   * layoutPostDetails.tvPostTime rather than directly on this class.
   */
  @NonNull
  public final PostDetailsViewBinding layoutPostDetails;

  @NonNull
  public final PostReactionViewBinding layoutPostReaction;

  /**
   * LayoutQuestionBinding uses the same LayoutLinkPreviewBinding type, so code written against
   * that type works with either layout's layoutPreview.
   */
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
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvTopic;

  private LayoutPostBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierMedia,
      @NonNull PostDetailsViewBinding layoutPostDetails,
      @NonNull PostReactionViewBinding layoutPostReaction,
      @NonNull LayoutLinkPreviewBinding layoutPreview,
      @NonNull PostProfileViewBinding layoutProfileView, @NonNull View lineBelowPostTime,
      @NonNull LinearLayout llFeaturedBadgeLayout, @NonNull MediaSliderCustomView mediaSlider,
      @NonNull RecyclerView rvProducts, @NonNull TextView tvIsFeaturedBadge,
      @NonNull TextView tvPostText, @NonNull TextView tvProductTitle,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.layoutPostDetails = layoutPostDetails;
    this.layoutPostReaction = layoutPostReaction;
    this.layoutPreview = layoutPreview;
    this.layoutProfileView = layoutProfileView;
    this.lineBelowPostTime = lineBelowPostTime;
    this.llFeaturedBadgeLayout = llFeaturedBadgeLayout;
    this.mediaSlider = mediaSlider;
    this.rvProducts = rvProducts;
    this.tvPostText = tvPostText;
    this.tvProductTitle = tvProductTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each search, so on a break it holds the failing id; for example, if
    // only rv_products is absent, the eight lookups before it succeed, all four sub-bindings are
    // already built, and the message names rv_products.
    missingId: {
      id = R.id.barrier_media;
      Barrier barrierMedia = ViewBindings.findChildViewById(rootView, id);
      if (barrierMedia == null) {
        break missingId;
      }

      id = R.id.layout_post_details;
      View layoutPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostDetails == null) {
        break missingId;
      }
      // Only the include's root is null-checked here; PostDetailsViewBinding.bind then checks its
      // own children and throws its own NullPointerException naming the inner id, which skips
      // every later check in this method.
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

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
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

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a root that is not a ConstraintLayout
      // shows as ClassCastException only when every child was found.
      return new LayoutPostBinding((ConstraintLayout) rootView, barrierMedia,
          binding_layoutPostDetails, binding_layoutPostReaction, binding_layoutPreview,
          binding_layoutProfileView, lineBelowPostTime, llFeaturedBadgeLayout, mediaSlider,
          rvProducts, tvIsFeaturedBadge, tvPostText, tvProductTitle, tvTopic);
    }
    // getResourceName converts the integer id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
