/*
 * Exposes a TextView as the ViewBinding root through getRoot, and has no inflate or bind method.
 */
package com.g3.community_ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProductDropdownBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
