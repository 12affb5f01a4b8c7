/*
 * Declares the binding for the looks slider layout, exposing a LinearLayout container, the looks
 * RecyclerView and a title TextView as public final fields. Its static inflate helpers return a
 * concrete binding for R.layout.fragment_looks_slider.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentLooksSliderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final RecyclerView looks;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the three views that the subclass found after the base class has been given the root
   * and the observed field count.
   */
  protected FragmentLooksSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sliderLayout, RecyclerView looks, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderLayout = sliderLayout;
    this.looks = looks;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentLooksSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLooksSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed through generics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_looks_slider, root, attachToRoot, component);
  }
}
