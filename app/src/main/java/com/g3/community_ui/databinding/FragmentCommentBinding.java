/*
 * Holds typed references to the views of the fragment_comment layout: a LinearLayout root, the
 * comment RecyclerView and the included comment-writing layout, which gets its own nested binding.
 * inflate builds the view tree, adds it to the parent only when asked, and then hands it to bind.
 * bind looks up each required child by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final PostWriteCommentBinding postWriteComment;

  private FragmentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentRecycler, @NonNull PostWriteCommentBinding postWriteComment) {
    this.rootView = rootView;
    this.commentRecycler = commentRecycler;
    this.postWriteComment = postWriteComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned view is the layout's own
    // root and not the parent. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below, with id still
    // holding the id that was not found. Only a fully successful lookup returns from inside the
    // block.
    missingId: {
      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.post_write_comment;
      View postWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (postWriteComment == null) {
        break missingId;
      }
      // The included layout is bound from its own root view, so its children are searched inside
      // that view.
      PostWriteCommentBinding binding_postWriteComment = PostWriteCommentBinding.bind(postWriteComment);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCommentBinding((LinearLayout) rootView, commentRecycler,
          binding_postWriteComment);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
