/*
 * Binds a progress layout made of a ProgressBar and a plain background View under a
 * ConstraintLayout root. The type offers only bind, which ItemG3ProgressBarBinding calls on the
 * view it finds under progress_bar. Failures here therefore surface as a NullPointerException
 * naming g3_progress or progress_background.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class G3ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBackground;

  private G3ProgressBarBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar,
      @NonNull View progressBackground) {
    this.root = root;
    this.progressBar = progressBar;
    this.progressBackground = progressBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static G3ProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The ProgressBar is found under the id g3_progress, not progress_bar, so the field name and
      // the id differ.
      id = R.id.g3_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_background;
      // Typed as View, so a view of any kind that carries progress_background satisfies this
      // lookup.
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      return new G3ProgressBarBinding((ConstraintLayout) rootView, progressBar, progressBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
