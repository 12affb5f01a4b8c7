/*
 * Exposes the ConstraintLayout root, the redeemed-rewards RecyclerView, the title LinearLayout and
 * the action ImageView of item_independent_redeemed_rewards, and provides static factories that
 * inflate it. The three-argument inflate supplies DataBindingUtil's default component and defers
 * to the four-argument one, which passes the layout resource to inflateInternal.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemIndependentRedeemedRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvRedeemedRewards;

  @NonNull
  public final LinearLayout tvWidgetTitle;

  /**
   * Here widgetAction is an ImageView, so code shared with other bindings that have a field of the
   * same name must not assume one type.
   */
  @NonNull
  public final ImageView widgetAction;

  /**
   * Parameters are stored in the order given; _localFieldCount is only forwarded.
   */
  protected ItemIndependentRedeemedRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView rvRedeemedRewards,
      LinearLayout tvWidgetTitle, ImageView widgetAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvRedeemedRewards = rvRedeemedRewards;
    this.tvWidgetTitle = tvWidgetTitle;
    this.widgetAction = widgetAction;
  }

  @NonNull
  public static ItemIndependentRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndependentRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_independent_redeemed_rewards, root, attachToRoot, component);
  }
}
