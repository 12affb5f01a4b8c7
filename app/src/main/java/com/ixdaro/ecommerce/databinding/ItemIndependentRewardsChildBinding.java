/*
 * Holds typed references to the views of the item_independent_rewards_child layout and provides
 * the static entry points that inflate it. inflate fills in the default binding component from
 * DataBindingUtil and forwards to inflateWithComponent. That method hands
 * R.layout.item_independent_rewards_child to ViewDataBinding.inflateInternal and casts the result
 * to this type. The concrete subclass supplies each view to the protected constructor, which
 * stores them in final fields that stay fixed for the binding's lifetime.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixdaro.ecommerce.R;

public abstract class ItemIndependentRewardsChildBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass passes the view found at index 0 of its mapped views.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast; the same holds
   * for outerView and outerViewBg.
   */
  @NonNull
  public final View innerView;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * ShapeableImageView from the Material Components library, which lets the image be drawn inside
   * a shaped outline.
   */
  @NonNull
  public final ShapeableImageView ivReward;

  @NonNull
  public final ShapeableImageView ivRewardBg;

  @NonNull
  public final View outerView;

  @NonNull
  public final View outerViewBg;

  @NonNull
  public final TextView tvGoodPoints;

  @NonNull
  public final TextView tvRewardsAmount;

  @NonNull
  public final TextView tvRewardsCondition;

  @NonNull
  public final TextView tvRewardsHeader;

  /**
   * Only subclasses call this. Each view argument that has a field is copied to it, and
   * _localFieldCount tells the base class how many observed local fields need listeners.
   */
  protected ItemIndependentRewardsChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView imageView3,
      AppCompatImageView imageView5, View innerView, AppCompatImageView ivLogo,
      ShapeableImageView ivReward, ShapeableImageView ivRewardBg, View outerView,
      View outerViewBg, TextView tvGoodPoints, TextView tvRewardsAmount,
      TextView tvRewardsCondition, TextView tvRewardsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.innerView = innerView;
    this.ivLogo = ivLogo;
    this.ivReward = ivReward;
    this.ivRewardBg = ivRewardBg;
    this.outerView = outerView;
    this.outerViewBg = outerViewBg;
    this.tvGoodPoints = tvGoodPoints;
    this.tvRewardsAmount = tvRewardsAmount;
    this.tvRewardsCondition = tvRewardsCondition;
    this.tvRewardsHeader = tvRewardsHeader;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ItemIndependentRewardsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast at the end relies on R.layout.item_independent_rewards_child producing this binding
   * type.
   */
  @Deprecated
  @NonNull
  public static ItemIndependentRewardsChildBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemIndependentRewardsChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_independent_rewards_child, root, attachToRoot, bindingComponent);
  }
}
