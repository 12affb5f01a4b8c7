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

public abstract class LayoutAddGiftCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout giftCardNumberLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout giftCardPinLayout;

  @NonNull
  public final android.widget.EditText etxtGiftCardNumber;

  @NonNull
  public final android.widget.EditText etxtGiftCardPin;

  @NonNull
  public final android.widget.TextView redeemText;

  protected LayoutAddGiftCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputLayout giftCardNumberLayout,
      com.google.android.material.textfield.TextInputLayout giftCardPinLayout,
      android.widget.EditText etxtGiftCardNumber,
      android.widget.EditText etxtGiftCardPin,
      android.widget.TextView redeemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etxtGiftCardNumber = etxtGiftCardNumber;
    this.etxtGiftCardPin = etxtGiftCardPin;
    this.redeemText = redeemText;
    this.giftCardNumberLayout = giftCardNumberLayout;
    this.giftCardPinLayout = giftCardPinLayout;
  }

  @NonNull
  public static LayoutAddGiftCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_add_gift_card_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAddGiftCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddGiftCardDetailsBinding>inflateInternal(inflater, R.layout.layout_add_gift_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddGiftCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_add_gift_card_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAddGiftCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddGiftCardDetailsBinding>inflateInternal(inflater, R.layout.layout_add_gift_card_details, null, false, component);
  }

  public static LayoutAddGiftCardDetailsBinding bind(@NonNull View view) {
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
  public static LayoutAddGiftCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddGiftCardDetailsBinding)bind(component, view, R.layout.layout_add_gift_card_details);
  }
}
