/*
 * Binds the question item layout, which holds two included layouts. bind finds
 * layout_latest_comment and wraps it in LayoutLatestCommentBinding, then finds layout_post and
 * wraps it in LayoutQuestionBinding. inflate builds the tree from R.layout.item_question and
 * delegates to bind. An absent ID makes bind throw a NullPointerException that names it.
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

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull LayoutLatestCommentBinding layoutLatestComment,
      @NonNull LayoutQuestionBinding layoutPost) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. It is added afterwards
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layout_latest_comment;
      View layoutLatestComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestComment == null) {
        break missingId;
      }
      LayoutLatestCommentBinding binding_layoutLatestComment = LayoutLatestCommentBinding.bind(layoutLatestComment);

      id = R.id.layout_post;
      View layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }
      // The include with ID layout_post is wrapped in LayoutQuestionBinding, not
      // LayoutPostBinding, so this item and the post item share the ID but bind different types.
      LayoutQuestionBinding binding_layoutPost = LayoutQuestionBinding.bind(layoutPost);

      return new ItemQuestionBinding((ConstraintLayout) rootView, root, binding_layoutLatestComment,
          binding_layoutPost);
    }
    // Reached only by a break, and id names the first include that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
