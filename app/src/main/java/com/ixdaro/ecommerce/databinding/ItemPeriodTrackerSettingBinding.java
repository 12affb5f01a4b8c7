/*
 * Gives typed access to the views of the item_period_tracker_setting layout: a title, a subtitle
 * and a dropdown text input. The static inflate methods build the layout through the data binding
 * library, which returns the matching concrete subclass. That subclass passes each view it finds
 * to the protected constructor, which keeps the views in final fields. Callers inflate once and
 * then reach the views through these fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public abstract class ItemPeriodTrackerSettingBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned, so it refers to the same
   * view for the life of the binding.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected ItemPeriodTrackerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteTextView, TextInputLayout textInputLayout, Guideline guideline,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.textInputLayout = textInputLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPeriodTrackerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null. root
    // supplies layout params, and the new view is also added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeriodTrackerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout resource maps to a subclass of this type; otherwise it
    // throws ClassCastException.
    return (ItemPeriodTrackerSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_period_tracker_setting, root, attachToRoot, component);
  }
}
