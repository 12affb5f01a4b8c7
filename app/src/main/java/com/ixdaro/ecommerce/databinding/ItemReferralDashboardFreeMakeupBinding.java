/*
 * Holds typed references to the views of a referral dashboard row: a copy button and six text
 * views for the referral's name, dates, code and discount. It inflates
 * item_referral_dashboard_free_makeup through ViewDataBinding.inflateInternal. No bindable
 * variables are declared, so callers fill the views. The constructor also receives two Guideline
 * views from the concrete class.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemReferralDashboardFreeMakeupBinding extends ViewDataBinding {
  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView purchasedDate;

  @NonNull
  public final TextView referralName;

  @NonNull
  public final TextView registeredDate;

  @NonNull
  public final TextView useCode;

  /**
   * Parameter order must match the concrete class's super call, which passes views by slot;
   * swapping two TextView parameters would still compile but bind the wrong views.
   */
  protected ItemReferralDashboardFreeMakeupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button copyButton, Guideline guideline, Guideline guideline2,
      TextView code, TextView discountAmount, TextView purchasedDate, TextView referralName,
      TextView registeredDate, TextView useCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.code = code;
    this.discountAmount = discountAmount;
    this.purchasedDate = purchasedDate;
    this.referralName = referralName;
    this.registeredDate = registeredDate;
    this.useCode = useCode;
  }

  @NonNull
  public static ItemReferralDashboardFreeMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReferralDashboardFreeMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReferralDashboardFreeMakeupBinding>inflateInternal(inflater, R.layout.item_referral_dashboard_free_makeup, root, attachToRoot, component);
  }
}
