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

public abstract class LayoutEmptySearchImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emptyImage;

  @NonNull
  public final android.widget.TextView emptyTitleText;

  @NonNull
  public final android.widget.TextView emptyMessageText;

  protected LayoutEmptySearchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView emptyImage,
      android.widget.TextView emptyTitleText,
      android.widget.TextView emptyMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyTitleText = emptyTitleText;
    this.emptyMessageText = emptyMessageText;
  }

  @NonNull
  public static LayoutEmptySearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_empty_search_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEmptySearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySearchImageBinding>inflateInternal(inflater, R.layout.layout_empty_search_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptySearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_empty_search_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEmptySearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptySearchImageBinding>inflateInternal(inflater, R.layout.layout_empty_search_image, null, false, component);
  }

  public static LayoutEmptySearchImageBinding bind(@NonNull View view) {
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
  public static LayoutEmptySearchImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptySearchImageBinding)bind(component, view, R.layout.layout_empty_search_image);
  }
}
