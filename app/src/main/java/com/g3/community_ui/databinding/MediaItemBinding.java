/*
 * Binds one media item layout that holds a video player frame, a player view, play and thumbnail
 * images and a zoomable PhotoView, all under a ConstraintLayout root. inflate creates the layout
 * from R.layout.media_item and passes its root to bind. bind looks up the five children in order
 * and throws NullPointerException naming the first absent id. Callers can also call bind directly
 * on a view inflated elsewhere.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout exoPlayerFrame;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final PhotoView ivZoomableImage;

  private MediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioFrameLayout exoPlayerFrame, @NonNull PlayerView exoPlayerView,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivVideoThumbnail,
      @NonNull PhotoView ivZoomableImage) {
    this.rootView = rootView;
    this.exoPlayerFrame = exoPlayerFrame;
    this.exoPlayerView = exoPlayerView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.ivZoomableImage = ivZoomableImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides the reported id: with exo_player_view and iv_zoomable_image both
    // absent, only exo_player_view is named.
    missingId: {
      id = R.id.exo_player_frame;
      AspectRatioFrameLayout exoPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerFrame == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_zoomable_image;
      PhotoView ivZoomableImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableImage == null) {
        break missingId;
      }

      return new MediaItemBinding((ConstraintLayout) rootView, exoPlayerFrame, exoPlayerView,
          ivPlayVideo, ivVideoThumbnail, ivZoomableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the item's own root rather than the
    // parent; parent is still passed because LayoutInflater uses it to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // calling addView on it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already added to
    // parent.
    return bind(root);
  }
}
