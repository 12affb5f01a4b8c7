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

public abstract class FragmentPeriodTrackerHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fertileWindowLabel;

  @NonNull
  public final android.widget.TextView ovulationDayLabel;

  @NonNull
  public final android.widget.TextView periodLabel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  protected FragmentPeriodTrackerHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView fertileWindowLabel,
      android.widget.TextView ovulationDayLabel,
      android.widget.TextView periodLabel,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fertileWindowLabel = fertileWindowLabel;
    this.ovulationDayLabel = ovulationDayLabel;
    this.periodLabel = periodLabel;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentPeriodTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_period_tracker_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodTrackerHistoryBinding>inflateInternal(inflater, R.layout.fragment_period_tracker_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeriodTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_period_tracker_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodTrackerHistoryBinding>inflateInternal(inflater, R.layout.fragment_period_tracker_history, null, false, component);
  }

  public static FragmentPeriodTrackerHistoryBinding bind(@NonNull View view) {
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
  public static FragmentPeriodTrackerHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPeriodTrackerHistoryBinding)bind(component, view, R.layout.fragment_period_tracker_history);
  }
}
