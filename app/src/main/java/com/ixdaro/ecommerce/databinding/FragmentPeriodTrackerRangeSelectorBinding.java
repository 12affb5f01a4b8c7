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

public abstract class FragmentPeriodTrackerRangeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.ptscreens.questionnaire.rangeselector.PostfixNumberPicker numberPicker;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBinding questionLayout;

  protected FragmentPeriodTrackerRangeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.ptscreens.questionnaire.rangeselector.PostfixNumberPicker numberPicker,
      com.ixdaro.ecommerce.databinding.FragmentDialogDashboardBinding questionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberPicker = numberPicker;
    this.questionLayout = questionLayout;
  }

  @NonNull
  public static FragmentPeriodTrackerRangeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_period_tracker_range_selector, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodTrackerRangeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodTrackerRangeSelectorBinding>inflateInternal(inflater, R.layout.fragment_period_tracker_range_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeriodTrackerRangeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_period_tracker_range_selector, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodTrackerRangeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodTrackerRangeSelectorBinding>inflateInternal(inflater, R.layout.fragment_period_tracker_range_selector, null, false, component);
  }

  public static FragmentPeriodTrackerRangeSelectorBinding bind(@NonNull View view) {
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
  public static FragmentPeriodTrackerRangeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPeriodTrackerRangeSelectorBinding)bind(component, view, R.layout.fragment_period_tracker_range_selector);
  }
}
