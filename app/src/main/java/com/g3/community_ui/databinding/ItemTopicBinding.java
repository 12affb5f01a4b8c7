/*
 * Binds a layout whose root is a single TextView. bind returns that root both as getRoot and as
 * topicText, without looking up any child by ID. inflate builds the view from R.layout.item_topic
 * and delegates to bind.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.g3.community_ui.R;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView topicText;

  private ItemTopicBinding(@NonNull TextView rootView, @NonNull TextView topicText) {
    this.rootView = rootView;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Run-time null check, because the @NonNull annotation does not stop a null argument. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. Otherwise rootView and topicText
    // are the same object.
    TextView topicText = (TextView) rootView;

    return new ItemTopicBinding(topicText, topicText);
  }
}
