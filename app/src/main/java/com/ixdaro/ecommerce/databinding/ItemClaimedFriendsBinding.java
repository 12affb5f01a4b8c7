/*
 * Gives typed access to a claimed-referral row, exposing its referral name and claimed date text
 * views. The inflate overloads load R.layout.item_claimed_friends through
 * ViewDataBinding.inflateInternal. ItemClaimedFriendsBindingImpl passes all six of the row's text
 * views to the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemClaimedFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClaimedDate;

  @NonNull
  public final TextView tvClaimedReferralName;

  /**
   * Six views are passed in, but only tvClaimedDate and tvClaimedReferralName can be reached
   * through this type.
   */
  protected ItemClaimedFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClaimedDate, TextView tvClaimedReferralName, TextView tvCopyPromo,
      TextView tvDscntAmnt, TextView tvPromoCode, TextView tvPromoCodeLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClaimedDate = tvClaimedDate;
    this.tvClaimedReferralName = tvClaimedReferralName;
  }

  @NonNull
  public static ItemClaimedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaimedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that inflates the claimed-friends row with an explicit component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_claimed_friends, root, attachToRoot, component);
  }
}
