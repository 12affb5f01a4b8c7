/*
 * Declares the binding for the looks search screen: it exposes the results container, the
 * empty-search include, a progress frame and the results RecyclerView as public final fields. Its
 * static inflate helpers return a concrete binding for R.layout.fragment_looks_search.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentLooksSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout looksContainer;

  @NonNull
  public final ItemEmptySearchImageBinding emptySearchImage;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final RecyclerView searchedLooks;

  /**
   * Takes the five views the subclass found, but stores only the four that have public fields.
   */
  protected FragmentLooksSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout looksContainer, ItemEmptySearchImageBinding emptySearchImage,
      FrameLayout progressView, ProgressBar progress, RecyclerView searchedLooks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.looksContainer = looksContainer;
    this.emptySearchImage = emptySearchImage;
    this.progressView = progressView;
    this.searchedLooks = searchedLooks;
  }

  @NonNull
  public static FragmentLooksSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLooksSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed through generics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_looks_search, root, attachToRoot, component);
  }
}
