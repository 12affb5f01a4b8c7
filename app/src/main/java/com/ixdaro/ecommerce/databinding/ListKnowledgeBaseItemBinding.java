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

public abstract class ListKnowledgeBaseItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View childParent;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final com.ixdaro.ecommerce.common.widget.ExpandableItemIndicator indicator;

  @NonNull
  public final android.widget.TextView tvReadMore;

  protected ListKnowledgeBaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View childParent,
      android.widget.TextView descriptionText,
      android.widget.TextView headerText,
      com.ixdaro.ecommerce.common.widget.ExpandableItemIndicator indicator,
      android.widget.TextView tvReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childParent = childParent;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.indicator = indicator;
    this.tvReadMore = tvReadMore;
  }

  @NonNull
  public static ListKnowledgeBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_knowledge_base_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListKnowledgeBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListKnowledgeBaseItemBinding>inflateInternal(inflater, R.layout.list_knowledge_base_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListKnowledgeBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_knowledge_base_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListKnowledgeBaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListKnowledgeBaseItemBinding>inflateInternal(inflater, R.layout.list_knowledge_base_item, null, false, component);
  }

  public static ListKnowledgeBaseItemBinding bind(@NonNull View view) {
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
  public static ListKnowledgeBaseItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListKnowledgeBaseItemBinding)bind(component, view, R.layout.list_knowledge_base_item);
  }
}
