/*
 * Gives typed access to a country row's circular icon, its selected-state image and its text
 * label. The static overloads send R.layout.item_change_selected_country to
 * ViewDataBinding.inflateInternal. ItemChangeSelectedCountryBindingImpl fills the three fields
 * through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChangeSelectedCountryBinding extends ViewDataBinding {
  /**
   * The field names differ from the layout ids. icon, label and selectedIcon come from imgvw_icon,
   * txtvw_lbl and imgvw_selected.
   */
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final TextView label;

  protected ItemChangeSelectedCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView icon, AppCompatImageView selectedIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.selectedIcon = selectedIcon;
    this.label = label;
  }

  @NonNull
  public static ItemChangeSelectedCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeSelectedCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the country row layout and returns its binding. attachToRoot decides whether the
    // row is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_selected_country, root, attachToRoot, component);
  }
}
