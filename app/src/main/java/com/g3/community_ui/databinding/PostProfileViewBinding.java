/*
 * Binds the profile header sub-layout used inside the post and question layouts: author image,
 * back and following icons, and author name, laid out with two Barriers. bind checks six ids in
 * order and then constructs the binding. The constructor maps the local names onto the public
 * fields: authorProfile to ivAuthorProfileImage, back to ivBack, following to ivFollowing and
 * tvOwnerName to tvAuthorName. A failed lookup throws NullPointerException naming the id, which
 * also ends the enclosing layout's bind.
 */
package com.g3.community_ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class PostProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthorProfileImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollowing;

  @NonNull
  public final TextView tvAuthorName;

  /**
   * Argument order follows the lookup order in bind, barriers included, so any reordering of these
   * parameters must be matched at the call in bind.
   */
  private PostProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAuthorDetails, @NonNull ImageView authorProfile,
      @NonNull ImageView back, @NonNull ImageView following,
      @NonNull Barrier profileLayoutBarrier, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.ivAuthorProfileImage = authorProfile;
    this.ivBack = back;
    this.ivFollowing = following;
    this.tvAuthorName = tvOwnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostProfileViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with iv_back absent, barrier_author_details and iv_author_profile_image pass,
    // id is left at iv_back, and the message names iv_back.
    missingId: {
      id = R.id.barrier_author_details;
      Barrier barrierAuthorDetails = ViewBindings.findChildViewById(rootView, id);
      if (barrierAuthorDetails == null) {
        break missingId;
      }

      id = R.id.iv_author_profile_image;
      ImageView authorProfile = ViewBindings.findChildViewById(rootView, id);
      if (authorProfile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_following;
      ImageView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.profile_layout_barrier;
      Barrier profileLayoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (profileLayoutBarrier == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      return new PostProfileViewBinding((ConstraintLayout) rootView, barrierAuthorDetails,
          authorProfile, back, following, profileLayoutBarrier, tvOwnerName);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
