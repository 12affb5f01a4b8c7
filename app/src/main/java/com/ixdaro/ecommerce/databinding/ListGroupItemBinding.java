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

public abstract class ListGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView descriptionView;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final android.view.View indicator;

  @NonNull
  public final android.widget.TextView readMoreText;

  @NonNull
  public final android.view.View topLine;

  @NonNull
  public final android.widget.FrameLayout webViewContainer;

  protected ListGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView descriptionView,
      android.widget.TextView headerText,
      android.view.View indicator,
      android.widget.TextView readMoreText,
      android.view.View topLine,
      android.widget.FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.headerText = headerText;
    this.indicator = indicator;
    this.readMoreText = readMoreText;
    this.topLine = topLine;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_group_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListGroupItemBinding>inflateInternal(inflater, R.layout.list_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_group_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListGroupItemBinding>inflateInternal(inflater, R.layout.list_group_item, null, false, component);
  }

  public static ListGroupItemBinding bind(@NonNull View view) {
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
  public static ListGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGroupItemBinding)bind(component, view, R.layout.list_group_item);
  }
}
