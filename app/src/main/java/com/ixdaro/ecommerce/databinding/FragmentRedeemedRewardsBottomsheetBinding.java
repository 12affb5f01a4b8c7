/*
 * Abstract data-binding base for the redeemed-rewards bottom sheet layout. It stores six views
 * that its subclass resolves from the layout's bindings array. Its static inflate methods route
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Binding for fragment_redeemed_rewards_bottomsheet. Here the root ConstraintLayout is a public
 * field.
 */
public abstract class FragmentRedeemedRewardsBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCouponImage;

  /**
   * Unlike the other fields, this is the layout root itself. The subclass clears the root's tag
   * through this field, which works because the super constructor has already assigned it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponCodeLabel;

  @NonNull
  public final TextView tvCouponMessage;

  /**
   * rootLayout is given the root view, slot 0, by the subclass.
   */
  protected FragmentRedeemedRewardsBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivCouponImage,
      ConstraintLayout rootLayout, TextView tvCouponCode, TextView tvCouponCodeLabel,
      TextView tvCouponMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set exactly once here. The three TextViews share a type, so passing them
    // in the wrong order would still compile and silently swap them.
    this.btnConfirm = btnConfirm;
    this.ivCouponImage = ivCouponImage;
    this.rootLayout = rootLayout;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponCodeLabel = tvCouponCodeLabel;
    this.tvCouponMessage = tvCouponMessage;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and passes it to the four-argument overload.
   */
  @NonNull
  public static FragmentRedeemedRewardsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_redeemed_rewards_bottomsheet and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentRedeemedRewardsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this can only produce this layout's binding, and any other
    // binding class fails the cast at runtime.
    return (FragmentRedeemedRewardsBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redeemed_rewards_bottomsheet, root, attachToRoot, component);
  }
}
