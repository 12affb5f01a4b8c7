/*
 * Holds typed references to the views of the item_independent_rewards layout and offers static
 * entry points that inflate it. inflate supplies the default binding component from
 * DataBindingUtil and delegates to inflateWithComponent. That method passes the layout resource to
 * ViewDataBinding.inflateInternal and casts the result to this type. A concrete subclass hands the
 * views to the protected constructor, which stores them in final fields that do not change
 * afterwards.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemIndependentRewardsBinding extends ViewDataBinding {
  /**
   * Root of the layout, received as the constructor parameter cl.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvShortRewardsDescription;

  @NonNull
  public final LinearLayout tvWidgetTitle;

  @NonNull
  public final View view2;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observed local
   * fields to allocate listeners for.
   */
  protected ItemIndependentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, Guideline guideline, ImageView imageView7, AppCompatImageView ivBg,
      RecyclerView rvRewards, TextView tvShortRewardsDescription, LinearLayout tvWidgetTitle,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = cl;
    this.imageView7 = imageView7;
    this.ivBg = ivBg;
    this.rvRewards = rvRewards;
    this.tvShortRewardsDescription = tvShortRewardsDescription;
    this.tvWidgetTitle = tvWidgetTitle;
    this.view2 = view2;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemIndependentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers with their own binding component. The cast holds only if
   * R.layout.item_independent_rewards produces this binding type.
   */
  @Deprecated
  @NonNull
  public static ItemIndependentRewardsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemIndependentRewardsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_independent_rewards, root, attachToRoot, bindingComponent);
  }
}
