/*
 * View binding for the community activity layout. inflate loads the layout, and bind finds the app
 * bar, content container and snack bar views by id, wrapping the app bar in its own binding. A
 * missing view stops binding with a NullPointerException that names the resource, so removing or
 * renaming one of these ids in the layout fails at inflation.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ActivityG3CommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final G3AppBarBinding appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView ctnSnackBar;

  @NonNull
  public final LinearLayout layoutSnackBar;

  @NonNull
  public final TextView tvSnackBar;

  private ActivityG3CommunityBinding(@NonNull LinearLayout rootView,
      @NonNull G3AppBarBinding appBarLayout, @NonNull FrameLayout container,
      @NonNull TextView ctnSnackBar, @NonNull LinearLayout layoutSnackBar,
      @NonNull TextView tvSnackBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.ctnSnackBar = ctnSnackBar;
    this.layoutSnackBar = layoutSnackBar;
    this.tvSnackBar = tvSnackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG3CommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG3CommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand, so the parent's layout
    // params are applied while bind still gets the layout's own root. Passing true to inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_g3_community, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG3CommunityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found, and that id is what the exception reports.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included app bar is bound through G3AppBarBinding, which can throw in turn if its own
      // views are missing.
      G3AppBarBinding binding_appBarLayout = G3AppBarBinding.bind(appBarLayout);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctnSnackBar;
      TextView ctnSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (ctnSnackBar == null) {
        break missingId;
      }

      id = R.id.layoutSnackBar;
      LinearLayout layoutSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackBar == null) {
        break missingId;
      }

      id = R.id.tvSnackBar;
      TextView tvSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ActivityG3CommunityBinding((LinearLayout) rootView, binding_appBarLayout,
          container, ctnSnackBar, layoutSnackBar, tvSnackBar);
    }
    // Resolved only on failure: getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
