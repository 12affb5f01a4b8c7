/*
 * Binds a link-preview layout: bind looks up a play icon, a thumbnail, a description and a title
 * under the given root, in that order, and stores them in public final fields next to the
 * ConstraintLayout root. A failed lookup stops the sequence and raises NullPointerException naming
 * the absent id. On success the root is cast and later returned through getRoot. LayoutPostBinding
 * and LayoutQuestionBinding call bind on their included preview view.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class LayoutLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutLinkPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumnail, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumnail = ivThumnail;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order sets which id is reported: with both iv_thumnail and tv_title absent, the break fires
    // at iv_thumnail and tv_title is never searched.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumnail;
      ImageView ivThumnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumnail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type shows as ClassCastException only once all four
      // children were found.
      return new LayoutLinkPreviewBinding((ConstraintLayout) rootView, ivPlay, ivThumnail,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
