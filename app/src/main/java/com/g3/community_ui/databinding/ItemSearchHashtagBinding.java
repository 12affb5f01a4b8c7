/*
 * Binds a layout whose root is a single TextView. bind uses that root both as getRoot and as
 * hashtagText, with no child lookup by ID. inflate builds the view from
 * R.layout.item_search_hashtag and delegates to bind.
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

public final class ItemSearchHashtagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hashtagText;

  private ItemSearchHashtagBinding(@NonNull TextView rootView, @NonNull TextView hashtagText) {
    this.rootView = rootView;
    this.hashtagText = hashtagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHashtagBinding bind(@NonNull View rootView) {
    // Run-time check, since @NonNull does not stop a null argument. The message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other type. rootView and hashtagText end up as
    // the same object.
    TextView hashtagText = (TextView) rootView;

    return new ItemSearchHashtagBinding(hashtagText, hashtagText);
  }
}
