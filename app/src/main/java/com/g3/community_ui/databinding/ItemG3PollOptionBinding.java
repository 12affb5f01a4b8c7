/*
 * Binds one poll option row. inflate builds R.layout.item_g3_poll_option, optionally attaches it,
 * and passes the root to bind. bind requires an EditText, an ImageView and a TextView under a
 * ConstraintLayout root, checked in that order. It throws a NullPointerException naming the first
 * one missing, or a ClassCastException if the root is not a ConstraintLayout.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemG3PollOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etPollOption;

  @NonNull
  public final ImageView ivRemoveOption;

  private ItemG3PollOptionBinding(@NonNull ConstraintLayout root, @NonNull EditText etPollOption,
      @NonNull ImageView ivRemoveOption, @NonNull TextView tvCharacterCount) {
    this.root = root;
    this.etPollOption = etPollOption;
    this.ivRemoveOption = ivRemoveOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemG3PollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than parent. attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_g3_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemG3PollOptionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Given et_poll_option present and iv_remove_option missing, the second break fires and id is
    // R.id.iv_remove_option, so tv_character_count is never looked up.
    missingId: {
      id = R.id.et_poll_option;
      EditText etPollOption = ViewBindings.findChildViewById(rootView, id);
      if (etPollOption == null) {
        break missingId;
      }

      id = R.id.iv_remove_option;
      ImageView ivRemoveOption = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveOption == null) {
        break missingId;
      }

      // tv_character_count must be present for bind to return, so removing it from the layout
      // makes bind fail here.
      id = R.id.tv_character_count;
      TextView tvCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCount == null) {
        break missingId;
      }

      return new ItemG3PollOptionBinding((ConstraintLayout) rootView, etPollOption, ivRemoveOption,
          tvCharacterCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
