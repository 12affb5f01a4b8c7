/*
 * Declares the binding for the layout_skin_pref_selection_item layout. It has one TextView and
 * three bindable variables: a label string, a SkinPreferencesViewModel and a ChoiceData. The
 * subclass implements their setters to mark each value dirty and schedule a rebind.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.request.ChoiceData;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel;

public abstract class ChoiceItemBinding extends ViewDataBinding {
  /**
   * These are set by the subclass setters and read by executeBindings when the views are
   * refreshed.
   */
  @Bindable
  protected String label;

  @Bindable
  protected SkinPreferencesViewModel viewModel;

  @Bindable
  protected ChoiceData choiceData;

  @NonNull
  public final TextView tvLabel;

  /**
   * Stores only tvLabel; the card root stays private to the subclass.
   */
  protected ChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout name differs from this class name, so look the binding up by layout id.
    return ViewDataBinding.<ChoiceItemBinding>inflateInternal(inflater, R.layout.layout_skin_pref_selection_item, root, attachToRoot, component);
  }

  /**
   * All three setters accept null. The subclass passes null values on to the binding adapters
   * unchanged.
   */
  public abstract void setLabel(@Nullable String label);

  public abstract void setViewModel(@Nullable SkinPreferencesViewModel viewModel);

  public abstract void setChoiceData(@Nullable ChoiceData choiceData);
}
