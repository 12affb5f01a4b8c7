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

public abstract class ViewGenericRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton messageText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubProxy;

  protected ViewGenericRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton messageText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.databinding.ViewStubProxy stubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.stubProxy = stubProxy;
  }

  @NonNull
  public static ViewGenericRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_generic_recyclerview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewGenericRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGenericRecyclerviewBinding>inflateInternal(inflater, R.layout.view_generic_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGenericRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_generic_recyclerview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewGenericRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGenericRecyclerviewBinding>inflateInternal(inflater, R.layout.view_generic_recyclerview, null, false, component);
  }

  public static ViewGenericRecyclerviewBinding bind(@NonNull View view) {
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
  public static ViewGenericRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGenericRecyclerviewBinding)bind(component, view, R.layout.view_generic_recyclerview);
  }
}
