/*
 * Exposes a ConstraintLayout field as the root view that the ViewBinding interface requires,
 * through getRoot.
 */
package com.g3.community_ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PostImageVideoViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
