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

public abstract class LayoutGiftCardAppliedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView giftCardAppliedSuccessText;

  @NonNull
  public final android.widget.TextView giftCardBalanceMsgText;

  @NonNull
  public final android.widget.TextView giftCardBalanceText;

  @NonNull
  public final android.widget.TextView giftCardMaximumLimitMsgText;

  @NonNull
  public final android.widget.TextView giftCardNumberValueText;

  @NonNull
  public final android.widget.TextView primaryButtonText;

  @NonNull
  public final androidx.constraintlayout.widget.Group secondaryButtonGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView appliedGiftCardsList;

  @NonNull
  public final android.widget.TextView orText;

  @NonNull
  public final android.widget.TextView secondaryButtonText;

  @NonNull
  public final android.view.View whiteTransparentView;

  protected LayoutGiftCardAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView giftCardAppliedSuccessText,
      android.widget.TextView giftCardBalanceMsgText,
      android.widget.TextView giftCardBalanceText,
      android.widget.TextView giftCardMaximumLimitMsgText,
      android.widget.TextView giftCardNumberValueText,
      android.widget.TextView primaryButtonText,
      androidx.constraintlayout.widget.Group secondaryButtonGroup,
      androidx.recyclerview.widget.RecyclerView appliedGiftCardsList,
      android.widget.TextView orText,
      android.widget.TextView secondaryButtonText,
      android.view.View whiteTransparentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedGiftCardsList = appliedGiftCardsList;
    this.orText = orText;
    this.secondaryButtonText = secondaryButtonText;
    this.whiteTransparentView = whiteTransparentView;
    this.giftCardAppliedSuccessText = giftCardAppliedSuccessText;
    this.giftCardBalanceMsgText = giftCardBalanceMsgText;
    this.giftCardBalanceText = giftCardBalanceText;
    this.giftCardMaximumLimitMsgText = giftCardMaximumLimitMsgText;
    this.giftCardNumberValueText = giftCardNumberValueText;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonGroup = secondaryButtonGroup;
  }

  @NonNull
  public static LayoutGiftCardAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_gift_card_applied, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGiftCardAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftCardAppliedBinding>inflateInternal(inflater, R.layout.layout_gift_card_applied, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftCardAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_gift_card_applied, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutGiftCardAppliedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftCardAppliedBinding>inflateInternal(inflater, R.layout.layout_gift_card_applied, null, false, component);
  }

  public static LayoutGiftCardAppliedBinding bind(@NonNull View view) {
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
  public static LayoutGiftCardAppliedBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGiftCardAppliedBinding)bind(component, view, R.layout.layout_gift_card_applied);
  }
}
