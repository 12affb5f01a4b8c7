/*
 * Binds a latest-comment layout whose root is a ConstraintLayout: bind checks five child ids in a
 * fixed order and either builds the binding or throws NullPointerException naming the first id it
 * could not find. getRoot then hands back that same root view, which callers use to attach or show
 * the layout. The section layout is taken from the root by a cast, which runs before the last
 * three lookups.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutLatestCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLatestCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLatestComment, @NonNull ConstraintLayout clLatestCommentSection,
      @NonNull ShapeableImageView ivCommentAuthorProfileImage,
      @NonNull TextView tvCommentAuthorName, @NonNull TextView tvCommentText,
      @NonNull TextView tvLabelLatestComment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLatestCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so breaking out leaves id holding the
    // one that failed; for example, if tv_comment_text is absent, the three earlier lookups pass
    // and the message names tv_comment_text.
    missingId: {
      id = R.id.card_latest_comment;
      CardView cardLatestComment = ViewBindings.findChildViewById(rootView, id);
      if (cardLatestComment == null) {
        break missingId;
      }

      // The section layout is the root itself, cast; a root that is not a ConstraintLayout fails
      // here with ClassCastException before the remaining lookups run.
      ConstraintLayout clLatestCommentSection = (ConstraintLayout) rootView;

      id = R.id.iv_comment_author_profile_image;
      ShapeableImageView ivCommentAuthorProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAuthorProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_author_name;
      TextView tvCommentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_label_latest_comment;
      TextView tvLabelLatestComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLatestComment == null) {
        break missingId;
      }

      return new LayoutLatestCommentBinding((ConstraintLayout) rootView, cardLatestComment,
          clLatestCommentSection, ivCommentAuthorProfileImage, tvCommentAuthorName, tvCommentText,
          tvLabelLatestComment);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
