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

public abstract class ItemArticleCategoryImageBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View articleTitleView;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.TextView titleView;

  protected ItemArticleCategoryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View articleTitleView,
      android.widget.ImageView coverImage,
      android.widget.TextView descriptionView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitleView = articleTitleView;
    this.coverImage = coverImage;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemArticleCategoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_article_category_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemArticleCategoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleCategoryImageBinding>inflateInternal(inflater, R.layout.item_article_category_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleCategoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_article_category_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemArticleCategoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleCategoryImageBinding>inflateInternal(inflater, R.layout.item_article_category_image, null, false, component);
  }

  public static ItemArticleCategoryImageBinding bind(@NonNull View view) {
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
  public static ItemArticleCategoryImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleCategoryImageBinding)bind(component, view, R.layout.item_article_category_image);
  }
}
