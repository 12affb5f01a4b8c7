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

public abstract class FragmentContestantListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContestants;

  @Bindable
  protected com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel mViewModel;

  protected FragmentContestantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton actionButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding progressViewCenter,
      androidx.recyclerview.widget.RecyclerView rvContestants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.progressViewCenter = progressViewCenter;
    this.rvContestants = rvContestants;
  }

  public abstract void setViewModel(@Nullable com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel viewModel);

  @Nullable
  public com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContestantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contestant_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestantListBinding>inflateInternal(inflater, R.layout.fragment_contestant_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_contestant_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentContestantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentContestantListBinding>inflateInternal(inflater, R.layout.fragment_contestant_list, null, false, component);
  }

  public static FragmentContestantListBinding bind(@NonNull View view) {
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
  public static FragmentContestantListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContestantListBinding)bind(component, view, R.layout.fragment_contestant_list);
  }
}
