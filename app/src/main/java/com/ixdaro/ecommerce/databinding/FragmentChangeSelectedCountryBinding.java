/*
 * Declares typed, non-null references to the country list and the apply text view of
 * fragment_change_selected_country, plus static factories that inflate that layout. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * form. That form passes the layout id to ViewDataBinding.inflateInternal and returns its result
 * as this abstract type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentChangeSelectedCountryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TextView txtvwApply;

  protected FragmentChangeSelectedCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCountries, TextView txtvwApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCountries = rvCountries;
    this.txtvwApply = txtvwApply;
  }

  @NonNull
  public static FragmentChangeSelectedCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default DataBindingComponent, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeSelectedCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_selected_country, root, attachToRoot, component);
  }
}
