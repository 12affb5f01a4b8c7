/*
 * Exposes the single YourRewardsView handle of the item_unlock_coupons_child layout, plus static
 * inflate methods. A subclass finds the view and passes it to the constructor. The three-argument
 * inflate supplies the default binding component and forwards to the four-argument form, which
 * inflates that layout resource.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.YourRewardsView;

public abstract class ItemUnlockCouponsChildBinding extends ViewDataBinding {
  @NonNull
  public final YourRewardsView yourRewardsView;

  protected ItemUnlockCouponsChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YourRewardsView yourRewardsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yourRewardsView = yourRewardsView;
  }

  @NonNull
  public static ItemUnlockCouponsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnlockCouponsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for R.layout.item_unlock_coupons_child, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_unlock_coupons_child, root, attachToRoot, component);
  }
}
