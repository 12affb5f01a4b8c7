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

public abstract class FilterSortFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtFilter;

  @NonNull
  public final android.widget.TextView txtSort;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTabs;

  protected FilterSortFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtFilter,
      android.widget.TextView txtSort,
      androidx.recyclerview.widget.RecyclerView rvTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFilter = txtFilter;
    this.txtSort = txtSort;
    this.rvTabs = rvTabs;
  }

  @NonNull
  public static FilterSortFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.filter_sort_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FilterSortFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterSortFragmentBinding>inflateInternal(inflater, R.layout.filter_sort_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSortFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.filter_sort_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FilterSortFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilterSortFragmentBinding>inflateInternal(inflater, R.layout.filter_sort_fragment, null, false, component);
  }

  public static FilterSortFragmentBinding bind(@NonNull View view) {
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
  public static FilterSortFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterSortFragmentBinding)bind(component, view, R.layout.filter_sort_fragment);
  }
}
