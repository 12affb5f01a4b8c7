/*
 * Binds the fragment_profile layout: a CoordinatorLayout holding an app bar, a profile header,
 * follower and following counts, a refer-and-earn block, a tag-selection row, an error panel and a
 * content container. inflate builds the tree unattached and passes its root to bind. bind runs
 * twenty-eight lookups in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The binding is constructed only when every lookup passes, so each view field refers
 * to a view that was actually found. The two included layouts, tag selection and progress bar, are
 * each wrapped in their own binding during the walk.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout cvErrorLayout;

  @NonNull
  public final Group grpReferEarn;

  @NonNull
  public final Group grpTagSelection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ImageView ivReferEarnBanner;

  @NonNull
  public final ItemTagSelectionBinding layoutTagSelection;

  @NonNull
  public final View lineBelowFollowCount;

  @NonNull
  public final View lineBelowReferEarn;

  @NonNull
  public final View lineBelowTagSelection;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowerLabel;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvFollowingLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReferEarn;

  @NonNull
  public final TextView tvReferEarnLabel;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnInvite, @NonNull TextView btnSeeAll,
      @NonNull ConstraintLayout clUserProfile, @NonNull FrameLayout container,
      @NonNull ConstraintLayout cvErrorLayout, @NonNull Group grpReferEarn,
      @NonNull Group grpTagSelection, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull ImageView ivOptions, @NonNull ShapeableImageView ivProfile,
      @NonNull ImageView ivReferEarnBanner, @NonNull ItemTagSelectionBinding layoutTagSelection,
      @NonNull View lineBelowFollowCount, @NonNull View lineBelowReferEarn,
      @NonNull View lineBelowTagSelection, @NonNull ConstraintLayout llToolbar,
      @NonNull G3ProgressBarBinding progressBar, @NonNull TextView tvError,
      @NonNull TextView tvFollowerCount, @NonNull TextView tvFollowerLabel,
      @NonNull TextView tvFollowingCount, @NonNull TextView tvFollowingLabel,
      @NonNull TextView tvName, @NonNull TextView tvReferEarn, @NonNull TextView tvReferEarnLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnInvite = btnInvite;
    this.btnSeeAll = btnSeeAll;
    this.container = container;
    this.cvErrorLayout = cvErrorLayout;
    this.grpReferEarn = grpReferEarn;
    this.grpTagSelection = grpTagSelection;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivOptions = ivOptions;
    this.ivProfile = ivProfile;
    this.ivReferEarnBanner = ivReferEarnBanner;
    this.layoutTagSelection = layoutTagSelection;
    this.lineBelowFollowCount = lineBelowFollowCount;
    this.lineBelowReferEarn = lineBelowReferEarn;
    this.lineBelowTagSelection = lineBelowTagSelection;
    this.tvError = tvError;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowerLabel = tvFollowerLabel;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFollowingLabel = tvFollowingLabel;
    this.tvName = tvName;
    this.tvReferEarn = tvReferEarn;
    this.tvReferEarnLabel = tvReferEarnLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, which is the view bind expects;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first. For example, if the first three lookups succeed and
    // cl_user_profile is absent, id holds R.id.cl_user_profile at the break and the message ends
    // with that resource's name.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants child by child and returns the first
      // match, so if an id appears twice, the copy under the earlier child is the one bound.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_see_all;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // cl_user_profile is required just like the exposed views; if it is absent, bind throws.
      id = R.id.cl_user_profile;
      ConstraintLayout clUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (clUserProfile == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_error_layout;
      ConstraintLayout cvErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorLayout == null) {
        break missingId;
      }

      id = R.id.grp_refer_earn;
      Group grpReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (grpReferEarn == null) {
        break missingId;
      }

      id = R.id.grp_tag_selection;
      Group grpTagSelection = ViewBindings.findChildViewById(rootView, id);
      if (grpTagSelection == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // R.id.ivEdit and R.id.appBarLayout use camel-case ids; each lookup must match the layout's
      // id exactly, so renaming either id means changing the matching line here.
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_refer_earn_banner;
      ImageView ivReferEarnBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivReferEarnBanner == null) {
        break missingId;
      }

      id = R.id.layout_tag_selection;
      // Found as a plain View and then wrapped by ItemTagSelectionBinding.bind; the constructor
      // receives the wrapped binding, not the raw view.
      View layoutTagSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutTagSelection == null) {
        break missingId;
      }
      ItemTagSelectionBinding binding_layoutTagSelection = ItemTagSelectionBinding.bind(layoutTagSelection);

      id = R.id.line_below_follow_count;
      View lineBelowFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowFollowCount == null) {
        break missingId;
      }

      id = R.id.line_below_refer_earn;
      View lineBelowReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowReferEarn == null) {
        break missingId;
      }

      id = R.id.line_below_tag_selection;
      View lineBelowTagSelection = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTagSelection == null) {
        break missingId;
      }

      // ll_toolbar is checked the same way, so a layout without it fails bind.
      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included progress bar is also wrapped in its own binding before the walk moves on to
      // the text views.
      G3ProgressBarBinding binding_progressBar = G3ProgressBarBinding.bind(progressBar);

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_follower_count;
      TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tv_follower_label;
      TextView tvFollowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerLabel == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_following_label;
      TextView tvFollowingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refer_earn;
      TextView tvReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferEarn == null) {
        break missingId;
      }

      id = R.id.tv_refer_earn_label;
      TextView tvReferEarnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferEarnLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException when the root has another type.
      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name, so a new view must go in at the same position in both places.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarLayout, btnInvite,
          btnSeeAll, clUserProfile, container, cvErrorLayout, grpReferEarn, grpTagSelection, ivBack,
          ivEdit, ivOptions, ivProfile, ivReferEarnBanner, binding_layoutTagSelection,
          lineBelowFollowCount, lineBelowReferEarn, lineBelowTagSelection, llToolbar,
          binding_progressBar, tvError, tvFollowerCount, tvFollowerLabel, tvFollowingCount,
          tvFollowingLabel, tvName, tvReferEarn, tvReferEarnLabel, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/name form for the message, so the
    // exception shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
