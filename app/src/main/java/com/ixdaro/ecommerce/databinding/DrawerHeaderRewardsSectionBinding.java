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

public abstract class DrawerHeaderRewardsSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView glammxoCircleLabel;

  @NonNull
  public final android.widget.LinearLayout glammxoCircleLayout;

  @NonNull
  public final android.widget.TextView glammxoCircleValue;

  @NonNull
  public final android.widget.TextView rewardLevelValue;

  @NonNull
  public final com.ixdaro.ecommerce.product.myaccount.CustomIconTextView rewardLevelView;

  @NonNull
  public final com.ixdaro.ecommerce.product.myaccount.CustomIconTextView rewardPointsView;

  @NonNull
  public final android.widget.TextView rewardsLevelLabel;

  @NonNull
  public final android.widget.LinearLayout rewardsLevelLayout;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  protected DrawerHeaderRewardsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView glammxoCircleLabel,
      android.widget.LinearLayout glammxoCircleLayout,
      android.widget.TextView glammxoCircleValue,
      android.widget.TextView rewardLevelValue,
      com.ixdaro.ecommerce.product.myaccount.CustomIconTextView rewardLevelView,
      com.ixdaro.ecommerce.product.myaccount.CustomIconTextView rewardPointsView,
      android.widget.TextView rewardsLevelLabel,
      android.widget.LinearLayout rewardsLevelLayout,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glammxoCircleLabel = glammxoCircleLabel;
    this.glammxoCircleLayout = glammxoCircleLayout;
    this.glammxoCircleValue = glammxoCircleValue;
    this.rewardLevelValue = rewardLevelValue;
    this.rewardLevelView = rewardLevelView;
    this.rewardPointsView = rewardPointsView;
    this.rewardsLevelLabel = rewardsLevelLabel;
    this.rewardsLevelLayout = rewardsLevelLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DrawerHeaderRewardsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_header_rewards_section, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DrawerHeaderRewardsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderRewardsSectionBinding>inflateInternal(inflater, R.layout.drawer_header_rewards_section, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerHeaderRewardsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_header_rewards_section, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DrawerHeaderRewardsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderRewardsSectionBinding>inflateInternal(inflater, R.layout.drawer_header_rewards_section, null, false, component);
  }

  public static DrawerHeaderRewardsSectionBinding bind(@NonNull View view) {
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
  public static DrawerHeaderRewardsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerHeaderRewardsSectionBinding)bind(component, view, R.layout.drawer_header_rewards_section);
  }
}
