/*
 * Binds the post item layout, which holds two included layouts. bind finds each one by ID,
 * wrapping the latest-comment include in LayoutLatestCommentBinding and the post include in
 * LayoutPostBinding. inflate builds the tree from R.layout.item_post and then calls bind. Both
 * paths therefore share the same checks and the same NullPointerException for an absent ID.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull LayoutLatestCommentBinding layoutLatestComment,
      @NonNull LayoutPostBinding layoutPost) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added explicitly only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layout_latest_comment;
      View layoutLatestComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestComment == null) {
        break missingId;
      }
      // layout_latest_comment is looked up and bound before layout_post, so when both are absent
      // the error names layout_latest_comment.
      LayoutLatestCommentBinding binding_layoutLatestComment = LayoutLatestCommentBinding.bind(layoutLatestComment);

      id = R.id.layout_post;
      View layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }
      LayoutPostBinding binding_layoutPost = LayoutPostBinding.bind(layoutPost);

      return new ItemPostBinding((ConstraintLayout) rootView, root, binding_layoutLatestComment,
          binding_layoutPost);
    }
    // Only a break reaches here, and id still holds the failed lookup, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
