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

public abstract class ViewAverageRatingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView averageRatingText;

  @NonNull
  public final android.widget.TextView ratingCountText;

  @NonNull
  public final android.widget.TextView ratingText;

  @NonNull
  public final android.widget.TextView reviewCountText;

  protected ViewAverageRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView averageRatingText,
      android.widget.TextView ratingCountText,
      android.widget.TextView ratingText,
      android.widget.TextView reviewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRatingText = averageRatingText;
    this.ratingCountText = ratingCountText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
  }

  @NonNull
  public static ViewAverageRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_average_rating, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewAverageRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAverageRatingBinding>inflateInternal(inflater, R.layout.view_average_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAverageRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_average_rating, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewAverageRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAverageRatingBinding>inflateInternal(inflater, R.layout.view_average_rating, null, false, component);
  }

  public static ViewAverageRatingBinding bind(@NonNull View view) {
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
  public static ViewAverageRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAverageRatingBinding)bind(component, view, R.layout.view_average_rating);
  }
}
