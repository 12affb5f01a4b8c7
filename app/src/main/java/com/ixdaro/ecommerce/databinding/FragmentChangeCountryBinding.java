/*
 * Holds the views of the fragment_change_country layout as final public fields: a logo, two text
 * views, a list, two ConstraintLayouts, and the binding of an included progress view. Static
 * inflate methods create the binding from that layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentChangeCountryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * This field is a nested binding for an included layout, not a View, so its views are reached
   * through it.
   */
  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvSelectCountry;

  @NonNull
  public final TextView tvSelectCountrySubtitle;

  /**
   * rootLayout and mainView share the ConstraintLayout type, so swapping their positions would
   * compile but store the wrong layout.
   */
  protected FragmentChangeCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivAppLogo, ConstraintLayout mainView,
      ProgressViewCenterBinding progressViewCenter, RecyclerView rvCountry,
      TextView tvSelectCountry, TextView tvSelectCountrySubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivAppLogo = ivAppLogo;
    this.mainView = mainView;
    this.progressViewCenter = progressViewCenter;
    this.rvCountry = rvCountry;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSelectCountrySubtitle = tvSelectCountrySubtitle;
  }

  @NonNull
  public static FragmentChangeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding cast to this type.
    return ViewDataBinding.<FragmentChangeCountryBinding>inflateInternal(inflater, R.layout.fragment_change_country, root, attachToRoot, component);
  }
}
