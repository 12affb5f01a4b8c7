/*
 * Binds the poll item layout to typed fields. inflate builds the view tree from R.layout.item_poll
 * and then calls bind, which finds ten views by ID in a fixed order. Two of those views, the post
 * details and the profile view, are wrapped in their own binding classes. The root and four child
 * views are kept in final fields. If any lookup comes back null, bind throws a
 * NullPointerException that names the first absent ID.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View lineBelowPostTime;

  @NonNull
  public final View lineShadow;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ItemPollBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView ivMore, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutPollOptions, @NonNull PostDetailsViewBinding layoutPostDetails,
      @NonNull PostProfileViewBinding layoutProfileView, @NonNull View lineBelowPostTime,
      @NonNull View lineShadow, @NonNull TextView tvPostText, @NonNull TextView tvShareCount,
      @NonNull TextView tvShareLabel) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.lineBelowPostTime = lineBelowPostTime;
    this.lineShadow = lineShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without being added. It is then added by hand only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      // Lookups run in this order and stop at the first null. If iv_more and iv_share are both
      // absent, the error names only iv_more.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_poll_options;
      LinearLayout layoutPollOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPollOptions == null) {
        break missingId;
      }

      id = R.id.layout_post_details;
      View layoutPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostDetails == null) {
        break missingId;
      }
      // The included layout is first found as a plain View by ID, then wrapped by
      // PostDetailsViewBinding.bind before the next lookup starts.
      PostDetailsViewBinding binding_layoutPostDetails = PostDetailsViewBinding.bind(layoutPostDetails);

      id = R.id.layout_profile_view;
      View layoutProfileView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileView == null) {
        break missingId;
      }
      PostProfileViewBinding binding_layoutProfileView = PostProfileViewBinding.bind(layoutProfileView);

      id = R.id.line_below_post_time;
      View lineBelowPostTime = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPostTime == null) {
        break missingId;
      }

      id = R.id.line_shadow;
      View lineShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineShadow == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = ViewBindings.findChildViewById(rootView, id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_label;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      return new ItemPollBinding((ConstraintLayout) rootView, root, ivMore, ivShare,
          layoutPollOptions, binding_layoutPostDetails, binding_layoutProfileView,
          lineBelowPostTime, lineShadow, tvPostText, tvShareCount, tvShareLabel);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
