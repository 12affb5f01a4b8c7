/*
 * Declares the binding for the look book details screen: it exposes the included details binding
 * and the top progress view as public final fields. Its static inflate helpers return a concrete
 * binding for R.layout.fragment_look_book_details.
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

public abstract class FragmentLookBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLookbookDetailsBinding lookbookDetails;

  @NonNull
  public final View progressViewTop;

  /**
   * Subclasses pass the views they found; this constructor only stores them after the base class
   * has been set up with the root and the observed field count.
   */
  protected FragmentLookBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLookbookDetailsBinding lookbookDetails, View progressViewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookbookDetails = lookbookDetails;
    this.progressViewTop = progressViewTop;
  }

  @NonNull
  public static FragmentLookBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, so callers don't have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLookBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the return type is
    // inferred, so the cast is done by generics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_look_book_details, root, attachToRoot, component);
  }
}
