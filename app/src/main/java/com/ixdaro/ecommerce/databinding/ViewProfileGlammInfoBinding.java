/*
 * Exposes the title and description text views of the profile info panel, and offers static
 * factories that inflate the panel's layout and return its binding. The two-argument inflate uses
 * the default binding component. Both overloads end in inflateInternal with the same layout
 * resource.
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

public abstract class ViewProfileGlammInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGlammInfoDescription;

  @NonNull
  public final TextView tvGlammInfoTitle;

  protected ViewProfileGlammInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGlammInfoDescription, TextView tvGlammInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGlammInfoDescription = tvGlammInfoDescription;
    this.tvGlammInfoTitle = tvGlammInfoTitle;
  }

  @NonNull
  public static ViewProfileGlammInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the
    // inflated panel is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileGlammInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_glamm_info, root, attachToRoot, component);
  }
}
