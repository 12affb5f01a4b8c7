/*
 * Wraps the tag-selection bottom sheet layout. inflate builds
 * R.layout.fragment_tag_selection_bottom_sheet, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * that holds the root and the typed child views, or throws a NullPointerException naming the first
 * id it could not find. The private constructor sets every field once, so inflate and bind are the
 * only ways to get an instance.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class FragmentTagSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentTagSelectionBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnSubmit, @NonNull ProgressBar progressBar, @NonNull LinearLayout llSubmit,
      @NonNull RecyclerView rvInterests, @NonNull TextView tvSkip, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.progressBar = progressBar;
    this.rvInterests = rvInterests;
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTagSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, while parent
    // still supplies layout params. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tag_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the missing view's id,
    // and only a full pass reaches the return. For example, if tv_skip is absent but the four
    // views before it are found, id is R.id.tv_skip when control reaches the throw.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.g3_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rv_interests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every lookup has succeeded.
      return new FragmentTagSelectionBottomSheetBinding((ConstraintLayout) rootView, btnSubmit,
          progressBar, llSubmit, rvInterests, tvSkip, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
