/*
 * Binds the tag selection item from R.layout.item_tag_selection. bind finds a RecyclerView and two
 * text views by ID and keeps them, with the ConstraintLayout root, in final fields. inflate builds
 * the tree and delegates to bind. The lookups follow a fixed order, and the first null makes bind
 * throw a NullPointerException that names that ID.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemTagSelectionBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTagName;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private ItemTagSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTags, @NonNull TextView tvSubtitle, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.rvTags = rvTags;
    this.tvSubtitle = tvSubtitle;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params. It is added afterwards
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it below.
    int id;
    missingId: {
      // rv_tags is looked up first. If it and tv_subtitle are both absent, the error names
      // rv_tags.
      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast runs after every lookup succeeded, so a root of the wrong type throws
      // ClassCastException rather than the missing-ID error.
      return new ItemTagSelectionBinding((ConstraintLayout) rootView, rvTags, tvSubtitle, tvTagName);
    }
    // id holds whichever lookup broke out, and it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
