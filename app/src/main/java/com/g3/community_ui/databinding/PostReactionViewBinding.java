/*
 * Gives typed access to the children of a reaction row whose root is a ConstraintLayout. Callers
 * pass an already inflated view to bind, which looks up each required child by id under that root
 * and then hands them to the private constructor, which keeps the icons and the count and label
 * texts as public final fields. Lookups run in a fixed order and stop at the first absent id,
 * which is turned into an exception naming that resource. getRoot returns the same view that was
 * passed to bind.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class PostReactionViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  /**
   * Like, comment and share each have an icon plus a count text and a label text; the more icon
   * has neither.
   */
  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeLabel;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareLabel;

  /**
   * Only reachable from bind, so every argument has already been checked for null before it is
   * stored.
   */
  private PostReactionViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier commentBarrier,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull ImageView ivShare, @NonNull Barrier likeBarrier, @NonNull Barrier shareBarrier,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentLabel,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLikeLabel, @NonNull TextView tvShareCount,
      @NonNull TextView tvShareLabel) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentLabel = tvCommentLabel;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeLabel = tvLikeLabel;
    this.tvShareCount = tvShareCount;
    this.tvShareLabel = tvShareLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostReactionViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup jumps past the return to the throw below, with id still set
    // to the view that was not found.
    missingId: {
      // The lookup order decides which id gets reported: if both iv_like and tv_share_label were
      // absent, the walk stops at iv_like and only that name goes into the message.
      id = R.id.comment_barrier;
      Barrier commentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (commentBarrier == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.like_barrier;
      Barrier likeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (likeBarrier == null) {
        break missingId;
      }

      id = R.id.share_barrier;
      Barrier shareBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shareBarrier == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_like_label;
      TextView tvLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_label;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout, even when
      // every child was found.
      return new PostReactionViewBinding((ConstraintLayout) rootView, commentBarrier, ivComment,
          ivLike, ivMore, ivShare, likeBarrier, shareBarrier, tvCommentCount, tvCommentLabel,
          tvLikeCount, tvLikeLabel, tvShareCount, tvShareLabel);
    }
    // Reached only through a break, so id is the first absent child; getResourceName turns the int
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child fails here at bind time as a NullPointerException, so no binding is ever
    // built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
