/*
 * Binds a toolbar layout through bind, which takes an already inflated root because no inflate
 * method exists. bind looks up an ImageView, a MaterialTextView and a TextView in that order. It
 * returns a binding holding them and the ConstraintLayout root, or throws a NullPointerException
 * naming the first absent id.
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
import com.google.android.material.textview.MaterialTextView;

public final class G3CreatePostToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final MaterialTextView tvCreatePost;

  @NonNull
  public final TextView tvTitle;

  private G3CreatePostToolbarBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCross,
      @NonNull MaterialTextView tvCreatePost, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCross = ivCross;
    this.tvCreatePost = tvCreatePost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static G3CreatePostToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run iv_cross, tv_create_post, then tv_title. If both iv_cross and tv_title are
    // absent, the break on iv_cross comes first, so the message names iv_cross only.
    missingId: {
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_create_post;
      MaterialTextView tvCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new G3CreatePostToolbarBinding((ConstraintLayout) rootView, ivCross, tvCreatePost,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
