/*
 * Binds the search user row from R.layout.item_search_user. bind finds a profile image and two
 * text views by ID and keeps them, with the ConstraintLayout root, in final fields. inflate builds
 * the tree and delegates to bind. The lookups run in a fixed order, and the first one that returns
 * null makes bind throw a NullPointerException naming that ID.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserProfile;

  @NonNull
  public final TextView tvNameHeader;

  @NonNull
  public final TextView tvNameSubHeader;

  /**
   * Called only by bind once all three lookups succeeded, so each argument is non-null.
   */
  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserProfile, @NonNull TextView tvNameHeader,
      @NonNull TextView tvNameSubHeader) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.tvNameHeader = tvNameHeader;
    this.tvNameSubHeader = tvNameSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without being attached here. The view is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      // iv_user_profile is checked first. If it and tv_name_header are both absent, the message
      // names iv_user_profile.
      id = R.id.iv_user_profile;
      ShapeableImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.tv_name_header;
      TextView tvNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_name_sub_header;
      TextView tvNameSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSubHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a wrong root type throws ClassCastException
      // only after every ID was found.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, ivUserProfile, tvNameHeader,
          tvNameSubHeader);
    }
    // id still holds the lookup that broke out. getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
