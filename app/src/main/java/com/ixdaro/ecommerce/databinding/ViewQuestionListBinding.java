/*
 * Gives typed access to the question list section: its root ConstraintLayout, the RecyclerView of
 * questions, the show-more text and its divider. The fields are final and are filled once by the
 * subclass constructor, from views it matched in the layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerShowMoreQuestion;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final TextView tvShowMoreQuestions;

  protected ViewQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View dividerShowMoreQuestion, RecyclerView questionsRecyclerView,
      TextView tvShowMoreQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerShowMoreQuestion = dividerShowMoreQuestion;
    this.questionsRecyclerView = questionsRecyclerView;
    this.tvShowMoreQuestions = tvShowMoreQuestions;
  }

}
