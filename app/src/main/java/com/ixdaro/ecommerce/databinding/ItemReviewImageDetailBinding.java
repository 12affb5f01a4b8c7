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

public abstract class ItemReviewImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView customerName;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.Button nextButton;

  @NonNull
  public final android.widget.Button previousButton;

  @NonNull
  public final android.widget.TextView rating;

  @NonNull
  public final android.view.View readMore;

  @NonNull
  public final android.widget.TextView review;

  @NonNull
  public final android.widget.ImageView reviewImage;

  protected ItemReviewImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView customerName,
      android.widget.TextView date,
      android.widget.Button nextButton,
      android.widget.Button previousButton,
      android.widget.TextView rating,
      android.view.View readMore,
      android.widget.TextView review,
      android.widget.ImageView reviewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerName = customerName;
    this.date = date;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.rating = rating;
    this.readMore = readMore;
    this.review = review;
    this.reviewImage = reviewImage;
  }

  @NonNull
  public static ItemReviewImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_review_image_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemReviewImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewImageDetailBinding>inflateInternal(inflater, R.layout.item_review_image_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_review_image_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemReviewImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReviewImageDetailBinding>inflateInternal(inflater, R.layout.item_review_image_detail, null, false, component);
  }

  public static ItemReviewImageDetailBinding bind(@NonNull View view) {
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
  public static ItemReviewImageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReviewImageDetailBinding)bind(component, view, R.layout.item_review_image_detail);
  }
}
