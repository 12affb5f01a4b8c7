/*
 * Gives typed, non-null handles to the views of the order-placed screen plus one nested
 * invite-options layout. The three-argument inflate adds the default component, and the
 * four-argument one has ViewDataBinding.inflateInternal build R.layout.fragment_order_summary_game
 * and return the concrete binding. FragmentOrderSummaryGameBindingImpl maps view IDs to slots 3 to
 * 16, puts the include in slot 2, and passes all fifteen references, cast by position, to the
 * protected constructor, which stores each once. Its executeBindings only clears flags and runs
 * the include's bindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Holds typed view references for the order-placed layout; the single included layout is exposed
 * as itemInviteOptions.
 */
public abstract class FragmentOrderSummaryGameBinding extends ViewDataBinding {

  /**
   * Slot 2; a whole-binding change on it sets dirty bit 0x1 in the concrete class, whose
   * invalidateAll also invalidates this include.
   */
  @NonNull
  public final ItemInviteOptionsBinding itemInviteOptions;

  /**
   * Slot 16, from R.id.ivGamificationBanner2.
   */
  @NonNull
  public final ImageView bannerImage2;

  @NonNull
  public final ImageView howItWorksBannerImage;

  /**
   * Slot 11, from R.id.ivGamificationOrderBackground; typed as AppCompatImageView, unlike the
   * plain ImageView fields, so the layout must use that type.
   */
  @NonNull
  public final AppCompatImageView orderBackgroundImage;

  @NonNull
  public final AppCompatImageView sloganImage;

  @NonNull
  public final ImageView invite1Image;

  @NonNull
  public final ImageView invite2Image;

  /**
   * Slot 12, from R.id.llGamification2ShareLayout.
   */
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView checkMyOrders;

  /**
   * Slot 6, from R.id.tvOrderIdGamification.
   */
  @NonNull
  public final TextView orderIdGamification;

  @NonNull
  public final TextView orderPlaced;

  @NonNull
  public final TextView orderPlacedPaymentPending;

  @NonNull
  public final TextView successfully;

  @NonNull
  public final TextView thankYouForOrder;

  @NonNull
  public final TextView shippingChargesCashbackMsg;

  /**
   * Parameter order must match the positional casts in the implementation constructor.
   */
  protected FragmentOrderSummaryGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemInviteOptionsBinding itemInviteOptions, ImageView bannerImage2,
      ImageView howItWorksBannerImage, AppCompatImageView orderBackgroundImage,
      AppCompatImageView sloganImage, ImageView invite1Image, ImageView invite2Image,
      LinearLayout shareLayout, TextView checkMyOrders, TextView orderIdGamification,
      TextView orderPlaced, TextView orderPlacedPaymentPending, TextView successfully,
      TextView thankYouForOrder, TextView shippingChargesCashbackMsg) {
    // The concrete class passes 1 here, matching its single include at local field id 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInviteOptions = itemInviteOptions;
    this.bannerImage2 = bannerImage2;
    this.howItWorksBannerImage = howItWorksBannerImage;
    this.orderBackgroundImage = orderBackgroundImage;
    this.sloganImage = sloganImage;
    this.invite1Image = invite1Image;
    this.invite2Image = invite2Image;
    this.shareLayout = shareLayout;
    this.checkMyOrders = checkMyOrders;
    this.orderIdGamification = orderIdGamification;
    this.orderPlaced = orderPlaced;
    this.orderPlacedPaymentPending = orderPlacedPaymentPending;
    this.successfully = successfully;
    this.thankYouForOrder = thankYouForOrder;
    this.shippingChargesCashbackMsg = shippingChargesCashbackMsg;
  }

  @NonNull
  public static FragmentOrderSummaryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.getDefaultComponent() when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSummaryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on R.layout.fragment_order_summary_game producing this binding class.
    return (FragmentOrderSummaryGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_summary_game, root, attachToRoot, component);
  }
}
