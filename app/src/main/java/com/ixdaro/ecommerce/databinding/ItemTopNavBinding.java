/*
 * Exposes two typed view handles for the item_top_nav layout: the navigation image and the
 * divider. It also offers static inflate methods; the three-argument form fills in the default
 * binding component and forwards to the four-argument form, which inflates the layout resource and
 * returns the binding made for it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTopNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNavItem;

  @NonNull
  public final View viewDivider;

  protected ItemTopNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNavItem, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNavItem = ivNavItem;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered through DataBindingUtil.setDefaultComponent, if one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_nav, root, attachToRoot, component);
  }
}
