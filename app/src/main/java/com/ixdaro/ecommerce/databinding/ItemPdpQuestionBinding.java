package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemPdpQuestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView answerLabel;

  @NonNull
  public final android.view.View profileInfo;

  @NonNull
  public final android.view.View profileInfoView;

  @NonNull
  public final android.widget.TextView questionText;

  @NonNull
  public final android.widget.TextView readMoreText;

  @NonNull
  public final android.widget.TextView txtvwAnswer;

  protected ItemPdpQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView answerLabel,
      android.view.View profileInfo,
      android.view.View profileInfoView,
      android.widget.TextView questionText,
      android.widget.TextView readMoreText,
      android.widget.TextView txtvwAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLabel = answerLabel;
    this.profileInfo = profileInfo;
    this.profileInfoView = profileInfoView;
    this.questionText = questionText;
    this.readMoreText = readMoreText;
    this.txtvwAnswer = txtvwAnswer;
  }

  @NonNull
  public static ItemPdpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pdp_question, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPdpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPdpQuestionBinding>inflateInternal(inflater, R.layout.item_pdp_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdpQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pdp_question, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPdpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPdpQuestionBinding>inflateInternal(inflater, R.layout.item_pdp_question, null, false, component);
  }

  public static ItemPdpQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPdpQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPdpQuestionBinding)bind(component, view, R.layout.item_pdp_question);
  }
}
