package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentSkinPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutSkinPrefHeaderSubheaderBinding headerSubheaderBinding;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutSkinPrefRangeBinding rangeBinding;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.LayoutSkinPrefSelectionBinding selectionBinding;

  protected FragmentSkinPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdaro.ecommerce.databinding.LayoutSkinPrefHeaderSubheaderBinding headerSubheaderBinding,
      com.ixdaro.ecommerce.databinding.LayoutSkinPrefRangeBinding rangeBinding,
      com.ixdaro.ecommerce.databinding.LayoutSkinPrefSelectionBinding selectionBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSubheaderBinding = headerSubheaderBinding;
    this.rangeBinding = rangeBinding;
    this.selectionBinding = selectionBinding;
  }

  @NonNull
  public static FragmentSkinPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_skin_preference, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSkinPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkinPreferenceBinding>inflateInternal(inflater, R.layout.fragment_skin_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkinPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_skin_preference, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSkinPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkinPreferenceBinding>inflateInternal(inflater, R.layout.fragment_skin_preference, null, false, component);
  }

  public static FragmentSkinPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSkinPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSkinPreferenceBinding)bind(component, view, R.layout.fragment_skin_preference);
  }
}
