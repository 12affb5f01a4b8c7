package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemReferralDashboardIntroBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView code;

  @NonNull
  public final android.widget.Button copyButton;

  @NonNull
  public final android.widget.TextView discountAmount;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.TextView purchasedDate;

  @NonNull
  public final android.widget.TextView referralHeader;

  @NonNull
  public final android.widget.TextView referralName;

  @NonNull
  public final android.widget.TextView registeredDate;

  @NonNull
  public final android.widget.TextView registeredDescription;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView useCode;

  protected ItemReferralDashboardIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView code,
      android.widget.Button copyButton,
      android.widget.TextView discountAmount,
      android.widget.TextView emptyText,
      android.widget.TextView purchasedDate,
      android.widget.TextView referralHeader,
      android.widget.TextView referralName,
      android.widget.TextView registeredDate,
      android.widget.TextView registeredDescription,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView useCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.copyButton = copyButton;
    this.discountAmount = discountAmount;
    this.emptyText = emptyText;
    this.purchasedDate = purchasedDate;
    this.referralHeader = referralHeader;
    this.referralName = referralName;
    this.registeredDate = registeredDate;
    this.registeredDescription = registeredDescription;
    this.rootLayout = rootLayout;
    this.useCode = useCode;
  }

  @NonNull
  public static ItemReferralDashboardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_referral_dashboard_intro, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemReferralDashboardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReferralDashboardIntroBinding>inflateInternal(inflater, R.layout.item_referral_dashboard_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReferralDashboardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_referral_dashboard_intro, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemReferralDashboardIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReferralDashboardIntroBinding>inflateInternal(inflater, R.layout.item_referral_dashboard_intro, null, false, component);
  }

  public static ItemReferralDashboardIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemReferralDashboardIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReferralDashboardIntroBinding)bind(component, view, R.layout.item_referral_dashboard_intro);
  }
}
