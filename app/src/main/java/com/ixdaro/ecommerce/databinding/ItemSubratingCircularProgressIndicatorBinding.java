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

public abstract class ItemSubratingCircularProgressIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBarInner;

  @NonNull
  public final android.widget.ProgressBar progressBarOuter;

  @NonNull
  public final android.widget.TextView tvAverageCategorySubRating;

  @NonNull
  public final android.widget.TextView tvSubRatingCategory;

  protected ItemSubratingCircularProgressIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBarInner,
      android.widget.ProgressBar progressBarOuter,
      android.widget.TextView tvAverageCategorySubRating,
      android.widget.TextView tvSubRatingCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarInner = progressBarInner;
    this.progressBarOuter = progressBarOuter;
    this.tvAverageCategorySubRating = tvAverageCategorySubRating;
    this.tvSubRatingCategory = tvSubRatingCategory;
  }

  @NonNull
  public static ItemSubratingCircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subrating_circular_progress_indicator, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSubratingCircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubratingCircularProgressIndicatorBinding>inflateInternal(inflater, R.layout.item_subrating_circular_progress_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubratingCircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subrating_circular_progress_indicator, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSubratingCircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubratingCircularProgressIndicatorBinding>inflateInternal(inflater, R.layout.item_subrating_circular_progress_indicator, null, false, component);
  }

  public static ItemSubratingCircularProgressIndicatorBinding bind(@NonNull View view) {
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
  public static ItemSubratingCircularProgressIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubratingCircularProgressIndicatorBinding)bind(component, view, R.layout.item_subrating_circular_progress_indicator);
  }
}
