/*
 * Gives typed access to the children of a comment-entry bar whose root is a ConstraintLayout: the
 * text input, the camera, gallery and send icons, an attached-image preview with its remove icon
 * and a Group, and the background, spacer and shadow views. bind finds each child by id under the
 * given root in a fixed order, and the private constructor stores them as public final fields. The
 * first id that cannot be found ends the walk with an exception naming it. getRoot returns the
 * root that was passed to bind.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PostWriteCommentBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the cast; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankViewAboveComment;

  @NonNull
  public final EditText etComment;

  /**
   * A ConstraintLayout Group, looked up like any other child so it can be used as a field.
   */
  @NonNull
  public final Group groupCommentImage;

  @NonNull
  public final View imageBackground;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivGallery;

  /**
   * Typed as ShapeableImageView, so the element with this id must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView ivInputBackground;

  @NonNull
  public final ImageView ivRemoveCommentImage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final View shadow;

  /**
   * Private, so bind is the only path in and every argument has passed a null check first.
   */
  private PostWriteCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blankViewAboveComment, @NonNull EditText etComment,
      @NonNull Group groupCommentImage, @NonNull View imageBackground, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCommentImage, @NonNull ImageView ivGallery,
      @NonNull ShapeableImageView ivInputBackground, @NonNull ImageView ivRemoveCommentImage,
      @NonNull ImageView ivSend, @NonNull View shadow) {
    this.rootView = rootView;
    this.blankViewAboveComment = blankViewAboveComment;
    this.etComment = etComment;
    this.groupCommentImage = groupCommentImage;
    this.imageBackground = imageBackground;
    this.ivCamera = ivCamera;
    this.ivCommentImage = ivCommentImage;
    this.ivGallery = ivGallery;
    this.ivInputBackground = ivInputBackground;
    this.ivRemoveCommentImage = ivRemoveCommentImage;
    this.ivSend = ivSend;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostWriteCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw with id left on the failing view.
    missingId: {
      // Order matters for reporting: if et_comment_text and shadow were both absent, the walk
      // stops at et_comment_text and only that name is reported.
      id = R.id.blank_view_above_et_comment;
      View blankViewAboveComment = ViewBindings.findChildViewById(rootView, id);
      if (blankViewAboveComment == null) {
        break missingId;
      }

      id = R.id.et_comment_text;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.group_comment_image;
      Group groupCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (groupCommentImage == null) {
        break missingId;
      }

      id = R.id.image_background;
      View imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_comment_image;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_input_background;
      ShapeableImageView ivInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivInputBackground == null) {
        break missingId;
      }

      id = R.id.iv_remove_comment_image;
      ImageView ivRemoveCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, even when all
      // eleven children were found.
      return new PostWriteCommentBinding((ConstraintLayout) rootView, blankViewAboveComment,
          etComment, groupCommentImage, imageBackground, ivCamera, ivCommentImage, ivGallery,
          ivInputBackground, ivRemoveCommentImage, ivSend, shadow);
    }
    // id here is always the first child that was not found; getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an absent child with NullPointerException at bind time rather than storing a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
