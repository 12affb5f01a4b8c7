/*
 * Declares the binding for the look book container screen, exposing the tab layout with view pager
 * include and the centered progress include as public final fields. Its static inflate helpers
 * return a concrete binding for R.layout.fragment_lookbook_container.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentLookbookContainerBinding extends ViewDataBinding {
  @NonNull
  public final TablayoutWithViewpagerBinding tablayoutWithViewpager;

  @NonNull
  public final ProgressViewCenterBinding progressViewCenter;

  /**
   * Stores both include bindings after the base class has been set up with the root and the
   * observed field count.
   */
  protected FragmentLookbookContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TablayoutWithViewpagerBinding tablayoutWithViewpager,
      ProgressViewCenterBinding progressViewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayoutWithViewpager = tablayoutWithViewpager;
    this.progressViewCenter = progressViewCenter;
  }

  @NonNull
  public static FragmentLookbookContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLookbookContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed through generics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lookbook_container, root, attachToRoot, component);
  }
}
