/*
 * Gives callers typed access to the post-a-question form: the question input, its counter text,
 * the submit button and the root layout. The subclass constructor passes in views it has already
 * matched in the layout, and four of them are stored in these final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ViewPostProductQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText tieQuestion;

  @NonNull
  public final TextView txtvwQueCounter;

  protected ViewPostProductQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, ConstraintLayout rootLayout,
      TextInputEditText tieQuestion, TextView tvTitle, TextView txtvwQueCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rootLayout = rootLayout;
    this.tieQuestion = tieQuestion;
    this.txtvwQueCounter = txtvwQueCounter;
  }

}
