/*
 * Binds the poll option row to typed fields. inflate builds the tree from
 * R.layout.item_poll_option and then calls bind, which finds five child views by ID and keeps each
 * one in a public final field beside the root. Both image views, the progress bar and both text
 * views must be present for a binding to be returned. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException naming that ID.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPollOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPollSubmitted;

  @NonNull
  public final ShapeableImageView ivPollUnsubmitted;

  @NonNull
  public final ProgressBar pollProgressBar;

  @NonNull
  public final TextView tvOptionProgress;

  @NonNull
  public final TextView tvOptionText;

  /**
   * Reached only from bind after all five lookups succeeded, so no argument is null.
   */
  private ItemPollOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivPollSubmitted,
      @NonNull ShapeableImageView ivPollUnsubmitted, @NonNull ProgressBar pollProgressBar,
      @NonNull TextView tvOptionProgress, @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.ivPollSubmitted = ivPollSubmitted;
    this.ivPollUnsubmitted = ivPollUnsubmitted;
    this.pollProgressBar = pollProgressBar;
    this.tvOptionProgress = tvOptionProgress;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though it is not attached here. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break always leaves id naming the view that was
      // not found.
      id = R.id.iv_poll_submitted;
      ShapeableImageView ivPollSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (ivPollSubmitted == null) {
        break missingId;
      }

      id = R.id.iv_poll_unsubmitted;
      ShapeableImageView ivPollUnsubmitted = ViewBindings.findChildViewById(rootView, id);
      if (ivPollUnsubmitted == null) {
        break missingId;
      }

      id = R.id.poll_progress_bar;
      ProgressBar pollProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pollProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_option_progress;
      TextView tvOptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionProgress == null) {
        break missingId;
      }

      id = R.id.tv_option_text;
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than the missing-ID error.
      return new ItemPollOptionBinding((ConstraintLayout) rootView, ivPollSubmitted,
          ivPollUnsubmitted, pollProgressBar, tvOptionProgress, tvOptionText);
    }
    // Converts the failed id to its resource name. For example, a missing tv_option_text gives a
    // message ending in that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
