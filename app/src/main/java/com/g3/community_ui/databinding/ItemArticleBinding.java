/*
 * Binds an article list item. inflate builds R.layout.item_article, optionally attaches it, and
 * passes the root to bind. bind resolves six children in order and builds a binding with the
 * ConstraintLayout root, a thumbnail ImageView and TextViews. If any lookup finds nothing, bind
 * throws a NullPointerException carrying the resource name of the first missing id. A layout
 * change that drops or renames one of these ids therefore fails at bind time, not later when a
 * field is read.
 */
package com.g3.community_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.g3.community_ui.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivArticleThumbnail;

  @NonNull
  public final TextView tvArticleAuthor;

  @NonNull
  public final TextView tvArticleDate;

  @NonNull
  public final TextView tvArticleReadTime;

  @NonNull
  public final TextView tvArticleTitle;

  private ItemArticleBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivArticleThumbnail,
      @NonNull TextView tvArticleAuthor, @NonNull TextView tvArticleDate,
      @NonNull TextView tvArticleDateDivider, @NonNull TextView tvArticleReadTime,
      @NonNull TextView tvArticleTitle) {
    this.root = root;
    this.ivArticleThumbnail = ivArticleThumbnail;
    this.tvArticleAuthor = tvArticleAuthor;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleReadTime = tvArticleReadTime;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself rather than parent. attachToParent set to true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id whose lookup returned
    // null. With every view present except tv_article_read_time and tv_article_title, the message
    // names tv_article_read_time.
    missingId: {
      id = R.id.iv_article_thumbnail;
      ImageView ivArticleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAuthor == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView tvArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDate == null) {
        break missingId;
      }

      // tv_article_date_divider is required like the others, and its absence stops bind here.
      id = R.id.tv_article_date_divider;
      TextView tvArticleDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDateDivider == null) {
        break missingId;
      }

      id = R.id.tv_article_read_time;
      TextView tvArticleReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleReadTime == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new ItemArticleBinding((ConstraintLayout) rootView, ivArticleThumbnail, tvArticleAuthor,
          tvArticleDate, tvArticleDateDivider, tvArticleReadTime, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
