/*
 * Abstract binding type for the gender selection layout. It holds two TextViews and a separator
 * View, and offers static inflate methods that create the concrete binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentGenderSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGenderBoy;

  @NonNull
  public final TextView tvGenderGirl;

  /**
   * Typed as a plain View, since only its presence in the layout is needed here.
   */
  @NonNull
  public final View viewSeparator;

  protected FragmentGenderSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGenderBoy, TextView tvGenderGirl, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGenderBoy = tvGenderBoy;
    this.tvGenderGirl = tvGenderGirl;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static FragmentGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards to the four-argument inflate with the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_gender_selection and returns the binding made for it.
    return ViewDataBinding.<FragmentGenderSelectionBinding>inflateInternal(inflater, R.layout.fragment_gender_selection, root, attachToParent, component);
  }
}
