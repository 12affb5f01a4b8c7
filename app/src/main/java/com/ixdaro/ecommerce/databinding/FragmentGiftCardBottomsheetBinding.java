/*
 * Abstract binding type for the gift card bottom sheet layout. It exposes a title, description,
 * close image, separator and two nested bindings, and provides static inflate methods that build
 * the concrete binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentGiftCardBottomsheetBinding extends ViewDataBinding {
  /**
   * A nested binding for the add-gift-card details layout; its views are reached through it, not
   * directly.
   */
  @NonNull
  public final LayoutAddGiftCardDetailsBinding addGiftCardDetails;

  @NonNull
  public final View separatorView;

  /**
   * A nested binding for the applied-gift-card layout, held alongside the add-details binding.
   */
  @NonNull
  public final LayoutGiftCardAppliedBinding giftCardApplied;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView giftCardTitle;

  @NonNull
  public final TextView giftCardDescription;

  protected FragmentGiftCardBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAddGiftCardDetailsBinding addGiftCardDetails, View separatorView,
      LayoutGiftCardAppliedBinding giftCardApplied, ImageView closeImage, TextView giftCardTitle,
      TextView giftCardDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGiftCardDetails = addGiftCardDetails;
    this.separatorView = separatorView;
    this.giftCardApplied = giftCardApplied;
    this.closeImage = closeImage;
    this.giftCardTitle = giftCardTitle;
    this.giftCardDescription = giftCardDescription;
  }

  @NonNull
  public static FragmentGiftCardBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftCardBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_gift_card_bottomsheet and returns the binding made for it, typed
    // as this class.
    return ViewDataBinding.<FragmentGiftCardBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_gift_card_bottomsheet, root, attachToParent, component);
  }
}
