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

public abstract class ItemScratchCardListingExpiredBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView couponCode;

  @NonNull
  public final android.widget.TextView expiryPlaceHolder;

  @NonNull
  public final android.widget.ImageView ivScratchCard;

  @NonNull
  public final android.widget.TextView ixdaRoPoints;

  @NonNull
  public final android.widget.TextView pointsText;

  @NonNull
  public final android.widget.TextView refundDesc;

  @NonNull
  public final android.widget.Button refundShopNowCTA;

  @NonNull
  public final android.widget.TextView refundValidity;

  @NonNull
  public final android.widget.TextView tvExpiryDate;

  @NonNull
  public final android.widget.TextView tvShopNowCTA;

  @NonNull
  public final android.widget.TextView tvTapToScratch;

  @NonNull
  public final android.widget.TextView validityDate;

  @NonNull
  public final android.widget.ImageView expiredScratchCard;

  protected ItemScratchCardListingExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView couponCode,
      android.widget.TextView expiryPlaceHolder,
      android.widget.ImageView ivScratchCard,
      android.widget.TextView ixdaRoPoints,
      android.widget.TextView pointsText,
      android.widget.TextView refundDesc,
      android.widget.Button refundShopNowCTA,
      android.widget.TextView refundValidity,
      android.widget.TextView tvExpiryDate,
      android.widget.TextView tvShopNowCTA,
      android.widget.TextView tvTapToScratch,
      android.widget.TextView validityDate,
      android.widget.ImageView expiredScratchCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiredScratchCard = expiredScratchCard;
    this.couponCode = couponCode;
    this.expiryPlaceHolder = expiryPlaceHolder;
    this.ivScratchCard = ivScratchCard;
    this.ixdaRoPoints = ixdaRoPoints;
    this.pointsText = pointsText;
    this.refundDesc = refundDesc;
    this.refundShopNowCTA = refundShopNowCTA;
    this.refundValidity = refundValidity;
    this.tvExpiryDate = tvExpiryDate;
    this.tvShopNowCTA = tvShopNowCTA;
    this.tvTapToScratch = tvTapToScratch;
    this.validityDate = validityDate;
  }

  @NonNull
  public static ItemScratchCardListingExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_scratch_card_listing_expired, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemScratchCardListingExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScratchCardListingExpiredBinding>inflateInternal(inflater, R.layout.item_scratch_card_listing_expired, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScratchCardListingExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_scratch_card_listing_expired, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemScratchCardListingExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemScratchCardListingExpiredBinding>inflateInternal(inflater, R.layout.item_scratch_card_listing_expired, null, false, component);
  }

  public static ItemScratchCardListingExpiredBinding bind(@NonNull View view) {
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
  public static ItemScratchCardListingExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScratchCardListingExpiredBinding)bind(component, view, R.layout.item_scratch_card_listing_expired);
  }
}
