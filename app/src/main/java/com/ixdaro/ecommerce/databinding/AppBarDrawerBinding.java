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

public abstract class AppBarDrawerBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  @NonNull
  public final android.widget.TextView toolbarSubtitle;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  protected AppBarDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.LinearLayout contentLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.EditText searchEditText,
      android.widget.TextView titleText,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView toolbarTitle,
      android.widget.TextView toolbarSubtitle,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.tabLayout = tabLayout;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_bar_drawer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarDrawerBinding>inflateInternal(inflater, R.layout.app_bar_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_bar_drawer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppBarDrawerBinding>inflateInternal(inflater, R.layout.app_bar_drawer, null, false, component);
  }

  public static AppBarDrawerBinding bind(@NonNull View view) {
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
  public static AppBarDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarDrawerBinding)bind(component, view, R.layout.app_bar_drawer);
  }
}
