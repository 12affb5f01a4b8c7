/*
 * Binds the fragment_g3_static_feed layout, exposing its TabLayout and ViewPager2 so a caller can
 * pair tabs with pages. inflate builds the tree unattached and hands the root to bind. bind
 * requires progress_bar, tab_layout_static_feed and view_pager_static_feed under the root, and
 * otherwise throws a NullPointerException naming the first id it did not find.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.g3.community_ui.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentG3StaticFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutStaticFeed;

  @NonNull
  public final ViewPager2 viewPagerStaticFeed;

  private FragmentG3StaticFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull G3ProgressBarBinding progressBar, @NonNull TabLayout tabLayoutStaticFeed,
      @NonNull ViewPager2 viewPagerStaticFeed) {
    this.rootView = rootView;
    this.tabLayoutStaticFeed = tabLayoutStaticFeed;
    this.viewPagerStaticFeed = viewPagerStaticFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG3StaticFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than parent; if
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_g3_static_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG3StaticFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order starting with progress_bar, and id is set before each one, so
    // when two views are missing the message names only the earlier one.
    missingId: {
      id = R.id.progress_bar;
      // findChildViewById searches only the root's descendants, never the root itself, so the
      // root's own id cannot satisfy a lookup.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      id = R.id.tab_layout_static_feed;
      TabLayout tabLayoutStaticFeed = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStaticFeed == null) {
        break missingId;
      }

      id = R.id.view_pager_static_feed;
      ViewPager2 viewPagerStaticFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStaticFeed == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has any other
      // type.
      return new FragmentG3StaticFeedBinding((ConstraintLayout) rootView, binding_progressBar,
          tabLayoutStaticFeed, viewPagerStaticFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
