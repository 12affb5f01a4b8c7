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

public abstract class FragmentPeriodTrackerSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuestionnaire;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarContainer;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FragmentPeriodTrackerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView rvQuestionnaire,
      androidx.appcompat.widget.Toolbar toolbarContainer,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.progressBar = progressBar;
    this.rvQuestionnaire = rvQuestionnaire;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPeriodTrackerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_period_tracker_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodTrackerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodTrackerSettingBinding>inflateInternal(inflater, R.layout.fragment_period_tracker_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeriodTrackerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_period_tracker_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPeriodTrackerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodTrackerSettingBinding>inflateInternal(inflater, R.layout.fragment_period_tracker_setting, null, false, component);
  }

  public static FragmentPeriodTrackerSettingBinding bind(@NonNull View view) {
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
  public static FragmentPeriodTrackerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPeriodTrackerSettingBinding)bind(component, view, R.layout.fragment_period_tracker_setting);
  }
}
