/*
 * Binds the fragment_media_details layout to a profile header, held as its own
 * PostProfileViewBinding, and to a MediaSliderCustomView. inflate creates the tree without
 * attaching it and hands the root to bind. bind looks up layout_profile_view and then
 * media_slider, and throws a NullPointerException naming the first one that is absent.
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

import com.g3.community_ui.R;
import com.g3.community_ui.util.customview.imageslider.MediaSliderCustomView;

public final class FragmentMediaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostProfileViewBinding layoutProfileView;

  @NonNull
  public final MediaSliderCustomView mediaSlider;

  private FragmentMediaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostProfileViewBinding layoutProfileView,
      @NonNull MediaSliderCustomView mediaSlider) {
    this.rootView = rootView;
    this.layoutProfileView = layoutProfileView;
    this.mediaSlider = mediaSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind receives the
    // right view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The included layout is found as a plain View first, and only a found view is handed to
      // PostProfileViewBinding.bind.
      id = R.id.layout_profile_view;
      View layoutProfileView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileView == null) {
        break missingId;
      }
      PostProfileViewBinding binding_layoutProfileView = PostProfileViewBinding.bind(layoutProfileView);

      id = R.id.media_slider;
      MediaSliderCustomView mediaSlider = ViewBindings.findChildViewById(rootView, id);
      if (mediaSlider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a ConstraintLayout,
      // even if both lookups succeed.
      return new FragmentMediaDetailsBinding((ConstraintLayout) rootView, binding_layoutProfileView,
          mediaSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
