/*
 * Binds the fragment_g3_polls layout, rooted in a ConstraintLayout, to its poll RecyclerView.
 * inflate builds the tree and delegates to bind, which requires progress_bar and then rv_poll, and
 * throws a NullPointerException naming whichever is missing first.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

/**
 * 投票列表 View Binding類
 */
public final class FragmentG3PollsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPoll;

  /**
   * Only rvPoll gets a field; the progress bar binding passed in is not kept.
   */
  private FragmentG3PollsBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull G3ProgressBarBinding progressBar,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvPoll) {
    this.rootLayout = rootLayout;
    this.rvPoll = rvPoll;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentG3PollsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, which bind then casts; a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_g3_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentG3PollsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included progress bar is bound on its own before rv_poll is looked up.
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      id = R.id.rv_poll;
      androidx.recyclerview.widget.RecyclerView rvPoll = ViewBindings.findChildViewById(rootView, id);
      if (rvPoll == null) {
        break missingId;
      }

      // The cast of rootView throws a ClassCastException when the layout root is not a
      // ConstraintLayout.
      return new FragmentG3PollsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          binding_progressBar, rvPoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
