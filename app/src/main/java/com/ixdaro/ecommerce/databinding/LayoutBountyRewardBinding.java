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

public abstract class LayoutBountyRewardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bountyRewardBorder;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bountyRewardRecycler;

  @NonNull
  public final android.widget.TextView bountyRewardSubTitle;

  @NonNull
  public final android.widget.TextView bountyRewardTitle;

  protected LayoutBountyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bountyRewardBorder,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView bountyRewardRecycler,
      android.widget.TextView bountyRewardSubTitle,
      android.widget.TextView bountyRewardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bountyRewardBorder = bountyRewardBorder;
    this.rootLayout = rootLayout;
    this.bountyRewardRecycler = bountyRewardRecycler;
    this.bountyRewardSubTitle = bountyRewardSubTitle;
    this.bountyRewardTitle = bountyRewardTitle;
  }

  @NonNull
  public static LayoutBountyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bounty_reward, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBountyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBountyRewardBinding>inflateInternal(inflater, R.layout.layout_bounty_reward, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBountyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_bounty_reward, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBountyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBountyRewardBinding>inflateInternal(inflater, R.layout.layout_bounty_reward, null, false, component);
  }

  public static LayoutBountyRewardBinding bind(@NonNull View view) {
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
  public static LayoutBountyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBountyRewardBinding)bind(component, view, R.layout.layout_bounty_reward);
  }
}
