/*
 * Binds the post details sub-layout, which holds a first-comment label and a post time text;
 * LayoutPostBinding and LayoutQuestionBinding bind it from their included layout_post_details
 * view. bind checks tv_first_comment_label, then tv_post_time, and throws NullPointerException
 * naming the first absent one. The enclosing bind does not catch that exception, so it ends the
 * outer binding too.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class PostDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFirstCommentLabel;

  @NonNull
  public final TextView tvPostTime;

  private PostDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFirstCommentLabel, @NonNull TextView tvPostTime) {
    this.rootView = rootView;
    this.tvFirstCommentLabel = tvFirstCommentLabel;
    this.tvPostTime = tvPostTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_first_comment_label;
      TextView tvFirstCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children are found; any other root type
      // throws ClassCastException here.
      return new PostDetailsViewBinding((ConstraintLayout) rootView, tvFirstCommentLabel,
          tvPostTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
