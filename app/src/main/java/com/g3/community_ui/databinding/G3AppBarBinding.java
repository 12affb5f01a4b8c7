/*
 * Binds an already inflated layout whose root is an AppBarLayout holding a Toolbar. There is no
 * inflate method, so callers pass in an existing view. The root is exposed both through getRoot
 * and through the appBar field.
 */
package com.g3.community_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.appbar.AppBarLayout;

public final class G3AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  private G3AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G3AppBarBinding bind(@NonNull View rootView) {
    // The toolbar is the only child looked up. If it is missing, a NullPointerException with its
    // resource name is thrown.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppBarLayout appBar = (AppBarLayout) rootView;
    // The same AppBarLayout instance fills both the root and the appBar field, so appBar and
    // getRoot() return one object.
    return new G3AppBarBinding(appBar, appBar, toolbar);
  }
}
