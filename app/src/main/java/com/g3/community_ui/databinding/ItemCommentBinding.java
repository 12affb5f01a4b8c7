/*
 * Binds a comment list item. inflate builds R.layout.item_comment and passes its root to bind,
 * which first casts that root to ConstraintLayout. bind then resolves twelve children in a fixed
 * order: a Barrier, two ShapeableImageViews, three ImageViews and six TextViews. A complete set
 * yields a binding with the root and typed children. The first missing id ends the lookup with a
 * NullPointerException naming it.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, since bind passes rootView for both, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivAuthorProfileImage;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyLabel;

  private ItemCommentBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull Barrier barrier, @NonNull ShapeableImageView ivAuthorProfileImage,
      @NonNull ShapeableImageView ivCommentBackground, @NonNull ImageView ivCommentImage,
      @NonNull ImageView ivLike, @NonNull ImageView ivReply, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBabyAge, @NonNull TextView tvCommentText, @NonNull TextView tvCommentTime,
      @NonNull TextView tvLikeCount, @NonNull TextView tvReplyLabel) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.ivAuthorProfileImage = ivAuthorProfileImage;
    this.ivCommentImage = ivCommentImage;
    this.ivLike = ivLike;
    this.ivReply = ivReply;
    this.tvAuthorName = tvAuthorName;
    this.tvCommentText = tvCommentText;
    this.tvCommentTime = tvCommentTime;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyLabel = tvReplyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root rather than parent. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists. In that case the missing-id message is
      // never reached.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Barrier is a View subclass, so findChildViewById locates it like any other child, and its
      // absence stops binding just as a missing visible view would.
      id = R.id.comment_detail_barrier;
      Barrier commentDetailBarrier = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailBarrier == null) {
        break missingId;
      }

      id = R.id.iv_author_profile_image;
      ShapeableImageView ivAuthorProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_comment_background;
      ShapeableImageView ivCommentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentBackground == null) {
        break missingId;
      }

      id = R.id.iv_comment_image;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // tv_baby_age is required too, so a layout without it fails here after the seven lookups
      // above have passed.
      id = R.id.tv_baby_age;
      TextView tvBabyAge = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyAge == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_label;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which places the barrier,
      // ivCommentBackground and tvBabyAge between the kept views. Swapping two TextViews here
      // would still compile but would wire the wrong views to the fields.
      return new ItemCommentBinding((ConstraintLayout) rootView, rootLayout, commentDetailBarrier,
          ivAuthorProfileImage, ivCommentBackground, ivCommentImage, ivLike, ivReply, tvAuthorName,
          tvBabyAge, tvCommentText, tvCommentTime, tvLikeCount, tvReplyLabel);
    }
    // getResourceName converts the int id to its full resource name, so the exception names which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
