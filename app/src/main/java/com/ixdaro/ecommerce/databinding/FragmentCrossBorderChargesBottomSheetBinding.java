/*
 * Declares the view handles and the single bindable view model of the cross-border charges bottom
 * sheet, plus the inflate entry points. The generated implementation fills each final handle from
 * the inflated layout through the constructor and supplies the setViewModel body.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel;

public abstract class FragmentCrossBorderChargesBottomSheetBinding extends ViewDataBinding {
  @Bindable
  protected CrossBorderChargesViewModel viewModel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView chargesText;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView netText;

  /**
   * Handles arrive positionally from the implementation's binding-array casts, so the parameter
   * order must stay in step with those casts.
   */
  protected FragmentCrossBorderChargesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ConstraintLayout rootLayout, View topDivider,
      View bottomDivider, AppCompatImageView closeIcon, TextView titleText, TextView subtitleText,
      TextView chargesText, TextView dutyText, TextView shippingText, TextView taxText,
      TextView totalText, TextView discountText, TextView netText) {
    // Registers the component, root and number of observed fields with the base binding before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.chargesText = chargesText;
    this.dutyText = dutyText;
    this.shippingText = shippingText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.netText = netText;
  }

  /**
   * Implemented by the generated subclass; calling it is how the sheet receives its
   * CrossBorderChargesViewModel.
   */
  public abstract void setViewModel(@Nullable CrossBorderChargesViewModel viewModel);

  @NonNull
  public static FragmentCrossBorderChargesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrossBorderChargesBottomSheetBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates fragment_cross_border_charges_bottom_sheet and returns the binding for its root
    // view.
    return ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_cross_border_charges_bottom_sheet, root, attachToRoot, component);
  }
}
