/*
 * Exposes typed references to the views of the item_text_module_three layout and inflates that
 * layout into a binding object. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_text_module_three, and the three-argument one supplies
 * DataBindingUtil.getDefaultComponent() as the component. The constructor is protected, so
 * instances come from a subclass that locates the views and passes them in. The public fields are
 * final and fixed once that constructor returns.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleThreeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final LinearLayout widgetTitleLayout;

  protected ItemTextModuleThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBackground, ConstraintLayout rootLayout, RecyclerView rvProducts,
      Barrier topTitleBarrier, TextView tvShortDescription, LinearLayout widgetTitleLayout) {
    // The base constructor must run first, before any field is assigned, because Java requires
    // super() to come before the body.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.rootLayout = rootLayout;
    this.rvProducts = rvProducts;
    this.tvShortDescription = tvShortDescription;
    this.widgetTitleLayout = widgetTitleLayout;
  }

  @NonNull
  public static ItemTextModuleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextModuleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the inflated layout resolves to a subclass of this type. attachToRoot
    // is passed through to decide whether the inflated view is added to root.
    return (ItemTextModuleThreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_three, root, attachToRoot, component);
  }
}
