/*
 * Gives typed access to the views of the redeem points layout. These are a confirm button, a
 * coupon image, a progress bar, and text views for the coupon message, subtitle, code and its
 * label, expiry, price and redeem message. The static inflate methods inflate
 * R.layout.fragment_redeem_goodpoints and return this type. A concrete subclass resolves the views
 * and passes them to the protected constructor, which stores each one in a public final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentRedeemGoodpointsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCouponImage;

  /**
   * Unlike progressView in the questionnaire container binding, this is a plain ProgressBar, not a
   * nested binding.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponCodeLabel;

  @NonNull
  public final TextView tvCouponMessage;

  @NonNull
  public final TextView tvCouponSubtitle;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPerceivedPrice;

  @NonNull
  public final android.widget.TextView tvRedeemMessage;

  protected FragmentRedeemGoodpointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ImageView ivCouponImage, ProgressBar progressView,
      TextView tvCouponCode, TextView tvCouponCodeLabel, TextView tvCouponMessage,
      TextView tvCouponSubtitle, TextView tvExpiry, TextView tvPerceivedPrice, android.widget.TextView tvRedeemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments has no effect, since each final field is set once before the
    // constructor returns. What a subclass must match is the order of the parameters.
    this.tvRedeemMessage = tvRedeemMessage;
    this.btnConfirm = btnConfirm;
    this.ivCouponImage = ivCouponImage;
    this.progressView = progressView;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponCodeLabel = tvCouponCodeLabel;
    this.tvCouponMessage = tvCouponMessage;
    this.tvCouponSubtitle = tvCouponSubtitle;
    this.tvExpiry = tvExpiry;
    this.tvPerceivedPrice = tvPerceivedPrice;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent() and passes it to the four-argument overload.
   */
  @NonNull
  public static FragmentRedeemGoodpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedeemGoodpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding that inflateInternal returns for fragment_redeem_goodpoints to
    // this type. The three-argument overload reaches this method with the default component.
    return (FragmentRedeemGoodpointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redeem_goodpoints, root, attachToRoot, component);
  }
}
