/*
 * Gives typed access to the blog search layout: a frame layout for the no-search state, a content
 * ConstraintLayout, an included empty-search binding and a RecyclerView listing blogs. The static
 * methods inflate the layout through ViewDataBinding.inflateInternal and cast the result to this
 * type.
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

public abstract class FragmentBlogsSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blogNoSearchWidget;

  /**
   * The container view that holds the included empty-search layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The binding of the included empty-search layout. Its views are reached through this object
   * rather than through fields on this class.
   */
  @NonNull
  public final ItemEmptySearchImageBinding emptySearchView;

  @NonNull
  public final RecyclerView blogList;

  /**
   * A subclass passes in the views it has located, and the fields below are each assigned once.
   */
  protected FragmentBlogsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blogNoSearchWidget, ConstraintLayout contentLayout,
      ItemEmptySearchImageBinding emptySearchView, ProgressBar progressView, RecyclerView blogList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogNoSearchWidget = blogNoSearchWidget;
    this.contentLayout = contentLayout;
    this.emptySearchView = emptySearchView;
    this.blogList = blogList;
  }

  @NonNull
  public static FragmentBlogsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless DataBindingUtil has one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogsSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this binding.
    return (FragmentBlogsSearchBinding)ViewDataBinding.<FragmentBlogsSearchBinding>inflateInternal(inflater, R.layout.fragment_blogs_search, root, attachToRoot, component);
  }
}
