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

public abstract class FragmentArticleCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvArticleCategories;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected FragmentArticleCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressView,
      androidx.recyclerview.widget.RecyclerView rvArticleCategories,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.rvArticleCategories = rvArticleCategories;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentArticleCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_article_category_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentArticleCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleCategoryListBinding>inflateInternal(inflater, R.layout.fragment_article_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_article_category_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentArticleCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleCategoryListBinding>inflateInternal(inflater, R.layout.fragment_article_category_list, null, false, component);
  }

  public static FragmentArticleCategoryListBinding bind(@NonNull View view) {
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
  public static FragmentArticleCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArticleCategoryListBinding)bind(component, view, R.layout.fragment_article_category_list);
  }
}
