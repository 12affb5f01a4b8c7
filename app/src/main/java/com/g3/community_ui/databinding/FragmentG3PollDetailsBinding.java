/*
 * Binds the fragment_g3_poll_details layout, rooted in a ConstraintLayout, to its RecyclerView.
 * bind requires progress_bar and rv_poll_details in that order, builds a nested binding for the
 * progress bar, and throws a NullPointerException naming the first absent id.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

/**
 * 投票詳情頁
 */
public final class FragmentG3PollDetailsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPollDetails;

  /**
   * The progress bar binding is accepted here but not stored, so rvPollDetails is the one child
   * reachable through a field.
   */
  private FragmentG3PollDetailsBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      @androidx.annotation.NonNull G3ProgressBarBinding progressBar,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvPollDetails) {
    this.rootLayout = rootLayout;
    this.rvPollDetails = rvPollDetails;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentG3PollDetailsBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind to cast; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_g3_poll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentG3PollDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as progress_bar is found, before rv_poll_details is
      // checked.
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      id = R.id.rv_poll_details;
      androidx.recyclerview.widget.RecyclerView rvPollDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPollDetails == null) {
        break missingId;
      }

      return new FragmentG3PollDetailsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          binding_progressBar, rvPollDetails);
    }
    // With rv_poll_details absent, id still holds that id here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
