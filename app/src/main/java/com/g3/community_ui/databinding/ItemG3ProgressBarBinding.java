/*
 * Binds a FrameLayout item whose one looked-up child is an included progress layout. bind finds
 * that child under progress_bar and delegates to G3ProgressBarBinding.bind, exposing the nested
 * binding rather than the raw view. Failures therefore come from two levels: a missing
 * progress_bar id is reported here, while a missing g3_progress or progress_background inside it
 * is reported by the nested bind.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemG3ProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final G3ProgressBarBinding progressBar;

  private ItemG3ProgressBarBinding(@NonNull FrameLayout root,
      @NonNull G3ProgressBarBinding progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemG3ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_g3_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemG3ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout's root carries progress_bar, and its own children are resolved by the
      // nested bind below.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind throws before this method builds anything if the included root is not a
      // ConstraintLayout or lacks either of its two children.
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      // Throws ClassCastException if the root of item_g3_progress_bar is not a FrameLayout.
      return new ItemG3ProgressBarBinding((FrameLayout) rootView, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
