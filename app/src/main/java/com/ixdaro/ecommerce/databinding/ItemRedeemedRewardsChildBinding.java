/*
 * Holds the four views of a redeemed-rewards child item: a logo image, top and bottom texts, and a
 * place-order text view. No bindable variables are declared, so code fills these views directly.
 * The static inflate methods load item_redeemed_rewards_child through
 * ViewDataBinding.inflateInternal, which returns the concrete binding with these fields already
 * set.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemRedeemedRewardsChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView placeOrderButton;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView topText;

  /**
   * Each field is final and assigned once here from the view array the concrete class maps.
   */
  protected ItemRedeemedRewardsChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView placeOrderButton, ImageView appLogo, TextView bottomText,
      TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeOrderButton = placeOrderButton;
    this.appLogo = appLogo;
    this.bottomText = bottomText;
    this.topText = topText;
  }

  @NonNull
  public static ItemRedeemedRewardsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedeemedRewardsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedeemedRewardsChildBinding>inflateInternal(inflater, R.layout.item_redeemed_rewards_child, root, attachToRoot, component);
  }
}
