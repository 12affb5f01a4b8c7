/*
 * Exposes the seven views of the item_independent_coupons layout, including its ConstraintLayout
 * root, a rewards RecyclerView and two LinearLayouts, and inflates that layout into this binding.
 * The three-argument inflate passes DataBindingUtil's default component to the deprecated
 * four-argument version, which hands the layout id to inflateInternal.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemIndependentCouponsBinding extends ViewDataBinding {
  /**
   * The root is public here, so a subclass sets it through the constructor instead of keeping its
   * own field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View rewardsBorder;

  @NonNull
  public final RecyclerView rvYourRewards;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout tvWidgetTitle;

  @NonNull
  public final LinearLayout widgetAction;

  /**
   * Arguments are stored in declaration order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemIndependentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, View rewardsBorder,
      RecyclerView rvYourRewards, TextView textView1, LinearLayout tvWidgetTitle,
      LinearLayout widgetAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.rewardsBorder = rewardsBorder;
    this.rvYourRewards = rvYourRewards;
    this.textView1 = textView1;
    this.tvWidgetTitle = tvWidgetTitle;
    this.widgetAction = widgetAction;
  }

  @NonNull
  public static ItemIndependentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndependentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fields of the returned binding are filled from the layout just inflated.
    return inflateInternal(inflater, R.layout.item_independent_coupons, root, attachToRoot, component);
  }
}
