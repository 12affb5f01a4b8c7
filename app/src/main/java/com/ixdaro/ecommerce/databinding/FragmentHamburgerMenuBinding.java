/*
 * Declares the hamburger menu fragment binding, exposing its toolbar ConstraintLayout, back
 * ImageView, list RecyclerView and title TextView as final fields. Both static inflate overloads
 * go through inflateInternal with R.layout.fragment_hamburger_menu; the shorter one supplies
 * DataBindingUtil's default component. The concrete subclass fills the fields from its view
 * lookup.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentHamburgerMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order fixes how a subclass must pass views; a subclass that swaps two views of
   * the same type would still compile but wire the wrong view.
   */
  protected FragmentHamburgerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Inflates fragment_hamburger_menu, using DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHamburgerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which concrete binding inflateInternal builds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hamburger_menu, root, attachToRoot, component);
  }
}
