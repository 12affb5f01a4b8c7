/*
 * Implements ViewBinding by returning its ConstraintLayout root field from getRoot, and declares
 * no inflate or bind method.
 */
package com.g3.community_ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class G3CommunityPlaybackControllerViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
