/*
 * Exposes the one text view of the empty-state referral dashboard item and inflates its layout
 * through the data binding library. Both inflate methods end in ViewDataBinding.inflateInternal
 * with item_referral_dashboard_empty; the three-argument one supplies DataBindingUtil's default
 * component.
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

public abstract class ItemReferralDashboardEmptyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; there is no bindable variable, so callers write its text
   * themselves.
   */
  @NonNull
  public final TextView emptyText;

  protected ItemReferralDashboardEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static ItemReferralDashboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReferralDashboardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReferralDashboardEmptyBinding>inflateInternal(inflater, R.layout.item_referral_dashboard_empty, root, attachToRoot, component);
  }
}
