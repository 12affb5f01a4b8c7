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

public abstract class FragmentContestRewardsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContestRewards;

  protected FragmentContestRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView rootLayout,
      androidx.recyclerview.widget.RecyclerView rvContestRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvContestRewards = rvContestRewards;
  }

  @NonNull
  public static FragmentContestRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contest_rewards, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestRewardsBinding>inflateInternal(inflater, R.layout.fragment_contest_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contest_rewards, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestRewardsBinding>inflateInternal(inflater, R.layout.fragment_contest_rewards, null, false, component);
  }

  public static FragmentContestRewardsBinding bind(@NonNull View view) {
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
  public static FragmentContestRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContestRewardsBinding)bind(component, view, R.layout.fragment_contest_rewards);
  }
}
