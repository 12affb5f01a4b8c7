/*
 * Binds the fragment_g3_post_detail layout so callers get typed references instead of calling
 * findViewById themselves. inflate builds the view tree without attaching it, then passes the root
 * to bind. bind walks the tree once per required id, in a fixed order, and builds the binding only
 * after every lookup succeeds. If any required view is missing, including the progress bar and the
 * included comment-writing layout, bind throws a NullPointerException that names the first missing
 * view.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class FragmentG3PostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPostContainer;

  @NonNull
  public final ViewStub layoutPost;

  @NonNull
  public final PostWriteCommentBinding layoutWriteComment;

  @NonNull
  public final View lineBelowPostAction;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvViewAllComments;

  private FragmentG3PostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostContainer, @NonNull ViewStub layoutPost,
      @NonNull PostWriteCommentBinding layoutWriteComment, @NonNull View lineBelowPostAction,
      @NonNull G3ProgressBarBinding progressBar, @NonNull RecyclerView rvComment,
      @NonNull TextView tvViewAllComments) {
    this.rootView = rootView;
    this.clPostContainer = clPostContainer;
    this.layoutPost = layoutPost;
    this.layoutWriteComment = layoutWriteComment;
    this.lineBelowPostAction = lineBelowPostAction;
    this.rvComment = rvComment;
    this.tvViewAllComments = tvViewAllComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG3PostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind needs; attaching happens on the next lines. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_g3_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG3PostDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if cl_post_container is found but layout_post is not, the exception names
    // layout_post.
    missingId: {
      id = R.id.cl_post_container;
      ConstraintLayout clPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPostContainer == null) {
        break missingId;
      }

      id = R.id.layout_post;
      ViewStub layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_write_comment;
      View layoutWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteComment == null) {
        break missingId;
      }
      PostWriteCommentBinding binding_layoutWriteComment = PostWriteCommentBinding.bind(layoutWriteComment);

      id = R.id.line_below_post_action;
      View lineBelowPostAction = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPostAction == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_view_all_comments;
      TextView tvViewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllComments == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout, even
      // if every lookup succeeded.
      return new FragmentG3PostDetailBinding((ConstraintLayout) rootView, clPostContainer,
          layoutPost, binding_layoutWriteComment, lineBelowPostAction, binding_progressBar,
          rvComment, tvViewAllComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
