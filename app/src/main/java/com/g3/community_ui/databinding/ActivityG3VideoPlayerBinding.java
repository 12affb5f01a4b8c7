/*
 * Inflates or binds the video player layout and exposes the player view found by id. Binding stops
 * with a NullPointerException naming the id if that view is absent.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * The video player screen: a full-screen frame holding the YouTube player view.
 */
public final class ActivityG3VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  private ActivityG3VideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityG3VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityG3VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method returns the layout's own root, and it is added
    // to the parent only when asked.
    View root = inflater.inflate(R.layout.activity_g3_video_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityG3VideoPlayerBinding bind(@NonNull View rootView) {
    // If the layout renames this id, bind fails on every inflation and the error names the id it
    // looked for.
    int id = R.id.you_tube_player_view;
    YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
    if (youTubePlayerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout, and any other root type throws
    // ClassCastException.
    return new ActivityG3VideoPlayerBinding((FrameLayout) rootView, youTubePlayerView);
  }
}
