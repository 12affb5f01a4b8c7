/*
 * Holds the gift card item's visible pieces as non-null public fields: header, "won" and title
 * texts, gift image, footer background and text, a BountyButton for claiming, and a helper image.
 * The protected constructor also receives the layout's barrier, space and four guidelines, but
 * keeps only the views listed here.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.bounty.BountyButton;

public abstract class ItemBountyGiftBinding extends ViewDataBinding {

  @NonNull
  public final BountyButton claimNowButton;

  @NonNull
  public final ImageView claimNowHelper;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerBackground;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wonText;

  /**
   * Stores views by parameter position. Several parameters share a type (TextView, ImageView,
   * Guideline), so a wrong argument order would compile but attach the wrong view to a field.
   */
  protected ItemBountyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, BountyButton claimNowButton, ImageView claimNowHelper,
      TextView footerText, View footerBackground, TextView headerText, ImageView giftImage,
      Space space1, TextView titleText, Guideline verticalGuideline1,
      Guideline verticalGuideline2, Guideline verticalGuideline3,
      Guideline verticalGuideline4, TextView wonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimNowButton = claimNowButton;
    this.claimNowHelper = claimNowHelper;
    this.footerText = footerText;
    this.footerBackground = footerBackground;
    this.headerText = headerText;
    this.giftImage = giftImage;
    this.titleText = titleText;
    this.wonText = wonText;
  }

}
