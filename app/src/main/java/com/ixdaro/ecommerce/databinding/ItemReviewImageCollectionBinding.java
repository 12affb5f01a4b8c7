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

public abstract class ItemReviewImageCollectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView moreLabel;

  @NonNull
  public final android.view.View viewOverlay;

  protected ItemReviewImageCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.TextView moreLabel,
      android.view.View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.moreLabel = moreLabel;
    this.viewOverlay = viewOverlay;
  }

  @NonNull
  public static ItemReviewImageCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_review_image_collection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemReviewImageCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewImageCollectionBinding>inflateInternal(inflater, R.layout.item_review_image_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewImageCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_review_image_collection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemReviewImageCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewImageCollectionBinding>inflateInternal(inflater, R.layout.item_review_image_collection, null, false, component);
  }

  public static ItemReviewImageCollectionBinding bind(@NonNull View view) {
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
  public static ItemReviewImageCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReviewImageCollectionBinding)bind(component, view, R.layout.item_review_image_collection);
  }
}
