/*
 * Holds the image, title, subtitle and body text views of the bounty item as non-null public
 * fields, assigned once by the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBountyGpBinding extends ViewDataBinding {

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns views by parameter position. Three of the parameters are TextViews, so swapping them
   * would compile but mislabel the fields.
   */
  protected ItemBountyGpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView titleText, TextView subtitleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

}
