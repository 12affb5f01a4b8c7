/*
 * Holds typed references to the poll creation layout: the question field, the add-option button,
 * the user's profile image, the poll option and topic RecyclerViews, the topic prompt text, and
 * the included toolbar wrapped in its own binding. inflate inflates the layout, attaches it only
 * when asked, and then calls bind. bind looks up seven required views in a fixed order and throws
 * on the first one that is missing. As a result, a layout change that drops or renames any of
 * these ids fails at bind time rather than later, when the view is used.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentG3CreatePollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddOption;

  @NonNull
  public final EditText etPollQuestion;

  @NonNull
  public final ShapeableImageView ivUserProfile;

  @NonNull
  public final RecyclerView rvPollOptions;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final G3CreatePostToolbarBinding toolbar;

  @NonNull
  public final TextView tvSelectTopic;

  private FragmentG3CreatePollBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddOption, @NonNull EditText etPollQuestion,
      @NonNull ShapeableImageView ivUserProfile, @NonNull RecyclerView rvPollOptions,
      @NonNull RecyclerView rvTopics, @NonNull G3CreatePostToolbarBinding toolbar,
      @NonNull TextView tvSelectTopic) {
    this.rootView = rootView;
    this.btnAddOption = btnAddOption;
    this.etPollQuestion = etPollQuestion;
    this.ivUserProfile = ivUserProfile;
    this.rvPollOptions = rvPollOptions;
    this.rvTopics = rvTopics;
    this.toolbar = toolbar;
    this.tvSelectTopic = tvSelectTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG3CreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, which bind can then cast. The
    // optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.fragment_g3_create_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG3CreatePollBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // set to the view that was not found, for the error message below.
    missingId: {
      id = R.id.btn_add_option;
      TextView btnAddOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOption == null) {
        break missingId;
      }

      id = R.id.et_poll_question;
      EditText etPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etPollQuestion == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      ShapeableImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.rv_poll_options;
      RecyclerView rvPollOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPollOptions == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      // The toolbar id refers to an included layout. It is found as a plain View, and
      // G3CreatePostToolbarBinding.bind then resolves its children.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      G3CreatePostToolbarBinding binding_toolbar = G3CreatePostToolbarBinding.bind(toolbar);

      id = R.id.tv_select_topic;
      TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTopic == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root must be a LinearLayout for
      // the cast to hold.
      return new FragmentG3CreatePollBinding((LinearLayout) rootView, btnAddOption,
          etPollQuestion, ivUserProfile, rvPollOptions, rvTopics, binding_toolbar, tvSelectTopic);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
