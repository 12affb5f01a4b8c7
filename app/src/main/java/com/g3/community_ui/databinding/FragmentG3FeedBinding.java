/*
 * Binds the fragment_g3_feed layout, whose root is a CoordinatorLayout, to a floating action
 * button and a RecyclerView. inflate builds the tree and calls bind; bind requires
 * fab_create_post, progress_bar and rv_feed, and throws a NullPointerException naming the first
 * one missing.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

/**
 * 贴文列表 View Binding类
 */
public final class FragmentG3FeedBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabCreatePost;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFeed;

  /**
   * progressBar is taken as a nested binding but stored in no field, so callers reach only
   * fabCreatePost and rvFeed.
   */
  private FragmentG3FeedBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
      @androidx.annotation.NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabCreatePost,
      @androidx.annotation.NonNull G3ProgressBarBinding progressBar,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvFeed) {
    this.rootLayout = rootLayout;
    this.fabCreatePost = fabCreatePost;
    this.rvFeed = rvFeed;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentG3FeedBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_g3_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentG3FeedBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fab_create_post;
      com.google.android.material.floatingactionbutton.FloatingActionButton fabCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (fabCreatePost == null) {
        break missingId;
      }

      // The progress bar is an included layout: it is found as a plain View, then bound through
      // G3ProgressBarBinding before rv_feed is checked.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      id = R.id.rv_feed;
      androidx.recyclerview.widget.RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a CoordinatorLayout.
      return new FragmentG3FeedBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          fabCreatePost, binding_progressBar, rvFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
