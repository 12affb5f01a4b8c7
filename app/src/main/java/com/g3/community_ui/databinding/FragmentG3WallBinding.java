/*
 * Exposes a ConstraintLayout as the root view through getRoot, meeting the ViewBinding contract
 * with a single root field.
 */
package com.g3.community_ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentG3WallBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
