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

public abstract class ActivityBlogSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.FrameLayout flWidget;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llSearchResult;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSuggestions;

  @NonNull
  public final android.widget.LinearLayout suggestionsLayout;

  @NonNull
  public final android.widget.TextView tvClear;

  @NonNull
  public final android.widget.TextView tvHeading;

  protected ActivityBlogSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.FrameLayout flWidget,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llSearchResult,
      androidx.recyclerview.widget.RecyclerView rvSuggestions,
      android.widget.LinearLayout suggestionsLayout,
      android.widget.TextView tvClear,
      android.widget.TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flWidget = flWidget;
    this.ivBack = ivBack;
    this.llSearchResult = llSearchResult;
    this.rvSuggestions = rvSuggestions;
    this.suggestionsLayout = suggestionsLayout;
    this.tvClear = tvClear;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityBlogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_blog_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBlogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlogSearchBinding>inflateInternal(inflater, R.layout.activity_blog_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_blog_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBlogSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlogSearchBinding>inflateInternal(inflater, R.layout.activity_blog_search, null, false, component);
  }

  public static ActivityBlogSearchBinding bind(@NonNull View view) {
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
  public static ActivityBlogSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlogSearchBinding)bind(component, view, R.layout.activity_blog_search);
  }
}
