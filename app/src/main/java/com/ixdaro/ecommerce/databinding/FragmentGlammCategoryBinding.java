/*
 * Declares the glamm category fragment binding, which exposes the layout's RecyclerView as a
 * public field. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_glamm_category, and that call returns the concrete binding for the layout.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentGlammCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentGlammCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once at construction; the field is final, so the binding always refers to this same
    // view.
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates fragment_glamm_category, using DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentGlammCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlammCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal unchanged; the three-argument
    // overload supplies the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_glamm_category, root, attachToRoot, component);
  }
}
