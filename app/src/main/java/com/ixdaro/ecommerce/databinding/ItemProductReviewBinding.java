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

public abstract class ItemProductReviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView customerName;

  @NonNull
  public final android.widget.TextView ratingCount;

  @NonNull
  public final android.widget.TextView ratingText;

  @NonNull
  public final android.widget.TextView readMore;

  @NonNull
  public final android.widget.TextView reviewDate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final android.widget.TextView tvReview;

  @NonNull
  public final android.widget.TextView tvReviewTitle;

  protected ItemProductReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView customerName,
      android.widget.TextView ratingCount,
      android.widget.TextView ratingText,
      android.widget.TextView readMore,
      android.widget.TextView reviewDate,
      androidx.recyclerview.widget.RecyclerView rvImages,
      android.widget.TextView tvReview,
      android.widget.TextView tvReviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerName = customerName;
    this.ratingCount = ratingCount;
    this.ratingText = ratingText;
    this.readMore = readMore;
    this.reviewDate = reviewDate;
    this.rvImages = rvImages;
    this.tvReview = tvReview;
    this.tvReviewTitle = tvReviewTitle;
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_review, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductReviewBinding>inflateInternal(inflater, R.layout.item_product_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_review, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductReviewBinding>inflateInternal(inflater, R.layout.item_product_review, null, false, component);
  }

  public static ItemProductReviewBinding bind(@NonNull View view) {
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
  public static ItemProductReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductReviewBinding)bind(component, view, R.layout.item_product_review);
  }
}
